/*
 * Callback contract that hands a single ManageListModel to its implementer.
 */
package brarivio.com.brarivio.interfaces.mailing_list_module;

import brarivio.com.brarivio.beans.mailinglistmodule.ManageListModel;

public interface MailngListManageInterface {
    void mMailingListManageInterface(ManageListModel manageListModel);
}
