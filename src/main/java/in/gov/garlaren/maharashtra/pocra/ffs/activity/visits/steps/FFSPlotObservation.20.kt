package `in`.gov.garlaren.maharashtra.pocra.ffs.activity.visits.steps

import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.stepstone.stepper.BlockingStep
import `in`.co.appinventor.services_api.listener.AlertListEventListener
import `in`.co.appinventor.services_api.listener.ApiCallbackCode
import `in`.co.appinventor.services_api.listener.AsyncResponse
import `in`.co.appinventor.services_api.listener.DatePickerRequestListener
import `in`.co.appinventor.services_api.listener.OnMultiRecyclerItemClickListener
import `in`.gov.garlaren.maharashtra.pocra.ffs.AppDelegate
import `in`.gov.garlaren.maharashtra.pocra.ffs.R
import `in`.gov.garlaren.maharashtra.pocra.ffs.adapters.FFSPlotPhotoAdapter
import `in`.gov.garlaren.maharashtra.pocra.ffs.adapters.common.CommonDeleteRowAdapter
import `in`.gov.garlaren.maharashtra.pocra.ffs.adapters.visits.DiseaseSeverityAdapter
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

// This file shows part of the FFSPlotObservation class. This part loads disease and pest
// lists from the database on background threads and refreshes the related views and photo list.
// Members declared elsewhere in the class that this part uses:
//   var major_diseaseAndseverity: List<T_DiseaseTypeEY>
//   var inter_diseaseAndseverity: List<T_DiseaseTypeEY>
//   var major_pests: List<T_PestEY>
//   var inter_pests: List<T_PestEY>
//   val FFSPlotPhotoList: List<T_Offline_FFSPlotPhoto>
//   fun dataBind()
//   fun refreshInterCropPests()
//   fun removeDefaults(key: String)
class FFSPlotObservation : Fragment(), BlockingStep, ApiCallbackCode, AsyncResponse, AlertListEventListener, DatePickerRequestListener, OnMultiRecyclerItemClickListener {

    private var attch1ImageView: ImageView? = null

    private var nameID: Int = 0
    private var image_name_dropTextView: TextView? = null
    private var insectPestsEditText: EditText? = null
    private var naturalDefendersEditText: EditText? = null
    private var pdRatioEditText: EditText? = null

    private var ffsControlPlot: Int = 0

    // Major crop Disease
    private var dbDiseaseJSONArray: JSONArray? = null
    private var diseaseTypeRecyclerView: RecyclerView? = null

    // Intercrop disease
    private var dbDiseaseJSONArray2: JSONArray? = null
    private var diseaseTypeRecyclerView2: RecyclerView? = null

    // Major Crop Pests
    private var dbPestsJSONArray: JSONArray? = null
    private var pestRecyclerView: RecyclerView? = null

    // Inter Crop Pests
    private var dbPestsJSONArray2: JSONArray? = null

    // Photo
    private var recyclerView: RecyclerView? = null

    private fun postPhotoListRefresh() {
        // Handler() uses the caller's Looper, so this must be called from a thread that has one.
        // The refresh runs 100 ms later.
        Handler().postDelayed({ refreshPhotoList() }, 100)
    }

    /**
     * This rebinds the photo adapter and then resets the attachment selector. The placeholder
     * image, nameID 0 and the "Select.." label are restored after every refresh.
     */
    private fun refreshPhotoList() {
        if (FFSPlotPhotoList.size >= 0) {
            Log.d("FFSPlotPhotoList", FFSPlotPhotoList.toString())
            val technologyPhotoAdapter = FFSPlotPhotoAdapter(activity, this, FFSPlotPhotoList)

            if (recyclerView != null) {
                recyclerView!!.adapter = technologyPhotoAdapter
            }
            technologyPhotoAdapter.notifyDataSetChanged()

            attch1ImageView!!.setImageResource(R.drawable.profile_pic_place_holder)
            nameID = 0
            image_name_dropTextView!!.text = "Select.."
        }
    }

    private fun deleteImageData(request: Int, id: Int, name_id: Int, name: String) {
        // The database work runs off the main thread. dataBind() is called from this background
        // thread.
        val backgroundThread = Thread {
            val db = AppDelegate.getInstance(activity).getAppDatabase()

            // Only request 88 deletes anything. Any other value just opens and closes the
            // database.
            if (request == 88) {
                // The preference key joins id, name_id and name with underscores. For example, id
                // 5, name_id 2 and "leaf" give "FFSPlot_5_2_leaf".
                removeDefaults("FFSPlot_" + id + "_" + name_id + "_" + name)
                db.t_offline_ffsPlotPhotoDAO().deleteByFFSPlotPhotoId(id)
                dataBind()
            }
            // The database is closed whether or not a delete happened.
            db.close()
        }
        backgroundThread.start()
    }

