/*
 * Shows certificate documents as rows with the document name and a close icon. Tapping the icon
 * removes that entry from the list the caller passed in and redraws every row. The list is kept by
 * reference, so removals here change the caller's list too, and the caller's own changes show only
 * after a notify call.
 */
package brarivio.com.brarivio.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.beans.CertificateDocumentModel;
import brarivio.com.brarivio.font.TextViewRegular;

public class CertificateDocumentAdapter extends RecyclerView.Adapter<CertificateDocumentAdapter.ViewHolder> {
    private Activity mActivity;
    private static final String TAG = "CertificateDocumentAdap";
    private ArrayList<CertificateDocumentModel> modelArrayList;
    /**
     * Highest position animated so far; starting at -1 lets position 0 qualify.
     */
    private int lastPosition = -1;


    public CertificateDocumentAdapter(Activity mActivity,ArrayList<CertificateDocumentModel> modelArrayList) {
        this.mActivity = mActivity;
        this.modelArrayList = modelArrayList;
    }

    @Override
    public CertificateDocumentAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_certificate_document, viewGroup, false);
        return new CertificateDocumentAdapter.ViewHolder(v);
    }



    @Override
    public void onBindViewHolder(final CertificateDocumentAdapter.ViewHolder holder, final int position) {


        // The model is read by the bound position, so the list must not shrink between a notify
        // call and the rebind that follows it.
        final CertificateDocumentModel model = modelArrayList.get(position);

        holder.txtCertificateName.setText(model.getDocumentName());

        holder.imgCloseIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removing an item shifts every later item down by one. notifyDataSetChanged
                // rebinds the visible rows; the position is read from the holder at click time,
                // and a row awaiting rebind is skipped.
                int currentPosition = holder.getAdapterPosition();
                if (currentPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                modelArrayList.remove(currentPosition);
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Slides a row in from the right only when its position is beyond any position animated
     * before, so scrolling back up does not replay it. For example, after rows 0 to 4 are
     * animated, binding row 3 again does nothing, and binding row 5 animates it and raises
     * lastPosition to 5.
     */
    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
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

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgAddCertificateIV)
        ImageView imgAddCertificateIV;
        @BindView(R.id.txtCertificateName)
        TextViewRegular txtCertificateName;
        @BindView(R.id.imgCloseIV)
        ImageView imgCloseIV;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind loads the generated ViewHolder_ViewBinding class, which fills the
            // three @BindView fields from itemView.
            ButterKnife.bind(this, itemView);
        }

    }


}
