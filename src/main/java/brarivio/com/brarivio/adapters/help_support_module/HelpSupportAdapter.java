/*
 * Renders a help-support chat as a RecyclerView with three row layouts: type 0 uses the left chat
 * layout, type 1 the right, and type 2 a centered one. getItemViewType turns each
 * HelpSuportModel's int type into the view type, which picks the layout in onCreateViewHolder.
 * onBindViewHolder then switches on the same type to cast the holder and fill it. Chat messages
 * are parsed as HTML and shown with a time formatted by Utilities.getDate, while centered rows
 * show their message as plain text.
 */
package brarivio.com.brarivio.adapters.help_support_module;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.beans.help_module.HelpSuportModel;
import brarivio.com.brarivio.utils.Utilities;

public class HelpSupportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = HelpSupportAdapter.class.getSimpleName();
    ArrayList<HelpSuportModel> arrayList;
    Context activity;

    public HelpSupportAdapter(Context activity, ArrayList<HelpSuportModel> arrayList) {
        this.arrayList = arrayList;
        this.activity = activity;
    }


    // View types: 0 = receiver, 1 = sender, 2 = center
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Only 0, 1 and 2 arrive here, because getItemViewType maps every other type to 0.
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_left_chat, parent, false);
                return new ReceiverViewHolder(view);
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_right_chat, parent, false);
                return new SemderViewHolder(view);
            case 2:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_center_help, parent, false);
                return new CenterViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HelpSuportModel model = arrayList.get(position);
        // The cast relies on getItemViewType having returned this same type for this position. If
        // a model's type changed without a notify, the holder class would not match and the cast
        // would throw a ClassCastException.
        if (model != null) {
            switch (model.getIntType()) {
                case 0:
                    ReceiverViewHolder receiverViewHolder = (ReceiverViewHolder) holder;
                    receiverViewHolder.leftMessageTV.setText(Html.fromHtml(model.getMessage()));
                    receiverViewHolder.leftTimeTV.setText(Utilities.getDate(model.getMessage_time()));
                    break;
                case 1:

                    SemderViewHolder semderViewHolder = (SemderViewHolder) holder;
                    semderViewHolder.rightMessageTV.setText(Html.fromHtml(model.getMessage()));
                    semderViewHolder.rightTimeTV.setText(Utilities.getDate(model.getMessage_time()));
                    break;
                case 2:

                    CenterViewHolder centerViewHolder = (CenterViewHolder) holder;
                    // Centered text is set as given, without the HTML parsing used for the two
                    // chat layouts.
                    centerViewHolder.centerTV.setText(model.getMessage());
                    break;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Types 0, 1 and 2 map to themselves. Any other value, say 5, falls to the last branch and
        // uses the left chat layout.
        if (arrayList.get(position).getIntType() == 0) {
            return 0;
        } else if (arrayList.get(position).getIntType() == 1) {
            return 1;
        } else if (arrayList.get(position).getIntType() == 2) {
            return 2;
        } else
            return 0;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView never calls getItemViewType or
        // onBindViewHolder, both of which read the list without a null check.
        if (arrayList == null)
            return 0;
        return arrayList.size();
    }

    public class SemderViewHolder extends RecyclerView.ViewHolder {
        TextView rightTimeTV, rightMessageTV;

        SemderViewHolder(View view) {
            super(view);
            rightTimeTV = view.findViewById(R.id.rightTimeTV);
            rightMessageTV = view.findViewById(R.id.rightMessageTV);

        }
    }

    public class ReceiverViewHolder extends RecyclerView.ViewHolder {
        TextView leftTimeTV, leftMessageTV;

        ReceiverViewHolder(View view) {
            super(view);
            leftTimeTV = view.findViewById(R.id.leftTimeTV);
            leftMessageTV = view.findViewById(R.id.leftMessageTV);

        }
    }

    public class CenterViewHolder extends RecyclerView.ViewHolder {
        TextView centerTV;

        CenterViewHolder(View view) {
            super(view);
            centerTV = view.findViewById(R.id.centerTV);

        }
    }

}
