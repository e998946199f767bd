/*
 * Callback contract that hands a single List_PassengerModel to its implementer and returns
 * nothing.
 */
package brarivio.com.brarivio.interfaces.ism_moduleinterfaces;

import brarivio.com.brarivio.beans.ism_module.List_PassengerModel;

public interface ISM_Passenger_listPopUpInterface {
    void mIsmPassengerListInterface(List_PassengerModel passengerModelList);
}
