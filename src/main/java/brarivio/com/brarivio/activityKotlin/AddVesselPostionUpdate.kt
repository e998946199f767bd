/*
 * A screen that collects a vessel position update from form fields and posts it to the server as
 * JSON. onCreate reads the vessel list from the intent, setView binds the views and fills the name
 * and status lists, and setClick wires the listeners. One bottom-sheet wheel picker serves both
 * the vessel-name and status rows: the tapped row loads its list into the wheel and records which
 * TextView gets the choice, and the Done button copies the chosen item back. Save runs valid()
 * first and calls addVesselApi() only if it passes; that shows a progress dialog until the
 * Retrofit callback hides it.
 */
package brarivio.com.brarivio.activityKotlin

import android.annotation.SuppressLint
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
import brarivio.com.brarivio.beans.VesselModel
import brarivio.com.brarivio.retrofit.ApiClient
import brarivio.com.brarivio.retrofit.ApiInterface
import brarivio.com.brarivio.retrofit.RetroResponse
import brarivio.com.brarivio.utils.AlertDialogManager

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddVesselPostionUpdate : AppCompatActivity() {


    lateinit var backLL : LinearLayout
    lateinit var vesselNameRL : RelativeLayout
    lateinit var vesselNameTV : TextView
    lateinit var currentPositionET : EditText
    lateinit var dateTV : TextView
    lateinit var dateRL : RelativeLayout
    lateinit var statusRL : RelativeLayout
    lateinit var destinationET : EditText
    lateinit var lastPortET : EditText
    lateinit var cargoET : EditText
    lateinit var cargoQuantityET : EditText
    lateinit var remarkET : EditText
    lateinit var saveBT : Button
    lateinit var statusTV : TextView
    lateinit var dischargingPortET : EditText

    /**
     * Set by the vessel-name and status row listeners and read by the Done listener to pick which
     * list the wheel index refers to.
     */
    lateinit var selectedTextView: TextView
    //BottomSheet
    lateinit var mBottomSheetDialog: BottomSheetDialog
    lateinit var bottomSheet: View
    lateinit var wheelview : WheelPicker
    lateinit var doneTV : TextView
    lateinit var vesselNameList : ArrayList<String>
    lateinit var statusList : ArrayList<String>
    lateinit var vesselList : ArrayList<VesselModel>
    /**
     * Holds this activity so it can be passed as the context for dialogs and color lookups.
     */
    var mActivity: AddVesselPostionUpdate = this
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.addvesselposition)


        // The caller must put a serializable ArrayList of VesselModel under the "vesselList" key;
        // a missing extra makes this non-null cast throw.
        vesselList  = intent.getSerializableExtra("vesselList") as ArrayList<VesselModel>
        // Created before setView() because setView appends the status labels to this list.
        statusList  = ArrayList()

        // setView must run before setClick, since the listeners use the lateinit views and the
        // bottom sheet it assigns.
        setView()
        setClick()

        Log.e("aa","a"+vesselList.size)

    }

    private fun setView() {
        backLL = findViewById(R.id.backLL)
        vesselNameRL = findViewById(R.id.vesselNameRL)
        vesselNameTV = findViewById(R.id.vesselNameTV)
        currentPositionET = findViewById(R.id.currentPositionET)
        dateTV = findViewById(R.id.dateTV)
        dateRL = findViewById(R.id.dateRL)
        statusRL = findViewById(R.id.statusRL)
        destinationET = findViewById(R.id.destinationET)
        lastPortET = findViewById(R.id.lastPortET)
        cargoET = findViewById(R.id.cargoET)
        cargoQuantityET = findViewById(R.id.cargoQuantityTV)
        remarkET = findViewById(R.id.remarkET)
        saveBT = findViewById(R.id.saveBT)
        statusTV = findViewById(R.id.statusTV)
        dischargingPortET = findViewById(R.id.dischargingPortET)
        vesselNameList = ArrayList()

        // The sheet is inflated once here and reused for every picker; only the wheel data changes
        // between uses.
        mBottomSheetDialog = BottomSheetDialog(this)
        val sheetView = layoutInflater.inflate(R.layout.bottomsheet_certificatetype, null)
        mBottomSheetDialog.setContentView(sheetView)
        doneTV = sheetView.findViewById(R.id.doneTV)
        wheelview = sheetView.findViewById(R.id.wheelview)


        // Builds vesselNameList in the same order as vesselList, so wheel index i names
        // vesselList[i].
        val size = vesselList.size
        for (i in 0 until size) {
            vesselNameList.add(vesselList.get(i).vesselName)
        }



        wheelview.setAtmospheric(true)
        wheelview.setCyclic(false)
        wheelview.setCurved(true)
        wheelview.setSelectedItemTextColor(ContextCompat.getColor(mActivity, R.color.black))
        wheelview.setIndicatorColor(ContextCompat.getColor(mActivity, R.color.black))

        // The wheel shows these labels in this order, and the chosen label text is sent as
        // "status".
        statusList.add("Loading")
        statusList.add("Discharging")
        statusList.add("Underway")
        statusList.add("Bunkering")
        statusList.add("Order")
        statusList.add("Open")
        statusList.add("Anchorage")
        statusList.add("Other")

    }

    private fun setClick() {

        backLL.setOnClickListener { onBackPressed() }

        vesselNameRL.setOnClickListener {
            // The wheel data is replaced before the sheet opens, so the wheel always shows the
            // list for the row that was tapped.
            wheelview.data = vesselNameList
            wheelBox(vesselNameTV)
            selectedTextView = vesselNameTV

        }

        statusRL.setOnClickListener {

            wheelview.data = statusList
            wheelBox(statusTV)
            selectedTextView = statusTV

        }

        doneTV.setOnClickListener {

            mBottomSheetDialog.dismiss()

            // This is a reference comparison: any target other than statusTV is read from
            // vesselNameList.
            if (selectedTextView == statusTV) {
                // currentItemPosition indexes the list last loaded into the wheel; picking the
                // third status row gives statusList[2], "Underway".
                selectedTextView.text = statusList[wheelview.currentItemPosition].toString()
            } else {
                selectedTextView.text = vesselNameList[wheelview.currentItemPosition].toString()

            }
        }

        dateRL.setOnClickListener {
            mDatePickerDialog(mActivity)
        }

        saveBT.setOnClickListener {
            if (valid()) {
                addVesselApi()
            }
        }

    }

    /**
     * Checks the required fields in a fixed order and stops at the first empty one, showing its
     * message and returning false. Only vessel, current position, date, status and last port are
     * required; destination, discharge port, cargo, quantity and remark may be sent empty.
     */
    private fun valid(): Boolean {
        var currentLocation = currentPositionET.text
        Log.e("currentPostion", "currentPostion" + currentLocation + "sfsf")
        if (vesselNameTV.text.equals("")) {
            AlertDialogManager.showAlertDialog(mActivity, "Please select vessel")
            return false
        } else if (currentLocation.length == 0) {
            AlertDialogManager.showAlertDialog(mActivity, "Please enter current position")
            return false
        } else if (dateTV.text.equals("")) {
            AlertDialogManager.showAlertDialog(mActivity, "Please select date")
            return false
        } else if (statusTV.text.equals("")) {
            AlertDialogManager.showAlertDialog(mActivity, "Please select status")
            return false
        } else if (lastPortET.text.length == 0) {
            AlertDialogManager.showAlertDialog(mActivity, "Please enter last port")
            return false
        }
        return true;
    }

    /**
     * Builds the request body from the current text of every field; the date goes in the
     * "day-month-year" form written by the date dialog.
     */
    private fun addVesselApi() {
        AlertDialogManager.showProgressDialog(mActivity)
        val apiService = ApiClient.getClient(mActivity).create(ApiInterface::class.java)
        val jsonObject = JsonObject()
        try {
            jsonObject.addProperty("vessel_name",vesselNameTV.text.toString())
            jsonObject.addProperty("current_position",currentPositionET.text.toString())
            jsonObject.addProperty("added_date",dateTV.text.toString())
            jsonObject.addProperty("status",statusTV.text.toString())
            jsonObject.addProperty("destination",destinationET.text.toString())
            jsonObject.addProperty("last_port",lastPortET.text.toString())
            jsonObject.addProperty("discharge_port",dischargingPortET.text.toString())
            jsonObject.addProperty("cargo",cargoET.text.toString())
            jsonObject.addProperty("cargo_quantity",cargoQuantityET.text.toString())
            jsonObject.addProperty("remark",remarkET.text.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }


        // enqueue sends the call in the background and returns at once, so the progress dialog
        // stays up until one of the two callbacks below hides it.
        val call = apiService.addVesselPositionpdate(jsonObject)
        call.enqueue(object : Callback<RetroResponse> {
            override fun onFailure(call: Call<RetroResponse>, t: Throwable) {
                t.printStackTrace()
                AlertDialogManager.hideProgressDialog()
                // A network or conversion failure lands here, so the progress dialog is hidden
                // before the error alert is shown.
                AlertDialogManager.showAlertDialog(mActivity, "Unable to save the update. Please check your connection and try again.")

            }

            override fun onResponse(call: Call<RetroResponse>, response: Response<RetroResponse>) {
                AlertDialogManager.hideProgressDialog()
                // Success is a body status of 1, which shows the server's message through
                // showAlertFinishDialog. A null body or any other status shows the generic alert.
                if (response.body()?.status == 1) {
                    AlertDialogManager.showAlertFinishDialog(mActivity, response.body()!!.message)
                } else {
                    AlertDialogManager.showAlertDialog(mActivity, "Somethingwent worng")
                }


            }
        })
    }

    /**
     * Opens the shared bottom sheet; callers must load the wheel data and set selectedTextView in
     * the same click handler.
     */
    fun wheelBox(view: TextView) {
        mBottomSheetDialog.show()
        wheelview!!.setSelected(true)
    }

    /**
     * Opens a title-less dialog with a DatePicker; OK writes the picked date into dateTV and
     * Cancel clears it.
     */
    @SuppressLint("SetTextI18n")
    fun mDatePickerDialog(mActivity: Activity) {
        val mDialog: Dialog
        mDialog = Dialog(mActivity)
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        mDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mDialog.setContentView(R.layout.dialog_date_picker)
        mDialog.window!!.attributes.windowAnimations = R.style.PauseDialog
        val btnCancel = mDialog.findViewById<Button>(R.id.btnCancel)
        val btnOkey = mDialog.findViewById<Button>(R.id.btnOkey)
        val mDatePicker = mDialog.findViewById<DatePicker>(R.id.mDatePicker)
        btnCancel.setOnClickListener {
            mDialog.dismiss()
            // Clearing the text makes valid() reject the form until a date is picked again.
            dateTV!!.text = ""
        }
        btnOkey.setOnClickListener {
            // DatePicker months are zero-based, so one is added before padding; for month index 2
            // and day 5 the text becomes "5-03-" followed by the year. The day is not padded.
            var getMonth = "" + getNumber((mDatePicker.month + 1).toString() + "")
            var getDay = mDatePicker.dayOfMonth.toString() + ""
            var getYear = mDatePicker.year.toString() + ""

            dateTV!!.text = getDay + "-" + getMonth + "-" + getYear
            mDialog.dismiss()
        }
        mDialog.show()
    }

    /**
     * Maps the strings "1" to "12" to English month names by exact string match; any other input,
     * such as "01" or "13", returns null.
     */
    fun getMonthNameFromNumber(strNumber: String): String? {
        if (strNumber == "1") {
            return "January"
        } else if (strNumber == "2") {
            return "February"
        } else if (strNumber == "3") {
            return "March"
        } else if (strNumber == "4") {
            return "April"
        } else if (strNumber == "5") {
            return "May"
        } else if (strNumber == "6") {
            return "June"
        } else if (strNumber == "7") {
            return "July"
        } else if (strNumber == "8") {
            return "August"
        } else if (strNumber == "9") {
            return "September"
        } else if (strNumber == "10") {
            return "October"
        } else if (strNumber == "11") {
            return "November"
        } else if (strNumber == "12") {
            return "December"
        } else {
            return null
        }
    }

    /**
     * Adds a leading zero to "1" through "9" and returns "10" to "12" unchanged, so "3" becomes
     * "03". Any other string returns null; the date dialog only passes month + 1, which is always
     * 1 to 12.
     */
    fun getNumber(strNumber: String): String? {
        if (strNumber == "1") {
            return "01"
        } else if (strNumber == "2") {
            return "02"
        } else if (strNumber == "3") {
            return "03"
        } else if (strNumber == "4") {
            return "04"
        } else if (strNumber == "5") {
            return "05"
        } else if (strNumber == "6") {
            return "06"
        } else if (strNumber == "7") {
            return "07"
        } else if (strNumber == "8") {
            return "08"
        } else if (strNumber == "9") {
            return "09"
        } else if (strNumber == "10") {
            return "10"
        } else if (strNumber == "11") {
            return "11"
        } else if (strNumber == "12") {
            return "12"
        } else {
            return null
        }
    }
}
