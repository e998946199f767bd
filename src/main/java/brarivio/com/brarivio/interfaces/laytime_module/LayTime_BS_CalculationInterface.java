/*
 * Callback contract that hands a single LayTimeCalculationListModel to its implementer and returns
 * nothing.
 */
package brarivio.com.brarivio.interfaces.laytime_module;

import brarivio.com.brarivio.beans.laytime_module.LayTimeCalculationListModel;

public interface LayTime_BS_CalculationInterface {
    void mLayTime_BS_Calculation(LayTimeCalculationListModel layTimeCalculationListModel);
}
