package `in`.gov.garlaren.maharashtra.pocra.ffs.activity.visits.steps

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

class FFSPlotObservation : Fragment(), BlockingStep, ApiCallbackCode, AsyncResponse, AlertListEventListener,
    DatePickerRequestListener, OnMultiRecyclerItemClickListener {

    /**
     * Checked against 1 to decide whether saved control-plot values are loaded.
     */
    private var ffsControlPlot: Int = 0

    /**
     * Compared with "ONLINE" to choose how stored sowing dates are read.
     */
    private var onlineOfflineMode1: String = ""

    /**
     * Stays empty until a saved major-crop sowing date is loaded; online it holds the server
     * string unchanged.
     */
    private var dateOfSowingServer: String = ""


    /**
     * Day count kept as a string and parsed with toInt() when the label is built.
     */
    private var daysSowing: String? = null

    private var daysSowing2: String? = null

    private var dateOfSowingServer2: String = ""

    /**
     * 0 means no method of sowing has been chosen or loaded.
     */
    private var methodSowingID: Int = 0
    private var methodSowingID2: Int = 0
    private var varietyId: Int = 0
    private var varietyId2: Int = 0
    private var irrigationMethodId: Int = 0

    private var methodImageView: ImageView? = null
    private var methodDropTextView: TextView? = null
    private var varietyImageView: ImageView? = null
    private var varietyDropTextView: TextView? = null
    private var varietyEditText: EditText? = null
    private var dateImageView: ImageView? = null
    private var dateTextView: TextView? = null
    private var daysAfterSowingTextView: TextView? = null
    private var irrigationMethodDropImageView: ImageView? = null
    private var irrigationMethodDropTextView: TextView? = null


    private var methodImageView2: ImageView? = null
    private var methodDropTextView2: TextView? = null
    private var varietyImageView2: ImageView? = null
    private var varietyDropTextView2: TextView? = null
    private var varietyEditText2: EditText? = null
    private var dateImageView2: ImageView? = null
    private var dateTextView2: TextView? = null
    private var daysAfterSowingTextView2: TextView? = null



    // Fills and locks the control-plot fields with values already saved in the schedule.
    private fun updateShowingDetails() {
        // activity!! throws if the fragment is not attached when this runs.
        val schedule_details = activity!!.intent.getStringExtra("schedule_details")

        try {
            val jsonObject = JSONObject(schedule_details)
            val dataModel = ScheduleModel(jsonObject)

            // Prefill only happens when ffsControlPlot is 1; otherwise every field stays editable
            // and the ids keep their current values.
            if (ffsControlPlot == 1) {
                // An id above 0 marks a saved choice. An id of 0 or below leaves the drop-down
                // editable and methodSowingID unchanged.
                if (dataModel.getffsPlot_major_method_of_sowing_id() > 0) {
                    methodDropTextView!!.isEnabled = false
                    methodSowingID = dataModel.getffsPlot_major_method_of_sowing_id()
                    methodDropTextView!!.text = dataModel.getffsPlot_major_method_of_sowing_name()
                    methodDropTextView!!.setBackgroundResource(R.drawable.drop_down_disable)
                    // INVISIBLE keeps the arrow's layout space, so the row does not shift when it
                    // is locked.
                    methodImageView!!.visibility = View.INVISIBLE
                }

                if (dataModel.getffsPlot_inter_method_of_sowing_id() > 0) {
                    methodDropTextView2!!.isEnabled = false
                    methodSowingID2 = dataModel.getffsPlot_inter_method_of_sowing_id()
                    methodDropTextView2!!.text = dataModel.getffsPlot_inter_method_of_sowing_name()
                    methodDropTextView2!!.setBackgroundResource(R.drawable.drop_down_disable)
                    methodImageView2!!.visibility = View.INVISIBLE
                }


                if (dataModel.getffsPlot_major_crop_variety_id() > 0) {
                    varietyDropTextView!!.isEnabled = false
                    varietyId = dataModel.getffsPlot_major_crop_variety_id()
                    varietyDropTextView!!.text = dataModel.getffsPlot_major_crop_variety_name()
                    varietyDropTextView!!.setBackgroundResource(R.drawable.drop_down_disable)
                    varietyImageView!!.visibility = View.INVISIBLE


                    // The comparison is case-sensitive, so only a variety named exactly "Other"
                    // shows the free-text field. The field is filled with the saved text and
                    // locked.
                    if (dataModel.getffsPlot_major_crop_variety_name().equals("Other")) {
                        varietyEditText!!.visibility = View.VISIBLE
                        varietyEditText!!.setText(dataModel.getffs_major_other_variety())
                        varietyEditText!!.isEnabled = false
                    } else {
                        // GONE removes the field from layout entirely, unlike the hidden arrows.
                        varietyEditText!!.visibility = View.GONE
                    }
                }

                if (dataModel.getffsPlot_inter_crop_variety_id() > 0) {
                    varietyDropTextView2!!.isEnabled = false
                    varietyId2 = dataModel.getffsPlot_inter_crop_variety_id()
                    varietyDropTextView2!!.text = dataModel.getffsPlot_inter_crop_variety_name()
                    varietyDropTextView2!!.setBackgroundResource(R.drawable.drop_down_disable)
                    varietyImageView2!!.visibility = View.INVISIBLE

                    if (dataModel.getffsPlot_inter_crop_variety_name().equals("Other")) {
                        varietyEditText2!!.visibility = View.VISIBLE
                        varietyEditText2!!.setText(dataModel.getffs_inter_other_variety())
                        varietyEditText2!!.isEnabled = false
                    } else {
                        varietyEditText2!!.visibility = View.GONE
                    }
                }

                if (dataModel.getffs_major_crop_date_of_sowing() != "") {
                    dateTextView!!.isEnabled = false
                    // Only the exact string "ONLINE" keeps the server date text as is; any other
                    // mode, including the empty default, parses the stored date as a numeric
                    // timestamp.
                    if (onlineOfflineMode1 == "ONLINE") {
                        dateTextView!!.text = dataModel.getffs_major_crop_date_of_sowing()
                        daysSowing = AppHelper.getInstance().getDaysFromTwoDates(dataModel.getffs_major_crop_date_of_sowing())

                        dateOfSowingServer = dataModel.getffs_major_crop_date_of_sowing()

                        var days_after_sowing: String
                        // "Day" is used only when the count is exactly 1, so 0 gives "0 Days" and
                        // 12 gives "12 Days". The count must be an integer string or toInt()
                        // throws.
                        if (daysSowing!!.toInt() == 1) days_after_sowing = "$daysSowing Day"
                        else days_after_sowing = "$daysSowing Days"

                        daysAfterSowingTextView!!.text = days_after_sowing

                        dateTextView!!.setBackgroundResource(R.drawable.drop_down_disable)
                        dateImageView!!.visibility = View.INVISIBLE
                    } else {
                        // Offline data stores the sowing date as a timestamp.
                        dateTextView!!.text = AppHelper.getInstance().getTimeStampDDMMYYYY(dataModel.getffs_major_crop_date_of_sowing().toInt())
                        // Here the saved value must parse as an Int timestamp; toInt() throws
                        // NumberFormatException, which the JSONException catch below does not
                        // handle.
                        daysSowing = AppHelper.getInstance().getDaysFromTwoDates(AppHelper.getInstance().getTimeStampWithoutMillSecDDMMYYYY(dataModel.getffs_major_crop_date_of_sowing().toInt()))
                        // Both the day count and dateOfSowingServer come from the same converted
                        // string, so they always agree.
                        dateOfSowingServer = AppHelper.getInstance().getTimeStampWithoutMillSecDDMMYYYY(dataModel.getffs_major_crop_date_of_sowing().toInt())

                        var days_after_sowing: String
                        if (daysSowing!!.toInt() == 1) days_after_sowing = "$daysSowing Day"
                        else days_after_sowing = "$daysSowing Days"

                        daysAfterSowingTextView!!.text = days_after_sowing

                        dateTextView!!.setBackgroundResource(R.drawable.drop_down_disable)
                        dateImageView!!.visibility = View.INVISIBLE
                    }
                }


                if (dataModel.getffs_inter_crop_date_of_sowing() != "") {
                    if (onlineOfflineMode1 == "ONLINE") {
                        dateTextView2!!.text = dataModel.getffs_inter_crop_date_of_sowing()
                        daysSowing2 = AppHelper.getInstance().getDaysFromTwoDates(dataModel.getffs_inter_crop_date_of_sowing())

                        dateOfSowingServer2 = dataModel.getffs_inter_crop_date_of_sowing()
                    } else {
                        dateTextView2!!.text = AppHelper.getInstance().getTimeStampDDMMYYYY(dataModel.getffs_inter_crop_date_of_sowing().toInt())
                        daysSowing2 = AppHelper.getInstance().getDaysFromTwoDates(AppHelper.getInstance().getTimeStampWithoutMillSecDDMMYYYY(dataModel.getffs_inter_crop_date_of_sowing().toInt()))
                        dateOfSowingServer2 = AppHelper.getInstance().getTimeStampWithoutMillSecDDMMYYYY(dataModel.getffs_inter_crop_date_of_sowing().toInt())

                    }
                    // Unlike the major-crop date, the inter-crop date is disabled after both the
                    // online and offline branches.
                    dateTextView2!!.isEnabled = false

                    var days_after_sowing: String
                    if (daysSowing2!!.toInt() == 1) days_after_sowing = "$daysSowing2 Day"
                    else days_after_sowing = "$daysSowing2 Days"

                    daysAfterSowingTextView2!!.text = days_after_sowing

                    dateTextView2!!.setBackgroundResource(R.drawable.drop_down_disable)
                    dateImageView2!!.visibility = View.INVISIBLE
                }

                if (dataModel.getffsPlot_irrigation_method_id() > 0) {
                    irrigationMethodDropTextView!!.isEnabled = false
                    irrigationMethodId = dataModel.getffsPlot_irrigation_method_id()
                    irrigationMethodDropTextView!!.text = dataModel.getffsPlot_irrigation_method_name()
                    irrigationMethodDropTextView!!.setBackgroundResource(R.drawable.drop_down_disable)
                    irrigationMethodDropImageView!!.visibility = View.INVISIBLE
                }


            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    private fun cleanUpDatabaseData() {
        // Runs on a new thread, so this method returns before the database is closed.
        Thread {
            val db = AppDelegate.getInstance(activity).getAppDatabase()
            db.close()
        }.start()
    }


    private fun fetchDatabaseData() {
        // The fetch runs on a new thread, so this method returns before it finishes.
        Thread { fetchDatabaseDataLambda(this@FFSPlotObservation) }.start()
    }

}
