/*
 * Shows a list of vessels in a RecyclerView, each row a circular image loaded through Universal
 * Image Loader and the vessel name with its first letter in upper case. The list starts empty in
 * the constructor and is filled either by add, which copies the given models into it, or by
 * updateList, which keeps the caller's list itself. Tapping a row passes that row model's
 * getPostion value to the SetResultString callback, so the host screen decides what a selection
 * means.
 */
package brarivio.com.brarivio.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.beans.VesselModel;
import brarivio.com.brarivio.interfaces.SetResultString;

public class SearchVesselAdapter extends RecyclerView.Adapter<SearchVesselAdapter.MyViewHolder> {
    AppCompatActivity mActivity;
    /**
     * Backing rows: add and clear change this list in place, while updateList replaces it with the
     * caller's own list object.
     */
    ArrayList<VesselModel> arrayList;
    ImageLoader imageLoader;
    DisplayImageOptions options;
    SetResultString setResult;
    private static final String TAG = "SearchVesselAdapter";

    public SearchVesselAdapter(AppCompatActivity activity, ImageLoader imageLoader, DisplayImageOptions options, SetResultString setResult) {
        this.mActivity = activity;
        arrayList = new ArrayList<>();
        this.imageLoader = imageLoader;
        this.options = options;
        this.setResult = setResult;
    }

    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflated with attachToRoot false so that RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.searchvessel_items, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // The image request is issued again on every bind, so a recycled holder is pointed at the
        // image of the row it now shows.
        imageLoader.displayImage(arrayList.get(position).getImage1(), holder.imageIV, options);

        // Capitalize the first letter of the vessel name
        if (!arrayList.get(position).getVesselName().equalsIgnoreCase("")) {
            // For example "aurora" becomes "Aurora"; the empty-name check above keeps substring(0,
            // 1) from throwing on "".
            String sub = (arrayList.get(position).getVesselName()).substring(0, 1).toUpperCase() + (arrayList.get(position).getVesselName()).substring(1);
            holder.titleTV.setText(sub);
        } else {
            holder.titleTV.setText("");
        }

        // A new listener is set on each bind, replacing the one left from the row this holder
        // showed before.
        holder.itemLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the model's getPostion value rather than the adapter position.
                setResult.getResult(arrayList.get(position).getPostion());
            }
        });

    }

    @Override
    public int getItemCount() {
        return arrayList == null ? 0 : arrayList.size();
    }

    /**
     * Replaces the contents instead of appending: clear, addAll, then a full refresh.
     */
    public void add(ArrayList<VesselModel> models) {
        arrayList.clear();
        arrayList.addAll(models);
        notifyDataSetChanged();
    }

    /**
     * Does nothing when already empty; otherwise reports the removal of all size rows from index 0
     * so RecyclerView can animate them out.
     */
    public void clear() {
        if (arrayList.size() > 0) {
            int size = arrayList.size();
            arrayList.clear();
            notifyItemRangeRemoved(0, size);
        }
    }

    /**
     * Unlike add, this keeps a reference to the passed list, and a null list makes getItemCount
     * return 0.
     */
    public void updateList(ArrayList<VesselModel> arrayList) {
        this.arrayList = arrayList;
        notifyDataSetChanged();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        CircleImageView imageIV;
        TextView titleTV;
        LinearLayout itemLL;

        MyViewHolder(View itemView) {
            super(itemView);

            imageIV = (CircleImageView) itemView.findViewById(R.id.imageIV);
            titleTV = (TextView) itemView.findViewById(R.id.titleTV);
            itemLL = itemView.findViewById(R.id.itemLL);

        }
    }
}
