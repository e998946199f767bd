/*
 * Callback contract that passes a crew detail model, its list position and a type string to the
 * implementer.
 */
package brarivio.com.brarivio.interfaces.ism_moduleinterfaces;

import brarivio.com.brarivio.beans.ism_module.ISM_Crew_detail_Model;

public interface AddForum2CrewInterface {
    void mAddForum2CrewInterface(ISM_Crew_detail_Model pro, int position, String type);}
