/*
 * Collects the visit's final decision text, checks that the earlier visit sections have matching
 * rows in the local database, and saves one final-decision record before moving on to
 * OfflineSyncActivity. onCreate reads the visit's identifiers from the "visit_pref" preferences
 * and starts a background load of the check lists in dataBind. After five seconds it also begins a
 * loop that asks for GPS every five seconds. Location callbacks overwrite the coordinates read
 * from preferences and show them on screen. The complete button runs checkvalidation on the loaded
 * lists, then a confirmation dialog, then Insert_FinalDesicion on a worker thread, which writes
 * the record, stores the record count in preferences, opens the sync screen and finishes this one.
 */
package `in`.gov.garlaren.maharashtra.pocra.ffs.activity.visits.screen

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat

import com.google.firebase.crashlytics.FirebaseCrashlytics

import `in`.co.appinventor.services_api.widget.UIToastMessage
import `in`.gov.garlaren.maharashtra.pocra.ffs.AppDelegate
import `in`.gov.garlaren.maharashtra.pocra.ffs.R
import `in`.gov.garlaren.maharashtra.pocra.ffs.activity.offline.OfflineSyncActivity
import `in`.gov.garlaren.maharashtra.pocra.ffs.activity.plotgeofence.GpsUtils
import `in`.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession
import `in`.gov.garlaren.maharashtra.pocra.ffs.database.AppDatabase
import `in`.gov.garlaren.maharashtra.pocra.ffs.database.T_DefenderEY
import `in`.gov.garlaren.maharashtra.pocra.ffs.database.T_DiseaseTypeEY
import `in`.gov.garlaren.maharashtra.pocra.ffs.database.T_Offline_ControlPlot
import `in`.gov.garlaren.maharashtra.pocra.ffs.database.T_Offline_ControlPlotPhoto
import `in`.gov.garlaren.maharashtra.pocra.ffs.database.T_Offline_FFSPlot
import `in`.gov.garlaren.maharashtra.pocra.ffs.database.T_Offline_FFSPlotPhoto
import `in`.gov.garlaren.maharashtra.pocra.ffs.database.T_Offline_FarmerDetails
import `in`.gov.garlaren.maharashtra.pocra.ffs.database.T_Offline_FinalDesicion
import `in`.gov.garlaren.maharashtra.pocra.ffs.database.T_Offline_TechnologyDetails
import `in`.gov.garlaren.maharashtra.pocra.ffs.database.T_PestEY
import `in`.gov.garlaren.maharashtra.pocra.ffs.models.profile.ProfileModel

import java.text.SimpleDateFormat
import java.util.Date

import org.json.JSONException

/**
 * Acts as its own LocationListener, so the request made in the location getter delivers fixes
 * straight to onLocationChanged, and onDestroy unregisters by passing this.
 */
class Final_Decision : AppCompatActivity(), LocationListener {
    /**
     * Assigned on dataBind's worker thread and closed there once the check queries finish;
     * Insert_FinalDesicion takes a separate local handle from AppDelegate instead.
     */
    var db: AppDatabase? = null
    lateinit var rootView: View
    lateinit var decisionEditText: EditText

    lateinit var technologyDetailsList: List<T_Offline_TechnologyDetails>
    lateinit var technologyDetailsListOnlyfalse: List<T_Offline_TechnologyDetails>

    lateinit var FFSPlot: List<T_Offline_FFSPlot>


    lateinit var ffs_plot_Major_peast: List<T_PestEY>
    lateinit var ffs_plot_Inter_peast: List<T_PestEY>

    lateinit var ffs_plot_major_defenders: List<T_DefenderEY>
    lateinit var ffs_plot_inter_defenders: List<T_DefenderEY>

    lateinit var ffs_plot_Major_Disease: List<T_DiseaseTypeEY>
    lateinit var ffs_plot_inter_Disease: List<T_DiseaseTypeEY>

