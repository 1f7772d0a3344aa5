/*
 * Shows a list of T_Offline_ControlPlotPhoto records as rows, each with the record's name and a
 * photo read from a local file. RecyclerView asks getItemCount for the size, onCreateViewHolder
 * inflates a technology_photo_list row, and onBindViewHolder passes each record with the shared
 * listener to ViewHolder.onBind. A long press on a row sends code 88 and that record back through
 * the listener.
 */
package `in`.gov.garlaren.maharashtra.pocra.ffs.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.squareup.picasso.Picasso

import `in`.co.appinventor.services_api.listener.OnMultiRecyclerItemClickListener
import `in`.gov.garlaren.maharashtra.pocra.ffs.R
import `in`.gov.garlaren.maharashtra.pocra.ffs.database.T_Offline_ControlPlotPhoto

import java.io.File

class ControlPlotPhotoAdapter: RecyclerView.Adapter<ControlPlotPhotoAdapter.ViewHolder> {

    var mContext: Context? = null
    var listener: OnMultiRecyclerItemClickListener? = null
    /**
     * A null list counts as empty in getItemCount, so no rows are bound until a list is supplied.
     */
    var jsonArray: List<T_Offline_ControlPlotPhoto>? = null

    constructor(mContext: Context?, listener: OnMultiRecyclerItemClickListener?, jsonArray: List<T_Offline_ControlPlotPhoto>?) {
        this.mContext = mContext
        this.listener = listener
        this.jsonArray = jsonArray
    }

    override fun getItemCount(): Int {
        return if (jsonArray != null) {
            jsonArray!!.size
        } else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row to the parent itself. The parent
        // is still passed so the layout's size parameters take effect.
        var view = LayoutInflater.from(mContext).inflate(R.layout.technology_photo_list, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Any failure here, such as a null list or listener reaching !!, is printed and sent to
        // Crashlytics instead of crashing. The recycled holder then keeps whatever it showed
        // before.
        try{
            var photo = jsonArray!![position]
            holder.onBind(photo, listener!!)
        }catch (e: Exception){
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    class ViewHolder: RecyclerView.ViewHolder {
        /**
         * The views are looked up once, when the holder is created, and each later bind reuses
         * them.
         */
        private val tech_name = itemView.findViewById(R.id.tech_name) as TextView
        private val tech_image = itemView.findViewById(R.id.tech_image) as ImageView
        private var imgFile: File? = null

        constructor(itemView: View) : super(itemView) {
        }


        fun onBind(model: T_Offline_ControlPlotPhoto, listener: OnMultiRecyclerItemClickListener){
            tech_name.text = model.name.toString()
            // image_url is used as a path on the device; fit() scales the decoded image to the
            // ImageView's measured size.
            imgFile = File(model.image_url)
            Picasso.get().load(imgFile!!).fit().into(tech_image)
            // Returning true consumes the long press, so no ordinary click follows it.
            itemView.setOnLongClickListener {
                listener.onMultiRecyclerViewItemClick(88, model)
                true
            }
        }
    }


}
