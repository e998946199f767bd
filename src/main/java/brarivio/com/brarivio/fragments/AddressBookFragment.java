/*
 * Shows a company's address book contacts in a list, reloads them from the web service on each
 * resume, and deletes one after the user confirms. Control runs from onResume through
 * getAllDataAPI and parseData to setAdapter. Row taps return through mEdit_DelInterface, which
 * opens the edit screen or stores the contact id and shows a confirmation dialog. That dialog
 * calls delete on this fragment, and a successful delete reloads the whole list. The company id,
 * access token and add button come from static members of MailingListActivity.
 */
package brarivio.com.brarivio.fragments;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.Objects;

import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.activities.MainActivity;
import brarivio.com.brarivio.activities.addressbookmodule.AddAddressActivity;
import brarivio.com.brarivio.activities.addressbookmodule.EditAddresBookActivity;
import brarivio.com.brarivio.activities.mailing_list_module.MailingListActivity;
import brarivio.com.brarivio.adapters.address_book_module.AddressBookListAdapter;
import brarivio.com.brarivio.beans.addressbook_module.Address_Book_ListModel;
import brarivio.com.brarivio.interfaces.DialogReturnInterface;
import brarivio.com.brarivio.interfaces.address_bookmodule.EditAndDel_AddressBookInterface;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.BrariVioPreference;
import brarivio.com.brarivio.utils.Utilities;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements DialogReturnInterface so the delete confirmation dialog can call delete on this
 * fragment.
 */
public class AddressBookFragment extends Fragment implements DialogReturnInterface {
	private static final String TAG = "Fragment";

	View rootView;
	RecyclerView dataRV;

	/**
	 * The same list instance is handed to AddressBookListAdapter, so changes here show once the
	 * adapter is notified. parseData only appends, so the list must be cleared before each reload.
	 */
	ArrayList<Address_Book_ListModel> modelArrayList = new ArrayList<>();
	AddressBookListAdapter mAdapter;
	/**
	 * Set to this in onCreateView so the anonymous row callback can pass the fragment itself to
	 * the delete dialog.
	 */
	DialogReturnInterface mDialogReturnCallBack;
	/**
	 * Id of the row last tapped; written before the delete dialog opens and read by
	 * executeDELETEAPI after the user confirms.
	 */
	String strContactID = "";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Phones are locked to portrait while tablets keep free rotation; requireNonNull throws if
		// the fragment is not attached.
		if (!getResources().getBoolean(R.bool.isTablet))
			Objects.requireNonNull(getActivity()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		rootView = inflater.inflate(R.layout.fragment_address_book, container, false);

		setView(rootView);
		// MailingListActivity.addLL must already be assigned by the host activity, or setting the
		// listener throws a NullPointerException.
		setClick();

		mDialogReturnCallBack = this;

		Log.e(TAG, "userID: " + MainActivity.userID);
		Log.e(TAG, "USERROLE: " + BrariVioPreference.readString(getActivity(), "user_role", ""));
		BrariVioPreference.readString(getActivity(), "user_role", "").equalsIgnoreCase("Company");

		return rootView;
	}

