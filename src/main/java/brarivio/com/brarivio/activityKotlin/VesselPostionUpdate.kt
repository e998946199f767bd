/*
 * Shows a list of vessel position updates fetched from a web service and lets the user open a
 * screen to add one. onCreate reads the access token and vessel list from the launching intent,
 * inflates the layout and wires the back and add buttons. Each onResume replaces the backing list
 * with a fresh empty one, attaches an empty adapter, then requests the data again. The
 * asynchronous callback fills the list only if it is still the current one, then installs a
 * vertical layout manager and a new adapter, while a progress dialog covers each request.
 */
package brarivio.com.brarivio.activityKotlin

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.io.Serializable
import java.util.ArrayList

import brarivio.com.brarivio.R
import brarivio.com.brarivio.adapter_kotlin.VesselPositionAdapter
import brarivio.com.brarivio.beans.VesselModel
import brarivio.com.brarivio.beans.vesselpositionupdate.Datum
import brarivio.com.brarivio.beans.vesselpositionupdate.Vesselpositionupdate
import brarivio.com.brarivio.retrofit.ApiClient
import brarivio.com.brarivio.retrofit.ApiInterface
import brarivio.com.brarivio.utils.AlertDialogManager

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VesselPostionUpdate : AppCompatActivity() {

    lateinit var backLL: LinearLayout
    lateinit var addLL: LinearLayout
    /**
     * Holds this activity so the listener lambdas and the callback can pass it as a context.
     */
    var mActivity: VesselPostionUpdate = this
    var access_token: String = ""

    lateinit var recylerRV: RecyclerView

    lateinit var vesselList: ArrayList<VesselModel>
    /**
     * Replaced by a new list on each resume; the callback compares against it by identity.
     */
    lateinit var postionUpdateList: MutableList<Datum>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /*Lock Orientation Portrait Only for Phones*/
        if (!resources.getBoolean(R.bool.isTablet)) {
            // Orientation is locked only when the isTablet resource is false.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        }
        access_token = intent.getStringExtra("access_token")

        // Arrives as a Serializable extra and is passed on unchanged to the add screen.
        vesselList = intent.getSerializableExtra("vesselModel") as ArrayList<VesselModel>
        setContentView(R.layout.vesselpostionupdate)
        setView()
    }

    override fun onResume() {
        super.onResume()
        // A new list instance, rather than clear(), lets a reply to an earlier request tell that
        // it is stale.
        postionUpdateList = ArrayList()
        // An adapter over the empty list is set at once so no old rows show while the request
        // runs.
        recylerRV.adapter = VesselPositionAdapter(postionUpdateList, mActivity)
        // Fetching here rather than in onCreate reloads the list after returning from the add
        // screen.
        getVesselPostionUpdate()
    }

    private fun setView() {
        backLL = this.findViewById(R.id.backLL)
        addLL = this.findViewById(R.id.addLL)
        recylerRV = this.findViewById(R.id.recylerRV)

        backLL.setOnClickListener(View.OnClickListener() {
            this.onBackPressed()
        })

        addLL.setOnClickListener(View.OnClickListener() {
            val intent = Intent(mActivity, AddVesselPostionUpdate::class.java)
            intent.putExtra("vesselList", vesselList as Serializable)
            startActivity(intent)
        })


    }



    private fun getVesselPostionUpdate() {

        Log.e("test", "asd" + postionUpdateList.size)
        // This is called only after onResume assigns a new list, so the list is empty here and the
        // clear is skipped.
        if (postionUpdateList.size > 0) {
            postionUpdateList.clear()
        }
        AlertDialogManager.showProgressDialog(mActivity)
        val apiService: ApiInterface = ApiClient.getClient(mActivity).create(ApiInterface::class.java)

        var voyageMasterList: Call<Vesselpositionupdate> =
            apiService.getVesselPositionpdate("https://service.example/Webservices/ListVesselPosition.php?access_token=" + access_token)

        // Captures the list that is current when the request is sent; after two quick resumes,
        // only the second request's reply matches.
        val requestList = postionUpdateList
        voyageMasterList.enqueue(object : Callback<Vesselpositionupdate> {

            override fun onResponse(call: Call<Vesselpositionupdate>, response: Response<Vesselpositionupdate>) {

                AlertDialogManager.hideProgressDialog()

                // A response for a list that a later resume has replaced is ignored.
                if (requestList !== postionUpdateList) {
                    return
                }

                val body = response.body()
                // Retrofit gives a null body for a non-success HTTP status, so that case shows the
                // generic message.
                if (body == null) {
                    AlertDialogManager.showAlertDialog(mActivity, "Unable to load vessel positions.")
                } else if (body.status == 1) {
                    val size = response.body()!!.data.size
                    Log.e("a", "size: $size")

                    for (i in 0 until size) {
                        postionUpdateList.add(response.body()!!.data.get(i))
                        Log.e("a", "onCreate: " + response.body()!!.data.get(i).status)
                    }

                    // With zero entries no adapter is reinstalled, so the empty adapter from
                    // onResume stays.
                    if (size > 0) {
                        setAdapter();
                    }

                } else {
                    AlertDialogManager.showAlertDialog(mActivity, response.body()!!.message)
                }
            }

            override fun onFailure(call: Call<Vesselpositionupdate>, t: Throwable) {
                t.printStackTrace()
                // On failure the list stays empty and a message is shown.
                AlertDialogManager.hideProgressDialog()
                AlertDialogManager.showAlertDialog(mActivity, "Unable to load vessel positions.")
            }
        })

    }

    private fun setAdapter() {
        // The layout manager is set only here, so it is attached once data arrives.
        recylerRV.setLayoutManager(LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false))
        recylerRV.setAdapter(VesselPositionAdapter(postionUpdateList, mActivity))
    }
}
