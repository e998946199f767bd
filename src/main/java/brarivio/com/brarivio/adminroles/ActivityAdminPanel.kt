/*
 * Shows the admin dashboard. On creation it records that the session came from the admin side,
 * loads the stored access token, and then wires each menu row to its screen. The role stored in
 * preferences decides which rows are shown: the admin, cron and mass push rows appear only for
 * "SuperAdmin", and the trash row is hidden for "SuperUser". The logout row first asks for
 * confirmation; the dialog's refresh callback checks the network and then posts the user id and
 * device token. Only a reply status of "1" wipes the stored preferences and returns to sign-in;
 * any other status shows the server's message.
 */
package brarivio.com.brarivio.adminroles

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.android.volley.Request
import com.android.volley.toolbox.JsonObjectRequest
import com.bumptech.glide.Glide

import java.util.HashMap

import brarivio.com.brarivio.CronNotification
import brarivio.com.brarivio.BrariVioApplication
import brarivio.com.brarivio.R
import brarivio.com.brarivio.activities.SettingScreen
import brarivio.com.brarivio.activities.SignInActivity
import brarivio.com.brarivio.activityKotlin.VesselAdminActivity
import brarivio.com.brarivio.adminroles.support_module.AdminSupportActivity
import brarivio.com.brarivio.interfaces.DialogReturnInterface
import brarivio.com.brarivio.internal_news.InternalNewsActivity
import brarivio.com.brarivio.utils.AlertDialogManager
import brarivio.com.brarivio.utils.Constant
import brarivio.com.brarivio.utils.BrariVioPreference
import brarivio.com.brarivio.utils.Utilities

import org.json.JSONException
import org.json.JSONObject

class ActivityAdminPanel : Activity() {

    /**
     * Filled in onClicks from the same USER_ROLE preference and later passed to the news screen.
     * As a lateinit field, reading it before onClicks has run would throw; the only read is inside
     * a click listener, which runs after the assignment.
     */
    lateinit var userType: String

