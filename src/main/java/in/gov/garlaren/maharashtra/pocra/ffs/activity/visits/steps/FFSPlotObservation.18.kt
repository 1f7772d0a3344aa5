package `in`.gov.garlaren.maharashtra.pocra.ffs.activity.visits.steps

import android.content.Context
import androidx.fragment.app.Fragment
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

// Handles the responses that fill the plot observation master lists and the requests that fetch them.
class FFSPlotObservation : Fragment(), BlockingStep,ApiCallbackCode, AsyncResponse,
        AlertListEventListener, DatePickerRequestListener, OnMultiRecyclerItemClickListener{


    private var session : AppSession?=null
    private var imgNumber : Int = 0
    /**
     * crop_id1 and inter_crop_id1 stay 0 until assigned. The variety and pest requests send them
     * as they are.
     */
    private var crop_id1 : Int = 0
    private var inter_crop_id1 : Int = 0
    /**
     * The JSONArray fields stay null until their request succeeds. A later successful response
     * replaces them.
     */
    private var methodSowingJSONArray : JSONArray? = null
    private var pestsJSONArray : JSONArray? = null
    private var pestsJSONArray2 : JSONArray? = null
    private var varietyJSONArray : JSONArray? = null
    private var varietyJSONArray2 : JSONArray? = null
    private var rainfallJSONArray : JSONArray? = null
    private var weatherJSONArray : JSONArray? = null
    private var weedsTypeJSONArray : JSONArray? = null
    private var diseaseTypeJSONArray : JSONArray? = null
    private var diseaseTypeJSONArray2 : JSONArray? = null
    private var irrigationMethodJSONArray : JSONArray? = null
    private var diseaseSeverityJSONArray : JSONArray? = null
    private var windCondJSONArray : JSONArray? = null
    private var soilJSONArray : JSONArray? = null
    private var rodentDamageJSONArray : JSONArray? = null
    private var defendersJSONArray : JSONArray? = null
    private var defendersJSONArray2 : JSONArray? = null
    /**
     * pestsID and pestsID2 are the pest ids sent with defender requests 3 and 4.
     */
    private var pestsID : Int = 0
    private var pestsID2 : Int = 0
    private var plotType : String? = null

    /**
     * Every request in this fragment reports back here, and the request code picks which master
     * list the response fills. Paired codes separate the main crop from the intercrop: 2/22 pests,
     * 3/4 defenders, 5/55 varieties and 9/99 diseases.
     */
    override fun onResponse(jsonObject: JSONObject?, RequestCode: Int) {
        try {

            // Code 33 carries an observation file response. The response data is cached in
            // AppSettings rather than kept in a field.
            if (RequestCode == 33 && jsonObject != null) {
                DebugLog.getInstance().d("onResponse=$jsonObject")
                val response = ResponseModel(jsonObject)

                if (response.status) {
                    val jsonObject: JSONObject = response.data
                    // imgNumber picks the storage slot. Only 1 and 2 are handled, so any other
                    // value drops the response without storing it.
                    if (imgNumber == 1) {
                        // Only the exact string "FFS_PLOT" writes the kOBS_ keys. A null or any
                        // other plotType writes the kCONTROL_OBS_ keys.
                        if (plotType == "FFS_PLOT")
                            AppSettings.getInstance().setValue(activity as Context?,"kOBS_FILE1",jsonObject.toString())
                        else
                            AppSettings.getInstance().setValue(activity as Context?,"kCONTROL_OBS_FILE1",jsonObject.toString())
                    }

                    if (imgNumber == 2)
                    {
                        if (plotType == "FFS_PLOT")
                            AppSettings.getInstance().setValue(activity as Context?,"kOBS_FILE2",jsonObject.toString())
                        else
                            AppSettings.getInstance().setValue(activity as Context?,"kCONTROL_OBS_FILE2",jsonObject.toString())
                    }
                }
                else
                    UIToastMessage.show(activity as Context?, response.response)

            }
            if (RequestCode == 2 && jsonObject != null) {
                DebugLog.getInstance().d("onResponse=$jsonObject")
                val response = ResponseModel(jsonObject)

                // For codes other than 33, a false status shows no message, and the field keeps
                // whatever it held before.
                if (response.status) {
                    pestsJSONArray = response.dataArray
                }
            }
            if (RequestCode == 22 && jsonObject != null) {
                DebugLog.getInstance().d("onResponse=$jsonObject")
                val response = ResponseModel(jsonObject)

                if (response.status) {
                    pestsJSONArray2 = response.dataArray
                }
            }
            if (RequestCode == 3 && jsonObject != null) {
                DebugLog.getInstance().d("onResponse=$jsonObject")
                val response = ResponseModel(jsonObject)

                if (response.status) {
                    defendersJSONArray = response.dataArray
                }
            }
            if (RequestCode == 4 && jsonObject != null) {
                DebugLog.getInstance().d("onResponse=$jsonObject")
                val response = ResponseModel(jsonObject)

                if (response.status) {
                    defendersJSONArray2 = response.dataArray
                }
            }
            if (RequestCode == 5 && jsonObject != null) {
                DebugLog.getInstance().d("onResponse=$jsonObject")
                val response = ResponseModel(jsonObject)

                if (response.status) {
                    varietyJSONArray = response.dataArray
                }
            }
            if (RequestCode == 55 && jsonObject != null) {
                DebugLog.getInstance().d("onResponse=$jsonObject")
                val response = ResponseModel(jsonObject)

                if (response.status) {
                    varietyJSONArray2 = response.dataArray
                }
            }
            if (RequestCode == 6 && jsonObject != null) {
                DebugLog.getInstance().d("onResponse=$jsonObject")
                val response = ResponseModel(jsonObject)

                if (response.status) {
                    soilJSONArray = response.dataArray
                }
            }
            if (RequestCode == 7 && jsonObject != null) {
                DebugLog.getInstance().d("onResponse=$jsonObject")
                val response = ResponseModel(jsonObject)

                if (response.status) {
                    rainfallJSONArray = response.dataArray
                }
            }
            if (RequestCode == 8 && jsonObject != null) {
                DebugLog.getInstance().d("onResponse=$jsonObject")
                val response = ResponseModel(jsonObject)

                if (response.status) {
                    weatherJSONArray = response.dataArray
                }
            }
            if (RequestCode == 9 && jsonObject != null) {
                DebugLog.getInstance().d("onResponse=$jsonObject")
                val response = ResponseModel(jsonObject)

                if (response.status) {
                    diseaseTypeJSONArray = response.dataArray
                }
            }
            if (RequestCode == 99 && jsonObject != null) {
                DebugLog.getInstance().d("onResponse=$jsonObject")
                val response = ResponseModel(jsonObject)

                if (response.status) {
                    diseaseTypeJSONArray2 = response.dataArray
                }
            }
            if (RequestCode == 10 && jsonObject != null) {
                DebugLog.getInstance().d("onResponse=$jsonObject")
                val response = ResponseModel(jsonObject)

                if (response.status) {
                    weedsTypeJSONArray = response.dataArray
                }
            }
            if (RequestCode == 11 && jsonObject != null) {
                DebugLog.getInstance().d("onResponse=$jsonObject")
                val response = ResponseModel(jsonObject)

                if (response.status) {
                    irrigationMethodJSONArray = response.dataArray
                }
            }
            if (RequestCode == 12 && jsonObject != null) {
                DebugLog.getInstance().d("onResponse=$jsonObject")
                val response = ResponseModel(jsonObject)

                if (response.status) {
                    diseaseSeverityJSONArray = response.dataArray
                }
            }
            if (RequestCode == 13 && jsonObject != null) {
                DebugLog.getInstance().d("onResponse=$jsonObject")
                val response = ResponseModel(jsonObject)

                if (response.status) {
                    windCondJSONArray = response.dataArray
                }
            }
             if (RequestCode == 14 && jsonObject != null) {
                DebugLog.getInstance().d("onResponse=$jsonObject")
                val response = ResponseModel(jsonObject)

                if (response.status) {
                    rodentDamageJSONArray = response.dataArray
                }
            }

        } catch (e: Exception) {
            // A parsing error in any branch is only printed. The field that branch targets keeps
            // its previous value, which may still be null.
            e.printStackTrace()
        }

    }

    /**
     * Failed requests are ignored, so the lists they would fill stay null or stale.
     */
    override fun onFailure(obj: Any?, throwable: Throwable?, requestCode: Int) {

    }

    /*
    Fetch methodSowingMaster data
   */
    private fun fetchMethodOfSowingMasterData() {
        val url = APIServices.kMethodOfSowingMaster
        // This builds a new AppSession for the token instead of using the session field, so it
        // does not need that field to be set.
        var api = AppinventorIncAPI(activity as Context?, APIServices.BASE_API, AppSession(activity as Context?).token,
                AppString(activity as Context?).getkMSG_WAIT(), false)
        api.getRequestData(url, object : ApiJSONObjCallback {
            override fun onResponse(jsonObjectResponse: JSONObject, requestCode: Int) {
                // This request uses its own callback with code 1 instead of the fragment's
                // onResponse. Code 1 is free, so a response routed to the fragment would not clash
                // with another list.
                if (requestCode == 1) {
                    try {
                        DebugLog.getInstance().d("onResponse=$jsonObjectResponse")
                        val response = ResponseModel(jsonObjectResponse)

                        if (response.status) {
                            methodSowingJSONArray = response.dataArray
                        }
                        else
                            UIToastMessage.show(activity as Context?, response.response)

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }

            override fun onFailure(error: Throwable, requestCode: Int) {
            }
        }, 1)
        DebugLog.getInstance().d(url)
    }

    /**
     * Pests for the main crop arrive under code 2. They go to pestsJSONArray.
     */
    private fun fetchPestsMasterData() {
        try {
            var param = JSONObject()
            DebugLog.getInstance().d("getCropId=$crop_id1")
            // crop_id1 defaults to 0. If it has not been assigned, the request is sent with
            // crop_id 0.
            param.put("crop_id", crop_id1)
            // session must be assigned before this runs. The catch below only handles
            // JSONException, so a null session is not caught here.
            param.put("token", session!!.token)

            var requestBody = AppUtility.getInstance().getRequestBody(param.toString())
            val api = AppinventorIncAPI(activity as Context?, APIServices.BASE_API, session!!.token,
                    AppString(activity as Context?).getkMSG_WAIT(),false)
            var apiService = api.getRetrofitInstance().create(APIRequest::class.java)
            val call = apiService.fetchPestMasterOfCrop(requestBody)

            DebugLog.getInstance().d("param=${call.request()}")
            DebugLog.getInstance().d("param=${ AppUtility.getInstance().bodyToString(call.request())}")

            api.postRequest(call, this, 2)

        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }


    /**
     * This uses the same endpoint as fetchPestsMasterData but sends inter_crop_id1. Its results
     * arrive under code 22 and go to pestsJSONArray2.
     */
    private fun fetchInterCropPestsMasterData() {
        try {
            var param = JSONObject()
            DebugLog.getInstance().d("inter_crop_id=$inter_crop_id1")
            param.put("crop_id", inter_crop_id1)
            // session must be assigned before this runs, as in fetchPestsMasterData.
            param.put("token", session!!.token)

            var requestBody = AppUtility.getInstance().getRequestBody(param.toString())
            val api = AppinventorIncAPI(activity as Context?, APIServices.BASE_API, session!!.token,
                    AppString(activity as Context?).getkMSG_WAIT(),false)
            var apiService = api.getRetrofitInstance().create(APIRequest::class.java)
            val call = apiService.fetchPestMasterOfCrop(requestBody)

            DebugLog.getInstance().d("param=${call.request()}")
            DebugLog.getInstance().d("param=${ AppUtility.getInstance().bodyToString(call.request())}")

            api.postRequest(call, this, 22)

        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    /**
     * RequestCode picks both the pest id sent and the field that onResponse fills. Code 3 sends
     * pestsID and fills defendersJSONArray. Code 4 sends pestsID2 and fills defendersJSONArray2.
     */
    private fun fetchDefendersMasterData(RequestCode : Int) {
        try {
            var session = AppSession(activity as Context?)
            var param = JSONObject()
            // Any code other than 3 sends pestsID2. The response is then stored under whatever
            // branch onResponse has for that code.
            if (RequestCode == 3)
                param.put("pest_id", pestsID)
            else
                param.put("pest_id", pestsID2)

            param.put("token", session.token)
            var requestBody = AppUtility.getInstance().getRequestBody(param.toString())

            val api = AppinventorIncAPI(activity as Context?, APIServices.BASE_API, session.token,
                    AppString(activity as Context?).getkMSG_WAIT(),false)
            api.getRetrofitInstance()
                    .create(APIRequest::class.java)
                    .fetchDefendersMasterOfPests(requestBody).also {

                         DebugLog.getInstance().d("param=${it.request()}")
                         DebugLog.getInstance().d("param=${ AppUtility.getInstance().bodyToString(it.request())}")
                         // The caller's code is passed through unchanged, so the response comes
                         // back under the code that chose the pest id.
                         api.postRequest(it, this, RequestCode)
                    }
         } catch (e: JSONException) {
            e.printStackTrace()
        }

    }
    /**
     * Varieties for the main crop arrive under code 5. Those for the intercrop arrive under code
     * 55 from fetchInterCropCropVariety.
     */
    private fun fetchCropVariety() {
        try {
            var session = AppSession(activity as Context?)
            var param = JSONObject()
            param.put("crop_id", crop_id1)
            param.put("token", session.token)
            var requestBody = AppUtility.getInstance().getRequestBody(param.toString())

            val api = AppinventorIncAPI(activity as Context?, APIServices.BASE_API, session.token,
                    AppString(activity as Context?).getkMSG_WAIT(),false)
            api.getRetrofitInstance()
                    .create(APIRequest::class.java)
                    .fetchCropVariety(requestBody).also {

                         DebugLog.getInstance().d("param=${it.request()}")
                         DebugLog.getInstance().d("param=${ AppUtility.getInstance().bodyToString(it.request())}")
                         api.postRequest(it, this, 5)
                    }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    /**
     * This mirrors fetchCropVariety with inter_crop_id1. Changing one of them without the other
     * makes the two variety lists disagree.
     */
    private fun fetchInterCropCropVariety() {
        try {
            var session = AppSession(activity as Context?)
            var param = JSONObject()
            param.put("crop_id", inter_crop_id1)
            param.put("token", session.token)
            var requestBody = AppUtility.getInstance().getRequestBody(param.toString())

            val api = AppinventorIncAPI(activity as Context?, APIServices.BASE_API, session.token,
                    AppString(activity as Context?).getkMSG_WAIT(),false)
            api.getRetrofitInstance()
                    .create(APIRequest::class.java)
                    .fetchCropVariety(requestBody).also {

                        DebugLog.getInstance().d("param=${it.request()}")
                        DebugLog.getInstance().d("param=${ AppUtility.getInstance().bodyToString(it.request())}")
                        api.postRequest(it, this, 55)
                    }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    /**
     * The body carries only the token. The soil list is the same whatever the crop.
     */
    private fun fetchSoilCondition() {
        try {
            var session = AppSession(activity as Context?)
            var param = JSONObject()
            param.put("token", session.token)
            var requestBody = AppUtility.getInstance().getRequestBody(param.toString())

            val api = AppinventorIncAPI(activity as Context?, APIServices.BASE_API, session.token,
                    AppString(activity as Context?).getkMSG_WAIT(),false)
            api.getRetrofitInstance()
                    .create(APIRequest::class.java)
                    .fetchSoilCondition(requestBody).also {

                         DebugLog.getInstance().d("param=${it.request()}")
                         DebugLog.getInstance().d("param=${ AppUtility.getInstance().bodyToString(it.request())}")
                         api.postRequest(it, this, 6)
                    }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }
}
