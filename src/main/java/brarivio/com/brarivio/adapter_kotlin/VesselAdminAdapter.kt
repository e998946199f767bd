/*
 * Shows each vessel in the list as a row with its IMO number, name and image, and wires four row
 * actions to other screens and the server. Assign, edit and delete first read the stored
 * "user_role" and refuse the action with an alert when it equals "SuperUser"; view has no such
 * check. Delete asks for confirmation, then POSTs a JSON body and, on status "1", calls the
 * activity's getVesselAdmin. The image loader and display options are set when a holder is created
 * and handed to every bind.
 */
package brarivio.com.brarivio.adapter_kotlin

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.ImageLoader
import java.util.ArrayList
import brarivio.com.brarivio.BrariVioApplication
import brarivio.com.brarivio.R
import brarivio.com.brarivio.activityKotlin.VesselAdminActivity
import brarivio.com.brarivio.adminroles.AssignVesselActivity
import brarivio.com.brarivio.adminroles.DetailVesselAdmin
import brarivio.com.brarivio.adminroles.EditVesselAdmin
import brarivio.com.brarivio.kotlin.VesselAdminModel
import brarivio.com.brarivio.utils.AlertDialogManager
import brarivio.com.brarivio.utils.BrariVioPreference
import org.json.JSONObject
import android.util.Log

/**
 * Rows come straight from vesselList: its size is the item count and a position indexes it
 * directly, so the caller must notify the adapter after changing the list.
 */
