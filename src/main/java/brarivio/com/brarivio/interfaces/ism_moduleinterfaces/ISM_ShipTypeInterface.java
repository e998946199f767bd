/*
 * Callback contract that hands a single ISM_ShipDeclarationModel to its implementer and returns
 * nothing.
 */
package brarivio.com.brarivio.interfaces.ism_moduleinterfaces;

import brarivio.com.brarivio.beans.ism_module.ISM_ShipDeclarationModel;

public interface ISM_ShipTypeInterface {
    void mISM_ShipInterface(ISM_ShipDeclarationModel ism_shipDeclarationModel);
}
