/*
 * Records technology-demonstration photos for a farm visit. Visit context comes from the
 * "visit_pref" preferences, and a technology list comes from a server call or from the local
 * database, chosen by the stored mode. The user picks a technology, takes a camera photo and saves
 * the pair as a row in an offline table, which is shown in a two-column grid. Location comes from
 * GPS updates that a five-second repeating task requests; the latest coordinates are written back
 * to the same preferences and stored on saved rows. The camera path runs from onImageAction
 * through dispatchTakePictureIntent and onActivityResult to asyncProcessFinish, which sets
 * imgFile, and the submit button needs imgFile; database work runs on plain threads that each open
 * and close the app database and post UI changes back to the main thread.
 */
package `in`.gov.garlaren.maharashtra.pocra.ffs.activity.visits.screen

import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.squareup.picasso.Picasso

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
import `in`.gov.garlaren.maharashtra.pocra.ffs.activity.plotgeofence.GpsUtils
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
import `in`.gov.garlaren.maharashtra.pocra.ffs.models.response.ResponseModel

import java.io.ByteArrayOutputStream
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

import okhttp3.RequestBody

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The activity is its own callback for API responses, the image compression task, GPS updates, the
 * list-picker dialog and grid item clicks, so most of its flow arrives through these overrides.
 */
class TechnologyAdop : AppCompatActivity(), ApiCallbackCode, AsyncResponse, LocationListener, AlertListEventListener, OnMultiRecyclerItemClickListener {
    private var rootview: View? = null
    private var mHandler: Handler? = null
    private val ARG_PARAM1 = "param1"
    private val ARG_PARAM2 = "param2"
    private var mParam1: String? = null
    private var mParam2: String? = null
    private var session: AppSession? = null
    val REQUEST_TAKE_PHOTO = 1
    /**
     * Code for the camera and storage permission request; onRequestPermissionsResult tells it
     * apart from the location request code 5445.
     */
    private val PERMISSION_REQUEST_CODE = 1
    /**
     * Request code matched in onActivityResult to start compressing the captured photo.
     */
    private val CAMERA_CODE = 22

    /**
     * Code under which onCreate asks for fine and coarse location together;
     * onRequestPermissionsResult checks it before recreating the screen.
     */
    private val MY_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 5445
    private val MY_PERMISSIONS_REQUEST_ACCESS_COARSE_LOCATION = 5446

    /**
     * Full-size file the camera app writes into, later passed to the compression task.
     */
    private var photoFile: File? = null
    var mPhotoFile: File? = null
    /**
     * Compressed photo produced by asyncProcessFinish; submit needs it to be non-null, and
     * postData sets it back to null after a row is saved.
     */
    private var imgFile: File? = null
    var mCompressor: FileCompressor? = null
    private var imageView: ImageView? = null
    var recyclerView: RecyclerView? = null
    /**
     * Array of objects with "id" and "name" keys, filled by the network call or the database read.
     * It stays null until a load finishes, which showTechnology uses to start a load instead of
     * showing the dialog.
     */
    private var TechnologyJSONArray: JSONArray? = null
    private var techDemoAdapter: TechDemoAdapter? = null
    private var spinner: Spinner? = null
    /**
     * Id picked in the technology dialog; dataBind sets it back to 0 after every refresh of the
     * grid.
     */
    private var TechnologyID: Int = 0
    private var techDropTextView: TextView? = null
    private var button: Button? = null

    private var isGPS = false
    private var currentLocation: Location? = null
    private var fusedLocationProviderClient: FusedLocationProviderClient? = null
    private var getLatitude: Double? = null
    private var getLongitude: Double? = null
    private var latLng: LatLng? = null
    private var latitude: Double? = null
    private var longitude: Double? = null

    /**
     * Assigned on dataBind's worker thread before the posted UI block reads it.
     */
    lateinit var technologyDetailsList: List<T_Offline_TechnologyDetails>


