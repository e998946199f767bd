/*
 * Callback contract that passes a cargo declaration model and its list position to the
 * implementer.
 */
package brarivio.com.brarivio.interfaces.ism_moduleinterfaces;

import brarivio.com.brarivio.beans.ism_module.IMO_cargo_DecalarationModel;

public interface EditCargoISMInterface {
    void mEditCargoInterFace(IMO_cargo_DecalarationModel imo, int position);
}
