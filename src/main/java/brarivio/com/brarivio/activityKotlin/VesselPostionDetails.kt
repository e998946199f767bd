/*
 * Shows one vessel position update, passed in under the intent extra "Model", as read-only text.
 * onCreate inflates the layout and reads the Datum before setView runs, because setView binds
 * every view from that Datum and wires the listeners. Empty current position, discharge port and
 * remark values display as "N/A". The edit button hands the same Datum, under the same key, to
 * EditVesselPostionUpdate and closes this screen. Tapping a row shows that row's raw field value
 * in a toast.
 */
package brarivio.com.brarivio.activityKotlin

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import brarivio.com.brarivio.R
import brarivio.com.brarivio.beans.vesselpositionupdate.Datum

class VesselPostionDetails : AppCompatActivity() {

    var mActivity: VesselPostionDetails = this
    lateinit var datum: Datum
    lateinit var dateTV: TextView
    lateinit var currentPositionTV: TextView
    lateinit var statusTV: TextView
    lateinit var lastPortTV: TextView
    lateinit var dischargePortTV: TextView
    lateinit var cargoTV: TextView
    lateinit var cargoQuantityTV: TextView
    lateinit var remarkTV: TextView
    lateinit var backLL: LinearLayout
    lateinit var editLL: LinearLayout
    lateinit var lastPortRL: RelativeLayout
    lateinit var currentPositionRL: RelativeLayout
    lateinit var dischargingPortRL: RelativeLayout
    lateinit var cargoRL: RelativeLayout
    lateinit var cargoQuantityRL: RelativeLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.vesselpostiondetails)
        // The cast throws if the extra is absent or is not a Datum, so every caller must put a
        // Datum under "Model".
        datum = intent.getSerializableExtra("Model") as Datum
        setView()
    }

    private fun setView() {
        backLL = findViewById(R.id.backLL)
        editLL = findViewById(R.id.editLL)
        currentPositionTV = findViewById(R.id.currentPositionTV)
        dateTV = findViewById(R.id.dateTV)
        statusTV = findViewById(R.id.statusTV)
        lastPortTV = findViewById(R.id.lastPortTV)
        dischargePortTV = findViewById(R.id.dischargePortTV)
        cargoTV = findViewById(R.id.cargoTV)
        cargoQuantityTV = findViewById(R.id.cargoQuantityTV)
        remarkTV = findViewById(R.id.remarkTV)
        lastPortRL = findViewById(R.id.lastPortRL)
        currentPositionRL = findViewById(R.id.currentPositionRL)
        dischargingPortRL = findViewById(R.id.dischargingPortRL)
        cargoRL = findViewById(R.id.cargoRL)
        cargoQuantityRL = findViewById(R.id.cargoQuantityRL)

        // Only an exactly empty string becomes "N/A"; a value such as " " is shown unchanged.
        if (datum.currentPosition.equals("")) {
            currentPositionTV.text = "N/A"
        } else {
            currentPositionTV.text = datum.currentPosition
        }

        // Date, status and last port have no "N/A" fallback and are shown as given.
        dateTV.text = datum.addedDate
        statusTV.text = datum.status
        lastPortTV.text = datum.lastPort

        if (datum.dischargePort.equals("")) {
            dischargePortTV.text = "N/A"
        } else {
            dischargePortTV.text = datum.dischargePort
        }
        // Cargo and cargo quantity are shown as given, even though their toasts below are guarded
        // against empty values.
        cargoTV.text = datum.cargo
        cargoQuantityTV.text = datum.cargoQuantity
        if (datum.remark.equals("")) {
            remarkTV.text = "N/A"
        } else {
            remarkTV.text = datum.remark
        }
        backLL.setOnClickListener { onBackPressed() }
        editLL.setOnClickListener {
            // Inside this lambda, this still refers to the activity, so it serves as the Intent's
            // Context.
            val intent = Intent(this, EditVesselPostionUpdate::class.java)
            intent.putExtra("Model", datum)
            startActivity(intent)
            // Calling finish removes this screen, so going back from the edit screen does not
            // return here.
            finish()
        }

        // Tapping a row shows its full value in a toast
        lastPortRL.setOnClickListener { Toast.makeText(mActivity, datum.lastPort, Toast.LENGTH_SHORT).show() }

        // Like the last port row, this listener is attached unconditionally, so an empty value
        // gives an empty toast.
        currentPositionRL.setOnClickListener { Toast.makeText(mActivity, datum.currentPosition, Toast.LENGTH_SHORT).show() }

        // The following listeners are attached only for non-empty values, so tapping an empty row
        // does nothing.
        if (!datum.dischargePort.equals("")) {
            dischargingPortRL.setOnClickListener { Toast.makeText(mActivity, datum.dischargePort, Toast.LENGTH_SHORT).show() }
        }
        if (!datum.cargo.equals("")) {
            cargoRL.setOnClickListener { Toast.makeText(mActivity, datum.cargo, Toast.LENGTH_SHORT).show() }
        }
        if (!datum.cargoQuantity.equals("")) {
            cargoQuantityRL.setOnClickListener { Toast.makeText(mActivity, datum.cargoQuantity, Toast.LENGTH_SHORT).show() }
        }
    }
}