class VesselAdminAdapter(val vesselList: ArrayList<VesselAdminModel>, val mActivity: VesselAdminActivity) :
    RecyclerView.Adapter<VesselAdminAdapter.ViewHolder>() {

    /**
     * Set in onCreateViewHolder and read in onBindViewHolder; RecyclerView creates a holder before
     * binding one, so these are assigned before first use.
     */
    internal lateinit var imageLoader: ImageLoader
    internal lateinit var options: DisplayImageOptions
    val TAG = VesselAdminActivity::class.java.simpleName

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VesselAdminAdapter.ViewHolder {
        // inflate the layout file
        val v = LayoutInflater.from(parent.context).inflate(R.layout.vesseladmin_item, parent, false)
        // Fetched again for every new holder; each call returns the same shared loader.
        imageLoader = ImageLoader.getInstance()
        options = BrariVioApplication.getInstance().customDefaultOptionW

        return VesselAdminAdapter.ViewHolder(v)
    }

    override fun onBindViewHolder(holder: VesselAdminAdapter.ViewHolder, position: Int) {
        val model = vesselList[position]
        holder.bindItems(model, mActivity, imageLoader, options)
    }

    override fun getItemCount(): Int {
        return vesselList.size

    }


    /**
     * A nested, not inner, class, so it holds no adapter reference; the activity, loader and
     * options arrive as bindItems arguments.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItems(model: VesselAdminModel, vesselAdminActivity: VesselAdminActivity, imageLoader: ImageLoader, options: DisplayImageOptions) {

            val imoNumberTV = itemView.findViewById<TextView>(R.id.imoNoTV)
            val vesselNameTV = itemView.findViewById<View>(R.id.vesselNameTV) as TextView
            val vesselIV = itemView.findViewById<ImageView>(R.id.vesselIV)
            val assignLL = itemView.findViewById<LinearLayout>(R.id.assignLL)
            val viewLL = itemView.findViewById<LinearLayout>(R.id.viewLL)
            val editLL = itemView.findViewById<LinearLayout>(R.id.editLL)
            val deleteLL = itemView.findViewById<LinearLayout>(R.id.deleteLL)
            imoNumberTV.text = model.imoNumber
            vesselNameTV.text = model.vesselName
            // image
            imageLoader.displayImage(model.image1, vesselIV, options);


            // The safe call means that if the layout lacks this view, no listener is attached and
            // the row simply has no assign action.
            assignLL?.setOnClickListener {
                // The role is read at click time, so a role change takes effect on the next tap
                // without rebinding. The check is an exact, case-sensitive match: "SuperUser" is
                // refused, while "superuser" or the empty default proceed.
                val role = BrariVioPreference.readString(vesselAdminActivity, "user_role", "")
                if (role.equals("SuperUser")) {
                    AlertDialogManager.showAlertDialog(vesselAdminActivity, "Not authorized to access")
                } else {

                    val assign = Intent(vesselAdminActivity, AssignVesselActivity::class.java)
                    // Every screen opened from a row receives the whole model under the key
                    // "Model".
                    assign.putExtra("Model", model)
                    vesselAdminActivity.startActivity(assign)
                    // Gives the new screen the bottom_up enter animation; the 0 means the current
                    // screen gets no exit animation.
                    vesselAdminActivity.overridePendingTransition(R.anim.bottom_up, 0)
                }


            }
            viewLL?.setOnClickListener {
                val view_detail = Intent(vesselAdminActivity, DetailVesselAdmin::class.java)
                view_detail.putExtra("Model", model)
                vesselAdminActivity.startActivity(view_detail)
                vesselAdminActivity.overridePendingTransition(R.anim.bottom_up, 0)

            }
            editLL?.setOnClickListener {
                val role = BrariVioPreference.readString(vesselAdminActivity, "user_role", "")
                if (role.equals("SuperUser")) {
                    AlertDialogManager.showAlertDialog(vesselAdminActivity, "Not authorized to access")
                } else {

                    val edit = Intent(vesselAdminActivity, EditVesselAdmin::class.java)
                    edit.putExtra("Model", model)
                    // Started for result with request code 100, so the activity's onActivityResult
                    // can tell this edit screen's result apart from others.
                    vesselAdminActivity.startActivityForResult(edit, 100)
                    vesselAdminActivity.overridePendingTransition(R.anim.bottom_up, 0)
                }

            }
            deleteLL?.setOnClickListener {
                val role = BrariVioPreference.readString(vesselAdminActivity, "user_role", "")
                if (role.equals("SuperUser")) {
                    AlertDialogManager.showAlertDialog(vesselAdminActivity, "Not authorized to access")
                } else {
                    showDeleteDialog(vesselAdminActivity, model)
                }



            }
        }
        /**
         * Builds a yes/no confirmation whose buttons are its only way out, since back presses and
         * outside touches are disabled below.
         */
        private fun showDeleteDialog(mActivity: VesselAdminActivity, model: VesselAdminModel) {
            val dialog = Dialog(mActivity, R.style.PauseDialog)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.dialog_yes_no)
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(false)
            // Lets the layout's own background show; the !! throws if the dialog has no window.
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val txtTitle = dialog.findViewById<TextView>(R.id.txtTitleTV)
            val txtMessage = dialog.findViewById<TextView>(R.id.txtMessageTV)


            val dialogButton = dialog.findViewById<Button>(R.id.okBT)
            val dialogButtonCancel = dialog.findViewById<Button>(R.id.cancelBT)

            dialogButton.text = mActivity.getString(R.string.yes)
            dialogButtonCancel.text = mActivity.getString(R.string.no)
            txtTitle.text = mActivity.getString(R.string.app_name)

            txtMessage.text = mActivity.resources.getString(R.string.areYouSureYouWantToDeleteThisItem)

            dialogButtonCancel.setOnClickListener { dialog.dismiss() }

            dialogButton.setOnClickListener {
                // Dismissed before the request starts, so the progress dialog from deleteApi is
                // not shown behind this one.
                dialog.dismiss()
                deleteApi(mActivity, model)
            }




            dialog.show()

        }
        /**
         * Shows a progress dialog, then sends vessel_id and user_id, the latter taken from
         * model.companyId; both response paths hide the progress dialog.
         */
        fun deleteApi(vesselAdminActivity: VesselAdminActivity, model: VesselAdminModel) {
            AlertDialogManager.showProgressDialog(vesselAdminActivity)
            var requestJsonObject = JSONObject()
            // If put fails, the error is only printed and the request still goes out with whatever
            // fields were added.
            try {
                requestJsonObject.put("vessel_id", model.vesselId)
                requestJsonObject.put("user_id", model.companyId)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val request = object : StringRequest(Request.Method.POST, "https://api.vessel-portal.example/Webservices/DeleteVessel.php?", Response.Listener { response ->
                AlertDialogManager.hideProgressDialog()
                Log.e("VesselAdminAdapter", "response..  $response")
                try {
                    // The status is compared as text. {"status":"1"} calls getVesselAdmin, while
                    // {"status":"0"} shows the failure alert. A missing status or a body that is
                    // not JSON throws and reaches the catch, which shows the same alert.
                    val objJson = JSONObject(response)
                    val status = objJson.getString("status")
                    if (status == "1") {
                        // No row is removed from vesselList here; what the screen shows afterwards
                        // depends only on getVesselAdmin.
                        vesselAdminActivity.getVesselAdmin()
                    } else {
                        Log.e("test", "noData")
                        AlertDialogManager.showAlertDialog(vesselAdminActivity, "Unable to delete vessel")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    AlertDialogManager.showAlertDialog(vesselAdminActivity, "Unable to delete vessel")
                }
            }, Response.ErrorListener { error ->
                error.printStackTrace()
                AlertDialogManager.hideProgressDialog()
                AlertDialogManager.showAlertDialog(vesselAdminActivity, "Unable to delete vessel")
            }
            ) {
                // Sends the JSON text as UTF-8 bytes in place of form parameters;
                // getBodyContentType is not overridden, so StringRequest's default content type
                // header goes with it.
                override fun getBody(): ByteArray? {
                    return requestJsonObject.toString().toByteArray(Charsets.UTF_8)
                }

            }
            // Queued on the application's shared Volley queue; Volley delivers both listeners on
            // the main thread, so they can touch dialogs and the activity directly.
            BrariVioApplication.getInstance().addToRequestQueue(request)
        }

    }
}
