/*
 * Shows the account menu, where each row opens another screen and some rows are hidden according
 * to the user's role. onCreateView inflates the layout, binds the views in setView, attaches the
 * row listeners in setClick, locks phones to portrait, sets up the image loader and hides rows
 * using the stored "user_role" preference. onResume fills in the stored email and profile picture,
 * hides more rows for some roles, and calls checkEnabled, which asks the server whether the access
 * token is still accepted. Logout first asks for confirmation in showAlertReturnDialog, then
 * logoutApi posts to the server and clears the session. The user and company ids come from static
 * fields on MainActivity, and the tokens and current-fragment marker are static fields on
 * Constant.
 */
package brarivio.com.brarivio.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.android.volley.NetworkError;
import com.android.volley.Request;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.firebase.iid.FirebaseInstanceId;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import brarivio.com.brarivio.BrariVioApplication;
import brarivio.com.brarivio.R;
import brarivio.com.brarivio.activities.Aboutus;
import brarivio.com.brarivio.activities.ChangePasswordActivity;
import brarivio.com.brarivio.activities.CompanyMembersActivity;
import brarivio.com.brarivio.activities.ContactUs;
import brarivio.com.brarivio.activities.MainActivity;
import brarivio.com.brarivio.activities.NotificationSettingScreen;
import brarivio.com.brarivio.activities.ProfileActivity;
import brarivio.com.brarivio.activities.SettingScreen;
import brarivio.com.brarivio.activities.SignInActivity;
import brarivio.com.brarivio.activityKotlin.CompanyDetailProfile;
import brarivio.com.brarivio.font.TextViewRegular;
import brarivio.com.brarivio.internal_news.CompanyInternalNewsActivity;
import brarivio.com.brarivio.retrofit.ApiClient;
import brarivio.com.brarivio.retrofit.ApiInterface;
import brarivio.com.brarivio.retrofit.RetroResponse;
import brarivio.com.brarivio.utils.AlertDialogManager;
import brarivio.com.brarivio.utils.Constant;
import brarivio.com.brarivio.utils.BrariVioPreference;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MenuFragment extends Fragment {

    View rootView;
    /**
     * Menu rows bound in setView. setClick attaches their listeners, and the role checks in
     * onCreateView and onResume change their visibility, so setView must run before both.
     */
    LinearLayout companyLL,aboutLL,contactUsLL,logoutLL,parentLL, companyUsersLL, settingLL,changePasswordLL,notificationSettingLL,newsLL;
    DisplayImageOptions options;
    /**
     * Assigned from the library singleton in onCreateView and used in onResume, which the fragment
     * lifecycle always runs after the view is created.
     */
    ImageLoader imageLoader;
    TextViewRegular viewYourProfileTV, userNameTV;
    CircleImageView profilePicIV;
    private static final String TAG= "Fragment";
    View companyView, settingView;
    RelativeLayout tobBarRL,viewProfileRL;
    /**
     * adminRolesVIEW is shown or hidden together with companyUsersLL in every role check.
     */
    View adminRolesVIEW,loginasAdminVIEW,changePasswordView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_menu,container,false);
        setView(rootView);
        setClick();
        // The isTablet boolean resource selects the device class. Phones are forced to portrait,
        // and tablets keep whatever orientation the host activity already had.
        if (!getResources().getBoolean(R.bool.isTablet)) {
            //for phone
            Objects.requireNonNull(getActivity()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        imageLoader = ImageLoader.getInstance();
        // Disk and memory caching let the profile picture be reused when the menu reappears.
        // Because resetViewBeforeLoading is false, the old picture stays visible while a new one
        // loads.
        options = new DisplayImageOptions.Builder().cacheOnDisk(true).cacheInMemory(true).resetViewBeforeLoading(false).build();

        Log.e(TAG,"userID: "+ MainActivity.userID);
        Log.e(TAG,"USERROLE: "+BrariVioPreference.readString(getActivity(), "user_role",""));


        // Roles are compared ignoring case, so "OWNER" matches the Owner branch. A missing role
        // reads as "" and falls through to the final else.
        if(BrariVioPreference.readString(getActivity(), "user_role","")
                .equalsIgnoreCase("internal")){
            companyUsersLL.setVisibility(View.GONE);
            adminRolesVIEW.setVisibility(View.GONE);
        }
        else if(BrariVioPreference.readString(getActivity(), "user_role","")
                .equalsIgnoreCase("Owner")){
            companyUsersLL.setVisibility(View.VISIBLE);
            adminRolesVIEW.setVisibility(View.VISIBLE);
        }
        else if(BrariVioPreference.readString(getActivity(), "user_role","")
                .equalsIgnoreCase("Company")){
            // allow and don't hide
        }
        else {
            // Any role other than internal, Owner or Company, including an empty one, loses the
            // company row and companyView. The users row keeps its layout visibility unless
            // onResume hides it.
            companyLL.setVisibility(View.GONE);
            companyView.setVisibility(View.GONE);
        }

        return rootView;
    }

    private void setView(View view) {
        tobBarRL=(RelativeLayout)view.findViewById(R.id.tobBarRL);
        profilePicIV=(CircleImageView) view.findViewById(R.id.profilePicIV);
        userNameTV=(TextViewRegular) view.findViewById(R.id.userNameTV);
        viewYourProfileTV=(TextViewRegular) view.findViewById(R.id.viewYourProfileTV);
        viewProfileRL=(RelativeLayout)view.findViewById(R.id.viewProfileRL);
        companyLL=(LinearLayout)view.findViewById(R.id.companyLL);
        aboutLL=(LinearLayout)view.findViewById(R.id.aboutLL);
        contactUsLL=(LinearLayout)view.findViewById(R.id.contactUsLL);
        logoutLL=(LinearLayout)view.findViewById(R.id.logoutLL);
        parentLL=(LinearLayout)view.findViewById(R.id.parentLL);
        companyUsersLL = (LinearLayout)view.findViewById(R.id.companyUsersLL);
        adminRolesVIEW = view.findViewById(R.id.adminRolesVIEW);
        loginasAdminVIEW = view.findViewById(R.id.loginasAdminVIEW);

        settingLL = (LinearLayout)view.findViewById(R.id.settingLL);
        newsLL = (LinearLayout)view.findViewById(R.id.newsLL);
        companyView = view.findViewById(R.id.companyView);
        settingView = view.findViewById(R.id.settingView);
        notificationSettingLL = (LinearLayout)view.findViewById(R.id.notificationSettingLL);
        changePasswordLL = (LinearLayout)view.findViewById(R.id.changePasswordLL);
        changePasswordView = view.findViewById(R.id.changePasswordView);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Records in the shared static field that the menu is the fragment now on screen.
        Constant.CurrentFragment = "Menu";
        // The name label is overwritten only when an email is stored; otherwise the layout's text
        // stays.
        if (BrariVioPreference.readString(getActivity(), "email", "").length() > 0) {
            userNameTV.setText(BrariVioPreference.readString(getActivity(), "email", ""));
        }
        String image = BrariVioPreference.readString(getActivity(), "image", "");

        Log.e(TAG,"image: "+image);

        // An empty image preference skips loading, so the picture already in the view stays.
        if(! image.isEmpty()){
            imageLoader.displayImage(BrariVioPreference.readString(getActivity(), "image", ""), profilePicIV, options);
        }

        // These checks run on every resume, after the role handling in onCreateView. "User" and
        // "Staff" lose the users row and adminRolesVIEW. Other roles keep whatever onCreateView
        // set.
        if(BrariVioPreference.readString(getActivity(), "user_role","")
                .equalsIgnoreCase("User")) {
            companyUsersLL.setVisibility(View.GONE);
            adminRolesVIEW.setVisibility(View.GONE);
        }
        if(BrariVioPreference.readString(getActivity(), "user_role","")
                .equalsIgnoreCase("Staff")){
            companyUsersLL.setVisibility(View.GONE);
            adminRolesVIEW.setVisibility(View.GONE);
        }

        // Because this runs in onResume, the token check makes a network call each time the menu
        // comes back into view.
        checkEnabled(); // to check whether user is enabled or not
    }

    private void checkEnabled() {
        // The progress dialog is hidden in both the response and the failure callbacks.
        AlertDialogManager.showProgressDialog(getActivity());
        ApiInterface apiService =
                ApiClient.getClient(getActivity()).create(ApiInterface.class);
        String loggedFrom = BrariVioPreference.readString(getActivity(), "loggedFrom", "");
        // Sends the stored access token and the "loggedFrom" preference. Only a reply whose status
        // is 100 is acted on.
        Call<RetroResponse> call = apiService.AuthWithAccessToken(Constant.AccessToken, loggedFrom);
        call.enqueue(new Callback<RetroResponse>() {
            @Override
            public void onResponse(Call<RetroResponse> call, Response<RetroResponse> response) {
                AlertDialogManager.hideProgressDialog();
                // For example, a body with status 100 shows the expiry dialog with the server's
                // message. Status 200, or a null body such as an HTTP error reply, does nothing
                // beyond hiding the progress dialog.
                if (response.body() != null && response.body().getStatus() == 100) {
                    AlertDialogManager.showExpireDialog(getActivity(), response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<RetroResponse> call, Throwable t) {
                // A failed call only logs the error and hides the progress dialog; the user sees
                // no message.
                t.printStackTrace();
                AlertDialogManager.hideProgressDialog();
            }
        });
    }

    /**
     * Each row opens its screen with the bottom_up enter animation while the menu holds in place.
     */
    private void setClick() {

        companyLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), CompanyDetailProfile.class));
                Objects.requireNonNull(getActivity()).overridePendingTransition(R.anim.bottom_up, R.anim.hold);
            }
        });

        newsLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), CompanyInternalNewsActivity.class));
                Objects.requireNonNull(getActivity()).overridePendingTransition(R.anim.bottom_up, R.anim.hold);
            }
        });

        aboutLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), Aboutus.class));
                Objects.requireNonNull(getActivity()).overridePendingTransition(R.anim.bottom_up, R.anim.hold);
            }
        });
        contactUsLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), ContactUs.class));
                Objects.requireNonNull(getActivity()).overridePendingTransition(R.anim.bottom_up, R.anim.hold);
            }
        });
        logoutLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logout goes through the confirmation dialog; logoutApi is called only from its
                // OK button.
                showAlertReturnDialog(getActivity());
            }
        });

        companyUsersLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), CompanyMembersActivity.class));
                Objects.requireNonNull(getActivity()).overridePendingTransition(R.anim.bottom_up, R.anim.hold);
            }
        });

        changePasswordLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), ChangePasswordActivity.class));
                Objects.requireNonNull(getActivity()).overridePendingTransition(R.anim.bottom_up, R.anim.hold);
            }
        });

        settingLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The settings screen starts only while the fragment is attached to an activity.
                if(getActivity() != null) {
                    startActivity(new Intent(getActivity(), SettingScreen.class));
                    Objects.requireNonNull(getActivity()).overridePendingTransition(R.anim.bottom_up, R.anim.hold);
                }
            }
        });

        viewProfileRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), ProfileActivity.class));
                Objects.requireNonNull(getActivity()).overridePendingTransition(R.anim.bottom_up, R.anim.hold);
            }
        });

        notificationSettingLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(),NotificationSettingScreen.class);
                // Passes the static user id under the "userId" extra and starts the screen through
                // the host activity.
                intent.putExtra("userId",MainActivity.userID);
                Objects.requireNonNull(getActivity()).startActivity(intent);
                getActivity().overridePendingTransition(R.anim.bottom_up, R.anim.hold);
            }
        });

    }


    /**
     * Posts user id, company id and device token as JSON. Any server reply counts as success,
     * whatever its content: all preferences are cleared, CompanyType is reset, the host activity
     * is finished and sign-in is opened. Network and timeout errors only show a toast and leave
     * the user signed in. Other Volley errors close the progress dialog and show a failure toast.
     */
    private void logoutApi() {
        // Hidden again in both the success and the error listener.
        AlertDialogManager.showProgressDialog(getActivity());
        String userId = MainActivity.userID;
        String companyID = MainActivity.companyID;

        final JSONObject requestObject = new JSONObject();

        String device_token = Constant.Token;
        // When Constant.Token is null or empty, the Firebase instance token is used as the device
        // token instead.
        if (device_token == null || device_token.isEmpty()) {
            device_token = FirebaseInstanceId.getInstance().getToken();
        }

        // A JSONException here is only logged, and the request is still sent with whichever fields
        // were already put.
        try {
            requestObject.put("user_id", userId);
            requestObject.put("company_id", companyID);
            requestObject.put("device_token", device_token);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.e(TAG, "logoutApi: " + requestObject);

        StringRequest jsonObjectRequest = new StringRequest(Request.Method.POST, "https://root.app-service.example/Webservices/Logout.php",
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        AlertDialogManager.hideProgressDialog();
                        Log.e(TAG, "******response*****" + response);
                        // Clears the whole preference file, so email, image, user_role, loggedFrom
                        // and every other stored value are removed.
                        SharedPreferences.Editor editor = BrariVioPreference.getPreferences(Objects.requireNonNull(getActivity())).edit();
                        editor.clear();
                        editor.apply();
                        Constant.CompanyType = "";
                        // The host activity is finished, so Back cannot return to the signed-in
                        // menu, and sign-in is then started from this fragment.
                        getActivity().finish();
                        startActivity(new Intent(getActivity(), SignInActivity.class));
                        getActivity().overridePendingTransition(R.anim.bottom_up, 0);
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        AlertDialogManager.hideProgressDialog();
                        // Tracing the branches: a NetworkError shows the slow-connection toast
                        // once, because the else-if below excludes it. A TimeoutError shows the
                        // same toast from the second check. Anything else shows the generic toast
                        // only while the fragment is attached.
                        if (error instanceof NetworkError) {
                            Toast.makeText(getActivity(), getString(R.string.slowNetConnection), Toast.LENGTH_LONG).show();
                        }
                        if (error instanceof TimeoutError) {
                            Toast.makeText(getActivity(), getString(R.string.slowNetConnection), Toast.LENGTH_LONG).show();
                        } else if (!(error instanceof NetworkError) && getActivity() != null) {
                            Toast.makeText(getActivity(), getString(R.string.somethingwentwrong), Toast.LENGTH_LONG).show();
                        }
                    }
                }) {
            @Override
            public byte[] getBody() {
                return requestObject.toString().getBytes();
            }

            @Override
            public Map<String, String> getHeaders() {
                // A fresh map holding only the JSON content type is sent as the request's headers.
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json");
                return headers;
            }

        };
        // Queued on the application-wide Volley queue; Volley delivers both listeners on the main
        // thread.
        BrariVioApplication.getInstance().addToRequestQueue(jsonObjectRequest);
    }

    public void showAlertReturnDialog(Activity activity) {

        // Uses the PauseDialog style with no title. Touches outside the dialog and Back both leave
        // it open, so the user must press one of the two buttons.
        final Dialog alertDialog = new Dialog(activity, R.style.PauseDialog);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.dialog_yes_no);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        // A transparent window background lets only the dialog_yes_no layout's own shape show.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView txtTitleTV = alertDialog.findViewById(R.id.txtTitleTV);
        TextView txtMessageTV = alertDialog.findViewById(R.id.txtMessageTV);
        Button button_OK = alertDialog.findViewById(R.id.okBT);
        Button button_CANCEL = alertDialog.findViewById(R.id.cancelBT);

        button_OK.setText(activity.getString(R.string.yes));
        button_CANCEL.setText(activity.getString(R.string.no));
        txtTitleTV.setText(activity.getString(R.string.app_name));
        txtMessageTV.setText(activity.getString(R.string.are_you_sure_want_to_logout));
        button_CANCEL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        button_OK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed first so that logoutApi's progress dialog appears on its
                // own.
                alertDialog.dismiss();
                logoutApi();
            }
        });

        alertDialog.show();
    }

}
