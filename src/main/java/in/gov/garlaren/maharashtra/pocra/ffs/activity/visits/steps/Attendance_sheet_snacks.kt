/*
 * Runs one step of a visit wizard in which the user photographs guest farmers or two fixed items,
 * an attendance sheet and snacks, and saves each photo as a row in a local database table.
 * onCreateView reads the visit context from the "visit_pref" preferences. It then loads the picker
 * list either from the server (fetchAttendanceList) or from the local database
 * (fetchDatabaseData), depending on the stored mode. A photo goes from the camera
 * (dispatchTakePictureIntent) through onActivityResult and a compression task to
 * asyncProcessFinish, which sets imgFile. The save button then calls postData to insert the row.
 * dataBind reloads the grid and stores the count of complete rows, and onNextClicked reads that
 * count to decide whether the stepper may advance.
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
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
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
import `in`.gov.garlaren.maharashtra.pocra.ffs.database.T_Offline_FarmerDetails
import `in`.gov.garlaren.maharashtra.pocra.ffs.enums.ImageTypes
import `in`.gov.garlaren.maharashtra.pocra.ffs.enums.ImageUploadType
import `in`.gov.garlaren.maharashtra.pocra.ffs.models.attendance.AttendanceModel
import `in`.gov.garlaren.maharashtra.pocra.ffs.models.response.ResponseModel

import java.io.ByteArrayOutputStream
import java.io.File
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
 * As a BlockingStep, the stepper calls onNextClicked before it moves on, and that method decides
 * whether to advance. The listener interfaces send compression results (asyncProcessFinish),
 * picker choices (didSelectListItem), grid item clicks (onMultiRecyclerViewItemClick) and API
 * responses (onResponse) back into this fragment.
 */
class Attendance_sheet_snacks : Fragment(), BlockingStep, ApiCallbackCode, AsyncResponse, AlertListEventListener, OnMultiRecyclerItemClickListener {

    var appString: AppString? = null
    private var rootview: View? = null
    private var farmernameDropTextView: TextView? = null
    private var currentLocation: Location? = null
    private var imageView: ImageView? = null
    private var button: Button? = null
    private var spinner: Spinner? = null
    /**
     * Holds the id of the entry picked in the dialog, and 0 while nothing is picked. dataBind sets
     * it back to 0 after every reload. postData stores it as farmer_name_id and uses it to look
     * for an existing row.
     */
    private var FarmerID = 0
    var mCompressor: FileCompressor? = null
    private var attendanceAdapter: AttendanceAdapter? = null
    private var getLatitude: Double? = null
    private var getLongitude: Double? = null
    private var fusedLocationProviderClient: FusedLocationProviderClient? = null
    var checkImageView: ImageView? = null

    /**
     * Holds the compressed photo set by asyncProcessFinish. The save button only proceeds while
     * this is non-null, and postData sets it back to null after a successful insert.
     */
    private var imgFile: File? = null
    var mPhotoFile: File? = null

    /**
     * Holds the file the camera app writes into. It must keep its value between
     * dispatchTakePictureIntent and onActivityResult, because the compression task reads it there.
     */
    private var photoFile: File? = null

    private val ARG_PARAM1 = "param1"
    private val ARG_PARAM2 = "param2"

    private var mParam1: String? = null
    private var mParam2: String? = null
    val REQUEST_TAKE_PHOTO = 1
    private val PERMISSION_REQUEST_CODE = 1
    /**
     * Request code that onActivityResult matches to recognise the camera result.
     */
    private val CAMERA_CODE = 22
    /**
     * Location permissions are requested through ActivityCompat on the activity, so the result
     * goes to the activity and not to this fragment's onRequestPermissionsResult.
     */
    private val MY_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 5445
    private val MY_PERMISSIONS_REQUEST_ACCESS_COARSE_LOCATION = 5446
    private var latitude: Double? = null
    private var longitude: Double? = null


