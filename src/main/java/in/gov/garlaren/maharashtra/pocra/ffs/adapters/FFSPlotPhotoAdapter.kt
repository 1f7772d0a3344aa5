/*
 * Binds T_Offline_FFSPlotPhoto records into technology_photo_list rows, each showing the record's
 * name and a photo read from a local file path. RecyclerView drives the adapter through
 * getItemCount, onCreateViewHolder and onBindViewHolder, and onBindViewHolder forwards each record
 * with the shared listener to ViewHolder.onBind. A long press on the row, its name or its image
 * reports code 88 with that record.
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
import `in`.gov.garlaren.maharashtra.pocra.ffs.database.T_Offline_FFSPlotPhoto

import java.io.File

import kotlinx.android.synthetic.main.technology_photo_list.view.*

class FFSPlotPhotoAdapter: RecyclerView.Adapter<FFSPlotPhotoAdapter.ViewHolder> {

    var mContext: Context? = null
    var listener: OnMultiRecyclerItemClickListener? = null
    // A null value here means zero items in getItemCount.
    var jsonArray: List<T_Offline_FFSPlotPhoto>? = null

    constructor(mContext: Context?, listener: OnMultiRecyclerItemClickListener?, jsonArray: List<T_Offline_FFSPlotPhoto>?) {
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
        // attachToRoot is false because RecyclerView attaches the row itself; passing the parent
        // keeps the layout's size parameters.
        var view = LayoutInflater.from(mContext).inflate(R.layout.technology_photo_list, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A null list or listener, or a bad position, is logged and recorded to Crashlytics rather
        // than crashing. The recycled holder then keeps its previous content.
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
         * These property initializers run after the super constructor has set itemView, so the
         * lookups find the inflated row's views.
         */
        private val tech_name = itemView.findViewById(R.id.tech_name) as TextView
        private val tech_image = itemView.findViewById(R.id.tech_image) as ImageView
        private var imgFile: File? = null

        constructor(itemView: View) : super(itemView) {
        }


        fun onBind(model: T_Offline_FFSPlotPhoto, listener: OnMultiRecyclerItemClickListener){
            tech_name.text = model.name.toString()
            imgFile = File(model.image_url)
            // The file path goes to Picasso, and fit() resizes the image to the ImageView's bounds
            // once it has been measured.
            Picasso.get().load(imgFile!!).fit().into(tech_image)
            itemView.setOnLongClickListener {
                listener.onMultiRecyclerViewItemClick(88, model)
                true
            }
            // The name and the image get the same handler as the row. A long press on any of the
            // three views therefore reports the same record with the same code, and each handler
            // returns true to consume the press.
            itemView.tech_name.setOnLongClickListener {
                listener.onMultiRecyclerViewItemClick(88, model)
                true
            }
            itemView.tech_image.setOnLongClickListener {
                listener.onMultiRecyclerViewItemClick(88, model)
                true
            }
        }
    }


}
