package `in`.gov.garlaren.maharashtra.pocra.ffs.activity.visits.steps

import android.annotation.SuppressLint
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.stepstone.stepper.BlockingStep
import `in`.co.appinventor.services_api.listener.AlertListEventListener
import `in`.co.appinventor.services_api.listener.ApiCallbackCode
import `in`.co.appinventor.services_api.listener.AsyncResponse
import `in`.co.appinventor.services_api.listener.DatePickerRequestListener
import `in`.co.appinventor.services_api.listener.OnMultiRecyclerItemClickListener
import `in`.gov.garlaren.maharashtra.pocra.ffs.AppDelegate
import `in`.gov.garlaren.maharashtra.pocra.ffs.R
import `in`.gov.garlaren.maharashtra.pocra.ffs.app_util.AppHelper
import `in`.gov.garlaren.maharashtra.pocra.ffs.models.schedule.ScheduleModel
import org.json.JSONException
import org.json.JSONObject

/**
 * Step of the control plot observation. It prefills the major crop, inter crop and irrigation
 * fields from the schedule passed in the activity intent under "schedule_details".
 */
class ControlPlotObservation1 : Fragment(), BlockingStep, ApiCallbackCode, AsyncResponse, AlertListEventListener,
    DatePickerRequestListener, OnMultiRecyclerItemClickListener {

    private var methodSowingID = 0
    private var methodSowingID2 = 0
    private var irrigationMethodId = 0
    private var varietyId = 0
    private var varietyId2 = 0

    private var daysSowing: String? = null
    private var daysSowing2: String? = null

    private var ffsControlPlot = 0

    private var onlineOfflineMode1: String? = null

    private var methodDropTextView: TextView? = null
    private var methodDropTextView2: TextView? = null
    private var irrigationMethodDropTextView: TextView? = null
    private var varietyEditText: EditText? = null
    private var varietyEditText2: EditText? = null
    private var varietyDropTextView: TextView? = null
    private var varietyDropTextView2: TextView? = null
    private var dateTextView: TextView? = null
    private var dateTextView2: TextView? = null
    private var daysAfterSowingTextView: TextView? = null
    private var daysAfterSowingTextView2: TextView? = null

    private var methodImageView: ImageView? = null
    private var methodImageView2: ImageView? = null
    private var irrigationMethodDropImageView: ImageView? = null
    private var varietyImageView: ImageView? = null
    private var varietyImageView2: ImageView? = null
    private var dateImageView: ImageView? = null
    private var dateImageView2: ImageView? = null

    private var dateOfSowingServer: String = ""
    private var dateOfSowingServer2: String = ""
    @SuppressLint("SetTextI18n")
    private fun updateShowingDetails() {
        // activity!! throws if the fragment is not attached, so call this only while it is.
        if (activity!!.intent != null) {
            val schedule_details = activity!!.intent.getStringExtra("schedule_details")
            try {
                val jsonObject = JSONObject(schedule_details)
                val dataModel = ScheduleModel(jsonObject)

                // Prefilling and locking happen only when ffsControlPlot equals STANDARD_ON (2).
                // For any other value every field stays editable with its defaults.
                if (ffsControlPlot == STANDARD_ON) {
                    // Each block locks only the field whose stored value is present: an id above 0
                    // or a non-empty date. Fields with no stored value stay open for entry.
                    if (dataModel.getcontrolPlot_major_method_of_sowing_id() > 0) {
                        methodDropTextView!!.isEnabled = false
                        methodSowingID = dataModel.getcontrolPlot_major_method_of_sowing_id()
                        methodDropTextView!!.text = dataModel.getcontrolPlot_major_method_of_sowing_name()
                        methodDropTextView!!.setBackgroundResource(R.drawable.drop_down_disable)
                        methodImageView!!.visibility = View.INVISIBLE
                    }
                    if (dataModel.getcontrolPlot_inter_method_of_sowing_id() > 0) {
                        methodDropTextView2!!.isEnabled = false
                        methodSowingID2 = dataModel.getcontrolPlot_inter_method_of_sowing_id()
                        methodDropTextView2!!.text = dataModel.getcontrolPlot_inter_method_of_sowing_name()
                        methodDropTextView2!!.setBackgroundResource(R.drawable.drop_down_disable)
                        methodImageView2!!.visibility = View.INVISIBLE
                    }

                    if (dataModel.getcontrolPlot_major_crop_variety_id() > 0) {
                        varietyDropTextView!!.isEnabled = false
                        varietyId = dataModel.getcontrolPlot_major_crop_variety_id()
                        varietyDropTextView!!.text = dataModel.getcontrolPlot_major_crop_variety_name()
                        varietyDropTextView!!.setBackgroundResource(R.drawable.drop_down_disable)
                        varietyImageView!!.visibility = View.INVISIBLE
                        // The free-text variety field is shown read-only only when the stored
                        // variety is "Other". Any other stored variety hides it.
                        if(dataModel.getcontrolPlot_major_crop_variety_name().equals("Other")){
                            varietyEditText!!.visibility = View.VISIBLE
                            varietyEditText!!.setText(dataModel.getcontrol_major_other_variety())
                            varietyEditText!!.isEnabled = false
                        }else{
                            varietyEditText!!.visibility = View.GONE
                        }
                    }
                    if (dataModel.getcontrolPlot_inter_crop_variety_id() > 0) {
                        varietyDropTextView2!!.isEnabled = false
                        varietyId2 = dataModel.getcontrolPlot_inter_crop_variety_id()
                        varietyDropTextView2!!.text = dataModel.getcontrolPlot_inter_crop_variety_name()
                        varietyDropTextView2!!.setBackgroundResource(R.drawable.drop_down_disable)
                        varietyImageView2!!.visibility = View.INVISIBLE
                        if(dataModel.getcontrolPlot_inter_crop_variety_name().equals("Other")){
                            varietyEditText2!!.visibility = View.VISIBLE
                            varietyEditText2!!.setText(dataModel.getcontrol_inter_other_variety())
                            varietyEditText2!!.isEnabled = false
                        }else{
                            varietyEditText2!!.visibility = View.GONE
                        }
                    }


                    // Offline mode stores the sowing date as a whole-number timestamp string, so
                    // the offline branch calls toInt(). A non-numeric value throws
                    // NumberFormatException, which the JSONException handler below does not catch.
                    if (dataModel.getcontrol_major_crop_date_of_sowing() != "") {
                        dateTextView!!.isEnabled = false
                        // A null mode is never equal to ONLINE, so it takes the offline branch.
                        if (onlineOfflineMode1.equals(ONLINE)) {
                            dateTextView!!.text = dataModel.getcontrol_major_crop_date_of_sowing()
                            daysSowing = AppHelper.getInstance().getDaysFromTwoDates(dataModel.getcontrol_major_crop_date_of_sowing())
                            // dateOfSowingServer keeps the date in the string form later sent
                            // back. Online it is copied as received; offline it is rebuilt from
                            // the timestamp.
                            dateOfSowingServer = dataModel.getcontrol_major_crop_date_of_sowing()!!
                        } else {
                            dateTextView!!.text = AppHelper.getInstance().getTimeStampDDMMYYYY(dataModel.getcontrol_major_crop_date_of_sowing()!!.toInt())
                            daysSowing = AppHelper.getInstance().getDaysFromTwoDates(AppHelper.getInstance().getTimeStampWithoutMillSecDDMMYYYY(dataModel.getcontrol_major_crop_date_of_sowing()!!.toInt()))
                            dateOfSowingServer = AppHelper.getInstance().getTimeStampWithoutMillSecDDMMYYYY(dataModel.getcontrol_major_crop_date_of_sowing()!!.toInt())
                        }

                        // Singular only for exactly one day: "1 Day", but "0 Days" and "5 Days".
                        // daysSowing must hold a whole number here or toInt() throws.
                        val daysAfterSowing: String = if (daysSowing!!.toInt() == 1) {
                            "$daysSowing Day"
                        } else {
                            "$daysSowing Days"
                        }

                        daysAfterSowingTextView!!.text = daysAfterSowing

                        dateTextView!!.setBackgroundResource(R.drawable.drop_down_disable)
                        dateImageView!!.visibility = View.INVISIBLE
                    }

                    if (dataModel.getcontrol_inter_crop_date_of_sowing() != "") {
                        dateTextView2!!.isEnabled = false
                        if (onlineOfflineMode1.equals(ONLINE)) {
                            dateTextView2!!.text = dataModel.getcontrol_inter_crop_date_of_sowing()
                            daysSowing2 = AppHelper.getInstance().getDaysFromTwoDates(dataModel.getcontrol_inter_crop_date_of_sowing())
                            dateOfSowingServer2 = dataModel.getcontrol_inter_crop_date_of_sowing()!!
                        } else {
                            dateTextView2!!.text = AppHelper.getInstance().getTimeStampDDMMYYYY(dataModel.getcontrol_inter_crop_date_of_sowing()!!.toInt())
                            daysSowing2 = AppHelper.getInstance().getDaysFromTwoDates(AppHelper.getInstance().getTimeStampWithoutMillSecDDMMYYYY(dataModel.getcontrol_inter_crop_date_of_sowing()!!.toInt()))
                            dateOfSowingServer2 = AppHelper.getInstance().getTimeStampWithoutMillSecDDMMYYYY(dataModel.getcontrol_inter_crop_date_of_sowing()!!.toInt())
                        }

                        val daysAfterSowing: String = if (daysSowing2!!.toInt() == 1) {
                            "$daysSowing2 Day"
                        } else {
                            "$daysSowing2 Days"
                        }

                        daysAfterSowingTextView2!!.text = daysAfterSowing

                        dateTextView2!!.setBackgroundResource(R.drawable.drop_down_disable)
                        dateImageView2!!.visibility = View.INVISIBLE
                    }

                    if(dataModel.getcontrolPlot_irrigation_method_id() > 0){
                        irrigationMethodDropTextView!!.isEnabled = false
                        irrigationMethodId = dataModel.getcontrolPlot_irrigation_method_id()
                        irrigationMethodDropTextView!!.text = dataModel.getcontrolPlot_irrigation_method_name()
                        irrigationMethodDropTextView!!.setBackgroundResource(R.drawable.drop_down_disable)
                        irrigationMethodDropImageView!!.visibility = View.INVISIBLE
                    }

                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    
    /*
    * Database - offline data
    * */

    private fun cleanUpDatabaseData() {
        // The database is closed on a new background thread, so it may still be open when this
        // method returns.
        val thread = Thread {
            val db = AppDelegate.getInstance(this@ControlPlotObservation1.activity).getAppDatabase()
            db.close()
        }
        thread.start()
    }

    private fun fetchDatabaseData() {
        // Each call starts a new thread. Nothing here waits for it or stops it.
        val thread = Thread {
            fetchDatabaseDataLambda27(this@ControlPlotObservation1)
        }
        thread.start()
    }

    companion object {
        /**
         * ffsControlPlot value that turns on prefilling from stored control plot data.
         */
        private const val STANDARD_ON = 2
        /**
         * Mode string compared case-sensitively with onlineOfflineMode1.
         */
        private const val ONLINE = "ONLINE"
    }
}
