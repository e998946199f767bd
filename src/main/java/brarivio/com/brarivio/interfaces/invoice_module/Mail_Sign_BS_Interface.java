/*
 * Declares one method that hands a single MailSignModel object to an implementer.
 */
package brarivio.com.brarivio.interfaces.invoice_module;

import brarivio.com.brarivio.beans.invoice_module.manage_utils_module.MailSignModel;

public interface Mail_Sign_BS_Interface {

     void mMailSignInterface(MailSignModel model);

}
