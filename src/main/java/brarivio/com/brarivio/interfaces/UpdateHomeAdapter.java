/*
 * Declares two methods, each passing one VesselModel to an implementer for separate handling.
 */
package brarivio.com.brarivio.interfaces;

import brarivio.com.brarivio.beans.VesselModel;

public interface UpdateHomeAdapter {

     void onSliderItemClickListner(VesselModel model);

     void onSliderScroll(VesselModel model);

}
