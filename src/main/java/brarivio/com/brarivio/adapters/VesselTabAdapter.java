/*
 * Fills a RecyclerView with one rounded image per VesselModel, loading image1 through Glide when
 * it looks like a web address and showing a placeholder otherwise. Tapping an image opens
 * VesselDetailsActivity for a result, passing the tapped model under the "MODEL" extra.
 */
package brarivio.com.brarivio.adapters;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.activities.VesselDetailsActivity;
import brarivio.com.brarivio.beans.VesselModel;
import brarivio.com.brarivio.utils.Constant;

public class VesselTabAdapter extends RecyclerView.Adapter<VesselTabAdapter.ViewHolder> {
    private static final String TAG = "VesselTabAdapter";
    private Activity mActivity;
    /**
     * Kept by reference, not copied, so the caller's later changes to the list show up only after
     * it notifies this adapter.
     */
    private ArrayList<VesselModel> mArrayList;

    class ViewHolder extends RecyclerView.ViewHolder{
        RoundedImageView imgRoundedIV;
        public ViewHolder(View itemView) {
            super(itemView);
            imgRoundedIV = (RoundedImageView)itemView.findViewById(R.id.imgRoundedIV);

        }
    }

    public VesselTabAdapter(Activity activity, ArrayList<VesselModel> arrayList){
        this.mArrayList = arrayList;
        mActivity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent with attachToRoot false, so the item's layout params come
        // from the parent while RecyclerView itself adds the view.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_homepager,parent,false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final VesselModel tempValue = mArrayList.get(position);
        // getImage1() must not be null. A load starts only when the value contains "http";
        // otherwise the view shows the placeholder.
        if(tempValue.getImage1().length() > 0 && tempValue.getImage1().contains("http")) {
            // Logs the URL at error level on every bind with a loadable image.
            Log.e(TAG, "***URL***" + tempValue.getImage1());
            if(!tempValue.getImage1().equalsIgnoreCase("")){
                // CenterInside scales the image down to fit inside the view without cropping, and
                // the placeholder shows until the load finishes.
                Glide.with(mActivity).load(tempValue.getImage1()).apply(RequestOptions.bitmapTransform(new CenterInside()).placeholder(R.drawable.icon_placeholder)).into(holder.imgRoundedIV);
            }else {
                Glide.with(mActivity).load(tempValue.getImage1()).apply(RequestOptions.bitmapTransform(new CenterInside()).placeholder(R.drawable.icon_placeholder)).into(holder.imgRoundedIV);
            }
        } else {
            // Clearing first cancels any load still pending from this holder's previous row, so a
            // recycled view is not later overwritten by another vessel's image.
            Glide.with(mActivity).clear(holder.imgRoundedIV);
            holder.imgRoundedIV.setImageResource(R.drawable.icon_placeholder);
        }

        holder.imgRoundedIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, VesselDetailsActivity.class);
                // The model travels in the Intent, so VesselModel must be Serializable or
                // Parcelable for this putExtra overload to apply.
                intent.putExtra("MODEL",tempValue);
                // This request code is what the calling activity checks in onActivityResult. The 0
                // exit animation leaves the current screen unanimated.
                mActivity.startActivityForResult(intent, Constant.VesselDetails);
                mActivity.overridePendingTransition(R.anim.zoom_in,0); }
        });
    }

    @Override
    public int getItemCount() {
        return mArrayList.size();
    }
}
