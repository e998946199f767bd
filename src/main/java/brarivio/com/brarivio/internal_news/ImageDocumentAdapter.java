/*
 * Shows the selected news images as rows, each with a close button. It works on the caller's own
 * ArrayList, so removing a row here also removes it from the editing screen's list. The
 * DeleteImageDoc callback then lets that screen clear its image value. Rows come from
 * item_image_document and are bound through ButterKnife in ViewHolder.
 */
package brarivio.com.brarivio.internal_news;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.beans.CertificateDocumentModel;
import brarivio.com.brarivio.interfaces.DeleteImageDoc;

public class ImageDocumentAdapter extends RecyclerView.Adapter<ImageDocumentAdapter.ViewHolder> {
    /**
     * Fields
     */
    private Activity mActivity;
    private static final String TAG = "CertificateDocumentAdap";
    private int lastPosition = -1;
    private ArrayList<CertificateDocumentModel> modelArrayList;
    private DeleteImageDoc mCallBack;

    ImageDocumentAdapter(AppCompatActivity mActivity, ArrayList<CertificateDocumentModel> modelArrayList, DeleteImageDoc mCallBack) {
        this.mActivity = mActivity;
        // The list is kept by reference, so the adapter and its caller edit the same list.
        this.modelArrayList = modelArrayList;
        this.mCallBack = mCallBack;
    }

    @Override
    public ImageDocumentAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_image_document, parent, false);
        return new ImageDocumentAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ImageDocumentAdapter.ViewHolder holder, final int position) {
        final CertificateDocumentModel model = modelArrayList.get(position);

        holder.imgCloseIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the live position at click time, because rows shift after removals.
                // NO_POSITION, for a row not currently laid out, is ignored.
                int currentPosition = holder.getAdapterPosition();
                if (currentPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                modelArrayList.remove(currentPosition);
                // A full refresh redraws the remaining rows.
                notifyDataSetChanged();
                // The callback runs after the removal, so the list is already shorter when the
                // screen is told.
                mCallBack.deleteDoc();
            }
        });
    }

    @Override
    public int getItemCount() {
        return modelArrayList.size();
    }

    /**
     * View Holder class
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imgAddCertificateIV)
        ImageView imgAddCertificateIV;
        @BindView(R.id.imgCloseIV)
        ImageView imgCloseIV;

        public ViewHolder(View itemView) {
            super(itemView);

            // Fills the @BindView fields from itemView through the matching binding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
