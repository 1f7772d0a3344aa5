package `in`.gov.garlaren.maharashtra.pocra.ffs.activity.sowing

import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import `in`.co.appinventor.services_api.debug.DebugLog
import `in`.co.appinventor.services_api.listener.AlertListEventListener
import `in`.co.appinventor.services_api.listener.ApiCallbackCode
import `in`.co.appinventor.services_api.listener.DatePickerRequestListener
import `in`.co.appinventor.services_api.widget.UIToastMessage
import `in`.gov.garlaren.maharashtra.pocra.ffs.R
import `in`.gov.garlaren.maharashtra.pocra.ffs.app_util.AppHelper
import `in`.gov.garlaren.maharashtra.pocra.ffs.models.event.EventModel
import `in`.gov.garlaren.maharashtra.pocra.ffs.models.history_visits.FacVisitModel
import `in`.gov.garlaren.maharashtra.pocra.ffs.models.response.ResponseModel
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject

// Handles the server responses that fill the sowing detail screen and starts the crop variety lookups.
class SowingDetailUpdateActivity : AppCompatActivity(), DatePickerRequestListener, ApiCallbackCode,
    AlertListEventListener {

    /**
     * These labels are dereferenced with !! in the detail fill. If one is null when a response
     * arrives, the throw is caught in onResponse and the rest of that fill is skipped.
     */
    private var nameTextView: TextView? = null
    private var hostFarmerTextView: TextView? = null
    private var villTextView: TextView? = null
    private var talukaTextView: TextView? = null
    private var detailsTextView: TextView? = null
    private var plotTextView: TextView? = null
    private var plot: String? = null
    private var host: String? = null
    private var model: FacVisitModel? = null
    /**
     * These hold the server's current choice for each plot and crop. 0 means nothing chosen,
     * matching the != 0 checks in onResponse. Every successful 2, 3 or 4 response overwrites them
     * all.
     */
    private var ffs_varietyId = 0
    private var ffs_varietyId2 = 0
    private var control_varietyId = 0
    private var control_varietyId2 = 0
    private var ffs_methodSowingID = 0
    private var ffs_methodSowingID2 = 0
    private var control_methodSowingID = 0
    private var control_methodSowingID2 = 0
    private var ffs_irrigationMethodId = 0
    private var control_irrigationMethodId = 0
    /**
     * These stay null until a response with cropping system 1 or 2 assigns them for that plot.
     */
    private var ffsPlot_major_crop_id: String? = null
    private var ffsPlot_inter_crop_id: String? = null
    private var controlPlot_major_crop_id: String? = null
    private var controlPlot_inter_crop_id: String? = null
    /**
     * This holds the data object of the last successful 2, 3 or 4 response, and is replaced on
     * each one.
     */
    private var responceDetails: JSONObject? = null
    /**
     * Each array is filled only by its own request code and replaced whole on every successful
     * response.
     */
    private var varietyJSONArray: JSONArray? = null
    private var varietyJSONArray2: JSONArray? = null
    private var irrigationMethodJSONArray: JSONArray? = null

    /**
     * Failed calls are dropped here with no message and no retry. A failed save leaves the screen
     * open, and a failed detail load leaves the labels as they were.
     */
    override fun onFailure(value: Any?, throwable: Throwable?, requestCode: Int) {}

    /**
     * Responses are routed by request code. Codes 1, 2, 3, 4, 5, 11 and 55 are handled. A null
     * body or any other code is ignored silently, with no message and no change.
     */
    override fun onResponse(jsonObject: JSONObject?, requestCode: Int) {
        // Every parse and view lookup below runs inside this one try. A non-numeric id or date, a
        // missing view or a null field stops the rest of that branch. Labels set before the throw
        // keep their new text, later ones keep the old. The exception is printed and sent to
        // Crashlytics, and the app keeps running.
        try {

            // Code 1 answers the save. A success shows the server's message, announces the change
            // and closes the screen. A refusal shows the message and leaves the screen open with
            // its entries.
            if (requestCode == 1 && jsonObject != null) {
                Log.d("Mayu", "onResponse 1")
                DebugLog.getInstance().d("onResponse=$jsonObject")

                val responseModel = ResponseModel(jsonObject)
                if (responseModel.status) {
                    // ""+ turns a null server message into the text "null" instead of throwing.
                    Toast.makeText(this,""+responseModel.response,Toast.LENGTH_SHORT).show()
                    // EventModel is posted with the fixed id "1" before finish(). Any EventBus
                    // subscriber for EventModel learns of the save, and this screen does not wait
                    // for it.
                    val eventVisitID = "1"
                    EventBus.getDefault().post(EventModel(eventVisitID))
                    // finish() runs only on success. A refused save keeps every field as the user
                    // left it.
                    finish()
                } else {
                    Toast.makeText(this,""+responseModel.response,Toast.LENGTH_SHORT).show()
                }
            }
            else if (requestCode == 2 && jsonObject != null) {
                // Codes 2, 3 and 4 fill the screen in exactly the same way, and only their log
                // lines differ. A change to one branch has to be copied to the other two, or the
                // screen will look different depending on which request answered.
                Log.d("Mayu", "onResponse 2")
                DebugLog.getInstance().d("onResponse=$jsonObject")
                val responseModel = ResponseModel(jsonObject)
                if (responseModel.status) {
                    // Each successful detail response rebuilds the model from the data object, and
                    // the previous model is dropped.
                    responceDetails = responseModel.data
                    model = FacVisitModel(responceDetails)
                    // String concatenation prints a null name part as "null", not as a blank.
                    val name = model!!.first_name + " " + model!!.last_name

                    nameTextView!!.text = name

                    // host and plot are stored with their display prefix, so they match the label
                    // text, not the raw server values.
                    host = "Host Farmer : " + model!!.h_first_name + " " + model!!.h_last_name
                    hostFarmerTextView!!.text = host

                    villTextView!!.text = "Village : " + model!!.village_name

                    plot = "Plot Details : " + model!!.plot_code
                    plotTextView!!.text = plot

                    talukaTextView!!.text = "Taluka : " + model!!.taluka_name

                    val details = "SubDivision : " + model!!.sub_div_name
                    detailsTextView!!.text = details

                    // The server sends these ids as strings. "12" becomes 12, while a blank or
                    // non-numeric string throws NumberFormatException, and the catch below then
                    // skips every later line of the branch. 0 is the "not chosen yet" value tested
                    // by the checks further down.
                    ffs_varietyId = model!!.getffsPlot_major_crop_variety_id()!!.toInt()
                    ffs_varietyId2 = model!!.getffsPlot_inter_crop_variety_id()!!.toInt()
                    control_varietyId = model!!.getcontrolPlot_major_crop_variety_id()!!.toInt()
                    control_varietyId2 = model!!.getcontrolPlot_inter_crop_variety_id()!!.toInt()

                    ffs_methodSowingID = model!!.getffsPlot_major_method_of_sowing_id()!!.toInt()
                    ffs_methodSowingID2 = model!!.getffsPlot_inter_method_of_sowing_id()!!.toInt()
                    control_methodSowingID = model!!.getcontrolPlot_major_method_of_sowing_id()!!.toInt()
                    control_methodSowingID2 = model!!.getcontrolPlot_inter_method_of_sowing_id()!!.toInt()

                    ffs_irrigationMethodId = model!!.getffsPlot_irrigation_method_id()!!.toInt()
                    control_irrigationMethodId = model!!.getcontrolPlot_irrigation_method_id()!!.toInt()

                    // An empty date string means no sowing date has been saved, and the label
                    // keeps its layout text. Any other value must parse as an Int before it is
                    // formatted. A value above 2147483647 or one with letters throws and ends the
                    // fill here.
                    if (model!!.ffS_major_crop_date_of_sowing != "") {
                        findViewById<TextView>(R.id.ffs_major_dateTextView)!!.text = AppHelper.getInstance().getTimeStampDDMMYYYY(model!!.ffS_major_crop_date_of_sowing!!.toInt())
                    }

                    if (model!!.fFs_inter_crop_date_of_sowing != "") {
                        findViewById<TextView>(R.id.ffs_inter_dateTextView)!!.text = AppHelper.getInstance().getTimeStampDDMMYYYY(model!!.fFs_inter_crop_date_of_sowing!!.toInt())
                    }
                    // The label is overwritten only for a non-zero id. With 0 the method label
                    // keeps its layout hint instead of showing a blank or placeholder name.
                    if (model!!.getffsPlot_major_method_of_sowing_id()!!.toInt() != 0) {
                        findViewById<TextView>(R.id.ffs_major_methodDropTextView)!!.text =
                            model!!.getffsPlot_major_method_of_sowing_name()
                    }
                    if (model!!.getffsPlot_inter_method_of_sowing_id()!!.toInt() != 0) {
                        findViewById<TextView>(R.id.ffs_inter_methodDropTextView)!!.text =
                            model!!.getffsPlot_inter_method_of_sowing_name()
                    }
                    // The same id-zero rule applies to varieties. This must run before the "Other"
                    // check below, which reads the visibility of this same label.
                    if (model!!.getffsPlot_major_crop_variety_id()!!.toInt() != 0) {
                        findViewById<TextView>(R.id.ffs_major_varietyDropTextView)!!.setText(model!!.getffsPlot_major_crop_variety_name())
                    }
                    if (model!!.getffsPlot_inter_crop_variety_id()!!.toInt() != 0) {
                        findViewById<TextView>(R.id.ffs_inter_varietyDropTextView)!!.setText(model!!.getffsPlot_inter_crop_variety_name())
                    }
                    // getVisibility reads only this label's own flag, not its parents'. Hiding a
                    // parent layout, as the cropping-system branches below do, does not by itself
                    // close this box. The name must be exactly "Other", case included. In every
                    // other case the box is emptied and hidden, so text from an earlier response
                    // does not stay on screen.
                    if (model!!.getffsPlot_major_crop_variety_name().equals("Other") && findViewById<TextView>(R.id.ffs_major_varietyDropTextView).getVisibility() == View.VISIBLE) {
                        findViewById<EditText>(R.id.varietyEditText)!!.visibility = View.VISIBLE
                        findViewById<EditText>(R.id.varietyEditText)!!.setText(model!!.getffs_major_other_variety())
                    }else{
                        findViewById<EditText>(R.id.varietyEditText)!!.setText("")
                        findViewById<EditText>(R.id.varietyEditText)!!.visibility = View.GONE
                    }
                    // This is the inter-crop copy of the "Other" rule. It reads the inter variety
                    // label's own visibility, so a hidden parent row does not close this box.
                    if (model!!.getffsPlot_inter_crop_variety_name().equals("Other") && findViewById<TextView>(R.id.ffs_inter_varietyDropTextView).getVisibility() == View.VISIBLE) {
                        findViewById<EditText>(R.id.varietyEditText2)!!.visibility = View.VISIBLE
                        findViewById<EditText>(R.id.varietyEditText2)!!.setText(model!!.getffs_inter_other_variety())
                    }else{
                        findViewById<EditText>(R.id.varietyEditText2)!!.setText("")
                        findViewById<EditText>(R.id.varietyEditText2)!!.visibility = View.GONE
                    }
                    if (model!!.getffsPlot_irrigation_method_id()!!.toInt() != 0) {
                        findViewById<TextView>(R.id.irrigationMethodDropTextView)!!.text =
                            model!!.getffsPlot_irrigation_method_name()
                    }



                    if (model!!.control_major_crop_date_of_sowing != "") {
                        findViewById<TextView>(R.id.control_major_dateTextView)!!.text = AppHelper.getInstance().getTimeStampDDMMYYYY(model!!.control_major_crop_date_of_sowing!!.toInt())
                    }

                    if (model!!.control_inter_crop_date_of_sowing != "") {
                        findViewById<TextView>(R.id.control_inter_dateTextView)!!.text = AppHelper.getInstance().getTimeStampDDMMYYYY(model!!.control_inter_crop_date_of_sowing!!.toInt())
                    }
                    if (model!!.getcontrolPlot_major_method_of_sowing_id()!!.toInt() != 0) {
                        findViewById<TextView>(R.id.control_major_methodDropTextView)!!.text =
                            model!!.getcontrolPlot_major_method_of_sowing_name()
                    }

                    if (model!!.getcontrolPlot_inter_method_of_sowing_id()!!.toInt() != 0) {
                        findViewById<TextView>(R.id.control_inter_methodDropTextView)!!.text =
                            model!!.getcontrolPlot_inter_method_of_sowing_name()
                    }

                    if (model!!.getcontrolPlot_major_crop_variety_id()!!.toInt() != 0) {
                        findViewById<TextView>(R.id.control_major_varietyDropTextView)!!.setText(model!!.getcontrolPlot_major_crop_variety_name())
                    }
                    if (model!!.getcontrolPlot_inter_crop_variety_id()!!.toInt() != 0) {
                        findViewById<TextView>(R.id.control_inter_varietyDropTextView)!!.setText(model!!.getcontrolPlot_inter_crop_variety_name())
                    }

                    // This is the control plot copy of the major-crop "Other" rule. Its box is
                    // cleared and hidden in every case except an exact "Other" name on a visible
                    // label.
                    if (model!!.getcontrolPlot_major_crop_variety_name().equals("Other") && findViewById<TextView>(R.id.control_major_varietyDropTextView).getVisibility() == View.VISIBLE) {
                        findViewById<EditText>(R.id.control_plot_varietyEditText)!!.visibility = View.VISIBLE
                        findViewById<EditText>(R.id.control_plot_varietyEditText)!!.setText(model!!.getcontrol_major_other_variety())
                    }else{
                        findViewById<EditText>(R.id.control_plot_varietyEditText)!!.setText("")
                        findViewById<EditText>(R.id.control_plot_varietyEditText)!!.visibility = View.GONE
                    }
                    // This is the inter-crop "Other" rule for the control plot. The single-crop
                    // branch below clears this box again afterwards.
                    if (model!!.getcontrolPlot_inter_crop_variety_name().equals("Other") && findViewById<TextView>(R.id.control_inter_varietyDropTextView).getVisibility() == View.VISIBLE) {
                        findViewById<EditText>(R.id.control_plot_varietyEditText2)!!.visibility = View.VISIBLE
                        findViewById<EditText>(R.id.control_plot_varietyEditText2)!!.setText(model!!.getcontrol_inter_other_variety())
                    }else{
                        findViewById<EditText>(R.id.control_plot_varietyEditText2)!!.setText("")
                        findViewById<EditText>(R.id.control_plot_varietyEditText2)!!.visibility = View.GONE
                    }
                    if (model!!.getcontrolPlot_irrigation_method_id()!!.toInt() != 0) {
                        findViewById<TextView>(R.id.control_plot_irrigationMethodDropTextView)!!.text =
                            model!!.getcontrolPlot_irrigation_method_name()
                    }


                    // The FFS cropping system sets the layout. With 2, both crop names show and
                    // both variety lookups start. With 1, the second-crop date, method and variety
                    // rows are hidden. Any other value, 0 included, hides the whole FFS section
                    // and the submit button. This runs after the fields above are filled, so
                    // values are still written into rows it then hides.
                    if (model!!.getffs_cropping_system_id() == 2) {
                        findViewById<TextView>(R.id.ffs_crop_name1).text=model!!.getffs_crop_name1()
                        findViewById<TextView>(R.id.ffs_crop_name2).text=model!!.getffs_crop_name2()
                       // The crop ids are kept as the server's strings, not parsed. Only the two
                       // branches that load varieties assign them. The third branch leaves the
                       // values from any earlier response.
                       ffsPlot_major_crop_id=model!!.getffsPlot_major_crop_id()
                        ffsPlot_inter_crop_id=model!!.getffsPlot_inter_crop_id()
                        fetchCropVariety(model!!.getffsPlot_major_crop_id())
                        fetchInterCropCropVariety(model!!.getffsPlot_inter_crop_id())
                        Log.d("Mayu","ffs== 2")
                    } else if (model!!.getffs_cropping_system_id() == 1) {
                        findViewById<TextView>(R.id.ffs_crop_name1).text=model!!.getffs_crop_name1()
                        // For a single crop only the second-crop rows are hidden. The first crop's
                        // name, date, method and variety stay as filled above.
                        findViewById<TextView>(R.id.ffs_crop_name2).visibility=View.GONE
                        findViewById<RelativeLayout>(R.id.relativeLayout_dateTextView2).visibility=View.GONE
                        findViewById<TextView>(R.id.daysAfterSowingTextView2).visibility=View.GONE
                        findViewById<RelativeLayout>(R.id.relativeLayout_methodDropTextView2).visibility=View.GONE
                        findViewById<RelativeLayout>(R.id.relativeLayout_varietyDropTextView2).visibility=View.GONE
                        ffsPlot_major_crop_id=model!!.getffsPlot_major_crop_id()
                        ffsPlot_inter_crop_id=model!!.getffsPlot_inter_crop_id()
                        // In the single-crop case the inter-crop lookup still starts, using
                        // whatever inter-crop id the server sent for this plot.
                        fetchCropVariety(model!!.getffsPlot_major_crop_id())
                        fetchInterCropCropVariety(model!!.getffsPlot_inter_crop_id())
                        Log.d("Mayu","ffs== 1")
                    }
                    else if(model!!.getffs_cropping_system_id() !=1 && model!!.getffs_cropping_system_id() !=2){
                     // The whole FFS section is hidden, and its title becomes a prompt to set the
                     // cropping system.
                     findViewById<LinearLayout>(R.id.ffs_crop_name).visibility=View.GONE
                        findViewById<LinearLayout>(R.id.ffs_date_of_sowing).visibility=View.GONE
                        findViewById<LinearLayout>(R.id.dayaftersowing).visibility=View.GONE
                        findViewById<LinearLayout>(R.id.ffs_method_of_sowing).visibility=View.GONE
                        findViewById<LinearLayout>(R.id.ffs_crop_varity).visibility=View.GONE
                        findViewById<RelativeLayout>(R.id.ffs_irregation).visibility= View.GONE
                        findViewById<TextView>(R.id.ffs_plot_text).setText(" Please update FFS plot cropping system ")
                        findViewById<TextView>(R.id.Date_Of_Sowing_text).visibility = View.GONE
                        findViewById<TextView>(R.id.method_of_sowing_text).visibility = View.GONE
                        findViewById<TextView>(R.id.ffs_crop_varity_text).visibility = View.GONE
                        findViewById<TextView>(R.id.ffs_irrigation_text).visibility = View.GONE
                        // Nothing in this handler sets the submit button visible again. Once
                        // either plot arrives without a cropping system, a later 2, 3 or 4
                        // response with a valid one does not bring the button back.
                        findViewById<Button>(R.id.submitButton).visibility = View.GONE
                        Log.d("Mayu","ffs!=1 !=2")
                    }


                    // The control plot block runs whatever the FFS block did. Either block alone
                    // can hide the submit button.
                    if (model!!.getcontrol_cropping_system_id() == 2) {
                        findViewById<TextView>(R.id.control_crop_name1).text=model!!.getcontrol_crop_name1()
                        findViewById<TextView>(R.id.control_crop_name2).text=model!!.getcontrol_crop_name2()
                        controlPlot_major_crop_id=model!!.getcontrolPlot_major_crop_id()
                        controlPlot_inter_crop_id=model!!.getcontrolPlot_inter_crop_id()
                        fetchCropVariety(model!!.getcontrolPlot_major_crop_id())
                        fetchInterCropCropVariety(model!!.getcontrolPlot_inter_crop_id())
                        Log.d("Mayu","ctr==2")
                    }else if (model!!.getcontrol_cropping_system_id() == 1) {
                        findViewById<TextView>(R.id.control_crop_name1).text=model!!.getcontrol_crop_name1()
                        // The control single-crop case hides the second-crop date, method and
                        // variety rows, the same way the FFS branch does.
                        findViewById<TextView>(R.id.control_crop_name2).visibility=View.GONE
                        findViewById<RelativeLayout>(R.id.control_plot_relativeLayout_dateTextView2).visibility=View.GONE
                        findViewById<RelativeLayout>(R.id.control_plot_relativeLayout_methodDropTextView2).visibility=View.GONE
                        findViewById<RelativeLayout>(R.id.control_plot_relativeLayout_varietyDropTextView2).visibility=View.GONE
                        // This runs after the "Other" check above, so an inter-crop value it
                        // showed is emptied and hidden again when the control plot has only one
                        // crop.
                        findViewById<EditText>(R.id.control_plot_varietyEditText2)!!.setText("")
                        findViewById<EditText>(R.id.control_plot_varietyEditText2)!!.visibility = View.GONE
                        controlPlot_major_crop_id=model!!.getcontrolPlot_major_crop_id()
                        controlPlot_inter_crop_id=model!!.getcontrolPlot_inter_crop_id()
                        // As on the FFS side, the inter-crop lookup starts even though the second
                        // crop's rows are hidden.
                        fetchCropVariety(model!!.getcontrolPlot_major_crop_id())
                        fetchInterCropCropVariety(model!!.getcontrolPlot_inter_crop_id())
                        Log.d("Mayu","ctr==1")
                    }
                    else if(model!!.getcontrol_cropping_system_id() !=1 && model!!.getcontrol_cropping_system_id() !=2){
                        findViewById<LinearLayout>(R.id.control_crop_name).visibility=View.GONE
                        findViewById<LinearLayout>(R.id.control_date_of_sowing).visibility=View.GONE
                        findViewById<LinearLayout>(R.id.contol_date_after_sowing).visibility=View.GONE
                        findViewById<LinearLayout>(R.id.control_method_of_sowing).visibility=View.GONE
                        findViewById<LinearLayout>(R.id.control_crop_varity).visibility=View.GONE
                        findViewById<RelativeLayout>(R.id.control_irrigation).visibility= View.GONE
                        findViewById<TextView>(R.id.control_plot_text).setText(" Please update control plot cropping system ")
                        findViewById<TextView>(R.id.control_plot_Date_Of_Sowing_text).visibility = View.GONE
                        findViewById<TextView>(R.id.control_day_after_sowing_text).visibility = View.GONE
                        findViewById<TextView>(R.id.control_method_sowing_text).visibility = View.GONE
                        findViewById<TextView>(R.id.control_crop_varity_text).visibility = View.GONE
                        findViewById<TextView>(R.id.control_irrigation_text).visibility = View.GONE
                        // The control block can also hide the submit button, even when the FFS
                        // plot has a valid cropping system.
                        findViewById<Button>(R.id.submitButton).visibility = View.GONE
                        Log.d("Mayu","ctr!=1 !=2")
                    }

                } else {
                    // A refused detail request shows the server's message. Nothing on screen
                    // changes, so an earlier fill stays visible.
                    UIToastMessage.show(this, responseModel.response)

                }


            } else if (requestCode == 3 && jsonObject != null) {

                // Same fill as code 2; keep the two in step.
                Log.d("Mayu", "onResponse 3")
                DebugLog.getInstance().d("onResponse=$jsonObject")
                val responseModel = ResponseModel(jsonObject)
                if (responseModel.status) {
                    responceDetails = responseModel.data
                    // The model is rebuilt here too, so code 3 replaces whatever code 2 or 4
                    // stored.
                    model = FacVisitModel(responceDetails)
                    val name = model!!.first_name + " " + model!!.last_name

                    nameTextView!!.text = name
                    host = "Host Farmer : " + model!!.h_first_name + " " + model!!.h_last_name
                    hostFarmerTextView!!.text = host

                    villTextView!!.text = "Village : " + model!!.village_name

                    plot = "Plot Details : " + model!!.plot_code
                    plotTextView!!.text = plot

                    talukaTextView!!.text = "Taluka : " + model!!.taluka_name

                    val details = "SubDivision : " + model!!.sub_div_name
                    detailsTextView!!.text = details

                    ffs_varietyId = model!!.getffsPlot_major_crop_variety_id()!!.toInt()
                    ffs_varietyId2 = model!!.getffsPlot_inter_crop_variety_id()!!.toInt()
                    control_varietyId = model!!.getcontrolPlot_major_crop_variety_id()!!.toInt()
                    control_varietyId2 = model!!.getcontrolPlot_inter_crop_variety_id()!!.toInt()

                    ffs_methodSowingID = model!!.getffsPlot_major_method_of_sowing_id()!!.toInt()
                    ffs_methodSowingID2 = model!!.getffsPlot_inter_method_of_sowing_id()!!.toInt()
                    control_methodSowingID = model!!.getcontrolPlot_major_method_of_sowing_id()!!.toInt()
                    control_methodSowingID2 = model!!.getcontrolPlot_inter_method_of_sowing_id()!!.toInt()

                    ffs_irrigationMethodId = model!!.getffsPlot_irrigation_method_id()!!.toInt()
                    control_irrigationMethodId = model!!.getcontrolPlot_irrigation_method_id()!!.toInt()

                    // An empty date keeps the layout text, and a non-numeric one throws into the
                    // catch below.
                    if (model!!.ffS_major_crop_date_of_sowing != "") {
                        findViewById<TextView>(R.id.ffs_major_dateTextView)!!.text = AppHelper.getInstance().getTimeStampDDMMYYYY(model!!.ffS_major_crop_date_of_sowing!!.toInt())
                    }

                    if (model!!.fFs_inter_crop_date_of_sowing != "") {
                        findViewById<TextView>(R.id.ffs_inter_dateTextView)!!.text = AppHelper.getInstance().getTimeStampDDMMYYYY(model!!.fFs_inter_crop_date_of_sowing!!.toInt())
                    }
                    if (model!!.getffsPlot_major_method_of_sowing_id()!!.toInt() != 0) {
                        findViewById<TextView>(R.id.ffs_major_methodDropTextView)!!.text =
                            model!!.getffsPlot_major_method_of_sowing_name()
                    }
                    if (model!!.getffsPlot_inter_method_of_sowing_id()!!.toInt() != 0) {
                        findViewById<TextView>(R.id.ffs_inter_methodDropTextView)!!.text =
                            model!!.getffsPlot_inter_method_of_sowing_name()
                    }
                    if (model!!.getffsPlot_major_crop_variety_id()!!.toInt() != 0) {
                        findViewById<TextView>(R.id.ffs_major_varietyDropTextView)!!.setText(model!!.getffsPlot_major_crop_variety_name())
                    }
                    if (model!!.getffsPlot_inter_crop_variety_id()!!.toInt() != 0) {
                        findViewById<TextView>(R.id.ffs_inter_varietyDropTextView)!!.setText(model!!.getffsPlot_inter_crop_variety_name())
                    }
                    // This checks the label's own visibility only, as in code 2.
                    if (model!!.getffsPlot_major_crop_variety_name().equals("Other") && findViewById<TextView>(R.id.ffs_major_varietyDropTextView).getVisibility() == View.VISIBLE) {
                        findViewById<EditText>(R.id.varietyEditText)!!.visibility = View.VISIBLE
                        findViewById<EditText>(R.id.varietyEditText)!!.setText(model!!.getffs_major_other_variety())
                    }else{
                        findViewById<EditText>(R.id.varietyEditText)!!.setText("")
                        findViewById<EditText>(R.id.varietyEditText)!!.visibility = View.GONE
                    }
                    if (model!!.getffsPlot_inter_crop_variety_name().equals("Other") && findViewById<TextView>(R.id.ffs_inter_varietyDropTextView).getVisibility() == View.VISIBLE) {
                        findViewById<EditText>(R.id.varietyEditText2)!!.visibility = View.VISIBLE
                        findViewById<EditText>(R.id.varietyEditText2)!!.setText(model!!.getffs_inter_other_variety())
                    }else{
                        findViewById<EditText>(R.id.varietyEditText2)!!.setText("")
                        findViewById<EditText>(R.id.varietyEditText2)!!.visibility = View.GONE
                    }
                    if (model!!.getffsPlot_irrigation_method_id()!!.toInt() != 0) {
                        findViewById<TextView>(R.id.irrigationMethodDropTextView)!!.text =
                            model!!.getffsPlot_irrigation_method_name()
                    }



                    if (model!!.control_major_crop_date_of_sowing != "") {
                        findViewById<TextView>(R.id.control_major_dateTextView)!!.text = AppHelper.getInstance().getTimeStampDDMMYYYY(model!!.control_major_crop_date_of_sowing!!.toInt())
                    }

                    if (model!!.control_inter_crop_date_of_sowing != "") {
                        findViewById<TextView>(R.id.control_inter_dateTextView)!!.text = AppHelper.getInstance().getTimeStampDDMMYYYY(model!!.control_inter_crop_date_of_sowing!!.toInt())
                    }
                    if (model!!.getcontrolPlot_major_method_of_sowing_id()!!.toInt() != 0) {
                        findViewById<TextView>(R.id.control_major_methodDropTextView)!!.text =
                            model!!.getcontrolPlot_major_method_of_sowing_name()
                    }

                    if (model!!.getcontrolPlot_inter_method_of_sowing_id()!!.toInt() != 0) {
                        findViewById<TextView>(R.id.control_inter_methodDropTextView)!!.text =
                            model!!.getcontrolPlot_inter_method_of_sowing_name()
                    }

                    if (model!!.getcontrolPlot_major_crop_variety_id()!!.toInt() != 0) {
                        findViewById<TextView>(R.id.control_major_varietyDropTextView)!!.setText(model!!.getcontrolPlot_major_crop_variety_name())
                    }
                    if (model!!.getcontrolPlot_inter_crop_variety_id()!!.toInt() != 0) {
                        findViewById<TextView>(R.id.control_inter_varietyDropTextView)!!.setText(model!!.getcontrolPlot_inter_crop_variety_name())
                    }

                    if (model!!.getcontrolPlot_major_crop_variety_name().equals("Other") && findViewById<TextView>(R.id.control_major_varietyDropTextView).getVisibility() == View.VISIBLE) {
                        findViewById<EditText>(R.id.control_plot_varietyEditText)!!.visibility = View.VISIBLE
                        findViewById<EditText>(R.id.control_plot_varietyEditText)!!.setText(model!!.getcontrol_major_other_variety())
                    }else{
                        findViewById<EditText>(R.id.control_plot_varietyEditText)!!.setText("")
                        findViewById<EditText>(R.id.control_plot_varietyEditText)!!.visibility = View.GONE
                    }
                    if (model!!.getcontrolPlot_inter_crop_variety_name().equals("Other") && findViewById<TextView>(R.id.control_inter_varietyDropTextView).getVisibility() == View.VISIBLE) {
                        findViewById<EditText>(R.id.control_plot_varietyEditText2)!!.visibility = View.VISIBLE
                        findViewById<EditText>(R.id.control_plot_varietyEditText2)!!.setText(model!!.getcontrol_inter_other_variety())
                    }else{
                        findViewById<EditText>(R.id.control_plot_varietyEditText2)!!.setText("")
                        findViewById<EditText>(R.id.control_plot_varietyEditText2)!!.visibility = View.GONE
                    }
                    if (model!!.getcontrolPlot_irrigation_method_id()!!.toInt() != 0) {
                        findViewById<TextView>(R.id.control_plot_irrigationMethodDropTextView)!!.text =
                            model!!.getcontrolPlot_irrigation_method_name()
                    }


                    // The FFS layout follows the cropping system: 2 shows both crops, 1 hides the
                    // second, and anything else hides the section and the submit button.
                    if (model!!.getffs_cropping_system_id() == 2) {
                        findViewById<TextView>(R.id.ffs_crop_name1).text=model!!.getffs_crop_name1()
                        findViewById<TextView>(R.id.ffs_crop_name2).text=model!!.getffs_crop_name2()
                     ffsPlot_major_crop_id=model!!.getffsPlot_major_crop_id()
                        ffsPlot_inter_crop_id=model!!.getffsPlot_inter_crop_id()
                        fetchCropVariety(model!!.getffsPlot_major_crop_id())
                        fetchInterCropCropVariety(model!!.getffsPlot_inter_crop_id())
                    } else if (model!!.getffs_cropping_system_id() == 1) {
                        findViewById<TextView>(R.id.ffs_crop_name1).text=model!!.getffs_crop_name1()
                        findViewById<TextView>(R.id.ffs_crop_name2).visibility=View.GONE
                        findViewById<RelativeLayout>(R.id.relativeLayout_dateTextView2).visibility=View.GONE
                        findViewById<TextView>(R.id.daysAfterSowingTextView2).visibility=View.GONE
                        findViewById<RelativeLayout>(R.id.relativeLayout_methodDropTextView2).visibility=View.GONE
                        findViewById<RelativeLayout>(R.id.relativeLayout_varietyDropTextView2).visibility=View.GONE
                        ffsPlot_major_crop_id=model!!.getffsPlot_major_crop_id()
                        ffsPlot_inter_crop_id=model!!.getffsPlot_inter_crop_id()
                        fetchCropVariety(model!!.getffsPlot_major_crop_id())
                        fetchInterCropCropVariety(model!!.getffsPlot_inter_crop_id())
                    }
                    else if(model!!.getffs_cropping_system_id() !=1 && model!!.getffs_cropping_system_id() !=2){
                        findViewById<LinearLayout>(R.id.ffs_crop_name).visibility=View.GONE
                        findViewById<LinearLayout>(R.id.ffs_date_of_sowing).visibility=View.GONE
                        findViewById<LinearLayout>(R.id.dayaftersowing).visibility=View.GONE
                        findViewById<LinearLayout>(R.id.ffs_method_of_sowing).visibility=View.GONE
                        findViewById<LinearLayout>(R.id.ffs_crop_varity).visibility=View.GONE
                        findViewById<RelativeLayout>(R.id.ffs_irregation).visibility= View.GONE
                        findViewById<TextView>(R.id.ffs_plot_text).setText(" Please update FFS plot cropping system ")
                        findViewById<TextView>(R.id.Date_Of_Sowing_text).visibility = View.GONE
                        findViewById<TextView>(R.id.method_of_sowing_text).visibility = View.GONE
                        findViewById<TextView>(R.id.ffs_crop_varity_text).visibility = View.GONE
                        findViewById<TextView>(R.id.ffs_irrigation_text).visibility = View.GONE
                        // No line in this handler sets the button visible again once it is hidden.
                        findViewById<Button>(R.id.submitButton).visibility = View.GONE
                    }


                    // The control layout follows its own cropping system. It can hide the submit
                    // button even when the FFS plot is valid.
                    if (model!!.getcontrol_cropping_system_id() == 2) {
                        findViewById<TextView>(R.id.control_crop_name1).text=model!!.getcontrol_crop_name1()
                        findViewById<TextView>(R.id.control_crop_name2).text=model!!.getcontrol_crop_name2()
                        controlPlot_major_crop_id=model!!.getcontrolPlot_major_crop_id()
                        controlPlot_inter_crop_id=model!!.getcontrolPlot_inter_crop_id()
                        fetchCropVariety(model!!.getcontrolPlot_major_crop_id())
                        fetchInterCropCropVariety(model!!.getcontrolPlot_inter_crop_id())
                    }else if (model!!.getcontrol_cropping_system_id() == 1) {
                        findViewById<TextView>(R.id.control_crop_name1).text=model!!.getcontrol_crop_name1()
                        findViewById<TextView>(R.id.control_crop_name2).visibility=View.GONE
                        findViewById<RelativeLayout>(R.id.control_plot_relativeLayout_dateTextView2).visibility=View.GONE
                        findViewById<RelativeLayout>(R.id.control_plot_relativeLayout_methodDropTextView2).visibility=View.GONE
                        findViewById<RelativeLayout>(R.id.control_plot_relativeLayout_varietyDropTextView2).visibility=View.GONE
                        // This clears the inter-crop "Other" box after the check above, since the
                        // control plot has only one crop.
                        findViewById<EditText>(R.id.control_plot_varietyEditText2)!!.setText("")
                        findViewById<EditText>(R.id.control_plot_varietyEditText2)!!.visibility = View.GONE
                        controlPlot_major_crop_id=model!!.getcontrolPlot_major_crop_id()
                        controlPlot_inter_crop_id=model!!.getcontrolPlot_inter_crop_id()
                        fetchCropVariety(model!!.getcontrolPlot_major_crop_id())
                        fetchInterCropCropVariety(model!!.getcontrolPlot_inter_crop_id())
                    }
                    else if(model!!.getcontrol_cropping_system_id() !=1 && model!!.getcontrol_cropping_system_id() !=2){
                        findViewById<LinearLayout>(R.id.control_crop_name).visibility=View.GONE
                        findViewById<LinearLayout>(R.id.control_date_of_sowing).visibility=View.GONE
                        findViewById<LinearLayout>(R.id.contol_date_after_sowing).visibility=View.GONE
                        findViewById<LinearLayout>(R.id.control_method_of_sowing).visibility=View.GONE
                        findViewById<LinearLayout>(R.id.control_crop_varity).visibility=View.GONE
                        findViewById<RelativeLayout>(R.id.control_irrigation).visibility= View.GONE
                        findViewById<TextView>(R.id.control_plot_text).setText(" Please update control plot cropping system ")
                        findViewById<TextView>(R.id.control_plot_Date_Of_Sowing_text).visibility = View.GONE
                        findViewById<TextView>(R.id.control_day_after_sowing_text).visibility = View.GONE
                        findViewById<TextView>(R.id.control_method_sowing_text).visibility = View.GONE
                        findViewById<TextView>(R.id.control_crop_varity_text).visibility = View.GONE
                        findViewById<TextView>(R.id.control_irrigation_text).visibility = View.GONE
                        findViewById<Button>(R.id.submitButton).visibility = View.GONE
                    }

                } else {
                    UIToastMessage.show(this, responseModel.response)
                }


            } else if (requestCode == 4 && jsonObject != null) {

                // Same fill as code 2; keep the two in step.
                Log.d("Mayu", "onResponse 4")
                DebugLog.getInstance().d("onResponse=$jsonObject")
                val responseModel = ResponseModel(jsonObject)
                if (responseModel.status) {
                    responceDetails = responseModel.data
                    // The model is rebuilt here too, so the last successful detail response of any
                    // code sets every field.
                    model = FacVisitModel(responceDetails)
                    val name = model!!.first_name + " " + model!!.last_name

                    nameTextView!!.text = name
                    host = "Host Farmer : " + model!!.h_first_name + " " + model!!.h_last_name
                    hostFarmerTextView!!.text = host

                    villTextView!!.text = "Village : " + model!!.village_name

                    plot = "Plot Details : " + model!!.plot_code
                    plotTextView!!.text = plot

                    talukaTextView!!.text = "Taluka : " + model!!.taluka_name

                    val details = "SubDivision : " + model!!.sub_div_name
                    detailsTextView!!.text = details

                    ffs_varietyId = model!!.getffsPlot_major_crop_variety_id()!!.toInt()
                    ffs_varietyId2 = model!!.getffsPlot_inter_crop_variety_id()!!.toInt()
                    control_varietyId = model!!.getcontrolPlot_major_crop_variety_id()!!.toInt()
                    control_varietyId2 = model!!.getcontrolPlot_inter_crop_variety_id()!!.toInt()

                    ffs_methodSowingID = model!!.getffsPlot_major_method_of_sowing_id()!!.toInt()
                    ffs_methodSowingID2 = model!!.getffsPlot_inter_method_of_sowing_id()!!.toInt()
                    control_methodSowingID = model!!.getcontrolPlot_major_method_of_sowing_id()!!.toInt()
                    control_methodSowingID2 = model!!.getcontrolPlot_inter_method_of_sowing_id()!!.toInt()

                    ffs_irrigationMethodId = model!!.getffsPlot_irrigation_method_id()!!.toInt()
                    control_irrigationMethodId = model!!.getcontrolPlot_irrigation_method_id()!!.toInt()

                    // An empty date keeps the layout text, and a non-numeric one throws into the
                    // catch below.
                    if (model!!.ffS_major_crop_date_of_sowing != "") {
                        findViewById<TextView>(R.id.ffs_major_dateTextView)!!.text = AppHelper.getInstance().getTimeStampDDMMYYYY(model!!.ffS_major_crop_date_of_sowing!!.toInt())
                    }

                    if (model!!.fFs_inter_crop_date_of_sowing != "") {
                        findViewById<TextView>(R.id.ffs_inter_dateTextView)!!.text = AppHelper.getInstance().getTimeStampDDMMYYYY(model!!.fFs_inter_crop_date_of_sowing!!.toInt())
                    }
                    if (model!!.getffsPlot_major_method_of_sowing_id()!!.toInt() != 0) {
                        findViewById<TextView>(R.id.ffs_major_methodDropTextView)!!.text =
                            model!!.getffsPlot_major_method_of_sowing_name()
                    }
                    if (model!!.getffsPlot_inter_method_of_sowing_id()!!.toInt() != 0) {
                        findViewById<TextView>(R.id.ffs_inter_methodDropTextView)!!.text =
                            model!!.getffsPlot_inter_method_of_sowing_name()
                    }
                    if (model!!.getffsPlot_major_crop_variety_id()!!.toInt() != 0) {
                        findViewById<TextView>(R.id.ffs_major_varietyDropTextView)!!.setText(model!!.getffsPlot_major_crop_variety_name())
                    }
                    if (model!!.getffsPlot_inter_crop_variety_id()!!.toInt() != 0) {
                        findViewById<TextView>(R.id.ffs_inter_varietyDropTextView)!!.setText(model!!.getffsPlot_inter_crop_variety_name())
                    }
                    // This checks the label's own visibility only, as in code 2.
                    if (model!!.getffsPlot_major_crop_variety_name().equals("Other") && findViewById<TextView>(R.id.ffs_major_varietyDropTextView).getVisibility() == View.VISIBLE) {
                        findViewById<EditText>(R.id.varietyEditText)!!.visibility = View.VISIBLE
                        findViewById<EditText>(R.id.varietyEditText)!!.setText(model!!.getffs_major_other_variety())
                    }else{
                        findViewById<EditText>(R.id.varietyEditText)!!.setText("")
                        findViewById<EditText>(R.id.varietyEditText)!!.visibility = View.GONE
                    }
                    if (model!!.getffsPlot_inter_crop_variety_name().equals("Other") && findViewById<TextView>(R.id.ffs_inter_varietyDropTextView).getVisibility() == View.VISIBLE) {
                        findViewById<EditText>(R.id.varietyEditText2)!!.visibility = View.VISIBLE
                        findViewById<EditText>(R.id.varietyEditText2)!!.setText(model!!.getffs_inter_other_variety())
                    }else{
                        findViewById<EditText>(R.id.varietyEditText2)!!.setText("")
                        findViewById<EditText>(R.id.varietyEditText2)!!.visibility = View.GONE
                    }
                    if (model!!.getffsPlot_irrigation_method_id()!!.toInt() != 0) {
                        findViewById<TextView>(R.id.irrigationMethodDropTextView)!!.text =
                            model!!.getffsPlot_irrigation_method_name()
                    }



                    if (model!!.control_major_crop_date_of_sowing != "") {
                        findViewById<TextView>(R.id.control_major_dateTextView)!!.text = AppHelper.getInstance().getTimeStampDDMMYYYY(model!!.control_major_crop_date_of_sowing!!.toInt())
                    }

                    if (model!!.control_inter_crop_date_of_sowing != "") {
                        findViewById<TextView>(R.id.control_inter_dateTextView)!!.text = AppHelper.getInstance().getTimeStampDDMMYYYY(model!!.control_inter_crop_date_of_sowing!!.toInt())
                    }
                    if (model!!.getcontrolPlot_major_method_of_sowing_id()!!.toInt() != 0) {
                        findViewById<TextView>(R.id.control_major_methodDropTextView)!!.text =
                            model!!.getcontrolPlot_major_method_of_sowing_name()
                    }

                    if (model!!.getcontrolPlot_inter_method_of_sowing_id()!!.toInt() != 0) {
                        findViewById<TextView>(R.id.control_inter_methodDropTextView)!!.text =
                            model!!.getcontrolPlot_inter_method_of_sowing_name()
                    }

                    if (model!!.getcontrolPlot_major_crop_variety_id()!!.toInt() != 0) {
                        findViewById<TextView>(R.id.control_major_varietyDropTextView)!!.setText(model!!.getcontrolPlot_major_crop_variety_name())
                    }
                    if (model!!.getcontrolPlot_inter_crop_variety_id()!!.toInt() != 0) {
                        findViewById<TextView>(R.id.control_inter_varietyDropTextView)!!.setText(model!!.getcontrolPlot_inter_crop_variety_name())
                    }

                    if (model!!.getcontrolPlot_major_crop_variety_name().equals("Other") && findViewById<TextView>(R.id.control_major_varietyDropTextView).getVisibility() == View.VISIBLE) {
                        findViewById<EditText>(R.id.control_plot_varietyEditText)!!.visibility = View.VISIBLE
                        findViewById<EditText>(R.id.control_plot_varietyEditText)!!.setText(model!!.getcontrol_major_other_variety())
                    }else{
                        findViewById<EditText>(R.id.control_plot_varietyEditText)!!.setText("")
                        findViewById<EditText>(R.id.control_plot_varietyEditText)!!.visibility = View.GONE
                    }
                    if (model!!.getcontrolPlot_inter_crop_variety_name().equals("Other") && findViewById<TextView>(R.id.control_inter_varietyDropTextView).getVisibility() == View.VISIBLE) {
                        findViewById<EditText>(R.id.control_plot_varietyEditText2)!!.visibility = View.VISIBLE
                        findViewById<EditText>(R.id.control_plot_varietyEditText2)!!.setText(model!!.getcontrol_inter_other_variety())
                    }else{
                        findViewById<EditText>(R.id.control_plot_varietyEditText2)!!.setText("")
                        findViewById<EditText>(R.id.control_plot_varietyEditText2)!!.visibility = View.GONE
                    }
                    if (model!!.getcontrolPlot_irrigation_method_id()!!.toInt() != 0) {
                        findViewById<TextView>(R.id.control_plot_irrigationMethodDropTextView)!!.text =
                            model!!.getcontrolPlot_irrigation_method_name()
                    }


                    // The FFS layout follows the cropping system: 2 shows both crops, 1 hides the
                    // second, and anything else hides the section and the submit button.
                    if (model!!.getffs_cropping_system_id() == 2) {
                        findViewById<TextView>(R.id.ffs_crop_name1).text=model!!.getffs_crop_name1()
                        findViewById<TextView>(R.id.ffs_crop_name2).text=model!!.getffs_crop_name2()
                        ffsPlot_major_crop_id=model!!.getffsPlot_major_crop_id()
                        ffsPlot_inter_crop_id=model!!.getffsPlot_inter_crop_id()
                        fetchCropVariety(model!!.getffsPlot_major_crop_id())
                        fetchInterCropCropVariety(model!!.getffsPlot_inter_crop_id())
                        Log.d("Mayu","ffs==2")
                    } else if (model!!.getffs_cropping_system_id() == 1) {
                        findViewById<TextView>(R.id.ffs_crop_name1).text=model!!.getffs_crop_name1()
                        findViewById<TextView>(R.id.ffs_crop_name2).visibility=View.GONE
                        findViewById<RelativeLayout>(R.id.relativeLayout_dateTextView2).visibility=View.GONE
                        findViewById<TextView>(R.id.daysAfterSowingTextView2).visibility=View.GONE
                        findViewById<RelativeLayout>(R.id.relativeLayout_methodDropTextView2).visibility=View.GONE
                        findViewById<RelativeLayout>(R.id.relativeLayout_varietyDropTextView2).visibility=View.GONE
                        ffsPlot_major_crop_id=model!!.getffsPlot_major_crop_id()
                        ffsPlot_inter_crop_id=model!!.getffsPlot_inter_crop_id()
                        fetchCropVariety(model!!.getffsPlot_major_crop_id())
                        fetchInterCropCropVariety(model!!.getffsPlot_inter_crop_id())
                        Log.d("Mayu","ffs==1")
                    }
                    else if(model!!.getffs_cropping_system_id() !=1 && model!!.getffs_cropping_system_id() !=2){
                        findViewById<LinearLayout>(R.id.ffs_crop_name).visibility=View.GONE
                        findViewById<LinearLayout>(R.id.ffs_date_of_sowing).visibility=View.GONE
                        findViewById<LinearLayout>(R.id.dayaftersowing).visibility=View.GONE
                        findViewById<LinearLayout>(R.id.ffs_method_of_sowing).visibility=View.GONE
                        findViewById<LinearLayout>(R.id.ffs_crop_varity).visibility=View.GONE
                        findViewById<RelativeLayout>(R.id.ffs_irregation).visibility= View.GONE
                        findViewById<TextView>(R.id.ffs_plot_text).setText(" Please update FFS plot cropping system ")
                        findViewById<TextView>(R.id.Date_Of_Sowing_text).visibility = View.GONE
                        findViewById<TextView>(R.id.method_of_sowing_text).visibility = View.GONE
                        findViewById<TextView>(R.id.ffs_crop_varity_text).visibility = View.GONE
                        findViewById<TextView>(R.id.ffs_irrigation_text).visibility = View.GONE
                        // No line in this handler sets the button visible again once it is hidden.
                        findViewById<Button>(R.id.submitButton).visibility = View.GONE
                        Log.d("Mayu","ffs!=1 !=2")
                    }


                    // The control layout follows its own cropping system. It can hide the submit
                    // button even when the FFS plot is valid.
                    if (model!!.getcontrol_cropping_system_id() == 2) {
                        findViewById<TextView>(R.id.control_crop_name1).text=model!!.getcontrol_crop_name1()
                        findViewById<TextView>(R.id.control_crop_name2).text=model!!.getcontrol_crop_name2()
                        controlPlot_major_crop_id=model!!.getcontrolPlot_major_crop_id()
                        controlPlot_inter_crop_id=model!!.getcontrolPlot_inter_crop_id()
                        fetchCropVariety(model!!.getcontrolPlot_major_crop_id())
                        fetchInterCropCropVariety(model!!.getcontrolPlot_inter_crop_id())
                        Log.d("Mayu","ctr==2")
                    }else if (model!!.getcontrol_cropping_system_id() == 1) {
                        findViewById<TextView>(R.id.control_crop_name1).text=model!!.getcontrol_crop_name1()
                        findViewById<TextView>(R.id.control_crop_name2).visibility=View.GONE
                        findViewById<RelativeLayout>(R.id.control_plot_relativeLayout_dateTextView2).visibility=View.GONE
                        findViewById<RelativeLayout>(R.id.control_plot_relativeLayout_methodDropTextView2).visibility=View.GONE
                        findViewById<RelativeLayout>(R.id.control_plot_relativeLayout_varietyDropTextView2).visibility=View.GONE
                        // This clears the inter-crop "Other" box after the check above, since the
                        // control plot has only one crop.
                        findViewById<EditText>(R.id.control_plot_varietyEditText2)!!.setText("")
                        findViewById<EditText>(R.id.control_plot_varietyEditText2)!!.visibility = View.GONE
                        controlPlot_major_crop_id=model!!.getcontrolPlot_major_crop_id()
                        controlPlot_inter_crop_id=model!!.getcontrolPlot_inter_crop_id()
                        fetchCropVariety(model!!.getcontrolPlot_major_crop_id())
                        fetchInterCropCropVariety(model!!.getcontrolPlot_inter_crop_id())
                        Log.d("Mayu","ctr==1")
                    }
                    else if(model!!.getcontrol_cropping_system_id() !=1 && model!!.getcontrol_cropping_system_id() !=2){
                        findViewById<LinearLayout>(R.id.control_crop_name).visibility=View.GONE
                        findViewById<LinearLayout>(R.id.control_date_of_sowing).visibility=View.GONE
                        findViewById<LinearLayout>(R.id.contol_date_after_sowing).visibility=View.GONE
                        findViewById<LinearLayout>(R.id.control_method_of_sowing).visibility=View.GONE
                        findViewById<LinearLayout>(R.id.control_crop_varity).visibility=View.GONE
                        findViewById<RelativeLayout>(R.id.control_irrigation).visibility= View.GONE
                        findViewById<TextView>(R.id.control_plot_text).setText(" Please update control plot cropping system ")
                        findViewById<TextView>(R.id.control_plot_Date_Of_Sowing_text).visibility = View.GONE
                        findViewById<TextView>(R.id.control_day_after_sowing_text).visibility = View.GONE
                        findViewById<TextView>(R.id.control_method_sowing_text).visibility = View.GONE
                        findViewById<TextView>(R.id.control_crop_varity_text).visibility = View.GONE
                        findViewById<TextView>(R.id.control_irrigation_text).visibility = View.GONE
                        findViewById<Button>(R.id.submitButton).visibility = View.GONE
                        Log.d("Mayu","ctr!=1 !=2")
                    }

                } else {
                    UIToastMessage.show(this, responseModel.response)
                }


            } else if (requestCode == 11 && jsonObject != null) {
                Log.d("Mayu", "onResponse 11")
                DebugLog.getInstance().d("onResponse=$jsonObject")
                val responseModel = ResponseModel(jsonObject)
                if (responseModel.status) {
                    // The irrigation method list is stored only on success. A refused or failed
                    // call keeps the previous list, which is null if none has arrived.
                    irrigationMethodJSONArray = responseModel.dataArray

                }


            }else if (requestCode == 55 && jsonObject != null) {
                Log.d("Mayu", "onResponse 55")
                DebugLog.getInstance().d("onResponse=$jsonObject")
                val responseModel = ResponseModel(jsonObject)
                if (responseModel.status) {
                    // Same rule as code 5: each successful code-55 response replaces the stored
                    // inter-crop array, so the last one to arrive wins. A refused response keeps
                    // the earlier array.
                    varietyJSONArray2 = responseModel.dataArray

                }


            } else if (requestCode == 5 && jsonObject != null) {
                Log.d("Mayu", "onResponse 5")
                DebugLog.getInstance().d("onResponse=$jsonObject")
                val responseModel = ResponseModel(jsonObject)
                if (responseModel.status) {
                    // The array is replaced, not merged. Each successful code-5 response
                    // overwrites the last one, so with several lookups in flight the array holds
                    // whichever answered last. A failed response leaves the previous array, which
                    // is null if none has arrived yet.
                    varietyJSONArray = responseModel.dataArray

                }


            }


        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }

    }
}
