/*
 * Records attendance for one field visit on a plot. It reads the visit details from the
 * "visit_pref" preferences and loads guest farmers into a dropdown, from the server when the saved
 * mode is "ONLINE" and from the local database otherwise, then adds three photo entries. Each pick
 * the user submits becomes a T_Offline_FarmerDetails row in the local database. A photo goes from
 * the camera app into a file, is compressed in the background, and comes back to imgFile through
 * asyncProcessFinish, where postData picks it up. A handler task that repeats every 5 seconds
 * keeps GPS updates requested; each fix is shown, saved to preferences and copied into new rows.
 * After each insert or delete, dataBind reloads the saved rows into the list and resets the
 * picker.
 */
package `in`.gov.garlaren.maharashtra.pocra.ffs.activity.visits.screen

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ComponentName
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.database.Cursor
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
import `in`.co.appinventor.services_api.listener.ApiJSONObjCallback
import `in`.co.appinventor.services_api.listener.AsyncResponse
import `in`.co.appinventor.services_api.listener.OnMultiRecyclerItemClickListener
import `in`.co.appinventor.services_api.settings.AppSettings
import `in`.co.appinventor.services_api.widget.UIToastMessage
import `in`.gov.garlaren.maharashtra.pocra.ffs.AppDelegate
import `in`.gov.garlaren.maharashtra.pocra.ffs.R
import `in`.gov.garlaren.maharashtra.pocra.ffs.activity.plotgeofence.GpsUtils
import `in`.gov.garlaren.maharashtra.pocra.ffs.adapters.FarmerPhotoAdapter
import `in`.gov.garlaren.maharashtra.pocra.ffs.adapters.visits.AttendanceAdapter
import `in`.gov.garlaren.maharashtra.pocra.ffs.api.APIServices
import `in`.gov.garlaren.maharashtra.pocra.ffs.app_util.AIImageLoadingUtil
import `in`.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession
import `in`.gov.garlaren.maharashtra.pocra.ffs.app_util.AppString
import `in`.gov.garlaren.maharashtra.pocra.ffs.app_util.FileCompressor
import `in`.gov.garlaren.maharashtra.pocra.ffs.database.T_Offline_FarmerDetails
import `in`.gov.garlaren.maharashtra.pocra.ffs.enums.ImageTypes
import `in`.gov.garlaren.maharashtra.pocra.ffs.models.attendance.AttendanceModel
import `in`.gov.garlaren.maharashtra.pocra.ffs.models.response.ResponseModel

import java.io.ByteArrayOutputStream
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The screen itself is the listener for list-dialog picks (didSelectListItem), compression results
 * (asyncProcessFinish), GPS fixes and row-delete clicks, so all of them work on the fields below.
 */
