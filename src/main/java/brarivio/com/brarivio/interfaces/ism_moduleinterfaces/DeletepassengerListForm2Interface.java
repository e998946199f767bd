/*
 * Callback contract that hands a single passenger list model to its implementer and returns
 * nothing.
 */
package brarivio.com.brarivio.interfaces.ism_moduleinterfaces;

import brarivio.com.brarivio.beans.ism_module.Ism_PassengerListModel;

public interface DeletepassengerListForm2Interface {
    void mEditPassengerListdel(Ism_PassengerListModel passenger);
}