    /**
     * Preference file name and keys; each matching field ending in 1 holds the value read from
     * that key in onCreate.
     */
    val mypreference = "visit_pref"
    val technologyDetailSize = "technologyDetailSize"
    val schedule_details = "schedule_details"
    var schedule_details1: String? = null
    val schedule_id = "schedule_id"
    var schedule_id1: Int = 0
    val schedule_date = "schedule_date"
    var schedule_date1: String? = null
    val visit = "visit"
    var visit1: String? = null
    var visit_number1: Int = 0
    val host_farmer_id = "host_farmer_id"
    val farmer_name = "farmer_name"
    var farmer_name1: String? = null
    var host_farmer_id1: Int = 0
    val host_farmer_mobile = "host_farmer_mobile"
    var host_farmer_mobile1: String? = null
    val plot_name = "plot_name"
    var plot_name1: String? = null
    var plot_date1: String? = null
    var village_name1: String? = null
    val plot_id = "plot_id"
    var plot_id1: Int = 0
    val crop_id = "crop_id"
    var crop_id1: Int = 0
    val inter_crop_id = "inter_crop_id"
    var inter_crop_id1: Int = 0
    val cropping_system_id = "cropping_system_id"
    /**
     * A stored value of "ONLINE" selects the network list; any other value, including the empty
     * default, selects the local database.
     */
    var onlineOfflineMode = "onlineOfflineMode"
    var onlineOfflineMode1: String? = null
    val locationLatitude = "locationLatitude"
    val locationLongitude = "locationLongitude"

    var sharedpreferences: SharedPreferences? = null

