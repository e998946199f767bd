/*
 * Callback contract that hands a single dangerous goods model to its implementer and returns
 * nothing.
 */
package brarivio.com.brarivio.interfaces.ism_moduleinterfaces;

import brarivio.com.brarivio.beans.ism_module.ISM_Dangerous_GoodsModel;

public interface DeleteDangersousGoodsInteface {
    void mDeleteDabgerousGoodsInterface(ISM_Dangerous_GoodsModel ism_dangerous_goodsModel);
}