    lateinit var FFSPlotPhotoList: List<T_Offline_FFSPlotPhoto>
    lateinit var FFSPlotPhotoListOnlyfalse: List<T_Offline_FFSPlotPhoto>


    lateinit var ControlPlot: List<T_Offline_ControlPlot>


    lateinit var control_plot_Major_peast: List<T_PestEY>
    lateinit var control_plot_Inter_peast: List<T_PestEY>

    lateinit var control_plot_major_defenders: List<T_DefenderEY>
    lateinit var control_plot_inter_defenders: List<T_DefenderEY>

    lateinit var control_plot_Major_Disease: List<T_DiseaseTypeEY>
    lateinit var control_plot_inter_Disease: List<T_DiseaseTypeEY>

    lateinit var ControlPlotPhotoList: List<T_Offline_ControlPlotPhoto>
    lateinit var ControlPlotPhotoListOnlyfalse: List<T_Offline_ControlPlotPhoto>

    lateinit var farmerDetailsList: List<T_Offline_FarmerDetails>
    lateinit var farmerDetailsListOnlyfalse: List<T_Offline_FarmerDetails>

    lateinit var otherPhotoList: List<T_Offline_FarmerDetails>
    lateinit var otherPhotoListOnlyfalse: List<T_Offline_FarmerDetails>

    lateinit var finalDecision: List<T_Offline_FinalDesicion>

    private lateinit var session: AppSession
    private val PERMISSION_REQUEST_CODE = 1

    var sharedpreferences: SharedPreferences? = null

    /**
     * Filled by dataBind on a worker thread and read by checkvalidation, where any empty list
     * blocks saving and names the missing section.
     */
    lateinit var check_technology: List<T_Offline_TechnologyDetails>
    lateinit var check_ffs_plot: List<T_Offline_FFSPlot>
    lateinit var check_control_plot: List<T_Offline_ControlPlot>
    lateinit var check_farmer: List<T_Offline_FarmerDetails>
    lateinit var check_farmer_group: List<T_Offline_FarmerDetails>
    lateinit var check_farmer_other: List<T_Offline_FarmerDetails>
    var profileModel: ProfileModel? = null
    /**
     * Request code sent with both location permissions in onCreate; onRequestPermissionsResult
     * handles only this code.
     */
    private val MY_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 5445
    private val MY_PERMISSIONS_REQUEST_ACCESS_COARSE_LOCATION = 5446
    private val CAMERA_CODE = 22

    /**
     * Set by dataBind and set again after a save in Insert_FinalDesicion, where its size is
     * written under final_desicionSize.
     */
    var final_desicion: List<T_Offline_FinalDesicion>? = null
    /**
     * The JVM getter is renamed because the ControlPlot list above also yields getControlPlot, and
     * two identical getter signatures in one class would not compile.
     */
    @get:JvmName("getControlPlot_2")
    var controlPlot = 0
    var farmerDetails = 0
    var ffsPlot = 0
    var technologyDetail = 0

    var ffs_plot_sharedpreferences: SharedPreferences? = null
    val ffs_plot_preference = "FFS_PLOT_PREF"

    /**
     * Name of the preferences file that holds the current visit; every key declared below is read
     * from it in onCreate.
     */
    val mypreference = "visit_pref"
    val technologyDetailSize = "technologyDetailSize"
    val final_desicionSize = "final_desicionSize"
    val controlPlotSize = "controlPlotSize"
    val farmerDetailSize = "farmerDetailSize"


    /**
     * Copies of the visit preferences taken once in onCreate; a missing key leaves "" for strings
     * and 0 for numbers, and these copies are what the saved record carries.
     */
    var schedule_details1: String? = null
    var schedule_id1 = 0
    var plot_date1: String? = null
    var visit_number1 = 0
    var host_farmer_id1 = 0
    var farmer_name1: String? = null
    var host_farmer_mobile1: String? = null
    var plot_name1: String? = null
    var plot_id1 = 0
    var crop_id1 = 0
    var village_name1: String? = null
    var inter_crop_id1 = 0
    var ffs_cropping_system_id1 = 0
    var control_cropping_system_id1 = 0
    var schedule_date1: String? = null
    var visit1: String? = null
    var onlineOfflineMode1: String? = null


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
    val village_name = "village_name"

