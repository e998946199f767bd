/*
 * Callback contract that hands a single LayTime_Model to its implementer.
 */
package brarivio.com.brarivio.interfaces.laytime_module;

import brarivio.com.brarivio.beans.laytime_module.LayTime_Model;

public interface Laytime_BS_Interface {
    void mLayTime_Bs_Interface(LayTime_Model layTime_model);
}
