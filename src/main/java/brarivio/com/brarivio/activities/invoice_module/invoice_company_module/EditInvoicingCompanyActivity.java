/*
 * Prefills the inherited add-company form from the OwnerModel passed in the intent and sends the
 * save to the edit endpoint instead of the add one. The parent class builds and submits the
 * request; this class only overrides the two hooks it calls, getSaveUrl for the target and
 * putExtraParams for the extra keys. The intent's "ownerID" and the model's signature travel back
 * unchanged in that request.
 */
package brarivio.com.brarivio.activities.invoice_module.invoice_company_module;

import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.beans.invoice_module.OwnerModel;
import brarivio.com.brarivio.utils.Constant;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Edits one invoicing company in the add form. The "model" extra (OwnerModel) fills the fields and
 * "ownerID" names the record; the kept logo reference is posted back unless a new logo is picked.
 */
public class EditInvoicingCompanyActivity extends AddInvoicingCompanyActivity {
    String strOwnerID = "";
    OwnerModel mOwnerModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The view fields filled below belong to the parent class, so its setup has to run before
        // any of them is used.
        super.onCreate(savedInstanceState);
        add_BTN.setText(getString(R.string.update));
        strOwnerID = getIntent().getStringExtra("ownerID");
        mOwnerModel = (OwnerModel) getIntent().getSerializableExtra("model");
        owner_nameET.setText(mOwnerModel.getOwner_name());
        prefixET.setText(mOwnerModel.getPrefix());
        address1ET.setText(mOwnerModel.getAddress1());
        address2ET.setText(mOwnerModel.getAddress2());
        address3ET.setText(mOwnerModel.getAddress3());
        emailET.setText(mOwnerModel.getEmail());
        phoneET.setText(mOwnerModel.getPhone());
        registry_noET.setText(mOwnerModel.getRegistry_no());
        fiscal_codeET.setText(mOwnerModel.getFiscal_code());
        imo_noET.setText(mOwnerModel.getImo_no());
        headerET.setText(mOwnerModel.getHeader());
        footerET.setText(mOwnerModel.getFooter());
        logo_textET.setText(mOwnerModel.getLogo_text());
        logo_text_colorET.setText(mOwnerModel.getLogo_text_color());
        colorET.setText(mOwnerModel.getColor());
        head_colorET.setText(mOwnerModel.getHead_color());
        table_head_colorET.setText(mOwnerModel.getTable_head_color());
        table_row_colorET.setText(mOwnerModel.getTable_row_color());
        gradient_colorET.setText(mOwnerModel.getGradient_color());
        // Storing the model's logo in the inherited strLogo makes a save without a new pick send
        // the existing reference back.
        strLogo = mOwnerModel.getLogo();
        // With an empty logo, the preview image and the delete icon stay as the parent class left
        // them.
        if (!strLogo.equals("")) {
            Glide.with(mActivity).asBitmap().load(strLogo).into(mImage);
            itemDeleteIV.setVisibility(View.VISIBLE);
        }
    }

    @Override
    String getSaveUrl() {
        return Constant.EditOwner;
    }

    @Override
    void putExtraParams(JSONObject jsonBody) throws JSONException {
        // owner_id tells the server which record to update; the add form has no such key.
        jsonBody.put("owner_id", strOwnerID);
        // The signature is not editable in this form, so the stored value is sent back as it was.
        jsonBody.put("signature", mOwnerModel.getSignature());
    }
}
