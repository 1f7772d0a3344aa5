package `in`.gov.garlaren.maharashtra.pocra.ffs.activity.sowing

import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonObject
import `in`.co.appinventor.services_api.api.AppinventorIncAPI
import `in`.co.appinventor.services_api.app_util.AppUtility
import `in`.co.appinventor.services_api.debug.DebugLog
import `in`.co.appinventor.services_api.listener.AlertListEventListener
import `in`.co.appinventor.services_api.listener.ApiCallbackCode
import `in`.co.appinventor.services_api.listener.DatePickerRequestListener
import `in`.co.appinventor.services_api.widget.UIToastMessage
import `in`.gov.garlaren.maharashtra.pocra.ffs.R
import `in`.gov.garlaren.maharashtra.pocra.ffs.api.APIRequest
import `in`.gov.garlaren.maharashtra.pocra.ffs.api.APIServices
import `in`.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession
import `in`.gov.garlaren.maharashtra.pocra.ffs.app_util.AppString
import `in`.gov.garlaren.maharashtra.pocra.ffs.enums.AppRole
import `in`.gov.garlaren.maharashtra.pocra.ffs.models.history_visits.FacVisitModel
import `in`.gov.garlaren.maharashtra.pocra.ffs.models.profile.ProfileModel
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import java.util.Calendar

/**
 * Sowing detail update screen: fetches the irrigation method list, handles the
 * selection of sowing method, variety and irrigation values, and submits the
 * updated sowing dates for the FFS and control plots.
 */
class SowingDetailUpdateActivity : AppCompatActivity(), DatePickerRequestListener, ApiCallbackCode, AlertListEventListener {

    private lateinit var session: AppSession

    /**
     * This must be set before updateDetailAction runs. Every plot and crop id in the request is
     * read from it.
     */
    private var model: FacVisitModel? = null

    /**
     * An id of 0 means no selection has been made yet. The ids are sent as 0 alongside whatever
     * text the matching view shows, and the 2 suffix holds the inter-crop value.
     */
    private var ffs_methodSowingID = 0
    private var ffs_methodSowingID2 = 0
    private var ffs_varietyId = 0
    private var ffs_varietyId2 = 0

