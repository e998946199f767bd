/*
 * Shows a list of link entries, one row per entry with its name. Tapping a row opens
 * OpenLinksActivity with that entry's link in the "LINK" extra, using the hosting
 * UsefulLinksActivity to start it and play a zoom-in transition.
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
import brarivio.com.brarivio.activities.OpenLinksActivity
import brarivio.com.brarivio.activityKotlin.UsefulLinksActivity
import brarivio.com.brarivio.beans.usefulLinks.Datum

class UsefulLinksAdapter(val linkList: List<Datum>, val mActivity: UsefulLinksActivity) :
    RecyclerView.Adapter<UsefulLinksAdapter.ViewHolder>() {

    val TAG = UsefulLinksActivity::class.java.simpleName

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UsefulLinksAdapter.ViewHolder {
        // attachToRoot is false because RecyclerView attaches each row itself.
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.usefullinks_item, parent, false)

        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: UsefulLinksAdapter.ViewHolder, position: Int) {
        // getItemCount bounds position to linkList's size, so this lookup stays in range.
        holder.bindItems(linkList[position], mActivity)
    }

    override fun getItemCount(): Int {
        return linkList.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindItems(model: Datum, activity: UsefulLinksActivity) {

            // Views are looked up again on every bind rather than cached in the holder.
            val nameTxt = itemView.findViewById(R.id.linksNameTV) as TextView
            val layout = itemView.findViewById(R.id.usefullinksLL) as LinearLayout
            nameTxt.text = model.linkName

            // A new listener is set on each bind, so a recycled row opens the link of the item it
            // now shows.
            layout.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    val intent = Intent(activity, OpenLinksActivity::class.java)
                    intent.putExtra("LINK", model.link)
                    activity.startActivity(intent)
                    // An exit animation of 0 means the current screen plays no exit animation.
                    activity.overridePendingTransition(R.anim.zoom_in_slow_open_document, 0)
                }

            })
        }
    }
}
