/*
 * Runs one step of a visit stepper in which the user picks a technology, photographs it and saves
 * the pair as a local database record with the visit details read from the "visit_pref"
 * preferences. The choice list comes from the API when the stored mode is "ONLINE" and from the
 * local tech_demo table otherwise; both paths fill TechnologyJSONArray, which showTechnology
 * reads. A photo tap goes through the permission check, the camera intent, onActivityResult and
 * the compression task, and ends in asyncProcessFinish, which sets imgFile. The add button needs
 * both imgFile and a chosen technology; postData then inserts the row, stores the image as Base64
 * in preferences and calls dataBind to refresh the grid. Deleting a grid item removes the row and
 * its preference entry, using the same key format that postData built.
 */
package `in`.gov.garlaren.maharashtra.pocra.ffs.activity.visits.steps

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ComponentName
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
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
import android.widget.Toast
import android.content.Context
import android.content.Intent
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonObject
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
import `in`.co.appinventor.services_api.listener.AsyncResponse
import `in`.co.appinventor.services_api.listener.OnMultiRecyclerItemClickListener
import `in`.co.appinventor.services_api.settings.AppSettings
import `in`.co.appinventor.services_api.widget.UIToastMessage
import `in`.gov.garlaren.maharashtra.pocra.ffs.AppDelegate
import `in`.gov.garlaren.maharashtra.pocra.ffs.R
import `in`.gov.garlaren.maharashtra.pocra.ffs.adapters.TechnologyPhotoAdapter
import `in`.gov.garlaren.maharashtra.pocra.ffs.adapters.visits.TechDemoAdapter
import `in`.gov.garlaren.maharashtra.pocra.ffs.api.APIRequest
import `in`.gov.garlaren.maharashtra.pocra.ffs.api.APIServices
import `in`.gov.garlaren.maharashtra.pocra.ffs.app_util.AIImageLoadingUtil
import `in`.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession
import `in`.gov.garlaren.maharashtra.pocra.ffs.app_util.AppString
import `in`.gov.garlaren.maharashtra.pocra.ffs.app_util.FileCompressor
import `in`.gov.garlaren.maharashtra.pocra.ffs.database.T_Offline_TechnologyDetails
import `in`.gov.garlaren.maharashtra.pocra.ffs.enums.ImageTypes
import `in`.gov.garlaren.maharashtra.pocra.ffs.enums.ImageUploadType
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
 * Serves as a stepper step, an API callback target, the receiver of the image compression result,
 * the list dialog listener and the grid item click listener, so each of those callbacks comes back
 * into this one fragment.
 */
