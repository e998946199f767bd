/*
 * Declares one method that hands a single Currency_Model object to an implementer.
 */
package brarivio.com.brarivio.interfaces.invoice_module;

import brarivio.com.brarivio.beans.invoice_module.manage_utils_module.Currency_Model;

public interface Currency_BS_Interface {

     void mCurrencyInterface(Currency_Model model);

}
