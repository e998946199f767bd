/*
 * Declares one method that passes an InvoiceAddItemModel with its integer position to an
 * implementer.
 */
package brarivio.com.brarivio.interfaces.invoice_module;

import brarivio.com.brarivio.beans.invoice_module.InvoiceAddItemModel;

public interface DeleteItemInvoiceInterface {

     void deleteItemInvoice(InvoiceAddItemModel model, int position);

}
