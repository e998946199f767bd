/*
 * Declares one method that hands a single Stamps_Model object to an implementer.
 */
package brarivio.com.brarivio.interfaces.invoice_module;

import brarivio.com.brarivio.beans.invoice_module.manage_utils_module.Stamps_Model;

public interface Stamp_BS_Inv_Interface {

     void mStampInterface(Stamps_Model model);

}
