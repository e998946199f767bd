/*
 * Callback contract that hands a single Ism_crew_effect_list_model to its implementer and returns
 * nothing.
 */
package brarivio.com.brarivio.interfaces.ism_moduleinterfaces;

import brarivio.com.brarivio.beans.ism_module.Ism_crew_effect_list_model;

public interface ISM_CrewTypeInterface {
    void mISM_CrewTypeInterface(Ism_crew_effect_list_model ism_model);

}
