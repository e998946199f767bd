/*
 * Declares one method passing an AddTotalInvoiceDiscountModel together with an integer flag to an
 * implementer.
 */
package brarivio.com.brarivio.interfaces.invoice_module;

import brarivio.com.brarivio.beans.invoice_module.AddTotalInvoiceDiscountModel;

public interface EditTotalDiscountInterface {

     void mEditTotalDiscountInterface(AddTotalInvoiceDiscountModel model, int flag);

}
