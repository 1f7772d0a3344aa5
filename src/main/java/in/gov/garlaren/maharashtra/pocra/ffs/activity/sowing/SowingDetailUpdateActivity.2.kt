package `in`.gov.garlaren.maharashtra.pocra.ffs.activity.sowing

import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonObject
import `in`.co.appinventor.services_api.api.AppinventorIncAPI
import `in`.co.appinventor.services_api.app_util.AppUtility
import `in`.co.appinventor.services_api.debug.DebugLog
import `in`.co.appinventor.services_api.listener.AlertListEventListener
import `in`.co.appinventor.services_api.listener.ApiCallbackCode
import `in`.co.appinventor.services_api.listener.ApiJSONObjCallback
import `in`.co.appinventor.services_api.listener.DatePickerRequestListener
import `in`.co.appinventor.services_api.widget.UIToastMessage
import `in`.gov.garlaren.maharashtra.pocra.ffs.api.APIRequest
import `in`.gov.garlaren.maharashtra.pocra.ffs.api.APIServices
import `in`.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession
import `in`.gov.garlaren.maharashtra.pocra.ffs.app_util.AppString
import `in`.gov.garlaren.maharashtra.pocra.ffs.enums.AppRole
import `in`.gov.garlaren.maharashtra.pocra.ffs.models.response.ResponseModel
import java.util.Calendar
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call

/**
 * Sowing detail update screen.
 * Lets the user choose sowing method, crop variety and irrigation method from lists,
 * and builds and posts the server requests that load those lists and the sowing date data.
 */
class SowingDetailUpdateActivity : AppCompatActivity(), DatePickerRequestListener, ApiCallbackCode, AlertListEventListener {
    private var methodSowingJSONArray: JSONArray? = null
    private var irrigationMethodJSONArray: JSONArray? = null
    private var varietyJSONArray: JSONArray? = null
    private var varietyJSONArray2: JSONArray? = null
    private var plot_id: String? = null
    private var cropping_system_id: String? = null
    private var aa_Dashboard_Type: String? = null
    private var roleID = 0
    private var ffsPlot_major_crop_id: String? = null
    private var controlPlot_major_crop_id: String? = null
    private var ffsPlot_inter_crop_id: String? = null
    private var controlPlot_inter_crop_id: String? = null
    private lateinit var session: AppSession
    private var month = 0
    private var year = 0

    /**
     * The first call only starts the fetch and shows no dialog, so the user has to tap again once
     * the list has arrived. Type 1 uses dialog index 1 and any other type uses 4, so the selection
     * handler can tell which field is being set.
     */
    private fun ffsmethodOfSowing(type: Int) {
        if (methodSowingJSONArray == null)
            fetchMethodOfSowingMasterData() else
        if (type == 1) {
            AppUtility.getInstance().showListDialogIndex(methodSowingJSONArray, 1, "Select Method Of Sowing", "name", "id", this, this)
        } else {
            AppUtility.getInstance().showListDialogIndex(methodSowingJSONArray, 4, "Select Method Of Sowing", "name", "id", this, this)
        }
    }

    /**
     * This is the control-plot twin of ffsmethodOfSowing. It shares the same cached array but uses
     * indexes 5 and 6, so its picks never land in the FFS fields.
     */
    private fun controlmethodOfSowing(type: Int) {
        if (methodSowingJSONArray == null)
            fetchMethodOfSowingMasterData() else
        if (type == 1) {
            AppUtility.getInstance().showListDialogIndex(methodSowingJSONArray, 5, "Select Method Of Sowing", "name", "id", this, this)
        } else {
            AppUtility.getInstance().showListDialogIndex(methodSowingJSONArray, 6, "Select Method Of Sowing", "name", "id", this, this)
        }
    }