	private void setClick() {
		MailingListActivity.addLL.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getActivity(), AddAddressActivity.class);
				startActivity(intent);
				getActivity().overridePendingTransition(R.anim.bottom_up, R.anim.hold);
			}
		});
	}

	private void setView(View view) {
		dataRV = view.findViewById(R.id.dataRV);
	}
	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, including the return from the add and edit screens, so their
		// changes appear. Without a network connection the current rows stay and only an alert is
		// shown.
		if (!Utilities.isNetworkAvailable(Objects.requireNonNull(getActivity()))) {
			AlertDialogManager.showAlertDialog(getActivity(), getString(R.string.app_name), getString(R.string.internetconnection));
		} else {
			// Emptying the list and notifying before the request clears the old rows at once.
			// Without this, a second resume would show each contact twice, since parseData
			// appends.
			modelArrayList.clear();
			if (mAdapter != null) {
				mAdapter.notifyDataSetChanged();
			}
			getAllDataAPI();
		}
	}

	/**
	 * Adapter row callback. Type "del" asks for confirmation, and any other type opens the edit
	 * screen with the tapped model as the MODEL extra.
	 */
	EditAndDel_AddressBookInterface mEdit_DelInterface = new EditAndDel_AddressBookInterface() {
		@Override
		public void mEditDelInterface(Address_Book_ListModel modelDetails, String type) {
			strContactID = modelDetails.getId();
			if (type.equals("del")) {
				AlertDialogManager.showDeleteDialog(getActivity(), getString(R.string.areYouSureYouWantToDeleteThisItem), mDialogReturnCallBack);
			} else {
				Intent intent = new Intent(getActivity(), EditAddresBookActivity.class);
				intent.putExtra("MODEL", modelDetails);
				startActivity(intent);
				getActivity().overridePendingTransition(R.anim.bottom_up, R.anim.hold);
			}
		}
	};


	/**
	 * Posts the company id and access token as a JSON body. The progress dialog shown here is
	 * hidden by both the success and the error listener.
	 */
	private void getAllDataAPI() {
		AlertDialogManager.showProgressDialog(getActivity());
		final JSONObject jsonRequest = new JSONObject();
		try {
			jsonRequest.put("company_id", MailingListActivity.strCompanyID);
			jsonRequest.put("access_token", MailingListActivity.strAccessToken);
		} catch (Exception e) {
			e.printStackTrace();
		}

		String strUrl = "https://root.shipping.example/Webservices/AddressBookAndMailingList/AddressBookListing.php";

		Log.e(TAG, "strUrl: " + strUrl);

		StringRequest jsonObjReq = new StringRequest(Request.Method.POST, strUrl, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				AlertDialogManager.hideProgressDialog();
				Log.e(TAG, "onResponseMAINDATA: " + response);
				try {
					JSONObject jsonResponse = new JSONObject(response);
					// Status 1 carries contact_list, 100 carries a server message to show, and any
					// other value is reported as no records. An exception here, such as a reply
					// that is not JSON, is only printed and the list stays empty.
					int status = jsonResponse.getInt("status");

					if (status == 1) {
						parseData(jsonResponse);
					} else if (status == 100) {
						AlertDialogManager.showAlertDialog(getActivity(), jsonResponse.getString("message"));
					} else {
						AlertDialogManager.showAlertDialog(getActivity(), getString(R.string.norecordfound));
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				AlertDialogManager.hideProgressDialog();
				error.printStackTrace();
				AlertDialogManager.showAlertDialog(getActivity(), getString(R.string.somethingwentwrong));
			}
		}) {
			// StringRequest sends no body by default, so the JSON text is returned here as bytes
			// in the platform default charset.
			@Override
			public byte[] getBody() throws AuthFailureError {
				return jsonRequest.toString().getBytes();
			}
		};
		BrariVioApplication.getInstance().addToRequestQueue(jsonObjReq);
	}

	private void parseData(JSONObject jsonResponse) {
		try {
			// getString throws JSONException if a key is missing, which ends the loop. Rows added
			// before that stay in the list, but setAdapter is not reached. Empty strings are
			// skipped, so that model field keeps its default.
			JSONArray jsonArray = jsonResponse.getJSONArray("contact_list");
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObject = jsonArray.getJSONObject(i);
				Address_Book_ListModel model = new Address_Book_ListModel();
				if (!jsonObject.getString("id").equals("")) {
					model.setId(jsonObject.getString("id"));
				}
				if (!jsonObject.getString("company_id").equals("")) {
					model.setCompany_id(jsonObject.getString("company_id"));
				}
				if (!jsonObject.getString("name").equals("")) {
					model.setName(jsonObject.getString("name"));
				}
				if (!jsonObject.getString("company_name").equals("")) {
					model.setCompany_name(jsonObject.getString("company_name"));
				}
				if (!jsonObject.getString("email1").equals("")) {
					model.setEmail1(jsonObject.getString("email1"));
				}
				if (!jsonObject.getString("email2").equals("")) {
					model.setEmail2(jsonObject.getString("email2"));
				}

				if (!jsonObject.getString("email3").equals("")) {
					model.setEmail3(jsonObject.getString("email3"));
				}
				if (!jsonObject.getString("phone1").equals("")) {
					model.setPhone1(jsonObject.getString("phone1"));
				}
				if (!jsonObject.getString("phone2").equals("")) {
					model.setPhone2(jsonObject.getString("phone2"));
				}
				if (!jsonObject.getString("phone3").equals("")) {
					model.setPhone3(jsonObject.getString("phone3"));
				}
				if (!jsonObject.getString("modified_on").equals("")) {
					model.setModified_on(jsonObject.getString("modified_on"));
				}
				if (!jsonObject.getString("added_by").equals("")) {
					model.setAdded_by(jsonObject.getString("added_by"));
				}
				if (!jsonObject.getString("in_trash").equals("")) {
					model.setIn_trash(jsonObject.getString("in_trash"));
				}

				modelArrayList.add(model);
			}
			// Each successful load builds a new layout manager and adapter rather than reusing
			// mAdapter.
			setAdapter();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private void setAdapter() {
		dataRV.setLayoutManager(new LinearLayoutManager(getActivity()));
		mAdapter = new AddressBookListAdapter(getActivity(), modelArrayList, mEdit_DelInterface);
		dataRV.setAdapter(mAdapter);
	}

	@Override
	public void delete() {
		if (!Utilities.isNetworkAvailable(Objects.requireNonNull(getActivity()))) {
			AlertDialogManager.showAlertDialog(getActivity(), getString(R.string.app_name), getString(R.string.internetconnection));
		} else {
			executeDELETEAPI();
		}
	}

	@Override
	public void goBack() {
	}

	@Override
	public void cancel() {

	}

	@Override
	public void refresh() {

	}

	/**
	 * Sends the access token and strContactID. On status 1 it clears the list and fetches it again
	 * rather than removing the one row locally.
	 */
	private void executeDELETEAPI() {
		AlertDialogManager.showProgressDialog(getActivity());
		final JSONObject jsonRequest = new JSONObject();
		try {
			jsonRequest.put("access_token", MailingListActivity.strAccessToken);
			jsonRequest.put("contact_id", strContactID);
		} catch (Exception e) {
			e.printStackTrace();
		}

		String strUrl = "https://root.shipping.example/Webservices/AddressBookAndMailingList/DeleteAddress.php";

		Log.e(TAG, "strUrl: " + strUrl);

		StringRequest jsonObjReq = new StringRequest(Request.Method.POST, strUrl, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				AlertDialogManager.hideProgressDialog();
				Log.e(TAG, "onResponseMAINDATA: " + response);
				try {
					JSONObject jsonResponse = new JSONObject(response);
					int status = jsonResponse.getInt("status");

					if (status == 1) {
						// Network is checked again before the reload because getAllDataAPI runs
						// without its own check.
						if (!Utilities.isNetworkAvailable(Objects.requireNonNull(getActivity()))) {
							AlertDialogManager.showAlertDialog(getActivity(), getString(R.string.app_name), getString(R.string.internetconnection));
						} else {
							modelArrayList.clear();
							// mAdapter is non-null here because the delete started from a row of
							// the adapter's list.
							mAdapter.notifyDataSetChanged();
							getAllDataAPI();
						}
					} else if (status == 100) {
						AlertDialogManager.showAlertDialog(getActivity(), jsonResponse.getString("message"));
					} else {
						AlertDialogManager.showAlertDialog(getActivity(), getString(R.string.norecordfound));
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				AlertDialogManager.hideProgressDialog();
				error.printStackTrace();
				AlertDialogManager.showAlertDialog(getActivity(), getString(R.string.somethingwentwrong));
			}
		}) {
			@Override
			public byte[] getBody() throws AuthFailureError {
				return jsonRequest.toString().getBytes();
			}
		};
		BrariVioApplication.getInstance().addToRequestQueue(jsonObjReq);
	}
}
