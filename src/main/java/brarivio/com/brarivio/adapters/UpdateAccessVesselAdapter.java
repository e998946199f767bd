/*
 * Shows vessels with their name and image, plus a tick icon that toggles access for each vessel. A
 * bean's selection is kept on the bean itself as the string "true" or "false" in isSelected, and
 * selectedList holds the beans marked "true". Every change reports the whole selectedList to
 * VesselSelectedInterface. The constructor builds selectedList from the incoming beans and reports
 * it once if it is not empty, and binding a selected row reports it again. Toggling changes the
 * bean itself, so the caller's list reflects the choice.
 */
package brarivio.com.brarivio.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.beans.AccessVesselBean;
import brarivio.com.brarivio.interfaces.VesselSelectedInterface;

public class UpdateAccessVesselAdapter extends RecyclerView.Adapter<UpdateAccessVesselAdapter.MyViewHolder> {
    AppCompatActivity mActivity;
    ArrayList<AccessVesselBean> arrayList;
    ImageLoader imageLoader;
    DisplayImageOptions options;
    boolean isClicked;
    VesselSelectedInterface mCallBack;
    /**
     * Beans currently marked selected; contains and remove use the bean's equals to find matches.
     */
    ArrayList<AccessVesselBean> selectedList=new ArrayList<>();

    public UpdateAccessVesselAdapter(AppCompatActivity activity, ArrayList<AccessVesselBean> list, VesselSelectedInterface mCallBack) {
        this.mActivity = activity;
        arrayList = list;
        imageLoader = ImageLoader.getInstance();
        options = BrariVioApplication.getInstance().getDefaultOptions();
        this.mCallBack = mCallBack;
        for (AccessVesselBean b : list) {
            // The literal comes first, so a null flag counts as not selected instead of throwing.
            if ("true".equalsIgnoreCase(b.getIsSelected())) {
                selectedList.add(b);
            }
        }
        if (!selectedList.isEmpty()) {
            mCallBack.getSelectedVessel(selectedList);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.accessvessel_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        final AccessVesselBean bean = arrayList.get(position);
        holder.vesselNameTV.setText(bean.getVesselName());
        imageLoader.displayImage(bean.getImage(), holder.imageIV, options);

        // The icon is set from the bean on every bind, since this holder may have shown a
        // different vessel before.
        if (bean.getIsSelected().equalsIgnoreCase("true")) {
            holder.selectorIV.setBackgroundResource(R.drawable.check_assign);
            // This guard keeps a bean from being added twice when its row is bound again after
            // scrolling.
            if (!selectedList.contains(bean)) {
                selectedList.add(bean);
            }
            // Reported on every bind of a selected row, even when the selection has not changed.
            mCallBack.getSelectedVessel(selectedList);

        } else {
            holder.selectorIV.setBackgroundResource(R.drawable.uncheck_assign);
        }

        holder.selectorIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: a bean with "true" becomes "false", leaves selectedList and shows
                // uncheck_assign; a second tap sets "true", adds it back and shows check_assign.
                if (bean.getIsSelected().equalsIgnoreCase("true")) {
                    bean.setIsSelected("false");
                    isClicked = false;
                    selectedList.remove(bean);
                    // The callback gets the same selectedList object each time, now without this
                    // bean.
                    mCallBack.getSelectedVessel(selectedList);
                    holder.selectorIV.setBackgroundResource(R.drawable.uncheck_assign);

                } else {
                    bean.setIsSelected("true");
                    isClicked = true;
                    selectedList.add(bean);
                    mCallBack.getSelectedVessel(selectedList);
                    holder.selectorIV.setBackgroundResource(R.drawable.check_assign);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView vesselNameTV;
        ImageView selectorIV, imageIV;

        MyViewHolder(View itemView) {
            super(itemView);

            imageIV = (ImageView) itemView.findViewById(R.id.imageIV);
            selectorIV = (ImageView) itemView.findViewById(R.id.selectorIV);
            vesselNameTV = (TextView) itemView.findViewById(R.id.vesselNameTV);

        }
    }
}
