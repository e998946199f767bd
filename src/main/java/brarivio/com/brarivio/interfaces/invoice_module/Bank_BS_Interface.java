/*
 * Declares one method that passes a single Bank_Model to an implementer.
 */
package brarivio.com.brarivio.interfaces.invoice_module;

import brarivio.com.brarivio.beans.invoice_module.manage_utils_module.Bank_Model;

public interface Bank_BS_Interface {

     void mBankInterface(Bank_Model model);

}