    val inter_crop_id = "inter_crop_id"
    val pref_ffs_cropping_system_id = "ffs_cropping_system_id"
    val pref_control_cropping_system_id = "control_cropping_system_id"

    val FFSPlotType = "FFSPlotType"
    val ControlPlotType = "ControlPlotType"

    /**
     * Keys for coordinates stored earlier in the visit; their values seed locationLatitude1 and
     * locationLongitude1 until a GPS fix replaces them.
     */
    val locationLatitude = "locationLatitude"
    val locationLongitude = "locationLongitude"
    var onlineOfflineMode = "onlineOfflineMode"

    var locationManager: LocationManager? = null
    /**
     * Counts provider-disabled callbacks since the last enable, so the GPS prompt in
     * onProviderDisabled appears only once per outage.
     */
    var count = 1
    /**
     * Changed only by the GpsUtils callback; it stays false until that callback runs.
     */
    private var isGPS = false
    /**
     * Empty until the first onLocationChanged; mStatusChecker keeps showing its waiting toast
     * while it is empty, even when coordinates were read from preferences.
     */
    var locationText = ""
    var locationLatitude1 = ""
    var locationLongitude1 = ""
    /**
     * Stored as capture_date_time when a new row is inserted and passed to update when a row
     * already exists.
     */
    var currentDateString: String? = null

