/*
 * Shows a read-only profile of one CompanyAdmin, received as the serializable extra "Data". It
 * reuses the company profile layout with the save button and company type row hidden. setView
 * copies the bean's fields into text views once, loads the photo with Glide when a path exists,
 * and marks each email with a check icon when its status is "1". The user role read from
 * preferences decides the password field's input type.
 */
package brarivio.com.brarivio.adminroles;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.beans.CompanyAdmin;
import brarivio.com.brarivio.utils.BrariVioPreference;

public class NewRequestCompanyProfile extends AppCompatActivity {


    AppCompatActivity mActivity = this;

    ImageView backIV,img1,img2,img3;
    CompanyAdmin newRequest;

    TextView txtSaveTV, nameTV,
            txtUserNameTV,
            txtOrganizationTV,
            txtTelephoneTV,
            txtAddressTV,
            txtCityTV,
            txtCountryTV,
            txtNoteTV,
            email1TV,
            email2TV,
            email3TV,
            passwordTV;

    LinearLayout backLL, companyTypeLL;

    RoundedImageView imageIV;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!getResources().getBoolean(R.bool.isTablet)) {
            //set the default screen orientation potraite
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.profile_for_company);


        // If the "Data" extra is absent, newRequest stays null and the first getter call in
        // setView throws a NullPointerException.
        if (getIntent() != null) {

            newRequest = (CompanyAdmin) getIntent().getSerializableExtra("Data");

        }

        // Needs both setContentView and newRequest to be set first, because it reads views and the
        // bean immediately.
        setView();

        // The default of "" means a stored role is required. The comparison is case-sensitive, so
        // only the exact "SuperAdmin" matches.
        String role = BrariVioPreference.readString(mActivity, "user_role", "");

        if (role.equals("SuperAdmin")) {

            // Replaces the field's input type from the layout with the plain text class.
            passwordTV.setInputType(InputType.TYPE_CLASS_TEXT);

        }


    }

    private void setView() {

        backIV = (ImageView) findViewById(R.id.backIV);
        txtSaveTV = (TextView) findViewById(R.id.txtSaveTV);

        imageIV = (RoundedImageView) findViewById(R.id.imageIV);
        nameTV = (TextView) findViewById(R.id.nameTV);
        txtUserNameTV = (TextView) findViewById(R.id.txtUserNameTV);
        txtOrganizationTV = (TextView) findViewById(R.id.txtOrganizationTV);
        txtTelephoneTV = (TextView) findViewById(R.id.txtTelephoneTV);
        txtAddressTV = (TextView) findViewById(R.id.txtAddressTV);
        txtCityTV = (TextView) findViewById(R.id.txtCityTV);
        txtCountryTV = (TextView) findViewById(R.id.txtCountryTV);
        passwordTV = (TextView) findViewById(R.id.passwordTV);
        txtNoteTV = (TextView) findViewById(R.id.txtNoteTV);
        companyTypeLL = (LinearLayout) findViewById(R.id.companyTypeLL);
        backLL = (LinearLayout) findViewById(R.id.backLL);

        email1TV = (TextView) findViewById(R.id.email1TV);
        email2TV = (TextView) findViewById(R.id.email2TV);
        email3TV = (TextView) findViewById(R.id.email3TV);

        img1 = (ImageView) findViewById(R.id.img1);
        img2 = (ImageView) findViewById(R.id.img2);
        img3 = (ImageView) findViewById(R.id.img3);

        // Hidden because this screen only displays data and offers no editing.
        companyTypeLL.setVisibility(View.GONE);
        txtSaveTV.setVisibility(View.GONE);
        nameTV.setText(newRequest.getName());
        txtUserNameTV.setText(newRequest.getEmail());
        txtOrganizationTV.setText(newRequest.getOrganization());
        txtTelephoneTV.setText(newRequest.getTelephone());
        txtAddressTV.setText(newRequest.getAddress());

        txtCityTV.setText(newRequest.getCity());
        txtCountryTV.setText(newRequest.getCountry());
        txtNoteTV.setText(newRequest.getNote());
        passwordTV.setText(newRequest.getPassword());


        // Glide is only called for a non-empty path; otherwise the layout's default image stays. A
        // null image would throw on this call.
        if (!newRequest.getImage().equalsIgnoreCase("")) {
            Glide.with(mActivity).load(newRequest.getImage())
                    .into(imageIV);
        }



        email1TV.setText(newRequest.getEmail1());
        email2TV.setText(newRequest.getEmail2());
        email3TV.setText(newRequest.getEmail3());


        // Statuses are compared with "1" ignoring case. Any other value leaves the icon from the
        // layout in place.
        if (newRequest.getStatusEmail1().equalsIgnoreCase("1")){

            img1.setImageResource(R.drawable.check_assign_big);

        }

        if (newRequest.getStatusEmail2().equalsIgnoreCase("1")){

            img2.setImageResource(R.drawable.check_assign_big);

        }

        if (newRequest.getStatusEmail3().equalsIgnoreCase("1")){

            img3.setImageResource(R.drawable.check_assign_big);

        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Set on every resume, and each call replaces the previous listener.
        backLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(0, R.anim.bottom_down);
    }
}
