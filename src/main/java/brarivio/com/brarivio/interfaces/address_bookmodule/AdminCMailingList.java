/*
 * Declares one method that passes a single Company_Model to an implementer.
 */
package brarivio.com.brarivio.interfaces.address_bookmodule;

import brarivio.com.brarivio.beans.addressbook_module.Company_Model;

public interface AdminCMailingList {

     void mAdminCMailingList(Company_Model model);

}