    // repeat mehtod handler
    private var mHandler: Handler? = null
    /**
     * Carries the single delayed start of the polling loop; onDestroy clears it so the loop cannot
     * start after the screen closes.
     */
    var handler2: Handler? = null
    private val mInterval = 5000 // 5 seconds
    var status = false// variable to check weather handler has started or not


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.visit_final_decision)

        // The time is taken once, when the screen opens, and is saved as the capture time. "HH" is
        // the 24-hour field, so 14:15:09 formats as 14:15:09.
        val simpleDateFormat2 = SimpleDateFormat("dd-MM-yyyy HH:mm:ss")
        currentDateString = simpleDateFormat2.format(Date())

        session = AppSession(this)
        profileModel = session.profileModel

        // Permission is requested only when both fine and coarse are missing; if either is
        // granted, the GPS prompt runs instead. Below API 23 the first condition fails, so the GPS
        // prompt always runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
            && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
            && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                MY_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION
            )
        } else {
            // The callback records in isGPS whether GPS ended up on, which
            // onRequestPermissionsResult reads later.
            GpsUtils(this).turnGPSOn(object : GpsUtils.onGpsListener {

                override fun gpsStatus(isGPSEnable: Boolean) {
                    isGPS = isGPSEnable
                }

            })
        }
        decisionEditText = findViewById<View>(R.id.decisionEditText) as EditText
        ffs_plot_sharedpreferences = getSharedPreferences(ffs_plot_preference, MODE_PRIVATE)

        sharedpreferences = getSharedPreferences(mypreference, MODE_PRIVATE)
        // Every visit value is read once here, so changes other screens make to these preferences
        // are not seen until this screen is recreated.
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
        ffs_cropping_system_id1 = sharedpreferences!!.getInt(pref_ffs_cropping_system_id, 0)
        control_cropping_system_id1 = sharedpreferences!!.getInt(pref_control_cropping_system_id, 0)
        onlineOfflineMode1 = sharedpreferences!!.getString(onlineOfflineMode, "")

        // Seeded from preferences so that a save made before any GPS fix still carries the earlier
        // coordinates.
        locationLatitude1 = sharedpreferences!!.getString(locationLatitude, "")!!
        locationLongitude1 = sharedpreferences!!.getString(locationLongitude, "")!!

        // The first poll waits 5000 ms. mHandler is created only inside this delay, so a
        // stopRepeatingTask call before then finds it null and only clears status.
        handler2 = Handler()
        handler2!!.postDelayed({
            mHandler = Handler()
            startRepeatingTask()
        }, 5000)


        // Starts the background load; the button handler below must not validate until that load
        // has assigned its lists.
        dataBind()
        val final_complete = findViewById<Button>(R.id.final_complete)
        final_complete.setOnClickListener {
            // check_farmer_other is the last list checkvalidation reads that dataBind assigns, so
            // once it is initialized all the others are too. Taps before that are ignored with no
            // message.
            if (!::check_farmer_other.isInitialized) return@setOnClickListener
            var final_decision = decisionEditText.text.toString()
            checkvalidation(final_decision)
        }
    }


    /**
     * The queries block, so they run on a new thread. Their results go into the lateinit fields
     * read by checkvalidation, and the guard on the button orders that read after this write.
     */
    private fun dataBind() {
        Thread(Runnable {
            db = AppDelegate.getInstance(this@Final_Decision).appDatabase
            check_technology = db!!.t_offline_technologyDetailsDAO().all
            check_ffs_plot = db!!.t_offline_ffsPlotDAO().getAll("true")
            check_control_plot = db!!.t_offline_controlPlotDAO().getAll("true")
            // The three getCheckfarmer calls use different filter strings, and each result gates
            // its own message in checkvalidation.
            check_farmer = db!!.t_offline_farmerDetailsDAO().getCheckfarmer("false")
            check_farmer_group = db!!.t_offline_farmerDetailsDAO().getCheckfarmer("Group")
            check_farmer_other = db!!.t_offline_farmerDetailsDAO().getCheckfarmer("other")
            // Loaded here and loaded again by Insert_FinalDesicion after it writes.
            final_desicion = (db!!.t_offline_finalDesicionDAO().getAll("true"))
            // Closed as soon as the queries finish; the save path fetches its database from
            // AppDelegate again.
            db!!.close()
        }).start()
    }

    /**
     * Checks run in a fixed order and only the first failure is reported. Example: technology rows
     * present but no FFS plot rows returned by getAll("true") gives "Please complete ffs plot
     * details", even if the farmer lists are empty too. Only when every list is non-empty and the
     * text is non-empty does the dialog appear.
     */
    private fun checkvalidation(final_decision: String) {
        if (check_technology.size == 0) {
            UIToastMessage.show(this, "Please add technology")
        } else if (check_ffs_plot.size == 0) {
            UIToastMessage.show(this, "Please complete ffs plot details")

        } else if (check_control_plot.size == 0) {
            UIToastMessage.show(this, "Please complete control plot details")

        } else if (check_farmer.size == 0) {
            UIToastMessage.show(this, "Please add farmer name")

        } else if (check_farmer_group.size == 0) {
            UIToastMessage.show(this, "Please add farmer group photo")

        } else if (check_farmer_other.size == 0) {
            UIToastMessage.show(this, "Please add both Snacks and Attendance sheet photo")

        } else if (final_decision.length == 0) {
            UIToastMessage.show(this, "Please add final decision")
        } else {
            val postFarmerDetail: String = this@Final_Decision.getResources()
                .getString(R.string.visit_post)
            showConfirmationAlertMessage(postFarmerDetail, "true")
        }
    }

    /**
     * Is_complete is not passed on: the Yes handler always saves with "true", which is also what
     * the only caller passes.
     */
    private fun showConfirmationAlertMessage(msg: String, Is_complete: String) {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(msg)
        // The positive button is labelled No and only cancels; the negative button is labelled Yes
        // and starts the save.
        builder.setPositiveButton("No") { dialog, which -> dialog.cancel(); }
        builder.setNegativeButton("Yes") { dialog, which ->
            Insert_FinalDesicion("true")
            dialog.cancel()
        }
        val alertDialogue = builder.create()
        alertDialogue.show()
    }

    /**
     * Creates the record object here, then fills and writes it on a worker thread, which also
     * opens OfflineSyncActivity and finishes this screen. Only the values read in onCreate feed
     * it, so it saves the visit that was in preferences when the screen opened.
     */
    private fun Insert_FinalDesicion(Is_complete: String) {
        try {
            val t_offline_final_desicion = T_Offline_FinalDesicion()
            session = AppSession(this@Final_Decision)
            profileModel = session!!.profileModel


            sharedpreferences = getSharedPreferences(mypreference, MODE_PRIVATE)
            val editor = sharedpreferences!!.edit()
            // The database work runs on this thread, and decisionEditText is read from it while
            // the fields are filled.
            Thread(Runnable {
                val db: AppDatabase = AppDelegate.getInstance(this@Final_Decision).appDatabase

                t_offline_final_desicion.user_id = session!!.userId
                t_offline_final_desicion.role_id = session!!.userRoleId
                t_offline_final_desicion.plot_id = plot_id1
                t_offline_final_desicion.visit_number = visit_number1
                t_offline_final_desicion.host_farmer_id = host_farmer_id1
                t_offline_final_desicion.crop_id = crop_id1
                t_offline_final_desicion.inter_crop_id = inter_crop_id1
                t_offline_final_desicion.ffs_cropping_system_id = ffs_cropping_system_id1
                t_offline_final_desicion.control_cropping_system_id = control_cropping_system_id1
                t_offline_final_desicion.season_id = session!!.seasonType
                t_offline_final_desicion.mode = onlineOfflineMode1
                t_offline_final_desicion.schedule_id = schedule_id1
                t_offline_final_desicion.plan_date = schedule_date1
                t_offline_final_desicion.plot_name = plot_name1
                t_offline_final_desicion.final_decision = decisionEditText.text.toString()
                t_offline_final_desicion.is_complete = Is_complete
                // All five sync flags start at "0", but only in the new-row branch; the update
                // call below does not pass them.
                t_offline_final_desicion.is_farmer_file_sync = "0"
                t_offline_final_desicion.is_ffs_file_sync = "0"
                t_offline_final_desicion.is_control_file_sync = "0"
                t_offline_final_desicion.is_tech_file_sync = "0"
                t_offline_final_desicion.is_data_sync = "0"
                // Holds the latest GPS fix if one arrived, otherwise the coordinates read from
                // preferences.
                t_offline_final_desicion.lat = locationLatitude1
                t_offline_final_desicion.lon = locationLongitude1
                t_offline_final_desicion.capture_date_time = currentDateString

                editor.commit()
                // If finalDesicion returns any row, update receives the new text, flag,
                // coordinates and capture time. The record built above is written only when that
                // list is empty.
                if (db.t_offline_finalDesicionDAO().finalDesicion!!.size > 0) {
                    db.t_offline_finalDesicionDAO()
                        .update(
                            decisionEditText.text.toString(),
                            Is_complete, locationLatitude1, locationLongitude1, currentDateString
                        )
                } else {
                    db.t_offline_finalDesicionDAO().insertOnlySingle(t_offline_final_desicion)
                }

                // The count stored below is the size of this list as reloaded after the write.
                final_desicion = db.t_offline_finalDesicionDAO().getAll("true")
                sharedpreferences = getSharedPreferences(mypreference, MODE_PRIVATE)
                val editor = sharedpreferences!!.edit()
                // commit writes synchronously, so the log line below reads back the value just
                // stored.
                editor.putInt(final_desicionSize, final_desicion!!.size)
                editor.commit()
                Log.d(
                    "final_desicionSize",
                    sharedpreferences!!.getInt(final_desicionSize, 0).toString()
                )


                // The database is closed before leaving for the sync screen.
                db.close()
                val intent = Intent(
                    this@Final_Decision,
                    OfflineSyncActivity::class.java
                )
                // finish removes this screen from the back stack, so going back from the sync
                // screen does not return here.
                startActivity(intent)
                finish()
            }).start()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Runs the checker once right away; the checker then posts itself again every mInterval ms
     * until stopRepeatingTask removes it.
     */
    fun startRepeatingTask() {
        if (mHandler != null) mStatusChecker.run()
        status = true
    }

    // Requests GPS updates when a location permission is granted
    @get:SuppressLint("MissingPermission")
    val location: Unit
        get() {
            try {
                locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
                // Returns without a request when neither location permission is granted; the next
                // poll tries again.
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                ) {
                    return
                }
                // Reading the location property is what makes this call. It asks the GPS provider
                // for fixes at least 5000 ms and 5 metres apart, and mStatusChecker repeats it on
                // every poll.
                locationManager!!.requestLocationUpdates(LocationManager.GPS_PROVIDER, 5000, 5f, this)
            } catch (e: Exception) {
                e.printStackTrace()
                // Failures are printed and sent to Crashlytics, and polling carries on.
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }

    fun stopRepeatingTask() {
        if (mHandler != null) {
            mHandler!!.removeCallbacks(mStatusChecker)
        }
        status = false
    }

    /**
     * Each run asks for location again and shows a toast until the first fix. The finally block
     * posts it again even when a step throws, so only stopRepeatingTask ends the loop.
     */
    var mStatusChecker: Runnable = object : Runnable {
        override fun run() {
            try {
                val mActivity = this@Final_Decision
                mActivity.location
                if (mActivity.locationText == "") {
                    Log.d("location123", "Latitude:000 Longitude:000")

                    val tst = Toast.makeText(
                        this@Final_Decision,
                        "Please wait,Trying to retrieve coordinates.",
                        Toast.LENGTH_LONG
                    )
                    tst.show()
                } else {
                    Log.d("location123", "Latitude:$locationLatitude1 Longitude:$locationLongitude1")

                }
            } finally {
                mHandler!!.postDelayed(this, mInterval.toLong())
            }
        }
    }

    /**
     * Updates the text that ends the waiting toasts, the two coordinate fields that the save uses,
     * and the on-screen labels.
     */
    override fun onLocationChanged(location: Location) {
        // Example: latitude 19.5 and longitude 75.3 give locationText "19.5,75.3".
        locationText = location.latitude.toString() + "," + location.longitude
        locationLatitude1 = location.latitude.toString() + ""
        val latitude = findViewById<View>(R.id.final_latitude) as TextView
        latitude.text = "Latitude: $locationLatitude1"
        locationLongitude1 = location.longitude.toString() + ""
        val longitude = findViewById<View>(R.id.final_longitude) as TextView
        longitude.text = "Longitude: $locationLongitude1"
    }

    /**
     * The status is only logged and is not stored.
     */
    override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {
        Log.d("Provider_Status", provider)
    }

    /**
     * Resets the counter so the next disable shows the GPS prompt again.
     */
    override fun onProviderEnabled(provider: String) {
        count = 1
    }

    /**
     * Example: a first disable with count 1 prompts and makes count 2. A second disable with no
     * enable in between skips the prompt and makes count 3. onProviderEnabled sets it back to 1.
     */
    override fun onProviderDisabled(provider: String) {
        if (count <= 1) {
            GpsUtils(this).turnGPSOn(object : GpsUtils.onGpsListener {
                override fun gpsStatus(isGPSEnable: Boolean) {
                    isGPS = isGPSEnable
                }
            })
        }
        count++
    }

    /**
     * The first result belongs to fine location, because that permission comes first in the array
     * requested in onCreate.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        when (requestCode) {
            MY_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    Toast.makeText(
                        this,
                        "Permission denied by uses",
                        Toast.LENGTH_SHORT
                    ).show()
                } else if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // After a grant, this toast shows whenever isGPS is still false.
                    if (!isGPS) {
                        Toast.makeText(this, "Please turn on GPS", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Cancels the pending delayed start, stops the polling loop and unregisters this listener from
     * the location manager.
     */
    override fun onDestroy() {
        super.onDestroy()
        handler2?.removeCallbacksAndMessages(null)
        stopRepeatingTask()
        locationManager?.removeUpdates(this)
    }
}
