/*
 * Records a visit's attendance as local rows: each guest of the plot, plus three photo kinds
 * (attendance sheet, snacks, group), can be picked from a list and saved to the
 * T_Offline_FarmerDetails table. Photos are kept as Base64 in a preferences file. onCreateView
 * reads the visit context from the "visit_pref" preferences and fills the pick list, from the API
 * when the mode is "ONLINE" and from the local database otherwise. A pick sets FarmerID and the
 * label, a camera shot sets imgFile through a compression task, and the button then calls
 * postData. dataBind reloads the grid and clears the pick after each save or delete.
 */
package `in`.gov.garlaren.maharashtra.pocra.ffs.activity.visits.steps

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.squareup.picasso.Picasso
import com.stepstone.stepper.BlockingStep
import com.stepstone.stepper.StepperLayout
import com.stepstone.stepper.VerificationError

import `in`.co.appinventor.services_api.api.AppinventorApi
import `in`.co.appinventor.services_api.api.AppinventorIncAPI
import `in`.co.appinventor.services_api.app_util.AppUtility
import `in`.co.appinventor.services_api.debug.DebugLog
import `in`.co.appinventor.services_api.image.AIImageCompressionAsyncTask
import `in`.co.appinventor.services_api.image.AIImageLoadingUtils
import `in`.co.appinventor.services_api.listener.AlertListEventListener
import `in`.co.appinventor.services_api.listener.ApiCallbackCode
import `in`.co.appinventor.services_api.listener.ApiJSONObjCallback
import `in`.co.appinventor.services_api.listener.AsyncResponse
import `in`.co.appinventor.services_api.listener.OnMultiRecyclerItemClickListener
import `in`.co.appinventor.services_api.settings.AppSettings
import `in`.co.appinventor.services_api.widget.UIToastMessage
import `in`.gov.garlaren.maharashtra.pocra.ffs.AppDelegate
import `in`.gov.garlaren.maharashtra.pocra.ffs.R
import `in`.gov.garlaren.maharashtra.pocra.ffs.adapters.FarmerPhotoAdapter
import `in`.gov.garlaren.maharashtra.pocra.ffs.adapters.visits.AttendanceAdapter
import `in`.gov.garlaren.maharashtra.pocra.ffs.api.APIRequest
import `in`.gov.garlaren.maharashtra.pocra.ffs.api.APIServices
import `in`.gov.garlaren.maharashtra.pocra.ffs.app_util.AIImageLoadingUtil
import `in`.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession
import `in`.gov.garlaren.maharashtra.pocra.ffs.app_util.AppString
import `in`.gov.garlaren.maharashtra.pocra.ffs.app_util.FileCompressor
import `in`.gov.garlaren.maharashtra.pocra.ffs.database.FarmersPlotEY
import `in`.gov.garlaren.maharashtra.pocra.ffs.database.T_Offline_FarmerDetails
import `in`.gov.garlaren.maharashtra.pocra.ffs.enums.ImageTypes
import `in`.gov.garlaren.maharashtra.pocra.ffs.enums.ImageUploadType
import `in`.gov.garlaren.maharashtra.pocra.ffs.models.attendance.AttendanceModel
import `in`.gov.garlaren.maharashtra.pocra.ffs.models.response.ResponseModel

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.Locale

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Serves as one step of a stepstone StepperLayout. It is also the callback target for the API
 * client, the image compression task, the list dialog and the photo grid, so all those callbacks
 * arrive here and share the fields below.
 */