    //Offline
    var is_snacks = false
    var is_attendence = false
    /**
     * Filled on a worker thread by dataBind. onNextClicked reads it, so dataBind must have
     * assigned it first; otherwise Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var farmerDetailsList: List<T_Offline_FarmerDetails>
    /**
     * Holds the rows returned by getFarmerDetails("true"). Only the size of this list is used, and
     * dataBind writes it to preferences under farmerDetailSize.
     */
    lateinit var farmerDetailsSize: List<T_Offline_FarmerDetails>
    /**
     * Name of the SharedPreferences file that holds the visit context read in onCreateView and the
     * count written by dataBind.
     */
    val mypreference = "visit_pref"
    /**
     * Preference key for the number of complete rows. onNextClicked lets the step advance only
     * when this value is exactly 2.
     */
    val farmerDetailSize = "farmerDetailSize"
    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    private var session: AppSession? = null


    //Tag for preference Data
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
    /**
     * The coordinates are stored as strings. asyncProcessFinish joins them with "_" and postData
     * copies them into the row's lat and lon.
     */
    val locationLatitude = "locationLatitude"
    val locationLongitude = "locationLongitude"
    /**
     * Only the exact value "ONLINE" selects the server list. Any other value, including the empty
     * default, selects the local database.
     */
    var onlineOfflineMode = "onlineOfflineMode"

    //Global
    var sharedpreferences: SharedPreferences? = null
    var schedule_details1: String? = null
    var schedule_id1 = 0
    var schedule_date1: String? = null
    var visit1: String? = null
    var visit_number1 = 0
    var host_farmer_id1 = 0
    var farmer_name1: String? = null
    var host_farmer_mobile1: String? = null
    var mobileTextView: TextView? = null
    var nameTextView: TextView? = null
    var host_farmer_name: String? = null
    var plot_name1: String? = null
    var plot_id1 = 0
    var crop_id1 = 0
    var inter_crop_id1 = 0
    var cropping_system_id1 = 0
    var onlineOfflineMode1: String? = null
    /**
     * Calling getString with a default of "" and then !! keeps these two fields non-null Strings,
     * so an absent key gives "" rather than null.
     */
    var locationLatitude1:String=""
    var locationLongitude1:String=""
    //Adapter
    var recyclerView: RecyclerView? = null

    //POst Data
    var village_name1: String? = null
    var plot_date1: String? = null
    /**
     * Kept as the strings "true"/"false" because it is written into the row's is_complete field,
     * and dataBind counts rows by querying with "true".
     */
    var is_complete = "false"
    /**
     * These two fixed entries (ids 1 and 2) are appended to the end of the picker list by both
     * loaders. Their "guest_farmer" value is the label the dialog shows.
     */
    var dropdownjsonObject1: JSONObject? = null
    var dropdownjsonObject2: JSONObject?  = null
    /**
     * Stays null until a loader finishes. showTechnology starts a new load instead of opening the
     * dialog while it is null. It is assigned from a worker thread or from a network callback.
     */
    var FarmerNameJSONArray: JSONArray? = null
    private var TechnologyJSONArray: JSONArray? = null

    fun Attendance_sheet_snacks() {}

