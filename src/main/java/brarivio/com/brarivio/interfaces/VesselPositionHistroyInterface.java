/*
 * Declares one method that hands an implementer a list of Datum objects.
 */
package brarivio.com.brarivio.interfaces;

import java.util.ArrayList;

import brarivio.com.brarivio.beans.vesselPositionHistory.Datum;

public interface VesselPositionHistroyInterface {
     void getVesselPositionHistory(ArrayList <Datum>  vessels);
}
