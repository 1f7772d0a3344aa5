/*
 * Lets a user edit and submit sowing details (sowing date, method of sowing, crop variety and
 * irrigation method) for one plot's crop, then returns to the dashboard on success. Plot, farmer
 * and current values arrive as intent extras in onCreate. These fill read-only labels and, when
 * sowing_status is "true", prefill the four picker fields. Each picker loads its master list from
 * the server on the first tap and caches the JSONArray in a field; later taps show a list dialog,
 * and the pick comes back through didSelectListItem, which stores the chosen id and label.
 * Submitting checks that all four fields have text, updateSRTSowingDetails posts a JSON body built
 * from the stored ids and shown labels, and onResponse routes replies by request code.
 */
package `in`.gov.garlaren.maharashtra.pocra.ffs.activity.sowing

import android.content.Intent
import android.os.Bundle
import android.text.format.DateFormat
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.google.firebase.crashlytics.FirebaseCrashlytics

import `in`.co.appinventor.services_api.api.AppinventorIncAPI
import `in`.co.appinventor.services_api.app_util.AppUtility
import `in`.co.appinventor.services_api.debug.DebugLog
import `in`.co.appinventor.services_api.listener.AlertListEventListener
import `in`.co.appinventor.services_api.listener.ApiCallbackCode
import `in`.co.appinventor.services_api.listener.ApiJSONObjCallback
import `in`.co.appinventor.services_api.listener.DatePickerRequestListener
import `in`.co.appinventor.services_api.widget.UIToastMessage
import `in`.gov.garlaren.maharashtra.pocra.ffs.R
import `in`.gov.garlaren.maharashtra.pocra.ffs.activity.dashboard.DashboardActivity
import `in`.gov.garlaren.maharashtra.pocra.ffs.api.APIRequest
import `in`.gov.garlaren.maharashtra.pocra.ffs.api.APIServices
import `in`.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession
import `in`.gov.garlaren.maharashtra.pocra.ffs.app_util.AppString
import `in`.gov.garlaren.maharashtra.pocra.ffs.models.SRT.SRT_SowingUpdateModel
import `in`.gov.garlaren.maharashtra.pocra.ffs.models.response.ResponseModel

import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Acts as its own date-picker, API-callback and list-selection listener, so every asynchronous
 * result comes back through onDateSelected, onResponse or didSelectListItem and is told apart only
 * by its integer request code.
 */
