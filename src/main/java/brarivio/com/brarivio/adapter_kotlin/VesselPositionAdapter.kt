/*
 * A RecyclerView adapter that shows vessel position records, one row per item, and opens a detail
 * or history screen for the tapped row. onCreateViewHolder inflates the row layout, and
 * onBindViewHolder passes the record at that position, with the host activity, to bindData.
 * bindData looks up the row's views, fills in the text, and sets two click listeners that start
 * the other activities with the record attached.
 */
package brarivio.com.brarivio.adapter_kotlin

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import brarivio.com.brarivio.R
import brarivio.com.brarivio.activities.VesselPositionHistory
import brarivio.com.brarivio.activityKotlin.VesselPostionDetails
import brarivio.com.brarivio.activityKotlin.VesselPostionUpdate

class VesselPositionAdapter(val positionList: List<brarivio.com.brarivio.beans.vesselpositionupdate.Datum>,
                            val mActivity: VesselPostionUpdate
) : RecyclerView.Adapter<VesselPositionAdapter.ViewHolder>() {
    val TAG = VesselPostionUpdate::class.java.simpleName

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Runs again each time a holder is reused, so bindData replaces the previous row's text
        // and listeners.
        return holder.bindData(positionList[position],mActivity)
    }

    // onCreateViewHolder(...) - Inflates our layout
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.vesselpositionupdate_item, parent, false)
        return ViewHolder(view)

    }

    // getItemCount() - Return the size of the list
    override fun getItemCount(): Int {
        return positionList.size

    }


    // Our ViewHolder.
    // Caches the state of our object (and the list item).
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        lateinit var vesselNameTV: TextView
        lateinit var dateTV: TextView
        lateinit var destinationTV: TextView
        lateinit var statusTV: TextView
        lateinit var viewLL: LinearLayout
        lateinit var historyLL: LinearLayout

        fun bindData(get: brarivio.com.brarivio.beans.vesselpositionupdate.Datum, mActivity: VesselPostionUpdate) {

            // Views are looked up on every bind, not once per holder, and these lateinit fields
            // are empty until the first bindData call.
            vesselNameTV = itemView.findViewById(R.id.vesselNameTV)
            dateTV = itemView.findViewById(R.id.dateTV)
            destinationTV = itemView.findViewById(R.id.destinationTV)
            statusTV = itemView.findViewById(R.id.statusTV)
            viewLL=itemView.findViewById(R.id.viewLL)
            historyLL=itemView.findViewById(R.id.historyLL)

            vesselNameTV.text = get.vesselName
            dateTV.text = get.addedDate
            // Only an exact empty string shows "N/A"; any other value, including whitespace, is
            // shown as it is.
            if(get.destination==""){
                destinationTV.text="N/A"
            }else{
                destinationTV.text =get.destination
            }

            statusTV.text = get.status

            // The listener holds this bind's record, so a reused row opens the record it currently
            // shows.
            viewLL.setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    var intent=Intent(mActivity,VesselPostionDetails::class.java)
                    intent.putExtra("Model", get)
                    mActivity.startActivity(intent)
                }
            })

            historyLL.setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    var intent=Intent(mActivity,VesselPositionHistory::class.java)
                    // Both target screens get the record under the same "Model" key.
                    intent.putExtra("Model", get)
                    mActivity.startActivity(intent)
                }
            })


        }
    }
}
