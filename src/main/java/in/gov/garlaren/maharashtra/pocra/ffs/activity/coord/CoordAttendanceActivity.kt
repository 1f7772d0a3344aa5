/*
 * Runs the coordinator's attendance screen for one plot visit. It shows the host farmer and the
 * plot crops, lets the user photograph four slots (selfie, two observations, other) and then
 * submits the visit. Each photo goes from the camera to a compression task, then to
 * asyncProcessFinish, and is kept as Base64 in a preferences file under the plot code and slot
 * number. Three counters in the Cood_pref file decide the path: when all are above zero, photos
 * and the final observation go to the local offline table; otherwise each photo is uploaded and
 * markAttendance sends the returned file names. The shared imageType field links the tap, camera
 * result, compression callback and upload reply, so it must stay unchanged while a photo is in
 * flight.
 */
package `in`.gov.garlaren.maharashtra.pocra.ffs.activity.coord

import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.provider.Settings
import android.util.Base64
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonObject
import com.squareup.picasso.Picasso

import `in`.co.appinventor.services_api.api.AppinventorApi
import `in`.co.appinventor.services_api.api.AppinventorIncAPI
import `in`.co.appinventor.services_api.app_util.AppUtility
import `in`.co.appinventor.services_api.debug.DebugLog
import `in`.co.appinventor.services_api.image.AIImageCompressionAsyncTask
import `in`.co.appinventor.services_api.image.AIImageLoadingUtils
import `in`.co.appinventor.services_api.listener.ApiCallbackCode
import `in`.co.appinventor.services_api.listener.AsyncResponse
import `in`.co.appinventor.services_api.widget.UIToastMessage
import `in`.gov.garlaren.maharashtra.pocra.ffs.AppDelegate
import `in`.gov.garlaren.maharashtra.pocra.ffs.R
import `in`.gov.garlaren.maharashtra.pocra.ffs.activity.app_base_controller.AppBaseControllerActivity
import `in`.gov.garlaren.maharashtra.pocra.ffs.activity.dashboard.DashboardCoordinatorActivity
import `in`.gov.garlaren.maharashtra.pocra.ffs.api.APIRequest
import `in`.gov.garlaren.maharashtra.pocra.ffs.api.APIServices
import `in`.gov.garlaren.maharashtra.pocra.ffs.app_util.AIImageLoadingUtil
import `in`.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession
import `in`.gov.garlaren.maharashtra.pocra.ffs.app_util.AppString
import `in`.gov.garlaren.maharashtra.pocra.ffs.database.AppDatabase
import `in`.gov.garlaren.maharashtra.pocra.ffs.database.Coordinator_FF_AA_CA_Plot
import `in`.gov.garlaren.maharashtra.pocra.ffs.database.T_Offline_CoordinatorAttendence
import `in`.gov.garlaren.maharashtra.pocra.ffs.enums.ImageTypes
import `in`.gov.garlaren.maharashtra.pocra.ffs.models.host_farmer.HostFarmerEditModel
import `in`.gov.garlaren.maharashtra.pocra.ffs.models.response.ResponseModel

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call

/**
 * Implements ApiCallbackCode so network replies reach onResponse with the integer tag given to
 * postRequest. Implements AsyncResponse so the compression task hands its output path to
 * asyncProcessFinish.
 */
class CoordAttendanceActivity : AppBaseControllerActivity(), ApiCallbackCode, AsyncResponse {

    /**
     * Created in onCreate before any other method runs; markAttendance, postData, FinalData and
     * the thread helpers read userId and token from it.
     */
    private lateinit var session: AppSession
    /**
     * Target file the camera writes into. It is set in dispatchTakePictureIntent and handed to the
     * compression task in onActivityResult, so it must hold the same file until the camera
     * returns.
     */
    private var photoFile: File? = null
    /**
     * Latest compressed file per slot: imgFile for the selfie (slot 1), imgFile2 to imgFile4 for
     * slots 2 to 4. asyncProcessFinish sets them after a capture, fetch_image sets them from saved
     * rows, and imageUploadRequest reads them.
     */
    private var imgFile: File?= null
    private var imgFile2: File?= null
    private var imgFile3: File?= null
    private var imgFile4: File?= null

    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    private var nameTextView: TextView? = null
    private var mobTextView: TextView? = null

    /**
     * Crop labels and row headers for the FFS plot and the control plot; their visibility and text
     * depend on the cropping system ids read in setConfiguration and fetch_FF_CA_AA_plot_Data.
     */
    private var ffsmajorcrop: TextView? = null
    private var ffsintercrop: TextView? = null
    private var controlmajorcrop: TextView? = null
    private var controlintercrop: TextView? = null
    private var ffsmajor: TextView? = null
    private var ffsinter: TextView? = null
    private var controlmajor: TextView? = null
    private var controlinter: TextView? = null
    private var obsEditText: EditText? = null
    private var selfieImgView: ImageView? = null
    private var obs1ImgView: ImageView? = null
    private var obs2ImgView: ImageView? = null
    private var otherImgView: ImageView? = null
    /**
     * Parsed from the farmerData extra. setConfiguration dereferences it after the parse block, so
     * the screen expects that extra to be present and valid JSON.
     */
    private var hostFarmerModel: HostFarmerEditModel? = null
    /**
     * plotID and observeID come from the launching intent and default to 0 when absent. plotID
     * keys the offline rows and the deletes in postData and FinalData.
     */
    private var plotID = 0
    private var observeID = 0
    /**
     * Prefix of every image key in the image preferences file; for plot code ABC, slot 2 is stored
     * under ABC_2. It is read with toString, so a missing extra becomes the text null.
     */
    private var plotcode: String = ""
    /**
     * Slot being captured, 1 to 4, set by the image click listeners. asyncProcessFinish,
     * imageUploadRequest and the type 33 branch of onResponse read it later, so each acts on
     * whichever slot was tapped last.
     */
    private var imageType = 0
    /**
     * Written by setConfiguration from farmerData and by the fetch_Host_Farmer_id background
     * thread; whichever write happens last is the value sent with attendance and offline rows.
     */
    private var host_farmer_id = 0
    /**
     * Set to true by fetch_image when a saved row exists for the matching slot.
     */
    private var imageType1:String = ""
    private var imageType2:String = ""
    private var imageType3:String = ""
    private var imageType4:String= ""
    /**
     * Refreshed from appLocationManager when the camera is launched and again when compression
     * finishes; they stay empty strings if no location manager is available.
     */
    private var lat: String = ""
    private var lng: String = ""
    val list: List<String> = ArrayList()