    // Major Crop Disease
    private fun majorCropDiseaseAndSeverity(){
        val backgroundThread = Thread {
            val db = AppDelegate.getInstance(activity).getAppDatabase()
            // This loads disease type 1 for the current ffsControlPlot value.
            major_diseaseAndseverity = db.tDiseaseTypeDAO().getDiseaseType(1, ffsControlPlot)
            dbDiseaseJSONArray = JSONArray()
            for (data in major_diseaseAndseverity) {
                val jsonObject = JSONObject()
                // A JSONException skips only the current disease, and the remaining rows are still
                // added.
                try {
                    jsonObject.put("id", data.disease_id)
                    jsonObject.put("name", data.disease_name)
                    jsonObject.put("value", data.value)
                    jsonObject.put("is_severity", data.is_severity)
                    dbDiseaseJSONArray!!.put(jsonObject)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            activity?.runOnUiThread {
                // Handler() binds to the current thread's Looper. It is created inside
                // runOnUiThread, so the delayed view update also runs on the main thread.
                Handler().postDelayed({
                    diseaseTypeRecyclerView!!.visibility = View.VISIBLE
                    // The disease list is passed code 6, while the intercrop disease list passes
                    // 7.
                    val diseaseSeverityAdapter = DiseaseSeverityAdapter(activity, 6, this, dbDiseaseJSONArray)
                    diseaseTypeRecyclerView!!.adapter = diseaseSeverityAdapter
                }, 100)
            }
            // The posted UI work reads only the JSON array, not the database, so the database is
            // closed without waiting for it.
            db.close()
        }
        backgroundThread.start()
    }

    // Inter Crop Disease
    private fun InterCropDiseaseAndSeverity(){
        val backgroundThread = Thread {
            val db = AppDelegate.getInstance(activity).getAppDatabase()
            // This loads disease type 2 for the same ffsControlPlot value used by the major crop
            // list.
            inter_diseaseAndseverity = db.tDiseaseTypeDAO().getDiseaseType(2, ffsControlPlot)
            dbDiseaseJSONArray2 = JSONArray()
            for (data in inter_diseaseAndseverity) {
                val jsonObject = JSONObject()
                try {
                    jsonObject.put("id", data.disease_id)
                    jsonObject.put("name", data.disease_name)
                    jsonObject.put("value", data.value)
                    jsonObject.put("is_severity", data.is_severity)
                    dbDiseaseJSONArray2!!.put(jsonObject)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            activity?.runOnUiThread {
                Handler().postDelayed({
                    diseaseTypeRecyclerView2!!.visibility = View.VISIBLE
                    val diseaseSeverityAdapter = DiseaseSeverityAdapter(activity, 7, this, dbDiseaseJSONArray2)
                    diseaseTypeRecyclerView2!!.adapter = diseaseSeverityAdapter
                }, 100)
            }
            db.close()
        }
        backgroundThread.start()
    }

    private fun majorCropPests(){
        val backgroundThread = Thread {
            val db = AppDelegate.getInstance(activity).getAppDatabase()
            major_pests = db.tPestDAO().getTypePest(1, ffsControlPlot)
            dbPestsJSONArray = JSONArray()
            for (data in major_pests) {
                val jsonObject = JSONObject()
                try {
                    jsonObject.put("id", data.pest_id)
                    jsonObject.put("name", data.pest_name)
                    jsonObject.put("crop_id", data.crop_id)
                    dbPestsJSONArray!!.put(jsonObject)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            // If any loaded entry is named exactly "No Pest", the insect pest count drops it. For
            // example, 4 entries including "No Pest" show 3, while 4 ordinary entries show 4.
            var status = false
            for (j in 0 until dbPestsJSONArray!!.length()) {
                val super_cat = dbPestsJSONArray!!.getJSONObject(j)
                val cat_name = super_cat.getString("name")
                val cat_code = super_cat.getInt("id")
                if (cat_name =="No Pest") {
                    status = true
                }
            }

            activity?.runOnUiThread {
                Handler().postDelayed({
                    pestRecyclerView!!.visibility = View.VISIBLE
                    val commonAdapter = CommonDeleteRowAdapter(activity, 1, this, dbPestsJSONArray)
                    pestRecyclerView!!.adapter = commonAdapter
                    if (status){
                        insectPestsEditText!!.setText((dbPestsJSONArray!!.length()-1).toString())
                    } else {
                        insectPestsEditText!!.setText(dbPestsJSONArray!!.length().toString())
                    }
                    val ipests = insectPestsEditText!!.text.toString()
                    val ndefender = naturalDefendersEditText!!.text.toString()
                    // The ratio is written only when both fields hold text. The insect count was
                    // just set, so in practice this waits on the natural defenders field. For
                    // example, "3" and "5" give "3:5".
                    if(ipests.isNotEmpty() && ndefender.isNotEmpty()){
                       val ratio = ipests+":"+ndefender
                        pdRatioEditText!!.setText(ratio)
                    }
                }, 100)
            }
            db.close()
        }
        backgroundThread.start()
    }

    private fun InterCropPests(){
        val backgroundThread = Thread {
            val db = AppDelegate.getInstance(activity).getAppDatabase()
            // Intercrop pests are loaded with type 3, while major crop pests use type 1.
            inter_pests = db.tPestDAO().getTypePest(3, ffsControlPlot)
            dbPestsJSONArray2 = JSONArray()
            for (data in inter_pests) {
                val jsonObject = JSONObject()
                try {
                    jsonObject.put("id", data.pest_id)
                    jsonObject.put("name", data.pest_name)
                    jsonObject.put("crop_id", data.crop_id)
                    dbPestsJSONArray2!!.put(jsonObject)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            activity?.runOnUiThread {
                Handler().postDelayed({
                    // The intercrop pest views are built by refreshInterCropPests from the data
                    // loaded above.
                    refreshInterCropPests()
                }, 100)
            }
            db.close()
        }
        backgroundThread.start()
    }
}
