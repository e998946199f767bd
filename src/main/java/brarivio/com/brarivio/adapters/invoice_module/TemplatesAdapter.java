/*
 * Shows invoice templates as a RecyclerView of images and reports a tapped template through a
 * TemplatesInterFace callback. Each row comes from a layout with an image and a delete icon.
 * Binding loads the template image with Glide only for https values, and it hides the delete icon
 * on every row. A click hands back the same model instance that is held in the list. The list is
 * kept by reference, so the caller must notify the adapter after changing it. Two private helpers
 * turn a file path or a Base64 string into a bitmap.
 */
package brarivio.com.brarivio.adapters.invoice_module;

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
import brarivio.com.brarivio.beans.invoice_module.manage_utils_module.TemplatesInvoicModel;
import brarivio.com.brarivio.interfaces.invoice_module.TemplatesInterFace;

public class TemplatesAdapter extends RecyclerView.Adapter<TemplatesAdapter.ViewHolder> {
    ArrayList<TemplatesInvoicModel> mArrayList;
    Context mContext;
    private TemplatesInterFace mInterFAcE;
    ArrayList<String> tempDeletedImages = new ArrayList<>();

    public TemplatesAdapter(Context mContext, ArrayList<TemplatesInvoicModel> mArrayList, TemplatesInterFace mInterFAcE) {
        this.mContext = mContext;
        this.mArrayList = mArrayList;
        this.mInterFAcE = mInterFAcE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_add_vessel_images, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The model is captured as final for the click listener below. That listener is replaced
        // on every bind, so a recycled holder always reports its current item. getTemplate_image
        // must not return null, because contains is called on it.
        final TemplatesInvoicModel tempValues = mArrayList.get(position);
        // Only values containing "https" are loaded through Glide. For any other value this bind
        // clears itemIV.
        if (tempValues.getTemplate_image().contains("https")) {
            // thumbnail(0.5f) shows a half-size load of the same image while the full image is
            // still loading.
            Glide.with(mContext).load(tempValues.getTemplate_image()).thumbnail(0.5f).into(holder.itemIV);
        } else {
            // The Glide request is cleared before the drawable is nulled. Otherwise a pending load
            // started for this recycled view could still land in it afterwards and show another
            // row's image.
            Glide.with(mContext).clear(holder.itemIV);
            holder.itemIV.setImageDrawable(null);
        }

        holder.itemIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mInterFAcE.mTemplatesInterface(tempValues);
            }
        });
        // The delete icon in the shared layout is hidden on every bind, so template rows never
        // offer a delete action.
        holder.itemDeleteIV.setVisibility(View.GONE);
    }


    @Override
    public int getItemCount() {
        return mArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView itemIV, itemDeleteIV;

        public ViewHolder(View itemView) {
            super(itemView);
            itemIV = (ImageView) itemView.findViewById(R.id.itemIV);
            itemDeleteIV = (ImageView) itemView.findViewById(R.id.itemDeleteIV);
        }
    }

    /**
     * Decodes the file at path straight into the view. A missing file is only printed as a stack
     * trace and leaves the view unchanged. A file that exists but does not decode gives a null
     * bitmap, which clears the view.
     */
    private void loadImageFromStorage(String path, ImageView imageView) {

        try {
            File f = new File(path);
            Bitmap b = BitmapFactory.decodeStream(new FileInputStream(f));
            imageView.setImageBitmap(b);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

    }

    private Bitmap loadImageFromBitmap(String image_string) {


        ////////////////////////////////////////////////////////////////////
        //
        //  use this method to convert the BASE 64 string into usefull BITMAP
        //
        ///////////////////////////////////////////////////////////////////////////

        byte[] decodedString = Base64.decode(image_string, Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
        ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
        // For PNG the quality argument 50 is ignored because PNG is lossless. The round trip
        // therefore yields a newly decoded bitmap with the same pixels.
        bitmap.compress(Bitmap.CompressFormat.PNG, 50, byteOut);
        return BitmapFactory.decodeStream(new ByteArrayInputStream(byteOut.toByteArray()));
    }
}
