/*
 * Lists T_Offline_FarmerDetails records as rows showing the farmer's name and, when one is stored,
 * a photo from a local file. The RecyclerView callbacks size the list, inflate
 * technology_photo_list rows and pass each record with the shared listener to ViewHolder.onBind.
 * onBind also decides whether the image view is shown at all. A long press on the row, the name or
 * the image reports code 6 with the record.
 */
package `in`.gov.garlaren.maharashtra.pocra.ffs.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.squareup.picasso.Picasso

import `in`.co.appinventor.services_api.listener.OnMultiRecyclerItemClickListener
import `in`.gov.garlaren.maharashtra.pocra.ffs.R
import `in`.gov.garlaren.maharashtra.pocra.ffs.database.T_Offline_FarmerDetails

import java.io.File

import kotlinx.android.synthetic.main.technology_photo_list.view.*

class FarmerPhotoAdapter: RecyclerView.Adapter<FarmerPhotoAdapter.ViewHolder> {

    var mContext: Context? = null
    var listener: OnMultiRecyclerItemClickListener? = null
    // A null list is reported as zero items, so nothing is bound.
    var jsonArray: List<T_Offline_FarmerDetails>? = null

    constructor(mContext: Context?, listener: OnMultiRecyclerItemClickListener?, jsonArray: List<T_Offline_FarmerDetails>?) {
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
        // RecyclerView attaches the inflated row itself, hence attachToRoot false; the parent is
        // still given so the layout's size parameters apply.
        var view = LayoutInflater.from(mContext).inflate(R.layout.technology_photo_list, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Errors such as a null list or listener hitting !! are printed and recorded to
        // Crashlytics. The recycled holder keeps what it last displayed.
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
         * The views are resolved once per holder at construction and reused across rebinds.
         */
        private val tech_name = itemView.findViewById(R.id.tech_name) as TextView
        private val tech_image = itemView.findViewById(R.id.tech_image) as ImageView
        private val cardview = itemView.findViewById(R.id.cardview) as CardView
        private var imgFile: File? = null

        constructor(itemView: View) : super(itemView) {
        }


        fun onBind(model: T_Offline_FarmerDetails, listener: OnMultiRecyclerItemClickListener){
            tech_name.text = model.farmer_name.toString()
            // A stored "null" string means the farmer has no photo
            if(model.image_url == "null"){
                 // GONE rather than INVISIBLE, so the empty image takes no space in the row.
                 tech_image.visibility = View.GONE
            }else{
                // Visibility is set explicitly because holders are recycled. Without it, a row
                // reused from a farmer without a photo would keep its image hidden.
                tech_image.visibility = View.VISIBLE
                imgFile = File(model.image_url);
                // Picasso reads the image from the local path and fit() scales it to the view's
                // measured size.
                Picasso.get().load(imgFile!!).fit().into(tech_image)
            }

            // Each long-click handler returns true, which consumes the press so no ordinary click
            // is delivered.
            itemView.setOnLongClickListener {
                listener.onMultiRecyclerViewItemClick(6, model)
                true
            }
            // The name and the image repeat the row's handler, so a long press on any of the three
            // views reports the same record.
            itemView.tech_name.setOnLongClickListener {
                listener.onMultiRecyclerViewItemClick(6, model)
                true
            }
            itemView.tech_image.setOnLongClickListener {
                listener.onMultiRecyclerViewItemClick(6, model)
                true
            }
        }
    }


}
