package brarivio.com.brarivio.interfaces.ism_moduleinterfaces;

import brarivio.com.brarivio.beans.ism_module.ISM_Dangerous_GoodsModel;

/**
 * Callback passing the model, its list position and a type string.
 */
public interface EditDangerousGoodsInterface {
    void mEditDangerousGoodsInteface(ISM_Dangerous_GoodsModel ism_cargo_model, int position, String type);
}
