/*
 * Shows a two-column grid of six quick links, each with a fixed title and icon. onCreateView binds
 * the RecyclerView, and setViewsIDs builds one QuickLinksModel per icon and then attaches a
 * QuickLinksAdapter over that list.
 */
package brarivio.com.brarivio.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.ArrayList;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.adapters.QuickLinksAdapter;
import brarivio.com.brarivio.beans.QuickLinksModel;

public class QuickLinksFragment extends Fragment {


    @BindView(R.id.rvLinksRV)
    RecyclerView rvLinksRV;
    Unbinder unbinder;

    View mView;
    QuickLinksAdapter mAdapter;
    /**
     * Paired with mArrayImages by index. The loop runs over the images, so this array must be at
     * least as long; both hold six entries.
     */
    String[] mArrayTitle = {"Survey Calender", "Request Survey", "Pending Survey", "Completed Surveys", "Overdue Surveys", "Surveys Calender"};
    int[] mArrayImages = {R.drawable.icon_1, R.drawable.icon_2, R.drawable.icon_3, R.drawable.icon_4, R.drawable.icon_5, R.drawable.icon_6};
    /**
     * A field that outlives the fragment's view, which is why setViewsIDs clears it before
     * refilling.
     */
    ArrayList<QuickLinksModel> mArrYList = new ArrayList<>();


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_quick_links, container, false);
        unbinder = ButterKnife.bind(this, mView);
        // Runs after ButterKnife.bind, because setAdapter uses rvLinksRV.
        setViewsIDs();
        setClickListner();
        return mView;
    }

    private void setViewsIDs() {
        // Without this clear, recreating the view would duplicate the six links.
        mArrYList.clear();
        for (int i = 0; i < mArrayImages.length; i++) {
            QuickLinksModel quickLinksModel = new QuickLinksModel();
            // The id is the index as a string, "0" through "5".
            quickLinksModel.setId("" + i);
            quickLinksModel.setImage(mArrayImages[i]);
            quickLinksModel.setTitle(mArrayTitle[i]);

            mArrYList.add(quickLinksModel);
        }
        setAdapter();
    }

    private void setAdapter() {
        rvLinksRV.setNestedScrollingEnabled(false);
        // The second argument gives two columns, so the six links fill three rows.
        rvLinksRV.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mAdapter = new QuickLinksAdapter(getActivity(), mArrYList);
        rvLinksRV.setAdapter(mAdapter);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void setClickListner() {

    }
}
