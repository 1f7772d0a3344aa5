/*
 * Runs a multi-step visit observation screen. It copies the visit, schedule, farmer, plot and crop
 * details from the launching intent into the "visit_pref" shared preferences, then picks one of
 * two stepper adapters by visit number. These preferences are the state this class shares, and the
 * latest GPS latitude and longitude are also written there as text. Five seconds after creation, a
 * handler loop starts that registers for GPS updates and logs the last fix every five seconds.
 * Location permission is requested in onCreate when missing, and the loop is stopped on onStop,
 * onDestroy and the first back press.
 */
package `in`.gov.garlaren.maharashtra.pocra.ffs.activity.visits

import android.Manifest
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.stepstone.stepper.StepperLayout

import `in`.gov.garlaren.maharashtra.pocra.ffs.R
import `in`.gov.garlaren.maharashtra.pocra.ffs.activity.plotgeofence.GpsUtils
import `in`.gov.garlaren.maharashtra.pocra.ffs.activity.visits.steps.StepperAdapter
import `in`.gov.garlaren.maharashtra.pocra.ffs.activity.visits.steps.StepperAdapterOnlyVisit1
import `in`.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession
import `in`.gov.garlaren.maharashtra.pocra.ffs.app_util.AppString
import `in`.gov.garlaren.maharashtra.pocra.ffs.enums.OnlineOfflineMode

/**
 * Acts as its own LocationListener, so every fix from GPS_PROVIDER arrives in onLocationChanged
 * here.
 */
class Visitobservation : AppCompatActivity(), LocationListener {
    private lateinit var stepperLayout: StepperLayout
    private var onlineOfflineMode1: OnlineOfflineMode? = null
    private var session: AppSession? = null
    private var appString: AppString? = null
    var locationManager: LocationManager? = null
    var handler2: Handler? = null
    var alertDialog2: AlertDialog.Builder? = null

    /**
     * visit1 mirrors visit_number1 and decides which stepper adapter is used; the visit number
     * read from the intent defaults to 0.
     */
    var visit1 = 0
    private var schedule_id1 = 0
    private var schedule_date1: String? = null
    var schedule_details1: String? = null

    private var visit_number1 = 0
    private var host_farmer_id1 = 0
    var farmer_name1: String? = null
    var host_farmer_mobile1: String? = null
    private var plot_name1: String? = null
    private var plot_id1 = 0
    private var crop_id1 = 0
    private var village_name1: String? = null
    private var inter_crop_id1 = 0
    private var ffs_cropping_system_id1 = 0
    private var control_cropping_system_id1 = 0


    var sharedpreferences: SharedPreferences? = null

    /**
     * Name of the preference file; the keys below are the preference keys, and most of them match
     * the intent extra names read in onCreate.
     */
    val mypreference = "visit_pref"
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
    val ffs_cropping_system_id = "ffs_cropping_system_id"
    val control_cropping_system_id = "control_cropping_system_id"
    val FFSPlotType = "FFSPlotType"
    val ControlPlotType = "ControlPlotType"
    val locationLatitude = "locationLatitude"
    val locationLongitude = "locationLongitude"
    var onlineOfflineMode = "onlineOfflineMode"

