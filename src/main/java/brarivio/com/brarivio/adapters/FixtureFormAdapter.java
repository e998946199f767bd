/*
 * Lists fixture records as cards that show the date, the discharging port and the loading port,
 * with a checkbox on each card for picking records. Selection is kept inside the adapter as a list
 * of record ids, not on the records. Each check or uncheck sends the whole id list to the
 * FixtureMailDataInterface. Tapping a card opens DetailsFixtureActivity with the record in the
 * "model" extra. A row slides in from the right the first time its position is reached while
 * moving down the list.
 */
package brarivio.com.brarivio.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.activities.DetailsFixtureActivity;
import brarivio.com.brarivio.beans.FixtureformModel;
import brarivio.com.brarivio.font.TextViewBold;
import brarivio.com.brarivio.font.TextViewRegular;
import brarivio.com.brarivio.interfaces.FixtureMailDataInterface;

public class FixtureFormAdapter extends RecyclerView.Adapter<FixtureFormAdapter.ViewHolder> {
    private Activity mActivity;
    private ArrayList<FixtureformModel> modelArrayList;
    FixtureMailDataInterface mailDataInterfacel;
    /**
     * Highest position animated so far; it starts at -1 so that position 0 also animates.
     */
    int lastPosition = -1;
    /**
     * Ids of checked records in the order they were checked; each bind derives the row's checkbox
     * state from this list.
     */
    private ArrayList<String> mSelectedArrayList = new ArrayList<>();

    public FixtureFormAdapter(Activity mActivity, ArrayList<FixtureformModel> modelArrayList,FixtureMailDataInterface mailDataInterfacel) {
        this.mActivity = mActivity;
        this.modelArrayList = modelArrayList;
        this.mailDataInterfacel = mailDataInterfacel;
    }

    @Override
    public FixtureFormAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fixtureform, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FixtureFormAdapter.ViewHolder holder, int position) {
        FixtureformModel tempValue = modelArrayList.get(position);
        holder.itemTitleNameTV.setText(tempValue.getFixtureDate());
        holder.itemNumberTV.setText(tempValue.getDischargingPort());
        holder.itemDescriptionTV.setText(tempValue.getLoadingPort());
        holder.itemImageIV.setImageResource(R.drawable.icon_fixture_form);
        // The listener is removed before setChecked so that restoring a recycled row's state does
        // not fire the previous row's listener and add or remove the wrong id.
        holder.itemCheckCB.setOnCheckedChangeListener(null);
        // For example, if the list holds "7", only the row whose record id is "7" comes up
        // checked.
        holder.itemCheckCB.setChecked(mSelectedArrayList.contains(tempValue.getId()));
        // Keeps the selected state equal to the checked state, here and in the listener below.
        holder.itemCheckCB.setSelected(holder.itemCheckCB.isChecked());
        holder.itemCheckCB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mSelectedArrayList.add(tempValue.getId());
                    holder.itemCheckCB.setSelected(true);
                    mailDataInterfacel.getSelectedMailData(mSelectedArrayList);
                } else {
                    // remove(Object) takes out the first equal id string, not an entry by index.
                    mSelectedArrayList.remove(tempValue.getId());
                    holder.itemCheckCB.setSelected(false);
                    mailDataInterfacel.getSelectedMailData(mSelectedArrayList);
                }
            }
        });

        holder.itemCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity,DetailsFixtureActivity.class);
                // Passing the record as an extra requires FixtureformModel to be Parcelable or
                // Serializable.
                intent.putExtra("model",tempValue);
                mActivity.startActivity(intent);
            }
        });

        setAnimation(holder.itemView, position);
    }

    // Animates only rows appearing for the first time while scrolling down
    private void setAnimation(View itemView, int position) {
        // Scrolling back up binds lower positions, which fail this test and appear without
        // animation, because lastPosition never decreases.
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(mActivity, R.anim.rv_anim_slide_from_right);
            itemView.startAnimation(animation);
            lastPosition = position;
        }
    }

    @Override
    public int getItemCount() {
        return modelArrayList.size();
    }

    /**
     * ButterKnife.bind fills these fields through FixtureFormAdapter$ViewHolder_ViewBinding, so
     * they must not be private.
     */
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

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