class Attendance_sheet_snacks2 : Fragment(), BlockingStep, ApiCallbackCode, AsyncResponse, AlertListEventListener, OnMultiRecyclerItemClickListener {
    private var rootview: View? = null
    var recyclerView: RecyclerView? = null
    private var attendanceAdapter: AttendanceAdapter? = null
    private var imageView: ImageView? = null
    var nameTextView: TextView? = null
    var mobileTextView: TextView? = null
    private var session: AppSession? = null
    var appString: AppString? = null
    var checkImageView: ImageView? = null
    val REQUEST_TAKE_PHOTO = 1
    /**
     * PERMISSION_REQUEST_CODE tags the camera and storage request checked in
     * onRequestPermissionsResult. CAMERA_CODE tags the capture intent checked in onActivityResult.
     */
    private val PERMISSION_REQUEST_CODE = 1;
    private val CAMERA_CODE = 22
    /**
     * Target file the camera app writes into. It must stay set between dispatchTakePictureIntent
     * and onActivityResult, which hands it to the compression task.
     */
    private var photoFile: File? = null
    /**
     * Compressed photo set by asyncProcessFinish. The button handler requires it for the three
     * photo kinds, and both postData and a guest pick in didSelectListItem reset it to null.
     */
    private var imgFile: File? = null
    var mPhotoFile: File? = null
    private val MY_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 5445
    private val MY_PERMISSIONS_REQUEST_ACCESS_COARSE_LOCATION = 5446
    private var fusedLocationProviderClient: FusedLocationProviderClient? = null
    private var currentLocation: Location? = null
    private var latitude: Double? = null
    private var longitude: Double? = null
    private var getLatitude: Double? = null
    private var getLongitude: Double? = null
    private var spinner: Spinner? = null
    var onlineOfflineMode1: String? = null
    private var numbersOfMale: TextView? = null
    private var numbersOfFeMale: TextView? = null
    /**
     * Both lists are assigned on a worker thread in dataBind and read in its posted UI callback.
     * Reading them before the first dataBind load finishes throws
     * UninitializedPropertyAccessException.
     */
    lateinit var farmerDetailsList: List<T_Offline_FarmerDetails>
    lateinit var farmerDetailsSize: List<T_Offline_FarmerDetails>
    var plot_id1: Int = 0
    var plot_name1: String? = null
    var village_name1: String? = null
    /**
     * Pick list for the dialog: guest objects followed by the three photo entries. It stays null
     * until fetchAttendanceList or fetchDatabaseData fills it, and the name view's click handler
     * uses that null to retry the load.
     */
    var FarmerNameJSONArray: JSONArray? = null
    private var TechnologyJSONArray: JSONArray? = null
    private var button: Button? = null
    var dropdownjsonObject1: JSONObject? = null
    /**
     * Id of the current pick from the dialog. Together with the label text it forms the duplicate
     * key in postData, and dataBind resets it to 0.
     */
    private var FarmerID: Int = 0
    var dropdownjsonObject2: JSONObject? = null
    var dropdownjsonObject3: JSONObject? = null
    var host_farmer_name: String? = null
    private var farmernameDropTextView: TextView? = null
    var mCompressor: FileCompressor? = null
    /**
     * postData assigns this in every branch before the insert reads it.
     */
    lateinit var is_farmer: String
    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    var is_attendence = false
    var is_snacks = false
    /**
     * Key names for the "visit_pref" file read in onCreateView. farmerDetailSize is the only key
     * this class writes there, from dataBind.
     */
    val mypreference = "visit_pref"
    val farmerDetailSize = "farmerDetailSize"
    val schedule_details = "schedule_details"
    val schedule_id = "schedule_id"
    val schedule_date = "schedule_date"
    val visit = "visit"
    val host_farmer_id = "host_farmer_id"
    val farmer_name = "farmer_name"
    val host_farmer_mobile = "host_farmer_mobile"
    val plot_name = "plot_name"
    val plot_id = "plot_id"
    val crop_id = "crop_id"
    val inter_crop_id = "inter_crop_id"
    val cropping_system_id = "cropping_system_id"
    val locationLatitude = "locationLatitude"
    val locationLongitude = "locationLongitude"
    var onlineOfflineMode: String = "onlineOfflineMode"
    var schedule_details1: String? = null
    var schedule_id1: Int = 0
    var schedule_date1: String? = null
    var visit1: String? = null
    var visit_number1: Int = 0
    var host_farmer_id1: Int = 0
    var farmer_name1: String? = null
    var host_farmer_mobile1: String? = null
    var plot_date1: String? = null
    var crop_id1: Int = 0
    var inter_crop_id1: Int = 0
    var cropping_system_id1: Int = 0
    var locationLatitude1: String = ""
    var locationLongitude1: String = ""
    /**
     * These defaults are overwritten in postData for each label. Photo kinds get step "image", and
     * guests get "No image" with is_complete "false".
     */
    var is_complete: String = "false"
    var step: String = "No image"
    var sharedpreferences: SharedPreferences? = null
    var Attendance_image_editor: SharedPreferences.Editor? = null
    /**
     * "Visit_file_pref" holds the Base64 photos that setDefaults and removeDefaults write through
     * Visit_file_sharedpreferences. "attendance_image_pref" is opened only by getDefaults.
     */
    var visit_mypreference: String = "Visit_file_pref"
    var visit_image_pref: String = "attendance_image_pref"
    var Visit_file_sharedpreferences: SharedPreferences? = null
    private var mParam1: String? = null
    private var mParam2: String? = null
    private val ARG_PARAM1 = "param1"
    private val ARG_PARAM2 = "param2"

    fun Attendance_sheet_snacks2() {

    }

    fun newInstance(param1: String, param2: String) {
        Attendance_sheet_snacks2().apply {
            val args = Bundle()
            args.putString(ARG_PARAM1, param1)
            args.putString(ARG_PARAM2, param2)
        }
    }

