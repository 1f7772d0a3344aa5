package `in`.gov.garlaren.maharashtra.pocra.ffs.activity.visits.steps

import android.util.Log
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.stepstone.stepper.BlockingStep
import `in`.co.appinventor.services_api.api.AppinventorIncAPI
import `in`.co.appinventor.services_api.app_util.AppUtility
import `in`.co.appinventor.services_api.debug.DebugLog
import `in`.co.appinventor.services_api.listener.AlertListEventListener
import `in`.co.appinventor.services_api.listener.ApiCallbackCode
import `in`.co.appinventor.services_api.listener.AsyncResponse
import `in`.co.appinventor.services_api.listener.DatePickerRequestListener
import `in`.co.appinventor.services_api.listener.OnMultiRecyclerItemClickListener
import `in`.gov.garlaren.maharashtra.pocra.ffs.AppDelegate
import `in`.gov.garlaren.maharashtra.pocra.ffs.api.APIRequest
import `in`.gov.garlaren.maharashtra.pocra.ffs.api.APIServices
import `in`.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession
import `in`.gov.garlaren.maharashtra.pocra.ffs.app_util.AppString
import `in`.gov.garlaren.maharashtra.pocra.ffs.database.T_Offline_FFSPlotPhoto
import java.io.File
import org.json.JSONException
import org.json.JSONObject

// Network calls that fetch weather, rainfall, disease, weed, irrigation and rodent
// condition lists, plus the code that saves a plot photo to the local database and
// reloads the saved photo lists.
class FFSPlotObservation : Fragment(), BlockingStep, ApiCallbackCode, AsyncResponse, AlertListEventListener, DatePickerRequestListener, OnMultiRecyclerItemClickListener {

    private var session: AppSession?=null
    private var crop_id1: Int = 0
    private var host_farmer_id1: Int = 0
    private var plot_id1: Int = 0
    private var visit_number1: Int = 0

    private var schedule_date1: String? = null
    private var schedule_id1: Int = 0
    private var locationLatitude1: String? = null
    private var locationLongitude1: String? = null
    private var plot_name1: String? = null
    private var inter_crop_id1: Int = 0

    /**
     * Saved with each photo row as name_id and also used in that photo's image key.
     */
    private var nameID: Int = 0
    private var image_name_dropTextView: TextView? = null
    private var imgFile: File? = null

