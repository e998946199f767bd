/*
 * Shows administrators a list of vessels loaded from a web service, as a two-column grid on
 * tablets and a single list on phones. Every onResume reloads the full list with a GET. A Done
 * action in the search field posts the typed text and shows only the matching vessels. Both
 * loaders clear the shared vessels list when the request is sent, fill it in the response
 * listener, and rebuild the adapter only after every row has parsed. The clear icon empties the
 * field and reloads the full list. The add button opens AddVesselAdmin unless the stored role is
 * "SuperUser".
 */
package brarivio.com.brarivio.activityKotlin

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.volley.toolbox.StringRequest

import brarivio.com.brarivio.BrariVioApplication
import brarivio.com.brarivio.R
import brarivio.com.brarivio.adapter_kotlin.VesselAdminAdapter
import brarivio.com.brarivio.adminroles.AddVesselAdmin
import brarivio.com.brarivio.kotlin.VesselAdminModel
import brarivio.com.brarivio.utils.AlertDialogManager
import brarivio.com.brarivio.utils.Constant
import brarivio.com.brarivio.utils.BrariVioPreference

import org.json.JSONObject

/**
 * The activity owns the single vessels list that both loaders write and every new adapter reads,
 * so a load always replaces what is on screen rather than adding to it.
 */
class VesselAdminActivity : Activity() {

    /**
     * Tag for the request URL and raw response logs that both loaders write at error level.
     */
    val TAG = VesselAdminActivity::class.java.getSimpleName()

    lateinit var typeface: Typeface

    lateinit var recyclerView: RecyclerView
    lateinit var backRL: RelativeLayout
    lateinit var addLL: RelativeLayout
    lateinit var searchET: EditText
    lateinit var closeIV: ImageView
    /**
     * Found by the same id as searchET, so both fields refer to one view.
     */
    lateinit var editText: EditText

    /**
     * Set at the end of onCreate. The first load starts in onResume, which comes after onCreate,
     * so setAdapter already sees the right value.
     */
    private var isTab = false

    /**
     * Keeps the watcher added by the latest onResume so that the next resume can remove it first.
     * Without this, each resume would stack another watcher on the field.
     */
    private var searchWatcher: TextWatcher? = null