class FarmerAttendance : AppCompatActivity(), ApiCallbackCode, AsyncResponse,
    LocationListener, AlertListEventListener, OnMultiRecyclerItemClickListener {


    /**
     * Compressed photo file, set by asyncProcessFinish. It is cleared after a row is inserted and
     * when a farmer name rather than a photo entry is picked. The submit button needs it for the
     * three photo entries.
     */
    private var imgFile: File? = null
    private var getLatitude: Double? = null
    private var getLongitude: Double? = null
    private var latitude: Double? = null
    private var longitude: Double? = null
    /**
     * True once startRepeatingTask has run and false after stopRepeatingTask. It is set even if
     * mHandler was still null.
     */
    var status = false
    private var session: AppSession? = null
    /**
     * Id of the picked dropdown entry: a guest farmer uid, or 1, 2 or 3 for the photo entries.
     * dataBind resets it to 0, and postData uses it for the duplicate check and stores it as
     * farmer_name_id.
     */
    private var FarmerID: Int = 0
    private var imageView: ImageView? = null
    private val ARG_PARAM1 = "param1"
    private val ARG_PARAM2 = "param2"
    private var mParam1: String? = null
    private var mParam2: String? = null
    val REQUEST_TAKE_PHOTO = 1
    /**
     * Request code for the camera and storage permission request. onRequestPermissionsResult opens
     * the camera for this code when the camera permission is granted. REQUEST_TAKE_PHOTO has the
     * same value, 1.
     */
    private val PERMISSION_REQUEST_CODE = 1
    /**
     * Matched in onActivityResult to start compressing photoFile once the camera app returns.
     */
    private val CAMERA_CODE = 22
    /**
     * Request code of the combined fine and coarse location request made in onCreate, which
     * onRequestPermissionsResult answers with recreate().
     */
    private val MY_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 5445
    private val MY_PERMISSIONS_REQUEST_ACCESS_COARSE_LOCATION = 5446
    private var TechnologyJSONArray: JSONArray? = null
    /**
     * Name of the private preferences file that holds the visit details. The strings below are its
     * keys.
     */
    val mypreference = "visit_pref"
    /**
     * Key under which dataBind stores how many rows the getFarmerDetails("true") query returned.
     */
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
    /**
     * Keys for the last GPS fix. onLocationChanged writes them and onCreate reads them, so a
     * reopened screen starts with the previous coordinates.
     */
    val locationLatitude = "locationLatitude"
    val locationLongitude = "locationLongitude"
    var onlineOfflineMode = "onlineOfflineMode"

    /**
     * Both lists are filled on a worker thread by dataBind: every saved row, and the rows returned
     * for "true", whose count goes to preferences.
     */
    lateinit var farmerDetailsList: List<T_Offline_FarmerDetails>
    lateinit var farmerDetailsSize: List<T_Offline_FarmerDetails>

    var sharedpreferences: SharedPreferences? = null
    /**
     * Visit details copied from preferences once in onCreate. Missing keys give "" for strings and
     * 0 for ints, so an unset plot_id1 sends plot 0 to both loaders.
     */
    var schedule_details1: String? = null
    var schedule_id1: Int = 0
    var schedule_date1: String? = null
    var visit1: String? = null
    var visit_number1: Int = 0
    var host_farmer_id1: Int = 0
    var farmer_name1: String? = null
    var host_farmer_mobile1: String? = null
    var plot_name1: String? = null
    var plot_id1: Int = 0
    var crop_id1: Int = 0
    var inter_crop_id1: Int = 0
    var cropping_system_id1: Int = 0
    var onlineOfflineMode1: String? = null
    var plot_date1: String? = null
    var village_name1: String? = null


    /**
     * Row flags that postData sets from the picker text. is_complete is "other" for attendance or
     * snacks photos, "Group" for the group photo and "false" for a farmer; step is "image" for any
     * photo entry and "No image" for a farmer.
     */
    var is_complete = "false"
    var step = "No image"
    /**
     * Dropdown source: guest farmers followed by the three photo entries. It stays null until one
     * of the fetches finishes, and showTechnology reloads it while it is null.
     */
    var FarmerNameJSONArray: JSONArray? = null
    /**
     * Photo entries with ids 1 to 3. They are shaped like farmer items, so the list dialog shows
     * their "guest_farmer" label and returns their id.
     */
    var dropdownjsonObject1: JSONObject? = null
    var dropdownjsonObject2: JSONObject? = null
    var dropdownjsonObject3: JSONObject? = null
    private var attendanceAdapter: AttendanceAdapter? = null
    var nameTextView: TextView? = null
    var mobileTextView: TextView? = null
    var checkImageView: ImageView? = null
    var recyclerView: RecyclerView? = null
    private var spinner: Spinner? = null
    private var farmernameDropTextView: TextView? = null
    private var button: Button? = null
    var appString: AppString? = null
    private var rootview: View? = null
    var mCompressor: FileCompressor? = null
    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    var locationManager: LocationManager? = null
    /**
     * Set only by the online fetch from the server's host record. In offline mode it stays null
     * and is saved into rows as null.
     */
    var host_farmer_name: String? = null
    /**
     * Assigned in postData before the row that reads it is built.
     */
    lateinit var is_farmer: String
    private var photoFile: File? = null
    var mPhotoFile: File? = null
    var is_snacks = false
    var is_attendence = false
    private var currentLocation: Location? = null
    private var fusedLocationProviderClient: FusedLocationProviderClient? = null

    /**
     * Counts provider-disabled events since the last enable, so the prompt to turn on GPS appears
     * only for the first one.
     */
    var count = 1
    /**
     * Empty until the first fix of this screen. The polling task shows a wait toast while it is
     * empty, even if saved coordinates were loaded.
     */
    var locationText = ""
    /**
     * Both start as the coordinates saved from the last fix and are replaced on each new fix.
     * postData stores them in the row and asyncProcessFinish joins them with "_".
     */
    var locationLatitude1 = ""
    var locationLongitude1 = ""
    private var isGPS = false
    private var mHandler: Handler? = null
    /**
     * Polling period: 1000 * 5 = 5000 ms.
     */
    private val mInterval: Int = 1000 * 5
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_farmer_attendance)
        // If neither fine nor coarse location is granted, both are requested and onCreate returns
        // here. The views, listeners and polling below are set up once the grant recreates the screen.
        if (Build.VERSION.SDK_INT >= 23) {
            if (ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
                != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
                != PackageManager.PERMISSION_GRANTED
            ) {
                val permission = arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
                ActivityCompat.requestPermissions(
                    this, permission,
                    MY_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION
                )
                return
            }
        }
        // Asks GpsUtils to turn GPS on. The callback only records the result in isGPS, which the
        // location-permission branch of onRequestPermissionsResult reads.
        GpsUtils(this).turnGPSOn(object : GpsUtils.onGpsListener {

            override fun gpsStatus(isGPSEnable: Boolean) {
                this@FarmerAttendance.isGPS = isGPSEnable
            }
        })

        sharedpreferences = getSharedPreferences(mypreference, Context.MODE_PRIVATE)
        session = AppSession(this)
        appString = AppString(this)

        sharedpreferences = getSharedPreferences(
            mypreference,
            Context.MODE_PRIVATE
        )

        // read the visit details saved in preferences
        schedule_details1 = sharedpreferences?.getString(schedule_details, "")
        // Each !! holds because sharedpreferences was just assigned, and getInt falls back to 0
        // for a missing key.
        schedule_id1 = sharedpreferences?.getInt(schedule_id, 0)!!
        schedule_date1 = sharedpreferences?.getString(schedule_date, "")
        visit_number1 = sharedpreferences?.getInt(visit, 0)!!
        host_farmer_id1 = sharedpreferences?.getInt(host_farmer_id, 0)!!
        farmer_name1 = sharedpreferences?.getString(farmer_name, "")
        host_farmer_mobile1 = sharedpreferences?.getString(host_farmer_mobile, "")
        plot_name1 = sharedpreferences?.getString(plot_name, "")
        plot_id1 = sharedpreferences?.getInt(plot_id, 0)!!
        crop_id1 = sharedpreferences?.getInt(crop_id, 0)!!
        inter_crop_id1 = sharedpreferences?.getInt(inter_crop_id, 0)!!
        cropping_system_id1 = sharedpreferences?.getInt(cropping_system_id, 0)!!
        onlineOfflineMode1 = sharedpreferences?.getString(onlineOfflineMode, "")
        // getString returns the "" default when no fix was ever saved, so rows posted before the
        // first fix carry empty coordinates.
        locationLatitude1 = sharedpreferences?.getString(locationLatitude, "")!!
        locationLongitude1 = sharedpreferences?.getString(locationLongitude, "")!!

        // Builds the three photo entries with the same "id" and "guest_farmer" keys as farmer
        // items, so both loaders can append them to the dropdown.
        try {
            dropdownjsonObject1 = JSONObject()
            dropdownjsonObject2 = JSONObject()
            dropdownjsonObject3 = JSONObject()

            dropdownjsonObject1?.put("id", 1)
            dropdownjsonObject1?.put("guest_farmer", "Attendance sheet photo")
            dropdownjsonObject2?.put("id", 2)
            dropdownjsonObject2?.put("guest_farmer", "Snacks photo")
            dropdownjsonObject3?.put("id", 3)
            dropdownjsonObject3?.put("guest_farmer", "Group photo")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // Logs a screen-load analytics event and a user property, both keyed by the session user
        // id.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        val params = Bundle()
        params.putString(FirebaseAnalytics.Param.ITEM_ID, "" + session!!.userId)
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, "Attendance_sheet_snacks2")
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Screen_load")
        mFirebaseAnalytics!!.logEvent("Attendance_sheet_snacks2", params)
        mFirebaseAnalytics!!.setUserProperty("user_id", "" + session!!.userId)
        mCompressor = FileCompressor(this)
        imageView = findViewById(R.id.imageView)
        nameTextView = findViewById(R.id.nameTextView)
        mobileTextView = findViewById(R.id.mobileTextView)

        // Shows the host farmer from preferences at first. A successful online fetch later
        // replaces it with the server's host name and mobile.
        val name = appString?.hostFarmer + " " + farmer_name1
        val mob = appString?.mobile + host_farmer_mobile1
        nameTextView?.text = name
        mobileTextView?.text = mob


        checkImageView = findViewById(R.id.checkImageView)
        recyclerView = findViewById(R.id.imageList)
        // A grid with one column works as a vertical list of the saved rows.
        val layoutManagerHis = GridLayoutManager(this, 1)
        recyclerView?.layoutManager = layoutManagerHis
        recyclerView?.setHasFixedSize(true)
        recyclerView?.itemAnimator = DefaultItemAnimator()
        spinner = findViewById(R.id.spinner)
        farmernameDropTextView = findViewById(R.id.farmernameDropTextView)
        button = findViewById(R.id.btn_attendance_sheet_submit)
        // Loads the saved rows and resets the picker to "Select Farmer name" and FarmerID to 0.
        // The database work runs on its own thread.
        dataBind()


        imageView!!.setOnClickListener {
            onImageAction()
        }

        // The mode must be exactly "ONLINE" to call the server. Any other value, including "",
        // reads guest farmers from the local database.
        if (onlineOfflineMode1 == "ONLINE") fetchAttendanceList()
        else fetchDatabaseData()



        // After 5 seconds, creates mHandler and starts polling. handler2 keeps this delayed start
        // so onDestroy can cancel it if the screen closes first.
        val handler = Handler()
        handler2 = handler
        handler.postDelayed({
            mHandler = Handler()
            startRepeatingTask()
        }, 5000)
        farmernameDropTextView!!.setOnClickListener {
            showTechnology()
        }
        // Submit rules: a photo entry posts only when imgFile is set, otherwise "Please add
        // photo"; the placeholder "Select Farmer name" shows "Please select farmer name"; any
        // other text, a farmer name, posts without a photo. For example, "Group photo" with no
        // photo taken gives "Please add photo".
        button!!.setOnClickListener {
            if (farmernameDropTextView!!.text == "Select Farmer name" ||
                farmernameDropTextView!!.text == "Snacks photo" ||
                farmernameDropTextView!!.text == "Attendance sheet photo" ||
                farmernameDropTextView!!.text == "Group photo"
            ) {
                if (farmernameDropTextView!!.text == "Snacks photo") {
                    if (imgFile != null) {
                        postData()
                    } else {
                        UIToastMessage.show(this, "Please add photo")
                    }
                } else if (farmernameDropTextView!!.text == "Attendance sheet photo") {
                    if (imgFile != null) {
                        postData()
                    } else {
                        UIToastMessage.show(this, "Please add photo")
                    }
                } else if (farmernameDropTextView!!.text == "Group photo") {
                    if (imgFile != null) {
                        postData()
                    } else {
                        UIToastMessage.show(this, "Please add photo")
                    }
                } else
                    UIToastMessage.show(this, "Please select farmer name")
            } else {
                postData()
            }
        }


        // Goes back to TechnologyAdop and finishes this screen, so it does not stay in the back
        // stack.
        findViewById<Button>(R.id.button_farmer_back).setOnClickListener {

            var intent = Intent(this@FarmerAttendance, TechnologyAdop::class.java)
            startActivity(intent)
            finish()
        }


        // Moves on to FFS_Plot_Observation and finishes this screen.
        findViewById<Button>(R.id.button_farmer_next).setOnClickListener {

            var intent = Intent(this@FarmerAttendance, FFS_Plot_Observation::class.java)
            startActivity(intent)
            finish()
        }


    }

    var handler2: Handler? = null
    /**
     * Runs the checker once right away if mHandler exists; the checker then reschedules itself
     * every mInterval. onCreate calls this only after creating mHandler.
     */
    fun startRepeatingTask() {
        if (mHandler != null) {
            mStatusChecker.run()
        }
        status = true
    }

    /**
     * Each tick requests GPS updates again through the location getter, then toasts while no fix
     * has arrived or logs the current coordinates. The finally block reschedules even if the
     * getter throws, and it relies on mHandler being non-null.
     */
    var mStatusChecker: Runnable = object : Runnable {
        override fun run() {
            try {
                // Reading this property runs its getter, which registers for location updates.
                location
                if (locationText == "") {
                    Log.d("location123", "Latitude:000" + " Longitude:" + "000")
                    Toast.makeText(this@FarmerAttendance, "Please wait,Trying to retrieve coordinates.", Toast.LENGTH_LONG).show()
                } else {
                    Log.d(
                        "location123",
                        "Latitude:" + locationLatitude1 + " Longitude:" + locationLongitude1
                    )


                }
            } finally {
                mHandler!!.postDelayed(this, mInterval.toLong())
            }
        }
    }


    /**
     * A Unit-typed property used only for its getter's side effect. It gets the LocationManager
     * and returns quietly when neither location permission is granted. Otherwise it registers this
     * activity for GPS updates at least 5000 ms and 5 m apart. Exceptions are printed and reported
     * to Crashlytics.
     */
    val location: Unit
        @SuppressLint("MissingPermission")
        get() {
            try {
                locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager

                if (ActivityCompat.checkSelfPermission(
                        this,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                    != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                        this,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                    != PackageManager.PERMISSION_GRANTED
                ) {
                    return
                }


                locationManager!!.requestLocationUpdates(
                    LocationManager.GPS_PROVIDER, 5000, 5f, this
                )
            } catch (e: Exception) {
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

    /**
     * Keeps the fix as strings, shows both values and commits them to preferences at once, so the
     * next load of this screen starts with them. Example: latitude 19.07 and longitude 72.87 give
     * locationText "19.07,72.87".
     */
    override fun onLocationChanged(location: Location) {
        locationText = "${location.latitude},${location.longitude}"
        locationLatitude1 = "${location.latitude}"
        findViewById<TextView>(R.id.farmer_latitude).text =
           "Latitude: "+locationLatitude1
        locationLongitude1 = "${location.longitude}"
        findViewById<TextView>(R.id.farmer_longitude).text =
           "Longitude: " + locationLongitude1

        val editor = sharedpreferences!!.edit()
        editor.putString(locationLatitude, locationLatitude1)
        editor.putString(locationLongitude, locationLongitude1)
        editor.commit()
    }

    override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {
        Log.d("Provider_Status", provider)
    }

    /**
     * Resets the counter so the next time the provider is disabled the GPS prompt is shown again.
     */
    override fun onProviderEnabled(provider: String) {
        count = 1
    }

    /**
     * Prompts to turn GPS on only while count is 1, the first disable since the last enable. Later
     * disables only increase count.
     */
    override fun onProviderDisabled(provider: String) {

        if (count <= 1) {
            GpsUtils(this).turnGPSOn(object : GpsUtils.onGpsListener {
                override fun gpsStatus(isGPSEnable: Boolean) {
                    this@FarmerAttendance.isGPS = isGPSEnable
                }
            })
        }
        count++
    }

    /**
     * Removes pending runs of the checker. Registered GPS updates stay until onDestroy removes
     * them.
     */
    fun stopRepeatingTask() {

        mHandler?.removeCallbacks(mStatusChecker)
        status = false
    }

    override fun onStop() {
        super.onStop()

    }

    /**
     * Stops polling, cancels the pending 5-second start and unregisters this listener. Without
     * this, the checker would keep rescheduling itself after the screen is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopRepeatingTask()
        handler2?.removeCallbacksAndMessages(null)
        locationManager?.removeUpdates(this)
    }

    /**
     * Below API 23, permissions are granted at install, so the camera opens directly. On newer
     * versions it opens only with camera and write permission granted; otherwise they are
     * requested and onRequestPermissionsResult continues.
     */
    private fun onImageAction() {
        if (Build.VERSION.SDK_INT < 23) {
            DebugLog.getInstance().d("No need to check the permission")
            captureCamera()
        } else if (checkPermissionsIsEnabledOrNot()) {
            captureCamera()
        } else {
            //If permission is not enabled request runtime permission
            requestMultiplePermission()
        }
    }


    // Show the farmer name list, loading it first when not yet available
    private fun showTechnology() {


        // When the list is missing, a fetch starts instead of the dialog, so the user must tap
        // again after it finishes. Request code 4 sends the pick to didSelectListItem, which reads
        // "guest_farmer" as the title and "id" as the item id.
        if (FarmerNameJSONArray == null) {
            if (onlineOfflineMode1 == "ONLINE") fetchAttendanceList()
            else fetchDatabaseData()
        } else if (FarmerNameJSONArray != null)
            AppUtility.getInstance().showListDialogIndex(
                FarmerNameJSONArray,
                4,
                "Select Farmer name",
                "guest_farmer",
                "id", this,
                this
            )
        else
            UIToastMessage.show(this, resources.getString(R.string.farmer_observation))
    }

    /**
     * 0 is PackageManager.PERMISSION_GRANTED, so this is true only when both the camera and write
     * permissions are granted.
     */
    private fun checkPermissionsIsEnabledOrNot(): Boolean {
        val permissionCamera = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.CAMERA
        )
        val permissionWrite = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        return permissionCamera == 0 && permissionWrite == 0
    }

    /**
     * Requests only those of the camera and write permissions that are still missing, in one
     * system dialog.
     */
    private fun requestMultiplePermission() {

        //Initializing the list with the permissions we need
        val permissionCamera = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.CAMERA
        )
        val permissionWrite = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        val listPermissionsNeeded = ArrayList<String>()
        if (permissionCamera != 0) listPermissionsNeeded.add(Manifest.permission.CAMERA)
        if (permissionWrite != 0) listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)

        //Then we will ask for all the permissions at once
        ActivityCompat.requestPermissions(
            this,
            listPermissionsNeeded.toTypedArray(),
            PERMISSION_REQUEST_CODE
        )
    }

    /**
     * Code 1 comes from requestMultiplePermission for the camera, and 5445 from the location
     * request in onCreate.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        //Checking the request code of our request
        if (requestCode == PERMISSION_REQUEST_CODE) {
            try {
                // The camera is launched only when the camera permission is granted. Only
                // exceptions from the launch are caught and recorded.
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
        // Only the first result, fine location, is checked, even though coarse location was
        // requested together with it.
        if (requestCode == MY_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION && grantResults.isNotEmpty()) {
            if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                Toast.makeText(this, "Permission denied by uses", Toast.LENGTH_SHORT).show()
            } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // onCreate stopped before the set-up while the permission was missing: run it now.
                recreate()
                // isGPS holds the last value reported by the GpsUtils callback, so the toast can
                // appear while the screen is being recreated.
                if (!isGPS) {
                    Toast.makeText(this, "Please turn on GPS", Toast.LENGTH_SHORT).show()
                }
            }
        }

    }


    /**
     * Creates an empty image file, hands the camera app a URI for it and starts it for
     * CAMERA_CODE. The photo is written into photoFile, not returned in the result intent. Nothing
     * starts if no camera app resolves or the file could not be created.
     */
    private fun dispatchTakePictureIntent() {

        val aiImageLoadingUtil = AIImageLoadingUtil(this)
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (takePictureIntent.resolveActivity(packageManager) != null) {

            try {
                photoFile = aiImageLoadingUtil.createImageFile(ImageTypes.TECHNOLOGY.id())
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            if (photoFile != null) {
                var mImgURI: Uri
                // KitKat and older get a plain file URI; newer versions get a content URI from the
                // FileProvider authority.
                mImgURI = if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                    Uri.fromFile(photoFile)
                } else {
                    FileProvider.getUriForFile(
                        this,
                        "in.gov.garlaren.maharashtra.pocra.ffs.android.fileprovider",
                        photoFile!!
                    )
                }
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mImgURI)
                // These grants let the camera app write to the content URI of photoFile.
                takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                // Sends the intent explicitly to the first matching camera activity, so no app
                // chooser is shown.
                val listCam = packageManager.queryIntentActivities(takePictureIntent, 0)
                val res: ResolveInfo = listCam.get(0)
                val packageName = res.activityInfo.packageName
                val intent = Intent(takePictureIntent)
                intent.component =
                    ComponentName(res.activityInfo.packageName, res.activityInfo.name)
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
     * Writes the bitmap into the media store under the title "Title" and returns the URI parsed
     * from the path that insertImage returns.
     */
    fun getImageUri(inContext: Context, inImage: Bitmap): Uri? {
        val bytes = ByteArrayOutputStream()
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
        val path =
            MediaStore.Images.Media.insertImage(inContext.contentResolver, inImage, "Title", null)
        return Uri.parse(path)
    }

    /**
     * Queries the URI and returns the file path from the DATA column of the first row; use closes
     * the cursor. A null cursor gives "" and a null uri throws at the !!.
     */
    fun getRealPathFromURI(uri: Uri?): String? {
        val cR: ContentResolver = getContentResolver()
        var cursor: Cursor? = cR.query(uri!!, null, null, null, null)
        cursor?.moveToFirst()
        val idx: Int = cursor?.getColumnIndex(MediaStore.Images.ImageColumns.DATA) ?: 0
        return if (cursor != null) cursor.use { it.getString(idx) } else ""
    }

    /**
     * After a successful capture, compresses photoFile in the background, and the result arrives
     * in asyncProcessFinish. A cancelled capture leaves imgFile as it was.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CAMERA_CODE && resultCode == Activity.RESULT_OK) {
            val aiImageLoadingUtil = AIImageLoadingUtils(this)
            val asyncTask = AIImageCompressionAsyncTask(aiImageLoadingUtil, photoFile, this)
            asyncTask.execute("")
        }
    }


    /**
     * On success, stores the response data as a string under kTECH_DEMO_FILE1; otherwise shows the
     * server's message. fetchAttendanceList uses its own callback, so its replies do not come
     * here.
     */
    override fun onResponse(jsonObject: JSONObject, endPointCode: Int) {
        try {
            DebugLog.getInstance().d("onResponse=$jsonObject")
            val response = ResponseModel(jsonObject)
            if (response.status) {

                val resData: JSONObject = response.data
                AppSettings.getInstance().setValue(this, "kTECH_DEMO_FILE1", resData.toString())
            } else UIToastMessage.show(this, response.response)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun onFailure(`object`: Any?, e: Throwable?, endPointCode: Int) {

    }

    /**
     * GETs the attendance endpoint with plot_id1 appended, for example plot 42 gives kAttendance +
     * "42", using the session token and a wait message. The callback acts only on request id 1. On
     * success, the host's name and mobile replace the values from preferences, the check icon
     * appears, and the guests array followed by the photo entries becomes the dropdown source.
     * Failures are ignored.
     */
    private fun fetchAttendanceList() {
        val url = APIServices.kAttendance + plot_id1

        val api = AppinventorIncAPI(
            this, APIServices.BASE_API,
            AppSession(this).token, AppString(this).kMSG_WAIT, true
        )
        api.getRequestData(url, object : ApiJSONObjCallback {
            override fun onResponse(jsonObject: JSONObject, id: Int) {
                if (id == 1) {
                    try {
                        DebugLog.getInstance().d("onResponse=$jsonObject")
                        val response = ResponseModel(jsonObject)
                        if (response.status) {
                            val resData = response.data
                            val jsonObject1 = resData.getJSONObject("host")
                            val model = AttendanceModel(jsonObject1)
                            // Example: first name "Ram" and last name "Patil" give "RAM PATIL" in
                            // the default locale.
                            host_farmer_name =
                                model.first_name.uppercase(Locale.getDefault()) + " " + model.last_name.uppercase(Locale.getDefault())

                            val name = appString?.hostFarmer + " " + host_farmer_name
                            val mob = appString?.mobile + model.mobile
                            nameTextView?.text = name
                            mobileTextView?.text = mob
                            checkImageView?.visibility = View.VISIBLE

                            val jsonArray = resData.getJSONArray("guests")
                            // The three photo entries are offered even when the server returns
                            // no guest.
                            if (jsonArray.length() > 0) {
                                recyclerView!!.visibility = View.VISIBLE
                            }
                            // Reuses the parsed guests array itself, so each successful fetch
                            // starts from the server's list and adds the photo entries only once.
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

            override fun onFailure(throwable: Throwable, id: Int) {}
        }, 1)
        DebugLog.getInstance().d(url)
    }


    /**
     * Only code 4, from showTechnology, is handled. The item id becomes FarmerID and the title
     * becomes the picker text, which the submit button and postData compare with the photo labels.
     * A photo label shows the camera image; a farmer name hides it and drops any photo already
     * taken.
     */
    override fun didSelectListItem(requestCode: Int, title: String?, itemId: String?) {
        if (requestCode == 4) {
            // toInt() throws when the id is null or not a number.
            FarmerID = itemId!!.toInt()
            farmernameDropTextView!!.text = title


            if (title == "Snacks photo") {
                imageView!!.setVisibility(View.VISIBLE)
            } else if (title == "Attendance sheet photo") {
                imageView!!.setVisibility(View.VISIBLE)
            } else if (title == "Group photo") {
                imageView!!.setVisibility(View.VISIBLE)
            }
            else{
                imgFile=null
                imageView!!.setVisibility(View.INVISIBLE)
            }
        }
    }

    /**
     * On a worker thread, inserts one row for FarmerID only when checkIdExists returns nothing.
     * The row is filled from the visit details, the current coordinates, the time and the photo
     * path. After the insert, imgFile is cleared and the list is rebound; a duplicate shows
     * "Already added" on the UI thread.
     */
    private fun postData() {
        try {

            Thread({
                val db = AppDelegate.getInstance(this).appDatabase
                val mDataExistArray = db.t_offline_farmerDetailsDAO().checkIdExists(FarmerID)
                // Day is two digits, month has no leading zero, and hours use the 24-hour clock,
                // formatted in the default locale.
                val sdf = SimpleDateFormat("dd/M/yyyy HH:mm:ss")
                val currentDate = sdf.format(Date())
                // Kotlin's toString() on a null File gives "null", so a farmer row without a photo
                // stores the string "null" as image_url.
                var str = imgFile.toString()
                if (str == "null" || str == "") {


                    str = "null"

                } else {
                    str = imgFile.toString()
                }

                // Example: "Group photo" sets is_complete "Group", is_farmer "true" and step
                // "image", while a farmer name falls to the last branch with "false", "true" and
                // "No image".
                if (farmernameDropTextView!!.text == "Attendance sheet photo") {
                    is_complete = "other";
                    is_farmer = "false"
                    step = "image"
                } else if (farmernameDropTextView!!.text == "Snacks photo") {
                    is_complete = "other";
                    is_farmer = "false"
                    step = "image"
                } else if (farmernameDropTextView!!.text == "Group photo") {
                    is_complete = "Group";
                    is_farmer = "true"
                    step = "image"
                } else if (farmernameDropTextView!!.text == "Snacks photo") {
                    is_complete = "other";
                    is_farmer = "false"
                    step = "image"
                } else {
                    is_complete = "false";
                    is_farmer = "true"
                    step = "No image"
                }


                // Photo entries always carry ids 1 to 3, so for them the existence check runs on
                // those fixed ids rather than on a farmer uid.
                if (mDataExistArray.size == 0) {
                    val tOfflineFarmerDetails = T_Offline_FarmerDetails()
                    tOfflineFarmerDetails.user_id = session!!.userId
                    tOfflineFarmerDetails.role_id = session!!.userRoleId
                    tOfflineFarmerDetails.plot_id = plot_id1
                    tOfflineFarmerDetails.capture_date_time = (currentDate)
                    tOfflineFarmerDetails.visit_number = visit_number1
                    tOfflineFarmerDetails.host_farmer_id = host_farmer_id1
                    tOfflineFarmerDetails.host_farmer_name = host_farmer_name
                    tOfflineFarmerDetails.crop_id = crop_id1
                    tOfflineFarmerDetails.schedule_id = schedule_id1
                    tOfflineFarmerDetails.status = "false"
                    tOfflineFarmerDetails.step = step
                    tOfflineFarmerDetails.is_farmer = is_farmer
                    tOfflineFarmerDetails.file_name = "No name"
                    tOfflineFarmerDetails.file_url = "No url"
                    tOfflineFarmerDetails.image_url = str
                    tOfflineFarmerDetails.farmer_name_id = FarmerID
                    tOfflineFarmerDetails.farmer_name = farmernameDropTextView?.text.toString()
                    tOfflineFarmerDetails.plan_date = schedule_date1
                    tOfflineFarmerDetails.plot_name = plot_name1
                    tOfflineFarmerDetails.is_complete = is_complete
                    tOfflineFarmerDetails.lat = locationLatitude1
                    tOfflineFarmerDetails.lon = locationLongitude1

                    db.t_offline_farmerDetailsDAO().insertOnlySingle(tOfflineFarmerDetails)

                    db.t_offline_finalDesicionDAO().updatefarmer_image_status("0")

                    // The database is closed here, and dataBind opens it again on its own thread.
                    db.close()
                    imgFile = null
                    // Called from the worker thread; dataBind starts another thread and posts its
                    // view updates to the UI thread.
                    dataBind()
                } else {
                    runOnUiThread {
                        UIToastMessage.show(this, "Already added")
                    }
                }


            }).start()

        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    private fun Updatefarmerdetails(is_complete: String) {
        try {


            Thread({
                val db = AppDelegate.getInstance(this).appDatabase
                db.t_offline_farmerDetailsDAO().update_is_complete(is_complete)
                db.close()
            }).start()

        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Reads every row, and the rows for "true", on a worker thread. After a 100 ms delay on the UI
     * thread, it binds a new FarmerPhotoAdapter, resets the image, FarmerID and picker text, and
     * stores the "true" row count in preferences.
     */
    private fun dataBind() {
        Thread({
            val db = AppDelegate.getInstance(this).appDatabase
            farmerDetailsList = db.t_offline_farmerDetailsDAO().all
            farmerDetailsSize = db.t_offline_farmerDetailsDAO().getFarmerDetails("true")
            runOnUiThread {
                Handler().postDelayed(
                    {

                        if (farmerDetailsList.size >= 0) {
                            val technologyPhotoAdapter =
                                FarmerPhotoAdapter(this, this, farmerDetailsList);
                            recyclerView?.adapter = technologyPhotoAdapter
                            technologyPhotoAdapter.notifyDataSetChanged()
                            imageView!!.setImageResource(R.drawable.profile_pic_place_holder)
                            FarmerID = 0
                            farmernameDropTextView!!.text = "Select Farmer name"

                            val editor = sharedpreferences!!.edit()
                            // commit writes at once, so the log line below reads back the count
                            // that was just stored.
                            editor.putInt(farmerDetailSize, farmerDetailsSize.size)
                            editor.commit()

                            Log.d(farmerDetailSize, sharedpreferences!!.getInt(farmerDetailSize, 0).toString())
                        }
                    }, 100
                )
            }
            // May run before the posted UI block; that block only uses the two lists that were
            // already loaded.
            db.close()
        }).start()
    }

    /**
     * Only position 6 leads to a delete. The model is cast to T_Offline_FarmerDetails, and the
     * cast throws for any other type.
     */
    override fun onMultiRecyclerViewItemClick(position: Int, model: Any?) {
        val commonModel = model as T_Offline_FarmerDetails
        if (position == 6) {
            deleteImageData(6, commonModel.id)
        }
    }

    /**
     * Deletes the row with this id on a worker thread and rebinds the list, which also resets the
     * current pick.
     */
    private fun deleteImageData(request: Int, id: Int) {
        Thread({
            val db = AppDelegate.getInstance(this).appDatabase
            if (request == 6) {
                db.t_offline_farmerDetailsDAO().deleteByFarmerDetailsId(id)
                dataBind()
            }
        }).start()
    }

    /**
     * On a worker thread, turns each guest farmer of the plot in the local table into a JSON
     * object whose "id" is uid and whose "guest_farmer" field is the label the dialog shows. The
     * photo entries are then appended.
     */
    private fun fetchDatabaseData() {
        Thread({
            val db = AppDelegate.getInstance(this).appDatabase
            val mDataArray = db.farmersPlotDAO().getGuestFarmerForPlot(plot_id1)
            val jsonArray = JSONArray()
            for (farmersPlotEY in mDataArray) {
                val jsonObject = JSONObject()
                try {
                    jsonObject.put("id", farmersPlotEY.uid)

                    jsonObject.put("first_name", farmersPlotEY.first_name)
                    jsonObject.put("last_name", farmersPlotEY.last_name)
                    jsonObject.put("middle_name", farmersPlotEY.middle_name)
                    jsonObject.put("guest_farmer", farmersPlotEY.guest_farmer)

                    jsonObject.put("age", farmersPlotEY.age)
                    jsonObject.put("mobile", farmersPlotEY.mobile)

                    jsonObject.put("social_category_id", farmersPlotEY.social_category_id)
                    jsonObject.put("plot_id", farmersPlotEY.plot_id)
                    jsonObject.put("social_category_name", farmersPlotEY.social_category_name)
                    jsonObject.put("lat", farmersPlotEY.lat)
                    jsonObject.put("lng", farmersPlotEY.lng)

                    jsonObject.put("physically_challenged", farmersPlotEY.physically_challenged)
                    jsonObject.put("gender", farmersPlotEY.gender)
                    jsonArray.put(jsonObject)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            // A new array on each call, so loading again does not duplicate the photo entries.
            FarmerNameJSONArray = jsonArray;
            FarmerNameJSONArray!!.put(dropdownjsonObject1)
            FarmerNameJSONArray!!.put(dropdownjsonObject2)
            FarmerNameJSONArray!!.put(dropdownjsonObject3)
            db.close()
        }).start()
    }


    /**
     * Receives the compressed file path as a String, sets imgFile and previews the photo. It saves
     * the path and the "latitude_longitude" string in AppSettings; for example, "19.1" and "73.2"
     * give "19.1_73.2". Before any fix these are the saved or empty coordinates.
     */
    override fun asyncProcessFinish(output: Any) {
        val result = output as String
        DebugLog.getInstance().d("asyncProcessFinish=$result")
        val latLong = "$locationLatitude1" + "_" + "$locationLongitude1"
        imgFile = File(result)

        DebugLog.getInstance().d("asyncProcessFinish_imgFile=$imgFile")
        // fit() makes Picasso wait for the view's size and scale the image to it.
        Picasso.get().load(imgFile!!).fit().into(findViewById(R.id.attch1ImageView) as ImageView?)
        AppSettings.getInstance().setValue(this, "kTECH_DEMO_PATH1", result)
        AppSettings.getInstance().setValue(this, "kTECH_DEMO_FILE1_LOC", latLong)
    }


}