    /**
     * Each fetch posts a token-only JSON body and tags the call with its own request code, so the
     * shared callback can tell the responses apart. Rainfall uses 7.
     */
    private fun fetchRainfallCondition(){
        try {
            val session = AppSession(activity)
            val param = JSONObject()
            param.put("token",session.token)
            val body = AppUtility.getInstance().getRequestBody(param.toString())
            val appinventorIncAPI = AppinventorIncAPI(activity, APIServices.BASE_API, session.token, AppString(activity).kMSG_WAIT, false)
            val api = appinventorIncAPI.retrofitInstance.create(APIRequest::class.java)
            val call = api.fetchRainfallCondition(body)

            DebugLog.getInstance().d( "param=" + call.request())
            DebugLog.getInstance().d( "param=" +  AppUtility.getInstance().bodyToString(call.request()))

            appinventorIncAPI.postRequest(call, this, 7)
        }catch (e:JSONException){
            e.printStackTrace()
        }
    }
    /**
     * Weather condition list, request code 8.
     */
    private fun fetchWeatherCondition(){
        try {
            val session = AppSession(activity)
            val param = JSONObject()
            param.put("token",session.token)
            val body = AppUtility.getInstance().getRequestBody(param.toString())
            val appinventorIncAPI = AppinventorIncAPI(activity, APIServices.BASE_API, session.token, AppString(activity).kMSG_WAIT, false)
            val api = appinventorIncAPI.retrofitInstance.create(APIRequest::class.java)
            val call = api.fetchWeatherCondition(body)

            DebugLog.getInstance().d( "param=" + call.request())
            DebugLog.getInstance().d( "param=" +  AppUtility.getInstance().bodyToString(call.request()))

            appinventorIncAPI.postRequest(call, this, 8)
        }catch (e:JSONException){
            e.printStackTrace()
        }
    }
    /**
     * Sends crop_id1, which stays 0 until it is assigned, so call this only after the plot's crop
     * is known.
     */
    private fun fetchDiseaseTypeSeverity(){
        try {
            val session = AppSession(activity)
            val param = JSONObject()
            param.put("crop_id",crop_id1)
            param.put("token",session.token)
            val body = AppUtility.getInstance().getRequestBody(param.toString())
            val appinventorIncAPI = AppinventorIncAPI(activity, APIServices.BASE_API, session.token, AppString(activity).kMSG_WAIT, false)
            val api = appinventorIncAPI.retrofitInstance.create(APIRequest::class.java)
            val call = api.fetchDiseaseType(body)

            DebugLog.getInstance().d( "param=" + call.request())
            DebugLog.getInstance().d( "param=" +  AppUtility.getInstance().bodyToString(call.request()))

            appinventorIncAPI.postRequest(call, this, 9)
        }catch (e:JSONException){
            e.printStackTrace()
        }
    }
    /**
     * Calls the same disease-type endpoint as fetchDiseaseTypeSeverity but sends inter_crop_id1.
     * The distinct code 99 is the only thing that separates the intercrop reply from the main-crop
     * reply (code 9), so the two codes must stay different.
     */
    private fun fetchInterCropDiseaseTypeSeverity(){
        try {
            val session = AppSession(activity)
            val param = JSONObject()
            param.put("crop_id",inter_crop_id1)
            param.put("token",session.token)
            val body = AppUtility.getInstance().getRequestBody(param.toString())
            val appinventorIncAPI = AppinventorIncAPI(activity, APIServices.BASE_API, session.token, AppString(activity).kMSG_WAIT, false)
            val api = appinventorIncAPI.retrofitInstance.create(APIRequest::class.java)
            val call = api.fetchDiseaseType(body)

            DebugLog.getInstance().d( "param=" + call.request())
            DebugLog.getInstance().d( "param=" +  AppUtility.getInstance().bodyToString(call.request()))

            // 99 sits outside the 7–14 run used by the other fetches. Keep it unique among the
            // request codes.
            appinventorIncAPI.postRequest(call, this, 99)
        }catch (e:JSONException){
            e.printStackTrace()
        }
    }
    /**
     * Weed type and intensity list, request code 10.
     */
    private fun fetchWeedsType(){
        try {
            val session = AppSession(activity)
            val param = JSONObject()
            param.put("token",session.token)
            val body = AppUtility.getInstance().getRequestBody(param.toString())
            val appinventorIncAPI = AppinventorIncAPI(activity, APIServices.BASE_API, session.token, AppString(activity).kMSG_WAIT, false)
            val api = appinventorIncAPI.retrofitInstance.create(APIRequest::class.java)
            val call = api.fetchWeedsTypeIntensity(body)

            DebugLog.getInstance().d( "param=" + call.request())
            DebugLog.getInstance().d( "param=" +  AppUtility.getInstance().bodyToString(call.request()))

            appinventorIncAPI.postRequest(call, this, 10)
        }catch (e:JSONException){
            e.printStackTrace()
        }
    }
    /**
     * Irrigation method list, request code 11.
     */
    private fun fetchIrrigationMethod(){
        try {
            val session = AppSession(activity)
            val param = JSONObject()
            param.put("token",session.token)
            val body = AppUtility.getInstance().getRequestBody(param.toString())
            val appinventorIncAPI = AppinventorIncAPI(activity, APIServices.BASE_API, session.token, AppString(activity).kMSG_WAIT, false)
            val api = appinventorIncAPI.retrofitInstance.create(APIRequest::class.java)
            val call = api.fetchIrrigationMethod(body)

            DebugLog.getInstance().d( "param=" + call.request())
            DebugLog.getInstance().d( "param=" +  AppUtility.getInstance().bodyToString(call.request()))

            appinventorIncAPI.postRequest(call, this, 11)
        }catch (e:JSONException){
            e.printStackTrace()
        }
    }
    /**
     * Disease severity list with no crop filter, request code 12.
     */
    private fun fetchDiseaseSeverity(){
        try {
            val session = AppSession(activity)
            val param = JSONObject()
            param.put("token",session.token)
            val body = AppUtility.getInstance().getRequestBody(param.toString())
            val appinventorIncAPI = AppinventorIncAPI(activity, APIServices.BASE_API, session.token, AppString(activity).kMSG_WAIT, false)
            val api = appinventorIncAPI.retrofitInstance.create(APIRequest::class.java)
            val call = api.fetchDiseaseSeverity(body)

            DebugLog.getInstance().d( "param=" + call.request())
            DebugLog.getInstance().d( "param=" +  AppUtility.getInstance().bodyToString(call.request()))

            appinventorIncAPI.postRequest(call, this, 12)
        }catch (e:JSONException){
            e.printStackTrace()
        }
    }
    /**
     * Wind condition list, request code 13.
     */
    private fun fetchWindCondition(){
        try {
            val session = AppSession(activity)
            val param = JSONObject()
            param.put("token",session.token)
            val body = AppUtility.getInstance().getRequestBody(param.toString())
            val appinventorIncAPI = AppinventorIncAPI(activity, APIServices.BASE_API, session.token, AppString(activity).kMSG_WAIT, false)
            val api = appinventorIncAPI.retrofitInstance.create(APIRequest::class.java)
            val call = api.fetchWindCondition(body)

            DebugLog.getInstance().d( "param=" + call.request())
            DebugLog.getInstance().d( "param=" +  AppUtility.getInstance().bodyToString(call.request()))

            appinventorIncAPI.postRequest(call, this, 13)
        }catch (e:JSONException){
            e.printStackTrace()
        }
    }

