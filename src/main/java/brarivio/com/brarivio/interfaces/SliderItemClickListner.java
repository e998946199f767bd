/*
 * Declares one method that passes a single VesselModel to an implementer.
 */
package brarivio.com.brarivio.interfaces;

import brarivio.com.brarivio.beans.VesselModel;

public interface SliderItemClickListner {

     void onSliderItemClickListner(VesselModel model);

}
