/*
 * Callback contract that hands a single crew detail model to its implementer and expects nothing
 * back.
 */
package brarivio.com.brarivio.interfaces.ism_moduleinterfaces;

import brarivio.com.brarivio.beans.ism_module.ISM_Crew_detail_Model;

public interface DeleteCrewDeclarationInterface {
    void mDeleteCrewInterface(ISM_Crew_detail_Model ism_crew_detail_model);
}
