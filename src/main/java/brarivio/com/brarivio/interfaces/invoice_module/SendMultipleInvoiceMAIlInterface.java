/*
 * Declares one method passing an InvoiceModel together with a boolean flag to an implementer.
 */
package brarivio.com.brarivio.interfaces.invoice_module;

import brarivio.com.brarivio.beans.invoice_module.InvoiceModel;

public interface SendMultipleInvoiceMAIlInterface {

     void mSendMutliInvoice(InvoiceModel model, boolean isSelected);

}
