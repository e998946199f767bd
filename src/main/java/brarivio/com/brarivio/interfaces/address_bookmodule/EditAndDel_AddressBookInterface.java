/*
 * Declares one method that passes an Address_Book_ListModel together with a string id to an
 * implementer.
 */
package brarivio.com.brarivio.interfaces.address_bookmodule;

import brarivio.com.brarivio.beans.addressbook_module.Address_Book_ListModel;

public interface EditAndDel_AddressBookInterface {

     void mEditDelInterface(Address_Book_ListModel model, String id);

}
