/*
 * Binds a list of VesselModel items to slider cards, each showing the item's first image URL in a
 * rounded image. Images load through the shared ImageLoader instance, with one placeholder used
 * while loading, on failure, and for an empty URI. Tapping an image sends the item's stored
 * position value, not its adapter index, back through the SetResultString callback. The adapter
 * keeps the caller's list by reference, so the item count and every bind read that list as it
 * stands.
 */
package brarivio.com.brarivio.slider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.beans.VesselModel;
import brarivio.com.brarivio.interfaces.SetResultString;

public class SliderAdapter extends RecyclerView.Adapter<SliderAdapter.ViewHolder> {
    ArrayList<VesselModel> mVesselArrayList;
    FragmentActivity activity;
    SetResultString mCallBack;
    ImageLoader imageLoader;
    DisplayImageOptions options;

    public SliderAdapter(FragmentActivity activity, ArrayList<VesselModel> mVesselArrayList, SetResultString mCallBack) {
        this.mVesselArrayList = mVesselArrayList;
        this.activity = activity;
        this.mCallBack = mCallBack;
        // The options are built once and shared by every bind. Memory caching lets a card scrolled
        // back into view reuse its bitmap. With resetViewBeforeLoading false, a recycled view
        // keeps its previous bitmap until the placeholder or the new image replaces it.
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .showImageOnLoading(R.drawable.placeholder)
                .showImageOnFail(R.drawable.placeholder)
                .showImageForEmptyUri(R.drawable.placeholder)
                .resetViewBeforeLoading(false)
                .build();
        imageLoader = ImageLoader.getInstance();
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_slider_card, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        // The view type is ignored when creating holders, so every row uses layout_slider_card and
        // the same image binding.
        imageLoader.displayImage(mVesselArrayList.get(position).getImage1(), holder.image, options);

        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // This reads the item at the index captured when the holder was bound, then
                // reports that item's own getPostion value.
                mCallBack.getResult(mVesselArrayList.get(position).getPostion());
            }
        });

    }

    @Override
    public int getItemCount() {
        return mVesselArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * The only view the adapter touches, taken from R.id.image in the card layout. It is both
         * the image target and the tap target.
         */
        public RoundedImageView image;

        public ViewHolder(View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.image);

        }
    }
}
