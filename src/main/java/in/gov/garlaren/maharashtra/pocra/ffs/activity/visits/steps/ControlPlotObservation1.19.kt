package `in`.gov.garlaren.maharashtra.pocra.ffs.activity.visits.steps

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
import `in`.gov.garlaren.maharashtra.pocra.ffs.database.T_Offline_ControlPlotPhoto
import java.io.File
import org.json.JSONException
import org.json.JSONObject

/**
 * Stepper step for a control plot visit. It loads lookup lists from the server and saves plot
 * photos to the offline database. Each server call passes a numeric request code to postRequest so
 * the shared callback can tell the responses apart.
 */
class ControlPlotObservation1  : Fragment(), BlockingStep, ApiCallbackCode, AsyncResponse, AlertListEventListener, DatePickerRequestListener,  OnMultiRecyclerItemClickListener{


    private var session: AppSession? = null

    private var image_name_dropTextView: TextView? = null
    private var imgFile: File? = null

    private var nameID: Int = 0
    private var host_farmer_id1: Int = 0
    private var schedule_id1: Int = 0
    private var crop_id1: Int = 0
    private var inter_crop_id1: Int = 0
    private var plot_id1: Int = 0
    private var visit_number1: Int = 0
    private var schedule_date1: String? = null
    private var locationLatitude1: String? = null
    private var locationLongitude1: String? = null
    private var plot_name1: String? = null






    private fun fetchRainfallCondition() {
        try {
            val session = AppSession(activity)
            val post = JSONObject()
            // The token goes both in the JSON body and to the API client constructor.
            post.put("token", session.token)


            val body = AppUtility.getInstance().getRequestBody(post.toString())
            val api = AppinventorIncAPI(activity, APIServices.BASE_API, session.token, AppString(activity).getkMSG_WAIT(), false)
            val request = api.retrofitInstance.create(APIRequest::class.java)
            val response = request.fetchRainfallCondition(body)
            DebugLog.getInstance().d("param=" + response.request())
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(response.request()))
            // Code 7 marks the rainfall response. The codes 7, 8, 9, 99 and 10 to 14 must stay
            // distinct across every fetch method.
            api.postRequest(response, this, 7)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }


