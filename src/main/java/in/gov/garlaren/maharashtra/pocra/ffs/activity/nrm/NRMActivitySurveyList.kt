/*
 * Requests a list for the logged-in facilitator from the server and shows it in a vertical
 * RecyclerView. onCreate logs a screen-load analytics event, sets up the list, then calls
 * fetchVillageData, which posts the session's user id as "facilitor" through AppinventorIncAPI. On
 * a true status, updateData builds an ActivitySurveyAdapter from the response's data array and
 * attaches it, while a false status or a request failure is shown as a toast. The session has to
 * exist before fetchVillageData reads its user id and token.
 */
package `in`.gov.garlaren.maharashtra.pocra.ffs.activity.nrm

import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.analytics.FirebaseAnalytics

import `in`.co.appinventor.services_api.api.AppinventorIncAPI
import `in`.co.appinventor.services_api.app_util.AppUtility
import `in`.co.appinventor.services_api.debug.DebugLog
import `in`.co.appinventor.services_api.listener.ApiCallbackCode
import `in`.co.appinventor.services_api.listener.ApiJSONObjCallback
import `in`.co.appinventor.services_api.listener.OnMultiRecyclerItemClickListener
import `in`.co.appinventor.services_api.widget.UIToastMessage
import `in`.gov.garlaren.maharashtra.pocra.ffs.R
import `in`.gov.garlaren.maharashtra.pocra.ffs.adapters.nrm.ActivitySurveyAdapter
import `in`.gov.garlaren.maharashtra.pocra.ffs.api.APIRequest
import `in`.gov.garlaren.maharashtra.pocra.ffs.api.APIServices
import `in`.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession
import `in`.gov.garlaren.maharashtra.pocra.ffs.app_util.AppString
import `in`.gov.garlaren.maharashtra.pocra.ffs.models.response.ResponseModel

import org.json.JSONException
import org.json.JSONObject

class NRMActivitySurveyList : AppCompatActivity(), OnMultiRecyclerItemClickListener,
    ApiJSONObjCallback {

    companion object {
        const val TAG = "NRMActivitySurveyList"
    }

    //--Firebase Analytics
    private lateinit var mFirebaseAnalytics: FirebaseAnalytics
    /**
     * Created in onCreate before fetchVillageData runs; it supplies both the user id sent in the
     * request body and the token given to the API client.
     */
    private lateinit var session: AppSession


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_survey_list)

        //--Firebase Analytics
        session = AppSession(this)
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "${session.userId}")
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "NRMActivitySurveyList")
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Screen_load")
        mFirebaseAnalytics.logEvent("NRMActivitySurveyList", bundle)
        mFirebaseAnalytics.setUserProperty("user_id", "${session.userId}")

        // The layout manager is set here before any adapter exists, because updateData later finds
        // the same RecyclerView and only attaches an adapter to it.
        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.recyclerView).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.recyclerView).itemAnimator = DefaultItemAnimator()
        fetchVillageData()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The action bar's home arrow closes this screen instead of navigating to a parent
            // activity.
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onMultiRecyclerViewItemClick(position: Int, data: Any?) {
        TODO("Not yet implemented")
    }

    private fun fetchVillageData() {
        try {
            val mProfile = session.profileModel
            val mAsset = JSONObject()
            mAsset.put("facilitor",session.userId)
            val body = AppUtility.getInstance().getRequestBody(mAsset.toString())
            val api = AppinventorIncAPI(this@NRMActivitySurveyList, APIServices.BASE_API, session.token, AppString(this@NRMActivitySurveyList).kMSG_WAIT, true)
            val request = api.retrofitInstance.create(APIRequest::class.java)
            val call = request.fetchNRMVillageListRequest(body)
            // Logs the request line and then its serialized body, which is the mAsset JSON text
            // built above.
            DebugLog.getInstance().d("param=" + call.request())
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(call.request()))
            // The result comes back through this anonymous ApiCallbackCode, not through the
            // activity's own onResponse and onFailure overrides, so those overrides are not on
            // this request's path.
            api.postRequest(call,  object : ApiCallbackCode {
                override fun onResponse(response: JSONObject, code: Int) {
                    val mResponseModel = ResponseModel(response)
                    // ResponseModel reads the status flag from the JSON; only a true status
                    // reaches updateData, and otherwise the server's response text is shown.
                    if (mResponseModel.status) {
                        updateData(response)
                    } else {
                        UIToastMessage.show(this@NRMActivitySurveyList, mResponseModel.response)
                    }
                }
                override fun onFailure(t: Any, throwable: Throwable, code: Int) {
                    throwable.printStackTrace()
                    // localizedMessage can be null, so the throwable's toString is used as the
                    // fallback toast text.
                    UIToastMessage.show(this@NRMActivitySurveyList, throwable.localizedMessage ?: throwable.toString())
                }
            } , 1)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Parses the response again into a fresh ResponseModel and replaces the list's adapter, so
     * each successful fetch builds a new adapter instead of updating an existing one.
     */
    private fun updateData(jsonObject: JSONObject) {
        val mResponseModel = ResponseModel(jsonObject)
        val mDataArray = mResponseModel.dataArray
        // This activity is passed as the click listener, so item clicks are routed to
        // onMultiRecyclerViewItemClick.
        val mAdapter = ActivitySurveyAdapter(this@NRMActivitySurveyList, this, mDataArray)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
    }

    override fun onFailure(throwable: Throwable?, code: Int) {
        TODO("Not yet implemented")
    }

    override fun onResponse(response: JSONObject?, code: Int) {
        TODO("Not yet implemented")
    }
}
