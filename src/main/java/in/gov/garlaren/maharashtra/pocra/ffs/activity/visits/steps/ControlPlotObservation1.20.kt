package `in`.gov.garlaren.maharashtra.pocra.ffs.activity.visits.steps

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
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
import `in`.gov.garlaren.maharashtra.pocra.ffs.adapters.ControlPlotPhotoAdapter
import `in`.gov.garlaren.maharashtra.pocra.ffs.adapters.common.CommonDeleteRowAdapter
import `in`.gov.garlaren.maharashtra.pocra.ffs.adapters.visits.DiseaseSeverityAdapter
import `in`.gov.garlaren.maharashtra.pocra.ffs.database.T_DiseaseTypeEY
import `in`.gov.garlaren.maharashtra.pocra.ffs.database.T_Offline_ControlPlotPhoto
import `in`.gov.garlaren.maharashtra.pocra.ffs.database.T_PestEY
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class ControlPlotObservation1 : Fragment(), BlockingStep, ApiCallbackCode, AsyncResponse, DatePickerRequestListener, OnMultiRecyclerItemClickListener, AlertListEventListener {
    private var insectPestsEditText: EditText? = null
    private var naturalDefendersEditText: EditText? = null
    private var pdRatioEditText: EditText? = null
    private var ffsControlPlot: Int = 0
    var major_diseaseAndseverity: List<T_DiseaseTypeEY> = ArrayList()
    var inter_diseaseAndseverity: List<T_DiseaseTypeEY> = ArrayList()
    var major_pests: List<T_PestEY> = ArrayList()
    var inter_pests: List<T_PestEY> = ArrayList()
    private var dbPestsJSONArray: JSONArray ?= null
    private var dbPestsJSONArray2: JSONArray?= null
    private var dbDiseaseJSONArray: JSONArray ?= null
    private var dbDiseaseJSONArray2: JSONArray?= null
    private var recyclerView: RecyclerView? = null
    private var pestRecyclerView: RecyclerView? = null
    private var diseaseTypeRecyclerView: RecyclerView? = null
    private var diseaseTypeRecyclerView2: RecyclerView? = null


    private var attch1ImageView: ImageView? = null
    private var image_name_dropTextView: TextView? = null
    private var nameID = 0
    val controlPlotPhotoList: MutableList<T_Offline_ControlPlotPhoto> = ArrayList()

    private fun delayedPhotoRefresh(observation: ControlPlotObservation1) {
        Handler().postDelayed({
            // Runs 100 ms after being posted. It rebuilds the photo adapter and resets the picker
            // to its placeholder image, nameID 0 and the "Select.." label.
            val isValid = observation.controlPlotPhotoList.size >= 0
            if (isValid) {
                // Set adapter
                val controlPlotPhotoAdapter = ControlPlotPhotoAdapter(
                    observation.activity as Context?,
                    observation, observation.controlPlotPhotoList
                )
                val recyclerView = observation.recyclerView
                recyclerView?.setAdapter(controlPlotPhotoAdapter)
                controlPlotPhotoAdapter.notifyDataSetChanged()
                observation.attch1ImageView!!.setImageResource(R.drawable.profile_pic_place_holder)
                observation.nameID = 0
                observation.image_name_dropTextView!!.setText("Select..")
            }
        }, 100)
    }

    @SuppressLint("StaticFieldLeak")
    private fun deleteImageData(request: Int, id: Int, position: Int, imageUrl: String) {
        val deleteImageAsyncTask = @SuppressLint("StaticFieldLeak")
        object : Thread() {
            override fun run() {
                val appDatabase =
                    AppDelegate.getInstance(activity as Context?).appDatabase
                // Only request 88 removes the stored entry and the database row. Any other request
                // just opens and closes the database.
                if (request == 88) {
                    // The key joins id, position and image URL. For example, id 5, position 2 and
                    // "a.jpg" give "ControlPlot_5_2_a.jpg".
                    val key = "ControlPlot_" + id.toString() + "_" + position.toString() + "_" + imageUrl
                    removeDefaults (key)
                    appDatabase.t_offline_controlPlotPhotoDAO().deleteByControlPlotPhotoId(id)
                    // The list is rebound only after the row is deleted, so the deleted photo is
                    // not read back.
                    dataBind()

                }
                // Closing happens on every path, including when request is not 88.
                appDatabase.close()
            }
        }
        deleteImageAsyncTask.start()
    }

    private fun majorCropDiseaseAndSeverity() {
        Thread{

            val appDatabase = AppDelegate.getInstance(activity as Context?).appDatabase
            // The first argument selects the list for the major-crop recycler. The inter-crop
            // version passes 2 with the same ffsControlPlot.
            major_diseaseAndseverity = appDatabase.tDiseaseTypeDAO().getDiseaseType(1,ffsControlPlot)

            // A fresh array replaces the field on every call, so rows from an earlier load never
            // carry over into the adapter.
            dbDiseaseJSONArray = JSONArray()
            for (data in major_diseaseAndseverity) {
                val jsonObject = JSONObject()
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
            // If the fragment is no longer attached, activity is null and the UI update is
            // dropped. The database is still closed below.
            activity?.runOnUiThread {
                Handler().postDelayed({

                    diseaseTypeRecyclerView!!.visibility = View.VISIBLE
                    val observationAdapter = DiseaseSeverityAdapter(
                        activity as Context?,
                        6,
                        this, dbDiseaseJSONArray
                    )
                    diseaseTypeRecyclerView!!.adapter = observationAdapter
                }, 100)
            }
            // Closing here can happen before the posted block runs. That block reads only the JSON
            // array, never the database.
            appDatabase.close()
        }.start()
    }


    private fun InterCropDiseaseAndSeverity() {
        Thread{

            val appDatabase = AppDelegate.getInstance(activity as Context?).appDatabase
            inter_diseaseAndseverity = appDatabase.tDiseaseTypeDAO().getDiseaseType(2,ffsControlPlot)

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
                    val observation2Adapter = DiseaseSeverityAdapter(
                        activity as Context?,
                        7,
                        this, dbDiseaseJSONArray2
                    )
                    diseaseTypeRecyclerView2!!.adapter = observation2Adapter
                }, 100)
            }
            appDatabase.close()
        }.start()
    }


    private fun majorCropPests() {
        Thread {

            val appDatabase = AppDelegate.getInstance(activity as Context?).appDatabase
            // Major-crop pests use type 1. The inter-crop pests below use type 3.
            major_pests = appDatabase.tPestDAO().getTypePest(1, ffsControlPlot)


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


            // A "No Pest" entry is not counted as a pest
            var markedAbsent = false
            // Scans every row, so a "No Pest" entry anywhere in the list is detected.
            for (i in 0 until dbPestsJSONArray!!.length()) {
                val observationObj = dbPestsJSONArray!!.getJSONObject(i)

                val pestName = observationObj.getString("name")
                val pestId = observationObj.getInt("id")
                if (pestName == "No Pest") {
                    markedAbsent = true
                }
            }
            activity?.runOnUiThread {
                Handler().postDelayed({

                    pestRecyclerView!!.visibility = View.VISIBLE
                    val observationAdapter = CommonDeleteRowAdapter(
                        activity as Context?,
                        1,
                        this, dbPestsJSONArray
                    )
                    pestRecyclerView!!.adapter = observationAdapter

                    if (markedAbsent)
                        // A "No Pest" entry still occupies a row, so the count drops by one. For
                        // example, 4 rows including "No Pest" show 3. Only an exact,
                        // case-sensitive name match counts, and at most one is subtracted.
                        insectPestsEditText!!.setText((dbPestsJSONArray!!.length() - 1).toString())
                    else insectPestsEditText!!.setText((dbPestsJSONArray!!.length()).toString())

                    val ipests = insectPestsEditText!!.text.toString()
                    val ndefender = naturalDefendersEditText!!.text.toString()
                    // The ratio is written only when both counts are non-empty, giving for example
                    // "3:2". Otherwise the previous ratio text stays as it was.
                    val check = ipests.isEmpty() || ndefender.isEmpty()
                    if (!check) {
                        val obj = "$ipests:$ndefender"
                        pdRatioEditText!!.setText(obj)
                    }

                }, 100)
            }
            appDatabase.close()
        }.start()
    }


    private fun InterCropPests() {
        Thread{

            val appDatabase = AppDelegate.getInstance(activity as Context?).appDatabase
            inter_pests = appDatabase.tPestDAO().getTypePest(3,ffsControlPlot )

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

                    // Unlike the major-crop list, no count or ratio is updated here. Display is
                    // handed to showInterCropPests.
                    showInterCropPests(this);

                }, 100)
            }
            appDatabase.close()
        }.start()
    }

}