class Technology : Fragment(), BlockingStep, ApiCallbackCode, AsyncResponse, AlertListEventListener,
    OnMultiRecyclerItemClickListener {
    private var mParam1: String? = null
    private var mParam2: String? = null
    private var rootview: View? = null
    private var imageView: ImageView? = null
    /**
     * Holds objects with "id" and "name" keys for the selection dialog; it stays null until
     * fetchTechnologyList or fetchDatabaseData fills it on another thread.
     */
    private var TechnologyJSONArray: JSONArray? = null
    /**
     * Holds the id of the chosen technology; 0 means nothing is chosen, and dataBind resets it to
     * 0.
     */
    private var TechnologyID = 0
    private var techDemoAdapter: TechDemoAdapter? = null
    private val ARG_PARAM1 = "param1"
    private val ARG_PARAM2 = "param2"
    val REQUEST_TAKE_PHOTO: Int = 1
    private val PERMISSION_REQUEST_CODE = 1
    /**
     * Request code shared by startActivityForResult and onActivityResult; only a result with this
     * code is processed.
     */
    private val CAMERA_CODE = 22
    var recyclerView: RecyclerView? = null
    private val MY_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 5445
    private val MY_PERMISSIONS_REQUEST_ACCESS_COARSE_LOCATION = 5446
    private var session: AppSession? = null

    //location
    private var fusedLocationProviderClient: FusedLocationProviderClient? = null
    private var currentLocation: Location? = null
    private var latitude: Double? = null
    private var longitude: Double? = null
    private var latLng: LatLng? = null
    private var getLatitude: Double? = null
    private var getLongitude: Double? = null
    /**
     * Location strings from visit_pref, or "" when the key is missing; they are joined into the
     * AppSettings location value and copied into each saved row.
     */
    var locationLatitude1 = ""
    var locationLongitude1 = ""

    //Auto populate data
    var sharedpreferences: SharedPreferences?=null
    /**
     * Name of the preference file holding the current visit context; the vals below are key names
     * in it, not values.
     */
    val mypreference = "visit_pref"
    val technologyDetailSize ="technologyDetailSize"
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
    var onlineOfflineMode = "onlineOfflineMode"

    /**
     * Copies of the visit_pref values, loaded once in onCreateView and written into each record by
     * postData.
     */
    var schedule_details1: String? = null
    var schedule_date1: String? = null
    var village_name1: String? = null
    var schedule_id1 = 0
    var visit_number1 = 0
    var host_farmer_id1 = 0
    var farmer_name1: String? = null
    var host_farmer_mobile1: String? = null
    var plot_id1 = 0
    var plot_name1: String? = null
    var crop_id1 = 0
    var inter_crop_id1 = 0
    var onlineOfflineMode1: String? = null

    val locationLatitude = "locationLatitude"
    val locationLongitude = "locationLongitude"

    private var photoFile: File? = null
    var mPhotoFile: File? = null
    var mCompressor: FileCompressor? = null

    //firebase
    private var mFirebaseAnalytics: FirebaseAnalytics? = null

    /**
     * Visit_file_pref stores one Base64 image per saved record; visit_image_pref is the file that
     * getDefaults reads.
     */
    var visit_mypreference = "Visit_file_pref"
    var visit_image_pref="technology_image_pref"
    var Visit_file_sharedpreferences: SharedPreferences? =null
    var technology_image_editor: SharedPreferences.Editor? = null


    //file path
    private var imgFile: File? = null
    var visit1:String? = null
    var plot_date1: String? = null

    /**
     * Filled by dataBind's worker thread before its UI block reads it; reading it before the first
     * dataBind finishes throws.
     */
    lateinit var technologyDetailsList: List<T_Offline_TechnologyDetails>


    private var button:Button?=null
    private var spinner: Spinner? = null
    private var techDropTextView: TextView? = null




    fun Technology() {
    }

    fun newInstance(param1: String?, param2: String?) {
        Technology()
        val args = Bundle()
        args.putString(ARG_PARAM1, param1)
        args.putString(ARG_PARAM2, param2)
    }

    /**
     * Keeps param1 and param2 only when arguments were supplied.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            mParam1 = requireArguments().getString(ARG_PARAM1)
            mParam2 = requireArguments().getString(ARG_PARAM2)
        }
    }

    @SuppressLint("MissingPermission")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootview = inflater.inflate(R.layout.fragment_technology, container, false)
        session = AppSession(requireActivity())

        sharedpreferences = activity?.getSharedPreferences(mypreference, Context.MODE_PRIVATE)

        Visit_file_sharedpreferences = activity?.getSharedPreferences(visit_mypreference, Context.MODE_PRIVATE)

        // String keys default to "" and int keys default to 0 when the visit context was never
        // written.
        schedule_details1 = sharedpreferences!!.getString(schedule_details, "")
        schedule_id1 = sharedpreferences!!.getInt(schedule_id, 0)
        schedule_date1 = sharedpreferences!!.getString(schedule_date, "")
        visit_number1 = sharedpreferences!!.getInt(visit, 0)
        host_farmer_id1= sharedpreferences!!.getInt(host_farmer_id,0)
        farmer_name1= sharedpreferences!!.getString(farmer_name,"")
        host_farmer_mobile1= sharedpreferences!!.getString(host_farmer_mobile,"")
        plot_name1= sharedpreferences!!.getString(plot_name,"")
        plot_id1= sharedpreferences!!.getInt(plot_id,0)
        crop_id1= sharedpreferences!!.getInt(crop_id,0)
        inter_crop_id1= sharedpreferences!!.getInt(inter_crop_id,0)
        onlineOfflineMode1= sharedpreferences!!.getString(onlineOfflineMode,"")
        // The non-null default lets the !! pass even when the key is missing.
        locationLatitude1= sharedpreferences!!.getString(locationLatitude,"")!!
        locationLongitude1= sharedpreferences!!.getString(locationLongitude,"")!!


        // Logs a screen-load event tagged with the user id and sets the same id as a user
        // property.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireActivity())
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "" + session!!.userId)
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "TechDemoActivity")
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Screen_load")
        mFirebaseAnalytics!!.logEvent("TechDemoActivity", bundle)
        mFirebaseAnalytics!!.setUserProperty("user_id", "" + session!!.userId)
        mCompressor = FileCompressor(context)

        imageView = rootview!!.findViewById(R.id.visit_attachment_imageView)
        recyclerView = rootview!!.findViewById(R.id.imageList)
        // Shows the saved records as a two-column grid.
        val layoutManagerHis: RecyclerView.LayoutManager =
            GridLayoutManager(requireActivity(), 2)
        recyclerView?.setLayoutManager(layoutManagerHis)
        recyclerView?.setHasFixedSize(true)
        recyclerView?.setItemAnimator(DefaultItemAnimator())
        spinner = rootview!!.findViewById(R.id.spinner)
        techDropTextView = rootview!!.findViewById(R.id.techDropTextView)
        button = rootview!!.findViewById(R.id.technology_add)
        // Fills the grid from the database as soon as the view exists, so earlier records show
        // again after a reattach.
        dataBind()


        //event listeners

        imageView!!.setOnClickListener {
            onImageAction()


        }
        // equals is case-sensitive, so any other value, including "", loads the list from the
        // local database.
        if(onlineOfflineMode1.equals("ONLINE")) {
            fetchTechnologyList()
        }else {
            fetchDatabaseData()
        }

        // While the list is still null, a tap only starts loading it, and a later tap opens the
        // dialog.
        techDropTextView!!.setOnClickListener {
            showTechnology()
        }

        button!!.setOnClickListener {
            // The label text is compared with the placeholder that dataBind sets, so a picked
            // technology counts only after the label changes.
            if (imgFile == null || techDropTextView!!.text == "Select Technology")
            {
                UIToastMessage.show(
                    activity,
                    resources.getString(R.string.is_technology_photo)
                )
            }else{
                postData()
            }
        }


        return rootview
    }

    /**
     * Devices below API 23 grant permissions at install time, so the camera opens without a
     * runtime check.
     */
    private fun onImageAction() {
        if (Build.VERSION.SDK_INT < 23) {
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
     * Loading is asynchronous, so on the first call the dialog is not shown. Request code 4 shows
     * "name" as the label and returns "id", which didSelectListItem matches.
     */
    private fun showTechnology() {
        if(TechnologyJSONArray == null){
            if(onlineOfflineMode1.equals("ONLINE")) {
                fetchTechnologyList()
            }else {
                fetchDatabaseData()
            }
        }else if (TechnologyJSONArray != null)
        AppUtility.getInstance().showListDialogIndex(
            TechnologyJSONArray,
            4,
            "Select Technology",
            "name",
            "id",
            activity,
            this
        )
        else {
            UIToastMessage.show(
                activity,
                resources.getString(R.string.technology_observation)
            )

        }
    }

    /**
     * Camera permission must be granted; storage write permission counts only below Android 11
     * (API R).
     */
    private fun checkPermissionsIsEnabledOrNot(): Boolean {
        val cameraPermissionCheck = ContextCompat.checkSelfPermission(
            requireActivity(),
            Manifest.permission.CAMERA
        )
        val SDCardReadPermissionCheck = ContextCompat.checkSelfPermission(
            requireActivity(),
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        return cameraPermissionCheck == PackageManager.PERMISSION_GRANTED && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R || SDCardReadPermissionCheck == PackageManager.PERMISSION_GRANTED)
    }

    /**
     * Asks only for the permissions still missing, under PERMISSION_REQUEST_CODE.
     */
    private fun requestMultiplePermission() {
        // Creating String Array with Permissions.
        val cameraPermissionCheck = ContextCompat.checkSelfPermission(
            requireActivity(),
            Manifest.permission.CAMERA
        )
        val SDCardReadPermissionCheck = ContextCompat.checkSelfPermission(
            requireActivity(),
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        val listPermissionsNeeded = ArrayList<String>()
        if (cameraPermissionCheck != PackageManager.PERMISSION_GRANTED) listPermissionsNeeded.add(
            Manifest.permission.CAMERA
        )
        if (SDCardReadPermissionCheck != PackageManager.PERMISSION_GRANTED) listPermissionsNeeded.add(
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        requestPermissions(
            listPermissionsNeeded.toTypedArray() as Array<String>,
            PERMISSION_REQUEST_CODE
        )
    }
    /**
     * Only the camera grant decides whether the camera opens; the storage result and grantResults
     * are not read.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            PERMISSION_REQUEST_CODE -> try {
                if (ContextCompat.checkSelfPermission(activity!!, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    captureCamera()
                } else {
                    DebugLog.getInstance().d("Camera permission denied")
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Exceptions are reported to Crashlytics instead of being thrown to the caller.
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    /**
     * Opens the camera only when some app handles ACTION_IMAGE_CAPTURE, and tells it to write the
     * full-size image into photoFile.
     */
    private fun dispatchTakePictureIntent() {
        val mIMG = AIImageLoadingUtil(requireActivity())
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(requireActivity().packageManager) != null) {

            // Create the File where the photo should go
            try {
                // If creation throws, photoFile keeps whatever it held before.
                photoFile = mIMG.createImageFile(ImageTypes.TECHNOLOGY.id())

            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            var mImgURI: Uri? = null
            // Continue only if the File was successfully created
            if (photoFile != null) {
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                    mImgURI = Uri.fromFile(photoFile)
                } else {
                    mImgURI = FileProvider.getUriForFile(
                        requireActivity(),
                        "in.gov.garlaren.maharashtra.pocra.ffs.android.fileprovider", photoFile!!
                    )
                }
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mImgURI)
                // The read and write grants let the camera app write into the content URI.
                takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                val resInfoList: List<ResolveInfo> =
                    requireActivity().getPackageManager()
                        .queryIntentActivities(takePictureIntent, 0)
                // Takes the first app that matches the intent and sends the intent to it by
                // explicit component and package.
                val res: ResolveInfo = resInfoList.get(0)
                val packageName: String = res.activityInfo.packageName
                val packageIntent = Intent(takePictureIntent)
                packageIntent.component =
                    ComponentName(res.activityInfo.packageName, res.activityInfo.name)
                packageIntent.setPackage(packageName)
                startActivityForResult(packageIntent, CAMERA_CODE)
                DebugLog.getInstance().d("mImgURI=$mImgURI")
            }
        }
    }

    private fun captureCamera() {
        dispatchTakePictureIntent()
    }

    /**
     * Inserts the bitmap into the MediaStore image collection with the title "Title" and parses
     * the returned string into a Uri.
     */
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

    /**
     * Reads the DATA column of the first row; with no cursor, the index falls back to 0 and the
     * result is "".
     */
    fun getRealPathFromURI(uri: Uri?): String {
        val cursor = requireActivity().contentResolver.query(uri!!, null, null, null, null)
        cursor?.moveToFirst()
        val idx = cursor?.getColumnIndex(MediaStore.Images.ImageColumns.DATA) ?: 0
        return cursor?.use { it.getString(idx) } ?: ""
    }

    public override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // Cancelled captures and other request codes are ignored; the compression task reports
        // back to asyncProcessFinish because this fragment is passed as the listener.
        if (requestCode == CAMERA_CODE && resultCode == Activity.RESULT_OK) {
            val imm = AIImageLoadingUtils(activity)
            val task = AIImageCompressionAsyncTask(imm, photoFile, this)
            task.execute("")
        }
    }

    @Throws(VerificationError::class)
    override fun onNextClicked(callback: StepperLayout.OnNextClickedCallback) {
        // The step never blocks navigation: Next and Back move on at once, and verifyStep returns
        // null, which means no error.
        callback.goToNextStep()
    }

    override fun onCompleteClicked(callback: StepperLayout.OnCompleteClickedCallback?) {}
    override fun onBackClicked(callback: StepperLayout.OnBackClickedCallback) {
        callback.goToPrevStep()
    }

    override fun verifyStep(): VerificationError? {
        return null
    }

    override fun onSelected() {}
    override fun onError(error: VerificationError) {}
    /**
     * Receives the compressed file path from the compression task.
     */
    override fun asyncProcessFinish(output: Any) {
        val filepath = output as String
        DebugLog.getInstance().d("asyncProcessFinish=$filepath")

        // Builds "latitude_longitude"; for example "19.1" and "72.8" become "19.1_72.8", and
        // missing values give "_".
        val latitude = locationLatitude1.plus("_");
        val longitude = locationLongitude1;
        val latLong = latitude.plus(longitude);

        imgFile = File(filepath)

        DebugLog.getInstance().d("asyncProcessFinish_imgFile=" + imgFile)
        // Shows a preview in attch1ImageView, which is a different view from the imageView that
        // was tapped.
        Picasso.get().load(imgFile!!).fit()
            .into(requireView().findViewById<View>(R.id.attch1ImageView) as ImageView)

        // Stores the path and the location string under fixed AppSettings keys, so each photo
        // overwrites the previous one.
        AppSettings.getInstance()
            .setValue(activity, "kTECH_DEMO_PATH1", filepath)
        AppSettings.getInstance()
            .setValue(activity, "kTECH_DEMO_FILE1_LOC", latLong)
    }

    /**
     * Sends imgFile as the multipart part "fileToUpload" with user, visit, schedule and token
     * fields; the reply arrives in onResponse with request code 33.
     */
    private fun imageUploadRequest() {
        try {
            val visit_number = session?.visitNumber
            val scheduleId = session?.scheduleId
            DebugLog.getInstance().d("imgName=" + imgFile)

            var param: MutableMap<String?, RequestBody?> = HashMap()
            param["timestamp"] = AppinventorApi.toRequestBody(session?.timeStamp)
            param["facilitator_id"] = AppinventorApi.toRequestBody("${session?.userId}")
            param["image_type"] = AppinventorApi.toRequestBody(ImageUploadType.TECHNOLOGY.id())
            param["visit_number"] = AppinventorApi.toRequestBody("${visit_number}")
            param["schedule_visit_id"] = AppinventorApi.toRequestBody(scheduleId.toString())
            param["token"] = AppinventorApi.toRequestBody(session?.token)
            // With no photo, the !! throws and the catch below only prints the stack trace.
            val path = imgFile!!.path
            val file = File(path)
            val reqFile: RequestBody = RequestBody.create(MediaType.parse("image/*"), file)
            val body = MultipartBody.Part.createFormData("fileToUpload", file.name, reqFile)
            val api = AppinventorIncAPI(
                activity,
                APIServices.BASE_API,
                session?.token,
                AppString(activity).getkMSG_WAIT(),
                true
            )
            val request = api.getRetrofitInstance().create(
                APIRequest::class.java
            )
            val responseCall = request.uploadImagesRequest(body, param)
            api.postRequest(responseCall, this, 33)
            DebugLog.getInstance().d("param=" + responseCall.request())
            DebugLog.getInstance()
                .d("param=" + AppUtility.getInstance().bodyToString(responseCall.request()))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Handles replies for any request code sent to this object; on success, the data object is
     * stored as a string under kTECH_DEMO_FILE1, and otherwise the server message is shown.
     */
    override fun onResponse(response: JSONObject, request: Int) {
        try {
            DebugLog.getInstance().d("onResponse=$response")
            val mResponse = ResponseModel(response)
            if (mResponse.status) {
                val data: JSONObject = mResponse.getData()
                AppSettings.getInstance().setValue(activity, "kTECH_DEMO_FILE1", "$data")
            } else {
                UIToastMessage.show(activity, mResponse.response)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onFailure(response: Any?, throwable: Throwable?, request: Int) {}

    /**
     * Posts crop, inter-crop and visit number as a JSON body; the anonymous callback, not this
     * fragment, receives the reply under request code 1.
     */
    private fun fetchTechnologyList() {
        try {
            var param = JSONObject();
            try {
                param.put("crop_id", crop_id1);
                param.put("inter_crop_id", inter_crop_id1);
                param.put("visit_number", session?.getVisitNumber());
            } catch (e: JSONException) {
                e.printStackTrace();
            }
            val body = AppUtility.getInstance().getRequestBody(param.toString())
            val api = AppinventorIncAPI(
                activity,
                APIServices.BASE_API,
                session?.token,
                AppString(activity).getkMSG_WAIT(),
                false
            )
            val request = api.retrofitInstance.create(APIRequest::class.java)
            val responseCall: Call<JsonObject> = request.fetchTechDemos(body)
            DebugLog.getInstance().d("param=" + responseCall.request())
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(responseCall.request()))
            api.postRequest(responseCall, object : ApiCallbackCode {
                override fun onResponse(response: JSONObject, request: Int) {
                    when (request) {
                        1 -> try {
                            DebugLog.getInstance().d("onResponse=$response")
                            val mResponse = ResponseModel(response)
                            if (mResponse.status) {
                                // Replaces the dialog list with the server's data array; a failed
                                // status leaves the earlier value in place.
                                TechnologyJSONArray = mResponse.dataArray
                            } else {
                                Toast.makeText(getContext(), "" + mResponse.response, Toast.LENGTH_SHORT).show()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                // Network failures of this call produce no message, so TechnologyJSONArray stays
                // null and the next tap tries again.
                override fun onFailure(response: Any, throwable: Throwable, request: Int) {}
            }, 1)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Code 4 comes from showTechnology; resId is the "id" value as text, so a non-numeric id
     * throws NumberFormatException.
     */
    override fun didSelectListItem(request: Int, result: String?, resId: String?) {
        if (request == 4) {
            TechnologyID = resId!!.toInt()
            techDropTextView!!.text = result
        }
    }

    /**
     * Does all database work on a new thread; nothing is saved when checkIdExists returns any rows
     * for the chosen technology, and in that case no message is shown and imgFile is kept.
     */
    @SuppressLint("ResourceType")
    private fun postData() {

        try {

            Thread {
                val db = AppDelegate.getInstance(
                    context
                ).getAppDatabase()

                val mDataExistArray =
                    db.t_offline_technologyDetailsDAO().checkIdExists(TechnologyID)


                // Uses a two-digit day, an unpadded month number and 24-hour time.
                val sdf = SimpleDateFormat("dd/M/yyyy HH:mm:ss")



                val currentDate = sdf.format(Date())
                // only a technology that has not been stored yet is added
                if (mDataExistArray.size == 0) {
                    val technologyDetails: T_Offline_TechnologyDetails =
                        T_Offline_TechnologyDetails()
                    technologyDetails.user_id = session!!.userId
                    technologyDetails.role_id = session!!.userRoleId
                    technologyDetails.capture_date = currentDate
                    technologyDetails.technology_name_id = TechnologyID
                    technologyDetails.plot_id = plot_id1
                    technologyDetails.visit_number = visit_number1
                    technologyDetails.host_farmer_id = host_farmer_id1
                    technologyDetails.crop_id = crop_id1
                    technologyDetails.schedule_id = schedule_id1
                    technologyDetails.image_url = imgFile.toString()
                    // The status is stored as the string "false", not as a boolean.
                    technologyDetails.status = "false"
                    technologyDetails.technology_name = techDropTextView?.getText().toString()
                    technologyDetails.plan_date = schedule_date1
                    technologyDetails.plot_name = plot_name1
                    technologyDetails.lat = locationLatitude1
                    technologyDetails.lon = locationLongitude1

                    // The returned row id becomes part of the preference key, and deleteImageData
                    // later rebuilds the same key from the row's id.
                    val long = db.t_offline_technologyDetailsDAO()
                        .insertOnlySingle(technologyDetails)
                    //change technology image status
                    db.t_offline_finalDesicionDAO().updatetechnology_image_status("0");
                    db.close()


                    //set image to pref
                    setDefaults(
                        "Technology_" + long + "_" + TechnologyID + "_" + techDropTextView?.getText()
                            .toString()
                        ,encodeImage(imgFile.toString()).toString()
                    )

                    // Clearing the file forces a new photo for the next record; dataBind may be
                    // called from this worker thread because it posts its UI work through
                    // runOnUiThread.
                    imgFile = null
                    dataBind()


                }
            }.start()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Reads every stored record on a worker thread, then on the UI thread, after a 100 ms delay,
     * rebuilds the adapter and resets the form.
     */
    private fun dataBind() {

        Thread {

            val db = AppDelegate.getInstance(activity)
                ?.getAppDatabase()
            technologyDetailsList = db!!.t_offline_technologyDetailsDAO().all;
            activity?.runOnUiThread {
                // UI operation
                Handler().postDelayed({
                    // The condition holds for every list size, so an empty list still resets the
                    // form and stores a count of 0.
                    if (technologyDetailsList.size >= 0) {

                        val adapter = TechnologyPhotoAdapter(
                            activity,
                            this,
                            technologyDetailsList
                        )
                        recyclerView?.adapter = adapter
                        adapter.notifyDataSetChanged()

                        // save technologyDetailSize
                        val sharedPreferences = requireActivity().getSharedPreferences(mypreference, Context.MODE_PRIVATE)
                        sharedpreferences = sharedPreferences
                        val editor = sharedPreferences.edit()
                        editor.putInt(technologyDetailSize, technologyDetailsList.size)
                        editor.commit()

                        Log.d("technologyDetailSize",sharedpreferences!!.getInt(technologyDetailSize,0).toString())

                        // Resets the photo, the chosen id and the label together; the label must
                        // match the placeholder text that the add button checks.
                        imageView!!.setImageResource(R.drawable.profile_pic_place_holder)

                        TechnologyID = 0
                        techDropTextView!!.text = "Select Technology"
                    }
                }, 100)
            }
            // Closing the database here does not affect the UI block, which uses only the list
            // that was already read.
            db.close()
        }.start()
    }



    //________Event________//
    override fun onMultiRecyclerViewItemClick(request: Int, data: Any?) {
    // The adapter passes the clicked record; code 6 asks for deletion.
    val cmData = data as T_Offline_TechnologyDetails
    when (request) {
        6 -> {
            val id = cmData.id
            val technology_name_id = cmData.technology_name_id
            val technology_name = cmData.technology_name
            deleteImageData(6, id,technology_name_id,technology_name)
        }
    }
}

    /**
     * Deletes the row by its id and removes the image preference whose key postData built from the
     * same id, technology id and label; if the label text differs, the preference entry is left
     * behind.
     */
    private fun deleteImageData(
        request: Int,
        id: Int,
        technology_name_id:Int,
        technology_name:String
    ) {

        Thread {
            val roomDb = AppDelegate.getInstance(activity)
                ?.getAppDatabase()
            if (request == 6) {
                roomDb!!.t_offline_technologyDetailsDAO().deleteByTechnologyDetailsId(id)
                //remove preference
                removeDefaults("Technology_" +  id + "_" + technology_name_id + "_" + technology_name)
                // The grid is refreshed before the database is closed; dataBind opens its own
                // instance.
                dataBind()
            }
            roomDb!!.close()
        }.start()
    }
        /**
         * Maps tech_demo rows for the session's visit number into the same id/name shape that the
         * API returns, so showTechnology handles both sources alike.
         */
        private fun fetchDatabaseData() {
            Thread {
                val db = AppDelegate.getInstance(
                    activity
                ).getAppDatabase()
                val mDataArray =
                    db.tech_demoDAO().getTechDemoForCrop(session!!.getVisitNumber())
                val mappedArray = JSONArray()
                for (data in mDataArray) {
                    val mapObj = JSONObject()
                    try {
                        mapObj.put("id", data.uid)
                        mapObj.put("name", data.name)
                        mappedArray.put(mapObj)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
                TechnologyJSONArray = mappedArray
                db.close()
            }.start()
        }

    /**
     * Attaches the fragment when it becomes visible, so its view is built again through
     * onCreateView; when hidden, it detaches through a back-stack entry and pops it right away.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        val ft = fragmentManager!!.beginTransaction()
        if (isVisibleToUser) {
            ft.attach(this).commit();
        } else {
            ft.detach(this).addToBackStack(null).commit()
            fragmentManager!!.popBackStack()
        }
    }

    /**
     * apply writes asynchronously, so the value is not yet on disk when this returns.
     */
    fun setDefaults(str_key: String?, value: String?) {
        technology_image_editor = Visit_file_sharedpreferences!!.edit()
        technology_image_editor!!.putString(str_key, value)
        technology_image_editor!!.apply()
    }


    /**
     * commit writes synchronously; it is called from deleteImageData's worker thread.
     */
    fun removeDefaults(str_key: String?){
        Visit_file_sharedpreferences!!.edit().remove(str_key).commit()
    }

    /**
     * Reads from visit_image_pref and repoints Visit_file_sharedpreferences to that file, so later
     * setDefaults and removeDefaults calls write there instead of Visit_file_pref.
     */
    fun getDefaults(key: String?, context: Context?): String? {
        val sharedPreferences = requireActivity().getSharedPreferences(visit_image_pref, Context.MODE_PRIVATE)
        Visit_file_sharedpreferences = sharedPreferences
        return sharedPreferences.getString(key, null)
    }


    /**
     * BitmapFactory returns null when the bytes are not a decodable image.
     */
    fun decodeBase64(input: String?): Bitmap? {
        // Base64.DEFAULT decoding also accepts the unwrapped strings that encodeImage produces.
        val decodedByte = Base64.decode(input, Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(decodedByte, 0, decodedByte.size)
    }

    /**
     * Decodes the file into a bitmap and re-encodes it as quality-100 JPEG in Base64 without line
     * breaks, so the stored string is not the file's original bytes.
     */
    private fun encodeImage(path: String): String? {
        val imagefile = File(path)
        var fis: FileInputStream? = null
        try {
            fis = FileInputStream(imagefile)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }
        // A missing or undecodable file leaves bm null, so the !! below throws.
        val bm = BitmapFactory.decodeStream(fis)
        fis?.close()
        val baos = ByteArrayOutputStream()
        bm!!.compress(Bitmap.CompressFormat.JPEG, 100, baos)
        val b = baos.toByteArray()
        // Logs the full encoded image, which can be a very long log line.
        Log.d("image_string", android.util.Base64.encodeToString(b, Base64.NO_WRAP))
        return android.util.Base64.encodeToString(b, Base64.NO_WRAP)
    }
}
