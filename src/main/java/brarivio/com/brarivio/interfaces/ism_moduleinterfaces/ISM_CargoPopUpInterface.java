/*
 * Callback contract that hands a single ISM_Cargo_Model to its implementer and returns nothing.
 */
package brarivio.com.brarivio.interfaces.ism_moduleinterfaces;

import brarivio.com.brarivio.beans.ism_module.ISM_Cargo_Model;

public interface ISM_CargoPopUpInterface {
    void mImoCARGOPoUPInterface(ISM_Cargo_Model cargo_model);
}
