/*
 * Callback contract that hands a single PortsDetailsModel to its implementer through
 * onPortsSelect.
 */
package brarivio.com.brarivio.interfaces.voyage_planner_module;

import brarivio.com.brarivio.interfaces.voyage_planner_interface.PortsDetailsModel;

public interface SerachPortInterface {
    void onPortsSelect(PortsDetailsModel portDetails);
}
