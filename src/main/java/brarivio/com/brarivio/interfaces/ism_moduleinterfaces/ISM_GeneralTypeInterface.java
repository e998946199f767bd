/*
 * Callback contract that hands a single List_IMO_GeneralModel to its implementer and returns
 * nothing.
 */
package brarivio.com.brarivio.interfaces.ism_moduleinterfaces;

import brarivio.com.brarivio.beans.ism_module.List_IMO_GeneralModel;

public interface ISM_GeneralTypeInterface {
    void mISM_GeneralTypeInterface(List_IMO_GeneralModel model);
}
