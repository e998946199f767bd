/*
 * Callback contract that passes a mailing list model and a type string to the implementer.
 */
package brarivio.com.brarivio.interfaces.mailing_list_module;

import brarivio.com.brarivio.beans.mailinglistmodule.MailinListModel;

public interface MailingListBottomsheetInterface {
    void mMailingListBottomSheetModel(MailinListModel mailinListModel, String type);
}
