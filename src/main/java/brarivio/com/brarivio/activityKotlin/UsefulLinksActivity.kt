/*
 * Shows a two-column grid of links fetched from a web service for the user and company passed in
 * the launching intent, and opens ManageLinksActivity on request. onCreate binds the views and
 * creates two empty lists, and onResume triggers getLinksApi on every return to the foreground.
 * getLinksApi enqueues a Retrofit call whose callback fills both lists with the same items and
 * installs a fresh adapter over usefulLinks. manageLinks is the list that linkLL hands on as a
 * serializable extra.
 */
package brarivio.com.brarivio.activityKotlin

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.Log
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.io.Serializable
import brarivio.com.brarivio.R
import brarivio.com.brarivio.activities.ManageLinksActivity
import brarivio.com.brarivio.adapter_kotlin.UsefulLinksAdapter
import brarivio.com.brarivio.beans.VesselModel
import brarivio.com.brarivio.beans.usefulLinks.Datum
import brarivio.com.brarivio.beans.usefulLinks.UsefulLinks
import brarivio.com.brarivio.retrofit.ApiClient
import brarivio.com.brarivio.retrofit.ApiInterface
import brarivio.com.brarivio.utils.AlertDialogManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UsefulLinksActivity : Activity(){

    /**
     * Kept so the listener and callback bodies can pass the activity as a Context, since `this`
     * inside them refers to the anonymous object.
     */
    var mActivity : UsefulLinksActivity = this
    lateinit var backLL:LinearLayout
    var userID = ""
    var companyId = ""
    lateinit var linkLL : LinearLayout
    lateinit var recylerRV : RecyclerView
    lateinit var usefulLinks: MutableList<Datum>
    lateinit var responseJsonArray : List<Datum>
    lateinit var manageLinks : ArrayList<Datum>
    lateinit var vesselList: java.util.ArrayList<VesselModel>


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On devices whose resources do not mark them as tablets, the orientation is locked to
        // portrait before the layout is inflated.
        if (!resources.getBoolean(R.bool.isTablet)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        setContentView(R.layout.usefulllinks)
        backLL = findViewById(R.id.backLL)
      userID = intent.getStringExtra("userID")
        companyId = intent.getStringExtra("companyID")

         recylerRV = findViewById(R.id.recylerRV)
         linkLL = findViewById(R.id.linkLL)

        backLL.setOnClickListener {
            onBackPressed()
        }

        linkLL.setOnClickListener {
            val intent = Intent(mActivity,ManageLinksActivity::class.java)
            // Sends whatever manageLinks holds at tap time, which is empty if the response has not
            // arrived yet or the last request failed.
            intent.putExtra("Modal", manageLinks as Serializable)
            intent.putExtra("userID",userID)
            intent.putExtra("companyId",companyId)
            startActivity(intent)
        }
        usefulLinks = ArrayList()
        manageLinks = ArrayList()





    }

    override fun onResume() {
        super.onResume()
        // Refetching here means the grid is reloaded each time the activity returns to the
        // foreground, including after coming back from the screen opened by linkLL.
        getLinksApi()
    }

    private fun getLinksApi(){

        // Both lists are cleared first, and again when a list arrives, so that repeated onResume
        // calls don't append duplicates, even while an earlier request is still pending.
        // Both are then filled with the same response items.
        if (usefulLinks.size > 0){
            usefulLinks.clear()
        }

        if (manageLinks.size > 0){
            manageLinks.clear()
        }

        AlertDialogManager.showProgressDialog(mActivity)
        val call = ApiClient.getClient(mActivity).create(ApiInterface::class.java)
            .getUsefullinks("https://api.fleetservice.example/Webservices/UsefulLinks.php?user_id="+userID+"&company_id="+companyId)
        call.enqueue(object :Callback<UsefulLinks>{
            override fun onResponse(call: Call<UsefulLinks>, response: Response<UsefulLinks>) {
                AlertDialogManager.hideProgressDialog()
                // A null body gives a null status, which is not 1, so it falls through to the
                // error branch.
                if (response.body()?.status == 1){
                    responseJsonArray = response.body()!!.data
                    usefulLinks.clear()
                    manageLinks.clear()
                    for (i in 0 until responseJsonArray.size){
                        usefulLinks.add(responseJsonArray.get(i))
                        manageLinks.add(responseJsonArray.get(i))
                        Log.e("a","onCreate: "+responseJsonArray.get(i).link)
                    }
                }else{
                    // Prefers the server's message and otherwise uses the HTTP status text from
                    // the response.
                    val messsage = response.body()?.message ?: response.message()
                    AlertDialogManager.showAlertDialog(mActivity,messsage)
                }
                Log.e("usefulLinks.size","onCreate: "+usefulLinks.size)
                // Runs on both branches, so an error response leaves a two-column grid over the
                // cleared, empty list.
                recylerRV.layoutManager = GridLayoutManager(mActivity,2)
                recylerRV.adapter = UsefulLinksAdapter(usefulLinks,mActivity)
            }

            override fun onFailure(call: Call<UsefulLinks>, t: Throwable) {
                t.printStackTrace()
                // Only the dialog is dismissed here, and no message is shown.
                AlertDialogManager.hideProgressDialog()
            }
        })
    }
}
