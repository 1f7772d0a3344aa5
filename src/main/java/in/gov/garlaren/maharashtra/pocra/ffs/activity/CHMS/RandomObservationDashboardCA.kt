/*
 * Fetches the current user's farmer records for a dashboard list. fetchFarmerData posts the
 * session's user_id, together with the session token, to the fetchDashboardFarmerRandImgDataCA
 * endpoint. The anonymous ApiCallbackCode then turns a successful reply's data array into a
 * FarmerDataCHMSAdapter on the recycler view, with the activity passed as both context and
 * listener. The layout manager is attached right after the request is started, while the adapter
 * is attached only once the reply arrives.
 */
package `in`.gov.garlaren.maharashtra.pocra.ffs.activity.CHMS

import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.JsonObject

import `in`.co.appinventor.services_api.api.AppinventorIncAPI
import `in`.co.appinventor.services_api.app_util.AppUtility
import `in`.co.appinventor.services_api.debug.DebugLog
import `in`.co.appinventor.services_api.listener.ApiCallbackCode
import `in`.co.appinventor.services_api.listener.ApiJSONObjCallback
import `in`.co.appinventor.services_api.listener.OnMultiRecyclerItemClickListener
import `in`.co.appinventor.ui.listener.AlertListCallbackEventListener
import `in`.gov.garlaren.maharashtra.pocra.ffs.R
import `in`.gov.garlaren.maharashtra.pocra.ffs.adapters.CHMS.FarmerDataCHMSAdapter
import `in`.gov.garlaren.maharashtra.pocra.ffs.api.APIRequest
import `in`.gov.garlaren.maharashtra.pocra.ffs.api.APIServices
import `in`.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession
import `in`.gov.garlaren.maharashtra.pocra.ffs.app_util.AppString
import `in`.gov.garlaren.maharashtra.pocra.ffs.models.response.ResponseModel

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call

class RandomObservationDashboardCA : AppCompatActivity(), ApiJSONObjCallback,
    AlertListCallbackEventListener, OnMultiRecyclerItemClickListener {
    private lateinit var farmerDataRecyclerView: RecyclerView
    /**
     * Stays null until the first non-empty successful reply. Once it is non-null, later replies
     * cannot replace the list.
     */
    private var farmerDataAdapter: FarmerDataCHMSAdapter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_random_observation_dashboard_ca)

        initComponents()
    }

    private fun initComponents() {
        farmerDataRecyclerView = findViewById(R.id.farmerDataRecyclerView)
        fetchFarmerData()
        val horizontalLayoutManagaerFarmer = LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false)
        farmerDataRecyclerView.layoutManager = horizontalLayoutManagaerFarmer
        farmerDataRecyclerView.setHasFixedSize(true)
        farmerDataRecyclerView.itemAnimator = DefaultItemAnimator()
    }

    override fun didSelectAlertViewListItem(index: Int, title: String?, subtitle: String?) {
        TODO("Not yet implemented")
    }

    override fun onMultiRecyclerViewItemClick(position: Int, item: Any?) {
        TODO("Not yet implemented")
    }

    override fun onResponse(jsonObject: JSONObject?, statusCode: Int) {
        TODO("Not yet implemented")
    }

    override fun onFailure(throwable: Throwable?, statusCode: Int) {
        TODO("Not yet implemented")
    }

    private fun fetchFarmerData(){
        try {

            val session = AppSession(this)
            val params = JSONObject()
            // A JSONException here is printed and the request still goes out, possibly without
            // user_id.
            try {
                params.put("user_id", session.userId)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            // AppUtility wraps the JSON text into a request body before the Retrofit call is
            // built.
            val jsonParams = AppUtility.getInstance().getRequestBody(params.toString())


            val api = AppinventorIncAPI(
                this, APIServices.BASE_API
                , session.token, AppString(this).kMSG_WAIT, false
            )
            Log.d("MAYU", "URL===$api")
            val retrofit = api.retrofitInstance

            val destinationService = retrofit.create(APIRequest::class.java)
            // The call goes to APIRequest's fetchDashboardFarmerRandImgDataCA, with that body, on
            // the Retrofit instance built for BASE_API.
            val call: Call<JsonObject> = destinationService.fetchDashboardFarmerRandImgDataCA(jsonParams)

            // Logs the request line first and then its body text.
            DebugLog.getInstance().d("param=" + call.request())
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(call.request()))
            api.postRequest(call, object : ApiCallbackCode {
                override fun onResponse(response: JSONObject, statusCode: Int) {
                    DebugLog.getInstance().d("onResponse=$response")

                    val data = ResponseModel(response)
                    // Only a reply whose status is true is used. For example, a true status with a
                    // 12-item data array and no adapter yet shows the list, while a second such
                    // reply or an empty array leaves the view untouched.
                    if (data.status) {
                        val datum = data.dataArray
                        if (datum.length() > 0 && farmerDataAdapter == null) {
                            farmerDataRecyclerView.visibility = View.VISIBLE
                            farmerDataAdapter = FarmerDataCHMSAdapter(this@RandomObservationDashboardCA,this@RandomObservationDashboardCA,datum)
                            farmerDataRecyclerView.adapter = farmerDataAdapter
                        }

                    }

                }
                // Failures are ignored, so the list keeps whatever it showed before.
                override fun onFailure(
                    response: Any, throwable: Throwable, statusCode: Int
                ) {

                }
            }, 5)
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

}
