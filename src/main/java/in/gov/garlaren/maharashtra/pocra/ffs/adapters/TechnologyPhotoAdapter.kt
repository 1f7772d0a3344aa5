/*
 * Shows T_Offline_TechnologyDetails records as technology_photo_list rows, each with the
 * technology name and a photo loaded from a local path. The constructor, or the
 * TechnologyPhotoAdapter method, fills the context, listener and list that getItemCount,
 * onCreateViewHolder and onBindViewHolder read. Binding hands each record with the listener to
 * ViewHolder.onBind, and a long press on a row reports code 6 with the record.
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
import `in`.gov.garlaren.maharashtra.pocra.ffs.database.T_Offline_TechnologyDetails

import java.io.File

class TechnologyPhotoAdapter: RecyclerView.Adapter<TechnologyPhotoAdapter.ViewHolder> {

    var mContext: Context? = null
    var listener: OnMultiRecyclerItemClickListener? = null
    var mDataArray: List<T_Offline_TechnologyDetails>? = null

    constructor(mContext: Context?, listener: OnMultiRecyclerItemClickListener?, mDataArray: List<T_Offline_TechnologyDetails>?) {
        this.mContext = mContext
        this.listener = listener
        this.mDataArray = mDataArray
    }

    /**
     * This is an ordinary member function despite its name. It runs only when called on an
     * existing adapter, and it replaces all three fields, taking the list from jsonArray.
     */
    fun TechnologyPhotoAdapter(mContext: Context?, listener: OnMultiRecyclerItemClickListener?, jsonArray: List<T_Offline_TechnologyDetails>?) {
        this.mContext = mContext
        this.listener = listener
        mDataArray = jsonArray
    }

    override fun getItemCount(): Int {
        // A null list yields zero rows, so onBindViewHolder is never called.
        return if (mDataArray != null) {
            mDataArray!!.size
        } else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself; the parent supplies the
        // layout's size parameters.
        var view = LayoutInflater.from(mContext).inflate(R.layout.technology_photo_list, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A null list or listener, or an out-of-range position, is logged and sent to Crashlytics
        // instead of crashing. The recycled holder then shows its previous content.
        try{
            var photo = mDataArray!![position]
            holder.onBind(photo, listener!!)
        }catch (e: Exception){
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    class ViewHolder: RecyclerView.ViewHolder {
        /**
         * Resolved once when the holder is built, after the super constructor has set itemView.
         */
        private val tech_name = itemView.findViewById(R.id.tech_name) as TextView
        private val tech_image = itemView.findViewById(R.id.tech_image) as ImageView
        private var imgFile: File? = null

        constructor(itemView: View) : super(itemView) {
        }


        fun onBind(model: T_Offline_TechnologyDetails, listener: OnMultiRecyclerItemClickListener){
            tech_name.text = model.technology_name.toString()
            imgFile = File(model.image_url);
            // image_url is treated as a device file path. fit() scales the image to the ImageView
            // once it has been measured.
            Picasso.get().load(imgFile!!).fit().into(tech_image)
            // Returning true consumes the long press, so no ordinary click follows.
            itemView.setOnLongClickListener {
                listener.onMultiRecyclerViewItemClick(6, model)
                true
            }
        }
    }


}
