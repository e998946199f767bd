/*
 * Callback contract that hands a single ship declaration detail model to its implementer and
 * returns nothing.
 */
package brarivio.com.brarivio.interfaces.ism_moduleinterfaces;

import brarivio.com.brarivio.beans.ism_module.ISM_ShipDeclarationDETAIL_Model;

public interface ISM_DeleteformtwoInterfaceSHIP {
    void mIsmDeleteFormTwoInterface(ISM_ShipDeclarationDETAIL_Model ism_shipDeclarationDETAIL_model);
}