    /**
     * Name of the preferences file holding the three Total_inserted counters read by
     * onButtonAction and asyncProcessFinish.
     */
    var mypreference = "Cood_pref"
    /**
     * Name of the preferences file holding each captured photo as a Base64 string; onButtonAction
     * checks it to learn whether the selfie and observation-1 photos exist.
     */
    var Cood_image_pref = "Cood_image_pref"
    var Cood_image_sharedpreferences: SharedPreferences ?= null
    var Cood_image_editor: SharedPreferences.Editor ?= null
    var self = "self"
    var observation1 = "observation1"
    var observation2 = "observation2"
    var other_image = "other_image"
    /**
     * Server file names for slots 1 to 4, filled by the type 33 branch of onResponse.
     * markAttendance sends them as they are, so a slot whose upload has not answered is sent as an
     * empty string.
     */
    private var att: String = ""
    private var obs1: String = ""
    private var obs2: String = ""
    private var other: String = ""
    var sharedpreferences: SharedPreferences? = null
    /**
     * Keys of the three counters in the mypreference file. Only when all three are above zero does
     * the screen store data offline instead of calling the server.
     */
    var Total_inserted_observer = "Total_inserted_observer"
    var Total_inserted_village = "Total_inserted_village"
    var Total_inserted_plot = "Total_inserted_plot"
    var editor: SharedPreferences.Editor? = null

    /**
     * Preferences and session are opened before initComponents and setConfiguration, because
     * setConfiguration starts threads and listeners that read them. The analytics event records a
     * screen load tagged with the user id.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        session = AppSession(this)
        sharedpreferences = getSharedPreferences(mypreference, Context.MODE_PRIVATE)
        Cood_image_sharedpreferences = getSharedPreferences(Cood_image_pref, Context.MODE_PRIVATE)
        editor = sharedpreferences!!.edit()

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "" + session.userId)
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "CoordAttendanceActivity")
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Screen_load")
        mFirebaseAnalytics!!.logEvent("CoordAttendanceActivity", bundle)
        mFirebaseAnalytics!!.setUserProperty("user_id", "" + session.userId)

        // Views must be bound before setConfiguration, which writes to them and attaches the click
        // listeners.
        initComponents()
        setConfiguration()

    }

    /**
     * Layout id handed to AppBaseControllerActivity; initComponents looks up its views by id.
     */
    override fun getLayoutResourceId(): Int = R.layout.activity_coord_attendance

    /**
     * Binds every view field. Later code dereferences them with !!, so each id must exist in
     * activity_coord_attendance.
     */
    private fun initComponents() {
        nameTextView = findViewById(R.id.nameTextView)
        mobTextView = findViewById(R.id.mobTextView)

        ffsmajorcrop = findViewById(R.id.ffsmajorcrop)
        ffsintercrop = findViewById(R.id.ffsintercrop)
        controlmajorcrop = findViewById(R.id.controlmajorcrop)
        controlintercrop = findViewById(R.id.controlintercrop)
        ffsmajor = findViewById(R.id.ffsmajor)
        ffsinter = findViewById(R.id.ffsinter)
        controlmajor = findViewById(R.id.controlmajor)
        controlinter = findViewById(R.id.controlinter)

        obsEditText = findViewById(R.id.obsEditText)
        selfieImgView = findViewById(R.id.selfieImgView)
        obs1ImgView = findViewById(R.id.obs1ImgView)
        obs2ImgView = findViewById(R.id.obs2ImgView)
        otherImgView = findViewById(R.id.otherImgView)
    }