    /**
     * Handed to the logout confirmation dialog. Of its callbacks, refresh is the one that leads to
     * logout, and goBack does nothing.
     */
    val mDialogReturnInterface = object : DialogReturnInterface {
        override fun refresh() {
            // The network is checked before sending, so an offline user gets the no-connection
            // alert rather than a request that is bound to fail.
            if (!Utilities.isNetworkAvailable(this@ActivityAdminPanel)) {
                AlertDialogManager.showAlertDialog(this@ActivityAdminPanel, getString(R.string.app_name),
                    getString(R.string.internetconnection)
                )
            } else
                executeLogOutAPI()
        }

        override fun cancel() {
            TODO("not implemented")
        }

        override fun goBack() {

        }

        override fun delete() {
            TODO("not implemented")
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Phones, where isTablet is false, are locked to portrait; tablets keep free rotation.
        if (!resources.getBoolean(R.bool.isTablet)) {
            val requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            setRequestedOrientation(requestedOrientation)
        }
        setContentView(R.layout.activity_adminpanel)
        // Both the in-memory Constant and the stored preference are set to "admin", so code
        // reading either one sees the same login origin.
        Constant.LoggedFrom = "admin"
        BrariVioPreference.writeString(this@ActivityAdminPanel, "loggedFrom", "admin")
        // If no token is stored, the empty default is copied into Constant.AccessToken.
        Constant.AccessToken = BrariVioPreference.readString(
            this@ActivityAdminPanel,
            "access_token",
            ""
        )

        // Must run after setContentView, because every findViewById in onClicks looks inside this
        // layout.
        onClicks()
    }

    fun onClicks() {
        val homeLL = findViewById<LinearLayout>(R.id.homeLL)
        val addressBookLL = findViewById<LinearLayout>(R.id.addressBookLL)
        val adminLL = findViewById<LinearLayout>(R.id.adminLL)
        val companyLL = findViewById<LinearLayout>(R.id.companyLL)
        val newsLL = findViewById<LinearLayout>(R.id.newsLL)
        val vesselLL = findViewById<LinearLayout>(R.id.vesselLL)
        val logoutLL = findViewById<LinearLayout>(R.id.logoutLL)
        val settingLL = findViewById<LinearLayout>(R.id.settingLL)
        val trashLL = findViewById<LinearLayout>(R.id.trashLL)
        val profileNameTV = findViewById<TextView>(R.id.profileNameTV)
        val profileIV = findViewById<ImageView>(R.id.profileIV)
        val profileLL = findViewById<LinearLayout>(R.id.profileLL)
        val cronLL = findViewById<LinearLayout>(R.id.cronLL)
        val supportLL = findViewById<LinearLayout>(R.id.supportLL)
        val masspushLL = findViewById<LinearLayout>(R.id.masspushLL)
        // The settings row is always hidden, so its listener further down has no visible row to be
        // tapped through.
        settingLL.visibility = View.GONE

        // The null check lets a layout without this row skip the listener instead of throwing.
        if (profileLL != null) {
            profileLL.setOnClickListener {
                startActivity(Intent(this, AdminProfileActivity::class.java))
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
            }
        }


                // The comparisons are exact and case-sensitive. For example, "SuperAdmin" sees
                // every row, while "SuperUser" fails the first test and matches the second, so it
                // loses the admin, cron, mass push and trash rows. An empty or unknown role loses
                // the first three rows but keeps trash.
                var user_role = BrariVioPreference.readString(
            this,
            BrariVioPreference.USER_ROLE, ""
        )
        if (!user_role.equals("SuperAdmin")){
            adminLL.visibility = View.GONE
            cronLL.visibility = View.GONE
            masspushLL.visibility = View.GONE
        }
        if (user_role.equals("SuperUser")){
            trashLL.visibility = View.GONE
        }


        var username = BrariVioPreference.readString(
            this,
            "username", ""
        )
        // An empty username leaves whatever text the layout already gives the view.
        if (!username.equals(""))
            profileNameTV.text = username
var profileImage = BrariVioPreference.readString(
            this,
            "profile_image",""
        )
        // With an image URL, Glide shows the placeholder while loading. With none, it loads the
        // placeholder drawable itself, so the view shows the placeholder in either case.
        if (!profileImage.equals(""))
            Glide.with(this).load(profileImage)
                .placeholder(R.drawable.placeholder)
                .into(profileIV)
        else
            Glide.with(this).load(R.drawable.placeholder)
                .into(profileIV)
        // Read again from USER_ROLE and kept in the field, because the news listener needs it
        // after this method returns.
        userType = BrariVioPreference.readString(
            this@ActivityAdminPanel,
            BrariVioPreference.USER_ROLE,
            ""
        )
        // Tapping logout only opens the confirmation dialog; the request is sent from
        // mDialogReturnInterface.refresh.
        logoutLL?.setOnClickListener {
            AlertDialogManager.showAlertReturnDialog(
                this, getString(R.string.are_you_sure_want_to_logout),
                mDialogReturnInterface
            )
        }


        homeLL?.setOnClickListener {
            val intent = Intent(this, HomeAdmin::class.java)
            startActivity(intent)
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        }
        addressBookLL?.setOnClickListener {
            val intent = Intent(this, AddressBookAndMailingListActivity::class.java)
            startActivity(intent)
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)

        }
        adminLL?.setOnClickListener {
            startActivity(Intent(this, AdminRoles_AdminActivity::class.java))
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        }
        companyLL?.setOnClickListener {
            startActivity(Intent(this, Company_AdminActivity::class.java))
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        }
        newsLL?.setOnClickListener {
            val intent = Intent(this, InternalNewsActivity::class.java)
            // Passes the role so the news screen can act on it.
            intent.putExtra("userType", userType)
            startActivity(intent)
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)

        }
        vesselLL?.setOnClickListener {
            val intent = Intent(this, VesselAdminActivity::class.java)
            startActivity(intent)
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        }
        settingLL.setOnClickListener {
            val intent = Intent(this, SettingScreen::class.java)
            startActivity(intent)
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)

        }
        trashLL?.setOnClickListener {
            val intent = Intent(this, TrashPanelActivity::class.java)
            startActivity(intent)
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
        }

        if(cronLL!=null){
            cronLL.setOnClickListener {
                val intent = Intent(this, CronNotification::class.java)
                startActivity(intent)
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
            }
        }

        if(masspushLL!=null){
            masspushLL.setOnClickListener {
                val intent = Intent(this, GetAllMassPushActivity::class.java)
                startActivity(intent)
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
            }
        }

        if(supportLL!=null){
            supportLL.setOnClickListener {
                val intent = Intent(this, AdminSupportActivity::class.java)
                startActivity(intent)
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
            }
        }
    }
    /**
     * Builds a JSON body with the stored user_id and the current device token. If a put throws,
     * the exception is printed and the request goes out with whichever fields were already added.
     */
    fun executeLogOutAPI() {
        // Building request body
        val jsonMainObj = JSONObject()
        try {
            jsonMainObj.put(
                "user_id",
                BrariVioPreference.readString(
                    this@ActivityAdminPanel, "user_id", ""
                )
            )
            jsonMainObj.put("device_token", Constant.Token)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // Volley request for logout
        val jsonObjectRequest = object : JsonObjectRequest(
            Request.Method.POST, "https://root.shipping-portal.example/Webservices/AdminLogout.php",
            jsonMainObj, { response ->

                AlertDialogManager.hideProgressDialog()
                // The status is read as a string, so only the exact text "1" counts as success;
                // any other value falls to the message alert.
                val status = response.getString("status")
                if (status == "1") {
                    // Clearing preference data
                    val editor =
                        BrariVioPreference.getPreferences(this@ActivityAdminPanel)!!.edit()
                    // Clears every entry in the preferences returned by getPreferences. apply
                    // writes to disk in the background, and the in-memory values are already empty
                    // when sign-in starts.
                    editor.clear()
                    editor.apply()
                    // go to sign in activity
                    val intent =
                        Intent(this@ActivityAdminPanel, SignInActivity::class.java)
                    startActivity(intent)
                    // finish removes the panel from the back stack, so Back from sign-in does not
                    // return to an admin screen after logout.
                    finish()
                    // Called after startActivity and finish so that the sign-in screen slides up
                    // from the bottom.
                    overridePendingTransition(R.anim.bottom_up, 0)
                } else {
                    AlertDialogManager.showAlertDialog(
                        this@ActivityAdminPanel,
                        response.getString("message")
                    )
                }
            }, {
                // On a network or server error the progress dialog is hidden and the user is
                // told that logout failed. The stored login data stays as it was.
                AlertDialogManager.hideProgressDialog()
                // Any error response counts as a failure. The preferences stay untouched, so the
                // user remains logged in and can try again.
                AlertDialogManager.showAlertDialog(
                    this@ActivityAdminPanel, getString(R.string.app_name),
                    "Logout failed. Please try again."
                )
            }) {
            /** No extra request headers */
            override fun getHeaders(): Map<String, String> {
                val headers = HashMap<String, String>()
                return headers
            }
        }

        // Adding request to request queue
        BrariVioApplication.getInstance().addToRequestQueue(jsonObjectRequest)
    }

}
