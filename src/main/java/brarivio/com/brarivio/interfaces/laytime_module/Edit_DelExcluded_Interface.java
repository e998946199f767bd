/*
 * Callback contract with two methods that each receive an ExcludedDayModel and its list position,
 * leaving all handling to the implementer.
 */
package brarivio.com.brarivio.interfaces.laytime_module;

import brarivio.com.brarivio.beans.laytime_module.ExcludedDayModel;

public interface Edit_DelExcluded_Interface {
    void mDelExcludedInterface(ExcludedDayModel beanmodel, int position);

    void mEditExcludedInterface(ExcludedDayModel beanmodel, int position);
}
