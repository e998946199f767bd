/*
 * Shows CertificateModel entries as cards with name, number, type and a status image, and lets the
 * user tick certificates. Checked state is stored on each model through setChecked, so a recycled
 * row is restored from its model. The ids of ticked certificates are kept in a separate list that
 * goes whole to CertificateMailDataInterface after every toggle. Tapping a card opens
 * DetailCertificateActivity for that certificate with request code 101 and the vessel name given
 * at construction.
 */
package brarivio.com.brarivio.adapters;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.activities.DetailCertificateActivity;
import brarivio.com.brarivio.beans.CertificateModel;
import brarivio.com.brarivio.font.TextViewBold;
import brarivio.com.brarivio.font.TextViewRegular;
import brarivio.com.brarivio.interfaces.CertificateMailDataInterface;
import brarivio.com.brarivio.utils.Utilities;

public class CertificateAdapter extends RecyclerView.Adapter<CertificateAdapter.ViewHolder> {

    private ArrayList<CertificateModel> modelArrayList;
    private Activity mActivity;
    /**
     * Highest position animated so far by setAnimation; -1 means none, so position 0 is the first
     * to qualify.
     */
    private int lastPosition = -1;
    CertificateMailDataInterface mCertificateMailDataInterface;
    /**
     * Ids of ticked certificates, created empty for each adapter even if some models already
     * report isChecked true, so such rows show ticked without their ids being listed.
     */
    private ArrayList<String> mSelectedArrayList;

    /**
     * Sent to the detail screen as "vessel_name" for every row.
     */
    private String vesselName = "";


    public CertificateAdapter(Activity mActivity, ArrayList<CertificateModel> modelArrayList
            , CertificateMailDataInterface mCertificateMailDataInterface
            , String vesselName) {
        this.mActivity = mActivity;
        this.modelArrayList = modelArrayList;
        this.mCertificateMailDataInterface = mCertificateMailDataInterface;
        this.mSelectedArrayList = new ArrayList<>();
        this.vesselName = vesselName;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_certificate, parent, false);
        return new ViewHolder(view);
    }

    private static final String TAG = "CertificateAdapter";


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // tempValue and position are captured by both listeners below, so a tap or toggle acts on
        // the model bound here.
        CertificateModel tempValue = modelArrayList.get(position);

        holder.itemTitleNameTV.setText(tempValue.getCertificateName());
        holder.itemNumberTV.setText(tempValue.getCertificateNo());
        holder.itemDescriptionTV.setText(tempValue.getCertificateType());


        holder.itemCardView.setOnClickListener(view -> {
            Intent intent = new Intent(mActivity, DetailCertificateActivity.class);
            intent.putExtra("notification", "false");
            intent.putExtra("vessel_id", tempValue.getVesselId());
            intent.putExtra("detail_id", tempValue.getCertificateId());
            intent.putExtra("vessel_name", vesselName);
            // Request code 101 lets the host activity pick out the return from the detail screen
            // in onActivityResult.
            mActivity.startActivityForResult(intent, 101);
            mActivity.overridePendingTransition(R.anim.bottom_up, 0);
        });

        //        This is used to restore the previously clicked check boxes
        holder.itemCheckCB.setOnCheckedChangeListener(null);
        // The listener was cleared just above, and setChecked notifies only on a real change, so
        // restoring the model's state cannot reach a listener left by the row previously shown in
        // this holder.
        holder.itemCheckCB.setChecked(modelArrayList.get(position).isChecked());

        holder.itemCheckCB.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

//                Here pos is the tag of the check box
                Integer pos = (Integer) holder.itemCheckCB.getTag();

                Log.e(TAG, "position: " + position);

                if (isChecked) {

                    // The model flag and the id list change together: the flag drives setChecked
                    // on later binds, while the list is what the interface receives.
                    tempValue.setChecked(true);

                    // Stores the same model object back at position, which must still be a valid
                    // index in modelArrayList or set throws IndexOutOfBoundsException.
                    modelArrayList.set(position, tempValue);

                    mSelectedArrayList.add(tempValue.getCertificateId());

                    holder.itemCheckCB.setSelected(true);

                    mCertificateMailDataInterface.getSelectedCerficateMailData(mSelectedArrayList);

                } else {

                    tempValue.setChecked(false);

                    modelArrayList.set(position, tempValue);

                    // remove(Object) drops the first equal id and leaves the list unchanged if the
                    // id is not present.
                    mSelectedArrayList.remove(tempValue.getCertificateId());

                    holder.itemCheckCB.setSelected(false);

                    mCertificateMailDataInterface.getSelectedCerficateMailData(mSelectedArrayList);

                }
            }
        });

        // Utilities maps the certificate status to the image resource shown on the row.
        holder.itemImageIV.setImageResource(Utilities.getImageAccordingToStatusCertificate(tempValue.getCertificate_status()));

    }

    /**
     * Plays the slide-from-right animation only for positions beyond any already animated, e.g.
     * after 0 to 5 have run, position 3 does nothing while 6 animates and becomes lastPosition.
     */
    private void setAnimation(View viewToAnimate, int position) {
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(mActivity, R.anim.rv_anim_slide_from_right);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    @Override
    public int getItemCount() {
        return modelArrayList.size();
    }

    /**
     * Static, so one value starting at -1 is shared by every CertificateAdapter instance.
     */
    private static int selectedItem = -1;


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.itemImageIV)
        ImageView itemImageIV;

        @BindView(R.id.itemTitleNameTV)
        TextViewBold itemTitleNameTV;

        @BindView(R.id.itemNumberTV)
        TextViewRegular itemNumberTV;

        @BindView(R.id.itemDescriptionTV)
        TextViewRegular itemDescriptionTV;

        @BindView(R.id.itemCheckCB)
        CheckBox itemCheckCB;

        @BindView(R.id.itemCardView)
        CardView itemCardView;

        @BindView(R.id.archiveRL)
        RelativeLayout archiveRL;

        public ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields, including archiveRL, so they are set before
            // onBindViewHolder reads them.
            ButterKnife.bind(this, view);

        }
    }
}