    /**
     * Reads the launch extras, starts the two database lookups, fills the header and crop rows
     * from farmerData, then wires the buttons. fetch_FF_CA_AA_plot_Data posts its view updates
     * with runOnUiThread, and those run only after this UI-thread method returns, so any stored
     * plot row overrides what farmerData showed.
     */
    private fun setConfiguration() {
        if (supportActionBar != null) {
            supportActionBar!!.setElevation(0f)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }

        if (intent != null) {
            plotID = intent.getIntExtra("plotID", 0)
            plotcode = intent.getStringExtra("plotcode").toString()
            observeID = intent.getIntExtra("observeID", 0)
            val farmerData = intent.getStringExtra("farmerData")
            // Both lookups run on their own threads and use the plotcode and observeID assigned
            // just above, so these assignments must come first.
            fetch_Host_Farmer_id(plotcode, observeID)
            fetch_FF_CA_AA_plot_Data(plotcode)

            if (farmerData != null) {
                try {
                    val iObj = JSONObject(farmerData)
                    hostFarmerModel = HostFarmerEditModel(iObj)
                    host_farmer_id = hostFarmerModel!!.host_farmer_id
                    nameTextView!!.text = hostFarmerModel!!.host_farmer
                    mobTextView!!.text = hostFarmerModel!!.host_far_mob

                    // Cropping system id 2 shows both the major and inter crop rows, 1 shows only
                    // the major row, and 0 replaces the major header with an invalid label and
                    // hides the rest. Any other value leaves the rows as the layout inflated them.
                    if (hostFarmerModel!!.ffs_cropping_system_id == 2) {
                        ffsmajor!!.visibility = View.VISIBLE
                        ffsinter!!.visibility = View.VISIBLE
                        ffsmajorcrop!!.text = hostFarmerModel!!.ffsPlot_major_crop_name
                        ffsintercrop!!.text = hostFarmerModel!!.ffsPlot_inter_crop_name
                    }

                    if (hostFarmerModel!!.ffs_cropping_system_id == 1) {
                        ffsmajor!!.visibility = View.VISIBLE
                        ffsinter!!.visibility = View.GONE
                        ffsmajorcrop!!.text = hostFarmerModel!!.ffsPlot_major_crop_name
                        ffsintercrop!!.visibility = View.GONE
                    }

                    if (hostFarmerModel!!.ffs_cropping_system_id == 0) {
                        ffsmajor!!.text = "invalid Cropping system"
                        ffsinter!!.visibility = View.GONE
                        ffsmajorcrop!!.visibility = View.GONE
                        ffsintercrop!!.visibility = View.GONE
                    }

                    // The control plot follows the same three cases, driven by
                    // control_cropping_system_id.
                    if (hostFarmerModel!!.control_cropping_system_id == 2) {
                        controlmajor!!.visibility = View.VISIBLE
                        controlinter!!.visibility = View.VISIBLE
                        controlmajorcrop!!.text = hostFarmerModel!!.controlPlot_major_crop_name
                        controlintercrop!!.text = hostFarmerModel!!.controlPlot_inter_crop_name
                    }

                    if (hostFarmerModel!!.control_cropping_system_id == 1) {
                        controlmajor!!.visibility = View.VISIBLE
                        controlinter!!.visibility = View.GONE
                        controlmajorcrop!!.text = hostFarmerModel!!.controlPlot_major_crop_name
                        controlintercrop!!.visibility = View.GONE
                    }

                    if (hostFarmerModel!!.control_cropping_system_id == 0) {
                        controlmajor!!.text = "invalid Cropping system"
                        controlinter!!.visibility = View.GONE
                        controlmajorcrop!!.visibility = View.GONE
                        controlintercrop!!.visibility = View.GONE
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }

        // Sets the header again outside the intent block, so hostFarmerModel must be non-null by
        // this point.
        nameTextView!!.text = hostFarmerModel!!.host_farmer
        mobTextView!!.text = hostFarmerModel!!.host_far_mob

        // nextButton runs the checks in onButtonAction. Each image view stores its slot number in
        // imageType before the permission check and camera launch, and later callbacks depend on
        // that value.
        findViewById<View>(R.id.nextButton).setOnClickListener { onButtonAction() }
        selfieImgView!!.setOnClickListener {
            imageType = 1
            onImageAction()
        }
        obs1ImgView!!.setOnClickListener {
            imageType = 2
            onImageAction()
        }
        obs2ImgView!!.setOnClickListener {
            imageType = 3
            onImageAction()
        }
        otherImgView!!.setOnClickListener {
            imageType = 4
            onImageAction()
        }
    }

    /**
     * The action bar up arrow finishes this screen without saving anything.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        return if (id == android.R.id.home) {
            finish()
            true
        } else super.onOptionsItemSelected(item)
    }

    /**
     * Starts the coordinator dashboard as the root of a new task; CLEAR_TASK together with
     * NEW_TASK removes this screen and everything under it from the back stack.
     */
    private fun showDashboard() {
        val i = Intent(this, DashboardCoordinatorActivity::class.java)
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(i)
    }

    /**
     * Checks run in order: observation text, then the stored selfie (key plotcode_1), then the
     * stored observation-1 photo (plotcode_2). The first missing item shows a toast and stops.
     * Observation-2 and the other photo are optional. With all three counters above zero the
     * observation is saved offline as a type 5 row; otherwise markAttendance posts everything to
     * the server.
     */
    private fun onButtonAction() {
        val obs = obsEditText!!.text.toString()
        if (obs.isEmpty()) {
            UIToastMessage.show(this, "Please enter your observations")
        } else if (getDefaults(plotcode + "_1", this) == null) {
            UIToastMessage.show(this, "Please take your selfie to mark your attendance")
        } else if (getDefaults(plotcode + "_2", this) == null) {
            UIToastMessage.show(this, "Please take observation-1 photo")
        } else if (sharedpreferences!!.getInt(Total_inserted_observer, 0) > 0 && sharedpreferences!!.getInt(Total_inserted_village, 0) > 0 && sharedpreferences!!.getInt(Total_inserted_plot, 0) > 0) {
            FinalData(obs, 5)
        } else {
            markAttendance()
        }
    }

    /**
     * Single entry point to the camera, used by onImageAction and by the permission callback.
     */
    private fun captureCamera() {
        dispatchTakePictureIntent()
    }

    /**
     * Records the current location, creates a file for the photo and launches the camera so it
     * writes the full-size image into that file through a URI. The intent is pinned to the first
     * activity that answers ACTION_IMAGE_CAPTURE, so no chooser appears. The result returns in
     * onActivityResult under CAMERA_CODE.
     */
    private fun dispatchTakePictureIntent() {
        if (appLocationManager != null) {
            lat = appLocationManager!!.latitude.toString()
            lng = appLocationManager!!.longitude.toString()
        }
        val mAIImageLoadingUtil = AIImageLoadingUtil(this)
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val manageStorageIntent = Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION)
        val uri = Uri.fromParts("pakage", packageName, null)
        manageStorageIntent.data = uri
        // resolveActivity returns null when no camera app can handle the intent; nothing is then
        // launched and no message is shown.
        if (takePictureIntent.resolveActivity(packageManager) != null) {
            try {
                // A failure to create the file is only logged. photoFile then keeps its previous
                // value, and if that is null the launch below is skipped.
                photoFile = mAIImageLoadingUtil.createImageFile(ImageTypes.ATTENDANCE.id())
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            if (photoFile != null) {
                // API 19 and below take a plain file URI. Newer versions get a FileProvider
                // content URI, whose authority string must match the provider registered for this
                // app.
                val mImgURI = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) Uri.fromFile(photoFile) else
                    FileProvider.getUriForFile(
                        applicationContext,
                        "in.gov.garlaren.maharashtra.pocra.ffs.android.fileprovider",
                        photoFile!!
                    )
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mImgURI)
                // The grant flags let the camera app read and write the content URI it is handed.
                takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                // listCam is non-empty here because resolveActivity already found a match; index 0
                // is the first match the package manager returns.
                val listCam = packageManager.queryIntentActivities(takePictureIntent, 0)
                val res = listCam[0]
                val packageName = res.activityInfo.packageName
                val intent = Intent(takePictureIntent)
                intent.component = ComponentName(res.activityInfo.packageName, res.activityInfo.name)
                intent.setPackage(packageName)
                startActivityForResult(intent, CAMERA_CODE)
                DebugLog.getInstance().d("Camera Package Name=$packageName")
                DebugLog.getInstance().d("mImgURI=$mImgURI")
            }
        }
    }

    /**
     * Only a successful CAMERA_CODE result is processed; a cancelled capture leaves the slot and
     * its stored image unchanged. The image is read from photoFile rather than from data, and
     * compression runs as an async task that calls asyncProcessFinish with the new path.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CAMERA_CODE && resultCode == RESULT_OK) {
            Log.d("capture_image", data?.data.toString())
            val mAIImageLoadingUtils = AIImageLoadingUtils(this)
            val fImageCompressTask = AIImageCompressionAsyncTask(mAIImageLoadingUtils, photoFile, this)
            fImageCompressTask.execute("")
        }
    }

    /**
     * Receives the compressed file path as output. For the slot in imageType it keeps the file,
     * shows it, stores its Base64 form under plotcode_slot, then writes an offline row through
     * postData when all three counters are above zero, or uploads the file with imageUploadRequest
     * otherwise. The four branches differ only in the file field and image view they use.
     */
    override fun asyncProcessFinish(output: Any) {
        val filePath = output as String

        // Location is read again so offline rows carry the position at the moment the compressed
        // photo is accepted.
        if (appLocationManager != null) {
            lat = appLocationManager!!.latitude.toString()
            lng = appLocationManager!!.longitude.toString()
        }

        if (imageType == 1) {
            DebugLog.getInstance().d("asyncProcessFinish=$filePath")
            imgFile = File(filePath)
            Picasso.get().load(imgFile!!).fit().into(selfieImgView)
            // This Base64 copy is what onButtonAction checks and what fetch_image decodes when the
            // file on disk no longer exists.
            setDefaults(plotcode + "_" + imageType, encodeImage(imgFile.toString()), this)

            if (sharedpreferences!!.getInt(Total_inserted_observer, 0) > 0 && sharedpreferences!!.getInt(Total_inserted_village, 0) > 0 && sharedpreferences!!.getInt(Total_inserted_plot, 0) > 0) {
                // encodeImage runs a second time here, decoding and recompressing the same file
                // again for the offline row.
                postData(imgFile!!.path, imageType, encodeImage(imgFile.toString()))
            } else {
                imageUploadRequest()
            }
        }

        if (imageType == 2) {
            DebugLog.getInstance().d("asyncProcessFinish=$filePath")
            imgFile2 = File(filePath)
            Picasso.get().load(imgFile2!!).fit().into(obs1ImgView)
            setDefaults(plotcode + "_" + imageType, encodeImage(imgFile2.toString()), this)
            if (sharedpreferences!!.getInt(Total_inserted_observer, 0) > 0 && sharedpreferences!!.getInt(Total_inserted_village, 0) > 0 && sharedpreferences!!.getInt(Total_inserted_plot, 0) > 0) {
                postData(imgFile2!!.path, imageType, encodeImage(imgFile2.toString()))
            } else {
                imageUploadRequest()
            }
        }

        if (imageType == 3) {
            DebugLog.getInstance().d("asyncProcessFinish=$filePath")
            imgFile3 = File(filePath)
            Picasso.get().load(imgFile3!!).fit().into(obs2ImgView)
            setDefaults(plotcode + "_" + imageType, encodeImage(imgFile3.toString()), this)
            if (sharedpreferences!!.getInt(Total_inserted_observer, 0) > 0 && sharedpreferences!!.getInt(Total_inserted_village, 0) > 0 && sharedpreferences!!.getInt(Total_inserted_plot, 0) > 0) {
                postData(imgFile3!!.path, imageType, encodeImage(imgFile3.toString()))
            } else {
                imageUploadRequest()
            }
        }

        if (imageType == 4) {
            DebugLog.getInstance().d("asyncProcessFinish=$filePath")
            imgFile4 = File(filePath)
            Picasso.get().load(imgFile4!!).fit().into(otherImgView)
            setDefaults(plotcode + "_" + imageType, encodeImage(imgFile4.toString()), this)

            if (sharedpreferences!!.getInt(Total_inserted_observer, 0) > 0 && sharedpreferences!!.getInt(Total_inserted_village, 0) > 0 && sharedpreferences!!.getInt(Total_inserted_plot, 0) > 0) {
                postData(imgFile4!!.path, imageType, encodeImage(imgFile4.toString()))
            } else {
                imageUploadRequest()
            }
        }
    }

    /**
     * Runtime permissions exist only from API 23 (M), so below that the camera starts directly.
     * Otherwise the camera starts only if all three permissions are granted; if not, the missing
     * ones are requested and onRequestPermissionsResult continues the flow.
     */
    private fun onImageAction() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            DebugLog.getInstance().d("No need to check the permission")
            captureCamera()
        } else {
            if (checkPermissionsIsEnabledOrNot()) {
                captureCamera()
            } else {
                requestMultiplePermission()
            }
        }
    }

    /**
     * True only when the camera, write-storage and manage-storage permissions are all granted.
     */
    private fun checkPermissionsIsEnabledOrNot(): Boolean {
        val camera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
        val storage = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val manageStorage = ContextCompat.checkSelfPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        return camera == PackageManager.PERMISSION_GRANTED && storage == PackageManager.PERMISSION_GRANTED && manageStorage == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Requests only the permissions not yet granted; the reply arrives in
     * onRequestPermissionsResult under PERMISSION_REQUEST_CODE.
     */
    private fun requestMultiplePermission() {
        val camera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
        val storage = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val manageStorage = ContextCompat.checkSelfPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        val listPermissionsNeeded: MutableList<String> = ArrayList()
        if (camera != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA)
        }
        if (storage != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        if (manageStorage != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        }
        ActivityCompat.requestPermissions(this, listPermissionsNeeded.toTypedArray(), PERMISSION_REQUEST_CODE)
    }

    /**
     * Launches the camera once CAMERA is granted, whatever the answer for the storage permissions.
     * imageType still holds the slot tapped before the request, so the photo lands in that slot.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            PERMISSION_REQUEST_CODE -> {
                try {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        captureCamera()
                    } else {
                        UIToastMessage.show(this, "Camera permission is required to take photos")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        }
    }

    /**
     * Uploads the file for the current slot as a multipart request with timestamp, user_id and
     * token parts, tagged 33 so the reply lands in the type 33 branch of onResponse, which stores
     * the server file name. Any exception, including no file for the slot, is logged and sent to
     * Crashlytics, and nothing is posted.
     */
    private fun imageUploadRequest() {
        try {
            val session = AppSession(this)
            DebugLog.getInstance().d("imgName=$imgFile")

            val partMap: MutableMap<String, RequestBody> = HashMap()
            val userId = session.userId.toString()
            partMap["timestamp"] = AppinventorApi.toRequestBody(session.timeStamp)
            partMap["user_id"] = AppinventorApi.toRequestBody(userId)
            partMap["token"] = AppinventorApi.toRequestBody(session.token)
            Log.d("Nilo", "timestamp===" + session.timeStamp)
            Log.d("Nilo", "userId===$userId")

            var file: File? = null
            // This first check picks the selfie file whenever one exists; the branches below
            // replace it for slots 2 to 4, so the chosen file follows imageType.
            if (imageType > 0 && imgFile != null) {
                file = File(imgFile!!.path)
                Log.d("getPath", imgFile!!.path)
            }
            if (imageType == 1) {
                file = File(imgFile!!.path)
                Log.d("getPath", imgFile!!.path)
            }
            if (imageType == 2) {
                file = File(imgFile2!!.path)
            }
            if (imageType == 3) {
                file = File(imgFile3!!.path)
            }
            if (imageType == 4) {
                file = File(imgFile4!!.path)
            }

            // file!! throws when no branch set it, and the surrounding catch handles that case.
            val body: RequestBody = RequestBody.create(MediaType.parse("image/*"), file!!)
            val fileToUpload: MultipartBody.Part = MultipartBody.Part.createFormData("fileToUpload", file.name, body)
            val postApi = AppinventorIncAPI(this, APIServices.BASE_API, session.token, AppString(this).getkMSG_WAIT(), true)
            val service: APIRequest = postApi.retrofitInstance.create(APIRequest::class.java)
            val param: Call<JsonObject> = service.uploadCoordImgRequest(fileToUpload, partMap)
            postApi.postRequest(param, this, 33)
            DebugLog.getInstance().d("param=" + param.request())
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(param.request()))
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    @Synchronized
    fun syncUpImageRequest1(filePath: String, type: Int) {
        try {
            val session = AppSession(this)
            DebugLog.getInstance().d("imgName=$filePath")
            val partMap: MutableMap<String, RequestBody> = HashMap()
            val userId = session.userId.toString()
            partMap["position"] = AppinventorApi.toRequestBody("0")
            partMap["schedule_id"] = AppinventorApi.toRequestBody("0")
            partMap["user_id"] = AppinventorApi.toRequestBody(session.userId.toString())
            partMap["plot_id"] = AppinventorApi.toRequestBody("0")
            partMap["visit_number"] = AppinventorApi.toRequestBody("0")
            partMap["step"] = AppinventorApi.toRequestBody(type.toString())
            partMap["id"] = AppinventorApi.toRequestBody("0")
            partMap["name"] = AppinventorApi.toRequestBody("Attendence")

            val file = File(filePath)
            val body: RequestBody = RequestBody.create(MediaType.parse("image/*"), file)
            val fileToUpload: MultipartBody.Part = MultipartBody.Part.createFormData("fileToUpload", file.name, body)
            Log.d("image_partBody1", file.toString())
            Log.d("image_params1", partMap.toString())
            val postApi =
                AppinventorIncAPI(this, APIServices.BASE_API, session.token, AppString(this).getkMSG_WAIT(), true)
            val service: APIRequest = postApi.retrofitInstance.create(APIRequest::class.java)
            val param: Call<JsonObject> = service.syncUpOfflineImagesRequest1(fileToUpload, partMap)
            Log.d("image_partBody", fileToUpload.toString())
            Log.d("image_params", partMap.toString())
            postApi.postRequest(param, this, 33)
            DebugLog.getInstance().d("fileToUpload param=" + param.request())
            DebugLog.getInstance()
                .d("fileToUpload param=" + AppUtility.getInstance().bodyToString(param.request()))
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Builds the JSON body from the observation text, ids, location and the four server file
     * names, and posts it with tag 2; the type 2 branch of onResponse handles the reply. The file
     * names come only from uploads whose replies have already arrived.
     */
    private fun markAttendance() {
        try {
            val obs = obsEditText!!.text.toString()
            val paramObject = JSONObject()
            paramObject.put("user_id", session.userId)
            paramObject.put("plot_id", plotID)
            paramObject.put("farmer_id", host_farmer_id)
            paramObject.put("lat", lat)
            paramObject.put("lng", lng)
            paramObject.put("a_img", att)
            paramObject.put("obs_img1", obs1)
            paramObject.put("obs_img2", obs2)
            paramObject.put("other_img", other)
            paramObject.put("obs", obs)

            Log.d("final_json", paramObject.toString())

            val requestBody = AppUtility.getInstance().getRequestBody(paramObject.toString())
            val apiInterface = AppinventorIncAPI(this, APIServices.BASE_API, session.token, AppString(this).getkMSG_WAIT(), true)
            val service = apiInterface.retrofitInstance.create(APIRequest::class.java)
            val param = service.markCoordAttenRequest(requestBody)
            DebugLog.getInstance().d("param=" + param.request())
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(param.request()))
            apiInterface.postRequest(param, this, 2)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Routes replies by the tag given to postRequest: 33 for image uploads, 2 for the final
     * attendance. A reply with a false status shows the server message and changes no field.
     */
    override fun onResponse(jsonObject: JSONObject, type: Int) {

        try {
            DebugLog.getInstance().d("onResponse=$jsonObject")
            if (type == 33) {
                val responseModel = ResponseModel(jsonObject);
                if (responseModel.status) {
                    // The returned file_name goes into the field for the slot currently in
                    // imageType; for example, with imageType 3 it is stored in obs2.
                    if (imageType == 1) {
                        val imageObject = responseModel.data
                        att = AppUtility.getInstance().sanitizeJSONObj(imageObject, "file_name")
                    }
                    if (imageType == 2) {
                        val imageObject = responseModel.data
                        obs1 = AppUtility.getInstance().sanitizeJSONObj(imageObject, "file_name")
                    }
                    if (imageType == 3) {
                        val imageObject = responseModel.data
                        obs2 = AppUtility.getInstance().sanitizeJSONObj(imageObject, "file_name")
                    }
                    if (imageType == 4) {
                        val imageObject = responseModel.data
                        other = AppUtility.getInstance().sanitizeJSONObj(imageObject, "file_name")
                    }
                } else UIToastMessage.show(this, responseModel.response)
            }

            if (type == 2) {
                val responseModel = ResponseModel(jsonObject);
                if (responseModel.status) {
                    Toast.makeText(this, "" + responseModel.response, Toast.LENGTH_SHORT).show()
                    // After a successful submit the online storage directory is deleted, then the
                    // dashboard replaces this screen.
                    AppUtility.getInstance().deleteFile(session.onlineStorageDir)
                    showDashboard()
                } else {
                    Toast.makeText(this, "" + responseModel.response, Toast.LENGTH_SHORT).show()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun onFailure(`object`: Any, throwable: Throwable, type: Int) {
    }

    /**
     * Queries stored plot rows for the plot code and observeID on a background thread and applies
     * them on the UI thread with the same crop-row rules as setConfiguration. With several rows
     * each overwrites the previous one, so the last row decides what is shown; with none, the
     * farmerData values remain.
     */
    private fun fetch_FF_CA_AA_plot_Data(plotcode: String) {
        val context = this
        Thread {
            val db = AppDelegate.getInstance(context).appDatabase
            val mDataArray: List<Coordinator_FF_AA_CA_Plot> = db.coordinator_ff_aa_ca_plot_dao().getAllBasedOnPlotCode(plotcode, observeID)
            val jsonArray = JSONArray()
            // View updates have to run on the UI thread. mDataArray is already loaded at this
            // point, so closing the database below does not affect this runnable.
            runOnUiThread {
            for (data in mDataArray) {
                try {
                    nameTextView!!.text = data.host_farmer
                    mobTextView!!.text = data.host_far_mob


                    if (data.ffs_cropping_system_id == 2) {
                        ffsmajor!!.visibility = View.VISIBLE
                        ffsinter!!.visibility = View.VISIBLE
                        ffsmajorcrop!!.text = data.ffsPlot_major_crop_name
                        ffsintercrop!!.text = data.ffsPlot_inter_crop_name
                    }

                    if (data.ffs_cropping_system_id == 1) {
                        ffsmajor!!.visibility = View.VISIBLE
                        ffsinter!!.visibility = View.GONE
                        ffsmajorcrop!!.text = data.ffsPlot_major_crop_name
                        ffsintercrop!!.visibility = View.GONE
                    }

                    if (data.ffs_cropping_system_id == 0) {
                        ffsmajor!!.text = "invalid Cropping system"
                        ffsinter!!.visibility = View.GONE
                        ffsmajorcrop!!.visibility = View.GONE
                        ffsintercrop!!.visibility = View.GONE
                    }

                    if (data.control_cropping_system_id == 2) {
                        controlmajor!!.visibility = View.VISIBLE
                        controlinter!!.visibility = View.VISIBLE
                        controlmajorcrop!!.text = data.controlPlot_major_crop_name
                        controlintercrop!!.text = data.controlPlot_inter_crop_name
                    }

                    if (data.control_cropping_system_id == 1) {
                        controlmajor!!.visibility = View.VISIBLE
                        controlinter!!.visibility = View.GONE
                        controlmajorcrop!!.text = data.controlPlot_major_crop_name
                        controlintercrop!!.visibility = View.GONE
                    }

                    if (data.control_cropping_system_id == 0) {
                        controlmajor!!.text = "invalid Cropping system"
                        controlinter!!.visibility = View.GONE
                        controlmajorcrop!!.visibility = View.GONE
                        controlintercrop!!.visibility = View.GONE
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
            }
            // Each helper closes the database it opened once its query returns.
            db.close()
        }.start()
    }

    /**
     * Saves one captured image as an offline attendance row on a background thread, with is_image
     * yes, is_image_status false and image_url pointing at the compressed file. Rows matching
     * plotID and the slot are removed through deleteBasedOntype before the insert. The text of
     * nameTextView is read from the worker thread when it runs.
     */
    private fun postData(
        imagepath: String,
        type: Int,
        imageString: String
    ) {
        try {
            val context = this
            Thread(
                Runnable {
                    try {
                        val db: AppDatabase = AppDelegate.getInstance(context).getAppDatabase()
                        val mDataArray: List<T_Offline_CoordinatorAttendence> =
                            db.t_offline_coordinatorAttendenceDAO().getCurrentimagewithtype(
                                session.userId,
                                plotID,
                                host_farmer_id,
                                type
                            )
                        // "HH" is the 24-hour field, so 02:00:00 is always morning. "M" gives the
                        // month without padding, e.g. 3 rather than 03.
                        val sdf = SimpleDateFormat("dd/M/yyyy HH:mm:ss")
                        val currentDate = sdf.format(Date())
                        val coordinatorAttendence =
                            T_Offline_CoordinatorAttendence()
                        coordinatorAttendence.user_id = session.userId
                        coordinatorAttendence.plot_id = plotID
                        coordinatorAttendence.plot_name = plotcode
                        coordinatorAttendence.farmer_id = host_farmer_id
                        coordinatorAttendence.host_farmer_name =
                            nameTextView?.text.toString()
                        coordinatorAttendence.lat = lat
                        coordinatorAttendence.lng = lng
                        coordinatorAttendence.is_image = "yes"
                        coordinatorAttendence.is_image_status = "false"
                        coordinatorAttendence.image_url = imagepath
                        coordinatorAttendence.type = type
                        coordinatorAttendence.capture_date =
                            currentDate

                        // Callers pass imageType, which is 1 to 4 here, so the delete runs for
                        // every image row.
                        if (type > 0) {
                            db.t_offline_coordinatorAttendenceDAO().deleteBasedOntype(plotID, type)
                        }
                        db.t_offline_coordinatorAttendenceDAO().insertOnlySingle(coordinatorAttendence)
                        db.close()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }).start()
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Writes the observation text as a type 5 offline row with is_image no, on a background
     * thread, after removing type 5 rows for this plot. showDashboard runs right after the thread
     * starts and does not wait for the insert, and the thread keeps running after this screen is
     * gone.
     */
    private fun FinalData(
        obs: String,
        type: Int
    ) {
        try {
            val context = this
            Thread(
                Runnable {
                    try {
                        val db: AppDatabase = AppDelegate.getInstance(context).getAppDatabase()
                        val sdf = SimpleDateFormat("dd/M/yyyy HH:mm:ss")
                        val currentDate = sdf.format(Date())
                        val coordinatorAttendence =
                            T_Offline_CoordinatorAttendence()
                        coordinatorAttendence.user_id = session.userId
                        coordinatorAttendence.plot_id = plotID
                        coordinatorAttendence.plot_name = plotcode
                        coordinatorAttendence.farmer_id = host_farmer_id
                        coordinatorAttendence.host_farmer_name =
                            nameTextView?.text.toString()
                        coordinatorAttendence.lat = lat
                        coordinatorAttendence.lng = lng
                        coordinatorAttendence.is_image = "no"
                        coordinatorAttendence.obs = obs
                        coordinatorAttendence.type = 5
                        coordinatorAttendence.capture_date =
                            currentDate

                        // Callers pass 5, which matches the type set on the row above.
                        if (type == 5) {
                            db.t_offline_coordinatorAttendenceDAO().deleteBasedOntype(plotID, type)
                        }
                        db.t_offline_coordinatorAttendenceDAO().insertOnlySingle(coordinatorAttendence)
                        db.close()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }).start()
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        showDashboard()
    }

    /**
     * Reads stored plot rows on a background thread, takes host_farmer_id from each and starts
     * fetch_image for it so earlier photos for that farmer reload. The observeID parameter shadows
     * the field and receives the same value.
     */
    private fun fetch_Host_Farmer_id(Plotcode: String, observeID: Int) {
        val context = this
        Thread {
            val db = AppDelegate.getInstance(context).appDatabase
            val mDataArray: List<Coordinator_FF_AA_CA_Plot> = db.coordinator_ff_aa_ca_plot_dao().getAllBasedOnPlotCode(Plotcode, observeID)
            for (data in mDataArray) {
                host_farmer_id = data.host_farmer_id
                Log.d("host_farmer_id", "" + host_farmer_id)
                fetch_image(session.userId, plotID, host_farmer_id)
            }
            db.close()
        }.start()
    }

    /**
     * Loads saved offline attendance rows for the user, plot and farmer, then puts each slot's
     * image back into its view on the UI thread after a 100 ms delay. The file on disk is used
     * when it exists; otherwise the Base64 copy under plotcode_slot is decoded.
     */
    private fun fetch_image(userid: Int, plotid: Int, hostfarmerid: Int) {
        val context = this
        Thread {
            val db = AppDelegate.getInstance(context).appDatabase
            val mDataArray: List<T_Offline_CoordinatorAttendence> = db.t_offline_coordinatorAttendenceDAO().getCurrentimage(userid, plotid, hostfarmerid)
            runOnUiThread {
                // Handler() binds to the UI thread's looper because it is created inside
                // runOnUiThread.
                Handler().postDelayed({
                    if (mDataArray.isNotEmpty()) {
                        for (data in mDataArray) {
                            if (data.type == 1) {
                                imgFile = File(data.image_url)
                                if (imgFile!!.exists()) {
                                    Picasso.get().load(imgFile!!).fit().into(selfieImgView)
                                } else {
                                    // decodeBase64 receives whatever getDefaults returns for this
                                    // slot's key.
                                    selfieImgView?.setImageBitmap(decodeBase64(getDefaults(plotcode + "_" + data.type, this)))
                                }
                                imageType1 = "true"
                            }

                            if (data.type == 2) {
                                imgFile2 = File(data.image_url)
                                if (imgFile2!!.exists()) {
                                    Picasso.get().load(imgFile2!!).fit().into(obs1ImgView)
                                } else {
                                    obs1ImgView?.setImageBitmap(decodeBase64(getDefaults(plotcode + "_" + data.type, this)))
                                }
                                imageType2 = "true"
                            }

                            if (data.type == 3) {
                                imgFile3 = File(data.image_url)
                                if (imgFile3!!.exists()) {
                                    Picasso.get().load(imgFile3!!).fit().into(obs2ImgView)
                                } else {
                                    obs2ImgView?.setImageBitmap(decodeBase64(getDefaults(plotcode + "_" + data.type, this)))
                                }
                                imageType3 = "true"
                            }
                            if (data.type == 4) {
                                imgFile4 = File(data.image_url)
                                if (imgFile4!!.exists()) {
                                    Picasso.get().load(imgFile4!!).fit().into(otherImgView)
                                } else {
                                    otherImgView?.setImageBitmap(decodeBase64(getDefaults(plotcode + "_" + data.type, this)))
                                }
                                imageType4 = "true"
                            }
                        }
                    }
                }, 100)
            }
            db.close()
        }.start()
    }

    /**
     * Decodes the file into a bitmap, re-encodes it as JPEG at quality 100 and returns the bytes
     * as Base64 without line breaks. A missing file is only logged, leaving fis null.
     */
    private fun encodeImage(path: String): String {
        val imagefile = File(path)
        var fis: FileInputStream? = null
        try {
            fis = FileInputStream(imagefile)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }
        val bm = BitmapFactory.decodeStream(fis)
        fis?.close()
        val baos = ByteArrayOutputStream()
        bm.compress(Bitmap.CompressFormat.JPEG, 100, baos)

        val b: ByteArray = baos.toByteArray()

        Log.d("image_string", Base64.encodeToString(b, Base64.NO_WRAP))
        return Base64.encodeToString(b, Base64.NO_WRAP)
    }

    // Store data to SharedPreferences
    fun setDefaults(str_key: String?, value: String?, context: Context) {
        // apply updates the in-memory values at once and writes to disk in the background, so
        // getDefaults sees the new value immediately.
        Cood_image_editor = Cood_image_sharedpreferences!!.edit()
        Cood_image_editor!!.putString(str_key, value)
        Cood_image_editor!!.apply()
    }

    // Get Data from SharedPreferences
    fun getDefaults(key: String, context: Context?): String? {

        // Reloads the preferences object on each call. It returns null when the key was never
        // stored, which is how onButtonAction detects a missing photo.
        var myNotification = getSharedPreferences(Cood_image_pref, Context.MODE_PRIVATE)
        Cood_image_sharedpreferences = myNotification

        //  This will get the satoredValue from SharedPreferences
        return Cood_image_sharedpreferences!!.getString(key, null)
    }

    /**
     * Turns a stored Base64 JPEG back into a bitmap; decodeByteArray returns null when the bytes
     * are not a decodable image.
     */
    fun decodeBase64(input: String?): Bitmap? {
        // Base64.DEFAULT also reads the NO_WRAP output of encodeImage.
        val decodedByte: ByteArray = Base64.decode(input, Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(decodedByte, 0, decodedByte.size)
    }

    /**
     * PERMISSION_REQUEST_CODE matches the permission reply in onRequestPermissionsResult;
     * CAMERA_CODE matches the camera result in onActivityResult.
     */
    companion object {
        private const val PERMISSION_REQUEST_CODE = 1
        private const val CAMERA_CODE = 22
    }
}