    /**
     * When the list is missing, both the FFS and the control crop ids are fetched if present. Both
     * fetches post with request code 5, so whichever response arrives last decides the list.
     */
    private fun ffs_showCropVariety(type: Int) {
        if (type == 1) {
            if (varietyJSONArray == null) {
                if (ffsPlot_major_crop_id != null)
                    fetchCropVariety(ffsPlot_major_crop_id!!)
                if (controlPlot_major_crop_id != null)
                    fetchCropVariety(controlPlot_major_crop_id!!)
            } else
                AppUtility.getInstance().showListDialogIndex(varietyJSONArray, 66, "Select Crop Variety", "name", "id", this, this)
        } else {
            if (varietyJSONArray2 == null) {
                if (ffsPlot_inter_crop_id != null)
                    fetchInterCropCropVariety(ffsPlot_inter_crop_id!!)
                if (controlPlot_inter_crop_id != null)
                    fetchInterCropCropVariety(controlPlot_inter_crop_id!!)
            } else
                AppUtility.getInstance().showListDialogIndex(varietyJSONArray2, 14, "Select  Crop Variety", "name", "id", this, this)
        }
    }

    /**
     * This mirrors ffs_showCropVariety over the same cached arrays, using dialog indexes 15 and 16
     * instead of 66 and 14.
     */
    private fun control_showCropVariety(type: Int) {
        if (type == 1) {
            if (varietyJSONArray == null) {
                if (ffsPlot_major_crop_id != null)
                    fetchCropVariety(ffsPlot_major_crop_id!!)
                if (controlPlot_major_crop_id != null)
                    fetchCropVariety(controlPlot_major_crop_id!!)
            } else
                AppUtility.getInstance().showListDialogIndex(varietyJSONArray, 15, "Select Crop Variety", "name", "id", this, this)
        } else {
            if (varietyJSONArray2 == null) {
                if (ffsPlot_inter_crop_id != null)
                    fetchInterCropCropVariety(ffsPlot_inter_crop_id!!)
                if (controlPlot_inter_crop_id != null)
                    fetchInterCropCropVariety(controlPlot_inter_crop_id!!)
            } else
                AppUtility.getInstance().showListDialogIndex(varietyJSONArray2, 16, "Select  Crop Variety", "name", "id", this, this)
        }
    }

    /**
     * Irrigation indexes are 12 and 20 for FFS and 21 and 22 for control. All four read the one
     * shared irrigation array.
     */
    private fun ffs_showIrrigationMethod(type: Int) {
        if (irrigationMethodJSONArray == null)
            fetchIrrigationMethod() else
        if (type == 1) {
            AppUtility.getInstance().showListDialogIndex(irrigationMethodJSONArray, 12, "Select Irrigation Method", "name", "id", this, this)
        } else {
            AppUtility.getInstance().showListDialogIndex(irrigationMethodJSONArray, 20, "Select Irrigation Method", "name", "id", this, this)
        }
    }

    private fun control_showIrrigationMethod(type: Int) {
        if (irrigationMethodJSONArray == null)
            fetchIrrigationMethod() else
        if (type == 1) {
            AppUtility.getInstance().showListDialogIndex(irrigationMethodJSONArray, 21, "Select Irrigation Method", "name", "id", this, this)
        } else {
            AppUtility.getInstance().showListDialogIndex(irrigationMethodJSONArray, 22, "Select Irrigation Method", "name", "id", this, this)
        }
    }

