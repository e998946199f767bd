/*
 * Declares one method that hands a single TemplatesInvoicModel object to an implementer.
 */
package brarivio.com.brarivio.interfaces.invoice_module;

import brarivio.com.brarivio.beans.invoice_module.manage_utils_module.TemplatesInvoicModel;

public interface TemplatesInterFace {

     void mTemplatesInterface(TemplatesInvoicModel model);

}
