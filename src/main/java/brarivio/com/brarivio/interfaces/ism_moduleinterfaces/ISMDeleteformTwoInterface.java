/*
 * Callback contract that hands a single cargo declaration model to its implementer and returns
 * nothing.
 */
package brarivio.com.brarivio.interfaces.ism_moduleinterfaces;

import brarivio.com.brarivio.beans.ism_module.IMO_cargo_DecalarationModel;

public interface ISMDeleteformTwoInterface {
    void mDeleteInterface(IMO_cargo_DecalarationModel imo_cargo_decalarationModel);
}