    /**
     * Rodent damage list, request code 14.
     */
    private fun fetchRodentDamage(){
        try {
            val session = AppSession(activity)
            val param = JSONObject()
            param.put("token",session.token)
            val body = AppUtility.getInstance().getRequestBody(param.toString())
            val appinventorIncAPI = AppinventorIncAPI(activity, APIServices.BASE_API, session.token, AppString(activity).kMSG_WAIT, false)
            val api = appinventorIncAPI.retrofitInstance.create(APIRequest::class.java)
            val call = api.fetchRodentDamage(body)

            DebugLog.getInstance().d( "param=" + call.request())
            DebugLog.getInstance().d( "param=" +  AppUtility.getInstance().bodyToString(call.request()))

            appinventorIncAPI.postRequest(call, this, 14)
        }catch (e:JSONException){
            e.printStackTrace()
        }
    }
    /**
     * Inserts one photo row on a background thread, stores the encoded image, then reloads the
     * lists. session must already be assigned, because the `!!` reads inside the thread throw if
     * it is still null.
     */
    private fun postData(check_condition: String) {
        try {
            Thread {
                val db = AppDelegate.getInstance(context).appDatabase
                val t_offline_ffsPlotPhoto = T_Offline_FFSPlotPhoto()
                t_offline_ffsPlotPhoto.user_id = (session!!.userId)
                t_offline_ffsPlotPhoto.role_id = (session!!.userRoleId)
                t_offline_ffsPlotPhoto.plot_id = (plot_id1)
                t_offline_ffsPlotPhoto.visit_number = (visit_number1)
                t_offline_ffsPlotPhoto.host_farmer_id = (host_farmer_id1)
                t_offline_ffsPlotPhoto.crop_id = (crop_id1)
                t_offline_ffsPlotPhoto.schedule_id = (schedule_id1)
                // A null imgFile gives the text "null" here rather than failing. The same applies
                // to a null image_name_dropTextView on the name line below.
                t_offline_ffsPlotPhoto.image_url = (imgFile.toString())
                t_offline_ffsPlotPhoto.name_id = (nameID)
                t_offline_ffsPlotPhoto.name = (image_name_dropTextView?.text.toString())
                // New rows are always saved with status "false".
                t_offline_ffsPlotPhoto.setStatus("false")
                t_offline_ffsPlotPhoto.check_condition = (check_condition)
                t_offline_ffsPlotPhoto.plan_date = (schedule_date1)
                t_offline_ffsPlotPhoto.plot_name = (plot_name1)
                t_offline_ffsPlotPhoto.lat = (locationLatitude1)
                t_offline_ffsPlotPhoto.lon = (locationLongitude1)
                // The insert must come first, because its returned row id is part of the image key
                // written below.
                val check_rowId = db.t_offline_ffsPlotPhotoDAO().insertOnlySingle(t_offline_ffsPlotPhoto)
                // Every call resets the final-decision plot image status to "0" after a photo is
                // added.
                db.t_offline_finalDesicionDAO().updateffsplot_image_status("0")
                db.close()
                Log.d("check_rowId", check_rowId.toString())
                // Store the encoded image under a key built from the row id, name id and image name
                setDefaults("FFSPlot_" + (check_rowId.toString() + "_" + nameID) + "_" + (image_name_dropTextView?.text.toString()), encodeImage(imgFile.toString()).toString())
                // Cleared only after both the row and the encoded image have read it, so the next
                // photo starts without a file.
                imgFile = null
                // This starts a second thread, so the lists may reload before this thread has
                // fully finished.
                dataBind()
            }.start()
        }catch (e:JSONException){
            e.printStackTrace()
        }
    }

    /**
     * Reloads every saved plot photo, then the subsets for getIsphoto "1", "2" and "3", which feed
     * the major crop, intercrop and chart lists in that order.
     */
    private fun dataBind() {
        Thread {
            val db = AppDelegate.getInstance(activity).appDatabase
            val t_offline_ffsPlotPhotoList = db.t_offline_ffsPlotPhotoDAO().all
            setFFSPlotPhotoList(t_offline_ffsPlotPhotoList)
            val t_major_crop_offline_ffsPlotPhotoList = db.t_offline_ffsPlotPhotoDAO().getIsphoto("1")
            setCheck_major_crop_PhotoList(t_major_crop_offline_ffsPlotPhotoList)
            val t_intercrop_offline_ffsPlotPhotoList = db.t_offline_ffsPlotPhotoDAO().getIsphoto("2")
            setCheck_inter_crop_PhotoList(t_intercrop_offline_ffsPlotPhotoList)
            val t_crop_offline_ffsPlotPhotoList = db.t_offline_ffsPlotPhotoDAO().getIsphoto("3")
            setCheck_chart_PhotoList(t_crop_offline_ffsPlotPhotoList)
            // The view refresh has to run on the UI thread. It is skipped when the fragment has no
            // activity, and the lists above are still set in that case.
            activity?.runOnUiThread {
                dataBindUiRefresh()
            }
            // Each of these threads gets the database from AppDelegate and closes it when it is
            // done.
            db.close()
        }.start()
    }
}