    /**
     * Reads optional string arguments. With no arguments bundle, both stay null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mParam1 = it.getString(ARG_PARAM1)
            mParam2 = it.getString(ARG_PARAM2)
        }
    }

    /**
     * Reads the visit context first, because the labels, the attendance URL (plot_id1) and every
     * saved row depend on it. Absent keys give "" or 0. The !! on the two location strings holds
     * because a non-null default is passed.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
 {
        rootview = inflater.inflate(R.layout.fragment_attendancesheet, container, false)
        sharedpreferences = activity!!.getSharedPreferences(mypreference, Context.MODE_PRIVATE)
        session = AppSession(activity)
        appString = AppString(activity)
        sharedpreferences = activity?.getSharedPreferences(mypreference, Context.MODE_PRIVATE)
        Visit_file_sharedpreferences = activity?.getSharedPreferences(visit_mypreference, Context.MODE_PRIVATE)
        schedule_details1 = sharedpreferences!!.getString(schedule_details, "")
        schedule_id1 = sharedpreferences!!.getInt(schedule_id, 0)
        schedule_date1 = sharedpreferences!!.getString(schedule_date, "")
        visit_number1 = sharedpreferences!!.getInt(visit, 0)
        host_farmer_id1 = sharedpreferences!!.getInt(host_farmer_id, 0)
        farmer_name1 = sharedpreferences!!.getString(farmer_name, "")
        host_farmer_mobile1 = sharedpreferences!!.getString(host_farmer_mobile, "")
        plot_name1 = sharedpreferences!!.getString(plot_name, "")
        plot_id1 = sharedpreferences!!.getInt(plot_id, 0)
        crop_id1 = sharedpreferences!!.getInt(crop_id, 0)
        inter_crop_id1 = sharedpreferences!!.getInt(inter_crop_id, 0)
        cropping_system_id1 = sharedpreferences!!.getInt(cropping_system_id, 0)
        // Any value other than exactly "ONLINE", including "" when the key is unset, sends the
        // loads below to the local database.
        onlineOfflineMode1 = sharedpreferences!!.getString(onlineOfflineMode, "")
        locationLatitude1 = sharedpreferences!!.getString(locationLatitude, "")!!
        locationLongitude1 = sharedpreferences!!.getString(locationLongitude, "")!!
        // These three entries are appended to every pick list. Their guest_farmer text becomes the
        // label in farmernameDropTextView, and the button handler, didSelectListItem and postData
        // all compare that label by exact string.
        try {
            dropdownjsonObject1 = JSONObject()
            dropdownjsonObject2 = JSONObject()
            dropdownjsonObject3 = JSONObject()
            dropdownjsonObject1!!.put("id", 1)
            dropdownjsonObject1!!.put("guest_farmer", "Attendance sheet photo")
            dropdownjsonObject2!!.put("id", 2)
            dropdownjsonObject2!!.put("guest_farmer", "Snacks photo")
            dropdownjsonObject3!!.put("id", 3)
            dropdownjsonObject3!!.put("guest_farmer", "Group photo")
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // Logs a screen-load event, using the session user id as both the item id and the user_id
        // property.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity!!)
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "" + session!!.getUserId())
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Attendance_sheet_snacks2")
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Screen_load")
        mFirebaseAnalytics!!.logEvent("Attendance_sheet_snacks2", bundle)
        mFirebaseAnalytics!!.setUserProperty("user_id", "" + session!!.getUserId())

        mCompressor = FileCompressor(context)

        imageView = rootview!!.findViewById<View>(R.id.imageView) as ImageView
        nameTextView = rootview!!.findViewById<View>(R.id.nameTextView) as TextView
        mobileTextView = rootview!!.findViewById<View>(R.id.mobileTextView) as TextView
        // Shows the stored host name and mobile at once. When online, fetchAttendanceList replaces
        // both lines with the server's values.
        val name = appString?.getHostFarmer() + ' ' + farmer_name1
        val mob = appString?.getMobile() + host_farmer_mobile1
        nameTextView?.setText(name)
        mobileTextView?.setText(mob)
        checkImageView = rootview!!.findViewById<View>(R.id.checkImageView) as ImageView
        recyclerView = rootview!!.findViewById<View>(R.id.imageList) as RecyclerView
        // A single-column grid, so saved entries stack vertically.
        val layoutManagerHis: RecyclerView.LayoutManager = GridLayoutManager(activity as Context?, 1)
        recyclerView?.setLayoutManager(layoutManagerHis)
        recyclerView?.setHasFixedSize(true)
        recyclerView?.setItemAnimator(DefaultItemAnimator())
        spinner = rootview!!.findViewById<View>(R.id.spinner) as Spinner
        farmernameDropTextView = rootview!!.findViewById<View>(R.id.farmernameDropTextView) as TextView
        button = rootview!!.findViewById<View>(R.id.button) as Button
        numbersOfMale = rootview!!.findViewById<View>(R.id.numbersOfMale) as TextView
        numbersOfFeMale = rootview!!.findViewById<View>(R.id.numbersOfFeMale) as TextView

        // Starts the background load of saved rows. When it finishes, it also puts back the
        // placeholder image and the "Select Farmer name" label.
        dataBind()
        (imageView as View?)!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Below API 23, permissions are granted at install, so the camera opens directly.
                // Otherwise a missing camera or storage grant triggers the runtime request, and
                // onRequestPermissionsResult opens the camera after the answer.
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
        })

        // Chooses where the pick list comes from; both paths append the same three photo entries.
        if (onlineOfflineMode1 == "ONLINE") {
            fetchAttendanceList()
        } else {
            fetchDatabaseData()
        }

        farmernameDropTextView!!.setOnClickListener {
            // While the list is still null, a tap reloads it instead of opening the dialog, so the
            // user must tap again after the load ends. Dialog request code 4 routes the selection
            // to didSelectListItem.
            if (FarmerNameJSONArray == null) {
                if (onlineOfflineMode1 == "ONLINE") {
                    fetchAttendanceList()
                } else {
                    fetchDatabaseData()
                }
            } else {
                if (FarmerNameJSONArray != null) {
                    AppUtility.getInstance().showListDialogIndex(FarmerNameJSONArray, 4, "Select Farmer name", "guest_farmer", "id", activity, this)
                } else {
                    UIToastMessage.show(activity, resources.getString(R.string.farmer_observation))
                }
            }
        }

        button!!.setOnClickListener {
            // The placeholder label and the three photo labels need extra input before saving. A
            // photo label needs imgFile, so "Group photo" with no photo shows "Please add photo",
            // and "Select Farmer name" shows "Please select farmer name". Any other text is a
            // guest name and is saved without a photo.
            if (farmernameDropTextView!!.text == "Select Farmer name" || farmernameDropTextView!!.text == "Snacks photo" || farmernameDropTextView!!.text == "Attendance sheet photo" || farmernameDropTextView!!.text == "Group photo") {
                if (farmernameDropTextView!!.text == "Snacks photo") {
                    if (imgFile != null) {
                        postData()
                    } else {
                        UIToastMessage.show(activity, "Please add photo")
                    }
                } else if (farmernameDropTextView!!.text == "Attendance sheet photo") {
                    if (imgFile != null) {
                        postData()
                    } else {
                        UIToastMessage.show(activity, "Please add photo")
                    }
                } else if (farmernameDropTextView!!.text == "Group photo") {
                    if (imgFile != null) {
                        postData()
                    } else {
                        UIToastMessage.show(activity, "Please add photo")
                    }
                } else {
                    UIToastMessage.show(activity, "Please select farmer name")
                }
            } else {
                postData()
            }
        }
        return rootview
    }

    /**
     * True only when both camera and external-storage write are granted.
     */
    private fun checkPermissionsIsEnabledOrNot(): Boolean {
        val permissionCamera = ContextCompat.checkSelfPermission(activity!!, Manifest.permission.CAMERA)
        val permissionWrite = ContextCompat.checkSelfPermission(activity!!, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        return permissionCamera == PackageManager.PERMISSION_GRANTED && permissionWrite == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks only for the grants still missing. Fragment.requestPermissions delivers the answer to
     * this fragment's onRequestPermissionsResult with PERMISSION_REQUEST_CODE.
     */
    private fun requestMultiplePermission() {
        val permissionCamera = ContextCompat.checkSelfPermission(activity!!, Manifest.permission.CAMERA)
        val permissionWrite = ContextCompat.checkSelfPermission(activity!!, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val listPermissionsNeeded = ArrayList<String>()
        if ((permissionCamera != PackageManager.PERMISSION_GRANTED)) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA)
        }
        if ((permissionWrite != PackageManager.PERMISSION_GRANTED)) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        requestPermissions(listPermissionsNeeded.toTypedArray(), PERMISSION_REQUEST_CODE);
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            PERMISSION_REQUEST_CODE -> {
                try {
                    // Only the camera grant is checked here, so the camera opens even when the
                    // storage request was refused. Any exception is printed and recorded in
                    // Crashlytics.
                    if (ContextCompat.checkSelfPermission(activity!!, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        captureCamera()
                    } else {
                        UIToastMessage.show(activity, "Permission denied")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }
        }
    }

    /**
     * Creates a file for the shot, points the camera at it through EXTRA_OUTPUT and launches the
     * capture. Nothing starts if no activity resolves the intent or the file cannot be created.
     */
    private fun dispatchTakePictureIntent() {
        val aiImageLoadingUtil = AIImageLoadingUtil(activity)
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        if (takePictureIntent.resolveActivity(activity!!.packageManager) != null) {

            try {
                photoFile = aiImageLoadingUtil.createImageFile(ImageTypes.TECHNOLOGY.id())
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            var mImgURI: Uri? = null

            if (photoFile != null) {

                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                    mImgURI = Uri.fromFile(photoFile!!)
                } else {
                    mImgURI = FileProvider.getUriForFile(activity!!,
                            "in.gov.garlaren.maharashtra.pocra.ffs.android.fileprovider", photoFile!!)
                }

                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mImgURI)
                // The grant flags let the camera app write the photo through the content Uri.
                takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                // The intent is pinned, by component and package, to the first activity that can
                // take the capture.
                val listCam = activity!!.packageManager.queryIntentActivities(takePictureIntent, 0)

                val res = listCam[0]

                val packageName = res.activityInfo.packageName

                val intent = Intent(takePictureIntent)
                intent.setComponent(ComponentName(res.activityInfo.packageName, res.activityInfo.name))
                intent.setPackage(packageName)

                // Using the fragment's startActivityForResult brings the result back to this
                // fragment's onActivityResult with CAMERA_CODE.
                startActivityForResult(intent, CAMERA_CODE)
                DebugLog.getInstance().d("mImgURI=$mImgURI")
            }
        }
    }

    private fun captureCamera() {
        dispatchTakePictureIntent()
    }

    /**
     * Inserts the bitmap into the MediaStore image collection with the title "Title", then parses
     * the returned string into a Uri.
     */
    fun getImageUri(inContext: Context, inImage: Bitmap): Uri {
        val bytes = ByteArrayOutputStream()
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
        val path = MediaStore.Images.Media.insertImage(inContext.contentResolver, inImage, "Title", null)
        return Uri.parse(path)
    }

    /**
     * Reads the DATA column of the first row for the given Uri. cursor.use closes the cursor, and
     * a null cursor gives an empty string.
     */
    fun getRealPathFromURI(uri: Uri?): String? {
        val cursor = activity!!.contentResolver.query(uri!!, null, null, null, null)
        cursor?.moveToFirst()
        val idx = cursor?.getColumnIndex(MediaStore.Images.ImageColumns.DATA) ?: 0
        return if (cursor != null) cursor.use { it.getString(idx) } else ""
    }

    /**
     * After a successful capture, compresses photoFile in the background, and the task reports
     * back through asyncProcessFinish. A cancelled shot leaves imgFile unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if ((requestCode == CAMERA_CODE) && (resultCode == Activity.RESULT_OK)) {
            val aiImageLoadingUtil = AIImageLoadingUtils(activity)
            var asyncTask = AIImageCompressionAsyncTask(aiImageLoadingUtil, photoFile, this)
            asyncTask.execute("")

        }
    }

    /**
     * Next and back move the stepper without any check of this step's data.
     */
    override fun onNextClicked(callback: StepperLayout.OnNextClickedCallback) {
        callback?.goToNextStep()
    }

    override fun onCompleteClicked(callback: StepperLayout.OnCompleteClickedCallback) {

    }

    override fun onBackClicked(callback: StepperLayout.OnBackClickedCallback) {
        callback?.goToPrevStep()
    }

    override fun onSelected() {

    }

    override fun verifyStep(): VerificationError? {
        //return null if the user can go to the next step, create a new VerificationError instance otherwise
        return null
    }

    override fun onError(error: VerificationError) {

    }

    /**
     * Receives the compressed image path from the task as a String. It stores the path as imgFile
     * and previews it in attch1ImageView, which requires the fragment's view to exist. It then
     * saves the path and a "lat_lon" string to AppSettings; latitude "19.1" and longitude "73.2"
     * are stored as "19.1_73.2".
     */
    override fun asyncProcessFinish(output: Any) {
        val imgName: String = output as String
        DebugLog.getInstance().d("asyncProcessFinish=${imgName}")
        val latLong: String = locationLatitude1 + "_" + locationLongitude1
        imgFile = File(imgName!!)
        DebugLog.getInstance().d("asyncProcessFinish_imgFile=${imgFile}")
        Picasso.get().load(imgFile!!).fit().into(view!!.findViewById<ImageView>(R.id.attch1ImageView))
        AppSettings.getInstance().setValue(activity, "kTECH_DEMO_PATH1", imgName)
        AppSettings.getInstance().setValue(activity, "kTECH_DEMO_FILE1_LOC", latLong)
    }

    /**
     * Builds a multipart upload: text fields from the session plus the image file under the form
     * field "fileToUpload". The reply arrives in onResponse with request code 33. An exception at
     * any step, such as imgFile being null, is caught and only printed.
     */
    private fun imageUploadRequest() {
        try {
            val session = AppSession(activity)
            val visit_number = session.getVisitNumber()
            val scheduleId = session.getScheduleId()
            DebugLog.getInstance().d("imgName=$imgFile")
            val params = HashMap<String, RequestBody>()
            val userId = session.getUserId().toString()

            params["timestamp"] = AppinventorApi.toRequestBody(session.getTimeStamp())
            params["facilitator_id"] = AppinventorApi.toRequestBody(userId)
            params["image_type"] = AppinventorApi.toRequestBody(ImageUploadType.TECHNOLOGY.id())
            params["visit_number"] = AppinventorApi.toRequestBody(visit_number.toString())
            params["schedule_visit_id"] = AppinventorApi.toRequestBody(scheduleId.toString())
            params["token"] = AppinventorApi.toRequestBody(session.getToken())
            val mpath: String = "" + imgFile!!.getPath()
            val file = File(mpath)

            val reqFile: RequestBody = RequestBody.create(MediaType.parse("image/*"), file)
            val mFileUpload: MultipartBody.Part = MultipartBody.Part.createFormData("fileToUpload", file.getName(), reqFile)


            val api = AppinventorIncAPI(activity, APIServices.BASE_API, session.getToken(), AppString(activity).getkMSG_WAIT(), false)
            val retrofit = api.getRetrofitInstance()
            val apiRequest = retrofit.create(APIRequest::class.java)
            val responseCall = apiRequest.uploadImagesRequest(mFileUpload, params)
            api.postRequest(responseCall, this, 33)

            DebugLog.getInstance().d("param=" + responseCall.request())

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * On a true status, saves the reply's data object as a string under "kTECH_DEMO_FILE1"; a
     * false status shows the server's message. The code argument is not inspected, so every
     * request routed here is handled the same way.
     */
    override fun onResponse(jsonObject: JSONObject, code: Int) {
        try {
            DebugLog.getInstance().d("onResponse=${jsonObject.toString()}")
            val response = ResponseModel(jsonObject)
            if (response.getStatus()!!) {

                val jsonObject = response.getData()

                AppSettings.getInstance().setValue(activity, "kTECH_DEMO_FILE1", jsonObject.toString())


            } else {
                UIToastMessage.show(activity, response.getResponse())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onFailure(o: Any?, throwable: Throwable?, requestCode: Int) {

    }

    /**
     * Loads host and guests for plot_id1 from kAttendance followed by the id, so plot 42 gives
     * kAttendance + "42". On a true status it shows the upper-cased host name and mobile and the
     * check mark. It then sets FarmerNameJSONArray to the guests plus the three photo entries; a
     * false status leaves the array as it was.
     */
    private fun fetchAttendanceList() {
        val url = APIServices.kAttendance + plot_id1
        val apiRequest = AppinventorIncAPI(activity, APIServices.BASE_API, AppSession(activity).getToken(), AppString(activity).getkMSG_WAIT(), true)
        apiRequest.getRequestData(url, object : ApiJSONObjCallback {
            override fun onResponse(jsonObject: JSONObject, code: Int) {
                // Only request code 1, the code passed at the end of this call, is handled.
                if (code == 1) {
                    try {
                        DebugLog.getInstance().d("onResponse=${jsonObject.toString()}")
                        var jsonObj = ResponseModel(jsonObject)
                        if (jsonObj.getStatus()!!) {
                            val data = jsonObj.getData()
                            val hostObject = data.getJSONObject("host")
                            var model: AttendanceModel = AttendanceModel(hostObject)
                            var firstNameModel: String = model.getFirst_name()!!.uppercase(Locale.getDefault())
                            var lastNameModel: String = model.getLast_name()!!.uppercase(Locale.getDefault())
                            // postData stores this value in each row. In offline mode this method
                            // never runs, so the field stays null there.
                            host_farmer_name = firstNameModel + " " + lastNameModel
                            val name = appString?.getHostFarmer() + ' ' + host_farmer_name
                            val mob = appString?.getMobile() + model.getMobile()
                            nameTextView?.setText(name)
                            mobileTextView?.setText(mob)
                            checkImageView?.visibility = View.VISIBLE
                            var jsonArray = data.getJSONArray("guests")
                            // The three photo entries are offered even when the guest list is
                            // empty.
                            if (jsonArray.length() > 0) {
                                recyclerView!!.visibility = View.VISIBLE
                            }
                            // The guests array from the response becomes the pick list, and the
                            // photo entries are appended to it.
                            FarmerNameJSONArray = jsonArray
                            FarmerNameJSONArray!!.put(dropdownjsonObject1)
                            FarmerNameJSONArray!!.put(dropdownjsonObject2)
                            FarmerNameJSONArray!!.put(dropdownjsonObject3)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onFailure(throwable: Throwable, requestCode: Int) {

            }

        }, 1)
        DebugLog.getInstance().d(url)
    }

    /**
     * Handles picks from the dialog opened with request code 4 and stores the id and label. The
     * three photo kinds show the camera image. A guest pick clears imgFile and hides the camera
     * image, so that guest is saved without a photo.
     */
    override fun didSelectListItem(requestCode: Int, description: String?, id: String?) {
        if (requestCode == 4) {
            FarmerID = id!!.toInt()
            farmernameDropTextView!!.text = description
            if (description == "Snacks photo") {
                imageView!!.visibility = View.VISIBLE
            } else if (description == "Attendance sheet photo") {
                imageView!!.visibility = View.VISIBLE
            } else if (description == "Group photo") {
                imageView!!.visibility = View.VISIBLE
            } else {
                imgFile = null
                imageView!!.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Runs on a worker thread. FarmerID together with the label is the duplicate key, so each guest
     * and each of the three photo kinds (ids 1 to 3) can be saved only once per table; a repeat shows "Already added".
     * The photo is stored as Base64 under "farmerDetails_<rowId>_<FarmerID>_<label>". For example,
     * row 12 saved for Group photo gives "farmerDetails_12_3_Group photo".
     */
    private fun postData() {
        try {
            // Database work runs off the main thread
            Thread {
                val db = AppDelegate.getInstance(activity).getAppDatabase()
                // checkIdExists narrows by FarmerID, and the filter then keeps only rows whose
                // name equals the current label. An empty result means the pick has not been saved
                // yet.
                val mDataExistArray: List<T_Offline_FarmerDetails> = db.t_offline_farmerDetailsDAO().checkIdExists(FarmerID).filter { it.getFarmer_name() == farmernameDropTextView?.text.toString() }
                // Month has no leading zero in this pattern: day 5 of month 3 gives "05/3/…"
                // followed by the time.
                val sdf = SimpleDateFormat("dd/M/yyyy HH:mm:ss")
                val currentDate = sdf.format(Date())
                // imgFile.toString() on null gives "null", so guest rows store the string "null"
                // as image_url.
                var str: String = imgFile.toString()
                if (str != "null" && str != "") {
                    str = imgFile.toString()
                } else {
                    str = "null"
                }

                // Attendance and snacks photos get is_complete "other" and is_farmer "false".
                // Group photo gets "Group" and "true". A guest gets "false", "true" and step "No
                // image".
                if (farmernameDropTextView?.text!! == "Attendance sheet photo") {
                    is_complete = "other"
                    is_farmer = "false"
                    step = "image"
                } else if (farmernameDropTextView?.text!! == "Snacks photo") {
                    is_complete = "other"
                    is_farmer = "false"
                    step = "image"
                } else if (farmernameDropTextView?.text!! == "Group photo") {
                    is_complete = "Group"
                    is_farmer = "true"
                    step = "image"
                } else {
                    is_complete = "false"
                    is_farmer = "true"
                    step = "No image"
                }
                if (mDataExistArray.size == 0) {
                    val insertData = T_Offline_FarmerDetails()
                    insertData.setUser_id(session!!.getUserId())
                    insertData!!.setRole_id(session!!.getUserRoleId())
                    insertData!!.setPlot_id(plot_id1)
                    insertData!!.setCapture_date_time(currentDate)
                    insertData!!.setVisit_number(visit_number1)
                    insertData!!.setHost_farmer_id(host_farmer_id1)
                    insertData!!.setHost_farmer_name(host_farmer_name)
                    insertData!!.setCrop_id(crop_id1)
                    insertData!!.setSchedule_id(schedule_id1)
                    insertData!!.setStatus("false")
                    insertData!!.setStep(step)
                    insertData!!.setIs_farmer(is_farmer)
                    insertData!!.setFile_name("No name")
                    insertData!!.setFile_url("No url")
                    insertData!!.setImage_url(str)
                    insertData!!.setFarmer_name_id(FarmerID)
                    insertData!!.setFarmer_name(farmernameDropTextView?.text.toString())
                    insertData!!.setPlan_date(schedule_date1)
                    insertData!!.setPlot_name(plot_name1)
                    insertData!!.setIs_complete(is_complete)
                    insertData!!.setLat(locationLatitude1)
                    insertData!!.setLon(locationLongitude1)
                    // The row id returned by the insert becomes part of the photo's preference
                    // key, which lets deleteImageData later find and remove that entry.
                    val returnID: Long = db.t_offline_farmerDetailsDAO().insertOnlySingle(insertData)
                    // Every new row resets the image status in the final-decision table to "0".
                    db.t_offline_finalDesicionDAO().updatefarmer_image_status("0")
                    db.close()
                    // Only the three photo kinds get a Base64 entry, and guests get none. If the
                    // file cannot be decoded, encodeImage returns "" and that empty string is what
                    // gets stored.
                    if (farmernameDropTextView?.text!! == "Attendance sheet photo") {
                        setDefaults("farmerDetails_" + returnID + "_" + FarmerID + "_" + farmernameDropTextView?.text, encodeImage(imgFile.toString()))
                    } else if (farmernameDropTextView?.text!! == "Group photo") {
                        setDefaults("farmerDetails_" + returnID + "_" + FarmerID + "_" + farmernameDropTextView?.text, encodeImage(imgFile.toString()))
                    } else if (farmernameDropTextView?.text!! == "Snacks photo") {
                        setDefaults("farmerDetails_" + returnID + "_" + FarmerID + "_" + farmernameDropTextView?.text, encodeImage(imgFile.toString()))
                    }
                    // Clearing imgFile means the next photo save needs a new shot. dataBind then
                    // refreshes the grid and resets the pick.
                    imgFile = null
                    dataBind()
                } else {
                    // The toast must run on the UI thread because this code is on the worker
                    // thread.
                    activity!!.runOnUiThread {
                        UIToastMessage.show(activity, "Already added")
                    }
                }
            }.start()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Passes only the new is_complete value to update_is_complete on a worker thread; the call
     * carries no row id.
     */
    private fun Updatefarmerdetails(isComplete: String) {
        try {
            Thread {
                val db = AppDelegate.getInstance(context).getAppDatabase()
                db.t_offline_farmerDetailsDAO().update_is_complete(isComplete)
                db.close()
            }.start()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Loads all saved rows, plus the rows that getFarmerDetails returns for "true", on a worker
     * thread. After 100 ms on the UI thread it binds a new FarmerPhotoAdapter, restores the
     * placeholder, clears FarmerID and the label, and writes the filtered count under
     * farmerDetailSize in "visit_pref".
     */
    private fun dataBind() {
        Thread {
            val db = AppDelegate.getInstance(activity).getAppDatabase()
            farmerDetailsList = db.t_offline_farmerDetailsDAO().getAll()
            farmerDetailsSize = db.t_offline_farmerDetailsDAO().getFarmerDetails("true");
            // With the fragment detached, activity is null and the UI part is skipped, although
            // the lists were still loaded.
            activity?.runOnUiThread {
                // Handler() takes the looper of the thread it is created on; inside runOnUiThread
                // that is the main looper.
                Handler().postDelayed({
                    if (farmerDetailsList.size >= 0) {
                        val technologyPhotoAdapter = FarmerPhotoAdapter(activity, this, farmerDetailsList)
                        recyclerView?.setAdapter(technologyPhotoAdapter)
                        technologyPhotoAdapter.notifyDataSetChanged()
                        imageView!!.setImageResource(R.drawable.profile_pic_place_holder)
                        FarmerID = 0;
                        farmernameDropTextView!!.text = "Select Farmer name"
                        var editor = sharedpreferences!!.edit()
                        editor.putInt(farmerDetailSize,farmerDetailsSize.size);
                        // commit writes synchronously, so the logged value below is the new count.
                        editor.commit()
                        Log.d("farmerDetailSize",sharedpreferences!!.getInt(farmerDetailSize,0).toString())
                    }
                }, 100)
            }
            // Closing here is safe for the posted code, which uses only the lists already loaded.
            db.close()
        }.start()
    }

    /**
     * Only the value 6 is handled. It passes the row's id, farmer id and name to deleteImageData;
     * the object must be a T_Offline_FarmerDetails, or the cast throws.
     */
    override fun onMultiRecyclerViewItemClick(position: Int, `object`: Any?) {
        val particularList = `object` as T_Offline_FarmerDetails
        when (position) {
            6 -> {
                val id = particularList!!.getId()!!.toInt()
                val FarmerName_id = particularList!!.getFarmer_name_id()!!.toInt()
                val FarmerName = particularList!!.getFarmer_name()!!.toString()
                deleteImageData(6, id, FarmerName_id, FarmerName)
            }
        }
    }

    /**
     * Removes the Base64 entry using the same key shape that postData wrote, so row 7, id 1 and
     * "Attendance sheet photo" give "farmerDetails_7_1_Attendance sheet photo". It then deletes
     * the row and reloads. Guest rows have no entry, so the remove changes nothing for them.
     */
    private fun deleteImageData(requestCode: Int, id: Int, farmername_id: Int, farmer: String) {
        Thread {
            val db = AppDelegate.getInstance(activity).getAppDatabase()
            when (requestCode) {
                6 -> {
                    removeDefaults("farmerDetails_" + id + "_" + farmername_id + "_" + farmer)
                    db.t_offline_farmerDetailsDAO().deleteByFarmerDetailsId(id)
                    dataBind()
                }
            }
        }.start()
    }

    /**
     * Offline counterpart of fetchAttendanceList. It turns the plot's guest farmers from the local
     * table into JSON objects with the same id and guest_farmer keys the dialog reads, then
     * appends the three photo entries. Because it runs on a worker thread, the list can still be
     * null if the name view is tapped right after opening.
     */
    private fun fetchDatabaseData() {
        Thread {
            val db = AppDelegate.getInstance(activity).getAppDatabase()
            var mDataArray: List<FarmersPlotEY>? = null
            mDataArray = db.farmersPlotDAO().getGuestFarmerForPlot(plot_id1)
            val jsonArray = JSONArray()
            for (data in mDataArray!!) {
                val mObject = JSONObject()
                try {
                    mObject.put("id", data.getUid())
                    mObject.put("first_name", data.getFirst_name())
                    mObject.put("last_name", data.getLast_name())
                    mObject.put("middle_name", data.getMiddle_name())
                    mObject.put("guest_farmer", data.getGuest_farmer())
                    mObject.put("age", data.getAge())
                    mObject.put("mobile", data.getMobile())
                    mObject.put("social_category_id", data.getSocial_category_id())
                    mObject.put("plot_id", data.getPlot_id())
                    mObject.put("social_category_name", data.getSocial_category_name())
                    mObject.put("lat", data.getLat())
                    mObject.put("lng", data.getLng())
                    mObject.put("physically_challenged", data.getPhysically_challenged())
                    mObject.put("gender", data.getGender())
                    jsonArray.put(mObject)
                } catch (ex: JSONException) {
                    ex.printStackTrace()
                }
            }
            FarmerNameJSONArray = jsonArray
            jsonArray.put(dropdownjsonObject1)
            FarmerNameJSONArray!!.put(dropdownjsonObject2)
            FarmerNameJSONArray!!.put(dropdownjsonObject3)
            db.close()
        }.start()
    }

    //Refresh Fragment
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        // When the step becomes visible the fragment is attached again. When it is hidden the
        // fragment is detached, which destroys its view, so onCreateView rebuilds the screen and
        // reloads data on the next show. The fragment must already be added, because the manager
        // is dereferenced with !!.
        super.setUserVisibleHint(isVisibleToUser)
        val fragmentManager = getFragmentManager()
        val ft = fragmentManager!!.beginTransaction()
        if (isVisibleToUser) {
            ft.attach(this@Attendance_sheet_snacks2).commit()
            Log.d("fragmentManager", fragmentManager!!.backStackEntryCount.toString())
        } else {
            ft.detach(this@Attendance_sheet_snacks2).addToBackStack(null).commit();
            fragmentManager.popBackStack();
        }
    }

    /**
     * apply writes to disk in the background, so the Base64 entry is visible in memory at once.
     */
    fun setDefaults(str_key: String?, value: String?) {
        Attendance_image_editor = Visit_file_sharedpreferences!!.edit()
        Attendance_image_editor!!.putString(str_key, value)
        Attendance_image_editor!!.apply()
    }

    /**
     * commit writes synchronously; this runs on deleteImageData's worker thread.
     */
    fun removeDefaults(str_key: String?) {
        Visit_file_sharedpreferences!!.edit().remove(str_key).commit()
    }

    /**
     * Rebinds Visit_file_sharedpreferences to "attendance_image_pref" before reading. Any later
     * setDefaults and removeDefaults calls then use that file too. A missing key returns null.
     */
    fun getDefaults(key: String?, context: Context?): String? {
        Visit_file_sharedpreferences = activity!!.getSharedPreferences(visit_image_pref, Context.MODE_PRIVATE)
        return Visit_file_sharedpreferences!!.getString(key, null)
    }

    /**
     * Base64.DEFAULT accepts the NO_WRAP output of encodeImage. BitmapFactory returns null when
     * the bytes are not an image.
     */
    fun decodeBase64(input: String?): Bitmap? {
        val decodedByte: ByteArray = Base64.decode(input, Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(decodedByte, 0, decodedByte.size)
    }

    /**
     * Decodes the file into a bitmap, then re-encodes it as JPEG at quality 100 and as Base64
     * without line breaks, so the stored image is a fresh JPEG rather than the file's own bytes. A
     * missing file leaves the stream null, and decodeStream then returns null, which gives "".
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
        if (bm == null) return ""
        val baos = ByteArrayOutputStream()
        bm.compress(Bitmap.CompressFormat.JPEG, 100, baos)
        val b: ByteArray = baos.toByteArray()
        Log.d("image_string", Base64.encodeToString(b, Base64.NO_WRAP))
        return Base64.encodeToString(b, Base64.NO_WRAP)
    }
}