    fun newInstance(param1: String?, param2: String?) {
        val fragment = Attendance_sheet_snacks()
        val args = Bundle()
        args.putString(ARG_PARAM1, param1)
        args.putString(ARG_PARAM2, param2)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            mParam1 = arguments?.getString(ARG_PARAM1)
            mParam2 = arguments?.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The preferences object and the session must be ready before the reads below, because
        // every field further down depends on them.
        rootview = inflater.inflate(R.layout.fragment_attendancesheet, container, false)
        sharedpreferences = activity!!.getSharedPreferences(mypreference, Context.MODE_PRIVATE)
        session = AppSession(requireActivity())
        appString = AppString(requireActivity())
        sharedpreferences = activity?.getSharedPreferences(mypreference, Context.MODE_PRIVATE)
        // Each read falls back to "" or 0 when the key is absent. A visit that was never set up
        // therefore gives plot_id1 = 0 and an empty mode, which is treated as offline.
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
        onlineOfflineMode1 = sharedpreferences!!.getString(onlineOfflineMode, "")
        locationLatitude1 = sharedpreferences!!.getString(locationLatitude, "")!!
        locationLongitude1 = sharedpreferences!!.getString(locationLongitude, "")!!

        // On API 23 and above, a prompt appears only when both fine and coarse location are
        // denied; if either one is granted, no request is made.
        if (Build.VERSION.SDK_INT >= 23) {
            if (ActivityCompat.checkSelfPermission(
                    requireActivity(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                if (ActivityCompat.checkSelfPermission(
                        requireActivity(),
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    ActivityCompat.requestPermissions(
                        requireActivity(), arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        ),
                        MY_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION
                    )
                }
            }
        }

        // The "guest_farmer" and "id" keys match the label and value fields that showTechnology
        // passes to showListDialogIndex, so the fixed entries display and return an id like server
        // entries do.
        try {
            dropdownjsonObject1 = JSONObject()
            dropdownjsonObject2 = JSONObject()
            dropdownjsonObject1!!.put("id", 1)
            dropdownjsonObject1!!.put("guest_farmer", "Attendance sheet photo")
            dropdownjsonObject2!!.put("id", 2)
            dropdownjsonObject2!!.put("guest_farmer", "Snacks photo")
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // Logs a screen-load event tagged with the user id. session was assigned above, which the
        // !! relies on.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireActivity())
        val mBundle = Bundle()
        mBundle.putString(FirebaseAnalytics.Param.ITEM_ID, "" + session!!.userId)
        mBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Attendance_sheet_snacks")
        mBundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Screen_load")
        mFirebaseAnalytics!!.logEvent("Attendance_sheet_snacks", mBundle)
        mFirebaseAnalytics!!.setUserProperty("user_id", "" + session!!.userId)
        mCompressor = FileCompressor(context)

        imageView = rootview?.findViewById(R.id.imageView)
        nameTextView = rootview?.findViewById(R.id.nameTextView)
        mobileTextView = rootview?.findViewById(R.id.mobileTextView)
        // Shows the host name and mobile from preferences first. A successful fetchAttendanceList
        // later overwrites both with the server's upper-cased name and mobile.
        val name:String = appString?.hostFarmer + " " + farmer_name1
        val mob:String = appString?.mobile + host_farmer_mobile1
        nameTextView?.text = name
        mobileTextView?.text = mob
        checkImageView = rootview?.findViewById(R.id.checkImageView)
        recyclerView = rootview?.findViewById(R.id.imageList)
        // Displays the saved photo rows in a two-column grid.
        val mLayoutManagerHis: RecyclerView.LayoutManager = GridLayoutManager(requireActivity(), 2)
        recyclerView?.layoutManager = mLayoutManagerHis
        recyclerView?.setHasFixedSize(true)
        recyclerView?.itemAnimator = DefaultItemAnimator()

        spinner = rootview?.findViewById(R.id.spinner)
        farmernameDropTextView = rootview?.findViewById(R.id.farmernameDropTextView)
        button = rootview?.findViewById(R.id.button)

        if (Build.VERSION.SDK_INT >= 23) {
            if (ActivityCompat.checkSelfPermission(
                    requireActivity(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                if (ActivityCompat.checkSelfPermission(
                        requireActivity(),
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    ActivityCompat.requestPermissions(
                        requireActivity(), arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        ),
                        MY_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION
                    )
                }
            }
        }
        // Runs before the listeners are set, so existing rows show at once and the picker label
        // starts at the "Select Farmer name" placeholder.
        dataBind()
        imageView!!.setOnClickListener { onImageAction() }
        // Starts loading the picker list early, so it is usually ready by the first tap on the
        // name field.
        if (onlineOfflineMode1.equals("ONLINE")) {
            fetchAttendanceList()
        } else {
            fetchDatabaseData()
        }

        farmernameDropTextView!!.setOnClickListener { showTechnology() }
        // Saving needs both a compressed photo and a picked entry; the label still reading "Select
        // Farmer name" means nothing was picked. Both missing cases show the same message.
        button!!.setOnClickListener {
            if (imgFile != null) {
                if (!farmernameDropTextView!!.text.equals("Select Farmer name")) {
                    postData()
                } else {
                    UIToastMessage.show(
                        requireActivity(),
                        resources.getString(R.string.is_farmer_photo)
                    )
                }
            } else {
                UIToastMessage.show(
                    requireActivity(),
                    resources.getString(R.string.is_farmer_photo)
                )
            }
        }
        return rootview
    }

    /**
     * Below API 23, permissions are granted at install time, so the camera opens directly.
     * Otherwise it opens only if camera and storage are both granted, or else those two
     * permissions are requested.
     */
    private fun onImageAction() {
        if (Build.VERSION.SDK_INT < 23) {
            //not worry about permission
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
     * When the list is not loaded yet, this only starts a load and shows no dialog, so the user
     * has to tap again once loading ends. Request tag 4 is the value didSelectListItem checks.
     */
    private fun showTechnology() {
        if (FarmerNameJSONArray == null) {
            if (onlineOfflineMode1.equals("ONLINE")) {
                fetchAttendanceList()
            } else {
                fetchDatabaseData()
            }
        } else if (FarmerNameJSONArray != null) {
            AppUtility.getInstance().showListDialogIndex(
                FarmerNameJSONArray,
                4,
                "Select Farmer name",
                "guest_farmer",
                "id",
                activity,
                this
            )
        } else {
            UIToastMessage.show(requireActivity(), resources.getString(R.string.farmer_observation))
        }
    }

    /**
     * Returns true only when both CAMERA and WRITE_EXTERNAL_STORAGE are granted.
     */
    private fun checkPermissionsIsEnabledOrNot(): Boolean {
        val permissionCamera =
            ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA)
        val permissionWrite = ContextCompat.checkSelfPermission(
            requireActivity(),
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        return permissionCamera == PackageManager.PERMISSION_GRANTED && permissionWrite == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Asks only for the permissions still missing. Because it uses the fragment's
     * requestPermissions, the answer arrives in this fragment's onRequestPermissionsResult with
     * PERMISSION_REQUEST_CODE.
     */
    private fun requestMultiplePermission() {
        val permissionCamera =
            ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA)
        val permissionWrite = ContextCompat.checkSelfPermission(
            requireActivity(),
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        val listPermissionsNeeded = ArrayList<String>()
        if (permissionCamera != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA)
        }
        if (permissionWrite != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        requestPermissions(
            listPermissionsNeeded.toTypedArray(),
            PERMISSION_REQUEST_CODE
        )
    }

    /**
     * Checks only CAMERA again, so the camera opens once camera access is granted even if storage
     * was refused. If activity!! fails on a detached fragment, the exception is caught and
     * reported to Crashlytics.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            try {
                if (ContextCompat.checkSelfPermission(activity!!, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    captureCamera()
                } else {
                    UIToastMessage.show(activity, "Camera permission is required to take photos")
                }
            } catch (e: Exception) {
                e.printStackTrace()
                //if error handled by crashlytics
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    /**
     * Opens the camera only when some app can handle ACTION_IMAGE_CAPTURE. The photo is written to
     * a file created up front, and that file is passed to the camera app as EXTRA_OUTPUT.
     */
    private fun dispatchTakePictureIntent() {
        val imageLoadingUtil = AIImageLoadingUtil(requireActivity())
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (takePictureIntent.resolveActivity(requireActivity().packageManager) != null) {
            try {
                // If creating the file throws, photoFile keeps its previous value (null on first
                // use), and no camera opens while it is null.
                photoFile = imageLoadingUtil.createImageFile(ImageTypes.TECHNOLOGY.id())
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            if (photoFile != null) {
                val mImgURI: Uri
                // Continue only if the File was successfully created
                mImgURI = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                    Uri.fromFile(photoFile)
                } else {
                    FileProvider.getUriForFile(
                        requireActivity(),
                        "in.gov.garlaren.maharashtra.pocra.ffs.android.fileprovider",
                        photoFile!!
                    )
                }
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mImgURI)
                // The grant flags let the camera app read and write the content URI without
                // needing storage permission of its own.
                takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                val listCam = requireActivity().packageManager
                    .queryIntentActivities(takePictureIntent, 0)
                // Takes the first activity that handles the intent and addresses it explicitly by
                // component and package, so no chooser is shown.
                val res = listCam[0]
                val packageName = res.activityInfo.packageName
                val intent = Intent(takePictureIntent)
                intent.component = ComponentName(res.activityInfo.packageName, res.activityInfo.name)
                intent.setPackage(packageName)
                // The result comes back to onActivityResult under CAMERA_CODE (22).
                startActivityForResult(intent, CAMERA_CODE)
                DebugLog.getInstance().d("mImgURI=$mImgURI")
            }
        }
    }

    private fun captureCamera() {
        dispatchTakePictureIntent()
    }

    fun getImageUri(inContext: Context, inImage: Bitmap): Uri {
        val bytes = ByteArrayOutputStream()
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
        val path = MediaStore.Images.Media.insertImage(
            inContext.contentResolver,
            inImage,
            "Title",
            null
        )
        return Uri.parse(path)
    }

    fun getRealPathFromURI(uri: Uri?): String? {
        val cursor = requireActivity().contentResolver.query(uri!!, null, null, null, null)
        cursor?.moveToFirst()
        val idx = cursor?.getColumnIndex(MediaStore.Images.ImageColumns.DATA) ?: 0
        return if (cursor != null) cursor.use { it.getString(idx) } else ""
    }

    /**
     * Only a RESULT_OK from the camera request starts compression. Cancelling leaves imgFile
     * unchanged. The task reports the compressed file's path to asyncProcessFinish, because this
     * fragment is passed as its AsyncResponse.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == CAMERA_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                val imageLoadingUtil = AIImageLoadingUtils(requireActivity())

                val asyncTask = AIImageCompressionAsyncTask(imageLoadingUtil, photoFile, this)
                asyncTask.execute("")
            }
        }
    }

    /**
     * Needs at least one saved row and a stored complete count of exactly 2. For example, an
     * attendance row plus a snacks row gives 2 and the step advances. Only guest rows give 0.
     * Three complete rows, such as two snacks photos, give 3, and in both of these cases the step
     * is blocked.
     */
    override fun onNextClicked(callback: StepperLayout.OnNextClickedCallback) {
        if (farmerDetailsList.size > 0) {
            if (sharedpreferences!!.getInt(farmerDetailSize, 0) == 2) {
                callback.goToNextStep()
            } else {
                UIToastMessage.show(
                    requireActivity(),
                    "Please add both Snacks and Attendance sheet photo "
                )
            }
        } else {
            UIToastMessage.show(
                requireActivity(),
                "Please add guest farmer"
            )
        }
    }

    override fun onCompleteClicked(callback: StepperLayout.OnCompleteClickedCallback) {}
    /**
     * Going back is always allowed, whatever rows have been saved.
     */
    override fun onBackClicked(callback: StepperLayout.OnBackClickedCallback) {
        callback.goToPrevStep()
    }

    /**
     * Returning null means the stepper's own check always passes; the step is gated only in
     * onNextClicked.
     */
    override fun verifyStep(): VerificationError? {
        //return null if the user can go to the next step, create a new VerificationError instance otherwise
        return null
    }

    override fun onSelected() {}
    override fun onError(error: VerificationError) {}
    /**
     * output is the path of the compressed image. The preview is loaded into attch1ImageView, and
     * the path and location are kept in AppSettings. For latitude "19.07" and longitude "72.87",
     * the stored value is "19.07_72.87", or just "_" when both preferences are empty.
     */
    override fun asyncProcessFinish(output: Any) {
        val strPath = output as String
        DebugLog.getInstance().d("asyncProcessFinish=$strPath")
        val latLong = "${locationLatitude1}_$locationLongitude1"
        imgFile = File(strPath)
        DebugLog.getInstance().d("asyncProcessFinish_imgFile=$imgFile")
        val picasso = Picasso.get()
        // requireView throws if the view has already been destroyed when the task finishes.
        picasso.load(imgFile!!).fit().into(requireView().findViewById<View>(R.id.attch1ImageView) as ImageView)
        AppSettings.getInstance().setValue(requireActivity(), "kTECH_DEMO_PATH1", strPath)
        AppSettings.getInstance()
            .setValue(requireActivity(), "kTECH_DEMO_FILE1_LOC", latLong)
    }

    private fun imageUploadRequest() {
        try {
            val session = AppSession(requireActivity())
            val visit_number: Int = session.visitNumber
            val scheduleId: Int = session.scheduleId
            DebugLog.getInstance().d("imgName=$imgFile")
            val params: MutableMap<String, RequestBody> = HashMap()
            val userId: String = session.userId.toString()
            params["timestamp"] =
                AppinventorApi.toRequestBody(session.timeStamp)
            params["facilitator_id"] = AppinventorApi.toRequestBody(userId)
            params["image_type"] =
                AppinventorApi.toRequestBody(ImageUploadType.TECHNOLOGY.id())
            params["visit_number"] = AppinventorApi.toRequestBody(
                visit_number.toString()
            )
            params["schedule_visit_id"] = AppinventorApi.toRequestBody(
                scheduleId.toString()
            )
            params["token"] = AppinventorApi.toRequestBody(session.token)
            val filePath: String = imgFile!!.path
            val file = File(filePath)
            val reqFile = RequestBody.create(MediaType.parse("image/*"), file)
            val body: MultipartBody.Part =
                MultipartBody.Part.createFormData("fileToUpload", file.name, reqFile)
            val api = AppinventorIncAPI(
                requireActivity(),
                APIServices.BASE_API,
                session.token,
                AppString(requireActivity()).getkMSG_WAIT(),
                false
            )
            val retrofit = api.retrofitInstance
            val responseCall = retrofit
                .create(APIRequest::class.java)
                .uploadImagesRequest(body, params)
            api.postRequest(responseCall, this, 33)
            DebugLog.getInstance().d("param=" + responseCall.request())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * On a true status, stores the response's data object as a string under kTECH_DEMO_FILE1;
     * otherwise shows the server's response text. A parse error is only printed.
     */
    override fun onResponse(jsonObject: JSONObject, responseCode: Int) {
        try {
            DebugLog.getInstance().d("onResponse=$jsonObject")
            val responseModel = ResponseModel(jsonObject)
            if (responseModel.status) {
                val dataObject = responseModel.data
                AppSettings.getInstance().setValue(
                    requireActivity(), "kTECH_DEMO_FILE1",
                    dataObject.toString()
                )
            } else {
                UIToastMessage.show(requireActivity(), responseModel.response)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onFailure(response: Any?, t: Throwable?, responseCode: Int) {}
    /**
     * Handles picks from the dialog opened with tag 4. The id arrives as a string and is parsed to
     * Int, so an id that is not numeric throws NumberFormatException. The label becomes the text
     * that the save button and postData compare against.
     */
    override fun didSelectListItem(requestTag: Int, label: String?, id: String?) {
        if (requestTag == 4) {
            FarmerID = id!!.toInt()
            farmernameDropTextView!!.text = label
        }
    }

    //Post Farmers Details
    private fun postData() {
        try {
            // Database work runs on a plain worker thread. A JSONException from inside the thread
            // is not caught by the surrounding try.
            Thread {
                val db = AppDelegate.getInstance(context).getAppDatabase()
                val mDataExistArray = db!!.t_offline_farmerDetailsDAO()!!.checkIdExists(FarmerID)
                // The month has no leading zero and "HH" is a 24-hour clock.
                val sdf = SimpleDateFormat("dd/M/yyyy HH:mm:ss")
                val currentDate = sdf.format(Date())
                // Only the two fixed entries count as complete; every guest farmer row is saved
                // with "false". getFarmerDetails("true") in dataBind counts these rows.
                is_complete = if (farmernameDropTextView!!.text.equals("Attendance sheet photo")) {
                    "true"
                } else if (farmernameDropTextView!!.text.equals("Snacks photo")) {
                    "true"
                } else {
                    "false"
                }
                // A row is inserted only when none exists yet for FarmerID. If one exists, nothing
                // is written, imgFile stays set and the grid is not reloaded.
                if (mDataExistArray.size == 0) {
                    val postArray = T_Offline_FarmerDetails()
                    postArray.user_id = session!!.userId
                    postArray.role_id = session!!.userRoleId
                    postArray.plot_id = plot_id1
                    postArray.capture_date_time = currentDate
                    postArray.visit_number = visit_number1
                    postArray.host_farmer_id = host_farmer_id1
                    postArray.host_farmer_name = host_farmer_name
                    postArray.crop_id = crop_id1
                    postArray.schedule_id = schedule_id1
                    // New rows start with status "false", separately from is_complete.
                    postArray.status = "false"
                    postArray.image_url = imgFile.toString()
                    postArray.farmer_name_id = FarmerID
                    postArray.farmer_name = farmernameDropTextView?.text.toString()
                    postArray.plan_date = schedule_date1
                    postArray.plot_name = plot_name1
                    postArray.is_complete = is_complete
                    postArray.lat = locationLatitude1
                    postArray.lon = locationLongitude1
                    db.t_offline_farmerDetailsDAO()!!.insertOnlySingle(postArray)
                    db.close()
                    // Clearing imgFile means the next save needs a new photo. dataBind then
                    // reloads the grid and the complete count and resets the picker to its
                    // placeholder.
                    imgFile = null
                    dataBind()
                }
            }.start()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    private fun Updatefarmerdetails(complete: String) {
        try {
            Thread {
                val db = AppDelegate.getInstance(context).getAppDatabase()
                db!!.t_offline_farmerDetailsDAO()!!.update_is_complete(complete)
                db.close()
            }.start()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    //Databind
    private fun dataBind() {
        // Both lists are read on the worker thread and then handed to the UI thread. They are
        // fully loaded before db.close runs, even though the delayed UI update runs after it.
        Thread {
            val db = AppDelegate.getInstance(activity).getAppDatabase()
            farmerDetailsList = db!!.t_offline_farmerDetailsDAO()!!.getAll()
            farmerDetailsSize = db.t_offline_farmerDetailsDAO()!!.getFarmerDetails("true")
            activity?.runOnUiThread {
                //uithread code
                val handler = Handler()
                handler.postDelayed({
                    if (farmerDetailsList.size >= 0) {
                        // A new adapter is built on each reload instead of updating the old one,
                        // and this fragment is passed as its click listener.
                        val farmerPhotoAdapter = FarmerPhotoAdapter(activity, this@Attendance_sheet_snacks, farmerDetailsList)
                        recyclerView?.adapter = farmerPhotoAdapter
                        farmerPhotoAdapter.notifyDataSetChanged()
                        imageView!!.setImageResource(R.drawable.profile_pic_place_holder)
                        FarmerID = 0
                        farmernameDropTextView!!.text = "Select Farmer name"
                        // commit writes synchronously, so the count onNextClicked reads already
                        // matches the rows just loaded.
                        val editor = sharedpreferences!!.edit()
                        editor.putInt(farmerDetailSize, farmerDetailsSize.size)
                        editor.commit()
                        Log.d("farmerDetailSize",sharedpreferences!!.getInt(farmerDetailSize, 0).toString())
                    }
                }, 100)
            }
            db.close()
        }.start()
    }


    //Recycler Delete Button
    override fun onMultiRecyclerViewItemClick(position: Int, item: Any?) {
        // The item is cast to T_Offline_FarmerDetails, so the adapter must pass rows of that type.
        // Only the value 6 in position leads to a delete.
        val mCommonModel = item as T_Offline_FarmerDetails
        if (position == 6) {
            deleteImageData(6, mCommonModel.id)
        }
    }

    /**
     * Deletes by the row's own id on a worker thread, then calls dataBind so the grid and the
     * stored complete count update. Deleting a fixed-entry row brings the count below 2, which
     * blocks onNextClicked again.
     */
    private fun deleteImageData(serviceID: Int, id: Int) {
        Thread {
            val db = AppDelegate.getInstance(activity).getAppDatabase()
            if (serviceID == 6) {
                db!!.t_offline_farmerDetailsDAO()!!.deleteByFarmerDetailsId(id)
                dataBind()
            }
        }.start()
    }

    /**
     * Builds the offline picker list from the guest farmers stored for plot_id1. Each entry uses
     * the same keys as the server list, so the dialog reads "guest_farmer" as the label and "id"
     * as the value.
     */
    private fun fetchDatabaseData() {
        Thread {
            val db = AppDelegate.getInstance(activity).getAppDatabase()
            val mDataArray = db!!.farmersPlotDAO()!!.getGuestFarmerForPlot(plot_id1)
            val jsonArray = JSONArray()
            for (farmersPlotEY in mDataArray) {
                val jsonObject = JSONObject()
                try {
                    jsonObject.put("id", farmersPlotEY.getUid())
                    jsonObject.put("first_name", farmersPlotEY.getFirst_name())
                    jsonObject.put("last_name", farmersPlotEY.getLast_name())
                    jsonObject.put("middle_name", farmersPlotEY.getMiddle_name())
                    jsonObject.put("guest_farmer", farmersPlotEY.getGuest_farmer())
                    jsonObject.put("age", farmersPlotEY.getAge())
                    jsonObject.put("mobile", farmersPlotEY.getMobile())
                    jsonObject.put("social_category_id", farmersPlotEY.getSocial_category_id())
                    jsonObject.put("plot_id", farmersPlotEY.getPlot_id())
                    jsonObject.put("social_category_name", farmersPlotEY.getSocial_category_name())
                    jsonObject.put("lat", farmersPlotEY.getLat())
                    jsonObject.put("lng", farmersPlotEY.getLng())
                    jsonObject.put(
                        "physically_challenged",
                        farmersPlotEY.getPhysically_challenged()
                    )
                    jsonObject.put("gender", farmersPlotEY.getGender())
                    jsonArray.put(jsonObject)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            // Assigned from the worker thread. A tap that comes before this assignment starts
            // another load.
            FarmerNameJSONArray = jsonArray
            FarmerNameJSONArray!!.put(dropdownjsonObject1)
            FarmerNameJSONArray!!.put(dropdownjsonObject2)
            db.close()
        }.start()
    }

    //Fetch Attendence List
    private fun fetchAttendanceList() {
        // Requests kAttendance followed by the plot id; for plot 15, that is kAttendance + "15".
        // The response's data.host fills the header, and data.guests becomes the picker list.
        val url: String = APIServices.kAttendance + plot_id1
        val session = AppSession(requireActivity())
        val api = AppinventorIncAPI(
            requireActivity(),
            APIServices.BASE_API,
            session.token,
            AppString(requireActivity()).getkMSG_WAIT(),
            true
        )
        api.getRequestData(url, object : ApiJSONObjCallback {
            override fun onResponse(jsonObject: JSONObject, responseCode: Int) {
                // 1 matches the request code passed to getRequestData below; responses with any
                // other code are ignored.
                if (responseCode == 1) {
                    try {
                        DebugLog.getInstance().d("onResponse=$jsonObject")
                        val responseModel = ResponseModel(jsonObject)
                        if (responseModel.status) {
                            val dataObj = responseModel.data
                            val jsonObject1 = dataObj.getJSONObject("host")
                            val model = AttendanceModel(jsonObject1)
                            // Upper-casing uses the device's default locale, so the displayed name
                            // can vary with locale.
                            val firstName: String = model.first_name.uppercase(Locale.getDefault())
                            val lastName: String = model.last_name.uppercase(Locale.getDefault())
                            host_farmer_name = "$firstName $lastName"
                            val name:String = appString?.hostFarmer + " " + host_farmer_name
                            val mob:String = appString?.mobile + model.mobile
                            nameTextView?.text = name
                            mobileTextView?.text = mob
                            checkImageView?.visibility = View.VISIBLE
                            val guestfarmersjsonArray = dataObj.getJSONArray("guests")
                            // The two fixed entries are offered even when the guest list is
                            // empty.
                            if (guestfarmersjsonArray.length() > 0) {
                                // The grid is only ever made visible here, never hidden.
                                recyclerView!!.visibility = View.VISIBLE
                            }
                            // The server's guests array itself is used as the picker list, with
                            // the two fixed entries appended after the guests.
                            FarmerNameJSONArray = guestfarmersjsonArray
                            FarmerNameJSONArray!!.put(dropdownjsonObject1)
                            FarmerNameJSONArray!!.put(dropdownjsonObject2)
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }

            // On failure nothing is set, so FarmerNameJSONArray stays null and the next tap on the
            // name field fetches again.
            override fun onFailure(response: Throwable, responseCode: Int) {}
        }, 1)
        DebugLog.getInstance().d(url)
    }

    /**
     * Called by a pager when the step's visibility changes. Detaching destroys the fragment's view
     * and attaching rebuilds it through onCreateView, which reads the preferences again and
     * reloads both lists. requireFragmentManager throws if the fragment is not attached to a
     * manager.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        val ft = requireFragmentManager().beginTransaction()
        if (isVisibleToUser) {
            ft.attach(this).commit()
            Log.d("fragmentManager", requireFragmentManager().backStackEntryCount.toString())
        } else {
            ft.detach(this).addToBackStack(null).commit()
            requireFragmentManager().popBackStack()
        }
    }

}