    /**
     * count limits how often onProviderDisabled prompts for GPS; status only records whether the
     * polling loop was started or stopped.
     */
    var count = 1
    var status = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.visite_observation)

        session = AppSession(this)
        appString = AppString(this)


        // Missing int extras fall back to 0 for schedule, visit and cropping system ids, and to -1
        // for plot, crop, inter crop and host farmer ids; missing string extras become null.
        schedule_details1 = intent.getStringExtra("schedule_details")
        visit_number1 = intent.getIntExtra("visit", 0)
        schedule_id1 = intent.getIntExtra("schedule_id", 0)
        schedule_date1 = intent.getStringExtra("schedule_date")
        // The cast is non-null, so the "OnlineOfflineMode" extra must be present and of this enum
        // type.
        onlineOfflineMode1 =
            intent.getSerializableExtra("OnlineOfflineMode") as OnlineOfflineMode
        visit1 = visit_number1


        plot_name1 = intent.getStringExtra("plot_name")
        village_name1 = intent.getStringExtra("village_name")
        plot_id1 = intent.getIntExtra("plot_id", -1)
        crop_id1 = intent.getIntExtra("crop_id", -1)
        inter_crop_id1 = intent.getIntExtra("inter_crop_id", -1)
        farmer_name1 = intent.getStringExtra("farmer_name")
        ffs_cropping_system_id1 = intent.getIntExtra("ffs_cropping_system_id", 0)
        control_cropping_system_id1 = intent.getIntExtra("control_cropping_system_id", 0)
        host_farmer_mobile1 = intent.getStringExtra("host_farmer_mobile")
        host_farmer_id1 = intent.getIntExtra("host_farmer_id", -1)


        sharedpreferences = getSharedPreferences(mypreference, MODE_PRIVATE)
        val editor: SharedPreferences.Editor = sharedpreferences!!.edit()

        editor.putString(schedule_details, schedule_details1)
        editor.putInt(schedule_id, schedule_id1)
        editor.putString(schedule_date, schedule_date1)
        editor.putInt(visit, visit1)
        editor.putInt(host_farmer_id, host_farmer_id1)
        editor.putString(farmer_name, farmer_name1)
        editor.putString(host_farmer_mobile, host_farmer_mobile1)
        editor.putString(plot_name, plot_name1)
        editor.putInt(plot_id, plot_id1)
        editor.putInt(crop_id, crop_id1)
        editor.putString(village_name, village_name1)
        editor.putInt(inter_crop_id, inter_crop_id1)
        editor.putInt(ffs_cropping_system_id, ffs_cropping_system_id1)
        editor.putInt(control_cropping_system_id, control_cropping_system_id1)
        // The two plot type values are constants written on each creation, not taken from the
        // intent.
        editor.putString(FFSPlotType, "FFS_PLOT")
        editor.putString(ControlPlotType, "CONTROL_PLOT")
        // The mode is stored as the enum's toString text, not as an ordinal.
        editor.putString(onlineOfflineMode, onlineOfflineMode1.toString())

        // commit writes synchronously, so every value is stored before the stepper adapter is set
        // below.
        editor.commit()


        stepperLayout = findViewById<StepperLayout>(R.id.stepperLayout)

        // Visit 1 gets StepperAdapterOnlyVisit1; any other number, including the default 0, gets
        // StepperAdapter.
        if (visit1 == 1) {
            stepperLayout.adapter = StepperAdapterOnlyVisit1(supportFragmentManager, this)
        } else {
            stepperLayout.adapter = StepperAdapter(supportFragmentManager, this)

        }
        stepperLayout.currentStepPosition = 0
        // Keeps two step pages on each side of the current one alive.
        stepperLayout.setOffscreenPageLimit(2)

        //GPS enable and disable code
        GpsUtils(this).turnGPSOn(object : GpsUtils.onGpsListener {
            override fun gpsStatus(isGPSEnable: Boolean) {
                // isGPS is only read in onRequestPermissionsResult, to warn when GPS was last
                // reported off.
                this@Visitobservation.isGPS = isGPSEnable
            }
        })
        // The first fix attempt is delayed 5000 ms; the delayed block creates mHandler, which
        // startRepeatingTask needs to be non-null, so polling starts only through this post.
        handler2 = Handler()
        handler2!!.postDelayed({
            mHandler = Handler()
            startRepeatingTask()
        }, 5000)

        //Permission to get Current Location
        if (Build.VERSION.SDK_INT >= 23 &&
            ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
            && ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Asked only when neither fine nor coarse location is granted; both are requested
            // under the fine location request code, which is the only code handled in
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions(
                this,
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ),
                MY_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION
            )
            return
        }

    }

    private var mHandler: Handler? = null
    /**
     * mInterval is the delay in milliseconds between runs of mStatusChecker.
     */
    private val mInterval = 5000 // 5 seconds

    /**
     * Runs the checker once at once, and the checker then reschedules itself; if mHandler is still
     * null nothing runs, yet status is set true.
     */
    fun startRepeatingTask() {
        if (mHandler != null) mStatusChecker.run()
        status = true
    }

    /**
     * Registers this activity for GPS_PROVIDER updates with at least 5000 ms and 5 metres between
     * updates; called on each tick of the checker.
     */
    fun getLocation() {
        try {
            locationManager = getSystemService(LOCATION_SERVICE) as LocationManager


            if (ActivityCompat.checkSelfPermission(
                    this@Visitobservation,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                    this@Visitobservation,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // Without either permission it returns quietly; the checker keeps ticking, so
                // updates begin on a later tick once permission is granted.
                return
            }
            locationManager!!.requestLocationUpdates(
                LocationManager.GPS_PROVIDER,
                5000,
                5f, this@Visitobservation
            )
        } catch (e: Exception) {
            e.printStackTrace()
            // Exceptions are logged and reported to Crashlytics rather than thrown, so the polling
            // loop carries on.
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * locationText stays empty until the first fix, which is how the checker tells whether a fix
     * has arrived.
     */
    var locationText = ""
    var locationLatitude1 = ""
    var locationLongitude1 = ""
    override fun onLocationChanged(location: Location) {
        locationText = "${location.latitude},${location.longitude}"

        // Coordinates are stored as the Double's string form; for example a latitude of 18.52
        // becomes "18.52".
        locationLatitude1 = "" + location.latitude
        locationLongitude1 = "" + location.longitude

        // Each fix overwrites the previous coordinates in the shared preferences, so readers
        // always see only the latest one.
        val editor: SharedPreferences.Editor = sharedpreferences!!.edit()
        editor.putString(locationLatitude, locationLatitude1)
        editor.putString(locationLongitude, locationLongitude1)
        editor.commit()

    }


    override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {
        Log.d("Provider_Status", provider)
    }

    override fun onProviderEnabled(provider: String) {
        count = 1
    }

    /**
     * Prompts to turn GPS on only while count is 1. For example, a first disable prompts and makes
     * count 2, and a second disable makes it 3 with no prompt; onProviderEnabled then resets it to
     * 1, so the next disable prompts again.
     */
    override fun onProviderDisabled(provider: String) {

        if (count <= 1) {

            GpsUtils(this).turnGPSOn(object : GpsUtils.onGpsListener {
                override fun gpsStatus(isGPSEnable: Boolean) {
                    this@Visitobservation.isGPS = isGPSEnable
                }
            })
        }
        count++
    }


    private val MY_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 5445
    private val MY_PERMISSIONS_REQUEST_ACCESS_COARSE_LOCATION = 5446
    private var isGPS = false


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // A denial shows a toast, and a grant only warns when GPS was last reported off; location
        // updates themselves start from the polling loop, not from here.
        when (requestCode) {
            MY_PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION ->

                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    Toast.makeText(
                        this,
                        "Permission denied by uses", Toast.LENGTH_SHORT
                    ).show()
                } else if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {


                    if (!isGPS) {
                        Toast.makeText(this, "Please turn on GPS", Toast.LENGTH_SHORT).show()
                    }
                }

        }
    }


    /**
     * Each run calls getLocation and logs the last stored coordinates, or "000" placeholders
     * before the first fix. The finally block reposts the run after mInterval, so an exception in
     * one run does not end the loop.
     */
    var mStatusChecker: Runnable = object : Runnable {
        override fun run() {
            try {
                getLocation()


                if (locationText == "") {
                    Log.d("location123", "Latitude:" + "000" + " Longitude:" + "000")

                } else {
                    Log.d(
                        "location123",
                        "Latitude:" + locationLatitude1 + " Longitude:" + locationLongitude1
                    )
                }
            } finally {
                // mHandler must be non-null here; the delayed block in onCreate sets it before
                // startRepeatingTask runs.
                mHandler!!.postDelayed(this, mInterval.toLong())
            }
        }
    }

    /**
     * Stops the loop by removing the pending post of mStatusChecker, so no further ticks run.
     */
    fun stopRepeatingTask() {
        if (mHandler != null) {
            mHandler!!.removeCallbacks(mStatusChecker)
        }
        status = false
    }

    override fun onStop() {
        super.onStop()
        stopRepeatingTask()
    }

    override fun onDestroy() {
        super.onDestroy()
        stopRepeatingTask()
        // handler2 may still hold the delayed start if the activity is destroyed within 5 seconds;
        // clearing it keeps polling from starting afterwards, and removeUpdates ends GPS callbacks
        // to this listener.
        handler2?.removeCallbacksAndMessages(null)
        locationManager?.removeUpdates(this)
    }

    private var doubleBackToExitPressedOnce: Boolean = false

    override fun onBackPressed() {
        // Exits only when the flag is still set from a press within the last 5000 ms and the
        // platform fragmentManager back stack is empty.
        if (doubleBackToExitPressedOnce && fragmentManager.backStackEntryCount == 0) {
            super.onBackPressed()
            finish()
            return
        }

        // A first press arms the flag, stops polling and pops the support fragment back stack; a
        // delayed task disarms the flag after 5000 ms.
        doubleBackToExitPressedOnce = true
        stopRepeatingTask()

        Log.d("fragmentManager", "" + fragmentManager.backStackEntryCount)
        supportFragmentManager.popBackStack()

        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show()
        Handler().postDelayed({ doubleBackToExitPressedOnce = false }, 5000)
    }


}
