/*
 * Declares one method that passes a list of AccessVesselBean objects to an implementer.
 */
package brarivio.com.brarivio.interfaces;

import java.util.ArrayList;

import brarivio.com.brarivio.beans.AccessVesselBean;

public interface VesselSelectedInterface {

     void getSelectedVessel(ArrayList <AccessVesselBean>  selectedVessel);

}
