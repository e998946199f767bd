/*
 * A RecyclerView adapter that shows gallery images as thumbnails, each with a delete button. A
 * path containing "http" is loaded through Glide, and any other item shows the bitmap already held
 * by its model. A tap on delete removes that item from the list the caller passed in and redraws
 * every row.
 */
package brarivio.com.brarivio.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.beans.AddGalleryImagesModel;

public class AddImageListAdapter extends RecyclerView.Adapter<AddImageListAdapter.ViewHolder> {

    private static final String TAG = "AddImageListAdapter";
    /**
     * This is the caller's own list, not a copy, so deletions made here are seen by the caller
     * too, and changes made by the caller show up on the next redraw.
     */
    private ArrayList<AddGalleryImagesModel> mArrayList;
    private Context mContext;

    public AddImageListAdapter(Context context, ArrayList<AddGalleryImagesModel> arrayList) {
        mContext = context;
        mArrayList = arrayList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row layout must contain both itemIV and itemDeleteIV, because the ViewHolder looks
        // up those two ids.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_vessel_images, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final AddGalleryImagesModel addGalleryImagesModel = mArrayList.get(position);
        if(addGalleryImagesModel.getStrImagePath().contains("http")) {
            // Both branches set FIT_XY, so every recycled holder gets the same scale type
            // whichever branch ran last.
            holder.itemIV.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(mContext).load(addGalleryImagesModel.getStrImagePath()).into(holder.itemIV);
        } else {
            holder.itemIV.setScaleType(ImageView.ScaleType.FIT_XY);
            holder.itemIV.setImageBitmap(addGalleryImagesModel.getmBitmap());
        }
        holder.itemDeleteIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read from the holder at click time, and a row awaiting the
                // rebind that notifyDataSetChanged starts is skipped.
                int currentPosition = holder.getAdapterPosition();
                if (currentPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                // Removing shifts every later item down by one index. For example, deleting index
                // 1 of [a, b, c] leaves [a, c], with c now at 1. The full redraw that follows
                // rebinds each row with its new position.
                mArrayList.remove(currentPosition);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count is read live from the shared list, so it follows removals made by the delete
        // handler.
        return mArrayList.size();
    }

    //Bitmap loading
    private void loadImageFromStorage(String path, ImageView ivImage) {
        try {
            File f = new File(path);
            Bitmap b = BitmapFactory.decodeStream(new FileInputStream(f));
            ivImage.setImageBitmap(b);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    private Bitmap loadImageFromBitmap(String path) {
        byte[] decodedString = Base64.decode(path, Base64.DEFAULT);
        Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        decodedByte.compress(Bitmap.CompressFormat.PNG, 50, byteArrayOutputStream);

        ByteArrayInputStream bais = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
        Bitmap bitmap = BitmapFactory.decodeStream(bais);

        return bitmap;
    }

    //View holder
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView itemIV, itemDeleteIV;

        public ViewHolder(View v) {
            super(v);
            itemIV = (ImageView) v.findViewById(R.id.itemIV);
            itemDeleteIV = (ImageView) v.findViewById(R.id.itemDeleteIV);

        }
    }
}
