/*
 * Supplies ViewPager pages from one shared list of InternalNewsModal items: the page count is the
 * list size, and each page is a new vertical RecyclerView whose NewsAdapter gets the whole list,
 * so position does not choose which items a page shows. Pages are added to the pager's container
 * when created and removed when destroyed, and the RecyclerView itself serves as the page key.
 */
package brarivio.com.brarivio.internal_news;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import brarivio.com.brarivio.beans.InternalNewsModal;

public class ViewPageAdapter extends PagerAdapter {
    private static final String TAG = "ViewPageAdapter";

    private Activity mContext=null;
    private Map<String, View> viewState = new HashMap<String, View>();
   ArrayList<InternalNewsModal>newsList=new ArrayList<>();

    public ViewPageAdapter(AppCompatActivity context, ArrayList<InternalNewsModal>newsList) {
        this.mContext =context;
        this.newsList=newsList;
    }

    @Override
    public int getCount() {
        Log.e(TAG, "getCount: "+newsList.size() );
        return newsList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup collection, int position) {
        RecyclerView recyclerRV = new RecyclerView(getmContext());
        recyclerRV.setLayoutManager(new LinearLayoutManager(getmContext()));

        NewsAdapter newsAdapter= new NewsAdapter(mContext,newsList);
        recyclerRV.setAdapter(newsAdapter);
        // PagerAdapter leaves attaching the page to the adapter, so it must be added here; the
        // returned view is the object later handed to destroyItem and isViewFromObject.
        collection.addView(recyclerRV);
        return recyclerRV;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // A page matches only by identity, which works because instantiateItem returns the very
        // view it added.
        return (View) arg1 == arg0;
    }

    public Context getmContext(){
        return mContext;
    }

}