    private var control_methodSowingID = 0
    private var control_methodSowingID2 = 0
    private var control_varietyId = 0
    private var control_varietyId2 = 0
    private var ffs_irrigationMethodId = 0
    private var control_irrigationMethodId = 0
    /**
     * This lateinit property is read in updateDetailAction1. Reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var myList: List<String>
    private var year = 0
    private var month = 0

    /**
     * Posts the session token to fetch the irrigation method list. The response comes back through
     * the ApiCallbackCode callback with code 11.
     */
    private fun fetchIrrigationMethod() {
        try {
            // A fresh AppSession is built here instead of using the session property, so this call
            // does not depend on that lateinit field being set.
            val session = AppSession(this)
            val jsonObject = JSONObject()
            jsonObject.put("token", session.getToken())
            val requestBody = AppUtility.getInstance()
                .getRequestBody(jsonObject.toString())
            val api = AppinventorIncAPI(
                this, APIServices.BASE_API, session.getToken(),
                AppString(this).getkMSG_WAIT(), false
            )
            val retrofit = api.retrofitInstance
            val apiRequest = retrofit.create(APIRequest::class.java)
            val responseCall: Call<JsonObject> =
                apiRequest.fetchIrrigationMethod(requestBody)
            DebugLog.getInstance().d("param=" + responseCall.request())
            DebugLog.getInstance()
                .d("param=" + AppUtility.getInstance().bodyToString(responseCall.request()))
            // Request code 11 marks the irrigation-method list response in the ApiCallbackCode
            // callback. This keeps it apart from the update response, which uses code 1.
            api.postRequest(responseCall, this, 11)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Each request code maps to one field. Codes 1, 4, 5 and 6 are the sowing methods, 66, 14, 15
     * and 16 are the varieties, and 12 and 21 are irrigation. The codes are distinct, so at most
     * one branch runs per call. Unknown codes change nothing.
     */
    override fun didSelectListItem(requestCode: Int, value: String, id: String) {
        if (requestCode == 1) {
            // id must be a decimal integer string. If it is not, toInt() throws
            // NumberFormatException, and nothing in this method catches it.
            ffs_methodSowingID = id.toInt()
            val ffs_major_methodTextView: TextView =
                findViewById(R.id.ffs_major_methodDropTextView)
            ffs_major_methodTextView.text = value
        }

        if (requestCode == 4) {
            ffs_methodSowingID2 = id.toInt()
            val ffs_inter_methodTextView = findViewById<TextView>(R.id.ffs_inter_methodDropTextView)
            ffs_inter_methodTextView.text = value
        }

        if (requestCode == 5) {
            control_methodSowingID = id.toInt()
            val ffs_major_methodTextView: TextView =
                findViewById(R.id.control_major_methodDropTextView)
            ffs_major_methodTextView.text = value
        }

        if (requestCode == 6) {
            control_methodSowingID2 = id.toInt()
            val ffs_inter_methodTextView = findViewById<TextView>(R.id.control_inter_methodDropTextView)
            ffs_inter_methodTextView.text = value
        }

        if (requestCode == 66) {
            ffs_varietyId = id.toInt()
            val ffs_major_methodTextView: TextView =
                findViewById(R.id.ffs_major_varietyDropTextView)
            ffs_major_methodTextView.text = value

            // The free-text variety field is shown only for "other"
            if (value.equals("other", ignoreCase = true)) {
                // The free-text field appears only when the chosen value is "other" and the
                // variety dropdown row itself is visible. In every other case it is forced to
                // GONE.
                if (findViewById<TextView>(R.id.ffs_major_varietyDropTextView).visibility == View.VISIBLE) {
                    findViewById<View>(R.id.varietyEditText).visibility = View.VISIBLE
                } else {
                    findViewById<View>(R.id.varietyEditText).visibility = View.GONE
                }
            } else {
                findViewById<View>(R.id.varietyEditText).visibility = View.GONE
            }

        }

        if (requestCode == 14) {
            ffs_varietyId2 = id.toInt()
            val ffs_major_methodTextView: TextView =
                findViewById(R.id.ffs_inter_varietyDropTextView)
            ffs_major_methodTextView.text = value

            if (value.equals("other", ignoreCase = true)) {
                if (findViewById<TextView>(R.id.ffs_inter_varietyDropTextView).visibility == View.VISIBLE) {
                    findViewById<View>(R.id.varietyEditText2).visibility = View.VISIBLE
                } else {
                    findViewById<View>(R.id.varietyEditText2).visibility = View.GONE
                }
            } else {
                findViewById<View>(R.id.varietyEditText2).visibility = View.GONE
            }
        }

        if (requestCode == 15) {
            control_varietyId = id.toInt()
            val ffs_major_methodTextView: TextView =
                findViewById(R.id.control_major_varietyDropTextView)
            ffs_major_methodTextView.text = value

            if (value.equals("other", ignoreCase = true)) {
                if (findViewById<TextView>(R.id.control_major_varietyDropTextView).visibility == View.VISIBLE) {
                    findViewById<View>(R.id.control_plot_varietyEditText).visibility = View.VISIBLE
                } else {
                    findViewById<View>(R.id.control_plot_varietyEditText).visibility = View.GONE
                }
            } else {
                findViewById<View>(R.id.control_plot_varietyEditText).visibility = View.GONE
            }
        }

        if (requestCode == 16) {
            control_varietyId2 = id.toInt()
            val ffs_major_methodTextView: TextView =
                findViewById(R.id.control_inter_varietyDropTextView)
            ffs_major_methodTextView.text = value

            if (value.equals("other", ignoreCase = true)) {
                if (findViewById<TextView>(R.id.control_inter_varietyDropTextView).visibility == View.VISIBLE) {
                    findViewById<View>(R.id.control_plot_varietyEditText2).visibility = View.VISIBLE
                } else {
                    findViewById<View>(R.id.control_plot_varietyEditText2).visibility = View.GONE
                }
            } else {
                findViewById<View>(R.id.control_plot_varietyEditText2).visibility = View.GONE
            }
        }

        if (requestCode == 12) {
            ffs_irrigationMethodId = id.toInt()
            val irrigationMethodTextView: TextView =
                findViewById(R.id.irrigationMethodDropTextView)
            irrigationMethodTextView.text = value
        }

        if (requestCode == 21) {
            control_irrigationMethodId = id.toInt()
            val irrigationMethodTextView: TextView =
                findViewById(R.id.control_plot_irrigationMethodDropTextView)
            irrigationMethodTextView.text = value
        }
    }

    /**
     * This only checks that at least one sowing date was picked. It returns early with a toast
     * when myList is empty.
     */
    private fun updateDetailAction1() {

        var message = ""

        // myList must be assigned before this runs, otherwise the lateinit access throws. An empty
        // list shows the toast and stops here.
        if (myList.size == 0) {
            message += "Please select atleast one crop date of sowing"
            UIToastMessage.show(this, message)
            return
        }
    }

    /**
     * Builds one request body holding both the FFS and control plot values, crop names, sowing
     * dates, methods, varieties and irrigation, plus a season year. It then posts that body to the
     * endpoint chosen by the user's role.
     */
    private fun updateDetailAction() {


        try {
            val session = AppSession(this)
            val jsonObject = JSONObject()
            val profileModel: ProfileModel = session.profileModel
            // This inner catch only covers JSONException. After it, the request still goes out
            // with whatever fields were put before the failure.
            try {
                jsonObject.put("user_id", session.userId)
                jsonObject.put("role_id", profileModel.role_id)
                jsonObject.put(
                    "ffs_cropping_system_id",
                    model!!.getffs_cropping_system_id()
                )
                jsonObject.put(
                    "control_cropping_system_id",
                    model!!.getcontrol_cropping_system_id()
                )
                jsonObject.put("plot_code", model!!.plot_code)
                jsonObject.put("plot_id", model!!.getplot_id())
                jsonObject.put(
                    "host_farmer",
                    model!!.h_first_name + " " + model!!.h_last_name
                )
                jsonObject.put("ffsPlot_major_crop_id", model!!.getffsPlot_major_crop_id())
                jsonObject.put("ffsPlot_major_crop", findViewById<TextView>(R.id.ffs_crop_name1).text)
                jsonObject.put("ffsPlot_inter_crop_id", model!!.getffsPlot_inter_crop_id())
                jsonObject.put("ffsPlot_inter_crop", findViewById<TextView>(R.id.ffs_crop_name2).text)


                jsonObject.put(
                    "ffs_major_date_of_sowing",
                    findViewById<TextView>(R.id.ffs_major_dateTextView).text
                )
                jsonObject.put(
                    "ffs_inter_date_of_sowing",
                    findViewById<TextView>(R.id.ffs_inter_dateTextView).text
                )
                // Each id is paired with the text of its dropdown view. The text is read at submit
                // time, while the id only changes in didSelectListItem.
                jsonObject.put("ffs_major_method_of_sowing_id", ffs_methodSowingID)
                jsonObject.put(
                    "ffs_major_method_of_sowing",
                    findViewById<TextView>(R.id.ffs_major_methodDropTextView).text
                )
                jsonObject.put("ffs_inter_method_of_sowing_id", ffs_methodSowingID2)
                jsonObject.put(
                    "ffs_inter_method_of_sowing",
                    findViewById<TextView>(R.id.ffs_inter_methodDropTextView).text
                )


                jsonObject.put("ffs_major_variety_id", ffs_varietyId)
                jsonObject.put(
                    "ffs_major_variety",
                    findViewById<TextView>(R.id.ffs_major_varietyDropTextView).text
                )
                // The free-text variety is sent even when the field is GONE. Hiding it does not
                // clear the text, so an earlier "other" entry can still be submitted.
                jsonObject.put(
                    "ffs_major_other_variety",
                    findViewById<EditText>(R.id.varietyEditText).getText()
                )

                jsonObject.put("ffs_inter_variety_id", ffs_varietyId2)
                jsonObject.put(
                    "ffs_inter_variety",
                    findViewById<TextView>(R.id.ffs_inter_varietyDropTextView).text
                )
                jsonObject.put(
                    "ffs_inter_other_variety",
                    findViewById<EditText>(R.id.varietyEditText2).getText()
                )

                jsonObject.put("ffs_irrigation_Method_id", ffs_irrigationMethodId)
                jsonObject.put(
                    "ffs_irrigation_Method",
                    findViewById<TextView>(R.id.irrigationMethodDropTextView).text
                )
                //CONTROL
                jsonObject.put("controlPlot_major_crop_id", model!!.getcontrolPlot_major_crop_id())
                jsonObject.put("controlPlot_major_crop", findViewById<TextView>(R.id.control_crop_name1).text)
                jsonObject.put("controlPlot_inter_crop_id", model!!.getcontrolPlot_inter_crop_id())
                jsonObject.put("controlPlot_inter_crop", findViewById<TextView>(R.id.control_crop_name2).text)

                jsonObject.put(
                    "control_major_date_of_sowing",
                    findViewById<TextView>(R.id.control_major_dateTextView).text
                )
                jsonObject.put(
                    "control_inter_date_of_sowing",
                    findViewById<TextView>(R.id.control_inter_dateTextView).text
                )
                jsonObject.put("control_major_method_of_sowing_id", control_methodSowingID)
                jsonObject.put(
                    "control_major_method_of_sowing",
                    findViewById<TextView>(R.id.control_major_methodDropTextView).text
                )
                jsonObject.put("control_inter_method_of_sowing_id", control_methodSowingID2)
                jsonObject.put(
                    "control_inter_method_of_sowing",
                    findViewById<TextView>(R.id.control_inter_methodDropTextView).text
                )

                jsonObject.put("control_major_variety_id", control_varietyId)
                jsonObject.put(
                    "control_major_variety",
                    findViewById<TextView>(R.id.control_major_varietyDropTextView).text
                )
                jsonObject.put(
                    "control_major_other_variety",
                    findViewById<EditText>(R.id.control_plot_varietyEditText).getText()
                )

                jsonObject.put("control_inter_variety_id", control_varietyId2)
                jsonObject.put(
                    "control_inter_variety",
                    findViewById<TextView>(R.id.control_inter_varietyDropTextView).text
                )
                jsonObject.put(
                    "control_inter_other_variety",
                    findViewById<EditText>(R.id.control_plot_varietyEditText2).getText()
                )

                jsonObject.put("control_irrigation_Method_id", control_irrigationMethodId)
                jsonObject.put(
                    "control_irrigation_Method",
                    findViewById<TextView>(R.id.control_plot_irrigationMethodDropTextView).text
                )
                // The token is sent both in the body and through the AppinventorIncAPI constructor
                // below.
                jsonObject.put("token", session.token)

                // Calendar.MONTH is zero-based; the first months of the year count towards the previous year
                val calendar = Calendar.getInstance()
                // Both year and month are overwritten on every submit, so any earlier value in
                // these fields has no effect on the request.
                year = calendar[Calendar.YEAR]
                month = calendar[Calendar.MONTH]

                // In April (MONTH 3) the previous calendar year is sent, while from May (MONTH 4)
                // on the current year is sent. The boundary is inclusive, so changing <= to <
                // moves April into the current year.
                if (month <= 3) {
                    year--
                    jsonObject.put("year", year)
                } else {
                    jsonObject.put("year", year)
                }

                DebugLog.getInstance().d("requestBody$jsonObject")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            val requestBody = AppUtility.getInstance()
                .getRequestBody(jsonObject.toString())
            val api = AppinventorIncAPI(
                this, APIServices.BASE_API, session.token,
                AppString(this).getkMSG_WAIT(), false
            )
            val retrofit = api.retrofitInstance
            val apiRequest = retrofit.create(APIRequest::class.java)
            var responseCall: Call<JsonObject>
            // Only the FF role posts to the facilitator endpoint, and every other role posts to
            // the CA/AA endpoint. Both use request code 1, so the callback cannot tell which
            // endpoint answered from the code alone.
            if (session.getUserRoleId() == AppRole.FF.id()) {
                Log.d("Sam", "requestCode1- if ")
                responseCall = apiRequest.updateFacilitatorVisitSowingDate(requestBody)
                DebugLog.getInstance().d("param=" + responseCall.request())
                DebugLog.getInstance()
                    .d("param=" + AppUtility.getInstance().bodyToString(responseCall.request()))
                api.postRequest(responseCall, this, 1)
            } else {
                Log.d("Sam", "requestCode1 - else")
                responseCall = apiRequest.updateCA_And_AA_VisitSowingDate(requestBody)
                DebugLog.getInstance().d("param=" + responseCall.request())
                DebugLog.getInstance()
                    .d("param=" + AppUtility.getInstance().bodyToString(responseCall.request()))
                api.postRequest(responseCall, this, 1)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
