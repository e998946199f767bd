/*
 * Shows address book entries in a RecyclerView, one row per Address_Book_ListModel with its name
 * and company name. The adapter only reads the list by position and never changes it, so after the
 * caller edits the list it must call the notify methods. Each bound row sends delete and edit taps
 * to the EditAndDel_AddressBookInterface callback with the row's model and the tag "del" or
 * "edit". A tap on the row body opens DetailAddressBookActivity with the model attached.
 */
package brarivio.com.brarivio.adapters.address_book_module;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import brarivio.com.brarivio.R;
import brarivio.com.brarivio.activities.addressbookmodule.DetailAddressBookActivity;
import brarivio.com.brarivio.beans.addressbook_module.Address_Book_ListModel;
import brarivio.com.brarivio.interfaces.address_bookmodule.EditAndDel_AddressBookInterface;
import brarivio.com.brarivio.utils.BrariVioPreference;

public class AddressBookListAdapter extends RecyclerView.Adapter<AddressBookListAdapter.MyViewHolder> {
    String model;

    private static final String TAG = AddressBookListAdapter.class.getSimpleName();
    /**
     * The adapter keeps the caller's list by reference and reads it directly in getItemCount and
     * onBindViewHolder, so its size must match what was last notified.
     */
    ArrayList<Address_Book_ListModel> arrayList;
    Activity activity;
    EditAndDel_AddressBookInterface mEdit_DelInterface;

    public AddressBookListAdapter(Activity activity, ArrayList<Address_Book_ListModel> arrayList, EditAndDel_AddressBookInterface mEdit_DelInterface) {
        this.arrayList = arrayList;
        this.activity = activity;
        this.mEdit_DelInterface = mEdit_DelInterface;

    }

    @Override
    public AddressBookListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address_book_list, parent, false);

        return new AddressBookListAdapter.MyViewHolder(view);

    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Address_Book_ListModel temValue = arrayList.get(position);
        // The role is read again from preferences on every bind. A missing value reads as "",
        // which is not "SuperUser", so the edit and delete controls are shown. Both branches set
        // visibility because a recycled holder keeps the previous row's state.
        if (BrariVioPreference.readString(activity, "user_role", "").equals("SuperUser")) {
            holder.add_EditRL.setVisibility(View.GONE);
        } else {
            holder.add_EditRL.setVisibility(View.VISIBLE);
        }

        holder.nameTV.setText(temValue.getName());
        holder.companyNameTV.setText(temValue.getCompany_name());
        // Listeners are replaced on each bind and capture this row's model, so a tap reports the
        // item bound now, not the one the holder first showed.
        holder.delIMG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mEdit_DelInterface.mEditDelInterface(temValue, "del");
            }
        });
        holder.editIMG.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mEdit_DelInterface.mEditDelInterface(temValue, "edit");
            }
        });
        holder.mainLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, DetailAddressBookActivity.class);
                // putExtra with an object compiles only for Serializable or Parcelable values, so
                // the model travels as one of those under the key "mModel".
                intent.putExtra("mModel", temValue);
                activity.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout mainLL;
        TextView nameTV, companyNameTV, contactsTV, emailIDTV, modifyByTV, modifyDetailTV;
        ImageView delIMG, editIMG;
        RelativeLayout add_EditRL;

        /**
         * Looks up the child views once per holder so that binding does no view searches. Any id
         * missing from item_address_book_list leaves its field null.
         */
        public MyViewHolder(View view) {
            super(view);
            mainLL = view.findViewById(R.id.mainLL);
            nameTV = (TextView) view.findViewById(R.id.nameTV);
            companyNameTV = (TextView) view.findViewById(R.id.companyNameTV);
            contactsTV = (TextView) view.findViewById(R.id.contactsTV);
            emailIDTV = (TextView) view.findViewById(R.id.emailIDTV);
            modifyByTV = (TextView) view.findViewById(R.id.modifyByTV);
            modifyDetailTV = (TextView) view.findViewById(R.id.modifyDetailTV);
            delIMG = (ImageView) view.findViewById(R.id.delIMG);
            editIMG = (ImageView) view.findViewById(R.id.editIMG);
            add_EditRL = (RelativeLayout) view.findViewById(R.id.add_EditRL);
        }
    }
}
