/*
 * Runs a foreground service loop that sends data stored offline on the device to the server every
 * two minutes. A START intent begins a coroutine loop that holds a partial wake lock, and each
 * tick calls pingServer. pingServer reloads the offline tables through the app database and takes
 * one action per tick: it finishes a geofence sync, or uploads geofence points, or uploads the
 * pending photos of one step, or posts the whole visit record, or else stops. Uploads go out with
 * request codes 1, 33 and 34, and onResponse uses those codes to update or delete local rows. The
 * fields syncStatus, sentPointId and msg carry state from one tick to the next.
 */
package `in`.gov.garlaren.maharashtra.pocra.ffs.app_util

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.IBinder
import android.os.PowerManager
import android.util.Log
import android.widget.Toast

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonObject

import `in`.co.appinventor.services_api.api.AppinventorApi
import `in`.co.appinventor.services_api.api.AppinventorIncAPI
import `in`.co.appinventor.services_api.app_util.AppUtility
import `in`.co.appinventor.services_api.debug.DebugLog
import `in`.co.appinventor.services_api.listener.ApiCallbackCode
import `in`.co.appinventor.services_api.listener.ApiJSONObjCallback
import `in`.co.appinventor.services_api.listener.AsyncResponse
import `in`.co.appinventor.services_api.settings.AppSettings
import `in`.co.appinventor.services_api.widget.UIToastMessage
import `in`.gov.garlaren.maharashtra.pocra.ffs.AppDelegate
import `in`.gov.garlaren.maharashtra.pocra.ffs.R
import `in`.gov.garlaren.maharashtra.pocra.ffs.activity.splash.SplashActivity
import `in`.gov.garlaren.maharashtra.pocra.ffs.api.APIRequest
import `in`.gov.garlaren.maharashtra.pocra.ffs.api.APIServices
import `in`.gov.garlaren.maharashtra.pocra.ffs.database.AppDatabase
import `in`.gov.garlaren.maharashtra.pocra.ffs.database.PlotLatitudeLongitudeEY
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
import `in`.gov.garlaren.maharashtra.pocra.ffs.enums.AppRole
import `in`.gov.garlaren.maharashtra.pocra.ffs.models.profile.ProfileModel
import `in`.gov.garlaren.maharashtra.pocra.ffs.models.response.ResponseModel

import java.io.File
import java.util.Calendar
import java.util.HashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call

/**
 * The service passes itself as the callback for every postRequest call, so all upload results come
 * back to onResponse or onFailure below, told apart by request code. It only runs as a started
 * service; nothing can bind to it.
 */
class EndlessService : Service(), ApiJSONObjCallback, ApiCallbackCode, AsyncResponse {
    /**
     * Acquired in startService and released in stopService. A partial lock keeps the CPU running
     * while the screen is off, so the loop keeps ticking between delays.
     */
    private var wakeLock: PowerManager.WakeLock? = null
    /**
     * Stops a second START from creating a second loop. It is also the loop condition: once
     * stopService clears it, the loop exits when its current delay ends.
     */
    private var isServiceStarted = false
    /**
     * Set to this service in onCreate. The worker threads in cleanUpDatabaseData and
     * update_image_file_name use it to get the database.
     */
    lateinit var context:Context
    /**
     * Notification text. createNotification reads it at the start of pingServer, before that tick
     * assigns a new value, so the notification shows the message set by the previous tick.
     */
    var msg = ""
    /**
     * Set to true only when the geofence upload (request code 1) reports success. The next tick
     * sees it, deletes the sent points and stops the service, and uploads nothing else in that
     * tick.
     */
    var syncStatus = false

