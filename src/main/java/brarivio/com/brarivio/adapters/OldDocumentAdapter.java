/*
 * Binds OldDocumentBean entries into card rows that show name and description, with a checkbox per
 * row whose selection is tracked by document id. Tapping a card opens DetailOldDocument for a
 * result, with the bean passed as the "MODEL" extra. Checking or unchecking a box updates the
 * selected id list and passes the whole list to OldDocumentMailInterface. The selection lives in
 * the adapter rather than in the beans, and binding restores it onto recycled rows.
 */
package brarivio.com.brarivio.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.activities.DetailOldDocument;
import brarivio.com.brarivio.beans.OldDocumentBean;
import brarivio.com.brarivio.font.TextViewBold;
import brarivio.com.brarivio.font.TextViewRegular;
import brarivio.com.brarivio.interfaces.OldDocumentMailInterface;

public class OldDocumentAdapter extends RecyclerView.Adapter<OldDocumentAdapter.ViewHolder> {
    private Activity mActivity;
    private ArrayList<OldDocumentBean> modelArrayList;
    OldDocumentMailInterface mailInterface;
    /**
     * Document ids of the checked rows, in the order they were checked; it survives view recycling
     * and is the only record of which boxes are checked.
     */
    private ArrayList<String> mSelectedArrayList = new ArrayList<>();

    public OldDocumentAdapter(Activity mActivity, ArrayList<OldDocumentBean> modelArrayList, OldDocumentMailInterface mMailInterface) {
        this.mActivity = mActivity;
        this.modelArrayList = modelArrayList;
        mailInterface = mMailInterface;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_olddocument, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        OldDocumentBean model = modelArrayList.get(position);
        holder.itemDateTV.setText(model.getName());
        holder.supplierTV.setText(model.getDescription());
        holder.itemCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mActivity, DetailOldDocument.class);
                intent.putExtra("MODEL", model);
                // Request code 102 lets the hosting activity recognise this launch when the result
                // comes back.
                mActivity.startActivityForResult(intent, 102);
                mActivity.overridePendingTransition(R.anim.bottom_up, 0);
            }
        });

        // The old listener is detached before the checked state is restored; otherwise setChecked
        // on a recycled holder would fire the listener bound for an earlier row and add or remove
        // that row's id.
        holder.itemCheckCB.setOnCheckedChangeListener(null);
        holder.itemCheckCB.setChecked(mSelectedArrayList.contains(model.getDocument_id()));
        holder.itemCheckCB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Both branches pass the adapter's own list object to the callback, not a copy;
                // remove takes out only the first matching id.
                if (isChecked) {
                    mSelectedArrayList.add(model.getDocument_id());
                    mailInterface.getSelectedCerficateMailData(mSelectedArrayList);
                } else {
                    mSelectedArrayList.remove(model.getDocument_id());
                    mailInterface.getSelectedCerficateMailData(mSelectedArrayList);
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return modelArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.itemImageIV)
        ImageView itemImageIV;
        @BindView(R.id.itemDateTV)
        TextViewBold itemDateTV;
        @BindView(R.id.supplierTV)
        TextViewRegular supplierTV;
        @BindView(R.id.portTV)
        TextViewRegular portTV;
        @BindView(R.id.itemCheckCB)
        CheckBox itemCheckCB;
        @BindView(R.id.itemCardView)
        CardView itemCardView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields from itemView, and those fields stay
            // null until it runs.
            ButterKnife.bind(this, itemView);

        }
    }
}
