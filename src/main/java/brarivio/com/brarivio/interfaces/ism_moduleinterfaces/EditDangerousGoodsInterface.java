/*
 * Callback contract that passes a dangerous goods model, its list position and a type string to
 * the implementer.
 */
package brarivio.com.brarivio.interfaces.ism_moduleinterfaces;

import brarivio.com.brarivio.beans.ism_module.ISM_Dangerous_GoodsModel;

public interface EditDangerousGoodsInterface {
    void mEditDangerousGoodsInteface(ISM_Dangerous_GoodsModel ism_dangerous_goodsModel, int position, String type);
}
