/*
 * Callback contract that passes a passenger list model, its list position and a type string to the
 * implementer.
 */
package brarivio.com.brarivio.interfaces.ism_moduleinterfaces;

import brarivio.com.brarivio.beans.ism_module.Ism_PassengerListModel;

public interface EditPassengerInterface {
    void mEditPassengerInterface(Ism_PassengerListModel pcm, int position, String type);
}
