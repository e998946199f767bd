/*
 * Supplies ViewPager pages, one for each image string in the list, each page inflated from
 * item_slider with its image loaded by Glide. The list is held by reference and not copied, and
 * each page's View serves as its own key object.
 */
package brarivio.com.brarivio.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import brarivio.com.brarivio.R;

public class SliderAdapter extends PagerAdapter {

    private Activity context;
    private ArrayList<String> imageList;

    public SliderAdapter(Activity context, ArrayList<String> allImageList) {
        this.context = context;
        this.imageList = allImageList;
    }

    @Override
    public int getCount() {
        return imageList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int i) {
        // Inflated without a parent, then added to the pager at index 0; the View returned is the
        // key that destroyItem and isViewFromObject receive.
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = mInflater.inflate(R.layout.item_slider, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.imageView);

        Glide.with(context).load(imageList.get(i)).into(imageView);
        ViewPager vp = (ViewPager) container;
        vp.addView(view, 0);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes exactly the View that instantiateItem returned as the key for this page.
        ViewPager vp = (ViewPager) container;
        View view = (View) object;
        vp.removeView(view);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison is enough because instantiateItem returns the page View itself as
        // its key.
        return view == object;
    }
}
