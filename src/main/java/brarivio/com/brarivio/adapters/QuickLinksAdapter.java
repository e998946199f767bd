/*
 * Shows a plain list of quick links, each row an icon and a title taken from a QuickLinksModel.
 * onCreateViewHolder inflates the row, and its holder binds the views. onBindViewHolder only
 * copies the title and image into them, and this adapter attaches no listeners to the rows.
 */
package brarivio.com.brarivio.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.beans.QuickLinksModel;
import brarivio.com.brarivio.font.TextViewRegular;

public class QuickLinksAdapter extends RecyclerView.Adapter<QuickLinksAdapter.ViewHolder> {

    private ArrayList<QuickLinksModel> modelArrayList;
    private Activity mActivity;

    public QuickLinksAdapter(Activity activity, ArrayList<QuickLinksModel> modelArrayList) {
        this.mActivity = activity;
        this.modelArrayList = modelArrayList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_links, parent, false);
        ViewHolder viewHolder = new ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final QuickLinksModel model = modelArrayList.get(position);

        holder.itemTitleTV.setText(model.getTitle());
        // getImage must supply a drawable resource id, since setImageResource takes one.
        holder.itemImageIV.setImageResource(model.getImage());
    }

    @Override
    public int getItemCount() {
        // The row count follows the list passed to the constructor, which the adapter keeps by
        // reference, so that list must not be null.
        return modelArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.itemImageIV)
        ImageView itemImageIV;

        @BindView(R.id.itemTitleTV)
        TextViewRegular itemTitleTV;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