    /** The last geofence point of the upload in flight: only the points up to it are deleted once it succeeds. */
    var sentPointId = 0
    var isConnected = false
    /**
     * Sets status to 1 when the broadcast carries noConnectivity = true and to 2 otherwise, and
     * shows a matching toast. A missing extra counts as connected, because the default passed to
     * getBooleanExtra is false.
     */
    private var broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.getBooleanExtra("noConnectivity", false)) {
                status = 1
                Toast.makeText(context, "Internet Disconnected", Toast.LENGTH_LONG).show()
            } else {
                status = 2
                Toast.makeText(context, "Internet Connected", Toast.LENGTH_LONG).show()
            }
        }
    }
    /**
     * Binding is not supported. Callers control the service only through START and STOP intents.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    /**
     * Dispatches on the action name. A null intent skips the dispatch; the system sends one when
     * it recreates a sticky service. The new instance has isServiceStarted false, so it stays idle
     * until a new START arrives.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.let {
            action = intent.action!!

            when (action) {
                Actions.START.name -> startService()
                Actions.STOP.name -> stopService()

            }

        }
        // START_STICKY asks the system to recreate the service after it kills it.
        return START_STICKY
    }

    /**
     * Action name of the most recent start command. Only the START and STOP names trigger
     * anything.
     */
    lateinit var action: String
    /**
     * Rebuilt on every tick so the foreground notification carries the current msg.
     */
    lateinit var notification: Notification

    /**
     * Reads the role id (0 if unset) and the dashboard type once per service instance.
     * InsertLatLongData uses both to pick the geofence endpoint, so a change to these settings
     * takes effect only after the service is recreated.
     */
    override fun onCreate() {
        super.onCreate()
        roleID = AppSettings.getInstance().getIntValue(this, "kROLE_ID", 0)
        aa_Dashboard_Type= AppSettings.getInstance().getValue(this, "kAASrtDashboard", "kAASrtDashboard")

        context = this

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * A repeated START returns at once, so each instance has at most one loop and one wake lock.
     * The started state is recorded through setServiceState before the lock and the loop are set
     * up.
     */
    private fun startService() {
        if (isServiceStarted) return
        isServiceStarted = true
        setServiceState(this, ServiceState.STARTED)

        // acquire() is called with no timeout, so the lock stays held until stopService releases
        // it.
        wakeLock =
                (getSystemService(Context.POWER_SERVICE) as PowerManager).run {
                    newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "EndlessService::lock").apply {
                        acquire()
                    }
                }

        // we're starting a loop in a coroutine
        GlobalScope.launch(Dispatchers.IO) {
            // Checked once per iteration. After stopService clears the flag, a pingServer that was
            // already launched still runs to its end.
            while (isServiceStarted) {
                // Each tick runs pingServer in its own child coroutine, so the two-minute spacing
                // does not wait for the upload work. A tick that runs long can overlap the next
                // one, and both then write the same list fields of this service.
                launch(Dispatchers.IO) {
                    pingServer()
                }
                // 2 * 60 * 1000 = 120000 ms, so there is one tick every two minutes. The first
                // tick runs at once, before the first delay.
                delay(2 * 60 * 1000)
            }
        }
    }

    /**
     * Tears down in this order: release the wake lock if it is held, remove the foreground
     * notification, then ask the system to stop. Exceptions from these steps are ignored, so the
     * flag and state updates below still run.
     */
    private fun stopService() {
        try {
            wakeLock?.let {
                if (it.isHeld) {
                    it.release()
                }
            }
            stopForeground(true)
            stopSelf()
        } catch (e: Exception) {
        }

        isServiceStarted = false
        setServiceState(this, ServiceState.STOPPED)
        // Closes the handle in db last. pingServer gets the database from AppDelegate again on its
        // next run.
        db?.close()

    }


    /**
     * Fetched again from AppDelegate at the start of every pingServer run.
     */
    var db: AppDatabase? = null
    /**
     * All stored geofence points, reloaded each tick. onResponse clears this in-memory copy after
     * a successful upload.
     */
    var plotLatitudeLongitudeEYList: MutableList<PlotLatitudeLongitudeEY>? = null

    /**
     * Each table has two lists. The first holds every row and is used to build the full visit
     * record. The Onlyfalse list holds the rows returned by getOnlyStatusfalse("false") and
     * decides which photos still need uploading.
     */
    lateinit var technologyDetailsList: List<T_Offline_TechnologyDetails>
    lateinit var technologyDetailsListOnlyfalse: List<T_Offline_TechnologyDetails>

    /**
     * Plot rows and their pest, defender and disease lists. They are reloaded each tick and passed
     * unchanged to InsertVisitData.
     */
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

    /**
     * Farmer group photos and other photos share the row type T_Offline_FarmerDetails; pingServer
     * splits them into these lists with different query arguments.
     */
    lateinit var farmerDetailsList: List<T_Offline_FarmerDetails>
    lateinit var farmerDetailsListOnlyfalse: List<T_Offline_FarmerDetails>

    lateinit var otherPhotoList: List<T_Offline_FarmerDetails>
    lateinit var otherPhotoListOnlyfalse: List<T_Offline_FarmerDetails>

    /**
     * Only row 0 is ever read. pingServer requires this list to be non-empty before any photo or
     * visit upload.
     */
    lateinit var finalDecision: List<T_Offline_FinalDesicion>

    /**
     * Connectivity flag written by broadcastReceiver: 0 until a broadcast arrives, then 1 for
     * disconnected and 2 for connected.
     */
    var status = 0


    /**
     * One sync tick. It refreshes the notification, reloads the tables, then walks an if/else
     * chain and acts on the first case that applies. The cases, in order, are: finish a geofence
     * sync, upload geofence points, upload the pending photos of one step (technology, FFS plot,
     * control plot, farmer, other), upload the whole visit, or stop. Every photo case and the
     * visit case need a decision row, so the visit is reached only once every pending photo list
     * is empty.
     */
    fun pingServer() {
        notification = createNotification()
        // Uses the same id, 1, on every tick, so the existing notification is replaced instead of
        // a new one being posted.
        startForeground(1, notification)

        db = AppDelegate.getInstance(this).appDatabase
        // These queries run directly on the IO dispatcher thread that runs this tick.
        plotLatitudeLongitudeEYList = db!!.plotLatitudeLongitudeDAO().all

        technologyDetailsList = db!!.t_offline_technologyDetailsDAO().all
        technologyDetailsListOnlyfalse = db!!.t_offline_technologyDetailsDAO().getOnlyStatusfalse("false")

        FFSPlot = db!!.t_offline_ffsPlotDAO().ffsPlot
        // The second argument is 1 for every FFS plot list here and 2 for the control plot lists
        // below. The first argument differs between the major and inter lists.
        ffs_plot_Major_peast = db!!.tPestDAO().getAllByCropping_system(1, 1)
        ffs_plot_Inter_peast = db!!.tPestDAO().getAllByCropping_system(3, 1)
        ffs_plot_major_defenders = db!!.tDefenderDAO().getDefenderType(2, 1)
        ffs_plot_inter_defenders = db!!.tDefenderDAO().getDefenderType(4, 1)
        ffs_plot_Major_Disease = db!!.tDiseaseTypeDAO().getAllByCropping_system(1, 1)
        ffs_plot_inter_Disease = db!!.tDiseaseTypeDAO().getAllByCropping_system(2, 1)
        FFSPlotPhotoList = db!!.t_offline_ffsPlotPhotoDAO().all
        FFSPlotPhotoListOnlyfalse = db!!.t_offline_ffsPlotPhotoDAO().getOnlyStatusfalse("false")

        ControlPlot = db!!.t_offline_controlPlotDAO().getControlPlot()
        control_plot_Major_peast = db!!.tPestDAO().getAllByCropping_system(1, 2)
        control_plot_Inter_peast = db!!.tPestDAO().getAllByCropping_system(3, 2)
        control_plot_major_defenders = db!!.tDefenderDAO().getDefenderType(2, 2)
        control_plot_inter_defenders = db!!.tDefenderDAO().getDefenderType(4, 2)
        control_plot_Major_Disease = db!!.tDiseaseTypeDAO().getAllByCropping_system(1, 2)
        control_plot_inter_Disease = db!!.tDiseaseTypeDAO().getAllByCropping_system(2, 2)

        ControlPlotPhotoList = db!!.t_offline_controlPlotPhotoDAO().all
        ControlPlotPhotoListOnlyfalse = db!!.t_offline_controlPlotPhotoDAO().getOnlyStatusfalse("false")

        // farmerDetailsList and otherPhotoList come from the same table, chosen by "true" and
        // "false". Their pending lists are chosen by "Group" and "other".
        farmerDetailsList = db!!.t_offline_farmerDetailsDAO().getFarmerDetails("true")
        farmerDetailsListOnlyfalse = db!!.t_offline_farmerDetailsDAO().getOnlyStatusfalse("false", "Group")

        otherPhotoList = db!!.t_offline_farmerDetailsDAO().getFarmerDetails("false")
        otherPhotoListOnlyfalse = db!!.t_offline_farmerDetailsDAO().getOnlyStatusfalse("false", "other")

        // Only row 0 of this list is read anywhere in the service.
        finalDecision = db!!.t_offline_finalDesicionDAO().getFinalDesicion()


        // Geofence upload succeeded on an earlier tick, so the uploaded points are removed here
        // rather than in onResponse. Points stored since the upload was sent stay.
        if (syncStatus) {
            msg = "Geofencing data synchronization completed"
            db!!.plotLatitudeLongitudeDAO()!!.deleteUpToId(sentPointId)

            // Ends the loop and removes the notification once the sent points are deleted.
            stopService()
        } else {
            // Geofence points always go first: while any point is stored, no photo or visit upload
            // starts.
            if (plotLatitudeLongitudeEYList!!.size > 0) {
                msg = "Please wait, Geofencing data is in synchronization"
                // The upload is asynchronous, so this tick ends here. The reply sets syncStatus,
                // which a later tick acts on.
                InsertLatLongData(plotLatitudeLongitudeEYList)
            } else if (technologyDetailsListOnlyfalse.size > 0 && finalDecision.size > 0) {
                msg = "please wait, Visit data is in synchronization"
                // Sends every pending row in this tick, one multipart request each. Schedule,
                // user, plot and visit number come from row 0; the item id, primary key, name and
                // file path come from row i. Example: three pending technology photos give three
                // requests with positions 0, 1 and 2.
                for (i in technologyDetailsListOnlyfalse.indices) {
                    syncUpImageRequest(i, technologyDetailsListOnlyfalse[0].getSchedule_id(), technologyDetailsListOnlyfalse[0].getUser_id(), technologyDetailsListOnlyfalse[0].getPlot_id(), technologyDetailsListOnlyfalse[0].getVisit_number(), "Technology", technologyDetailsListOnlyfalse[i].getTechnology_name_id(), technologyDetailsListOnlyfalse[i].getId(), technologyDetailsListOnlyfalse[i].getTechnology_name(), technologyDetailsListOnlyfalse[i].getImage_url())
                }
            } else if (FFSPlotPhotoListOnlyfalse.size > 0 && finalDecision.size > 0) {
                msg = "please wait, Visit data is in synchronization"
                // FFS plot photos use the same pattern with step "FFSPlot". When the reply
                // arrives, update_image_file_name uses that label to pick the FFS plot photo
                // table.
                for (i in FFSPlotPhotoListOnlyfalse.indices) {
                    syncUpImageRequest(i, FFSPlotPhotoListOnlyfalse[0].getSchedule_id(), FFSPlotPhotoListOnlyfalse[0].getUser_id(), FFSPlotPhotoListOnlyfalse[0].getPlot_id(), FFSPlotPhotoListOnlyfalse[0].getVisit_number(), "FFSPlot", FFSPlotPhotoListOnlyfalse[i].getName_id(), FFSPlotPhotoListOnlyfalse[i].getId(), FFSPlotPhotoListOnlyfalse[i].getName(), FFSPlotPhotoListOnlyfalse[i].getImage_url())
                }
            } else if (ControlPlotPhotoListOnlyfalse.size > 0 && finalDecision.size > 0) {
                msg = "please wait, Visit data is in synchronization"
                // Control plot photos are sent with step "ControlPlot", which routes their replies
                // to the control plot photo table.
                for (i in ControlPlotPhotoListOnlyfalse.indices) {
                    syncUpImageRequest(i, ControlPlotPhotoListOnlyfalse[0].getSchedule_id(), ControlPlotPhotoListOnlyfalse[0].getUser_id(), ControlPlotPhotoListOnlyfalse[0].getPlot_id(), ControlPlotPhotoListOnlyfalse[0].getVisit_number(), "ControlPlot", ControlPlotPhotoListOnlyfalse[i].getName_id(), ControlPlotPhotoListOnlyfalse[i].getId(), ControlPlotPhotoListOnlyfalse[i].getName(), ControlPlotPhotoListOnlyfalse[i].getImage_url())
                }
            } else if (farmerDetailsListOnlyfalse.size > 0 && finalDecision.size > 0) {
                msg = "please wait, Visit data is in synchronization"
                // Farmer group photos are sent with step "farmerDetails". They are matched on
                // reply by farmer name id only.
                for (i in farmerDetailsListOnlyfalse.indices) {
                    syncUpImageRequest(i, farmerDetailsListOnlyfalse[0].getSchedule_id(), farmerDetailsListOnlyfalse[0].getUser_id(), farmerDetailsListOnlyfalse[0].getPlot_id(), farmerDetailsListOnlyfalse[0].getVisit_number(), "farmerDetails", farmerDetailsListOnlyfalse[i].getFarmer_name_id(), farmerDetailsListOnlyfalse[i].getId(), farmerDetailsListOnlyfalse[i].getFarmer_name(), farmerDetailsListOnlyfalse[i].getImage_url())
                }
            } else if (otherPhotoListOnlyfalse.size > 0 && finalDecision.size > 0) {
                msg = "please wait, Visit data is in synchronization"
                // Other photos are sent with step "otherPhoto". Their replies update the same
                // farmer details table as farmer photos.
                for (i in otherPhotoListOnlyfalse.indices) {
                    syncUpImageRequest(i, otherPhotoListOnlyfalse[0].getSchedule_id(), otherPhotoListOnlyfalse[0].getUser_id(), otherPhotoListOnlyfalse[0].getPlot_id(), otherPhotoListOnlyfalse[0].getVisit_number(), "otherPhoto", otherPhotoListOnlyfalse[i].getFarmer_name_id(), otherPhotoListOnlyfalse[i].getId(), otherPhotoListOnlyfalse[i].getFarmer_name(), otherPhotoListOnlyfalse[i].getImage_url())
                }
            } else if (technologyDetailsList.size > 0 && (finalDecision.size > 0 && finalDecision[0].getVisit_number() == 1 ||
                    FFSPlot.size > 0 && ffs_plot_Major_peast.size > 0 &&
                    ffs_plot_major_defenders.size > 0 && ffs_plot_Major_Disease.size > 0 && FFSPlotPhotoList.size > 0 &&
                    ControlPlot.size > 0 && control_plot_Major_peast.size > 0 && control_plot_major_defenders.size > 0 &&
                    control_plot_Major_Disease.size > 0 && ControlPlotPhotoList.size > 0) &&
                    farmerDetailsList.size > 0 && otherPhotoList.size > 0 && finalDecision.size > 0) {
                // Reached only when no photos are pending. The condition needs technology, farmer
                // and other photos plus a decision row. The plot part passes either when the
                // decision row is visit 1, or when both plot rows, their major-crop pest, defender
                // and disease lists and both plot photo lists are all non-empty. Inter-crop lists
                // may be empty. Example: visit 2 with no control plot photos fails here, and the
                // service stops.
                msg = "please wait, Visit data is in synchronization"
                // Visit 1 has no plot steps: its plot fields go out empty, from an empty row of each plot table.
                InsertVisitData(technologyDetailsList, FFSPlot.ifEmpty { listOf(T_Offline_FFSPlot()) }, ffs_plot_Major_peast, ffs_plot_Inter_peast,
                        ffs_plot_major_defenders, ffs_plot_inter_defenders, ffs_plot_Major_Disease, ffs_plot_inter_Disease,
                        FFSPlotPhotoList, ControlPlot.ifEmpty { listOf(T_Offline_ControlPlot()) }, control_plot_Major_peast, control_plot_Inter_peast, control_plot_major_defenders,
                        control_plot_inter_defenders, control_plot_Major_Disease, control_plot_inter_Disease, ControlPlotPhotoList,
                        farmerDetailsList, otherPhotoList, finalDecision)
            } else {
                // Nothing left to send: the loop ends and the notification is removed.
                stopService()
            }
        }
    }

    /**
     * Builds the foreground notification that shows msg. On Android O and later a channel is
     * required. Creating a channel with an id that already exists does not add a second channel,
     * so calling this on every tick is harmless.
     */
    private fun createNotification(): Notification {
        val notificationChannelId = "ENDLESS SERVICE CHANNEL"

        // depending on the Android API that we're dealing with we will have
        // to use a specific method to create the notification
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager =
                    getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val channel = NotificationChannel(
                    notificationChannelId,
                    "Endless Service notifications channel",
                    NotificationManager.IMPORTANCE_HIGH
            ).let {
                it.description = "Endless Service channel"
                it.enableLights(true)
                it.lightColor = Color.RED
                it.enableVibration(false)
                it.vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
                it
            }
            notificationManager.createNotificationChannel(channel)
        }

        // Tapping the notification opens SplashActivity.
        val notificationIntent = Intent(this, SplashActivity::class.java)

        val pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0)

        // The builder without a channel id is used only below Android O, where channels do not
        // exist.
        val builder: Notification.Builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) Notification.Builder(
                this,
                notificationChannelId
        ) else Notification.Builder(this)


        return builder
                .setContentTitle("PoCRA FFS")
                .setContentText(msg)
                .setContentIntent(pendingIntent)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setTicker("Ticker text")
                .setPriority(Notification.PRIORITY_HIGH) // for under android 26 compatibility
                .build()
    }

    @Synchronized
    fun syncUpImageRequest(position: Int, schedule_id: Int, user_id: Int, plot_id: Int, visit_number: Int, step: String, id: Int, primaryId: Int, name: String, filePath: String) {
        try {
            val session = AppSession(this!!)
            DebugLog.getInstance()!!.d("imgName=$filePath")
            val params = HashMap<String, RequestBody>()
            session!!.getUserId().toString()
            // position is the loop index from pingServer, not a database id.
            params["position"] = AppinventorApi.toRequestBody(position.toString())
            params["schedule_id"] = AppinventorApi.toRequestBody(schedule_id.toString())
            params["user_id"] = AppinventorApi.toRequestBody(user_id.toString())
            params["plot_id"] = AppinventorApi.toRequestBody(plot_id.toString())
            params["visit_number"] = AppinventorApi.toRequestBody(visit_number.toString())
            params["step"] = AppinventorApi.toRequestBody(step.toString())
            // The reply handler for code 33 reads id and primaryKey from the response data to find
            // the row to update.
            params["id"] = AppinventorApi.toRequestBody(id.toString())
            params["name"] = AppinventorApi.toRequestBody(name.toString())
            params["primaryKey"] = AppinventorApi.toRequestBody(primaryId.toString())
            // OkHttp reads a file-backed request body when it writes the request, not when the
            // body is created here.
            val file = File(filePath)
            val reqFile = RequestBody.create(MediaType.parse("image/*"), file)
            val partBody = MultipartBody.Part.createFormData("fileToUpload", file.name, reqFile)
            Log.d("image_partBody1", file.toString())
            Log.d("image_params1", params.toString())
            // Each call builds its own API helper and Retrofit instance, using the session token.
            val api = AppinventorIncAPI(this!!, APIServices.BASE_API, session.getToken(),
                    AppString(this).getkMSG_WAIT(), false)
            val retrofit = api!!.getRetrofitInstance()
            val apiRequest = retrofit!!.create(APIRequest::class.java)
            val responseCall: Call<JsonObject?>? = apiRequest.syncUpOfflineImagesRequest1(partBody, params)
            Log.d("image_partBody", partBody.toString())
            Log.d("image_params", params.toString())
            api.postRequest(responseCall, this, 33)
            // Logging only: Call.request() returns the request without executing it.
            DebugLog.getInstance()!!.d("fileToUpload param=" + responseCall!!.request())
            DebugLog.getInstance()!!.d("fileToUpload param=" + AppUtility.getInstance()!!.bodyToString(
                    responseCall.request()))
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Loaded from the session in InsertVisitData.
     */
    var profileModel: ProfileModel? = null
    /**
     * Dashboard type read in onCreate. InsertLatLongData compares it with "AA_SrtDashboard" to
     * choose the geofence endpoint.
     */
    var aa_Dashboard_Type:String? = null
    /**
     * Sends all stored points in one JSON request with request code 1. The header fields come from
     * row 0. The list must not be empty, because both reading row 0 and maxOf fail on an empty
     * list; pingServer calls this only when size > 0.
     */
    private fun InsertLatLongData(plotLatitudeLongitudeEYList: MutableList<PlotLatitudeLongitudeEY>?) {
        try {
            val obj = JSONObject()
            obj.put("village_id", plotLatitudeLongitudeEYList!![0].getVillage_id())
            obj.put("user_id", plotLatitudeLongitudeEYList!![0].getFacilitator_id())
            obj.put("hostfarmer_id", plotLatitudeLongitudeEYList!![0].getHostfarmer_id())
            obj.put("plot_id", plotLatitudeLongitudeEYList!![0].getPlot_id())
            obj.put("season_id", plotLatitudeLongitudeEYList!![0].getSeason_id())
            obj.put("mode", "OFFLINE")
            obj.put("plot_marking", "true")

            val calendar = Calendar.getInstance()
            val year = calendar[Calendar.YEAR]
            val month = calendar[Calendar.MONTH]
            // Calendar.MONTH counts from 0, so 0 to 3 are January to April, and in those months
            // the previous year is sent. Example: month index 2 in year Y sends Y - 1, and month
            // index 4 (May) sends Y.
            if (month <= 3) {
                val sub = year - 1
                obj.put("year", sub)
            } else {
                obj.put("year", year)
            }
            // Each point keeps its list order and carries that index as position.
            val geofence = JSONArray()
            for (i in plotLatitudeLongitudeEYList.indices) {
                val jsonObject = JSONObject()
                try {
                    jsonObject.put("position", i)
                    jsonObject.put("Latitude", plotLatitudeLongitudeEYList[i].getLatitude())
                    jsonObject.put("Longitude", plotLatitudeLongitudeEYList[i].getLongitude())
                    jsonObject.put("locatioAccurcy", plotLatitudeLongitudeEYList[i].getLocatioAccurcy())
                    geofence.put(i, jsonObject)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            obj.put("PlotGeoFence", geofence)
            // Records the largest id in this batch. Rows with higher ids are not removed by
            // deleteUpToId on the next tick.
            sentPointId = plotLatitudeLongitudeEYList.maxOf { it.getId() }
            Log.d("jsonLatLonglist", obj.toString())
            val requestBody = AppUtility.getInstance().getRequestBody(obj.toString())
            val api = AppinventorIncAPI(this, APIServices.BASE_API, "eyJ0eXAiOiJKV1QiLCJhbGciOiJSUzI1N",
                    AppString(this).getkMSG_WAIT(), false)
            val retrofit = api.getRetrofitInstance()
            val request: APIRequest = retrofit!!.create(APIRequest::class.java)
            var call: Call<JsonObject?>? = null

            // Endpoint choice: the AG_ASST role with dashboard type "AA_SrtDashboard" uses the Srt
            // request, the CA role with that type uses the Cgm request, and every other
            // combination uses the default request. With the default value read in onCreate,
            // "kAASrtDashboard", neither special case matches.
            if (roleID == AppRole.AG_ASST.id() && aa_Dashboard_Type == "AA_SrtDashboard") {
                call = request.InsertPlotLatLongSrtRequest(requestBody)
            }else if(roleID == AppRole.CA.id() && aa_Dashboard_Type == "AA_SrtDashboard") {
                call = request.InsertPlotLatLongCgmRequest(requestBody)
            }else{
                call = request.InsertPlotLatLongRequest(requestBody)
            }
            DebugLog.getInstance()!!.d("param=" + call!!.request())
            DebugLog.getInstance()!!.d("param=" + AppUtility.getInstance()!!.bodyToString(
                    call.request()))
            // Request code 1 sends the reply to the geofence branch of onResponse.
            api.postRequest(call, this, 1)




        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
    /**
     * Role id from settings, 0 when unset. Only InsertLatLongData reads it.
     */
    private var roleID = 0

    /**
     * Failures change no local state, so the next tick finds the same data and sends it again.
     */
    override fun onFailure(error: Throwable, requestCode: Int) {}

    /**
     * Routes replies by the request code given to postRequest: 1 for geofence points, 33 for a
     * single photo, 34 for the full visit. An exception while reading a reply is printed and
     * dropped, and the local rows stay as they were.
     */
    override fun onResponse(jsonObject: JSONObject, requestCode: Int) {
        try {
            if (requestCode == 1) {
                val response = ResponseModel(jsonObject)
                if (response.getStatus()) {
                    UIToastMessage.show(this, response.getResponse())
                    plotLatitudeLongitudeEYList!!.clear()
                    syncStatus = true
                } else {
                    // On a false status syncStatus stays false, so the next tick sends all stored
                    // points again, including any added in the meantime.
                    UIToastMessage.show(this, response.getResponse())
                }
            } else if (requestCode == 33) {
                val response = ResponseModel(jsonObject)
                if (response.getStatus()) {
                    val jsonObject1 = response.data
                    Log.d("jsonObject1_data", jsonObject1.toString())
                    // id and primaryKey are converted with toInt. A null or non-numeric value
                    // throws, and the catch below leaves the row pending.
                    val name_id = AppUtility.getInstance().sanitizeJSONObj(jsonObject1, "id")!!.toInt()
                    val step = AppUtility.getInstance().sanitizeJSONObj(jsonObject1, "step")
                    val file_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject1, "file_name")
                    val file_url = AppUtility.getInstance().sanitizeJSONObj(jsonObject1, "file_url")
                    val primaryKey = AppUtility.getInstance().sanitizeJSONObj(jsonObject1, "primaryKey")
                    // Writes status "true" into the row, together with the file name and URL the
                    // server returned.
                    this.update_image_file_name(file_name, file_url, step, name_id, primaryKey!!.toInt(), "true")
                }
            } else if (requestCode == 34) {
                val response = ResponseModel(jsonObject)
                Log.d("final_respoce1", response.toString())
                // Only flag 202 clears the local visit data. With 200 a toast is shown and the
                // rows stay, as they do for any other flag, so the next tick's checks find the
                // same visit again.
                if (response.getCheckFlag() == 200) {
                    UIToastMessage.show(this, response.getResponse())
                } else if (response.getCheckFlag() == 202) {
                    Log.d("final_respoce2", response.toString())
                    cleanUpDatabaseData()
                } else {
                    Log.d("final_respoce2", response.toString())
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Deletes the pest, defender and disease rows and every offline visit table, then clears the
     * visit_pref preferences. It does this on a new thread, so the work stays off the thread that
     * delivered the reply. Geofence points are not touched.
     */
    private fun cleanUpDatabaseData() {
        val thread: Thread = object : Thread() {
            override fun run() {
                val db = AppDelegate.getInstance(context).appDatabase
                db.tPestDAO().deleteAll()
                db.tDefenderDAO().deleteAll()
                db.tDiseaseTypeDAO().deleteAll()

                db.t_offline_technologyDetailsDAO().deleteAll()
                db.t_offline_ffsPlotDAO().deleteAll()
                db.t_offline_ffsPlotPhotoDAO().deleteAll()
                db.t_offline_controlPlotDAO().deleteAll()
                db.t_offline_controlPlotPhotoDAO().deleteAll()
                db.t_offline_farmerDetailsDAO().deleteAll()
                db.t_offline_finalDesicionDAO().deleteAll()

                // clearing saved visit preferences
                val sp = getSharedPreferences("visit_pref", Context.MODE_PRIVATE)
                sp.edit().clear().apply()

                // Closes the handle this thread got from AppDelegate once all deletes are done.
                db.close()
            }
        }
        thread.start()
    }

    /**
     * Empty: this overload changes no state either, so the data is retried on the next tick.
     */
    override fun onFailure(result: Any, error: Throwable, requestCode: Int) {

    }

    /**
     * Empty; the service uses no async result.
     */
    override fun asyncProcessFinish(result: Any) {

    }


    /**
     * Set in InsertVisitData and used there to load profileModel.
     */
    private var session: AppSession? = null
    /**
     * Builds the whole visit record as one JSON object and posts it with request code 34. Scalar
     * fields come from the first row of ffsPlot_list, controlPlot_list and finalDesicion_list.
     * Each list becomes an array whose position equals the row index. The caller guarantees that
     * ffsPlot_list, controlPlot_list and finalDesicion_list are non-empty.
     */
    private fun InsertVisitData(technologyDetails_List: List<T_Offline_TechnologyDetails>?, ffsPlot_list: List<T_Offline_FFSPlot>?,
                                ffsplot_peast_Major_List: List<T_PestEY>?, ffsplot_peast_Inter_List: List<T_PestEY>?,
                                ffsplot_major_defendar_List: List<T_DefenderEY>?, ffsplot_Inter_defendar_List: List<T_DefenderEY>?,
                                ffsplot_Major_Disease_List: List<T_DiseaseTypeEY>?, ffsplot_Inter_Disease_List: List<T_DiseaseTypeEY>?,
                                ffsPlot_Photo_list: List<T_Offline_FFSPlotPhoto>?, controlPlot_list: List<T_Offline_ControlPlot>?,
                                ctllpeast_Major_List: List<T_PestEY>?, ctllpeast_Inter_List: List<T_PestEY>?,
                                ctllmajor_defendar_List: List<T_DefenderEY>?, ctllInter_defendar_List: List<T_DefenderEY>?,
                                ctlldisease_Major_List: List<T_DiseaseTypeEY>?, ctlldisease_Inter_List: List<T_DiseaseTypeEY>?,
                                controlPlot_Photo_list: List<T_Offline_ControlPlotPhoto>?, farmerDetails_list: List<T_Offline_FarmerDetails>?,
                                other_photo_list: List<T_Offline_FarmerDetails>?, finalDesicion_list: List<T_Offline_FinalDesicion>?
    ) {
        try {
            session = AppSession(this)
            profileModel = session!!.getProfileModel()
            val obj = JSONObject()


// ---------------------- Technology Photos --------------------
            val technologyImageArray = JSONArray()
            // The array is attached before it is filled. JSONObject keeps the reference, so
            // entries added later still appear in obj.
            obj.put("technology_images", technologyImageArray)
            for (i in technologyDetails_List!!.indices) {
                val jsonObject = JSONObject()
                try {
                    jsonObject.put("position", i)
                    jsonObject.put("technology_id", technologyDetails_List!![i].getTechnology_name_id())
                    jsonObject.put("technology_name", technologyDetails_List!![i].getTechnology_name())
                    jsonObject.put("image_capture_dateTime", technologyDetails_List!![i].getCapture_date())
                    jsonObject.put("image_name", technologyDetails_List!![i].getFile_name())
                    jsonObject.put("image_url", technologyDetails_List!![i].getFile_url())
                    jsonObject.put("latitude", technologyDetails_List!![i].getLat())
                    jsonObject.put("longitude", technologyDetails_List!![i].getLon())
                    // put(i, ...) writes at index i. Because i runs from 0 to n - 1 in order, the
                    // array has no gaps.
                    technologyImageArray.put(i, jsonObject)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }


// ---------------------- FFS Plot Data --------------------
            obj.put("schedule_id", finalDesicion_list!![0].getSchedule_id())
            obj.put("schedule_date", finalDesicion_list!![0].getPlan_date())
            obj.put("user_id", finalDesicion_list!![0].getUser_id())
            obj.put("role_id", finalDesicion_list!![0].getRole_id())
            obj.put("plot_id", finalDesicion_list!![0].getPlot_id())
            obj.put("ffs_plot_cropping_system_id", finalDesicion_list!![0].getFfs_cropping_system_id())
            obj.put("control_plot_cropping_system_id", finalDesicion_list!![0].getControl_cropping_system_id())
            obj.put("crop_id", finalDesicion_list!![0].getCrop_id())
            obj.put("inter_crop_id", finalDesicion_list!![0].getInter_crop_id())
            obj.put("visit_number", finalDesicion_list!![0].getVisit_number())
            obj.put("host_farmer_id", finalDesicion_list!![0].getHost_farmer_id())
            obj.put("season_id", finalDesicion_list!![0].getSeason_id())
            obj.put("mode", finalDesicion_list!![0].getMODE())

            // Sends the current calendar year as it is, without the January-to-April step back
            // that InsertLatLongData applies.
            val calendar = Calendar.getInstance()
            val year = calendar[Calendar.YEAR]
            obj.put("year", year)


            // Every ffs_plot_ scalar reads row 0 only. Any further rows in the FFS plot table are
            // not sent.
            obj.put("ffs_plot_major_crop_date_of_sowing", ffsPlot_list!![0].getMajor_crop_date_of_sowing())
            obj.put("ffs_plot_inter_crop_date_of_sowing", ffsPlot_list!![0].getInter_crop_date_of_sowing())
            obj.put("ffs_plot_major_crop_dayAfter_of_sowing", ffsPlot_list!![0].getMajor_crop_dayAfter_of_sowing())
            obj.put("ffs_plot_inter_crop_dayAfter_of_sowing", ffsPlot_list!![0].getInter_crop_dateAfter_of_sowing())

            obj.put("ffs_plot_major_crop_method_of_sowing_id", ffsPlot_list!![0].getMajor_crop_method_of_sowing_id())
            obj.put("ffs_plot_major_crop_method_of_sowing", ffsPlot_list[0].getMajor_crop_method_of_sowing())
            obj.put("ffs_plot_inter_crop_method_of_sowing_id", ffsPlot_list!![0].getInter_crop_method_of_sowing_id())
            obj.put("ffs_plot_inter_crop_method_of_sowing", ffsPlot_list[0].getInter_crop_method_of_sowing())

            obj.put("ffs_plot_major_crop_variety_id", ffsPlot_list!![0].getMajor_crop_variety_id())
            obj.put("ffs_plot_major_crop_variety", ffsPlot_list!![0].getMajor_crop_variety())
            obj.put("ffs_plot_inter_crop_variety_id", ffsPlot_list!![0].getInter_crop_variety_id())
            obj.put("ffs_plot_inter_crop_variety", ffsPlot_list!![0].getInter_crop_variety())

            obj.put("ffs_plot_major_crop_other_variety", ffsPlot_list!![0].getMajor_crop_other_variety())
            obj.put("ffs_plot_inter_crop_other_variety", ffsPlot_list!![0].getInter_crop_other_variety())

            obj.put("ffs_plot_irrigation_method_id", ffsPlot_list!![0].getIrrigation_method_id())
            obj.put("ffs_plot_irrigation_method", ffsPlot_list!![0].getIrrigation_method())

            obj.put("ffs_plot_major_crop_vegetative_growth_height", ffsPlot_list!![0].getMajor_crop_vegetative_growth_height())
            obj.put("ffs_plot_inter_crop_vegetative_growth_height", ffsPlot_list!![0].getInter_crop_vegetative_growth_height())
            obj.put("ffs_plot_major_crop_vegetative_growth_canopy", ffsPlot_list!![0].getMajor_crop_vegetative_growth_canopy())
            obj.put("ffs_plot_inter_crop_vegetative_growth_canopy", ffsPlot_list!![0].getInter_crop_vegetative_growth_canopy())

            obj.put("ffs_plot_major_crop_branches", ffsPlot_list!![0].getMajor_crop_branches())
            obj.put("ffs_plot_inter_crop_branches", ffsPlot_list!![0].getInter_crop_branches())
            obj.put("ffs_plot_major_crop_branches_of_which_damaged", ffsPlot_list!![0].getMajor_crop_branches_of_which_damaged())
            obj.put("ffs_plot_inter_crop_branches_of_which_damaged", ffsPlot_list!![0].getInter_crop_branches_of_which_damaged())

            obj.put("ffs_plot_major_crop_flowering_stage_squares", ffsPlot_list!![0].getMajor_crop_flowering_stage_squares())
            obj.put("ffs_plot_inter_crop_flowering_stage_squares", ffsPlot_list!![0].getInter_crop_flowering_stage_squares())
            obj.put("ffs_plot_major_crop_flowering_stage_squares_of_which_damaged", ffsPlot_list!![0].getMajor_crop_flowering_stage_squares_of_which_damaged())
            obj.put("ffs_plot_inter_crop_flowering_stage_squares_of_which_damaged", ffsPlot_list!![0].getInter_crop_flowering_stage_squares_of_which_damaged())

            obj.put("ffs_plot_major_crop_flowering_stage_bud", ffsPlot_list!![0].getMajor_crop_flowering_stage_bud())
            obj.put("ffs_plot_inter_crop_flowering_stage_bud", ffsPlot_list!![0].getInter_crop_flowering_stage_bud())
            obj.put("ffs_plot_major_crop_flowering_stage_bud_of_which_damaged", ffsPlot_list!![0].getMajor_crop_flowering_stage_bud_of_which_damaged())
            obj.put("ffs_plot_inter_crop_flowering_stage_bud_of_which_damaged", ffsPlot_list!![0].getInter_crop_flowering_stage_bud_of_which_damaged())

            obj.put("ffs_plot_major_crop_number_of_flower", ffsPlot_list!![0].getMajor_crop_number_of_flower())
            obj.put("ffs_plot_inter_crop_number_of_flower", ffsPlot_list!![0].getInter_crop_number_of_flower())
            obj.put("ffs_plot_major_crop_number_of_flower_of_which_damaged", ffsPlot_list!![0].getMajor_crop_number_of_flower_of_which_damaged())
            obj.put("ffs_plot_inter_crop_number_of_flower_of_which_damaged", ffsPlot_list!![0].getInter_crop_number_of_flower_of_which_damaged())

            obj.put("ffs_plot_major_crop_number_of_fruiting", ffsPlot_list!![0].getMajor_crop_number_of_fruiting())
            obj.put("ffs_plot_inter_crop_number_of_fruiting", ffsPlot_list!![0].getInter_crop_number_of_fruiting())
            obj.put("ffs_plot_major_crop_number_fruiting_of_which_damaged", ffsPlot_list!![0].getMajor_crop_number_fruiting_of_which_damaged())
            obj.put("ffs_plot_inter_crop_number_fruiting_of_which_damaged", ffsPlot_list!![0].getInter_crop_number_fruiting_of_which_damaged())

            obj.put("ffs_plot_major_crop_number_of_pod", ffsPlot_list!![0].getMajor_crop_number_of_pod())
            obj.put("ffs_plot_inter_crop_number_of_pod", ffsPlot_list!![0].getInter_crop_number_of_pod())
            obj.put("ffs_plot_major_crop_number_pod_of_which_damaged", ffsPlot_list!![0].getMajor_crop_number_pod_of_which_damaged())
            obj.put("ffs_plot_inter_crop_number_pod_of_which_damaged", ffsPlot_list!![0].getInter_crop_number_pod_of_which_damaged())

            obj.put("ffs_plot_major_crop_number_of_boll", ffsPlot_list!![0].getMajor_crop_number_of_boll())
            obj.put("ffs_plot_inter_crop_number_of_boll", ffsPlot_list!![0].getInter_crop_number_of_boll())
            obj.put("ffs_plot_major_crop_number_boll_of_which_damaged", ffsPlot_list!![0].getMajor_crop_number_boll_of_which_damaged())
            obj.put("ffs_plot_inter_crop_number_boll_of_which_damaged", ffsPlot_list!![0].getInter_crop_number_boll_of_which_damaged())

            obj.put("ffs_plot_major_crop_number_of_ear_heads", ffsPlot_list!![0].getMajor_crop_number_of_ear_heads())
            obj.put("ffs_plot_inter_crop_number_of_ear_heads", ffsPlot_list!![0].getInter_crop_number_of_ear_heads())
            obj.put("ffs_plot_major_crop_number_ear_heads_of_which_damaged", ffsPlot_list!![0].getMajor_crop_number_ear_heads_of_which_damaged())
            obj.put("ffs_plot_inter_crop_number_ear_heads_of_which_damaged", ffsPlot_list!![0].getInter_crop_number_ear_heads_of_which_damaged())

            obj.put("ffs_plot_major_crop_number_ear_heads_of_which_damaged", ffsPlot_list!![0].getMajor_crop_number_ear_heads_of_which_damaged())
            obj.put("ffs_plot_inter_crop_number_ear_heads_of_which_damaged", ffsPlot_list!![0].getInter_crop_number_ear_heads_of_which_damaged())


            // peasts
            // Major Pests
            val majorCropPestArray = JSONArray()
            obj.put("ffs_plot_major_crop_pests", majorCropPestArray)
            // Each pest entry carries only id and name. An empty list still puts an empty array
            // under its key.
            for (i in ffsplot_peast_Major_List!!.indices) {
                val jsonObject = JSONObject()
                try {
                    jsonObject.put("position", i)
                    jsonObject.put("pest_id", ffsplot_peast_Major_List!![i].getPest_id())
                    jsonObject.put("pest_name", ffsplot_peast_Major_List!![i].getPest_name())
                    majorCropPestArray.put(i, jsonObject)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            // Inter Pests
            val InterCropPestArray = JSONArray()
            obj.put("ffs_plot_inter_crop_pest", InterCropPestArray)
            for (i in ffsplot_peast_Inter_List!!.indices) {
                val jsonObject = JSONObject()
                try {
                    jsonObject.put("position", i)
                    jsonObject.put("pest_id", ffsplot_peast_Inter_List!![i].getPest_id())
                    jsonObject.put("pest_name", ffsplot_peast_Inter_List!![i].getPest_name())
                    InterCropPestArray.put(i, jsonObject)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }


            // Defenders
            val majorCropDefendarArray = JSONArray()
            obj.put("ffs_plot_major_crop_defendars", majorCropDefendarArray)
            for (i in ffsplot_major_defendar_List!!.indices) {
                val jsonObject = JSONObject()
                try {
                    jsonObject.put("position", i)
                    jsonObject.put("defender_id", ffsplot_major_defendar_List!![i].getDefender_id())
                    jsonObject.put("defender_name", ffsplot_major_defendar_List!![i].getDefender_name())
                    majorCropDefendarArray.put(i, jsonObject)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            val interCropDefendarArray = JSONArray()
            obj.put("ffs_plot_inter_crop_defendars", interCropDefendarArray)
            for (i in ffsplot_Inter_defendar_List!!.indices) {
                val jsonObject = JSONObject()
                try {
                    jsonObject.put("position", i)
                    jsonObject.put("defender_id", ffsplot_Inter_defendar_List!![i].getDefender_id())
                    jsonObject.put("defender_name", ffsplot_Inter_defendar_List!![i].getDefender_name())
                    interCropDefendarArray.put(i, jsonObject)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }


            // Disease & severity
            val majorCropDiseaseArray = JSONArray()
            obj.put("ffs_plot_major_crop_disease_and_severity", majorCropDiseaseArray)
            // Disease entries add is_severity next to id and name.
            for (i in ffsplot_Major_Disease_List!!.indices) {
                val jsonObject = JSONObject()
                try {
                    jsonObject.put("position", i)
                    jsonObject.put("disease_id", ffsplot_Major_Disease_List!![i].getDisease_id())
                    jsonObject.put("disease_name", ffsplot_Major_Disease_List!![i].getDisease_name())
                    jsonObject.put("is_severity", ffsplot_Major_Disease_List!![i].getIs_severity())
                    majorCropDiseaseArray.put(i, jsonObject)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            val InterCropDiseaseArray = JSONArray()
            obj.put("ffs_plot_inter_crop_disease_and_severity", InterCropDiseaseArray)
            for (i in ffsplot_Inter_Disease_List!!.indices) {
                val jsonObject = JSONObject()
                try {
                    jsonObject.put("position", i)
                    jsonObject.put("disease_id", ffsplot_Inter_Disease_List!![i].getDisease_id())
                    jsonObject.put("disease_name", ffsplot_Inter_Disease_List!![i].getDisease_name())
                    jsonObject.put("is_severity", ffsplot_Inter_Disease_List!![i].getIs_severity())
                    InterCropDiseaseArray.put(i, jsonObject)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }


            obj.put("ffs_plot_major_crop_number_of_insect_pests", ffsPlot_list!![0].getMajor_crop_number_of_insect_pests())
            obj.put("ffs_plot_inter_crop_number_of_insect_pests", ffsPlot_list!![0].getInter_crop_number_of_insect_pests())
            obj.put("ffs_plot_major_crop_number_of_natural_defenders", ffsPlot_list!![0].getMajor_crop_number_of_natural_defenders())
            obj.put("ffs_plot_inter_crop_number_of_natural_defenders", ffsPlot_list!![0].getInter_crop_number_of_natural_defenders())
            obj.put("ffs_plot_major_crop_pests_defenders_ratio", ffsPlot_list!![0].getMajor_crop_pests_defenders_ratio())
            obj.put("ffs_plot_inter_crop_pests_defenders_ratio", ffsPlot_list!![0].getInter_crop_pests_defenders_ratio())

            obj.put("ffs_plot_weeds_types_and_intensity_id", ffsPlot_list!![0].getWeeds_types_and_intensity_id())
            obj.put("ffs_plot_weeds_types_and_intensity", ffsPlot_list!![0].getWeeds_types_and_intensity())

            obj.put("ffs_plot_major_crop_rodent_damage_id", ffsPlot_list!![0].getMajor_crop_rodent_damage_id())
            obj.put("ffs_plot_major_crop_rodent_damage", ffsPlot_list!![0].getMajor_crop_rodent_damage())
            obj.put("ffs_plot_inter_crop_rodent_damage_id", ffsPlot_list!![0].getInter_crop_rodent_damage_id())
            obj.put("ffs_plot_inter_crop_rodent_damage", ffsPlot_list!![0].getInter_crop_rodent_damage())

            obj.put("ffs_plot_soil_conditions_id", ffsPlot_list!![0].getSoil_conditions_id())
            obj.put("ffs_plot_soil_conditions", ffsPlot_list!![0].getSoil_conditions())
            obj.put("ffs_plot_weather_condition_id", ffsPlot_list!![0].getWeather_condition_id())
            obj.put("ffs_plot_weather_condition", ffsPlot_list!![0].getWeather_condition())

            obj.put("ffs_plot_wind_condition_id", ffsPlot_list!![0].getWind_condition_id())
            obj.put("ffs_plot_wind_condition", ffsPlot_list!![0].getWind_condition())
            obj.put("ffs_plot_rainfall_condition_id", ffsPlot_list!![0].getRainfall_condition_id())
            obj.put("ffs_plot_rainfall_condition", ffsPlot_list!![0].getRainfall_condition())

            obj.put("ffs_plot_major_crop_condition_by_eye_observations_id", ffsPlot_list!![0].getMajor_crop_condition_by_eye_observations_id())
            obj.put("ffs_plot_major_crop_condition_by_eye_observations", ffsPlot_list!![0].getMajor_crop_condition_by_eye_observations())

            obj.put("ffs_plot_inter_crop_condition_by_eye_observations_id", ffsPlot_list!![0].getInter_crop_condition_by_eye_observations_id())
            obj.put("ffs_plot_inter_crop_condition_by_eye_observations", ffsPlot_list!![0].getInter_crop_condition_by_eye_observations())

            obj.put("ffs_plot_latitude", ffsPlot_list!![0].getLat())
            obj.put("ffs_plot_longitude", ffsPlot_list!![0].getLon())
            obj.put("ffs_plot_created_at_app", ffsPlot_list!![0].getCapture_date_time())


            // ---------------------- FFS Plot Photos --------------------
            val majorCropFFSPlotPhotoArray = JSONArray()
            obj.put("ffs_plot_images", majorCropFFSPlotPhotoArray)
            // Every FFS plot photo row is sent, not only pending ones. Its file name and URL are
            // the values update_image_file_name stored after that photo's upload.
            for (i in ffsPlot_Photo_list!!.indices) {
                val jsonObject = JSONObject()
                try {
                    jsonObject.put("position", i)
                    jsonObject.put("ffs_plot_observation_name", ffsPlot_Photo_list!![i].getName())
                    jsonObject.put("image_name", ffsPlot_Photo_list!![i].getFile_name())
                    jsonObject.put("image_url", ffsPlot_Photo_list!![i].getFile_url())
                    jsonObject.put("latitude", ffsPlot_Photo_list!![i].getLat())
                    jsonObject.put("longitude", ffsPlot_Photo_list!![i].getLon())
                    majorCropFFSPlotPhotoArray.put(i, jsonObject)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }


// ---------------------- Control Plot Data --------------------
            obj.put("control_plot_major_crop_date_of_sowing", controlPlot_list!![0].getMajor_crop_date_of_sowing())
            // The control plot block mirrors the FFS plot block key for key, with the
            // control_plot_ prefix, and also reads row 0 only.
            obj.put("control_plot_inter_crop_date_of_sowing", controlPlot_list!![0].getInter_crop_date_of_sowing())
            obj.put("control_plot_major_crop_dayAfter_of_sowing", controlPlot_list!![0].getMajor_crop_dayAfter_of_sowing())
            obj.put("control_plot_inter_crop_dayAfter_of_sowing", controlPlot_list!![0].getInter_crop_dateAfter_of_sowing())

            obj.put("control_plot_major_crop_method_of_sowing_id", controlPlot_list!![0].getMajor_crop_method_of_sowing_id())
            obj.put("control_plot_major_crop_method_of_sowing", controlPlot_list[0].getMajor_crop_method_of_sowing())
            obj.put("control_plot_inter_crop_method_of_sowing_id", controlPlot_list!![0].getInter_crop_method_of_sowing_id())
            obj.put("control_plot_inter_crop_method_of_sowing", controlPlot_list[0].getInter_crop_method_of_sowing())

            obj.put("control_plot_major_crop_variety_id", controlPlot_list!![0].getMajor_crop_variety_id())
            obj.put("control_plot_major_crop_variety", controlPlot_list!![0].getMajor_crop_variety())
            obj.put("control_plot_inter_crop_variety_id", controlPlot_list!![0].getInter_crop_variety_id())
            obj.put("control_plot_inter_crop_variety", controlPlot_list!![0].getInter_crop_variety())

            obj.put("control_plot_major_crop_other_variety", controlPlot_list!![0].getMajor_crop_other_variety())
            obj.put("control_plot_inter_crop_other_variety", controlPlot_list!![0].getInter_crop_other_variety())

            obj.put("control_plot_irrigation_method_id", controlPlot_list!![0].getIrrigation_method_id())
            obj.put("control_plot_irrigation_method", controlPlot_list!![0].getIrrigation_method())

            obj.put("control_plot_major_crop_vegetative_growth_height", controlPlot_list!![0].getMajor_crop_vegetative_growth_height())
            obj.put("control_plot_inter_crop_vegetative_growth_height", controlPlot_list!![0].getInter_crop_vegetative_growth_height())
            obj.put("control_plot_major_crop_vegetative_growth_canopy", controlPlot_list!![0].getMajor_crop_vegetative_growth_canopy())
            obj.put("control_plot_inter_crop_vegetative_growth_canopy", controlPlot_list!![0].getInter_crop_vegetative_growth_canopy())

            obj.put("control_plot_major_crop_branches", controlPlot_list!![0].getMajor_crop_branches())
            obj.put("control_plot_inter_crop_branches", controlPlot_list!![0].getInter_crop_branches())
            obj.put("control_plot_major_crop_branches_of_which_damaged", controlPlot_list!![0].getMajor_crop_branches_of_which_damaged())
            obj.put("control_plot_inter_crop_branches_of_which_damaged", controlPlot_list!![0].getInter_crop_branches_of_which_damaged())

            obj.put("control_plot_major_crop_flowering_stage_squares", controlPlot_list!![0].getMajor_crop_flowering_stage_squares())
            obj.put("control_plot_inter_crop_flowering_stage_squares", controlPlot_list!![0].getInter_crop_flowering_stage_squares())
            obj.put("control_plot_major_crop_flowering_stage_squares_of_which_damaged", controlPlot_list!![0].getMajor_crop_flowering_stage_squares_of_which_damaged())
            obj.put("control_plot_inter_crop_flowering_stage_squares_of_which_damaged", controlPlot_list!![0].getInter_crop_flowering_stage_squares_of_which_damaged())

            obj.put("control_plot_major_crop_flowering_stage_bud", controlPlot_list!![0].getMajor_crop_flowering_stage_bud())
            obj.put("control_plot_inter_crop_flowering_stage_bud", controlPlot_list!![0].getInter_crop_flowering_stage_bud())
            obj.put("control_plot_major_crop_flowering_stage_bud_of_which_damaged", controlPlot_list!![0].getMajor_crop_flowering_stage_bud_of_which_damaged())
            obj.put("control_plot_inter_crop_flowering_stage_bud_of_which_damaged", controlPlot_list!![0].getInter_crop_flowering_stage_bud_of_which_damaged())

            obj.put("control_plot_major_crop_number_of_flower", controlPlot_list!![0].getMajor_crop_number_of_flower())
            obj.put("control_plot_inter_crop_number_of_flower", controlPlot_list!![0].getInter_crop_number_of_flower())
            obj.put("control_plot_major_crop_number_of_flower_of_which_damaged", controlPlot_list!![0].getMajor_crop_number_of_flower_of_which_damaged())
            obj.put("control_plot_inter_crop_number_of_flower_of_which_damaged", controlPlot_list!![0].getInter_crop_number_of_flower_of_which_damaged())

            obj.put("control_plot_major_crop_number_of_fruiting", controlPlot_list!![0].getMajor_crop_number_of_fruiting())
            obj.put("control_plot_inter_crop_number_of_fruiting", controlPlot_list!![0].getInter_crop_number_of_fruiting())
            obj.put("control_plot_major_crop_number_fruiting_of_which_damaged", controlPlot_list!![0].getMajor_crop_number_fruiting_of_which_damaged())
            obj.put("control_plot_inter_crop_number_fruiting_of_which_damaged", controlPlot_list!![0].getInter_crop_number_fruiting_of_which_damaged())

            obj.put("control_plot_major_crop_number_of_pod", controlPlot_list!![0].getMajor_crop_number_of_pod())
            obj.put("control_plot_inter_crop_number_of_pod", controlPlot_list!![0].getInter_crop_number_of_pod())
            obj.put("control_plot_major_crop_number_pod_of_which_damaged", controlPlot_list!![0].getMajor_crop_number_pod_of_which_damaged())
            obj.put("control_plot_inter_crop_number_pod_of_which_damaged", controlPlot_list!![0].getInter_crop_number_pod_of_which_damaged())

            obj.put("control_plot_major_crop_number_of_boll", controlPlot_list!![0].getMajor_crop_number_of_boll())
            obj.put("control_plot_inter_crop_number_of_boll", controlPlot_list!![0].getInter_crop_number_of_boll())
            obj.put("control_plot_major_crop_number_boll_of_which_damaged", controlPlot_list!![0].getMajor_crop_number_boll_of_which_damaged())
            obj.put("control_plot_inter_crop_number_boll_of_which_damaged", controlPlot_list!![0].getInter_crop_number_boll_of_which_damaged())

            obj.put("control_plot_major_crop_number_of_ear_heads", controlPlot_list!![0].getMajor_crop_number_of_ear_heads())
            obj.put("control_plot_inter_crop_number_of_ear_heads", controlPlot_list!![0].getInter_crop_number_of_ear_heads())
            obj.put("control_plot_major_crop_number_ear_heads_of_which_damaged", controlPlot_list!![0].getMajor_crop_number_ear_heads_of_which_damaged())
            obj.put("control_plot_inter_crop_number_ear_heads_of_which_damaged", controlPlot_list!![0].getInter_crop_number_ear_heads_of_which_damaged())

            obj.put("control_plot_major_crop_number_ear_heads_of_which_damaged", controlPlot_list!![0].getMajor_crop_number_ear_heads_of_which_damaged())
            obj.put("control_plot_inter_crop_number_ear_heads_of_which_damaged", controlPlot_list!![0].getInter_crop_number_ear_heads_of_which_damaged())

            // Major Pests
            val majorCropCTLPestArray = JSONArray()
            obj.put("control_plot_major_crop_pests", majorCropCTLPestArray)
            // Same array layout as the FFS plot arrays, filled from the lists pingServer loaded
            // with 2 as the second query argument.
            for (i in ctllpeast_Major_List!!.indices) {
                val jsonObject = JSONObject()
                try {
                    jsonObject.put("position", i)
                    jsonObject.put("pest_id", ctllpeast_Major_List!![i].getPest_id())
                    jsonObject.put("pest_name", ctllpeast_Major_List!![i].getPest_name())
                    majorCropCTLPestArray.put(i, jsonObject)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            // Inter Pests
            val InterCropCTLPestArray = JSONArray()
            obj.put("control_plot_inter_crop_pest", InterCropCTLPestArray)
            for (i in ctllpeast_Inter_List!!.indices) {
                val jsonObject = JSONObject()
                try {
                    jsonObject.put("position", i)
                    jsonObject.put("pest_id", ctllpeast_Inter_List!![i].getPest_id())
                    jsonObject.put("pest_name", ctllpeast_Inter_List!![i].getPest_name())
                    InterCropCTLPestArray.put(i, jsonObject)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }


            // Defenders
            val majorCropCtlDefendarArray = JSONArray()
            obj.put("control_plot_major_crop_defendars", majorCropCtlDefendarArray)
            for (i in ctllmajor_defendar_List!!.indices) {
                val jsonObject = JSONObject()
                try {
                    jsonObject.put("position", i)
                    jsonObject.put("defender_id", ctllmajor_defendar_List!![i].getDefender_id())
                    jsonObject.put("defender_name", ctllmajor_defendar_List!![i].getDefender_name())
                    majorCropCtlDefendarArray.put(i, jsonObject)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            val interCropCtlDefendarArray = JSONArray()
            obj.put("control_plot_inter_crop_defendars", interCropCtlDefendarArray)
            for (i in ctllInter_defendar_List!!.indices) {
                val jsonObject = JSONObject()
                try {
                    jsonObject.put("position", i)
                    jsonObject.put("defender_id", ctllInter_defendar_List!![i].getDefender_id())
                    jsonObject.put("defender_name", ctllInter_defendar_List!![i].getDefender_name())
                    interCropCtlDefendarArray.put(i, jsonObject)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }


            // Disease & severity
            val majorCropCtlDiseaseArray = JSONArray()
            obj.put("control_plot_major_crop_disease_and_severity", majorCropCtlDiseaseArray)
            for (i in ctlldisease_Major_List!!.indices) {
                val jsonObject = JSONObject()
                try {
                    jsonObject.put("position", i)
                    jsonObject.put("disease_id", ctlldisease_Major_List!![i].getDisease_id())
                    jsonObject.put("disease_name", ctlldisease_Major_List!![i].getDisease_name())
                    jsonObject.put("is_severity", ctlldisease_Major_List!![i].getIs_severity())
                    majorCropCtlDiseaseArray.put(i, jsonObject)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            val InterCropCtlDiseaseArray = JSONArray()
            obj.put("control_plot_inter_crop_disease_and_severity", InterCropCtlDiseaseArray)
            for (i in ctlldisease_Inter_List!!.indices) {
                val jsonObject = JSONObject()
                try {
                    jsonObject.put("position", i)
                    jsonObject.put("disease_id", ctlldisease_Inter_List!![i].getDisease_id())
                    jsonObject.put("disease_name", ctlldisease_Inter_List!![i].getDisease_name())
                    jsonObject.put("is_severity", ctlldisease_Inter_List!![i].getIs_severity())
                    InterCropCtlDiseaseArray.put(i, jsonObject)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }


            obj.put("control_plot_major_crop_number_of_insect_pests", controlPlot_list!![0].getMajor_crop_number_of_insect_pests())
            obj.put("control_plot_inter_crop_number_of_insect_pests", controlPlot_list!![0].getInter_crop_number_of_insect_pests())
            obj.put("control_plot_major_crop_number_of_natural_defenders", controlPlot_list!![0].getMajor_crop_number_of_natural_defenders())
            obj.put("control_plot_inter_crop_number_of_natural_defenders", controlPlot_list!![0].getInter_crop_number_of_natural_defenders())
            obj.put("control_plot_major_crop_pests_defenders_ratio", controlPlot_list!![0].getMajor_crop_pests_defenders_ratio())
            obj.put("control_plot_inter_crop_pests_defenders_ratio", controlPlot_list!![0].getInter_crop_pests_defenders_ratio())

            obj.put("control_plot_weeds_types_and_intensity_id", controlPlot_list!![0].getWeeds_types_and_intensity_id())
            obj.put("control_plot_weeds_types_and_intensity", controlPlot_list!![0].getWeeds_types_and_intensity())

            obj.put("control_plot_major_crop_rodent_damage_id", controlPlot_list!![0].getMajor_crop_rodent_damage_id())
            obj.put("control_plot_major_crop_rodent_damage", controlPlot_list!![0].getMajor_crop_rodent_damage())
            obj.put("control_plot_inter_crop_rodent_damage_id", controlPlot_list!![0].getInter_crop_rodent_damage_id())
            obj.put("control_plot_inter_crop_rodent_damage", controlPlot_list!![0].getInter_crop_rodent_damage())

            obj.put("control_plot_soil_conditions_id", controlPlot_list!![0].getSoil_conditions_id())
            obj.put("control_plot_soil_conditions", controlPlot_list!![0].getSoil_conditions())
            obj.put("control_plot_weather_condition_id", controlPlot_list!![0].getWeather_condition_id())
            obj.put("control_plot_weather_condition", controlPlot_list!![0].getWeather_condition())

            obj.put("control_plot_wind_condition_id", controlPlot_list!![0].getWind_condition_id())
            obj.put("control_plot_wind_condition", controlPlot_list!![0].getWind_condition())
            obj.put("control_plot_rainfall_condition_id", controlPlot_list!![0].getRainfall_condition_id())
            obj.put("control_plot_rainfall_condition", controlPlot_list!![0].getRainfall_condition())

            obj.put("control_plot_major_crop_condition_by_eye_observations_id", controlPlot_list!![0].getMajor_crop_condition_by_eye_observations_id())
            obj.put("control_plot_major_crop_condition_by_eye_observations", controlPlot_list!![0].getMajor_crop_condition_by_eye_observations())

            obj.put("control_plot_inter_crop_condition_by_eye_observations_id", controlPlot_list!![0].getInter_crop_condition_by_eye_observations_id())
            obj.put("control_plot_inter_crop_condition_by_eye_observations", controlPlot_list!![0].getInter_crop_condition_by_eye_observations())

            obj.put("control_plot_latitude", controlPlot_list!![0].getLat())
            obj.put("control_plot_longitude", controlPlot_list!![0].getLon())
            obj.put("control_plot_created_at_app", controlPlot_list!![0].getCapture_date_time())


            // ---------------------- Control Plot Photos --------------------
            val ctlldPlotPhotoArray = JSONArray()
            obj.put("conrol_plot_images", ctlldPlotPhotoArray)
            // Every control plot photo row is sent, with the file name and URL stored after its
            // photo upload.
            for (i in controlPlot_Photo_list!!.indices) {
                val jsonObject = JSONObject()
                try {
                    jsonObject.put("position", i)
                    jsonObject.put("control_plot_observation_name", controlPlot_Photo_list!![i].getName())
                    jsonObject.put("image_name", controlPlot_Photo_list!![i].getFile_name())
                    jsonObject.put("image_url", controlPlot_Photo_list!![i].getFile_url())
                    jsonObject.put("latitude", controlPlot_Photo_list!![i].getLat())
                    jsonObject.put("longitude", controlPlot_Photo_list!![i].getLon())
                    ctlldPlotPhotoArray.put(i, jsonObject)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

// ---------------------- Farmer Photos -------------------
            val farmerImageArray = JSONArray()
            obj.put("farmer_images", farmerImageArray)
            // farmer_images and other_images both come from the farmer details table, split by
            // pingServer. Other photos send the farmer name field as photo_name.
            for (i in farmerDetails_list!!.indices) {
                val jsonObject = JSONObject()
                try {
                    jsonObject.put("position", i)
                    jsonObject.put("farmer_name_id", farmerDetails_list!![i].getFarmer_name_id())
                    jsonObject.put("farmer_name", farmerDetails_list!![i].getFarmer_name())
                    jsonObject.put("image_capture_dateTime", farmerDetails_list!![i].getCapture_date_time())
                    jsonObject.put("image_name", farmerDetails_list!![i].getFile_name())
                    jsonObject.put("image_url", farmerDetails_list!![i].getFile_url())
                    jsonObject.put("latitude", farmerDetails_list!![i].getLat())
                    jsonObject.put("longitude", farmerDetails_list!![i].getLon())
                    farmerImageArray.put(i, jsonObject)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

// ---------------------- Other Photos --------------------
            val otherImageArray = JSONArray()
            obj.put("other_images", otherImageArray)
            for (i in other_photo_list!!.indices) {
                val jsonObject = JSONObject()
                try {
                    jsonObject.put("position", i)
                    jsonObject.put("photo_name", other_photo_list!![i].getFarmer_name())
                    jsonObject.put("image_capture_dateTime", other_photo_list!![i].getCapture_date_time())
                    jsonObject.put("image_name", other_photo_list!![i].getFile_name())
                    jsonObject.put("image_url", other_photo_list!![i].getFile_url())
                    jsonObject.put("latitude", other_photo_list!![i].getLat())
                    jsonObject.put("longitude", other_photo_list!![i].getLon())
                    otherImageArray.put(i, jsonObject)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

// ---------------------- Final Decisions  --------------------

            obj.put("final_decision", finalDesicion_list!![0].getFinal_decision())
            // The final decision fields and participant counts come from row 0 of the decision
            // list, like the header fields.
            obj.put("final_decision_latitude", finalDesicion_list!![0].getLat())
            obj.put("final_decision_longitude", finalDesicion_list!![0].getLon())
            obj.put("final_decision_created_at_app", finalDesicion_list!![0].getCapture_date_time())
            obj.put("final_decision_male_Number", finalDesicion_list!![0].getNumberOfmaleFaemer())
            obj.put("final_decision_female_number", finalDesicion_list!![0].getNumberOfFemaleFaemer())

            Log.d("jsonLatLonglist", obj.toString())
            val requestBody = AppUtility.getInstance().getRequestBody(obj.toString())
            val api = AppinventorIncAPI(this, APIServices.BASE_API, "eyJ0eXAiOiJKV1QiLCJhbGciOiJSUzI1N",
                    AppString(this).getkMSG_WAIT(), false)
            val retrofit = api.getRetrofitInstance()
            val request: APIRequest = retrofit!!.create(APIRequest::class.java)

            val call: Call<JsonObject?>? = request.InsertPlotVisitRequest(requestBody)

            DebugLog.getInstance()!!.d("param=" + call!!.request())
            DebugLog.getInstance()!!.d("param=" + AppUtility.getInstance()!!.bodyToString(
                    call.request()))
            // Request code 34 sends the reply to the branch that clears local visit data when the
            // flag is 202.
            api.postRequest(call, this, 34)

        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Writes the server's file name and URL and the given status into the row that a photo upload
     * targeted. The step string must match one of the labels pingServer passes to
     * syncUpImageRequest; an unknown step updates nothing. Each branch also checks that its table
     * has rows.
     */
    private fun update_image_file_name(file_name: String, file_url: String, step: String, name_id: Int, id: Int, status: String) {
        try {
            val thread: Thread = object : Thread() {
                override fun run() {
                    // Runs on a new thread so the read and update queries stay off the reply
                    // thread.
                    val db = AppDelegate.getInstance(context).appDatabase

                    if (db.t_offline_technologyDetailsDAO().all.size > 0 && step.equals("Technology")) {
                        // Technology and farmer rows are matched by name_id only. FFS and control
                        // plot photo rows also use id, the primaryKey read back from the reply.
                        db.t_offline_technologyDetailsDAO().update_technology_file_name(file_name, file_url, name_id, status)
                    } else if (db.t_offline_ffsPlotPhotoDAO().all.size > 0 && step.equals("FFSPlot")) {
                        db.t_offline_ffsPlotPhotoDAO().update_FFSPlotPhoto(file_name, file_url, name_id, id, status)
                    } else if (db.t_offline_controlPlotPhotoDAO().all.size > 0 && step.equals("ControlPlot")) {
                        db.t_offline_controlPlotPhotoDAO().update_ControlPlotPhoto(file_name, file_url, name_id, id, status)
                    } else if (db.t_offline_farmerDetailsDAO().getInsertFarmerDetails("Group").size > 0 && step.equals("farmerDetails")) {
                        // farmerDetails and otherPhoto share this update, because both kinds of
                        // row live in the farmer details table.
                        db.t_offline_farmerDetailsDAO().update_FarmerDetailsPhoto(file_name, file_url, name_id, status)
                    } else if (db.t_offline_farmerDetailsDAO().getInsertFarmerDetails("other").size > 0 && step.equals("otherPhoto")) {
                        db.t_offline_farmerDetailsDAO().update_FarmerDetailsPhoto(file_name, file_url, name_id, status)
                    }

                    db.close()
                }
            }
            thread.start()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