    /**
     * Shared by both loaders and passed to the adapter by reference. It is cleared when a request
     * is sent, not when its response arrives.
     */
    val vessels = ArrayList<VesselAdminModel>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The resource boolean is resolved per device configuration. Phones are locked to
        // portrait; tablets keep the system's orientation handling.
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        }
        // Must come before setView, because findViewById only finds views once this layout is
        // inflated.
        setContentView(R.layout.vessel_admin)

        typeface = Typeface.createFromAsset(getApplicationContext().getAssets(), "gabriola.ttf");

        setView()


        // Starts hidden because the field starts empty. From then on, the watcher added in
        // onResume shows or hides it.
        closeIV.setVisibility(View.INVISIBLE)



        if (getResources().getBoolean(R.bool.isTablet)) {
            isTab = true
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs after onCreate and on every return to this screen, including from AddVesselAdmin.
        // It replaces any search results with the full list, even if the search text is still in
        // the field.
        getVesselAdmin()

        // Only the flag's reset happens here. Its value changes nothing else in this method.
        if (Constant.isRefreshAdminHome.equals("true")) {
            Constant.isRefreshAdminHome = ""
        }

        // Detaches the previous resume's watcher before a new one is added, so at most one watcher
        // from this code is attached.
        searchWatcher?.let { searchET.removeTextChangedListener(it) }
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // count is the number of characters inserted by this change, not the field's
                // length, so the field's current text is checked instead.
                if (s.isNullOrEmpty()) {
                    closeIV.setVisibility(View.INVISIBLE)
                } else {
                    closeIV.setVisibility(View.VISIBLE)
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        }
        searchWatcher = watcher
        searchET.addTextChangedListener(watcher)

        // Setting empty text fires the watcher, which hides this icon. The full list is then
        // requested again.
        closeIV.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                searchET.setText("")
                getVesselAdmin()
            }
        })

        // Replaces the listener set in setView, because a TextView holds one editor-action
        // listener. Returning false leaves the action unconsumed, so the TextView's default
        // handling for Done still runs.
        searchET.setOnEditorActionListener(object: TextView.OnEditorActionListener {
            override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_DONE) {

                    // An empty field sends nothing. Text made only of spaces passes this check and
                    // is posted as typed.
                    if (searchET.getText().length > 0) {
                        getSearchVesselAdmin()
                    }
                }
                return false
            }
        })

    }

    /**
     * Tablets get a two-column grid and phones a single vertical list. A new adapter over vessels is
     * built on every successful load.
     */
    private fun setAdapter() {
        // set the adapter object to the Recyclerview
        if (isTab) {
            // Two spans with vertical scrolling give two cards per row on tablets.
            recyclerView.setLayoutManager(GridLayoutManager(this, 2, LinearLayoutManager.VERTICAL, false))

            val adapter = VesselAdminAdapter(vessels, this)
            recyclerView.setAdapter(adapter)

        } else {
            recyclerView.setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false))

            val adapter = VesselAdminAdapter(vessels, this)
            recyclerView.setAdapter(adapter)
        }

    }


    /**
     * Called once from onCreate to bind the views and their click handlers. Listeners set in
     * onResume are re-created on every resume instead.
     */
    private fun setView() {
        recyclerView = findViewById<RecyclerView>(R.id.recylerRV)
        backRL = findViewById<RelativeLayout>(R.id.backRL)
        addLL = findViewById<RelativeLayout>(R.id.addLL)
        searchET = findViewById<EditText>(R.id.searchET)
        closeIV = findViewById<ImageView>(R.id.closeIV)
        editText = findViewById<EditText>(R.id.searchET)

        // Shows a toast on Done. The listener set in onResume, which always follows onCreate,
        // replaces it, so search is handled there.
        searchET.setOnEditorActionListener(object: TextView.OnEditorActionListener {
            override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                var handled = false
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    handled = true
                    Toast.makeText(this@VesselAdminActivity, "under progress", Toast.LENGTH_SHORT).show()
                }
                return handled
            }
        })

        backRL.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onBackPressed()
            }
        })

        // The role is read from preferences with an empty default. Only an exact, case-sensitive
        // "SuperUser" is refused with a dialog. Any other value, including none, opens the add
        // screen.
        addLL.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val userRole = BrariVioPreference.readString(this@VesselAdminActivity, "user_role", "")

                if (userRole.equals("SuperUser")) {
                    AlertDialogManager.showAlertDialog(this@VesselAdminActivity, "Not authorized to access")
                } else {
                    val intent = Intent(this@VesselAdminActivity, AddVesselAdmin::class.java)
                    // Started with startActivity, not for a result, so returning from here reaches
                    // onResume rather than onActivityResult.
                    startActivity(intent)
                    // Slides the new screen in from the right. onBackPressed plays the reverse
                    // slide.
                    overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                }

            }
        })
    }

    /**
     * Posts the search text and fills vessels with the matching ones. Shares the full-list
     * parsing below, except that masterSignature, vesselStamp and the tonnage, draught, cargo and
     * call_sign fields are not read here.
     */
    fun getSearchVesselAdmin() {
        // Both the response and the error listener hide this dialog, so it closes whether the
        // request succeeds or fails.
        AlertDialogManager.showProgressDialog(this)
        val url = "https://root.shipdesk.example/Webservices/SearchVesselDetails.php"

        Log.e(TAG, "executeAPI: " + url)

        // While the request is in flight the list is already empty. If it fails, it stays empty.
        if(vessels.size > 0) {
            vessels.clear()
        }

        // The request body is the single key search_data, holding the field's text exactly as
        // typed.
        val jsonobject = JSONObject()
        try {
            jsonobject.put("search_data", searchET.text.toString())

        } catch (e: Exception) {
            e.printStackTrace()

        }

        // Volley delivers both listeners on the main thread, so vessels and the views are changed on
        // the UI thread.
        val stringRequest = object : StringRequest(com.android.volley.Request.Method.POST, url,
                com.android.volley.Response.Listener { response ->

                    AlertDialogManager.hideProgressDialog()

                    Log.e(TAG, "response.. " + " " + response)

                    try {

                        // The reply must carry a numeric status and a message. If either is
                        // missing, the code throws into the catch, and nothing is shown or
                        // alerted.
                        val jObject = JSONObject(response)

                        val success = jObject.getInt("status")
                        val msg = jObject.getString("message")
                        // Only status 1 is success. For example, {"status":0,"message":"..."}
                        // shows that message in an alert and leaves the list empty.
                        if (success == 1) {

                            val dataArray = jObject.getJSONArray("data")
                            // Each entry in data becomes one model, added in the server's order.
                            for (i in 0 until dataArray.length()) {
                                val jsonObject = dataArray.getJSONObject(i)

                                val vesselAdminModel = VesselAdminModel()
                                // getString throws when a key is missing. The catch below then
                                // skips setAdapter, and rows parsed before the bad entry remain in
                                // vessels without being shown.
                                vesselAdminModel.vesselId = (jsonObject.getString("vessel_id"))
                                vesselAdminModel.userId = (jsonObject.getString("user_id"))
                                vesselAdminModel.companyId = (jsonObject.getString("company_id"))
                                vesselAdminModel.vesselType = (jsonObject.getString("vessel_type"))
                                vesselAdminModel.vesselName = (jsonObject.getString("vessel_name"))
                                vesselAdminModel.imoNumber = (jsonObject.getString("imo_number"))
                                vesselAdminModel.ownerName = (jsonObject.getString("owner_name"))
                                vesselAdminModel.ownerEmail = (jsonObject.getString("owner_email"))
                                vesselAdminModel.managerName = (jsonObject.getString("manager_name"))
                                vesselAdminModel.managerEmail = (jsonObject.getString("manager_email"))
                                vesselAdminModel.ownerContactNumber = (jsonObject.getString("owner_contact_number"))
                                vesselAdminModel.managerContactNumber = (jsonObject.getString("manager_contact_number"))
                                vesselAdminModel.ownerAddress = (jsonObject.getString("owner_address"))
                                vesselAdminModel.managerAddress = (jsonObject.getString("manager_address"))
                                vesselAdminModel.flag = (jsonObject.getString("flag"))
                                vesselAdminModel.agency = (jsonObject.getString("agency"))
                                vesselAdminModel.agencyAddress = (jsonObject.getString("agency_address"))
                                vesselAdminModel.agencyEmail = (jsonObject.getString("agency_email"))
                                vesselAdminModel.agencyContactNumber = (jsonObject.getString("agency_contact_number"))
                                vesselAdminModel.classNo = (jsonObject.getString("class_no"))
                                vesselAdminModel.grain = (jsonObject.getString("grain"))
                                vesselAdminModel.bale = (jsonObject.getString("bale"))
                                vesselAdminModel.dwt = (jsonObject.getString("dwt"))
                                vesselAdminModel.loa = (jsonObject.getString("loa"))
                                vesselAdminModel.currency = (jsonObject.getString("currency"))
                                vesselAdminModel.yearBuilt = (jsonObject.getString("year_built"))
                                vesselAdminModel.vesselBreadth = (jsonObject.getString("vessel_breadth"))
                                vesselAdminModel.vesselLocation = (jsonObject.getString("vessel_location"))
                                vesselAdminModel.placeBuilt = (jsonObject.getString("place_built"))
                                vesselAdminModel.vesselDepth = (jsonObject.getString("vessel_depth"))
                                vesselAdminModel.vesselDate = (jsonObject.getString("vessel_date"))
                                vesselAdminModel.time = (jsonObject.getString("time"))
                                vesselAdminModel.status = (jsonObject.getString("status"))
                                vesselAdminModel.fullDescription = (jsonObject.getString("full_description"))
                                vesselAdminModel.image1 = (jsonObject.getString("image1"))
                                vesselAdminModel.image2 = (jsonObject.getString("image2"))
                                vesselAdminModel.image3 = (jsonObject.getString("image3"))
                                vesselAdminModel.image4 = (jsonObject.getString("image4"))
                                vesselAdminModel.image5 = (jsonObject.getString("image5"))
                                vesselAdminModel.document1 = (jsonObject.getString("document1"))
                                vesselAdminModel.document2 = (jsonObject.getString("document2"))
                                vesselAdminModel.document3 = (jsonObject.getString("document3"))
                                vesselAdminModel.document4 = (jsonObject.getString("document4"))
                                vesselAdminModel.document5 = (jsonObject.getString("document5"))
                                vesselAdminModel.assigned = (jsonObject.getString("assigned"))

                                vessels.add(vesselAdminModel)

                            }
                            // The adapter is built once, after the loop, so the list appears only
                            // when every entry has parsed.
                            setAdapter()

                        } else {
                            AlertDialogManager.showAlertDialog(this@VesselAdminActivity, msg)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }, com.android.volley.Response.ErrorListener { error ->
            error.printStackTrace()

            // A network or HTTP failure only closes the progress dialog and logs the error. No
            // message is shown to the user.
            AlertDialogManager.hideProgressDialog()

        }) {
            // Overrides the body so the JSON text is sent instead of form parameters. Kotlin's
            // toByteArray encodes it as UTF-8, while the content type stays Volley's default for
            // StringRequest.
            override fun getBody(): ByteArray {
                return jsonobject.toString().toByteArray()
            }
        }
        // The request goes on the application-wide queue, and its listeners run later on the main
        // thread.
        BrariVioApplication.getInstance().addToRequestQueue(stringRequest)
    }

    /**
     * Requests every vessel with no filter, clears vessels, and on status 1 parses each entry into
     * a model and rebuilds the adapter. It reads every field that the search reads plus ten more.
     */
    fun getVesselAdmin() {
        AlertDialogManager.showProgressDialog(this)
        val url = "https://root.shipdesk.example/Webservices/AllVessels.php?"

        Log.e(TAG, "executeAPI: " + url)

        if(vessels.size > 0) {
            vessels.clear()
        }

        // A plain GET with no body or parameters, so the server returns the unfiltered list.
        val stringRequest = StringRequest(com.android.volley.Request.Method.GET, url,
                com.android.volley.Response.Listener { response ->

                    AlertDialogManager.hideProgressDialog()

                    Log.e(TAG, "response.. " + " " + response)

                    try {

                        val jObject = JSONObject(response)

                        val success = jObject.getInt("status")
                        val msg = jObject.getString("message")
                        // The same rule as the search: 1 fills the list, and any other status
                        // shows the server's message.
                        if (success == 1) {

                            val dataArray = jObject.getJSONArray("data")
                            for (i in 0 until dataArray.length()) {
                                val jsonObject = dataArray.getJSONObject(i)

                                val vesselAdminModel = VesselAdminModel()
                                vesselAdminModel.vesselId = (jsonObject.getString("vessel_id"))
                                vesselAdminModel.userId = (jsonObject.getString("user_id"))
                                vesselAdminModel.companyId = (jsonObject.getString("company_id"))
                                vesselAdminModel.vesselType = (jsonObject.getString("vessel_type"))
                                vesselAdminModel.vesselName = (jsonObject.getString("vessel_name"))
                                vesselAdminModel.imoNumber = (jsonObject.getString("imo_number"))
                                vesselAdminModel.ownerName = (jsonObject.getString("owner_name"))
                                vesselAdminModel.ownerEmail = (jsonObject.getString("owner_email"))
                                vesselAdminModel.managerName = (jsonObject.getString("manager_name"))
                                vesselAdminModel.managerEmail = (jsonObject.getString("manager_email"))
                                vesselAdminModel.ownerContactNumber = (jsonObject.getString("owner_contact_number"))
                                vesselAdminModel.managerContactNumber = (jsonObject.getString("manager_contact_number"))
                                vesselAdminModel.ownerAddress = (jsonObject.getString("owner_address"))
                                vesselAdminModel.managerAddress = (jsonObject.getString("manager_address"))
                                vesselAdminModel.flag = (jsonObject.getString("flag"))
                                vesselAdminModel.agency = (jsonObject.getString("agency"))
                                vesselAdminModel.agencyAddress = (jsonObject.getString("agency_address"))
                                vesselAdminModel.agencyEmail = (jsonObject.getString("agency_email"))
                                vesselAdminModel.agencyContactNumber = (jsonObject.getString("agency_contact_number"))
                                vesselAdminModel.classNo = (jsonObject.getString("class_no"))
                                vesselAdminModel.grain = (jsonObject.getString("grain"))
                                vesselAdminModel.bale = (jsonObject.getString("bale"))
                                vesselAdminModel.dwt = (jsonObject.getString("dwt"))
                                // The signature and stamp are read only by this full load, so
                                // models from a search leave them unset.
                                vesselAdminModel.masterSignature = (jsonObject.getString("master_signature"))
                                vesselAdminModel.vesselStamp = (jsonObject.getString("vessel_stamp"))
                                vesselAdminModel.loa = (jsonObject.getString("loa"))
                                vesselAdminModel.currency = (jsonObject.getString("currency"))
                                vesselAdminModel.yearBuilt = (jsonObject.getString("year_built"))
                                vesselAdminModel.vesselBreadth = (jsonObject.getString("vessel_breadth"))
                                vesselAdminModel.vesselLocation = (jsonObject.getString("vessel_location"))
                                vesselAdminModel.placeBuilt = (jsonObject.getString("place_built"))
                                vesselAdminModel.vesselDepth = (jsonObject.getString("vessel_depth"))
                                vesselAdminModel.vesselDate = (jsonObject.getString("vessel_date"))
                                vesselAdminModel.time = (jsonObject.getString("time"))
                                vesselAdminModel.status = (jsonObject.getString("status"))
                                vesselAdminModel.fullDescription = (jsonObject.getString("full_description"))
                                vesselAdminModel.image1 = (jsonObject.getString("image1"))
                                vesselAdminModel.image2 = (jsonObject.getString("image2"))
                                vesselAdminModel.image3 = (jsonObject.getString("image3"))
                                vesselAdminModel.image4 = (jsonObject.getString("image4"))
                                vesselAdminModel.image5 = (jsonObject.getString("image5"))
                                vesselAdminModel.document1 = (jsonObject.getString("document1"))
                                vesselAdminModel.document2 = (jsonObject.getString("document2"))
                                vesselAdminModel.document3 = (jsonObject.getString("document3"))
                                vesselAdminModel.document4 = (jsonObject.getString("document4"))
                                vesselAdminModel.document5 = (jsonObject.getString("document5"))
                                vesselAdminModel.assigned = (jsonObject.getString("assigned"))

                                // These eight keys are required here as well. One missing key in
                                // any entry stops the whole list from being shown, as with the
                                // search parsing.
                                vesselAdminModel.grossTonnage = (jsonObject.getString("gross_tonnage"))
                                vesselAdminModel.netTonnage = (jsonObject.getString("net_tonnage"))
                                vesselAdminModel.draught = (jsonObject.getString("draught"))
                                vesselAdminModel.liquid = (jsonObject.getString("liquid"))
                                vesselAdminModel.passengers = (jsonObject.getString("passengers"))
                                vesselAdminModel.gas = (jsonObject.getString("gas"))
                                vesselAdminModel.teu = (jsonObject.getString("teu"))
                                vesselAdminModel.call_sign = (jsonObject.getString("call_sign"))

                                vessels.add(vesselAdminModel)

                            }
                            // Rebuilds the adapter over the freshly filled list. The layout
                            // manager is chosen again from isTab on every load.
                            setAdapter()

                        } else {
                            AlertDialogManager.showAlertDialog(this@VesselAdminActivity, msg)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }, com.android.volley.Response.ErrorListener { error ->
            error.printStackTrace()

            // As with the search, the list stays cleared after a failure, and only the dialog
            // closes.
            AlertDialogManager.hideProgressDialog()

        })
        BrariVioApplication.getInstance().addToRequestQueue(stringRequest)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        System.out.println(resultCode)

        // Only result code 100 triggers a reload, whatever the request code. Because onResume
        // follows and also reloads, such a result leads to two full loads in a row.
        if (resultCode == 100) {
            getVesselAdmin()
        }
    }

    override fun onBackPressed() {
        // Finishes the screen and plays the slide opposite to the one used when opening the add
        // screen.
        this.finish()
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)

    }

}
