/*
 * Lists coordinator attendance records stored offline and pushes a chosen record to the server in
 * two phases. Tapping a row loads that record's images flagged "yes" that are not yet uploaded,
 * and posts each one as a multipart request with code 39. Each successful reply with an image
 * stage from 1 to 4 writes the returned file name into the record's image column and marks that
 * image "true". A count then compares flagged images with uploaded ones for the plot, and when
 * they match the record is posted as JSON with code 2, guarded so it goes out once. A successful
 * reply marks the plot "Complete", clears the table and opens the dashboard once every row is
 * complete, and relaunches this screen; database work runs on plain threads that open and close
 * the app database, with UI work posted back to the main thread.
 */
package `in`.gov.garlaren.maharashtra.pocra.ffs.activity.coord

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.util.Base64
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.crashlytics.FirebaseCrashlytics

import `in`.co.appinventor.services_api.api.AppinventorApi
import `in`.co.appinventor.services_api.api.AppinventorIncAPI
import `in`.co.appinventor.services_api.app_util.AppUtility
import `in`.co.appinventor.services_api.debug.DebugLog
import `in`.co.appinventor.services_api.listener.ApiCallbackCode
import `in`.co.appinventor.services_api.listener.OnMultiRecyclerItemClickListener
import `in`.co.appinventor.services_api.util.Utility
import `in`.co.appinventor.services_api.widget.UIAlertView
import `in`.co.appinventor.services_api.widget.UIToastMessage
import `in`.gov.garlaren.maharashtra.pocra.ffs.AppDelegate
import `in`.gov.garlaren.maharashtra.pocra.ffs.R
import `in`.gov.garlaren.maharashtra.pocra.ffs.activity.dashboard.DashboardCoordinatorActivity
import `in`.gov.garlaren.maharashtra.pocra.ffs.adapters.visits.OfflineCoodAttendenceAdapter
import `in`.gov.garlaren.maharashtra.pocra.ffs.api.APIRequest
import `in`.gov.garlaren.maharashtra.pocra.ffs.api.APIServices
import `in`.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession
import `in`.gov.garlaren.maharashtra.pocra.ffs.app_util.AppString
import `in`.gov.garlaren.maharashtra.pocra.ffs.database.T_Offline_CoordinatorAttendence
import `in`.gov.garlaren.maharashtra.pocra.ffs.models.response.ResponseModel

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.json.JSONException
import org.json.JSONObject

/**
 * Acts as the adapter's click listener and as the callback for both network requests, which it
 * tells apart by request code: 39 for image uploads and 2 for the attendance record.
 */
class CoodAttendanceSyncActivity : AppCompatActivity(), ApiCallbackCode, OnMultiRecyclerItemClickListener{

    private var toolbar: Toolbar? = null

    private var session: AppSession? = null
    /**
     * Record tapped last; it is set on a worker thread in the click handler and read again in that
     * handler's main-thread block to pick the plot for the status check.
     */
    private var offlineVisitsEY: T_Offline_CoordinatorAttendence? = null

    private var offlineRecyclerView: RecyclerView? = null
    /**
     * Pending images of the tapped record, filled by the click handler and walked by
     * upload_image_farmerDetails; each entry supplies its own image type and path, while user,
     * plot, plot name and farmer come from the first entry.
     */
    var CoordinatorAttendenceList: List<T_Offline_CoordinatorAttendence>? = null
    var chechComplete: List<T_Offline_CoordinatorAttendence>? = null
    var is_delete= false
    /**
     * Set by the first status check that finds all images uploaded, so markAttendance runs once
     * even though several upload replies can each start a check. It is cleared again when the
     * attendance request fails or the server reports no success, so a later tap can resend; a
     * relaunched screen starts with a new, unset flag.
     */
    private val attendanceSent = java.util.concurrent.atomic.AtomicBoolean()

