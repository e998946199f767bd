/*
 * Lets the user edit or delete one saved vessel position record, passed in as a serialized Datum
 * under the intent extra "Model". onCreate fills the shared add-position layout from that record.
 * A bottom-sheet wheel picker supplies the status, and a custom date dialog supplies the date.
 * Save runs valid() and then addVesselApi(), which posts every field plus the record id as JSON.
 * The delete button calls deleteApi() with the same id. Both requests show a progress dialog while
 * running and report the server's status code in an alert.
 */
package brarivio.com.brarivio.activityKotlin

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.DatePicker
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.aigestudio.wheelpicker.WheelPicker
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.JsonObject

import brarivio.com.brarivio.R
import brarivio.com.brarivio.beans.vesselpositionupdate.Datum
import brarivio.com.brarivio.retrofit.ApiClient
import brarivio.com.brarivio.retrofit.ApiInterface
import brarivio.com.brarivio.retrofit.RetroResponse
import brarivio.com.brarivio.utils.AlertDialogManager

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EditVesselPostionUpdate : AppCompatActivity() {
    /**
     * The record being edited; its id is what both the save and the delete requests send.
     */
    lateinit var datum: Datum
    /**
     * Kept as a field so listeners and Retrofit callbacks can pass the activity as a Context
     * without qualifying this.
     */
    val mActivity: AppCompatActivity = this
    lateinit var backLL: LinearLayout
    lateinit var currentPositionET: EditText
    lateinit var dateTV: TextView
    lateinit var vesselNameTV: TextView
    lateinit var vesselNameRL: RelativeLayout
    lateinit var dateRL: RelativeLayout
    lateinit var statusRL: RelativeLayout
    lateinit var destinationET: EditText
    lateinit var lastPortET: EditText
    lateinit var dischargingPortET: EditText
    lateinit var statusTV: TextView
    lateinit var cargoET: EditText
    lateinit var cargoQuantityET: EditText
    lateinit var remarkET: EditText
    lateinit var saveBT: Button
    lateinit var titleTV: TextView
    lateinit var deleteLL: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.addvesselposition)
        // The cast throws if the extra is missing or is another type, so callers must always put a
        // Datum under "Model".
        datum = intent.getSerializableExtra("Model") as Datum
        // statusList must exist before setView(), because setView() appends the status options to
        // it.
        statusList = ArrayList()
        // setClick() attaches listeners to views found in setView(), so this order is required.
        setView()
        setClick()
    }

    /**
     * A single bottom sheet and wheel are built once and reused each time the status row is
     * tapped.
     */
    lateinit var mBottomSheetDialog: BottomSheetDialog
    lateinit var bottomSheet: View
    lateinit var doneTV: TextView
    lateinit var wheelview: WheelPicker
    lateinit var statusList: ArrayList<String>
     /**
      * Binds views, turns the add layout into an edit screen by showing delete and changing the
      * title, builds the status sheet, and copies the record's fields into the inputs.
      */
     private fun setView(){
         backLL=findViewById(R.id.backLL)
         deleteLL=findViewById(R.id.deleteLL)
         vesselNameRL=findViewById(R.id.vesselNameRL)
         vesselNameTV=findViewById(R.id.vesselNameTV)
         currentPositionET=findViewById(R.id.currentPositionET)
         dateTV=findViewById(R.id.dateTV)
         dateRL=findViewById(R.id.dateRL)
         statusRL=findViewById(R.id.statusRL)
         destinationET=findViewById(R.id.destinationET)
         lastPortET=findViewById(R.id.lastPortET)
         cargoET=findViewById(R.id.cargoET)
         cargoQuantityET=findViewById(R.id.cargoQuantityTV)
         remarkET=findViewById(R.id.remarkET)
         saveBT=findViewById(R.id.saveBT)
         statusTV=findViewById(R.id.statusTV)
         dischargingPortET = findViewById(R.id.dischargingPortET)
         titleTV=findViewById(R.id.titleTV)
         deleteLL.visibility= View.VISIBLE
         titleTV.text="Edit Vessel Position"
         // The sheet view is inflated once here, so doneTV and wheelview stay tied to this one
         // dialog.
         mBottomSheetDialog = BottomSheetDialog(this)
         val sheetView: View = layoutInflater.inflate(R.layout.bottomsheet_certificatetype, null)
         mBottomSheetDialog.setContentView(sheetView)
         doneTV=sheetView.findViewById(R.id.doneTV)
         wheelview=sheetView.findViewById(R.id.wheelview)
         wheelview.setAtmospheric(true)
         wheelview.setCyclic(false)
         wheelview.setCurved(true)
         wheelview.setSelectedItemTextColor(ContextCompat.getColor(mActivity,R.color.black))
         wheelview.setIndicatorColor(ContextCompat.getColor(mActivity,R.color.black))
         // The wheel shows entries in this order, and doneTV reads the chosen entry back by index,
         // so the wheel data and this list must stay the same.
         statusList.add("Loading")
         statusList.add("Discharging")
         statusList.add("Underway")
         statusList.add("Bunkering")
         statusList.add("Order")
         statusList.add("Open")
         statusList.add("Anchorage")
         statusList.add("Other")

         vesselNameTV.text=datum.vesselName
         currentPositionET.setText(datum.currentPosition)
         // Puts the cursor after the existing text, so typing continues the stored position.
         currentPositionET.setSelection(datum.currentPosition.length)
         dateTV.text=datum.addedDate
         statusTV.text=datum.status
         destinationET.setText(datum.destination)
         lastPortET.setText(datum.lastPort)
         dischargingPortET.setText(datum.dischargePort)
         cargoET.setText(datum.cargo)
         cargoQuantityET.setText(datum.cargoQuantity)
         remarkET.setText(datum.remark)
    }
    /**
     * Records which text view the open wheel is filling, so doneTV knows where to write.
     */
    lateinit var selectedTextView: TextView
    private fun setClick(){
        backLL.setOnClickListener {
            onBackPressed()
        }
        // The wheel data is reset to the status list before the sheet opens, and the target is
        // recorded so that doneTV updates the status text.
        statusRL.setOnClickListener {
            wheelview.setData(statusList)
            wheelBox(statusTV)
            selectedTextView = statusTV
        }
        // The dialog is dismissed first, then the wheel's current index is mapped back to
        // statusList; index 2, for example, writes "Underway".
        doneTV.setOnClickListener {
            mBottomSheetDialog.dismiss()
            if (selectedTextView == statusTV) {
                selectedTextView.text= statusList.get(wheelview.currentItemPosition)
            }
        }
        dateRL.setOnClickListener {
            mDatePickerDialog(mActivity)
        }
        // No request is sent unless every required field passes valid().
        saveBT.setOnClickListener {
            var isValid = valid()
            if (isValid) {
                addVesselApi()

            }
        }
        // Deletion starts on tap, with no confirmation step in this code.
        deleteLL.setOnClickListener {
            deleteApi()
        }
    }

    /**
     * Sends the record id as a query parameter, then shows the server message on status 1 or a
     * generic alert otherwise.
     */
    private fun deleteApi() {
        AlertDialogManager.showProgressDialog(mActivity)
        val apiService = ApiClient.getClient(mActivity).create(ApiInterface::class.java)
        apiService.deleteVesselHistoryPosition(
                "https://root.shipping.example/ShipWebservices/DeleteVesselPostionById.php?id=" + datum.id
        ).enqueue(object : Callback<RetroResponse> {
            override fun onResponse(
                call: Call<RetroResponse>,
                response: Response<RetroResponse>
            ) {
                AlertDialogManager.hideProgressDialog()
                // A null body gives a null status, so it falls into the else branch, and the !!
                // below is only reached when a body exists.
                if (response.body()?.status == 1) {
                    AlertDialogManager.showAlertFinishDialog(
                        mActivity,
                        response.body()!!.message
                    )
                } else {
                    AlertDialogManager.showAlertDialog(
                        mActivity,
                        "Somethingwent worng"
                    )
                }
            }

            // On a network failure, only the progress dialog is closed and no alert is shown.
            override fun onFailure(call: Call<RetroResponse>, t: Throwable) {
                t.printStackTrace()
                AlertDialogManager.hideProgressDialog()
            }
        })
    }

    /**
     * Checks the fields in a fixed order and shows an alert only for the first one that is empty.
     * Destination, discharge port, cargo, quantity and remark are optional.
     */
    private fun valid(): Boolean {
        val currentPosition = currentPositionET.text.toString()
        Log.e("currentPostion", "currentPostion" + currentPosition + "sfsf")
        // The vessel name comes from the record and cannot be edited here, so this check only
        // fails if the record itself had an empty name.
        if (vesselNameTV.text.equals("")) {
            AlertDialogManager.showAlertDialog(mActivity, "Please select vessel")
            return false
        } else if (currentPosition.length == 0) {
            AlertDialogManager.showAlertDialog(
                mActivity,
                "Please enter current position"
            )
            return false
        } else if (dateTV.text.equals("")) {
            AlertDialogManager.showAlertDialog(mActivity, "Please select date")
            return false
        } else if (statusTV.text.equals("")) {
            AlertDialogManager.showAlertDialog(mActivity, "Please select status")
            return false
        } else if (lastPortET.text.toString().length == 0) {
            AlertDialogManager.showAlertDialog(mActivity, "Please enter last port")
            return false
        }
        return true
    }
    /**
     * Collects the current value of every input into a JSON body keyed by the server's field
     * names. It includes the record id so the server updates this entry instead of adding a new
     * one.
     */
    private fun addVesselApi(){
        AlertDialogManager.showProgressDialog(mActivity)
        val apiService = ApiClient.getClient(mActivity).create(ApiInterface::class.java)
        val gsonObject = JsonObject()
        try {
            gsonObject.addProperty("id", datum.id)
            gsonObject.addProperty("vessel_name", vesselNameTV.text.toString())
            gsonObject.addProperty("current_position", currentPositionET.text.toString())
            gsonObject.addProperty("added_date", dateTV.text.toString())
            gsonObject.addProperty("status", statusTV.text.toString())
            gsonObject.addProperty("destination", destinationET.text.toString())
            gsonObject.addProperty("last_port", lastPortET.text.toString())
            gsonObject.addProperty("discharge_port", dischargingPortET.text.toString())
            gsonObject.addProperty("cargo", cargoET.text.toString())
            gsonObject.addProperty("cargo_quantity", cargoQuantityET.text.toString())
            gsonObject.addProperty("remark", remarkET.text.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The request is queued on Retrofit's callback path, and the progress dialog stays open
        // until one of the two callbacks closes it.
        apiService.editVesselPositionpdate(gsonObject).enqueue(object :
                Callback<RetroResponse> {
            override fun onResponse(call: Call<RetroResponse>, response: Response<RetroResponse>) {
                AlertDialogManager.hideProgressDialog()
                // Status 1 means success; any other status or a missing body gets the generic
                // alert.
                if (response.body()?.status == 1) {
                    AlertDialogManager.showAlertFinishDialog(
                        mActivity,
                        response.body()!!.message
                    )
                } else {
                    AlertDialogManager.showAlertDialog(
                        mActivity,
                        "Somethingwent worng"
                    )
                }
            }

            // Unlike deleteApi(), a failed save also tells the user to retry.
            override fun onFailure(call: Call<RetroResponse>, t: Throwable) {
                t.printStackTrace()
                AlertDialogManager.hideProgressDialog()
                AlertDialogManager.showAlertDialog(mActivity, "Unable to save the update. Please check your connection and try again.")
            }
        })
    }
    /**
     * The view argument is not read here; the caller sets selectedTextView itself after this
     * returns.
     */
    fun wheelBox(view: TextView) {
        mBottomSheetDialog.show()
        wheelview.isSelected = true
    }

    /**
     * Builds a title-less dialog with a transparent background around a DatePicker. OK writes the
     * picked date into dateTV, and Cancel clears it.
     */
    fun mDatePickerDialog(mActivity: Activity) {
        val mDialog = Dialog(mActivity)
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        mDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mDialog.setContentView(R.layout.dialog_date_picker)
        // Applies the PauseDialog style's animations when the window opens and closes.
        mDialog.getWindow()!!.getAttributes().windowAnimations = R.style.PauseDialog
        val mBtnCancel = mDialog.findViewById<View>(R.id.btnCancel) as Button
        val mBtnOkey = mDialog.findViewById<View>(R.id.btnOkey) as Button
        val mDatePicker = mDialog.findViewById<View>(R.id.mDatePicker) as DatePicker
        // Cancel empties dateTV, so a later save fails valid() with "Please select date" until a
        // date is picked again.
        mBtnCancel.setOnClickListener { mDialog.dismiss()
            dateTV.text="" }
        mBtnOkey.setOnClickListener {
            // DatePicker months are zero-based, so 1 is added; a picker month of 2 becomes "3".
            var month: String? = """${mDatePicker.month + 1}"""
            val day = """${mDatePicker.dayOfMonth}"""
            val year = """${mDatePicker.year}"""
            // Pads the month to two digits, so "3" becomes "03" and day 5 shows as "5-03-" plus
            // the year. The day itself is not padded.
            month = getNumber(month!!)
            // Shown as day-month-year
            val sampleString = """$day-$month-$year"""
            dateTV.text = sampleString
            mDialog.dismiss()
        }
        mDialog.show()
    }

    /**
     * Maps the strings "1" to "12" to English month names and returns null for anything else,
     * including padded forms like "01".
     */
    fun getMonthNameFromNumber(strNumber: String): String? {
        if (strNumber.equals("1"))
            return "January"
        if (strNumber.equals("2"))
            return "February"
        if (strNumber.equals("3"))
            return "March"
        if (strNumber.equals("4"))
            return "April"
        if (strNumber.equals("5"))
            return "May"
        if (strNumber.equals("6"))
            return "June"
        if (strNumber.equals("7"))
            return "July"
        if (strNumber.equals("8"))
            return "August"
        if (strNumber.equals("9"))
            return "September"
        if (strNumber.equals("10"))
            return "October"
        if (strNumber.equals("11"))
            return "November"
        return if (strNumber.equals("12")) "December" else null

    }

    /**
     * Pads the month strings "1" to "9" with a leading zero and returns "10" to "12" unchanged.
     * Only the mDatePickerDialog OK path calls it, with values 1 to 12.
     */
    fun getNumber(strNumber: String): String? {
        if (strNumber.equals("1"))
            return "01"
        if (strNumber.equals("2"))
            return "02"
        if (strNumber.equals("3"))
            return "03"
        if (strNumber.equals("4"))
            return "04"
        if (strNumber.equals("5"))
            return "05"
        if (strNumber.equals("6"))
            return "06"
        if (strNumber.equals("7"))
            return "07"
        if (strNumber.equals("8"))
            return "08"
        if (strNumber.equals("9"))
            return "09"
        if (strNumber.equals("10"))
            return "10"
        if (strNumber.equals("11"))
            return "11"
        // Any other input, including an empty or already padded string, returns null, which would
        // then show as "null" in the date text.
        return if (strNumber.equals("12")) "12" else null

    }
}