    private fun fetchWeatherCondition() {
        try {
            val session = AppSession(activity)
            val post = JSONObject()
            post.put("token", session.token)


            val body = AppUtility.getInstance().getRequestBody(post.toString())
            val api = AppinventorIncAPI(activity, APIServices.BASE_API, session.token, AppString(activity).getkMSG_WAIT(), false)
            val request = api.retrofitInstance.create(APIRequest::class.java)
            val response = request.fetchWeatherCondition(body)
            DebugLog.getInstance().d("param=" + response.request())
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(response.request()))
            api.postRequest(response, this, 8)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    private fun fetchDiseaseTypeSeverity() {
        try {
            val session = AppSession(activity)
            val post = JSONObject()
            // Sends crop_id1, which stays 0 until it is assigned.
            post.put("crop_id", crop_id1)
            post.put("token", session.token)


            val body = AppUtility.getInstance().getRequestBody(post.toString())
            val api = AppinventorIncAPI(activity, APIServices.BASE_API, session.token, AppString(activity).getkMSG_WAIT(), false)
            val request = api.retrofitInstance.create(APIRequest::class.java)
            val response = request.fetchDiseaseType(body)
            DebugLog.getInstance().d("param=" + response.request())
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(response.request()))
            api.postRequest(response, this, 9)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    private fun fetchInterCropDiseaseTypeSeverity() {
        try {
            val session = AppSession(activity)
            val post = JSONObject()
            // Sends inter_crop_id1, which stays 0 until it is assigned.
            post.put("crop_id", inter_crop_id1)
            post.put("token", session.token)


            val body = AppUtility.getInstance().getRequestBody(post.toString())
            val api = AppinventorIncAPI(activity, APIServices.BASE_API, session.token, AppString(activity).getkMSG_WAIT(), false)
            val request = api.retrofitInstance.create(APIRequest::class.java)
            val response = request.fetchDiseaseType(body)
            DebugLog.getInstance().d("param=" + response.request())
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(response.request()))
            // Uses code 99, not 9, because it calls the same fetchDiseaseType endpoint as
            // fetchDiseaseTypeSeverity. Only the code separates inter-crop results from main-crop
            // results.
            api.postRequest(response, this, 99)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    private fun fetchWeedsType() {
        try {
            val session = AppSession(activity)
            val post = JSONObject()

            post.put("token", session.token)


            val body = AppUtility.getInstance().getRequestBody(post.toString())
            val api = AppinventorIncAPI(activity, APIServices.BASE_API, session.token, AppString(activity).getkMSG_WAIT(), false)
            val request = api.retrofitInstance.create(APIRequest::class.java)
            val response = request.fetchWeedsTypeIntensity(body)
            DebugLog.getInstance().d("param=" + response.request())
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(response.request()))
            api.postRequest(response, this, 10)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    private fun fetchIrrigationMethod() {
        try {
            val session = AppSession(activity)
            val post = JSONObject()

            post.put("token", session.token)


            val body = AppUtility.getInstance().getRequestBody(post.toString())
            val api = AppinventorIncAPI(activity, APIServices.BASE_API, session.token, AppString(activity).getkMSG_WAIT(), false)
            val request = api.retrofitInstance.create(APIRequest::class.java)
            val response = request.fetchIrrigationMethod(body)
            DebugLog.getInstance().d("param=" + response.request())
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(response.request()))
            api.postRequest(response, this, 11)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    private fun fetchDiseaseSeverity() {
        try {
            val session = AppSession(activity)
            val post = JSONObject()

            post.put("token", session.token)


            val body = AppUtility.getInstance().getRequestBody(post.toString())
            val api = AppinventorIncAPI(activity, APIServices.BASE_API, session.token, AppString(activity).getkMSG_WAIT(), false)
            val request = api.retrofitInstance.create(APIRequest::class.java)
            val response = request.fetchDiseaseSeverity(body)
            DebugLog.getInstance().d("param=" + response.request())
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(response.request()))
            api.postRequest(response, this, 12)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    private fun fetchWindCondition() {
        try {
            val session = AppSession(activity)
            val post = JSONObject()

            post.put("token", session.token)


            val body = AppUtility.getInstance().getRequestBody(post.toString())
            val api = AppinventorIncAPI(activity, APIServices.BASE_API, session.token, AppString(activity).getkMSG_WAIT(), false)
            val request = api.retrofitInstance.create(APIRequest::class.java)
            val response = request.fetchWindCondition(body)
            DebugLog.getInstance().d("param=" + response.request())
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(response.request()))
            api.postRequest(response, this, 13)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    private fun fetchRodentDamage() {
        try {
            val session = AppSession(activity)
            val post = JSONObject()

            post.put("token", session.token)


            val body = AppUtility.getInstance().getRequestBody(post.toString())
            val api = AppinventorIncAPI(activity, APIServices.BASE_API, session.token, AppString(activity).getkMSG_WAIT(), false)
            val request = api.retrofitInstance.create(APIRequest::class.java)
            val response = request.fetchRodentDamage(body)
            DebugLog.getInstance().d("param=" + response.request())
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(response.request()))
            api.postRequest(response, this, 14)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }


    // Saves the current photo record offline and stores its encoded image under a generated key
    private fun postData(check_condition: String) {
        try {
            val finalInstance = this
            // Database work runs off the main thread. postData returns before the record is
            // stored.
            Thread {
                val db = AppDelegate.getInstance(context).appDatabase
                val controlPlotPhotoList = T_Offline_ControlPlotPhoto()


                controlPlotPhotoList.user_id = session!!.userId
                controlPlotPhotoList.role_id = session!!.userRoleId

                controlPlotPhotoList.plot_id = plot_id1
                controlPlotPhotoList.visit_number = visit_number1
                controlPlotPhotoList.host_farmer_id = host_farmer_id1
                controlPlotPhotoList.crop_id = crop_id1
                controlPlotPhotoList.schedule_id = schedule_id1

                // If imgFile is null, `toString()` on the nullable value stores the text "null".
                controlPlotPhotoList.image_url = imgFile.toString()
                controlPlotPhotoList.name_id = nameID
                // If the view is null, `?.text.toString()` stores the string "null".
                controlPlotPhotoList.name = image_name_dropTextView?.text.toString()
                // Stored as the text "false", not a boolean.
                controlPlotPhotoList.status = "false"
                controlPlotPhotoList.check_condition = check_condition
                controlPlotPhotoList.plan_date = schedule_date1
                controlPlotPhotoList.plot_name = plot_name1
                controlPlotPhotoList.lat = locationLatitude1
                controlPlotPhotoList.lon = locationLongitude1
                // The insert must come first because its returned row id becomes part of the
                // preference key below.
                val controlPlotPhotoId = db.t_offline_controlPlotPhotoDAO().insertOnlySingle(controlPlotPhotoList)

                // Runs after every single insert, so the flag is set to "0" each time a photo is
                // saved.
                db.t_offline_finalDesicionDAO().updatecontrolplot_image_status("0")

                // The database is not used again in this thread, so it is closed before the
                // preference write.
                db.close()
                // Key is "ControlPlot_<rowId>_<nameID>_<name>". For example, row id 5, nameID 3
                // and name "Leaf" give "ControlPlot_5_3_Leaf". The value holds the encoded image,
                // so imgFile must still be set here.
                finalInstance.setDefaults("ControlPlot_" + controlPlotPhotoId + "_"+(nameID)+"_" + image_name_dropTextView?.text, finalInstance.encodeImage(imgFile.toString()).toString())

                // Cleared only after encoding, so the next save cannot reuse this photo.
                finalInstance.imgFile = null


                // Refreshes the lists from the database so the new record appears. dataBind starts
                // its own thread.
                finalInstance.dataBind()


            }.start()
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }
    private fun dataBind() {
        val finalInstance = this
        // The queries run on a background thread. Only the final UI refresh is posted to the main
        // thread.
        Thread {
            val db = AppDelegate.getInstance(activity).appDatabase
            controlPlotPhotoList = db.t_offline_controlPlotPhotoDAO().all
            // The codes "1", "2" and "3" fill the major-crop, inter-crop and chart lists.
            check_major_crop_PhotoList = db.t_offline_controlPlotPhotoDAO().getIsphoto("1")
            check_inter_crop_PhotoList = db.t_offline_controlPlotPhotoDAO().getIsphoto("2")
            check_chart_PhotoList = db.t_offline_controlPlotPhotoDAO().getIsphoto("3")
            val mainActivity = activity
            // Views may only be touched on the UI thread. If the fragment is detached, activity is
            // null and the UI update is skipped.
            mainActivity?.runOnUiThread(Runnable { finalInstance.dataBindUiUpdate() })

            // Closed after the UI update has been posted. The posted runnable works on the lists
            // already loaded, not on this database handle.
            db.close()

        }.start()

    }

}
