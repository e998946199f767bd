/*
 * Declares one method that passes an AdminAllRequestModel together with a string id to an
 * implementer.
 */
package brarivio.com.brarivio.interfaces.help_support_module;

import brarivio.com.brarivio.beans.help_module.AdminAllRequestModel;

public interface UpdateStatusInterfaceAdmin {

     void mDialogStatusInterfaceAdmin(AdminAllRequestModel model, String id);

}
