/*
 * Declares one method passing an InvoiceModel together with an integer flag to an implementer.
 */
package brarivio.com.brarivio.interfaces.invoice_module;

import brarivio.com.brarivio.beans.invoice_module.InvoiceModel;

public interface Invoice_BottomSheetInterface {

     void mInvoice_BottomSheetInterface(InvoiceModel model, int flag);

}
