/*
 * Shows vessels as rows with a name, an image and a check marker, and keeps a running list of the
 * vessels marked selected. Each bind reads the bean's isSelected string. A "true" value in any
 * case shows the checked drawable and adds the bean to selectedList. Tapping the marker flips the
 * flag between "true" and "false", updates selectedList and the drawable, and reports the list to
 * the DueVesselInterface. Tapping the row opens PendingVesselActivity with the adapter's type and
 * the vessel's id and name.
 */
package brarivio.com.brarivio.adapters;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.activities.PendingVesselActivity;
import brarivio.com.brarivio.beans.AccessVesselBean;
import brarivio.com.brarivio.interfaces.DueVesselInterface;

public class DueVesselAdapter extends RecyclerView.Adapter<DueVesselAdapter.MyViewHolder> {

    AppCompatActivity mActivity;
    ArrayList<AccessVesselBean> vesselList;
    /**
     * Passed unchanged to PendingVesselActivity as the "type" extra on every row tap.
     */
    String type;
    /**
     * Beans currently marked selected; this same list instance is passed to the callback on every
     * report.
     */
    ArrayList<AccessVesselBean> selectedList = new ArrayList<>();
    DueVesselInterface mCallBack;
    ImageLoader imageLoader;
    DisplayImageOptions options;

    public DueVesselAdapter(AppCompatActivity mActivity, ArrayList<AccessVesselBean> vesselList,
                            String type,
                            DueVesselInterface mCallBack) {
        this.mActivity = mActivity;
        this.vesselList = vesselList;
        this.type = type;
        this.mCallBack = mCallBack;
        imageLoader = ImageLoader.getInstance();
        // Display settings are taken from the application object once, here, and reused for every
        // row image.
        options = BrariVioApplication.getInstance().getCustomDefaultOption();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.accessvessel_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // Final because both click listeners below capture it and act on this row's bean.
        final AccessVesselBean bean = vesselList.get(position);

        holder.vesselNameTV.setText(bean.getVesselName());
        imageLoader.displayImage(bean.getImage(),holder.imageIV,options);
        // The marker is visible on every row; its drawable is chosen below from the bean's flag.
        holder.selectorIV.setVisibility(View.VISIBLE);



        holder.itemLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("type", "onClick: "+type );

                Intent intent = new Intent(mActivity, PendingVesselActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("vesselID", bean.getVesselId());
                intent.putExtra("vesselNAME", bean.getVesselName());
                mActivity.startActivity(intent);
            }
        });

        // The flag is a string, so "TRUE" or "True" also count as selected; any other value shows
        // the unchecked drawable.
        if (bean.getIsSelected().equalsIgnoreCase("true")){
            holder.selectorIV.setBackgroundResource(R.drawable.check_assign);
            // rebinding the same row must not add the bean twice
            if (!selectedList.contains(bean)) {
                selectedList.add(bean);
            }
            // Reporting during bind lets the host learn of beans that arrive already selected.
            // With two such beans, binding the first reports a list of size 1, and binding the
            // second reports size 2.
            mCallBack.getDueVesselList(selectedList);

        }else{
            holder.selectorIV.setBackgroundResource(R.drawable.uncheck_assign);
        }

        holder.selectorIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the bean's flag rather than the drawable, so the flag stays the source of
                // truth when this view is recycled and rebound.
                if(bean.getIsSelected().equalsIgnoreCase("true")){
                    bean.setIsSelected("false");
                    selectedList.remove(bean);
                    mCallBack.getDueVesselList(selectedList);
                    holder.selectorIV.setBackgroundResource(R.drawable.uncheck_assign);
                }else{
                    bean.setIsSelected("true");
                    selectedList.add(bean);
                    mCallBack.getDueVesselList(selectedList);
                    holder.selectorIV.setBackgroundResource(R.drawable.check_assign);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return vesselList.size();
    }

    /**
     * Caches the row's four views once per inflated layout, so binding does no id lookups.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imageIV, selectorIV;
        TextView vesselNameTV;
        RelativeLayout itemLL;

        MyViewHolder(View view) {
            super(view);
            imageIV = view.findViewById(R.id.imageIV);
            selectorIV = view.findViewById(R.id.selectorIV);
            vesselNameTV = view.findViewById(R.id.vesselNameTV);
            itemLL = view.findViewById(R.id.itemLL);
        }
    }

}
