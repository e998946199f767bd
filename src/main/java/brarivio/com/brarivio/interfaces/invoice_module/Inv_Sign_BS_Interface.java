/*
 * Declares one method that hands a single SignModel object to an implementer.
 */
package brarivio.com.brarivio.interfaces.invoice_module;

import brarivio.com.brarivio.beans.invoice_module.manage_utils_module.SignModel;

public interface Inv_Sign_BS_Interface {

     void mInv_Sign_BS_Interface(SignModel model);

}
