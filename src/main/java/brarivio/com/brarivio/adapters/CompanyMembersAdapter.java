/*
 * Fills a RecyclerView list of company members from AllUserModel entries, showing name, role,
 * image and an enable or disable label. Taps on the menu area and on the status label go back to a
 * CompanymemberInterface callback with the member and its position, so the caller decides what
 * happens. The adapter keeps the caller's list by reference, so the row count and contents follow
 * that list whenever the RecyclerView rebinds. Row views are found through Butter Knife
 * annotations on the inner holder.
 */
package brarivio.com.brarivio.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.beans.AllUserModel;
import brarivio.com.brarivio.interfaces.CompanymemberInterface;

public class CompanyMembersAdapter extends RecyclerView.Adapter<CompanyMembersAdapter.ViewHolder> {
    private static final String TAG = "CompanyMembersAdapter";
    Activity mActivity;
    ArrayList<AllUserModel> modelArrayList;
    CompanymemberInterface mCallBack;

    public CompanyMembersAdapter(Activity mActivity, ArrayList<AllUserModel> modelArrayList, CompanymemberInterface mCallBack) {
        this.mActivity = mActivity;
        this.modelArrayList = modelArrayList;
        this.mCallBack = mCallBack;
    }

    @Override
    public CompanyMembersAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.companymembersitems, parent, false);
        return new CompanyMembersAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final CompanyMembersAdapter.ViewHolder holder, final int position) {
        final AllUserModel allUserModel = modelArrayList.get(position);
        holder.userNameTV.setText(modelArrayList.get(position).getUsername());
        holder.roleTV.setText(modelArrayList.get(position).getRole());
        // An empty image string loads the placeholder drawable instead; getImage() must not return
        // null, since equalsIgnoreCase is called on it.
        if (!modelArrayList.get(position).getImage().equalsIgnoreCase("")) {
            Glide.with(mActivity)
                    .load(modelArrayList.get(position).getImage())
                    .into(holder.imageIV);
        } else {
            Glide.with(mActivity)
                    .load(R.drawable.placeholder)
                    .into(holder.imageIV);
        }
        // The role text colour shows the user status: "0" gives dark red, any other value dark
        // green.
        if (modelArrayList.get(position).getUserStatus().equalsIgnoreCase("0")) {
            holder.roleTV.setTextColor(mActivity.getResources().getColor(R.color.darkred));
        } else {
            holder.roleTV.setTextColor(mActivity.getResources().getColor(R.color.darkgreen));
        }
        // New listeners replace the old ones on every bind, so a recycled holder reports the
        // member and position from its latest bind.
        holder.menuLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes menuIV, not the tapped menuLL, together with the member bound to this
                // row.
                mCallBack.getViewClicked(holder.menuIV, allUserModel, position);
            }
        });
        holder.statusTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The status tap also passes menuIV as the view argument.
                mCallBack.changeUserStatus(holder.menuIV, allUserModel, position);
            }
        });

        // The label names the opposite action: an enabled user ("1") shows "disable", and any
        // other value shows "enable".
        if (modelArrayList.get(position).getEnabled().equalsIgnoreCase("1")) {
            holder.statusTV.setText("disable");
        } else {
            holder.statusTV.setText("enable");
        }
    }


    @Override
    public int getItemCount() {
        return modelArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imageIV)
        ImageView imageIV;
        @BindView(R.id.userNameTV)
        TextView userNameTV;
        @BindView(R.id.roleTV)
        TextView roleTV;
        @BindView(R.id.statusTV)
        TextView statusTV;
        @BindView(R.id.menuIV)
        ImageView menuIV;
        @BindView(R.id.itemLL)
        RelativeLayout itemLL;
        @BindView(R.id.menuLL)
        LinearLayout menuLL;

        public ViewHolder(View v) {
            super(v);
            // Fills every @BindView field from this row view; the fields are null until this runs.
            ButterKnife.bind(this, v);
        }

    }

    private float[] lastTouchDownXY = new float[2];
}