    var Cood_image_sharedpreferences: SharedPreferences? = null
    /**
     * Preferences file read by getDefaults; it holds Base64 image data under keys made of the plot
     * name, an underscore and the stage number, used when an image file on disk is gone.
     */
    var Cood_image_pref = "Cood_image_pref"


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_cood_attendence_offline_sync)

        session = AppSession(this)

        offlineRecyclerView = findViewById(R.id.offlineRecyclerView)

        toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        toolbar!!.inflateMenu(R.menu.skip)
        if (supportActionBar != null) {
            supportActionBar!!.elevation = 0f
        }

        val layoutManagerHis = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        offlineRecyclerView!!.layoutManager = layoutManagerHis
        offlineRecyclerView!!.setHasFixedSize(true)
        offlineRecyclerView!!.itemAnimator = DefaultItemAnimator()

        dataBind()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.skip, menu)
        return true
    }

    /**
     * The skip item hands over to CoordAttendanceVisitActivity and finishes this screen, so Back
     * does not return to it.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_skip -> {

                val intent = Intent(this, CoordAttendanceVisitActivity::class.java)
                startActivity(intent)
                finish()

                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Reads the rows for the list on a worker thread, then sets the adapter on the main thread
     * after a 100 ms delay. With no rows no adapter is set, so the list stays blank. The activity
     * is passed as the click listener, so row taps arrive in onMultiRecyclerViewItemClick.
     */
    private fun dataBind() {
        val thread = Thread {


            val db = AppDelegate.getInstance(this).appDatabase
            val CoordinatorAttendence = db.t_offline_coordinatorAttendenceDAO().getAll(5)


            runOnUiThread {

                val handler = Handler()
                handler.postDelayed({
                    if (CoordinatorAttendence.isNotEmpty()) {
                        val adapter = OfflineCoodAttendenceAdapter(this, this, CoordinatorAttendence)
                        offlineRecyclerView!!.adapter = adapter
                        adapter.notifyDataSetChanged()
                    }
                }, 100)
            }
            // The list handed to the adapter is already loaded, so the queued main-thread block
            // does not need the database that is closed here.
            db.close()
        }
        thread.start()
    }


    /**
     * For code 39 the server echoes the upload fields, including position and image_stage, and
     * these pick the image row and column that receive the returned file name. A non-success reply
     * for 39 changes nothing, so that image stays pending.
     */
    override fun onResponse(`object`: JSONObject?, requestCode: Int) {
        if (requestCode == 39) {
            if (`object` != null) {
                val response = ResponseModel(`object`)

                if (response.status) {
                    val data = response.data
                    val position = AppUtility.getInstance().sanitizeJSONObj(data, "position")
                    val user_id = AppUtility.getInstance().sanitizeJSONObj(data, "user_id")
                    val plot_id = AppUtility.getInstance().sanitizeJSONObj(data, "plot_id")
                    val image_stage = AppUtility.getInstance().sanitizeJSONObj(data, "image_stage")
                    val farmer_id = AppUtility.getInstance().sanitizeJSONObj(data, "farmer_id")
                    val file_name = AppUtility.getInstance().sanitizeJSONObj(data, "file_name")
                    val file_url = AppUtility.getInstance().sanitizeJSONObj(data, "file_url")
                    // Status "true" marks the image uploaded, which the count in
                    // update_file_status compares against the images flagged "yes".
                    update_image_file_name(position, user_id, plot_id,farmer_id, image_stage,file_name,file_url,"true")


                }


            }
        }
        if (requestCode == 2) {
            val response = ResponseModel(`object`)
            if (response.status) {

                Log.d("final_data", response.response)
                val data = response.data
                val user_id = AppUtility.getInstance().sanitizeJSONObj(data, "user_id")
                val plot_id = AppUtility.getInstance().sanitizeJSONObj(data, "plot_id")
                val farmer_id = AppUtility.getInstance().sanitizeJSONObj(data, "farmer_id")
                UIToastMessage.show(this, response.response)
                // This update starts its own thread and runs the completion check there once the
                // row is marked.
                update_plot_details(user_id,plot_id,farmer_id,"Complete")
                // Relaunches this screen with its own starting intent, so the list reloads and the
                // new instance begins with an unset attendanceSent flag.
                finish()
                startActivity(intent)




            } else {
                attendanceSent.set(false)
                UIToastMessage.show(this, response.response)
            }
        }
    }

    /**
     * Only a failed attendance request clears the send flag; a failed image upload leaves that
     * image with status "false", so tapping the row again retries it.
     */
    override fun onFailure(`object`: Any?, throwable: Throwable?, requestCode: Int) {
        if (requestCode == 2) {
            attendanceSent.set(false)
        }
        UIToastMessage.show(this, throwable?.message)
    }

    /**
     * Handles only code 61, and only with a connection. The query for the record's images flagged
     * "yes" with status "false" runs on a worker thread, and the choice between uploading and
     * checking is made on the main thread.
     */
    override fun onMultiRecyclerViewItemClick(code: Int, `object`: Any?) {



        if (code == 61) {
            if (!Utility.checkConnection(this)) {
                UIAlertView.getOurInstance().show(this, "Please turn on your Mobile data/Wi-fi")
            } else {

                val thread = Thread {


                    offlineVisitsEY = `object` as T_Offline_CoordinatorAttendence
                    val db = AppDelegate.getInstance(this).appDatabase
                    val CoordinatorAttendence = db.t_offline_coordinatorAttendenceDAO()
                    CoordinatorAttendenceList  = CoordinatorAttendence.getVisitImage(offlineVisitsEY!!.user_id,offlineVisitsEY!!.plot_id,offlineVisitsEY!!.farmer_id,"yes","false")

                    runOnUiThread {

                        // When nothing is pending, the attendance record is sent if every image is
                        // already uploaded.
                        if (CoordinatorAttendenceList?.size!! > 0 )
                        {
                            upload_image_farmerDetails()
                        }
                        else
                        {
                            update_file_status(offlineVisitsEY!!.plot_id.toString())
                        }

                    }
                    db.close()
                }
                thread.start()


            }
        }
    }


    /**
     * Issues one upload call per pending image and passes the loop index as position, which the
     * reply echoes back. Example: with two pending images of stages 2 and 4, positions 0 and 1 go
     * out, each carrying the first entry's user, plot and farmer ids.
     */
    private fun upload_image_farmerDetails() {


        if (CoordinatorAttendenceList?.size!! > 0 )
        {

                for (i in 0 until CoordinatorAttendenceList?.size!!) {

                    val user_id = CoordinatorAttendenceList!![0].user_id
                    val plot_id = CoordinatorAttendenceList!![0].plot_id
                    val plot_name = CoordinatorAttendenceList!![0].plot_name
                    val farmer_id = CoordinatorAttendenceList!![0].farmer_id
                    val image_stage = CoordinatorAttendenceList!![i].type
                    val image_path = CoordinatorAttendenceList!![i].image_url
                    syncUpImageRequest1(i, user_id, plot_id, plot_name, farmer_id, image_stage,image_path)

                }

        }

    }

    /**
     * Builds a multipart request that puts the image in the part fileToUpload and the ids, stage
     * and position in text parts; the reply comes back to onResponse with code 39. Any exception,
     * including a null result from saveImage, is logged to Crashlytics and shown as a toast, and
     * that image stays pending.
     */
    @Synchronized
    fun syncUpImageRequest1(position: Int,user_id: Int,plot_id: Int,plot_name : String, farmer_id: Int,step: Int, filePath: String) {
        try {
            val session = AppSession(this)
            DebugLog.getInstance().d("imgName=$filePath")
            val params = HashMap<String, RequestBody>()
            session.userId.toString()

            params["position"] = AppinventorApi.toRequestBody(position.toString())
            params["user_id"] = AppinventorApi.toRequestBody(user_id.toString())
            params["plot_id"] = AppinventorApi.toRequestBody(plot_id.toString())
            params["image_stage"] = AppinventorApi.toRequestBody(step.toString())
            params["farmer_id"] = AppinventorApi.toRequestBody(farmer_id.toString())
            var file = File(filePath)

            // Fall back to the image kept in shared preferences when the file is gone
            if (!file.exists()) {
                // The key joins plot name and stage, so plot "P7" at stage 3 reads key "P7_3". The
                // stored data is written to a new temporary file, which is uploaded in place of
                // the missing one.
                file = saveImage(getDefaults(plot_name + '_' + step),plot_name,step.toString())!!


            }

            val reqFile = RequestBody.create(MediaType.parse("image/*"), file)
            val partBody = MultipartBody.Part.createFormData("fileToUpload", file.name, reqFile)

            val api = AppinventorIncAPI(this@CoodAttendanceSyncActivity, APIServices.BASE_API, session.token, AppString(this@CoodAttendanceSyncActivity).kMSG_WAIT, true)
            val retrofit = api.retrofitInstance
            val request = retrofit.create(APIRequest::class.java)
            val responseBodyCall = request.syncUpOfflineCoodImagesRequest1(partBody, params)
            api.postRequest(responseBodyCall, this,39)
            DebugLog.getInstance().d("fileToUpload param=" + responseBodyCall.request())
            DebugLog.getInstance().d("fileToUpload param=" + AppUtility.getInstance().bodyToString(responseBodyCall.request()))
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
            UIToastMessage.show(this, "Image could not be uploaded")
        }

    }

    /**
     * Sets the plot row's status on a worker thread and then starts the check that may clear the
     * table; the check is started after the update in this thread, so it counts the new status.
     */
    private fun update_plot_details(user_id: String,
                                    plot_id: String,farmer_id: String, status: String) {
        try {

            val thread = Thread {
                val db = AppDelegate.getInstance(this).appDatabase
                db.t_offline_coordinatorAttendenceDAO().update_plot(
                    status,plot_id,user_id,farmer_id,"5"
                )
                update_plot_status()
                db.close()
            }
            thread.start()

        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    /**
     * Records a server-confirmed upload on a worker thread. Stages 1 to 4 map to the columns
     * a_img, obs_img1, obs_img2 and other_img, the same fields markAttendance sends; any other
     * stage updates nothing and starts no status check.
     */
    private fun update_image_file_name(position: String, user_id: String,
                                       plot_id: String,farmer_id: String, image_stage: String,file_name : String,file_url : String,status:String) {
        try {
            val thread = Thread {
                val db = AppDelegate.getInstance(this).appDatabase


                if(image_stage == "1")
                {
                    db.t_offline_coordinatorAttendenceDAO().update_a_img_File(
                        file_name,plot_id,user_id,farmer_id,"5"
                    )
                    db.t_offline_coordinatorAttendenceDAO().update_image_File(
                        file_name, status, plot_id, user_id, farmer_id, image_stage
                    )
                  // The file name goes into its slot before the image is marked uploaded, so a
                  // count that sees every image uploaded also sees every slot filled; called after
                  // both updates in this same thread, so the count it starts sees this image.
                  update_file_status(plot_id)


                }
                else if(image_stage == "2")
                {
                    db.t_offline_coordinatorAttendenceDAO().update_obs_img1_File(
                        file_name,plot_id,user_id,farmer_id,"5"
                    )
                    db.t_offline_coordinatorAttendenceDAO().update_image_File(
                        file_name, status, plot_id, user_id, farmer_id, image_stage
                    )
                    update_file_status(plot_id)

                }
                else if(image_stage == "3")
                {
                    db.t_offline_coordinatorAttendenceDAO().update_obs_img2_File(
                        file_name,plot_id,user_id,farmer_id,"5"
                    )
                    db.t_offline_coordinatorAttendenceDAO().update_image_File(
                        file_name, status, plot_id, user_id, farmer_id, image_stage
                    )
                    update_file_status(plot_id)

                }
                else if(image_stage == "4")
                {
                    db.t_offline_coordinatorAttendenceDAO().update_other_img_File(
                        file_name,plot_id,user_id,farmer_id,"5"
                    )
                    db.t_offline_coordinatorAttendenceDAO().update_image_File(
                        file_name, status, plot_id, user_id, farmer_id, image_stage
                    )
                    update_file_status(plot_id)

                }


                db.close()
            }
            thread.start()

        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    /**
     * Decides on a worker thread whether the plot is ready to send. A plot with no flagged images
     * and no uploaded ones has equal counts of zero and is sent at once, which is how a tap with
     * nothing pending reaches markAttendance.
     */
    private fun update_file_status(plot_id: String) {
        try {

            val thread = Thread {
                val db = AppDelegate.getInstance(this).appDatabase


                val ImageWithStatusYes =  db.t_offline_coordinatorAttendenceDAO().getAllImageWithis_image_yes_plot_id("yes",plot_id)
                val ImageWithStatustrue =   db.t_offline_coordinatorAttendenceDAO().getAllImageWithStatustrue_plot_id("true",plot_id)
                // Rows of the plot whose fields form the attendance payload; markAttendance reads
                // only the first.
                val final_data =   db.t_offline_coordinatorAttendenceDAO().getAll_plot_id(plot_id,5)




                // Mark attendance once every image of the plot is uploaded
                val len1 = ImageWithStatusYes.size
                if(ImageWithStatustrue != null ) {
                    val len2 = ImageWithStatustrue.size
                    // Example: three images of the plot are flagged "yes" and three now have
                    // status "true", so the record is sent, once. With two uploaded, it waits for the
                    // third reply.
                    if (len1 == len2 && attendanceSent.compareAndSet(false, true)) {
                        markAttendance(final_data)
                    }
                }






                db.close()
            }
            thread.start()

        } catch (e: JSONException) {
            e.printStackTrace()
        }



    }
    /**
     * Compares counts only: when the number of rows from getAll(5) equals the number marked
     * "Complete", the whole table is deleted and the dashboard opens, which also happens when both
     * counts are zero. With three rows and two complete it only logs.
     */
    private fun update_plot_status() {
        try {

            val thread = Thread {
                val db = AppDelegate.getInstance(this).appDatabase



                val CheckInComplete = db.t_offline_coordinatorAttendenceDAO().getAll(5)


                val CheckComplete = db.t_offline_coordinatorAttendenceDAO().getCheckComplete("Complete",5)




                val len1 = CheckInComplete.size
                if(CheckComplete != null && len1 == CheckComplete.size) {
                    db.t_offline_coordinatorAttendenceDAO().deleteAll()
                    showDashboard()
                }

                else
                {
                    Log.d("is_image_uploaded", "technologyDetails not completed")
                }



                db.close()
            }
            thread.start()

        } catch (e: JSONException) {
            e.printStackTrace()
        }


    }
    /**
     * Re-reads the preferences file on every call and returns null when the key is absent.
     */
    fun getDefaults(key: String): String? {
        Cood_image_sharedpreferences = getSharedPreferences(Cood_image_pref, Context.MODE_PRIVATE)
        return Cood_image_sharedpreferences!!.getString(key, null)
    }

    fun decodeBase64(input: String?): Bitmap? {
        // BitmapFactory returns null when the bytes are not a decodable image.
        val decodedByte = Base64.decode(input, Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(decodedByte, 0, decodedByte.size)
    }



    /**
     * Sends the record built from the first row, whose image columns hold the server file names
     * written by update_image_file_name; it is called from the worker thread of
     * update_file_status, and the reply returns to onResponse with code 2.
     */
    private fun markAttendance(CoordinatorAttendence: List<T_Offline_CoordinatorAttendence>) {
        try {

            val payloadJson = JSONObject()
            payloadJson.put("user_id", CoordinatorAttendence[0].user_id)
            payloadJson.put("plot_id", CoordinatorAttendence[0].plot_id)
            payloadJson.put("farmer_id", CoordinatorAttendence[0].farmer_id)
            payloadJson.put("lat",CoordinatorAttendence[0].lat )
            payloadJson.put("lng", CoordinatorAttendence[0].lng)
           payloadJson.put("a_img", CoordinatorAttendence[0].a_img)
            payloadJson.put("obs_img1", CoordinatorAttendence[0].obs_img1)
          payloadJson.put("obs_img2", CoordinatorAttendence[0].obs_img2)
            payloadJson.put("other_img", CoordinatorAttendence[0].other_img)
            payloadJson.put("obs", CoordinatorAttendence[0].obs)



            Log.d("final_json",payloadJson.toString() )
            val param = AppUtility.getInstance().getRequestBody(payloadJson.toString())



            val api = AppinventorIncAPI(this@CoodAttendanceSyncActivity, APIServices.BASE_API, session!!.token, AppString(this@CoodAttendanceSyncActivity).kMSG_WAIT, false)
            val retrofit = api.retrofitInstance
            val request = retrofit.create(APIRequest::class.java)



            val requestall = request.markCoordAttenRequest(param)
            DebugLog.getInstance().d("param=" + requestall.request())
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(requestall.request()))
            api.postRequest(requestall, this, 2)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }
    /**
     * NEW_TASK combined with CLEAR_TASK starts the dashboard in a fresh task, removing this screen
     * and every screen below it from the back stack.
     */
    private fun showDashboard() {
        val intent = Intent(this, DashboardCoordinatorActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    /**
     * Decodes Base64 data with NO_WRAP and writes it to a new file in the session's online storage
     * directory, creating the directory when needed. createTempFile adds its own unique characters
     * between the prefix and ".jpg", so stage 3 of plot P7 gives a name that begins "3_P7_"
     * followed by the timestamp. Returns null when the file cannot be opened or written, and once
     * opened the stream is closed in every case.
     */
    @Throws(IOException::class)
    fun saveImage(imageData: String?,plot_name: String, step: String): File? {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val storageDir = session!!.onlineStorageDir
        if (!storageDir.exists())
            storageDir.mkdirs()
        val imageFileName = step+ "_" + plot_name + "_" + timeStamp + "_"
        val imgBytesData = Base64.decode(imageData,
            Base64.NO_WRAP)
        val file = File.createTempFile(
            imageFileName,  /* prefix */
            ".jpg",  /* suffix */
            storageDir /* directory */
        )

        val fileOutputStream: FileOutputStream
        try {
            fileOutputStream = FileOutputStream(file)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            return null
        }

        val bufferedOutputStream = BufferedOutputStream(fileOutputStream)
        try {
            bufferedOutputStream.write(imgBytesData)
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        } finally {
            try {
                bufferedOutputStream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }
        return file

    }





}