    /**
     * This builds the facilitator request and posts it with request code 2. The CA and AA versions
     * differ only in the id key, the endpoint and the code (3 and 4).
     */
    private fun fetchData() {
        try {
            val session = AppSession(this)

            val jsonObject = JSONObject()
            val model = session.profileModel
            try {
                jsonObject.put("facilitator_id", session.userId)
                jsonObject.put("role_id", model.role_id)
                jsonObject.put("cropping_system_id", cropping_system_id)
                jsonObject.put("plot_id", plot_id)
                jsonObject.put("token", session.token)

                // Calendar.MONTH is zero-based, so months 0 to 3 are January to April. In those
                // months the previous calendar year is sent. For example, MONTH 3 (April) sends
                // year minus one, and MONTH 4 (May) sends the current year. The month and year
                // fields are overwritten on every fetch.
                val calender = Calendar.getInstance()
                year = calender.get(Calendar.YEAR)
                month = calender.get(Calendar.MONTH)
                if (month <= 3) {
                    year -= 1
                    jsonObject.put("year", year)
                } else {
                    jsonObject.put("year", year)
                }

            } catch (e: JSONException) {
                e.printStackTrace()
            }

            val requestBody = AppUtility.getInstance().getRequestBody(jsonObject.toString())
            val api = AppinventorIncAPI(this, APIServices.BASE_API, session.token, AppString(this).kMSG_WAIT, true)
            val retrofit = api.retrofitInstance
            // If retrofitInstance is null, the !! throws. The outer catch records that in
            // Crashlytics and no request is made.
            val apiRequest = retrofit!!.create(APIRequest::class.java)
            val call = apiRequest.fetchFacilitatorVisitSowingDateUpdate(requestBody)
            DebugLog.getInstance().d("param=" + call.request())
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(call.request()))
            api.postRequest(call, this, 2)
        } catch (e: Exception) {
            e.printStackTrace()
            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.recordException(e)
        }

    }

    private fun fetchCAData() {
        try {
            val session = AppSession(this)

            val jsonObject = JSONObject()
            val model = session.profileModel
            try {
                jsonObject.put("ca_id", session.userId)
                jsonObject.put("role_id", model.role_id)
                jsonObject.put("cropping_system_id", cropping_system_id)
                jsonObject.put("plot_id", plot_id)
                jsonObject.put("token", session.token)

                val calender = Calendar.getInstance()
                year = calender.get(Calendar.YEAR)
                month = calender.get(Calendar.MONTH)
                if (month <= 3) {
                    year -= 1
                    jsonObject.put("year", year)
                } else {
                    jsonObject.put("year", year)
                }

            } catch (e: JSONException) {
                e.printStackTrace()
            }

            val requestBody = AppUtility.getInstance().getRequestBody(jsonObject.toString())
            val api = AppinventorIncAPI(this, APIServices.BASE_API, session.token, AppString(this).kMSG_WAIT, true)
            val retrofit = api.retrofitInstance
            val apiRequest = retrofit!!.create(APIRequest::class.java)
            val call = apiRequest.fetchCAVisitSowingDateUpdate(requestBody)
            DebugLog.getInstance().d("param=" + call.request())
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(call.request()))
            api.postRequest(call, this, 3)
        } catch (e: Exception) {
            e.printStackTrace()
            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.recordException(e)
        }

    }

    private fun fetchAAData() {
        try {
            val session = AppSession(this)

            val jsonObject = JSONObject()
            val model = session.profileModel
            try {
                jsonObject.put("aa_id", session.userId)
                jsonObject.put("role_id", model.role_id)
                jsonObject.put("cropping_system_id", cropping_system_id)
                jsonObject.put("plot_id", plot_id)
                jsonObject.put("token", session.token)

                val calender = Calendar.getInstance()
                year = calender.get(Calendar.YEAR)
                month = calender.get(Calendar.MONTH)
                if (month <= 3) {
                    year -= 1
                    jsonObject.put("year", year)
                } else {
                    jsonObject.put("year", year)
                }

            } catch (e: JSONException) {
                e.printStackTrace()
            }

            val requestBody = AppUtility.getInstance().getRequestBody(jsonObject.toString())
            val api = AppinventorIncAPI(this, APIServices.BASE_API, session.token, AppString(this).kMSG_WAIT, true)
            val retrofit = api.retrofitInstance
            val apiRequest = retrofit!!.create(APIRequest::class.java)
            // The Srt endpoint is used only when the role is AG_ASST and the dashboard type is
            // exactly "AA_SrtDashboard". Every other case falls back to the regular AA endpoint.
            val call: Call<JsonObject>
            Log.d("DevUser", "roleID=$roleID")
            Log.d("DevUser", "aa_Dashboard_Type=$aa_Dashboard_Type")
            if (roleID == AppRole.AG_ASST.id() && aa_Dashboard_Type == "AA_SrtDashboard") {
                call = apiRequest.fetchAAVisitSowingDateUpdateSrt(requestBody)
            } else {
                call = apiRequest.fetchAAVisitSowingDateUpdate(requestBody)
            }
            DebugLog.getInstance().d("param=" + call.request())
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(call.request()))
            api.postRequest(call, this, 4)
        } catch (e: Exception) {
            e.printStackTrace()
            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.recordException(e)
        }

    }

    /**
     * This fetches the sowing-method list with a GET request under request code 1. The array is
     * cached only when status is true. On a false status, the server message is shown and the
     * array stays null, so the next tap fetches again.
     */
    private fun fetchMethodOfSowingMasterData() {
        val apiServices = APIServices.kMethodOfSowingMaster
        val api = AppinventorIncAPI(this, APIServices.BASE_API, AppSession(this).token, AppString(this).kMSG_WAIT, false)
        api.getRequestData(apiServices, object : ApiJSONObjCallback {
            override fun onResponse(jsonObject: JSONObject, code: Int) {
                if (code == 1) {
                    try {
                        DebugLog.getInstance().d("onResponse=$jsonObject")
                        val response = ResponseModel(jsonObject)
                        // If status is null, the !! throws. The catch below only prints it, and
                        // the array stays null.
                        if (response.status!!) {
                            methodSowingJSONArray = response.dataArray
                        } else {
                            UIToastMessage.show(this@SowingDetailUpdateActivity, response.response)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }

            override fun onFailure(throwable: Throwable, code: Int) {

            }
        }, 1)
        DebugLog.getInstance().d(apiServices)
    }

    /**
     * Request code 5 fills the major-crop variety list. This method catches only JSONException, so
     * a null retrofit instance at the !! below is not caught here.
     */
    private fun fetchCropVariety(crop_id: String) {
        try {
            val session = AppSession(this)

            val jsonObject = JSONObject()

            jsonObject.put("crop_id", crop_id)
            jsonObject.put("token", session.token)

            val requestBody = AppUtility.getInstance().getRequestBody(jsonObject.toString())
            val api = AppinventorIncAPI(this, APIServices.BASE_API, session.token, AppString(this).kMSG_WAIT, false)
            val retrofit = api.retrofitInstance
            val apiRequest = retrofit!!.create(APIRequest::class.java)
            val call = apiRequest.fetchCropVariety(requestBody)
            DebugLog.getInstance().d("param=" + call.request())
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(call.request()))
            api.postRequest(call, this, 5)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    /**
     * This calls the same fetchCropVariety endpoint as the major crop, but under request code 55.
     * That code is the only thing that keeps the inter-crop response apart from the major-crop
     * one.
     */
    private fun fetchInterCropCropVariety(inter_crop_id: String) {
        try {
            val session = AppSession(this)
            val jsonObject = JSONObject()
            jsonObject.put("crop_id", inter_crop_id)
            jsonObject.put("token", session.token)
            val requestBody = AppUtility.getInstance().getRequestBody(jsonObject.toString())
            val api = AppinventorIncAPI(this, APIServices.BASE_API, session.token, AppString(this).kMSG_WAIT, false)
            val retrofit = api.retrofitInstance
            val apiRequest = retrofit!!.create(APIRequest::class.java)
            val call = apiRequest.fetchCropVariety(requestBody)
            DebugLog.getInstance().d("param=" + call.request())
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(call.request()))
            api.postRequest(call, this, 55)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

}