class SRTSowingDetailsUpdateActivity : AppCompatActivity(), DatePickerRequestListener,
    ApiCallbackCode, AlertListEventListener {
    private lateinit var nameTextView: TextView
    private lateinit var srt_crop_name: TextView
    private lateinit var villTextView: TextView
    private lateinit var hostFarmerTextView: TextView
    private lateinit var talukaTextView: TextView
    private lateinit var plotTextView: TextView
    private lateinit var detailsTextView: TextView
    private lateinit var submitButton: Button
    private lateinit var model: SRT_SowingUpdateModel
    /**
     * The id fields start as the intent's values and are overwritten by list picks;
     * updateSRTSowingDetails sends whatever they hold at submit time, so an untouched picker
     * resends the value that came in the intent.
     */
    var cropping_system_id: String? = null
    var plot_id: String? = null
    var first_name: String? = null
    var last_name: String? = null
    var h_first_name: String? = null
    var h_last_name: String? = null
    var plot_code: String? = null
    var crop_variety_id: String? = null
    var taluka_name: String? = null
    var sub_div_name: String? = null
    var sowing_status: String? = null
    var date_of_sowing: String? = null
    var method_of_sowing_id: String? = null
    var irrigation_method_id: String? = null
    var crop_id: String? = null
    var crop: String? = null
    var village_name: String? = null
    var method_of_sowing_name: String? = null
    var crop_variety_name: String? = null
    var other_variety: String? = null
    var irrigation_method_name: String? = null
    var ffsPlot_major_crop_id: String? = null
    /**
     * Both are set from the current calendar inside updateSRTSowingDetails, and year is then
     * adjusted before sending; neither holds a meaningful value before the first submit.
     */
    var year = 0
    var month = 0
    /**
     * Gets each date picked with request code 1 appended in onDateSelected, so repeated picks
     * accumulate, duplicates included.
     */
    var myList: MutableList<String> = ArrayList()

    /**
     * Cached master lists; null means not yet loaded, which makes the matching picker fetch the
     * list instead of opening a dialog.
     */
    private var methodSowingJSONArray: JSONArray? = null
    private var varietyJSONArray: JSONArray? = null
    private var strVariety: String? = null
    private var irrigationMethodJSONArray: JSONArray? = null
    /**
     * Holds the most recent date string from onDateSelected, in dd-MM-yyyy form.
     */
    private var srt_crop1_OfSowingServer: String? = ""
    private lateinit var varietyEditText: EditText
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_srtsowing_details_update)
        // init must run first because the lateinit views it assigns are written just below;
        // initConfiguration then attaches the picker click handlers.
        init()
        initConfiguration()
        if (intent != null) {
            cropping_system_id = intent.getStringExtra("cropping_system_id")
            plot_id = intent.getStringExtra("plot_id")
            first_name = intent.getStringExtra("first_name")
            last_name = intent.getStringExtra("last_name")
            h_first_name = intent.getStringExtra("h_first_name")
            h_last_name = intent.getStringExtra("h_last_name")
            crop = intent.getStringExtra("crop")
            crop_id = intent.getStringExtra("crop_id")
            village_name = intent.getStringExtra("village_name")
            plot_code = intent.getStringExtra("plot_code")
            taluka_name = intent.getStringExtra("taluka_name")
            sub_div_name = intent.getStringExtra("sub_div_name")
            sowing_status = intent.getStringExtra("sowing_status")
            method_of_sowing_name = intent.getStringExtra("method_of_sowing_name")
            method_of_sowing_id = intent.getStringExtra("method_of_sowing_id")
            crop_variety_name = intent.getStringExtra("crop_variety_name")
            crop_variety_id = intent.getStringExtra("crop_variety_id")
            other_variety = intent.getStringExtra("other_variety")
            irrigation_method_name = intent.getStringExtra("irrigation_method_name")
            irrigation_method_id = intent.getStringExtra("irrigation_method_id")
            date_of_sowing = intent.getStringExtra("date_of_sowing")
            Log.d("SRTSowing", "intent crop id=" + cropping_system_id)
            Log.d("SRTSowing", "intent plot_id=" + plot_id)
            Log.d("SRTSowing", "intent first_name=" + first_name)
            Log.d("SRTSowing", "intent last_name=" + last_name)
            Log.d("SRTSowing", "intent h_first_name=" + h_first_name)
            Log.d("SRTSowing", "intent h_last_name=" + h_last_name)
            Log.d("SRTSowing", "intent plot_code=" + plot_code)
            Log.d("SRTSowing", "intent crop=" + crop)
            Log.d("SRTSowing", "intent taluka_name=" + taluka_name)
            Log.d("SRTSowing", "intent sub_div_name=" + sub_div_name)
            Log.d("SRTSowing", "intent sowing_status=" + sowing_status)
            Log.d("SRTSowing", "intent date_of_sowing=" + date_of_sowing)
            Log.d("SRTSowing", "intent method_of_sowing_id=" + method_of_sowing_id)
            Log.d("SRTSowing", "intent method_of_sowing_name=" + method_of_sowing_name)
            Log.d("SRTSowing", "intent crop_variety_id=" + crop_variety_id)
            Log.d("SRTSowing", "intent crop_variety_name=" + crop_variety_name)
            Log.d("SRTSowing", "intent irrigation_method_id=" + irrigation_method_id)
            Log.d("SRTSowing", "intent irrigation_method_name=" + irrigation_method_name)
            nameTextView!!.text = "$first_name $last_name"
            hostFarmerTextView.text = "Host Farmer : $h_first_name $h_last_name"
            villTextView.text = "Village :  $village_name"
            plotTextView.text = "Plot Detail :  $plot_code"
            talukaTextView.text = "Taluka : $taluka_name"
            detailsTextView.text = "SubDivision : $sub_div_name"
            srt_crop_name!!.text = crop
            // Only a saved sowing, with status exactly the string "true", prefills the pickers; in
            // that case date_of_sowing must be a whole number of seconds, since getDate receives
            // it through Long.valueOf.
            if (sowing_status == "true") {
                getDate(java.lang.Long.valueOf(date_of_sowing))
                findViewById<TextView>(R.id.srt_major_methodDropTextView)
                    .setText(method_of_sowing_name)
                findViewById<TextView>(R.id.srt_major_varietyDropTextView).setText(crop_variety_name)
                findViewById<TextView>(R.id.srtIrrigationMethodDropTextView)
                    .setText(irrigation_method_name)
            }
            // Shows the free-text variety box when the saved variety label is exactly "Other" and
            // fills it with the saved text; this check runs whatever the sowing status.
            if (crop_variety_name == "Other") {
                varietyEditText.visibility = View.VISIBLE
                varietyEditText.setText(other_variety)
            }
        }
        // Checks the four picker labels in a fixed order and stops at the first empty one with its
        // own message; the update is sent only when all four hold text. Prefilled labels count, so
        // an existing record can be resubmitted unchanged.
        submitButton!!.setOnClickListener {
            val dateOfSowing = findViewById<TextView>(R.id.srt_major_dateTextView)
            Log.d("SRTSowing", "Date1234 " + dateOfSowing.text)
            val methodOfSowing = findViewById<TextView>(R.id.srt_major_methodDropTextView)
            Log.d("SRTSowing", " method1234 " + methodOfSowing.text)

            if ((findViewById<View>(R.id.srt_major_dateTextView) as TextView).text.toString().length == 0) {
                Toast.makeText(this@SRTSowingDetailsUpdateActivity, "Please Select Date", Toast.LENGTH_SHORT).show()
            } else if ((findViewById<View>(R.id.srt_major_methodDropTextView) as TextView).text.toString().length == 0) {
                UIToastMessage.show(this, "Please Select method")
            } else if ((findViewById<View>(R.id.srt_major_varietyDropTextView) as TextView).text.toString().length == 0) {
                UIToastMessage.show(this, "Please Select crop variety")
            } else if ((findViewById<View>(R.id.srtIrrigationMethodDropTextView) as TextView).text.toString().length == 0) {
                UIToastMessage.show(this, "Please Select irrigation method")
            } else {
                updateSRTSowingDetails()
            }
        }
    }

    /**
     * Binds the views kept in lateinit fields; the picker text views are instead looked up by id
     * each time they are used.
     */
    private fun init() {
        nameTextView = findViewById(R.id.nameTextView)
        hostFarmerTextView = findViewById(R.id.hostFarmerTextView)
        villTextView = findViewById(R.id.villTextView)
        plotTextView = findViewById(R.id.plotTextView)
        talukaTextView = findViewById(R.id.talukaTextView)
        detailsTextView = findViewById(R.id.detailsTextView)
        srt_crop_name = findViewById(R.id.srt_crop_name)
        submitButton = findViewById(R.id.submitButton)
        varietyEditText = findViewById(R.id.varietyEditText)
    }

    private fun initConfiguration() {
        // Shows the Up arrow, whose press is handled in onOptionsItemSelected.
        if (supportActionBar != null) {
            supportActionBar!!.elevation = 0f
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }

        findViewById<View>(R.id.srt_major_dateTextView)
            .setOnClickListener {
                // Opens a past-date picker with request code 1, the only code onDateSelected acts
                // on.
                AppUtility.getInstance()
                    .showPastDatePicker(this, Date(), 1, this@SRTSowingDetailsUpdateActivity)
            }
        // Each picker passes 1, which its helper turns into the dialog request code that
        // didSelectListItem handles for that field.
        findViewById<View>(R.id.srt_major_methodDropTextView)
            .setOnClickListener { ffsmethodOfSowing(1) }


        findViewById<View>(R.id.srt_major_varietyDropTextView)
            .setOnClickListener { ffs_showCropVariety(1) }

        findViewById<View>(R.id.srtIrrigationMethodDropTextView)
            .setOnClickListener { ffs_showIrrigationMethod(1) }
    }

    /**
     * Treats time as Unix seconds and multiplies it by 1000 before setting the calendar, so 90
     * becomes 90000 ms. The result is formatted as dd-MM-yyyy in the device's default time zone,
     * written into the date field and also returned.
     */
    private fun getDate(time: Long): String {
        val calendar = Calendar.getInstance(Locale.ENGLISH)
        calendar.timeInMillis = time * 1000L
        val mDate = DateFormat.format("dd-MM-yyyy", calendar).toString()
        Log.d("SRTSowing", "getDate==$mDate")
        (findViewById<View>(R.id.srt_major_dateTextView) as TextView).text = mDate
        return mDate
    }

    /**
     * On the first tap the list is only fetched and nothing is shown; the user must tap again once
     * the reply has filled methodSowingJSONArray. Request code 1 opens the dialog with code 1,
     * which didSelectListItem stores as the method id; any other code uses 4.
     */
    private fun ffsmethodOfSowing(requestCode: Int) {
        if (methodSowingJSONArray == null) {
            fetchMethodOfSowingMasterData()
        } else {
            if (requestCode == 1) {
                AppUtility.getInstance().showListDialogIndex(
                    methodSowingJSONArray,
                    1,
                    "Select Method Of Sowing",
                    "name",
                    "id",
                    this,
                    this
                )
            } else {
                AppUtility.getInstance().showListDialogIndex(
                    methodSowingJSONArray,
                    4,
                    "Select Method Of Sowing",
                    "name",
                    "id",
                    this,
                    this
                )
            }

        }
    }

    /**
     * With no cached list this only fetches varieties for crop_id, and does nothing when crop_id
     * is null; the reply reaches onResponse under code 5. Once the list is loaded, both branches
     * open the dialog with code 66, the code didSelectListItem uses for varieties.
     */
    private fun ffs_showCropVariety(requestCode: Int) {
        if (varietyJSONArray == null) {
            if (crop_id != null) {
                fetchCropVariety(crop_id!!)
            }
            Log.d("SRTSowing1234", "srt_showCropVariety srt_CropVarietyID==$crop_variety_id")
        } else {
            if (requestCode == 1) {
                AppUtility.getInstance().showListDialogIndex(
                    varietyJSONArray,
                    66,
                    "Select Crop Variety",
                    "name",
                    "id",
                    this,
                    this
                )
            } else {
                AppUtility.getInstance().showListDialogIndex(
                    varietyJSONArray,
                    66,
                    "Select Crop Variety",
                    "name",
                    "id",
                    this,
                    this
                )
            }
        }
    }

    /**
     * Follows the same lazy pattern: the first tap calls fetchIrrigationMethod, whose reply uses
     * code 11, and later taps show the list. Passing 1, as initConfiguration does, makes picks
     * come back with code 12, which didSelectListItem stores as the irrigation id.
     */
    private fun ffs_showIrrigationMethod(requestCode: Int) {
        if (irrigationMethodJSONArray == null) {
            fetchIrrigationMethod()
        } else {
            if (requestCode == 1) {
                AppUtility.getInstance().showListDialogIndex(
                    irrigationMethodJSONArray,
                    12,
                    "Select Irrigation Method",
                    "name",
                    "id",
                    this,
                    this
                )
            } else {
                AppUtility.getInstance().showListDialogIndex(
                    irrigationMethodJSONArray,
                    20,
                    "Select Irrigation Method",
                    "name",
                    "id",
                    this,
                    this
                )
            }
        }
    }

    /**
     * Fetches the method-of-sowing options by GET with the session token. A true status stores the
     * data array; a false status shows the server's message.
     */
    private fun fetchMethodOfSowingMasterData() {
        val url = APIServices.kMethodOfSowingMaster
        val api = AppinventorIncAPI(
            this,
            APIServices.BASE_API,
            AppSession(this).getToken(),
            AppString(this).getkMSG_WAIT(),
            false
        )
        Log.d("param", "fetchMethodOfSowingMasterData==$api")
        Log.d("param", "fetchMethodOfSowingMasterData url==$url")
        // This call uses its own callback object, so its request code 1 never reaches the
        // activity's onResponse, where code 1 means the update reply.
        api.getRequestData(url, object : ApiJSONObjCallback {
            override fun onResponse(response: JSONObject, requestCode: Int) {
                if (requestCode == 1) {
                    try {
                        DebugLog.getInstance().d("onResponse=$response")
                        val mResponse = ResponseModel(response)
                        if (mResponse.status) {
                            methodSowingJSONArray = mResponse.dataArray
                        } else {
                            UIToastMessage.show(
                                this@SRTSowingDetailsUpdateActivity,
                                mResponse.response
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            // Failures are dropped, so the array stays null and the next tap retries the fetch.
            override fun onFailure(t: Throwable, requestCode: Int) {}
        }, 1)
        DebugLog.getInstance().d(url)
    }

    /**
     * Posts the crop id and token as a JSON body through the Retrofit interface. The activity
     * receives the reply under code 5 and caches it as varietyJSONArray.
     */
    private fun fetchCropVariety(cropId: String) {
        try {
            val session = AppSession(this)
            val jsonObject = JSONObject()
            jsonObject.put("crop_id", cropId)
            jsonObject.put("token", session.token)
            val body = AppUtility.getInstance().getRequestBody(jsonObject.toString())
            val api = AppinventorIncAPI(
                this,
                APIServices.BASE_API,
                session.token,
                AppString(this).getkMSG_WAIT(),
                false
            )
            // Each fetch builds a new API client from the current session token.
            val retrofit = api.retrofitInstance
            val apiRequest = retrofit.create(APIRequest::class.java)
            val cropParameterCall = apiRequest.fetchCropVariety(body)
            DebugLog.getInstance().d("param=" + cropParameterCall.request())
            DebugLog.getInstance()
                .d("param=" + AppUtility.getInstance().bodyToString(cropParameterCall.request()))
            api.postRequest(
                cropParameterCall,
                this,
                5
            )
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Posts only the token. The reply arrives with request code 11 and is cached as
     * irrigationMethodJSONArray when its status is true.
     */
    private fun fetchIrrigationMethod() {
        try {
            val session = AppSession(this)
            val jsonObject = JSONObject()
            jsonObject.put("token", session.token)

            val body = AppUtility.getInstance().getRequestBody(jsonObject.toString())
            val api = AppinventorIncAPI(
                this,
                APIServices.BASE_API,
                session.token,
                AppString(this).getkMSG_WAIT(),
                false
            )
            val retrofit = api.retrofitInstance
            val apiRequest = retrofit.create(APIRequest::class.java)
            val cropParameterCall = apiRequest.fetchIrrigationMethod(body)
            DebugLog.getInstance().d("param=" + cropParameterCall.request())
            DebugLog.getInstance()
                .d("param=" + AppUtility.getInstance().bodyToString(cropParameterCall.request()))
            api.postRequest(
                cropParameterCall,
                this@SRTSowingDetailsUpdateActivity,
                11
            )
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Builds the update body from the stored ids, the intent values and the labels now on screen,
     * then posts it with request code 1. A JSONException in the inner block is only printed, so
     * the request still goes out with the keys added before it. Other exceptions are printed and
     * reported to Crashlytics.
     */
    private fun updateSRTSowingDetails() {
        try {
            val session = AppSession(this)
            val object1 = JSONObject()
            val profileModel = session.profileModel
            try {
                Log.d("SRTSowing123", "method_of_sowing_name=$method_of_sowing_name")
                // Both branches send the stored id; a null id leaves the key out, because
                // JSONObject.put with a null value removes the mapping.
                if (method_of_sowing_id != "0") {
                    Log.d("SRTSowing123", "method_of_sowing_id111=$method_of_sowing_id")
                    object1.put("method_of_sowing_id", method_of_sowing_id)
                } else {
                    Log.d("SRTSowing123", "method_of_sowing_id111=$method_of_sowing_id")
                    object1.put("method_of_sowing_id", method_of_sowing_id)
                }
                object1.put("user_id", session.userId)
                object1.put("role_id", profileModel.role_id)
                object1.put(
                    "cropping_system_id",
                    cropping_system_id
                )
                object1.put("plot_code", plot_code)
                object1.put("plot_id", plot_id)
                object1.put(
                    "host_farmer",
                    "$h_first_name $h_last_name"
                )
                object1.put("crop_id", crop_id)
                object1.put(
                    "major_crop",
                    srt_crop_name!!.text
                )
                // Sends the dd-MM-yyyy text shown in the date field, which getDate prefilled or
                // onDateSelected set.
                object1.put(
                    "date_of_sowing",
                    (findViewById<View>(R.id.srt_major_dateTextView) as TextView).text
                )

                Log.d("SRTSowing1234", "srt_CropVarietyID==$crop_variety_id")
                if (crop_variety_id != "0") {
                    Log.d("SRTSowing123", "crop_variety_id111=$crop_variety_id")
                    object1.put("variety_id", crop_variety_id)
                } else {
                    Log.d("SRTSowing123", "crop_variety_id111=$crop_variety_id")
                    object1.put("variety_id", crop_variety_id)
                }
                // The variety label decides other_variety: exactly "Other" sends the edit text's
                // content, and any other label sends a single space.
                strVariety =
                    (findViewById<View>(R.id.srt_major_varietyDropTextView) as TextView).text.toString()
                Log.d("SRTSowing", "strVarietyName=" + strVariety!!)
                if (strVariety == "Other") {
                    object1.put("other_variety", varietyEditText.text)
                } else {
                    object1.put("other_variety", " ")
                }
                Log.d(
                    "SRTSowing123",
                    "updateDetailAction irrigation_method_name=$irrigation_method_name"
                )
                if (irrigation_method_id != "0") {
                    Log.d("SRTSowing123", "irrigation_method_id111=$irrigation_method_id")
                    object1.put(
                        "irrigation_method_id",
                        irrigation_method_id
                    )
                } else {
                    Log.d("SRTSowing123", "irrigation_method_id111=$irrigation_method_id")
                    object1.put(
                        "irrigation_method_id",
                        irrigation_method_id
                    )
                }
                Log.d("SRTSowing123", "updateDetailAction userId=" + session.userId)
                Log.d("SRTSowing123", "updateDetailAction getRole=" + profileModel.role_id)
                Log.d(
                    "SRTSowing123",
                    "updateDetailAction getCropping_system_id=$cropping_system_id"
                )
                Log.d("SRTSowing123", "updateDetailAction plot_code=$plot_code")
                Log.d("SRTSowing123", "updateDetailAction plot_id=$plot_id")
                Log.d("SRTSowing123", "updateDetailAction crop_id=$crop_id")
                Log.d(
                    "SRTSowing123",
                    "updateDetailAction host_farmer=$h_first_name $h_last_name"
                )
                Log.d(
                    "SRTSowing123",
                    "updateDetailAction major_crop=" + srt_crop_name!!.text
                )
                Log.d(
                    "SRTSowing123",
                    "updateDetailAction date_of_sowing=" + (findViewById<View>(R.id.srt_major_dateTextView) as TextView).text
                )
                Log.d(
                    "SRTSowing123",
                    "updateDetailAction method_of_sowing_id=$method_of_sowing_id"
                )
                Log.d("SRTSowing123", "updateDetailAction variety_id=$crop_variety_id")
                Log.d(
                    "SRTSowing123",
                    "updateDetailAction irrigation_method_id=$irrigation_method_id"
                )
                // The session token goes into the body as well as into the API client.
                object1.put("token", session.token)
                // For example, with the calendar at month index 2 and year Y, year becomes Y-1,
                // while at index 4 it stays Y. The adjusted value is also left in the year field.
                val c = Calendar.getInstance()
                year = c[Calendar.YEAR]
                month = c[Calendar.MONTH]
                // January to April (months 0..3) are sent under the previous year
                if (month <= 3) {
                    --year
                    object1.put("year", year)
                } else {
                    object1.put("year", year)
                }
                Log.d("SRTSowing123", "updateDetailAction year=$year")
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            // The body is built even if the inner block stopped early.
            val body = AppUtility.getInstance().getRequestBody(object1.toString())
            val api = AppinventorIncAPI(
                this,
                APIServices.BASE_API,
                session.token,
                AppString(this).getkMSG_WAIT(),
                false
            )
            val retrofit = api.retrofitInstance
            val apiRequest = retrofit.create(APIRequest::class.java)
            Log.d("SRTSowing", "requestCode1- else if ")
            val loginResponseJSONObjectCall = apiRequest.updateSRTVisitSowingDate(body)
            DebugLog.getInstance().d("param=" + loginResponseJSONObjectCall.request())
            DebugLog.getInstance()
                .d("param=" + AppUtility.getInstance().bodyToString(loginResponseJSONObjectCall.request()))
            // Request code 1 routes the reply to the update branch of onResponse, which returns to
            // the dashboard on success.
            api.postRequest(
                loginResponseJSONObjectCall,
                this@SRTSowingDetailsUpdateActivity,
                1
            )
        } catch (exception: Exception) {
            exception.printStackTrace()
            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.recordException(exception)
        }
    }

    /**
     * Zero-pads day and month to two digits and joins them in dd-MM-yyyy form, the format getDate
     * uses; day 5 and month 7 give 05-07 followed by the year. The month is used as the picker
     * delivers it, with no offset added here, and other request codes are ignored.
     */
    override fun onDateSelected(requestCode: Int, day: Int, month: Int, year: Int) {
        val months = String.format(Locale.getDefault(), "%02d", month)
        val days = String.format(Locale.getDefault(), "%02d", day)
        val mDateOfSowing = "$days-$months-$year"
        if (requestCode == 1) {
            (findViewById<View>(R.id.srt_major_dateTextView) as TextView).text = mDateOfSowing
            srt_crop1_OfSowingServer = "$days-$months-$year"
            myList.add(srt_crop1_OfSowingServer!!)
        }
    }

    /**
     * The Up arrow starts DashboardActivity and finishes this screen instead of using the default
     * back navigation; other menu items fall through to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var isSelected = false
        if (item.itemId == android.R.id.home) {
            this.let {
                val intent = Intent(this, DashboardActivity::class.java)
                startActivity(intent)
                this.finish()
            }
            isSelected = true
        } else {
            isSelected = super.onOptionsItemSelected(item)
        }
        return isSelected
    }

    /**
     * Request failures from postRequest are ignored, so a failed fetch leaves the cached list null
     * and a failed update leaves the screen as it is.
     */
    override fun onFailure(obj: Any, throwable: Throwable, requestCode: Int) {}
    /**
     * Dispatches by the request code given to postRequest: 1 is the update, 11 is irrigation
     * methods and 5 is varieties. A null body or an unknown code is ignored, and only the update
     * shows a message when the status is false.
     */
    override fun onResponse(jsonObject: JSONObject?, requestCode: Int) {
        if (requestCode == 1 && jsonObject != null) {
            Log.d("SRTSowing", "onResponse 1")
            DebugLog.getInstance().d("onResponse=$jsonObject")
            val mResponse = ResponseModel(jsonObject)
            if (mResponse.status) {
                UIToastMessage.show(this, mResponse.response)
                // On success it opens a new dashboard and finishes this screen; setIntent also
                // replaces this activity's own intent with the dashboard one.
                val intent = Intent(this@SRTSowingDetailsUpdateActivity, DashboardActivity::class.java)
                setIntent(intent)
                startActivity(intent)
                finish()
            } else {
                UIToastMessage.show(this@SRTSowingDetailsUpdateActivity, mResponse.response)
            }
        } else if (requestCode == 11 && jsonObject != null) {
            Log.d("SRTSowing", "onResponse 11")
            DebugLog.getInstance().d("onResponse=$jsonObject")
            val mResponse = ResponseModel(jsonObject)
            if (mResponse.status) {
                // Only a true status caches the list; otherwise the field stays null and the next
                // tap fetches again.
                irrigationMethodJSONArray = mResponse.dataArray
            }
        } else if (requestCode == 5 && jsonObject != null) {
            Log.d("SRTSowing", "onResponse 5")
            DebugLog.getInstance().d("onResponse=$jsonObject")
            val mResponse = ResponseModel(jsonObject)
            if (mResponse.status) {
                varietyJSONArray = mResponse.dataArray
            }
        }
    }

    /**
     * Maps list-dialog request codes back to fields: 1 is method of sowing, 66 is variety and 12
     * is irrigation method. Each id goes through toInt and back, so "07" is stored as "7", and the
     * label goes into the matching field so that submit validation sees it.
     */
    override fun didSelectListItem(requestCode: Int, key: String, id: String) {
        if (requestCode == 1) {
            method_of_sowing_id = id.toInt().toString()
            (findViewById<View>(R.id.srt_major_methodDropTextView) as TextView).text =
                key
            Log.d("SRTSowing1234", "didSelectListItem methodSowingID==$method_of_sowing_id")
        }
        if (requestCode == 66) {
            crop_variety_id = id.toInt().toString()
            Log.d("SRTSowing1234", "didSelectListItem CropVarietyID==$crop_variety_id")
            (findViewById<View>(R.id.srt_major_varietyDropTextView) as TextView).text = key
            // The free-text box appears only when the picked label equals "Other", ignoring case,
            // and the variety field is visible; any other pick hides it, and submit then sends a
            // blank other_variety.
            if (key.equals("Other", true)
                && (findViewById<View>(R.id.srt_major_varietyDropTextView) as TextView).visibility == View.VISIBLE
            ) {
                varietyEditText.visibility = View.VISIBLE
            } else {
                varietyEditText.visibility = View.GONE
            }
        }
        if (requestCode == 12) {
            irrigation_method_id = id.toInt().toString()
            (findViewById<View>(R.id.srtIrrigationMethodDropTextView) as TextView).text =
                key
            Log.d("SRTSowing1234", "didSelectListItem irrigationMethodID==$irrigation_method_id")
        }
    }
}
