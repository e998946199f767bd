package brarivio.com.brarivio.activities.ism_module;

import android.content.Intent;
import android.os.Bundle;

import brarivio.com.brarivio.beans.ism_module.ISM_Dangerous_GoodsModel;

/**
 * Edits one line of a dangerous goods manifest in the add form. The "MODEL" extra fills the fields;
 * the edited copy keeps its id and is returned under "Model", with the "position" it came with,
 * with result code 111.
 */
public class EditDangerousGoodsForum2Activity extends AddForum2dangersousGoods2Activity {
    ISM_Dangerous_GoodsModel mModel;
    int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mModel = (ISM_Dangerous_GoodsModel) getIntent().getSerializableExtra("MODEL");
        position = getIntent().getIntExtra("position", 0);
        booking_noET.setText(mModel.getBooking_no());
        marks_and_noET.setText(mModel.getMarks_and_no());
        package_detailsET.setText(mModel.getPackage_details());
        shipping_nameET.setText(mModel.getShipping_name());
        classET.setText(mModel.getMclass());
        un_noET.setText(mModel.getUn_no());
        packing_groupET.setText(mModel.getPacking_group());
        subsidiary_riskET.setText(mModel.getSubsidiary_risk());
        flashpointET.setText(mModel.getFlashpoint());
        marine_pollutantET.setText(mModel.getMarine_pollutant());
        mass_gross_netET.setText(mModel.getMass_gross_net());
        emsET.setText(mModel.getEms());
        storage_positionET.setText(mModel.getStorage_position());
    }

    @Override
    void returnModel(ISM_Dangerous_GoodsModel model) {
        model.setId(mModel.getId());
        Intent intent = new Intent();
        intent.putExtra("Model", model);
        intent.putExtra("position", position);
        setResult(111, intent);
        finish();
    }
}
