/*
 * Callback contract that hands a single ISM_crew_listModel to its implementer and returns nothing.
 */
package brarivio.com.brarivio.interfaces.ism_moduleinterfaces;

import brarivio.com.brarivio.beans.ism_module.ISM_crew_listModel;

public interface ISM_CrewPopUpInterface {
    void mIsm_Crew_Interface(ISM_crew_listModel ism_crew_listModel);
}
