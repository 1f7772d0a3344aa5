package `in`.gov.garlaren.maharashtra.pocra.ffs.activity.visits.steps

import android.content.Context
import androidx.fragment.app.Fragment
import com.google.gson.JsonObject
import com.stepstone.stepper.BlockingStep
import `in`.co.appinventor.services_api.api.AppinventorIncAPI
import `in`.co.appinventor.services_api.app_util.AppUtility
import `in`.co.appinventor.services_api.debug.DebugLog
import `in`.co.appinventor.services_api.listener.AlertListEventListener
import `in`.co.appinventor.services_api.listener.ApiCallbackCode
import `in`.co.appinventor.services_api.listener.ApiJSONObjCallback
import `in`.co.appinventor.services_api.listener.AsyncResponse
import `in`.co.appinventor.services_api.listener.DatePickerRequestListener
import `in`.co.appinventor.services_api.listener.OnMultiRecyclerItemClickListener
import `in`.co.appinventor.services_api.settings.AppSettings
import `in`.co.appinventor.services_api.widget.UIToastMessage
import `in`.gov.garlaren.maharashtra.pocra.ffs.api.APIRequest
import `in`.gov.garlaren.maharashtra.pocra.ffs.api.APIServices
import `in`.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession
import `in`.gov.garlaren.maharashtra.pocra.ffs.app_util.AppString
import `in`.gov.garlaren.maharashtra.pocra.ffs.models.response.ResponseModel
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call

/**
 * A stepper step for plot observations. Master lists are fetched asynchronously and cached in
 * nullable arrays, each written only by the response code that requested it.
 */
