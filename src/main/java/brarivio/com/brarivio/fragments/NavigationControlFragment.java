/*
 * Provides the navigation control screen by inflating its layout and returning it unchanged, with
 * no bindings, listeners or state.
 */
package brarivio.com.brarivio.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import brarivio.com.brarivio.R;

public class NavigationControlFragment extends Fragment {

    LinearLayout accountingLL,invoicingLL;

    /**
     * Only delegates to the base class; nothing is restored from savedInstanceState.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the view to the container.
        View view = inflater.inflate(R.layout.navigation_control_fragment,container,false);
        return view;

    }
}
