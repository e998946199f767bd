/*
 * Callback contract that hands a single DangerousGoodsListModel to its implementer and returns
 * nothing.
 */
package brarivio.com.brarivio.interfaces.ism_moduleinterfaces;

import brarivio.com.brarivio.beans.ism_module.DangerousGoodsListModel;

public interface ISM_Dangerous_GoodsInterface {
    void mISM_Dangerous_Goods(DangerousGoodsListModel ism_model);
}
