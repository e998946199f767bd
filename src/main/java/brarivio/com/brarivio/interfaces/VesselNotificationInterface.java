/*
 * Declares one method that passes an integer position together with a list of
 * VesselNotificationModel objects to an implementer.
 */
package brarivio.com.brarivio.interfaces;

import java.util.ArrayList;

import brarivio.com.brarivio.beans.VesselNotificationModel;

public interface VesselNotificationInterface {

     void getSelectedVesselNotification(int pos, ArrayList<VesselNotificationModel> beansList);

}