class ControlPlotObservation1 : Fragment(), BlockingStep, ApiCallbackCode,
    AsyncResponse, AlertListEventListener, DatePickerRequestListener, OnMultiRecyclerItemClickListener {
    /**
     * Must be initialised before fetchPestsMasterData or fetchInterCropPestsMasterData run. Those
     * read this field, and their catch handles only JSONException, so an uninitialised access is
     * not caught there.
     */
    private lateinit var session: AppSession
    /**
     * Sent as crop_id as is, so a request made before it is set asks for crop 0.
     */
    private var crop_id1: Int = 0
    private var inter_crop_id1: Int = 0
    private var plotType: String? = null

    // Json Array List
    private var methodSowingJSONArray: JSONArray? = null
    private var pestsJSONArray: JSONArray? = null
    private var defendersJSONArray: JSONArray? = null
    private var varietyJSONArray: JSONArray? = null
    private var soilJSONArray: JSONArray? = null
    private var pestsID: Int = 0
    private var rainfallJSONArray: JSONArray? = null
    private var weatherJSONArray: JSONArray? = null
    private var diseaseTypeJSONArray: JSONArray? = null
    private var weedsTypeJSONArray: JSONArray? = null
    private var irrigationMethodJSONArray: JSONArray? = null
    private var diseaseSeverityJSONArray: JSONArray? = null

    /**
     * pestsJSONArray2 and varietyJSONArray2 hold results fetched with inter_crop_id1 (codes 22 and
     * 55). The unsuffixed arrays use crop_id1.
     */
    private var pestsJSONArray2: JSONArray? = null
    private var defendersJSONArray2: JSONArray? = null
    private var varietyJSONArray2: JSONArray? = null
    /**
     * Used only by the defenders request made with a code other than 3.
     */
    private var pestsID2: Int = 0
    private var diseaseTypeJSONArray2: JSONArray? = null
    private var windCondJSONArray: JSONArray? = null
    private var rodentDamageJSONArray: JSONArray? = null

    /**
     * Selects kOBS_FILE1/2 or kCONTROL_OBS_FILE1/2 when the code-33 response arrives.
     */
    private var imgNumber:Int = 0

    override fun onResponse(jsonObject: JSONObject?, requestCode: Int) {
        try {
            // Every request posted with this fragment as ApiCallbackCode lands here. The request
            // code alone picks which field is written, so two fetches sharing a code would
            // overwrite each other.
            if (requestCode==33) {
                if(jsonObject!=null){
                    DebugLog.getInstance().d("onResponse=" + jsonObject)
                    val responseModel = ResponseModel(jsonObject)
                    if (responseModel.status) {
                        val jsonObject = responseModel.data
                        // imgNumber must already be 1 or 2 when the code-33 response arrives. Any
                        // other value stores nothing, and the result goes under the key for the
                        // number current at response time, not at request time.
                        if(imgNumber==1){
                            // A null or any non-"FFS_PLOT" plotType falls through to the
                            // control-plot keys.
                            if(plotType == "FFS_PLOT")
                                // getActivity() is null when the fragment is detached. The cast to
                                // Context? passes that null on rather than failing here.
                                AppSettings.getInstance().setValue(getActivity() as Context?,"kOBS_FILE1",jsonObject!!.toString())
                            else
                                AppSettings.getInstance().setValue(getActivity() as Context?,"kCONTROL_OBS_FILE1",jsonObject!!.toString())
                        }
                        if(imgNumber==2){
                            if(plotType == "FFS_PLOT")
                                AppSettings.getInstance().setValue(getActivity() as Context?,"kOBS_FILE2",jsonObject!!.toString())
                            else
                                AppSettings.getInstance().setValue(getActivity() as Context?,"kCONTROL_OBS_FILE2",jsonObject!!.toString())
                        }

                    } else {
                        // Only the code-33 branch reports a failed status to the user; the
                        // master-list branches below ignore it and keep their previous array.
                        UIToastMessage.show(getActivity() as Context?, responseModel.response)
                    }
                }
            }
            if (requestCode==2) {
                if(jsonObject!=null){
                    DebugLog.getInstance().d("onResponse=" + jsonObject)
                    val responseModel = ResponseModel(jsonObject)
                    if (responseModel.status) {
                        pestsJSONArray = responseModel.dataArray
                    }
                }
            }

            if (requestCode==22) {
                if(jsonObject!=null){
                    DebugLog.getInstance().d("onResponse=" + jsonObject)
                    val responseModel = ResponseModel(jsonObject)
                    if (responseModel.status) {
                        pestsJSONArray2 = responseModel.dataArray
                    }
                }
            }
            if (requestCode==3) {
                if(jsonObject!=null){
                    DebugLog.getInstance().d("onResponse=" + jsonObject)
                    val responseModel = ResponseModel(jsonObject)
                    if (responseModel.status) {
                        defendersJSONArray = responseModel.dataArray
                    }
                }
            }

            if (requestCode==4) {
                if(jsonObject!=null){
                    DebugLog.getInstance().d("onResponse=" + jsonObject)
                    val responseModel = ResponseModel(jsonObject)
                    if (responseModel.status) {
                        defendersJSONArray2 = responseModel.dataArray
                    }
                }
            }
            if (requestCode==5) {
                if(jsonObject!=null){
                    DebugLog.getInstance().d("onResponse=" + jsonObject)
                    val responseModel = ResponseModel(jsonObject)
                    if (responseModel.status) {
                        varietyJSONArray = responseModel.dataArray
                    }
                }
            }

            if (requestCode==55) {
                if(jsonObject!=null){
                    DebugLog.getInstance().d("onResponse=" + jsonObject)
                    val responseModel = ResponseModel(jsonObject)
                    if (responseModel.status) {
                        varietyJSONArray2 = responseModel.dataArray
                    }
                }
            }

            if (requestCode==6) {
                if(jsonObject!=null){
                    DebugLog.getInstance().d("onResponse=" + jsonObject)
                    val responseModel = ResponseModel(jsonObject)
                    if (responseModel.status) {
                        soilJSONArray = responseModel.dataArray
                    }
                }
            }

            if (requestCode==7) {
                if(jsonObject!=null){
                    DebugLog.getInstance().d("onResponse=" + jsonObject)
                    val responseModel = ResponseModel(jsonObject)
                    if (responseModel.status) {
                        rainfallJSONArray = responseModel.dataArray
                    }
                }
            }

            if (requestCode==8) {
                if(jsonObject!=null){
                    DebugLog.getInstance().d("onResponse=" + jsonObject)
                    val responseModel = ResponseModel(jsonObject)
                    if (responseModel.status) {
                        weatherJSONArray = responseModel.dataArray
                    }
                }
            }

            if (requestCode==9) {
                if(jsonObject!=null){
                    DebugLog.getInstance().d("onResponse=" + jsonObject)
                    val responseModel = ResponseModel(jsonObject)
                    if (responseModel.status) {
                        diseaseTypeJSONArray = responseModel.dataArray
                    }
                }
            }

            if (requestCode==99) {
                if(jsonObject!=null){
                    DebugLog.getInstance().d("onResponse=" + jsonObject)
                    val responseModel = ResponseModel(jsonObject)
                    if (responseModel.status) {
                        diseaseTypeJSONArray2 = responseModel.dataArray
                    }
                }
            }

            if (requestCode==10) {
                if(jsonObject!=null){
                    DebugLog.getInstance().d("onResponse=" + jsonObject)
                    val responseModel = ResponseModel(jsonObject)
                    if (responseModel.status) {
                        weedsTypeJSONArray = responseModel.dataArray
                    }
                }
            }

            if (requestCode==11) {
                if(jsonObject!=null){
                    DebugLog.getInstance().d("onResponse=" + jsonObject)
                    val responseModel = ResponseModel(jsonObject)
                    if (responseModel.status) {
                        irrigationMethodJSONArray = responseModel.dataArray
                    }
                }
            }

            if (requestCode==12) {
                if(jsonObject!=null){
                    DebugLog.getInstance().d("onResponse=" + jsonObject)
                    val responseModel = ResponseModel(jsonObject)
                    if (responseModel.status) {
                        diseaseSeverityJSONArray = responseModel.dataArray
                    }
                }
            }

            if (requestCode==13) {
                if(jsonObject!=null){
                    DebugLog.getInstance().d("onResponse=" + jsonObject)
                    val responseModel = ResponseModel(jsonObject)
                    if (responseModel.status) {
                        windCondJSONArray = responseModel.dataArray
                    }
                }
            }

            if (requestCode==14) {
                if(jsonObject!=null){
                    DebugLog.getInstance().d("onResponse=" + jsonObject)
                    val responseModel = ResponseModel(jsonObject)
                    if (responseModel.status) {
                        rodentDamageJSONArray = responseModel.dataArray
                    }
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Failed requests change no field. Lists that never loaded stay null, so readers of these
     * arrays must handle null.
     */
    override fun onFailure(o: Any?, throwable: Throwable, i: Int) {

    }

    // Fetch Method Of Sowing Master data
    private fun fetchMethodOfSowingMasterData(){
        // This request uses its own callback with code 1, so it bypasses the fragment's
        // onResponse. Unlike the other lists, a false status here shows a toast.
        val url=APIServices.kMethodOfSowingMaster
        // Reads the token from a fresh AppSession, so this fetch does not depend on the session
        // field being initialised.
        val api = AppinventorIncAPI(getActivity() as Context?,
            APIServices.BASE_API, AppSession(getActivity() as Context?).token, AppString(getActivity() as Context?).kMSG_WAIT,false)
        api.getRequestData(url, object : ApiJSONObjCallback {
            override fun onResponse(jsonObject: JSONObject, requestCode: Int) {
                if (requestCode==1) {
                    try {
                        DebugLog.getInstance().d("onResponse=" + jsonObject)
                        val responseModel = ResponseModel(jsonObject)
                        if (responseModel.status) {
                            methodSowingJSONArray = responseModel.dataArray
                        } else {
                            UIToastMessage.show(getActivity() as Context?, responseModel.response)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onFailure(throwable: Throwable, i: Int) {

            }
        }, 1)
        DebugLog.getInstance().d(url)
    }



    // Fetch Pests Master data
    private fun fetchPestsMasterData(){
        try {
            val jsonObject =  JSONObject()
            DebugLog.getInstance().d("getCropId=" + crop_id1)
            jsonObject.put("crop_id",crop_id1)
            // The token goes both in the body and to the API client. Both come from the same
            // session.
            jsonObject.put("token",session.token)
            val requestBody = AppUtility.getInstance().getRequestBody(jsonObject.toString())
            val api = AppinventorIncAPI(getActivity() as Context?,
                APIServices.BASE_API, session.token, AppString(getActivity() as Context?).kMSG_WAIT,false)
            val retrofit = api.getRetrofitInstance()
            val request = retrofit.create(APIRequest::class.java)
            // Each fetch builds a new API client and Retrofit service, so no connection state is
            // shared between requests.
            val responseCall: Call<JsonObject> = request.fetchPestMasterOfCrop(requestBody)
            DebugLog.getInstance().d("param=" + responseCall.request())
            // Code 2 routes the result to pestsJSONArray; the inter-crop fetch below uses 22 so
            // the two lists stay apart.
            api.postRequest(responseCall, this as ApiCallbackCode, 2)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    // Inter Crop Fetch Pests Master data
    private fun fetchInterCropPestsMasterData(){
        try {
            val jsonObject =  JSONObject()
            DebugLog.getInstance().d("inter_crop_id=" + inter_crop_id1)
            jsonObject.put("crop_id",inter_crop_id1)
            jsonObject.put("token",session.token)
            val requestBody = AppUtility.getInstance().getRequestBody(jsonObject.toString())
            val api = AppinventorIncAPI(getActivity() as Context?,
                APIServices.BASE_API, session.token, AppString(getActivity() as Context?).kMSG_WAIT,false)
            val retrofit = api.getRetrofitInstance()
            val request = retrofit.create(APIRequest::class.java)
            // Same endpoint as the main-crop fetch; only the crop id and the response code 22
            // differ.
            val responseCall: Call<JsonObject> = request.fetchPestMasterOfCrop(requestBody)
            DebugLog.getInstance().d("param=" + responseCall.request())
            api.postRequest(responseCall, this as ApiCallbackCode, 22)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    // Fetch Defenders Master data
    private fun fetchDefendersMasterData(requestCode: Int) {
        try {
            // A local session shadows the field, so this and the variety and soil fetches work
            // even before the field is initialised.
            val session = AppSession(getActivity() as Context?)
            val jsonObject =  JSONObject()
            if(requestCode==3){
                jsonObject.put("pest_id",pestsID)
            } else {
                jsonObject.put("pest_id",pestsID2)
            }

            jsonObject.put("token", session.token)
            val requestBody = AppUtility.getInstance().getRequestBody(jsonObject.toString())
            val api = AppinventorIncAPI(
                getActivity() as Context?,
                APIServices.BASE_API,
                session.token, AppString(getActivity() as Context?).kMSG_WAIT,false
            )
            val retrofit = api.getRetrofitInstance()
            val request = retrofit.create(APIRequest::class.java)
            val responseCall: Call<JsonObject> = request.fetchDefendersMasterOfPests(requestBody)
            DebugLog.getInstance().d("param=" + responseCall.request())
            // The code that chose the pest id is also the response code, which keeps the id and
            // the target array paired.
            api.postRequest(responseCall, this as ApiCallbackCode, requestCode)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }



    // Fetch Crop Variety Master data
    private fun fetchCropVariety() {
        try {
            val session = AppSession(getActivity() as Context?)
            val jsonObject =  JSONObject()
            jsonObject.put("crop_id",crop_id1)
            jsonObject.put("token", session.token)
            val requestBody = AppUtility.getInstance().getRequestBody(jsonObject.toString())
            val api = AppinventorIncAPI(
                getActivity() as Context?,
                APIServices.BASE_API,
                session.token,AppString(getActivity() as Context?).kMSG_WAIT,false
            )
            val retrofit = api.getRetrofitInstance()
            val request = retrofit.create(APIRequest::class.java)
            val responseCall: Call<JsonObject> = request.fetchCropVariety(requestBody)
            DebugLog.getInstance().d("param=" + responseCall.request())
            // Code 5 fills varietyJSONArray; the inter-crop variant uses 55 for varietyJSONArray2.
            api.postRequest(responseCall, this as ApiCallbackCode, 5)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    // Inter Crop Fetch Crop Variety Master data
    private fun fetchInterCropCropVariety() {
        try {
            val session = AppSession(getActivity() as Context?)
            val jsonObject =  JSONObject()
            jsonObject.put("crop_id",inter_crop_id1)
            jsonObject.put("token", session.token)
            val requestBody = AppUtility.getInstance().getRequestBody(jsonObject.toString())
            val api = AppinventorIncAPI(
                getActivity() as Context?,
                APIServices.BASE_API,
                session.token,AppString(getActivity() as Context?).kMSG_WAIT,false
            )
            val retrofit = api.getRetrofitInstance()
            val request = retrofit.create(APIRequest::class.java)
            val responseCall: Call<JsonObject> = request.fetchCropVariety(requestBody)
            DebugLog.getInstance().d("param=" + responseCall.request())
            api.postRequest(responseCall, this as ApiCallbackCode, 55)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }



    // Fetch Soil Condition Master data
    private fun fetchSoilCondition() {
        try {
            val session = AppSession(getActivity() as Context?)
            val jsonObject =  JSONObject()
            // The soil list takes no crop id; the body carries only the token, and code 6 fills
            // soilJSONArray.
            jsonObject.put("token", session.token)
            val requestBody = AppUtility.getInstance().getRequestBody(jsonObject.toString())
            val api = AppinventorIncAPI(
                getActivity() as Context?,
                APIServices.BASE_API,
                session.token, AppString(getActivity() as Context?).kMSG_WAIT,false
            )
            val retrofit = api.getRetrofitInstance()
            val request = retrofit.create(APIRequest::class.java)
            val responseCall: Call<JsonObject> = request.fetchSoilCondition(requestBody)
            DebugLog.getInstance().d("param=" + responseCall.request())
            api.postRequest(responseCall, this as ApiCallbackCode, 6)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
