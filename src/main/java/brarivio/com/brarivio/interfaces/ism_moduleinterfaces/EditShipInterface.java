/*
 * Callback contract that passes a ship declaration detail model, its position and a type string to
 * the implementer.
 */
package brarivio.com.brarivio.interfaces.ism_moduleinterfaces;

import brarivio.com.brarivio.beans.ism_module.ISM_ShipDeclarationDETAIL_Model;

public interface EditShipInterface {
    void mEditInterface(ISM_ShipDeclarationDETAIL_Model pro, int position, String type);
}