    private var mFirebaseAnalytics: FirebaseAnalytics? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_technology_demo)

        // If neither location permission is held, both are requested and onCreate returns here.
        // Session, preferences, views and listeners are set up once the grant recreates the screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ActivityCompat.checkSelfPermission(this,
                        Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this,
                        Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                    MY_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION)
            return
        }

        // The callback records whether GPS is on, and onRequestPermissionsResult reads that flag.
        GpsUtils(this).turnGPSOn(object : GpsUtils.onGpsListener {

            override fun gpsStatus(isGPSEnable: Boolean) {

                this@TechnologyAdop.isGPS = isGPSEnable
            }
        })

        // Each preference read falls back to an empty string or 0 when its key is absent.
        session = AppSession(this)
        sharedpreferences = getSharedPreferences(mypreference, Context.MODE_PRIVATE)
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
        onlineOfflineMode1 = sharedpreferences!!.getString(onlineOfflineMode, "")
        // Seeding the coordinates from preferences lets a row saved before the first fix carry the
        // last position that onLocationChanged stored.
        locationLatitude1 = sharedpreferences!!.getString(locationLatitude, "")!!
        locationLongitude1 = sharedpreferences!!.getString(locationLongitude, "")!!

        // Logs a screen-load event and sets the user property, both keyed by the session user id.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        val params = Bundle()
        params.putString(FirebaseAnalytics.Param.ITEM_ID, "" + session!!.userId)
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, "TechDemoActivity")
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Screen_load")
        mFirebaseAnalytics!!.logEvent("TechDemoActivity", params)
        mFirebaseAnalytics!!.setUserProperty("user_id", "" + session!!.userId)

        mCompressor = FileCompressor(this)

        imageView = findViewById(R.id.attchImageView)
        recyclerView = findViewById(R.id.imageList)

        // Saved rows appear two per row in the grid.
        val layoutManagerHis = GridLayoutManager(this, 2)
        if (recyclerView != null) {
            recyclerView!!.layoutManager = layoutManagerHis
        }
        recyclerView?.setHasFixedSize(true)
        recyclerView?.itemAnimator = DefaultItemAnimator()

        spinner = findViewById(R.id.spinner)
        techDropTextView = findViewById(R.id.techDropTextView)
        button = findViewById(R.id.btnTechSubmit)
        // mHandler is created only inside this block, five seconds after onCreate. Until then the
        // status checker does not run, and stopRepeatingTask finds a null handler and has nothing
        // to remove.
        handler2 = Handler()
        handler2!!.postDelayed({
            mHandler = Handler()
            startRepeatingTask()
        }, 5000)

        // Fills the grid from the offline table and resets the picker label and selected id.
        dataBind()

        imageView!!.setOnClickListener {
            onImageAction()
        }

        // The list loads in the background; if the user taps the picker before it arrives,
        // showTechnology starts another load.
        if (onlineOfflineMode1 == "ONLINE") {
            fetchTechnologyList()
        } else {
            fetchDatabaseData()
        }

        techDropTextView!!.setOnClickListener {
            showTechnology()
        }

        // Submit needs both a compressed photo and a chosen technology; the label check compares
        // against the placeholder text that dataBind sets.
        button!!.setOnClickListener {
            if (imgFile != null && !techDropTextView!!.text.equals("Select Technology")) {
                postData()
            } else {
                UIToastMessage.show(this, resources.getString(R.string.is_technology_photo))
            }
        }

        findViewById<Button>(R.id.button_tech_back).setOnClickListener {
        }

        // The next screen is started without finishing this one, so this screen stays on the back
        // stack.
        findViewById<Button>(R.id.button_tech_next).setOnClickListener {
            val intent = Intent(this, FarmerAttendance::class.java)
            startActivity(intent)
        }
    }

    /************************
     * Timer to get Lat Lng
     */
    var handler2: Handler? = null
    var status = false
    /**
     * Runs the checker once at once; from then on it posts itself every mInterval milliseconds.
     */
    fun startRepeatingTask() {
        if (mHandler != null) {
            mStatusChecker.run()
        }
        status = true
    }

    /**
     * Reading this property asks the GPS provider for updates at least 5000 ms and 5 m apart, sent
     * to onLocationChanged. It returns without a request when neither location permission is held,
     * and any exception is printed and sent to Crashlytics.
     */
    val location: Unit
        get() {
            try {
                locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return
                }
                locationManager!!.requestLocationUpdates(LocationManager.GPS_PROVIDER, 5000, 5f, this as LocationListener?)
            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

    var locationManager: LocationManager? = null
    var locationText = ""
    /**
     * Stores the fix as strings, shows it on screen and writes it to preferences with a
     * synchronous commit, so a later onCreate can seed from it. For example, a fix at 19.07, 72.87
     * gives locationText "19.07,72.87".
     */
    override fun onLocationChanged(location: Location) {
        locationText = location.latitude.toString() + "," + location.longitude
        locationLatitude1 = "" + location.latitude
        findViewById<TextView>(R.id.tech_latitude).text = "Latitude: $locationLatitude1"
        locationLongitude1 = "" + location.longitude
        findViewById<TextView>(R.id.tech_longitude).text = "Longitude: $locationLongitude1"

        val editor = sharedpreferences!!.edit()
        editor.putString(locationLatitude, locationLatitude1)
        editor.putString(locationLongitude, locationLongitude1)
        editor.commit()
    }

    /**
     * Counts disable events since the last enable. Only the first disable after an enable prompts
     * to turn GPS on: an enable sets count to 1, the next disable sees 1 and prompts, count
     * becomes 2, and a further disable sees 2 and only increments.
     */
    var count = 1
    override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {
        Log.d("Provider_Status", provider)
    }

    override fun onProviderEnabled(provider: String) {
        count = 1
    }

    override fun onProviderDisabled(provider: String) {
        if (count <= 1) {
            GpsUtils(this).turnGPSOn(object : GpsUtils.onGpsListener {

                override fun gpsStatus(isGPSEnable: Boolean) {

                    this@TechnologyAdop.isGPS = isGPSEnable
                }
            })
        }
        count = count + 1
    }

    /**
     * Removes any pending run of the checker and clears the status flag.
     */
    fun stopRepeatingTask() {
        if (mHandler != null) {
            mHandler!!.removeCallbacks(mStatusChecker)
        }
        status = false
    }

    var locationLatitude1 = ""
    var locationLongitude1 = ""
    private val mInterval = 5000 // 5 seconds
    /**
     * Each tick reads location, shows a waiting toast while no fix has arrived, and then posts
     * itself again. The finally block reposts the checker even when the body throws.
     */
    var mStatusChecker: Runnable = object : Runnable {
        override fun run() {
            try {
                // A bare read of the property, made for its side effect of requesting GPS updates.
                location
                if (locationText == "") {
                    Log.d("location123", "Latitude:000 Longitude:000")
                    Toast.makeText(this@TechnologyAdop, "Please wait,Trying to retrieve coordinates.", Toast.LENGTH_LONG).show()
                } else {
                    Log.d("location123", "Latitude:$locationLatitude1 Longitude:$locationLongitude1")
                }
            } finally {
                mHandler!!.postDelayed(this, mInterval.toLong())
            }
        }
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * If the screen closes within the first five seconds, clearing handler2 drops the pending
     * start. Removing the updates stops GPS callbacks from reaching the destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopRepeatingTask()
        handler2?.removeCallbacksAndMessages(null)
        locationManager?.removeUpdates(this)
    }

    private fun initComponents() {

    }

    private fun initConfiguration() {

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home arrow closes the screen.
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * Runtime permissions exist only from Marshmallow on, so older versions open the camera
     * straight away.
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
     * With no list loaded yet, a tap starts a load instead of showing a dialog, and the next tap
     * shows it. Dialog id 4 is matched in didSelectListItem; the dialog shows "name" and returns
     * "id".
     */
    private fun showTechnology() {
        if (TechnologyJSONArray == null) {
            if (onlineOfflineMode1 == "ONLINE") {
                fetchTechnologyList()
            } else {
                fetchDatabaseData()
            }
        } else if (TechnologyJSONArray != null) {
            AppUtility.getInstance().showListDialogIndex(TechnologyJSONArray, 4, "Select Technology", "name", "id", this, this)
        } else {
            UIToastMessage.show(this, resources.getString(R.string.technology_observation))
        }
    }

    /**
     * True only when both camera and external-storage write permission are granted.
     */
    private fun checkPermissionsIsEnabledOrNot(): Boolean {
        val permissionCamera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
        val permissionWrite = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        return permissionCamera == PackageManager.PERMISSION_GRANTED && permissionWrite == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Asks only for the permissions not yet granted, under PERMISSION_REQUEST_CODE.
     */
    private fun requestMultiplePermission() {
        val permissionCamera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
        val permissionWrite = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val listPermissionsNeeded = ArrayList<String>()
        if (permissionCamera != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA)
        }
        if (permissionWrite != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        val os = listPermissionsNeeded.toTypedArray()
        ActivityCompat.requestPermissions(this, os, PERMISSION_REQUEST_CODE)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // The camera branch ignores grantResults and checks CAMERA again, so the camera opens when
        // it is granted even if storage write was refused.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            try {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    captureCamera()
                }
                else {
                    UIToastMessage.show(this, "Camera permission is required to take photos")
                }
            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
        // Only the first result is read, which is fine location because onCreate requested it
        // first.
        if (requestCode == MY_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION && grantResults.isNotEmpty()) if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
            Toast.makeText(this, "Permission denied by uses", Toast.LENGTH_SHORT).show()
        } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // onCreate stopped before the set-up while the permission was missing: run it now.
            recreate()
            if (!isGPS) {
                Toast.makeText(this, "Please turn on GPS", Toast.LENGTH_SHORT).show()
                return
            }
        }
    }

    /**
     * Creates a file for the TECHNOLOGY image type and hands it to the camera as the output
     * target. A creation failure is printed and leaves photoFile as it was.
     */
    private fun dispatchTakePictureIntent() {
        val aiImageLoadingUtil = AIImageLoadingUtil(this)
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (takePictureIntent.resolveActivity(packageManager) != null) {
// Create the File where the photo should go
            try {
                photoFile = aiImageLoadingUtil!!.createImageFile(ImageTypes.TECHNOLOGY.id())
            } catch (ex: Exception) {
// Error occurred while creating the File
                ex.printStackTrace()
            }

            // Continue only if the File was successfully created
            if (photoFile != null) {
                var mImgURI: Uri
                // KitKat and older receive a plain file Uri; newer versions get a content Uri from
                // FileProvider under the app's authority. The grant flags let the camera app write
                // to it.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                    mImgURI = Uri.fromFile(photoFile)
                } else {
                    mImgURI = FileProvider.getUriForFile(this, "in.gov.garlaren.maharashtra.pocra.ffs.android.fileprovider", photoFile!!)
                }
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mImgURI)
                takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                // The first activity that can handle the capture intent becomes the explicit
                // target of a copy of the intent.
                val listCam = packageManager.queryIntentActivities(takePictureIntent, 0)
                val res = listCam[0]
                val packageName = res.activityInfo.packageName
                val intent = Intent(takePictureIntent)
                intent.component = ComponentName(res.activityInfo.packageName, res.activityInfo.name)
                intent.setPackage(packageName)
                startActivityForResult(intent, CAMERA_CODE)
                DebugLog.getInstance().d("mImgURI=$mImgURI")
            }
        }
    }

    private fun captureCamera() {
        dispatchTakePictureIntent()
    }

    /**
     * Inserts the bitmap into the media store with the title "Title" and returns the Uri that the
     * insert reports.
     */
    fun getImageUri(inContext: Context, inImage: Bitmap): Uri? {
        val bytes = ByteArrayOutputStream()
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
        val path = MediaStore.Images.Media.insertImage(inContext.contentResolver, inImage, "Title", null)
        return Uri.parse(path)
    }

    /**
     * Reads the DATA column from the first row of the query. It returns an empty string when the
     * resolver gives no cursor, and use closes the cursor after the read.
     */
    fun getRealPathFromURI(uri: Uri?): String {
        val contentResolver = contentResolver
        val cursor = contentResolver.query(uri!!, null, null, null, null)
        cursor?.moveToFirst()
        val idx = cursor?.getColumnIndex(MediaStore.Images.ImageColumns.DATA) ?: 0
        return cursor?.use { it.getString(idx) } ?: ""
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful camera result starts compression; a cancelled capture leaves imgFile
        // as it was. The result arrives in asyncProcessFinish.
        if (requestCode == CAMERA_CODE && resultCode == RESULT_OK) {
            var aiImageLoadingUtil = AIImageLoadingUtils(this)
            val asyncTask = AIImageCompressionAsyncTask(aiImageLoadingUtil, photoFile, this)
            asyncTask.execute("")
        }
    }

    /**
     * Receives the compressed file's path, which becomes imgFile and is previewed with Picasso.
     * The path and a "lat_lon" string are saved to app settings: latitude "19.1" and longitude
     * "72.8" give "19.1_72.8", and with no fix yet the string is just "_".
     */
    override fun asyncProcessFinish(output: Any) {
        val filePath: String = output as String

        DebugLog.getInstance().d("asyncProcessFinish=$filePath")
        val latLong = "$locationLatitude1" + "_" + "$locationLongitude1"
        imgFile = File(filePath)
        DebugLog.getInstance().d("asyncProcessFinish_imgFile=$imgFile")

        Picasso.get()
            .load(imgFile!!)
            .fit()
            .into(findViewById<ImageView>(R.id.attch1ImageView))

        AppSettings.getInstance().setValue(this, "kTECH_DEMO_PATH1", filePath)
        AppSettings.getInstance().setValue(this, "kTECH_DEMO_FILE1_LOC", latLong)
    }

    /**
     * On success the response data object is stored under kTECH_DEMO_FILE1; otherwise the server
     * message is shown. Exceptions are only printed.
     */
    override fun onResponse(jsonResponse: JSONObject, request: Int) {
        try {
            DebugLog.getInstance().d("onResponse=$jsonResponse")

            val response = ResponseModel(jsonResponse)
            if (response.status) {
                val jsonObject = response.data
                AppSettings.getInstance().setValue(this, "kTECH_DEMO_FILE1", jsonObject.toString())
            } else {
                UIToastMessage.show(this, response.response)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onFailure(throwable: Any?, t: Throwable?, apiRequestCode: Int) {
    }

    /**
     * Posts crop_id, inter_crop_id and the session's visit_number with the session token, under
     * request code 1. If the status is false or the call fails, TechnologyJSONArray stays null, so
     * the next picker tap tries again.
     */
    private fun fetchTechnologyList() {
        try {
            val jsonObject = JSONObject()
            try {
                jsonObject.put("crop_id", crop_id1)
                jsonObject.put("inter_crop_id", inter_crop_id1)
                jsonObject.put("visit_number", session?.visitNumber)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            val body: RequestBody = AppUtility.getInstance()!!.getRequestBody(jsonObject.toString())
            // The final argument, false, is passed to the API helper together with the wait
            // message text.
            val mAppinventorIncAPI = AppinventorIncAPI(this, APIServices.BASE_API, session?.token, AppString(this).kMSG_WAIT, false)
            val api = mAppinventorIncAPI.retrofitInstance.create(APIRequest::class.java)
            val userResponseCall = api!!.fetchTechDemos(body)
            DebugLog.getInstance().d("param=" + userResponseCall.request()!!)
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(userResponseCall.request()))
            mAppinventorIncAPI.postRequest(userResponseCall, object : ApiCallbackCode {
                override fun onResponse(jsonObject: JSONObject, requestCode: Int) {
                    if (requestCode == 1) {
                        try {
                            DebugLog.getInstance().d("onResponse=$jsonObject")
                            val response = ResponseModel(jsonObject)
                            if (response.status) {
                                // This is assigned on the callback, and showTechnology reads it on
                                // the next tap.
                                TechnologyJSONArray = response.dataArray
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                override fun onFailure(o: Any, throwable: Throwable, i: Int) {
                }
            }, 1)
        } catch (exp: Exception) {
            exp.printStackTrace()
        }
    }

    /**
     * Dialog 4 is the technology picker. The returned id string is parsed as an Int, so a
     * non-numeric id throws NumberFormatException.
     */
    override fun didSelectListItem(listId: Int, eventName: String?, eventId: String?) {
        if (listId == 4) {
            TechnologyID = eventId!!.toInt()
            techDropTextView!!.text = eventName
        }
    }

    /**
     * Works on a background thread. A row is inserted only when checkIdExists returns nothing for
     * the chosen technology id; otherwise nothing is saved, no message appears and the photo is
     * kept.
     */
    private fun postData() {
        try {
            val thread = Thread {
                val db = AppDelegate.getInstance(this).appDatabase
                val mDataExistArray = db!!.t_offline_technologyDetailsDAO().checkIdExists(TechnologyID)
                // Day is zero-padded, month is not, and the hour is on a 24-hour clock, so
                // morning and evening captures of the same day read apart.
                val sdf = SimpleDateFormat("dd/M/yyyy HH:mm:ss")
                val currentDate = sdf.format(Date())
                if (mDataExistArray!!.size == 0) {
                    val technologyDetails = T_Offline_TechnologyDetails()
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
                    // New rows are stored with status "false", and the final-decision table's
                    // technology image status is set to "0".
                    technologyDetails.status = "false"
                    // The shown label becomes the stored technology name.
                    technologyDetails.technology_name = techDropTextView?.text.toString()
                    technologyDetails.plan_date = schedule_date1
                    technologyDetails.plot_name = plot_name1
                    technologyDetails.lat = locationLatitude1
                    technologyDetails.lon = locationLongitude1
                    db.t_offline_technologyDetailsDAO().insertOnlySingle(technologyDetails)
                    db.t_offline_finalDesicionDAO().updatetechnology_image_status("0")
                    db.close()
                    // Clearing the photo means the next submit needs a new capture; dataBind then
                    // refreshes the grid and resets the picker.
                    imgFile = null

                    dataBind()
                }
            }
            thread.start()

        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    /**
     * Loads every offline row on a worker thread, then on the UI thread after 100 ms builds the
     * adapter and stores the row count under technologyDetailSize. It also resets the placeholder
     * image, TechnologyID and the label that the submit check compares against.
     */
    private fun dataBind() {
        val thread = Thread {
            val db = AppDelegate.getInstance(this).appDatabase
            technologyDetailsList = db.t_offline_technologyDetailsDAO().all
            runOnUiThread(Runnable {
                Handler().postDelayed({
                    if (technologyDetailsList.size >= 0) {
                        val technologyPhotoAdapter = TechnologyPhotoAdapter(this, this, technologyDetailsList)
                        recyclerView?.adapter = technologyPhotoAdapter
                        technologyPhotoAdapter.notifyDataSetChanged()

                        sharedpreferences = getSharedPreferences(mypreference, Context.MODE_PRIVATE)
                        val editor = sharedpreferences!!.edit()
                        editor.putInt(technologyDetailSize, technologyDetailsList.size)
                        editor.commit()
                        Log.d("technologyDetailSize", sharedpreferences!!.getInt(technologyDetailSize, 0).toString())

                        imageView!!.setImageResource(R.drawable.profile_pic_place_holder)
                        TechnologyID = 0
                        techDropTextView!!.text = "Select Technology"
                    }
                }, 100)
            })
            db.close()
        }
        thread.start()
    }

    /**
     * A click whose reported position is 6 deletes the clicked row by its id.
     */
    override fun onMultiRecyclerViewItemClick(position: Int, `object`: Any?) {
        val commonModel: T_Offline_TechnologyDetails = `object` as T_Offline_TechnologyDetails
        if (position == 6) {
            deleteImageData(6, commonModel.id)
        }
    }

    /**
     * Deletes the row by id, then reloads the grid through dataBind.
     */
    private fun deleteImageData(request: Int, id: Int) {
        val thread = Thread {
            val db = AppDelegate.getInstance(this).appDatabase
            if (request == 6) {
                db.t_offline_technologyDetailsDAO().deleteByTechnologyDetailsId(id)
                dataBind()
            }
            db.close()
        }
        thread.start()
    }

    /**
     * Reads the demos for the session's visit number and maps uid to "id" and name to "name", so
     * the picker handles offline data the same way as the network list. The array is assigned from
     * the worker thread.
     */
    private fun fetchDatabaseData() {
        val thread = Thread {
            val db = AppDelegate.getInstance(this).appDatabase
            val mDataArray = db!!.tech_demoDAO().getTechDemoForCrop(session!!.getVisitNumber())
            val jsonArray = JSONArray()
            for (data in mDataArray) {
                val jsonObject = JSONObject()
                try {
                    jsonObject.put("id", data.uid)
                    jsonObject.put("name", data.name)
                    jsonArray.put(jsonObject)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            TechnologyJSONArray = jsonArray
            db.close()
        }
        thread.start()
    }
}
