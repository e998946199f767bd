/*
 * Callback contract with three methods that each receive a WorkingDetailsModel and an integer
 * position, leaving all handling to the implementer.
 */
package brarivio.com.brarivio.interfaces.laytime_module;

import brarivio.com.brarivio.beans.laytime_module.WorkingDetailsModel;

public interface Working_Detail_Interface {
    void OnDel(WorkingDetailsModel workingDetailsModel, int postion);

    void OnEdit(WorkingDetailsModel workingDetails, int position);

    void OnAdd(WorkingDetailsModel workingDetailsModel, int postion);
}
