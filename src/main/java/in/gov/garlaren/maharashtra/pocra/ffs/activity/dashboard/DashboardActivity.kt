/*
 * Runs the main screen after login. It reads the stored profile and role, picks a drawer menu for
 * that role, and fills horizontal lists of schedules, visit history, crop protection and crop
 * advisories, first from cached session values and then from server replies that overwrite both
 * the lists and the cache. onCreate calls initComponents and then setConfiguration, which wires
 * handlers, starts the notification, bank-detail and offline-data checks, and ends with
 * dataBinding. Replies reach either inline callbacks or onResponse, which tells them apart by
 * request code 3, 4, 12 or 222. Each onResume refetches, checks the automatic time settings and
 * weighs an app update on a worker thread.
 */
package `in`.gov.garlaren.maharashtra.pocra.ffs.activity.dashboard

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.ConnectivityManager
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.widget.AdapterView
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.perf.FirebasePerformance
import com.google.gson.JsonObject
import com.makeramen.roundedimageview.RoundedTransformationBuilder
import com.squareup.picasso.Picasso
import com.squareup.picasso.Transformation

import `in`.co.appinventor.services_api.api.AppinventorApi
import `in`.co.appinventor.services_api.api.AppinventorIncAPI
import `in`.co.appinventor.services_api.app_util.AppUtility
import `in`.co.appinventor.services_api.debug.DebugLog
import `in`.co.appinventor.services_api.listener.ApiCallbackCode
import `in`.co.appinventor.services_api.listener.ApiJSONObjCallback
import `in`.co.appinventor.services_api.listener.OnMultiRecyclerItemClickListener
import `in`.co.appinventor.services_api.settings.AppSettings
import `in`.co.appinventor.services_api.util.Utility
import `in`.co.appinventor.services_api.widget.UIToastMessage
import `in`.co.appinventor.ui.listener.AlertListCallbackEventListener
import `in`.co.appinventor.ui.userinterface.single.UIListViewPickerDialog
import `in`.gov.garlaren.maharashtra.pocra.ffs.AppDelegate
import `in`.gov.garlaren.maharashtra.pocra.ffs.R
import `in`.gov.garlaren.maharashtra.pocra.ffs.activity.AgSelfSchedules.SelfSchedules
import `in`.gov.garlaren.maharashtra.pocra.ffs.activity.CHMS.CropImage
import `in`.gov.garlaren.maharashtra.pocra.ffs.activity.CHMS.CropImageRandomForCA
import `in`.gov.garlaren.maharashtra.pocra.ffs.activity.CHMS.RandomObservationDashboardCA
import `in`.gov.garlaren.maharashtra.pocra.ffs.activity.CostOfCultivation.CostOfCultivationPlotList
import `in`.gov.garlaren.maharashtra.pocra.ffs.activity.Varification.VerificationActivity
import `in`.gov.garlaren.maharashtra.pocra.ffs.activity.m_ca_activity.CAAttendanceActivity
import `in`.gov.garlaren.maharashtra.pocra.ffs.activity.m_ca_activity.CACategoryActivity
import `in`.gov.garlaren.maharashtra.pocra.ffs.activity.about_us.AboutUsActivity
import `in`.gov.garlaren.maharashtra.pocra.ffs.activity.bbf_registration.RegisteredBbfListActivity
import `in`.gov.garlaren.maharashtra.pocra.ffs.activity.census_code.CensusCodeActivity
import `in`.gov.garlaren.maharashtra.pocra.ffs.activity.common.VisitViewActivity
import `in`.gov.garlaren.maharashtra.pocra.ffs.activity.crop_advisory.CropAdvisoryActivity
import `in`.gov.garlaren.maharashtra.pocra.ffs.activity.crop_advisory.CropAdvisoryDetailsActivity
import `in`.gov.garlaren.maharashtra.pocra.ffs.activity.crop_protection.CropProtectionActivity
import `in`.gov.garlaren.maharashtra.pocra.ffs.activity.crop_protection.CropProtectionMgmtActivity
import `in`.gov.garlaren.maharashtra.pocra.ffs.activity.ffs_guideline.FFSGuidelineDetailsActivity
import `in`.gov.garlaren.maharashtra.pocra.ffs.activity.financial_details.BankDetailsActivity
import `in`.gov.garlaren.maharashtra.pocra.ffs.activity.gps_location.FakeGPSActivity
import `in`.gov.garlaren.maharashtra.pocra.ffs.activity.history.HistoryOfVisitsActivity
import `in`.gov.garlaren.maharashtra.pocra.ffs.activity.login.SelectoRoleActivity
import `in`.gov.garlaren.maharashtra.pocra.ffs.activity.m_farmer_list.HostFarmerListActivity
import `in`.gov.garlaren.maharashtra.pocra.ffs.activity.m_farmer_list.HostFarmerUpdateListActivity
import `in`.gov.garlaren.maharashtra.pocra.ffs.activity.m_guest_farmer_list.GuestFarmerAllListActivity
import `in`.gov.garlaren.maharashtra.pocra.ffs.activity.m_guest_farmer_reg.HostFarmerRegEditListActivity
import `in`.gov.garlaren.maharashtra.pocra.ffs.activity.m_host_farmer_reg.FFSVillagePlotActivity
import `in`.gov.garlaren.maharashtra.pocra.ffs.activity.m_inputs_used.InputUsedVillagesActivity
import `in`.gov.garlaren.maharashtra.pocra.ffs.activity.techno_adaption.TechnologyAdaptionActivity
import `in`.gov.garlaren.maharashtra.pocra.ffs.activity.m_profile.MyProfileActivity
import `in`.gov.garlaren.maharashtra.pocra.ffs.activity.m_village_list.VillageListActivity
import `in`.gov.garlaren.maharashtra.pocra.ffs.activity.m_yield_report.YieldHostFarmersActivity
import `in`.gov.garlaren.maharashtra.pocra.ffs.activity.notification.NotificationListActivity
import `in`.gov.garlaren.maharashtra.pocra.ffs.activity.nrm.NRM_VillageListActivity
import `in`.gov.garlaren.maharashtra.pocra.ffs.activity.offline.OfflineSyncActivity
import `in`.gov.garlaren.maharashtra.pocra.ffs.activity.plotgeofence.MapActivity
import `in`.gov.garlaren.maharashtra.pocra.ffs.activity.plotgeofence.OfflineGPS
import `in`.gov.garlaren.maharashtra.pocra.ffs.activity.plotgeofence.PlotVillageListActivity
import `in`.gov.garlaren.maharashtra.pocra.ffs.activity.schedule_plot_details.SchedulePlotDetailsActivity
import `in`.gov.garlaren.maharashtra.pocra.ffs.activity.sowing.SowingUpdateActivity
import `in`.gov.garlaren.maharashtra.pocra.ffs.activity.splash.SplashActivity
import `in`.gov.garlaren.maharashtra.pocra.ffs.adapters.CHMS.FarmerDataCHMSAdapter
import `in`.gov.garlaren.maharashtra.pocra.ffs.adapters.crop_advisory.CropAdvisoryAdapter
import `in`.gov.garlaren.maharashtra.pocra.ffs.adapters.crop_protection.CropProtectionHomeAdapter
import `in`.gov.garlaren.maharashtra.pocra.ffs.adapters.history_visits.HisVisitsAdapter
import `in`.gov.garlaren.maharashtra.pocra.ffs.adapters.menu.DrawerMenuAdapter
import `in`.gov.garlaren.maharashtra.pocra.ffs.adapters.schedule.SchedulesAdapter
import `in`.gov.garlaren.maharashtra.pocra.ffs.api.APIRequest
import `in`.gov.garlaren.maharashtra.pocra.ffs.api.APIServices
import `in`.gov.garlaren.maharashtra.pocra.ffs.app_util.AppHelper
import `in`.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession
import `in`.gov.garlaren.maharashtra.pocra.ffs.app_util.AppString
import `in`.gov.garlaren.maharashtra.pocra.ffs.database.T_Offline_FinalDesicion
import `in`.gov.garlaren.maharashtra.pocra.ffs.enums.ActivityType
import `in`.gov.garlaren.maharashtra.pocra.ffs.enums.AppRole
import `in`.gov.garlaren.maharashtra.pocra.ffs.enums.HostFarmerMode
import `in`.gov.garlaren.maharashtra.pocra.ffs.enums.OnlineOfflineMode
import `in`.gov.garlaren.maharashtra.pocra.ffs.firebasenotification.ForceUpdateChecker
import `in`.gov.garlaren.maharashtra.pocra.ffs.helpers.AppUpdater
import `in`.gov.garlaren.maharashtra.pocra.ffs.models.event.EventModel
import `in`.gov.garlaren.maharashtra.pocra.ffs.models.profile.ProfileModel
import `in`.gov.garlaren.maharashtra.pocra.ffs.models.response.ResponseModel
import `in`.gov.garlaren.maharashtra.pocra.ffs.models.schedule.ScheduleModel

import java.util.Calendar
import kotlin.jvm.internal.Ref

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call

/**
 * Implements several listener interfaces so the activity itself can be handed to API helpers,
 * adapters and dialogs. ApiCallbackCode and ApiJSONObjCallback receive POST and GET replies,
 * OnMultiRecyclerItemClickListener receives taps from the dashboard lists, OnItemClickListener
 * receives drawer taps, and AlertListCallbackEventListener receives picker choices. Most view
 * fields are nullable and assigned once in initComponents, so they are dereferenced with !! only
 * after onCreate has run it.
 */
class DashboardActivity : AppCompatActivity(), OnMultiRecyclerItemClickListener,
    AdapterView.OnItemClickListener, ApiJSONObjCallback, ApiCallbackCode, ForceUpdateChecker.OnUpdateNeededListener,
    AlertListCallbackEventListener {
    private var mMenuListView: ListView? = null
    private var profileImageView: ImageView? = null

    private var nameTextView: TextView? = null
    private var designationTextView: TextView? = null
    private var districtTextView: TextView? = null
    private var hisEmptyTextView: TextView? = null
    private var appVersionTextView: TextView? = null

    private var schedulesRecyclerView: RecyclerView? = null
    private var historyRecyclerView: RecyclerView? = null
    private var farmerDataRecyclerView: RecyclerView? = null
    private var cropProtRecyclerView: RecyclerView? = null
    private var cropRecyclerView: RecyclerView? = null

    private var schedulesAdapter: SchedulesAdapter? = null
    private var hisVisitsAdapter: HisVisitsAdapter? = null
    private var farmerDataAdapter: FarmerDataCHMSAdapter? = null

    private var cropAdvisoryAdapter: CropAdvisoryAdapter? = null
    /**
     * Drawer menu entries chosen by role in setConfiguration. onItemClick indexes into this same
     * array by list position, so it must stay the array the DrawerMenuAdapter was built with.
     * dataBinding declares a local val of the same name for schedules, which shadows this field
     * inside that method only.
     */
    private var jsonArray: JSONArray? = null
    private var randomObservation: TextView? = null
    /**
     * Role-switch link that opens SelectoRoleActivity. It is shown when the stored kSwitch flag is
     * "yes", and also when a role-data reply under request code 4 lists more than one role.
     */
    var switchtxt: TextView? = null

    private var scheduleEmptyTextView: TextView? = null

    private var cardviewVisitHistory: CardView? = null
    private var cardViewAdvisory: CardView? = null

    /**
     * Filled from the session in onCreate with !!, so the screen needs a stored profile and throws
     * without one. A successful role-data reply under request code 4 replaces it with the profile
     * from that reply's data object.
     */
    lateinit var profileModel: ProfileModel
    /**
     * Taluka id taken from the profile in dataBinding and appended to the crop advisory address.
     * dataBinding assigns it before it can call fetchCropAdvisory, so that path never requests
     * with the initial 0.
     */
    private var takId = 0

    private var disId = 0
    /**
     * Written by fetchSchedules from the current calendar on each call. month is zero-based,
     * exactly as Calendar returns it, and year may already be lowered by one.
     */
    private var month = 0
    private var year = 0

    private var ivNotificationCount: ImageView? = null
    private var tv_notification_count: TextView? = null
    private var linLayoutSchedule: LinearLayout? = null
    private var cardViewFarmerCHMSdata: CardView? = null
    /**
     * Stored dashboard type read in setConfiguration. The value "AA_SrtDashboard" switches menus,
     * endpoints and visible sections for the CA and agricultural assistant roles. The read passes
     * the key string itself as its third argument, which equals none of the compared values.
     */
    var aa_Dashboard_Type: String? = null

    lateinit var session: AppSession

    /**
     * Role id read from kROLE_ID in setConfiguration, with 0 passed as the default. It selects the
     * drawer menu, the onItemClick branch and the schedule and history endpoints.
     */
    var roleID = 0
    var appID = 0
    var userID = 0
    /**
     * Unread count parsed from the request-code-12 reply. A value of 1 or more shows the badge
     * with the number, and anything lower hides it.
     */
    var notifiCountValue = 0
    /**
     * Text sent to FakeGPSActivity as the checkSetteng extra. The two settings handlers set it
     * just before launching, while CheckFackGpsMessage sends whatever it holds at that moment.
     */
    var message: String? = null
    /**
     * Settings state: 1 when automatic time is off, 2 when only the automatic time zone is off, 3
     * when areThereMockPermissionApps finds another app requesting mock locations. onResume acts
     * on 1 and 2 only. No code here assigns 0 again, so a value stays for the lifetime of this
     * activity instance.
     */
    var check = 0

    /**
     * Called by ForceUpdateChecker when it reports that an update is needed. The update address is
     * not used here, and AppUpdater shows its own dialog with true as the second argument, the
     * same call onResume makes for a high server build.
     */
    override fun onUpdateNeeded(updateUrl: String) {
        AppUpdater.showDialog(this@DashboardActivity, true)
    }

    /**
     * Order matters here. The profile must be read before Crashlytics gets its user id.
     * initComponents must find the views before setConfiguration wires them. The version label can
     * only be set after initComponents has found appVersionTextView. The shared alertDialog
     * builder is created after setConfiguration, so list taps only find it ready once onCreate has
     * returned.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dashboard)

        session = AppSession(this)
        profileModel = session.profileModel!!


        // Initializes Firebase before Crashlytics is used, turns collection on and tags reports
        // with the username. Exceptions recorded later in this class can then be traced to the
        // user who hit them.
        FirebaseApp.initializeApp(applicationContext)
        FirebaseCrashlytics.getInstance().isCrashlyticsCollectionEnabled = true
        FirebaseCrashlytics.getInstance().setUserId("" + profileModel.getUsername())
        // Listens for connectivity changes so that a version check runs when the network becomes
        // available. onResume registers the same receiver again, and onDestroy unregisters it.
        registerReceiver(broadcastReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        initComponents()
        setConfiguration()
        // Builder kept for the online or offline choice shown when a schedule without plot marking
        // is tapped. Title, message and icon are fixed here, while its buttons are set again on
        // every such tap.
        alertDialog = AlertDialog.Builder(this)
        alertDialog!!.setTitle("Notification")
        val messagealert =
            "If you have proper internet connection then go for online,Otherwise go for Offline mode."
        alertDialog!!.setMessage(messagealert)

        // Set the alert dialog icon
        alertDialog!!.setIcon(R.drawable.ic_launcher_background)


        // The label gains a staging suffix when the base API address contains the staging host, so
        // builds that talk to staging can be told apart on screen.
        if (APIServices.BASE_API.contains("staging-api.agri.example")) {
            val ver = "Ver 6.1 Staging"
            appVersionTextView!!.setText(ver)
        } else {
            val ver = "Ver 6.1"
            appVersionTextView!!.setText(ver)
        }
    }

    /**
     * Finds every view and sets up the toolbar and drawer. The toggle is added as a drawer
     * listener so it animates with the drawer, and syncState makes the toolbar icon match the
     * drawer's current open or closed state.
     */
    private fun initComponents() {
        val toolbar =
            findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        val drawer =
            findViewById<View>(R.id.drawer_layout) as DrawerLayout
        val toggle =
            ActionBarDrawerToggle(
                this, drawer, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close
            )
        drawer.addDrawerListener(toggle)
        toggle.syncState()

        // An elevation of 0 removes the toolbar shadow. The null check covers a theme that
        // provides no support action bar.
        if (getSupportActionBar() != null) {
            supportActionBar!!.elevation = 0f
        }
        mMenuListView = findViewById(R.id.menuListView)
        profileImageView = findViewById(R.id.profileImageView)
        nameTextView = findViewById(R.id.nameTextView)
        cardviewVisitHistory = findViewById(R.id.cardviewVisitHistory)
        cardViewAdvisory = findViewById(R.id.cardViewAdvisory)
        cardViewFarmerCHMSdata = findViewById(R.id.cardViewFarmerCHMSdata)
        designationTextView = findViewById(R.id.designationTextView)
        districtTextView = findViewById(R.id.districtTextView)
        schedulesRecyclerView = findViewById(R.id.schedulesRecyclerView)
        historyRecyclerView = findViewById(R.id.historyRecyclerView)
        cropProtRecyclerView = findViewById(R.id.cropProtRecyclerView)
        farmerDataRecyclerView = findViewById(R.id.farmerDataRecyclerView)
        cropRecyclerView = findViewById(R.id.cropRecyclerView)
        scheduleEmptyTextView = findViewById(R.id.scheduleEmptyTextView)
        hisEmptyTextView = findViewById(R.id.hisEmptyTextView)
        appVersionTextView = findViewById(R.id.appVersionTextView)
        ivNotificationCount = findViewById(R.id.iv_notification_image)
        tv_notification_count = findViewById(R.id.tv_notification_count)
        linLayoutSchedule = findViewById(R.id.linLayoutSchedule)
        randomObservation = findViewById(R.id.randomObservation)
        switchtxt = findViewById(R.id.switchtxt)


        // Starts the version check at once when online. When offline, the connectivity receiver
        // registered in onCreate runs it later, once the network returns.
        if (Utility.checkConnection(this)) {
            appVersionChecker()
        }
    }

    /**
     * Registers this activity with EventBus, which onDestroy undoes, reads role and dashboard
     * type, configures the lists, picks the drawer menu and wires click handlers. It then starts
     * the notification, bank-detail and offline-data checks, and finally binds cached data with
     * dataBinding, which needs all layout managers in place first.
     */
    private fun setConfiguration() {
        EventBus.getDefault().register(this)
        roleID = AppSettings.getInstance().getIntValue(this, "kROLE_ID", 0)
        aa_Dashboard_Type = AppSettings.getInstance().getValue(this, "kAASrtDashboard", "kAASrtDashboard")
        Log.d("devlog", "roleID=$roleID")
        Log.d("devlog", "AG_ASST_id=" + AppRole.AG_ASST.id())
        Log.d("devlog", "aa_Dashboard_Type=$aa_Dashboard_Type")
        // CA users on the AA_SrtDashboard see only the farmer data card. Designation, district,
        // schedules, advisories and history are hidden, and the farmer data list is requested and
        // given a vertical layout.
        if (roleID == AppRole.CA.id() && aa_Dashboard_Type.equals("AA_SrtDashboard")) {
            designationTextView!!.setVisibility(View.GONE)
            districtTextView!!.setVisibility(View.GONE)
            linLayoutSchedule!!.setVisibility(View.GONE)
            cardViewAdvisory!!.setVisibility(View.GONE)
            cardviewVisitHistory!!.setVisibility(View.GONE)
            cardViewFarmerCHMSdata!!.setVisibility(View.VISIBLE)
            fetchFarmerData()
            val layoutManagerFarmerData: RecyclerView.LayoutManager =
                LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            farmerDataRecyclerView!!.setLayoutManager(layoutManagerFarmerData)
            farmerDataRecyclerView!!.setHasFixedSize(true)
            farmerDataRecyclerView!!.setItemAnimator(DefaultItemAnimator())
        }

        // All four dashboard lists scroll horizontally. setHasFixedSize tells RecyclerView that
        // item changes never resize the list itself, so it can skip a layout pass on updates.
        val layoutManager: RecyclerView.LayoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        schedulesRecyclerView!!.setLayoutManager(layoutManager)
        schedulesRecyclerView!!.setHasFixedSize(true)
        schedulesRecyclerView!!.setItemAnimator(DefaultItemAnimator())
        val layoutManagerHis: RecyclerView.LayoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        historyRecyclerView!!.setLayoutManager(layoutManagerHis)
        historyRecyclerView!!.setHasFixedSize(true)
        historyRecyclerView!!.setItemAnimator(DefaultItemAnimator())
        val layoutManagerCropProt: RecyclerView.LayoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        cropProtRecyclerView!!.setLayoutManager(layoutManagerCropProt)
        cropProtRecyclerView!!.setHasFixedSize(true)
        cropProtRecyclerView!!.setItemAnimator(DefaultItemAnimator())
        val layoutManagerCrop: RecyclerView.LayoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        cropRecyclerView!!.setLayoutManager(layoutManagerCrop)
        cropRecyclerView!!.setHasFixedSize(true)
        cropRecyclerView!!.setItemAnimator(DefaultItemAnimator())
        // The random observation entry is optional in the layout, so its click handler is set only
        // when the view exists.
        if (randomObservation != null) {
            randomObservation!!.setOnClickListener {
                val intent = Intent(this@DashboardActivity, RandomObservationDashboardCA::class.java)
                startActivity(intent)
            }
        }
        Log.d("Devlog", "roleID111$roleID")
        // Menus are picked by the first matching branch, so each AA_SrtDashboard variant must be
        // tested before the plain check for the same role. When the role matches no branch,
        // jsonArray stays null and the drawer adapter receives null.
        if (profileModel != null && roleID == AppRole.AG_ASST.id() && aa_Dashboard_Type.equals("AA_SrtDashboard")) {
            jsonArray = AppHelper.getInstance().agricultureAsstAddSrtDrawerMenu
            Log.d("Devlog", "called 1")
        } else if (profileModel != null && roleID == AppRole.AG_ASST.id()) {
            jsonArray = AppHelper.getInstance().agricultureAsstDrawerMenu
            Log.d("Devlog", "called 2")
        } else if (profileModel != null && roleID == AppRole.FF.id()) {
            Log.d("Devlog", "called 3")
            jsonArray = AppHelper.getInstance().ffsDrawerMenu
        } else if (profileModel != null && roleID == AppRole.CA.id() && aa_Dashboard_Type.equals("AA_SrtDashboard")) {
            jsonArray = AppHelper.getInstance().clusterAsstAdd_CHMS_DrawerMenu
            Log.d("Devlog", "called 4")
        } else if (profileModel != null && AppRole.CA.id() == roleID) {
            jsonArray = AppHelper.getInstance().caDrawerMenu
            Log.d("Devlog", "called 5")
        }
        // The footer is added after the adapter and shows the app version. It takes the row
        // position one past the last menu entry, which onItemClick also receives.
        val adapter = DrawerMenuAdapter(this, jsonArray)
        mMenuListView!!.adapter = adapter
        val infalInflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val listFooterView = infalInflater.inflate(R.layout.list_menu_footer, null, false)
        mMenuListView!!.addFooterView(listFooterView)
        val versionTextView = listFooterView.findViewById<TextView>(R.id.appVersionTextView)
        val ver = "App Version : 6.1"
        versionTextView.text = ver
        // The view-all links open the full crop protection, crop advisory and visit history
        // screens. They do not depend on role.
        findViewById<View>(R.id.cropProtViewAllTextView).setOnClickListener {
            val intent = Intent(
                this@DashboardActivity,
                CropProtectionActivity::class.java
            )
            startActivity(intent)
        }
        findViewById<View>(R.id.cropViewAllTextView).setOnClickListener {
            val intent = Intent(this@DashboardActivity, CropAdvisoryActivity::class.java)
            startActivity(intent)
        }
        findViewById<View>(R.id.historyViewAllTextView).setOnClickListener {
            val intent = Intent(
                this@DashboardActivity,
                HistoryOfVisitsActivity::class.java
            )
            startActivity(intent)
        }
        mMenuListView!!.onItemClickListener = this
        profileImageView!!.setOnClickListener {
            val intent = Intent(
                this@DashboardActivity,
                MyProfileActivity::class.java
            )
            startActivity(intent)
        }
        // The notification count and bank-detail requests pass this activity as callback. Their
        // replies reach onResponse under request codes 12 and 222.
        getUnreadNotificationCount()
        fetchBankDetails()
        ivNotificationCount!!.visibility = View.VISIBLE
        ivNotificationCount!!.setOnClickListener {
            val intent = Intent(
                this@DashboardActivity,
                NotificationListActivity::class.java
            )
            startActivity(intent)
        }


        // The switch link is shown only when kSwitch equals "yes", ignoring case. The read passes
        // the key string itself as its third argument, which hides the link. The role-data reply
        // may show it later regardless.
        if (AppSettings.getInstance().getValue(this, "kSwitch", "kSwitch")
                .equals("yes", ignoreCase = true)
        ) switchtxt!!.visibility = View.VISIBLE else switchtxt!!.visibility = View.GONE
        switchtxt!!.setOnClickListener {
            val ii = Intent(this@DashboardActivity, SelectoRoleActivity::class.java)
            startActivity(ii)
        }
        // checkOfflineDataExists works on its own thread and may show its alert at any later
        // point. dataBinding runs last, after every view, adapter slot and layout manager is
        // ready.
        checkOfflineDataExists()
        dataBinding()
    }

    /**
     * Each return to the screen refreshes schedules, visit history and the unread badge, then
     * checks device settings. checkCondition must run before the check tests because it is what
     * sets check.
     */
    override fun onResume() {
        super.onResume()
        registerReceiver(broadcastReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        fetchSchedules()
        fetchHistoryOfVisits()
        getUnreadNotificationCount()
        checkCondition()

        // Value 1, automatic date and time off, wins over 2, only the automatic time zone off.
        // Both send the user to FakeGPSActivity and finish this screen. Value 3 from the
        // mock-location scan is not acted on here.
        if (check == 1) {
            CheckDateTimeAndTimeZone()
        } else if (check == 2) {
            CheckDTimeZone()
        }



        val session = AppSession(this@DashboardActivity)
        // Room queries are kept off the main thread, so this worker thread reads five offline
        // decision lists, each queried with the argument "0". The result is handed back to the UI
        // thread because the dialogs touch views.
        Thread {
            val db = AppDelegate.getInstance(this@DashboardActivity).getAppDatabase()!!

                val tech_file_status: List<T_Offline_FinalDesicion> =
                    db.t_offline_finalDesicionDAO()
                        .check_tech_file_status("0")


                val farmer_file_status: List<T_Offline_FinalDesicion> =
                    db.t_offline_finalDesicionDAO()
                        .check_farmer_file_status("0")

                val ffs_file_status: List<T_Offline_FinalDesicion> =
                    db.t_offline_finalDesicionDAO()
                        .check_ffs_file_status("0")


                val control_file_status: List<T_Offline_FinalDesicion> =
                    db.t_offline_finalDesicionDAO()
                        .check_control_file_status("0")


                val data_sync_status: List<T_Offline_FinalDesicion> =
                    db.t_offline_finalDesicionDAO()
                        .check_data_sync_status("0")

                Log.d("CheckFileDataSyncOrNot", tech_file_status.size.toString())
                Log.d(
                    "versionCheck",
                    session.serverAppBuildVer.toString() + " 109"
                )


            this@DashboardActivity.runOnUiThread {

                // An update is offered only when all five lists are empty. Then a server build
                // number above 109 shows AppUpdater's dialog, and otherwise ForceUpdateChecker
                // decides. Example: with no rows and a server build of 110 the dialog appears,
                // with 109 ForceUpdateChecker runs, and with a row in any list neither runs.
                if (tech_file_status.size==0 && farmer_file_status.size==0 && ffs_file_status.size==0 &&
                    control_file_status.size==0 && data_sync_status.size==0 && session.getServerAppBuildVer() > 109
                ) {
                    AppUpdater.showDialog(this@DashboardActivity, true)
                } else if (tech_file_status.size==0 && farmer_file_status.size==0 && ffs_file_status.size==0 &&
                    control_file_status.size==0 && data_sync_status.size==0
                ) {
                    ForceUpdateChecker.with(this@DashboardActivity).onUpdateNeeded(this).check()
                }
            }


        }.start()

    }

    /**
     * Reacts to connectivity broadcasts. EXTRA_NO_CONNECTIVITY is read with false as default, so a
     * broadcast without that extra counts as connected and starts a version check.
     */
    private val broadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val noConnectivity = intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false)
            if (!noConnectivity) {
                // Functionality to be done when network is available.
                appVersionChecker()
            }
        }
    }

    /**
     * Posts the app id and user id, both converted to strings. The reply reaches onResponse under
     * request code 12. The session must hold an app id, since it is read with !!. The user id
     * falls back to 0 when kUSER_ID is unset.
     */
    private fun getUnreadNotificationCount() {
        val session = AppSession(this)
        appID = session.getAppId()!!
        userID = AppSettings.getInstance().getIntValue(
            this, "kUSER_ID", 0
        )
        val app_id = appID.toString()
        val user_id = userID.toString()
        try {
            val mainObject = JSONObject()
            mainObject.put("app_id", app_id)
            mainObject.put("user_id", user_id)
            val jsonObj = AppUtility.getInstance().getRequestBody(mainObject.toString())
            val api = AppinventorApi(
                this, APIServices.BASE_API,
                session.getToken(), "Please Wait...", true
            )
            val retrofit = api.retrofitInstance
            val responseCall: Call<JsonObject> = retrofit.create(APIRequest::class.java).getFirebaseUnreadNotificationCount(jsonObj)
            api.postRequest(responseCall, this, 12)
            DebugLog.getInstance().d("param=" + responseCall.request())
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(responseCall.request()))
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Posts the stored user id to the SSO service with an empty token. The reply reaches
     * onResponse under request code 4, which compares the returned roles with the roles the
     * session knows.
     */
    private fun requestDataValidation() {
        userID = AppSettings.getInstance().getIntValue(this, "kUSER_ID", 0)
        try {
            val dataObj = JSONObject()
            dataObj.put("user_id", userID)
            val jsonObj = AppUtility.getInstance().getRequestBody(dataObj.toString())
            val api = AppinventorIncAPI(
                this,
                APIServices.SSO,
                "", AppString(this).getkMSG_WAIT(), false
            )
            val retrofit = api.retrofitInstance
            val responseCall: Call<JsonObject> = retrofit.create(APIRequest::class.java).getroledata(jsonObj)
            api.postRequest(responseCall, this, 4)
            DebugLog.getInstance().d("param=" + responseCall.request())
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(responseCall.request()))
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Reads two system settings, with 0 passed as the default. AUTO_TIME is tested first, so when
     * both are off the result is 1. When both are on, check keeps whatever value it already had.
     */
    fun checkCondition() {
        // 0 means the "Automatic date and time" / "Automatic time zone" setting is off
        if (Settings.Global.getInt(contentResolver, Settings.Global.AUTO_TIME, 0) == 0) {
            check = 1
        } else if (Settings.Global.getInt(contentResolver, Settings.Global.AUTO_TIME_ZONE, 0) == 0) {
            check = 2
        }
    }

    /**
     * Counts installed apps, other than this one, whose manifest requests ACCESS_MOCK_LOCATION. A
     * package that disappears between the two lookups throws NameNotFoundException and is skipped.
     * Any count above 0 sets check to 3. The return value is check itself, so with no such apps it
     * returns the previous value, for example 1 after checkCondition found automatic time off.
     */
    fun areThereMockPermissionApps(context: Context): Int {
        var count = 0
        val pm = context.packageManager
        val packages = pm.getInstalledApplications(PackageManager.GET_META_DATA)
        for (applicationInfo in packages) {
            try {
                val packageInfo = pm.getPackageInfo(applicationInfo.packageName, PackageManager.GET_PERMISSIONS)

                // Get Permissions
                val requestedPermissions = packageInfo.requestedPermissions
                if (requestedPermissions != null) {
                    for (i in requestedPermissions.indices) {
                        if (requestedPermissions[i] == "android.permission.ACCESS_MOCK_LOCATION"
                            && applicationInfo.packageName != context.packageName
                        ) {
                            count++
                        }
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
        }

        if (count > 0) check = 3
        return check
    }

    /**
     * Both settings handlers set message, pass it to FakeGPSActivity as checkSetteng and call
     * finish, which removes the dashboard from the back stack. The user cannot go back to the
     * dashboard while a setting is still off.
     */
    private fun CheckDateTimeAndTimeZone() {
        message = "Please enable your Date and Time"
        val intent = Intent(this, FakeGPSActivity::class.java)
        intent.putExtra("checkSetteng", message)
        startActivity(intent)
        finish()
    }

    private fun CheckDTimeZone() {
        message = "Please enable your TimeZone"
        val intent = Intent(this, FakeGPSActivity::class.java)
        intent.putExtra("checkSetteng", message)
        startActivity(intent)
        finish()
    }

    /**
     * Sends whatever message currently holds. If neither settings handler has run, the extra is
     * null.
     */
    private fun CheckFackGpsMessage() {
        val intent = Intent(this, FakeGPSActivity::class.java)
        intent.putExtra("checkSetteng", message)
        startActivity(intent)
        finish()
    }

    /**
     * The offline menu holds the action that opens OfflineSyncActivity. Returning true makes the
     * menu visible.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.offline, menu)
        return true
    }

    /**
     * Only the offline action is handled here. Every other item, including the drawer toggle, goes
     * to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        return if (id == R.id.action_offline) {
            val ii = Intent(this@DashboardActivity, OfflineSyncActivity::class.java)
            startActivity(ii)
            true
        } else super.onOptionsItemSelected(item)
    }

    /**
     * Back first closes an open drawer. Only a press with the drawer closed leaves, and finish
     * runs after the superclass handling.
     */
    override fun onBackPressed() {
        val drawer =
            findViewById<View>(R.id.drawer_layout) as DrawerLayout
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
            finish()
        }
    }

    /**
     * Undoes the EventBus registration from setConfiguration and the receiver registration from
     * onCreate and onResume. EventBus would otherwise keep delivering events to a destroyed
     * activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        unregisterReceiver(broadcastReceiver)
    }

    /**
     * Starts a performance trace and logs a DashboardActivity screen-load event whose item_id is
     * the session user id. The same id is set as the user_id user property. It is called at the
     * end of dataBinding, so it runs on every successful bind.
     */
    private fun triggerAnalytics() {
        val mTrace = FirebasePerformance.getInstance().newTrace("test_trace")
        mTrace.start()
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        val session = AppSession(this)
        val profileModel = session.getProfileModel()
        val userData = profileModel.getUsername().toString() + " " + profileModel.getRole_id()
        val params = Bundle()
        params.putString("item_id", session.getUserId().toString())
        params.putString("item_name", "DashboardActivity")
        params.putString("content_type", "Screen_load")
        mFirebaseAnalytics.logEvent("DashboardActivity", params)
        mFirebaseAnalytics.setUserProperty("user_id", session.getUserId().toString())
    }

    /**
     * Refreshes only the schedule cache, and only when a connection is available.
     * fetchBackgroundSchedules touches no views.
     */
    private fun backgroundJob() {
        if (Utility.checkConnection(this)) {
            fetchBackgroundSchedules()
        }
    }

    /**
     * On a worker thread, reads seven offline tables and five decision lists queried with "1",
     * then shows an alert on the UI thread only when all seven tables hold rows. If all five "1"
     * lists also hold rows, the alert asks the user to delete synced data, otherwise to sync it.
     * Example: one empty farmer-group list means no alert at all.
     */
    private fun checkOfflineDataExists() {
        Thread {
            val check_offline_visit =
                AppDelegate.getInstance(this@DashboardActivity).getAppDatabase()!!.offlineVisitsDAO().all
            val check_technology =
                AppDelegate.getInstance(this@DashboardActivity)!!.getAppDatabase()!!.t_offline_technologyDetailsDAO()!!
                    .all
            val check_ffs_plot =
                AppDelegate.getInstance(this@DashboardActivity).getAppDatabase()!!
                    .t_offline_ffsPlotDAO()!!.getAll("true")
            val check_control_plot =
                AppDelegate.getInstance(this@DashboardActivity)!!.getAppDatabase()!!
                    .t_offline_controlPlotDAO()!!.getAll("true")
            val check_farmer =
                AppDelegate.getInstance(this@DashboardActivity)!!.getAppDatabase()!!
                    .t_offline_farmerDetailsDAO()!!.getCheckfarmer("false")
            val check_farmer_group =
                AppDelegate.getInstance(this@DashboardActivity)!!.getAppDatabase()!!
                    .t_offline_farmerDetailsDAO()!!.getCheckfarmer("Group")
            val check_farmer_other =
                AppDelegate.getInstance(this@DashboardActivity).getAppDatabase()!!
                    .t_offline_farmerDetailsDAO()!!.getCheckfarmer("other")
            val final_desicion =
                AppDelegate.getInstance(this@DashboardActivity)!!.getAppDatabase()!!
                    .t_offline_finalDesicionDAO()!!.getAll("true")
            val tech_file_status: List<T_Offline_FinalDesicion> =
                AppDelegate.getInstance(this@DashboardActivity).getAppDatabase()!!.t_offline_finalDesicionDAO()!!
                    .check_tech_file_status("1")

            val farmer_file_status: List<T_Offline_FinalDesicion> =
                AppDelegate.getInstance(this@DashboardActivity).getAppDatabase()!!.t_offline_finalDesicionDAO()!!
                    .check_farmer_file_status("1")
            val ffs_file_status: List<T_Offline_FinalDesicion> =
                AppDelegate.getInstance(this@DashboardActivity).getAppDatabase()!!.t_offline_finalDesicionDAO()!!
                    .check_ffs_file_status("1")
            val control_file_status: List<T_Offline_FinalDesicion> =
                AppDelegate.getInstance(this@DashboardActivity).getAppDatabase()!!.t_offline_finalDesicionDAO()!!
                    .check_control_file_status("1")
            val data_sync_status: List<T_Offline_FinalDesicion> =
                AppDelegate.getInstance(this@DashboardActivity).getAppDatabase()!!.t_offline_finalDesicionDAO()!!
                    .check_data_sync_status("1")
            this@DashboardActivity.runOnUiThread {
                if (check_technology.size > 0 && check_ffs_plot.size > 0 && check_control_plot.size > 0 &&
                    check_farmer.size > 0 && check_farmer_group.size > 0 && check_farmer_other.size > 0 && final_desicion.size > 0
                ) {
                    if (
                        tech_file_status.size!=0 && farmer_file_status.size!=0 && ffs_file_status.size!=0 &&
                        control_file_status.size!=0 && data_sync_status.size!=0
                    ) {
                        showOfflineAlert("Your data has been sync , please delete data")
                    } else {
                        showOfflineAlert("Please sync your offline data. While syncing your data, please wait till the sync is done.")
                    }
                }
            }
        }.start()
    }

    /**
     * Builds a one-button alert with the given message. OK closes it and opens
     * OfflineSyncActivity, so every path out of this dialog leads to the sync screen.
     */
    private fun showOfflineAlert(mag: String) {
        val appString = AppString(this)
        val alertDialogBuilder =
            android.app.AlertDialog.Builder(this)
        alertDialogBuilder.setMessage(mag)
        alertDialogBuilder.setPositiveButton(appString.ok) { dialog, _ ->
            dialog.cancel()
            val ii = Intent(this@DashboardActivity, OfflineSyncActivity::class.java)
            startActivity(ii)
        }
        val alertDialog =
            alertDialogBuilder.create()
        // The dialog cannot be dismissed without OK, and OK always opens OfflineSyncActivity.
        alertDialog.setCancelable(false)
        alertDialog.show()
    }

    /**
     * Roles from the last role-data reply. onResponse resets it before parsing, so it never keeps
     * roles from an earlier reply.
     */
    var userRoles = JSONArray()

    /**
     * Routes list taps by which: 1 is a schedule, 2 a visit history item, 3 a crop advisory and 4
     * crop protection. For 3 and 4 the item JSON goes out as mDetails, for 2 as details. The
     * object is cast to JSONObject and wrapped in a ScheduleModel for every kind of tap, and the
     * visit_pref editor is opened each time.
     */
    @SuppressLint("NonConstantResourceId")
    override fun onMultiRecyclerViewItemClick(which: Int, `object`: Any) {
        val jsonObject = `object` as JSONObject
        val scheduleModel = ScheduleModel(jsonObject)
        sharedpreferences = getSharedPreferences(mypreference, Context.MODE_PRIVATE)
        @SuppressLint("CommitPrefEdits") val editor = sharedpreferences!!.edit()
        if (which == 1) {
            // A plot that is already marked opens the visit details in online mode. manageSession
            // stores the schedule's ids first, kOnlineOfflineMode is set false and the visit_pref
            // onlineOfflineMode key gets ONLINE before SchedulePlotDetailsActivity starts.
            // update_visit 0 is passed along with the schedule fields.
            if (jsonObject.getString("plot_marking") == "true") {
                manageSession(scheduleModel)
                AppSettings.getInstance()
                    .setBooleanValue(this@DashboardActivity, "kOnlineOfflineMode", false)
                val intent = Intent(
                    this@DashboardActivity,
                    SchedulePlotDetailsActivity::class.java
                )
                intent.putExtra("schedule_details", jsonObject.toString())
                intent.putExtra("schedule_id", scheduleModel.getId())
                intent.putExtra("schedule_date", scheduleModel.getPlan_date())
                intent.putExtra("visit", scheduleModel.getVisit_number())
                intent.putExtra("host_farmer_id", scheduleModel.getHost_farmer_id())
                intent.putExtra("farmer_name", scheduleModel.getFarmer_name())
                intent.putExtra("host_farmer_mobile", scheduleModel.getHost_farmer_mobile())
                intent.putExtra("plot_name", scheduleModel.getPlot_name())
                intent.putExtra("plot_id", scheduleModel.getPlot_id())
                intent.putExtra("crop_id", scheduleModel.getCrop_id())
                intent.putExtra("inter_crop_id", scheduleModel.getInter_crop_id())
                intent.putExtra("village_name", scheduleModel.getVillage_name())
                intent.putExtra("cropping_system_id", scheduleModel.getCropping_system_id())
                intent.putExtra("OnlineOfflineMode", OnlineOfflineMode.ONLINE)
                editor.putString(onlineOfflineMode, "ONLINE")
                editor.apply()
                intent.putExtra("details", jsonObject.toString())
                intent.putExtra("update_visit", 0)
                startActivity(intent)
            } else {
                if (alertDialog != null) {
                    alertDialog!!.setPositiveButton("Online") { dialog, which ->
                        try {
                            val intent = Intent(
                                this@DashboardActivity,
                                MapActivity::class.java
                            )
                            intent.putExtra("village_id", scheduleModel.getVillage_id().toString())
                            intent.putExtra("hostf_id", scheduleModel.getHost_farmer_id().toString())
                            intent.putExtra("plot_id", scheduleModel.getPlot_id().toString())
                            intent.putExtra("plot_code", scheduleModel.getPlot_name().toString())
                            startActivity(intent)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                        ?.setNegativeButton(
                            "Offline"
                        ) { dialog, which ->
                            try {
                                val intent = Intent(
                                    this@DashboardActivity,
                                    OfflineGPS::class.java
                                )
                                intent.putExtra("village_id", scheduleModel.getVillage_id().toString())
                                intent.putExtra("hostf_id", scheduleModel.getHost_farmer_id().toString())
                                intent.putExtra("host_farmers", scheduleModel.getFarmer_name().toString())
                                intent.putExtra("plot_id", scheduleModel.getPlot_id().toString())
                                intent.putExtra("plot_code", scheduleModel.getPlot_name().toString())
                                startActivity(intent)
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }
                }
                // show builds a new dialog from the builder each time. The builder is null only if
                // a tap arrives before onCreate has created it.
                if (alertDialog != null) {
                    alertDialog!!.show()
                }
            }
        }
        DebugLog.getInstance().d("jsonObject=$jsonObject")
        if (which == 3) {
            val ii = Intent(this, CropAdvisoryDetailsActivity::class.java)
            ii.putExtra("mDetails", jsonObject.toString())
            startActivity(ii)
        }
        if (which == 4) {
            val ii = Intent(this, CropProtectionMgmtActivity::class.java)
            ii.putExtra("mDetails", jsonObject.toString())
            startActivity(ii)
        }
        if (which == 2) {
            val ii = Intent(this@DashboardActivity, VisitViewActivity::class.java)
            ii.putExtra("details", jsonObject.toString())
            startActivity(ii)
        }
    }

    /**
     * Clears the previous schedule's temporary data before writing this schedule's crop id, plot
     * id, visit number, schedule id, crop names and visit counts to AppSettings. Screens opened
     * next then read this schedule's values and none left over from the last one.
     */
    private fun manageSession(scheduleModel: ScheduleModel) {
        val session = AppSession(this)
        session.clearTempDataForSchedule()
        val cropId = scheduleModel.getCrop_id()
        DebugLog.getInstance().d("cropId=$cropId")
        AppSettings.getInstance().setIntValue(this, "kCROP_UNIQUE_ID", cropId)
        AppSettings.getInstance().setIntValue(this, "kPLOT_ID", scheduleModel.getPlot_id())
        AppSettings.getInstance().setIntValue(this, "kVISIT_NUM", scheduleModel.getVisit_number())
        AppSettings.getInstance().setIntValue(this, "kSCHEDULE_ID", scheduleModel.getId())
        AppSettings.getInstance().setValue(this, "kCROP_NAME", scheduleModel.getCrop_name())
        AppSettings.getInstance().setIntValue(this, "kVISIT_COUNT", scheduleModel.getVisit_count())
        AppSettings.getInstance().setValue(this, "kINTER_CROP_NAME", scheduleModel.getInter_crop_name())
        AppSettings.getInstance()
            .setIntValue(this@DashboardActivity, "kINTER_CROP_VISIT_COUNT", scheduleModel.getInter_crop_visit_count())
    }

    /**
     * Runs on the main thread because dataBinding touches views. Only event "1", compared ignoring
     * case, rebinds the dashboard, and a null event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventFire(eventModel: EventModel?) {
        if (eventModel != null) {
            DebugLog.getInstance().d("onEventFire=" + eventModel.getEvent())
            if (eventModel.getEvent().equals("1", ignoreCase = true)) {
                dataBinding()
            }
        }
    }

    /**
     * Fills the header from the stored profile and the lists from cached session data, then starts
     * fresh fetches. Everything runs inside one try block, so an exception, such as a null profile
     * picture or district id hitting !!, skips every later step and is recorded in Crashlytics.
     */
    private fun dataBinding() {
        try {
            kDesignation =
                AppSettings.getInstance().getValue(this, "kDesignation", "kDesignation")
            val session = AppSession(this)
            val profile = session.getProfileModel()
            if (profile.getProfile_pic()!!.isNotEmpty()) {
                // A non-empty picture address is loaded with a white 3dp border and 40dp corners,
                // resized to 150x150 and center-cropped. An empty one shows the default person
                // image instead.
                val transformation: Transformation =
                    RoundedTransformationBuilder().borderColor(Color.WHITE).borderWidthDp(3f)
                        .cornerRadiusDp(40f).oval(false).build()
                Picasso.get().load(profile.getProfile_pic()).transform(transformation).resize(150, 150).centerCrop()
                    .into(profileImageView)
            } else {
                profileImageView!!.setImageResource(R.mipmap.person)
            }
            val full_name = profile.getFirst_name() + " " + profile.getLast_name()
            nameTextView!!.text = full_name


            // District and taluka ids must be present in the profile. takId has to be set here,
            // before fetchCropAdvisory builds its address further down.
            disId = profile.getDistrict_id()!!
            Log.d("disId", disId.toString())
            takId = profile.getTaluka_id()!!
            Log.d("taluka", takId.toString())
            val talukaJSONArray = profile.getTalukaJSONArray()
            Log.d("talukaarray", talukaJSONArray.toString())
            Log.d("Designation==", "" + kDesignation)
            designationTextView!!.text = profile.getDesignation()
            districtTextView!!.text = profile.getDistrict_name()
            val jsonArray = session.getSchedule()
            // The cached schedules are bound first so the list is filled offline, and
            // fetchSchedules below then requests fresh data, and updateSchedules replaces the
            // adapter with it.
            if (jsonArray.length() > 0) {
                scheduleEmptyTextView!!.visibility = View.GONE
                schedulesAdapter = SchedulesAdapter(this, this, jsonArray)
                schedulesRecyclerView!!.adapter = schedulesAdapter
                schedulesAdapter!!.notifyDataSetChanged()
            } else {
                scheduleEmptyTextView!!.visibility = View.VISIBLE
                schedulesAdapter = SchedulesAdapter(this, this, null)
                schedulesRecyclerView!!.adapter = schedulesAdapter
                schedulesAdapter!!.notifyDataSetChanged()
            }
            fetchSchedules()
            // History follows the same cache-then-fetch pattern as schedules. With no cache, the
            // list is hidden instead of being given an empty adapter.
            val cachedVisitHistory = session.getHistoryOfVisits()
            if (cachedVisitHistory.length() > 0) {
                hisEmptyTextView!!.visibility = View.GONE
                historyRecyclerView!!.visibility = View.VISIBLE
                hisVisitsAdapter = HisVisitsAdapter(this, this, cachedVisitHistory)
                historyRecyclerView!!.adapter = hisVisitsAdapter
                hisVisitsAdapter!!.notifyDataSetChanged()
            } else {
                hisEmptyTextView!!.visibility = View.VISIBLE
                historyRecyclerView!!.visibility = View.GONE
            }
            fetchHistoryOfVisits()
            // The crop protection row is built from a fixed menu array from AppHelper, not from a
            // server reply.
            val adapter = CropProtectionHomeAdapter(this, this, AppHelper.getInstance().agAsstDrawerMenu)
            cropProtRecyclerView!!.adapter = adapter
            // Advisories are fetched only when nothing is cached and the device is online. A
            // cached list is shown without a refresh from this method.
            val cachedCropAdvisories = session.getCropAdvisory()
            if (cachedCropAdvisories.length() > 0) {
                cropAdvisoryAdapter = CropAdvisoryAdapter(this, this, cachedCropAdvisories)
                cropRecyclerView!!.adapter = cropAdvisoryAdapter
            } else {
                if (Utility.checkConnection(this)) {
                    fetchCropAdvisory()
                }
            }
            triggerAnalytics()
        } catch (ex: Exception) {
            ex.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
    }

    /**
     * Reads the tapped entry's "id" from jsonArray and dispatches by role. The id, not the
     * position, selects the screen, and the same id means different screens per role: 4 opens
     * HostFarmerListActivity for the assistant but VillageListActivity for FF. A tap on the footer
     * row gives a position past the array, getJSONObject throws JSONException, and the catch skips
     * closing the drawer.
     */
    @SuppressLint("NonConstantResourceId")
    override fun onItemClick(adapterView: AdapterView<*>?, view: View, i: Int, l: Long) {
        try {
            val id = jsonArray!!.getJSONObject(i).getInt("id")
            if (roleID == AppRole.CA.id()) {
                // In the CA branch, ids 4 and 5 open the crop image screens on the AA_SrtDashboard
                // and the farmer lists otherwise. Id 3 asks to log out, and 20 and 21 open
                // attendance and category screens.
                if (id == 0) {
                    val intent = Intent(
                        this@DashboardActivity,
                        MyProfileActivity::class.java
                    )
                    startActivity(intent)
                }
                if (id == 1) {
                    val intent = Intent(
                        this@DashboardActivity,
                        FFSVillagePlotActivity::class.java
                    )
                    startActivity(intent)
                }
                if (id == 2) {
                    val intent = Intent(
                        this@DashboardActivity,
                        PlotVillageListActivity::class.java
                    )
                    startActivity(intent)
                }
                if (id == 3) {
                    askUserPermission()
                }
                if (id == 4) {
                    if (roleID == AppRole.CA.id() && aa_Dashboard_Type == "AA_SrtDashboard") {
                        val intent = Intent(
                            this@DashboardActivity,
                            CropImage::class.java
                        )
                        startActivity(intent)
                    } else {
                        val intent = Intent(
                            this@DashboardActivity,
                            HostFarmerListActivity::class.java
                        )
                        intent.putExtra("ActivityType", ActivityType.FF)
                        startActivity(intent)
                    }
                }
                if (id == 5) {
                    if (roleID == AppRole.CA.id() && aa_Dashboard_Type == "AA_SrtDashboard") {
                        val intent = Intent(
                            this@DashboardActivity,
                            CropImageRandomForCA::class.java
                        )
                        startActivity(intent)
                    } else {
                        val intent = Intent(
                            this@DashboardActivity,
                            GuestFarmerAllListActivity::class.java
                        )
                        startActivity(intent)
                    }
                }
                if (id == 6) {
                    val intent = Intent(
                        this@DashboardActivity,
                        HostFarmerRegEditListActivity::class.java
                    )
                    intent.putExtra("HostFarmerMode", HostFarmerMode.EDIT)
                    startActivity(intent)
                }
                if (id == 7) {
                    val intent = Intent(
                        this@DashboardActivity,
                        HostFarmerRegEditListActivity::class.java
                    )
                    intent.putExtra("HostFarmerMode", HostFarmerMode.ADD)
                    startActivity(intent)
                }
                if (id == 8) {
                    val intent = Intent(
                        this@DashboardActivity,
                        YieldHostFarmersActivity::class.java
                    )
                    intent.putExtra("ActivityType", ActivityType.SOIL_TEST)
                    startActivity(intent)
                }
                if (id == 9) {
                    val intent = Intent(
                        this@DashboardActivity,
                        YieldHostFarmersActivity::class.java
                    )
                    intent.putExtra("ActivityType", ActivityType.YIELD)
                    startActivity(intent)
                }
                if (id == 12) {
                    if (roleID == AppRole.AG_ASST.id() && aa_Dashboard_Type == "AA_SrtDashboard") {
                        UIToastMessage.show(this, "Coming Soon...")
                    } else {
                        val intent = Intent(
                            this@DashboardActivity,
                            SowingUpdateActivity::class.java
                        )
                        startActivity(intent)
                    }
                }
                if (id == 14) {
                    val intent = Intent(
                        this@DashboardActivity,
                        RegisteredBbfListActivity::class.java
                    )
                    startActivity(intent)
                }
                if (id == 13) {
                    val intent = Intent(
                        this@DashboardActivity,
                        VerificationActivity::class.java
                    )
                    startActivity(intent)
                }
                if (id == 18) {
                    val intent = Intent(
                        this@DashboardActivity,
                        CostOfCultivationPlotList::class.java
                    )
                    startActivity(intent)
                }
                if (id == 20) {
                    startActivity(Intent(this@DashboardActivity, CAAttendanceActivity::class.java))
                }
                if (id == 21) {
                    startActivity(Intent(this@DashboardActivity, CACategoryActivity::class.java))
                }
            } else if (roleID == AppRole.AG_ASST.id()) {
                // Assistant ids share most targets with the CA branch. Ids 11 and 12 show a Coming
                // Soon toast on the AA_SrtDashboard and open self schedules or sowing updates
                // otherwise.
                if (id == 0) {
                    val intent = Intent(
                        this@DashboardActivity,
                        MyProfileActivity::class.java
                    )
                    startActivity(intent)
                }
                if (id == 1) {
                    val intent = Intent(
                        this@DashboardActivity,
                        FFSVillagePlotActivity::class.java
                    )
                    startActivity(intent)
                }
                if (id == 2) {
                    val intent = Intent(
                        this@DashboardActivity,
                        PlotVillageListActivity::class.java
                    )
                    startActivity(intent)
                }
                if (id == 3) {
                    askUserPermission()
                }
                if (id == 4) {
                    val intent = Intent(
                        this@DashboardActivity,
                        HostFarmerListActivity::class.java
                    )
                    intent.putExtra("ActivityType", ActivityType.FF)
                    startActivity(intent)
                }
                if (id == 5) {
                    val intent = Intent(
                        this@DashboardActivity,
                        GuestFarmerAllListActivity::class.java
                    )
                    startActivity(intent)
                }
                if (id == 6) {
                    val intent = Intent(
                        this@DashboardActivity,
                        HostFarmerRegEditListActivity::class.java
                    )
                    intent.putExtra("HostFarmerMode", HostFarmerMode.EDIT)
                    startActivity(intent)
                }
                if (id == 7) {
                    val intent = Intent(
                        this@DashboardActivity,
                        HostFarmerRegEditListActivity::class.java
                    )
                    intent.putExtra("HostFarmerMode", HostFarmerMode.ADD)
                    startActivity(intent)
                }
                if (id == 8) {
                    val intent = Intent(
                        this@DashboardActivity,
                        YieldHostFarmersActivity::class.java
                    )
                    intent.putExtra("ActivityType", ActivityType.SOIL_TEST)
                    startActivity(intent)
                }
                if (id == 9) {
                    val intent = Intent(
                        this@DashboardActivity,
                        YieldHostFarmersActivity::class.java
                    )
                    intent.putExtra("ActivityType", ActivityType.YIELD)
                    startActivity(intent)
                }
                if (id == 12) {
                    if (roleID == AppRole.AG_ASST.id() && aa_Dashboard_Type == "AA_SrtDashboard") {
                        UIToastMessage.show(this, "Coming Soon...")
                    } else {
                        val intent = Intent(
                            this@DashboardActivity,
                            SowingUpdateActivity::class.java
                        )
                        startActivity(intent)
                    }
                }
                if (id == 11) {
                    if (roleID == AppRole.AG_ASST.id() && aa_Dashboard_Type == "AA_SrtDashboard") {
                        UIToastMessage.show(this, "Coming Soon...")
                    } else {
                        val intent = Intent(
                            this@DashboardActivity,
                            SelfSchedules::class.java
                        )
                        startActivity(intent)
                    }
                }
                if (id == 14) {
                    val intent = Intent(
                        this@DashboardActivity,
                        RegisteredBbfListActivity::class.java
                    )
                    startActivity(intent)
                }
                if (id == 13) {
                    val intent = Intent(
                        this@DashboardActivity,
                        VerificationActivity::class.java
                    )
                    startActivity(intent)
                }
                if (id == 18) {
                    val intent = Intent(
                        this@DashboardActivity,
                        CostOfCultivationPlotList::class.java
                    )
                    startActivity(intent)
                }
            } else if (roleID == AppRole.FF.id()) {
                // FF ids add bank details (10), host farmer updates (11), NRM villages (15),
                // technology adoption (17) and cost of cultivation (19). The 100 to 105 range
                // covers census codes, about, sharing, rating, logout and guidelines.
                if (id == 0) {
                    val intent = Intent(
                        this@DashboardActivity,
                        MyProfileActivity::class.java
                    )
                    startActivity(intent)
                }
                if (id == 10) {
                    val intent = Intent(
                        this@DashboardActivity,
                        BankDetailsActivity::class.java
                    )
                    startActivity(intent)
                }
                if (id == 1) {
                    val intent = Intent(
                        this@DashboardActivity,
                        FFSVillagePlotActivity::class.java
                    )
                    startActivity(intent)
                }
                if (id == 11) {
                    val intent = Intent(
                        this@DashboardActivity,
                        HostFarmerUpdateListActivity::class.java
                    )
                    startActivity(intent)
                }
                if (id == 2) {
                    val intent = Intent(
                        this@DashboardActivity,
                        HostFarmerRegEditListActivity::class.java
                    )
                    intent.putExtra("HostFarmerMode", HostFarmerMode.ADD)
                    startActivity(intent)
                }
                if (id == 3) {
                    val intent = Intent(
                        this@DashboardActivity,
                        HostFarmerRegEditListActivity::class.java
                    )
                    intent.putExtra("HostFarmerMode", HostFarmerMode.EDIT)
                    startActivity(intent)
                }
                if (id == 4) {
                    val intent = Intent(
                        this@DashboardActivity,
                        VillageListActivity::class.java
                    )
                    intent.putExtra("ActivityType", ActivityType.FF)
                    startActivity(intent)
                }
                if (id == 5) {
                    val intent = Intent(
                        this@DashboardActivity,
                        HostFarmerListActivity::class.java
                    )
                    intent.putExtra("ActivityType", ActivityType.FF)
                    startActivity(intent)
                }
                if (id == 6) {
                    val intent = Intent(
                        this@DashboardActivity,
                        GuestFarmerAllListActivity::class.java
                    )
                    startActivity(intent)
                }
                if (id == 7) {
                    val intent = Intent(
                        this@DashboardActivity,
                        InputUsedVillagesActivity::class.java
                    )
                    intent.putExtra("ActivityType", ActivityType.INPUT_USED)
                    startActivity(intent)
                }
                if (id == 8) {
                    val intent = Intent(
                        this@DashboardActivity,
                        YieldHostFarmersActivity::class.java
                    )
                    intent.putExtra("ActivityType", ActivityType.SOIL_TEST)
                    startActivity(intent)
                }
                if (id == 9) {
                    val intent = Intent(
                        this@DashboardActivity,
                        YieldHostFarmersActivity::class.java
                    )
                    intent.putExtra("ActivityType", ActivityType.YIELD)
                    startActivity(intent)
                }
                if (id == 12) {
                    if (roleID == AppRole.AG_ASST.id() && aa_Dashboard_Type == "AA_SrtDashboard") {
                        UIToastMessage.show(this, "Coming Soon...")
                    } else {
                        val intent = Intent(
                            this@DashboardActivity,
                            SowingUpdateActivity::class.java
                        )
                        startActivity(intent)
                    }
                }
                if (id == 13) {
                    val intent = Intent(
                        this@DashboardActivity,
                        VerificationActivity::class.java
                    )
                    startActivity(intent)
                }
                if (id == 14) {
                    val intent = Intent(
                        this@DashboardActivity,
                        RegisteredBbfListActivity::class.java
                    )
                    startActivity(intent)
                }
                if (id == 15) {
                    val intent = Intent(
                        this@DashboardActivity,
                        NRM_VillageListActivity::class.java
                    )
                    startActivity(intent)
                }
                if (id == 16) {
                    val intent = Intent(
                        this@DashboardActivity,
                        PlotVillageListActivity::class.java
                    )
                    startActivity(intent)
                }
                if (id == 17) {
                    startActivity(Intent(this@DashboardActivity, TechnologyAdaptionActivity::class.java))
                }
                if (id == 19) {
                    val intent = Intent(
                        this@DashboardActivity,
                        CostOfCultivationPlotList::class.java
                    )
                    startActivity(intent)
                }
                if (id == 105) {
                    val intent = Intent(
                        this@DashboardActivity,
                        FFSGuidelineDetailsActivity::class.java
                    )
                    startActivity(intent)
                }
                if (id == 100) {
                    val intent = Intent(
                        this@DashboardActivity,
                        CensusCodeActivity::class.java
                    )
                    startActivity(intent)
                }
                if (id == 101) {
                    val intent = Intent(
                        this@DashboardActivity,
                        AboutUsActivity::class.java
                    )
                    startActivity(intent)
                }
                if (id == 102) {
                    AppUtility.getInstance().shareOurApplication(this@DashboardActivity)
                }
                if (id == 103) {
                    AppUtility.getInstance().rateApplicationOnPlayStore(this@DashboardActivity)
                }
                if (id == 104) {
                    askUserPermission()
                }
            }
            // Runs after any handled or unknown id, so the drawer closes even when no screen was
            // opened.
            val drawer =
                findViewById<View>(R.id.drawer_layout) as DrawerLayout
            if (drawer.isDrawerOpen(GravityCompat.START)) {
                drawer.closeDrawer(GravityCompat.START)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    private fun selectAADashboard() {
        // Shows a picker over AppHelper's dashboard list, with "name" as label and "id" as key.
        // The choice comes back to didSelectAlertViewListItem.
        val dialog = UIListViewPickerDialog()
        dialog.initListViewPickerDialog(
            AppHelper.getInstance().getAADashboardList(),
            "Select Your Dashboard",
            "name",
            "id",
            1,
            this,
            this
        )
    }

    /**
     * Both branches restart the dashboard, so any choice reloads the screen with the settings as
     * currently stored.
     */
    override fun didSelectAlertViewListItem(position: Int, item: String, keyId: String) {
        if (keyId.equals("1", ignoreCase = true)) {
            navigateDashboard()
        } else {
            navigateDashboard()
        }
    }

    private fun navigateDashboard() {
        // CLEAR_TASK together with NEW_TASK drops the whole back stack and starts a new dashboard.
        // That instance runs onCreate again and re-reads role and dashboard type.
        val ii = Intent(this@DashboardActivity, DashboardActivity::class.java)
        ii.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        ii.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        ii.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(ii)
        finish()
    }

    private fun askUserPermission() {
        // Logout confirmation. The positive slot holds the NO label and only closes the dialog.
        // The negative slot holds YES, which starts clearing the database and then logs out.
        val appString = AppString(this)
        val alertDialogBuilder =
            android.app.AlertDialog.Builder(this)
        alertDialogBuilder.setMessage(appString.logoutAlertMsg)
        alertDialogBuilder.setPositiveButton(appString.getNO()) { dialog, _ -> dialog.cancel() }
        alertDialogBuilder.setNegativeButton(appString.getYES()) { dialog, _ ->
            clearDatabase()
            logoutFromApplication()
            dialog.cancel()
        }
        val alertDialog =
            alertDialogBuilder.create()
        alertDialog.show()
    }

    /**
     * Clears visit_pref and all Room tables on a new thread, since clearAllTables may not run on
     * the main thread, then closes the database. The method returns as soon as the thread starts,
     * so logoutFromApplication proceeds without waiting for the clearing to finish.
     */
    @Synchronized
    fun clearDatabase() {
        Thread {
            val db = AppDelegate.getInstance(this@DashboardActivity).getAppDatabase()
            val sp = getSharedPreferences("visit_pref", Context.MODE_PRIVATE)
            sp.edit().clear().apply()
            db!!.clearAllTables()
            db.close()
        }.start()
    }

    private fun logoutFromApplication() {
        // Turns offline mode off, lets AppSession clear its login state, and restarts at
        // SplashActivity in a fresh task. No earlier screen stays on the back stack.
        val settings = AppSettings.getInstance()
        settings.setBooleanValue(this, "kIS_OFFLINE", false)
        AppSession(this).logoutFromApplication()
        val ii = Intent(this@DashboardActivity, SplashActivity::class.java)
        ii.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        ii.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        ii.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(ii)
        finish()
    }

    private fun showAppUpdateAlert() {
        // Update prompt that cannot be cancelled. Later only closes it, while Update closes it and
        // opens the store page through rateApplicationOnPlayStore.
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.update_dialog)
        val cancelButton = dialog.findViewById<Button>(R.id.laterButton)
        cancelButton.setOnClickListener { dialog.dismiss() }
        val confirmButton = dialog.findViewById<Button>(R.id.updateButton)
        confirmButton.setOnClickListener {
            dialog.dismiss()
            AppUtility.getInstance().rateApplicationOnPlayStore(this@DashboardActivity)
        }
        dialog.show()
    }

    private fun showBankDetailAlert() {
        // Shown when the bank-detail reply reports a false status. Its only button, in the
        // negative slot, opens BankDetailsActivity. The dialog stays cancelable, so back closes it
        // without action.
        val appString = AppString(this)
        val alertDialogBuilder =
            android.app.AlertDialog.Builder(this)
        alertDialogBuilder.setTitle("Bank Detail")
        alertDialogBuilder.setMessage("Provide your bank details for payment as soon as possible")
        alertDialogBuilder.setNegativeButton(appString.ok) { dialog, _ ->
            dialog.cancel()
            val ii = Intent(this@DashboardActivity, BankDetailsActivity::class.java)
            startActivity(ii)
        }
        val alertDialog =
            alertDialogBuilder.create()
        alertDialog.show()
    }

    private fun fetchSchedules() {
        // Posts user, role, season and year and passes the reply to updateSchedules. The
        // AA_SrtDashboard assistant uses the SRT endpoint. Failures are ignored, so the cached
        // list stays on screen.
        try {
            val session = AppSession(this)
            val dataObj = JSONObject()
            try {
                dataObj.put("user_id", session.getUserId())
                dataObj.put("role_id", roleID)
                dataObj.put("season_id", session.getSeasonType())
                val mCalendar = Calendar.getInstance()
                year = mCalendar[Calendar.YEAR]
                month = mCalendar[Calendar.MONTH]
                // Calendar.MONTH counts from 0, so months 0 to 3, January to April, send the
                // previous year. April gives 3 and sends year minus 1, while May gives 4 and sends
                // the current year. The fields month and year keep the last values computed.
                if (month <= 3) {
                    year = year - 1
                    dataObj.put("year", year)
                } else {
                    dataObj.put("year", year)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            val jsonObj = AppUtility.getInstance().getRequestBody(dataObj.toString())
            val api = AppinventorIncAPI(
                this,
                APIServices.BASE_API, session.getToken(),
                AppString(this).getkMSG_WAIT(), false
            )
            val retrofit = api.retrofitInstance
            val apiRequest = retrofit.create(APIRequest::class.java)
            lateinit var responseCall : Call<JsonObject>
            responseCall =
                if (roleID == AppRole.AG_ASST.id() && aa_Dashboard_Type == "AA_SrtDashboard") {
                    apiRequest.fetchSchedulesSRT(jsonObj)
                } else {
                    apiRequest.fetchSchedules(jsonObj)
                }
            DebugLog.getInstance().d("param=" + responseCall.request())
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(responseCall.request()))
            // Request code 1 is passed, but the inline callback ignores it and hands every reply
            // to updateSchedules.
            api.postRequest(responseCall, object : ApiCallbackCode {
                override fun onResponse(jsonObject: JSONObject, requestCode: Int) {
                    updateSchedules(jsonObject)
                }

                override fun onFailure(responseObj: Any, throwable: Throwable, requestCode: Int) {}
            }, 1)
        } catch (ex: Exception) {
            ex.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
    }

    private fun updateSchedules(jsonObject: JSONObject?) {
        // A null reply changes nothing. A false status or an empty array shows the empty text,
        // installs an adapter with null data and writes the key name itself back to kSCHEDULES, in
        // place of any array cached earlier.
        if (jsonObject != null) {
            val responseModel = ResponseModel(jsonObject)
            if (responseModel.status) {
                val jsonArray = responseModel.dataArray
                if (jsonArray.length() > 0) {
                    // A new adapter over the fresh array replaces the list on screen, and the
                    // array is cached under kSCHEDULES.
                    scheduleEmptyTextView!!.visibility = View.GONE
                    schedulesAdapter = SchedulesAdapter(this, this, jsonArray)
                    schedulesRecyclerView!!.adapter = schedulesAdapter
                    AppSettings.getInstance().setValue(this, "kSCHEDULES", jsonArray.toString())
                } else {
                    scheduleEmptyTextView!!.visibility = View.VISIBLE
                    schedulesAdapter = SchedulesAdapter(this, this, null)
                    schedulesRecyclerView!!.adapter = schedulesAdapter
                    AppSettings.getInstance().setValue(this, "kSCHEDULES", "kSCHEDULES")
                }
            } else {
                scheduleEmptyTextView!!.visibility = View.VISIBLE
                schedulesAdapter = SchedulesAdapter(this, this, null)
                schedulesRecyclerView!!.adapter = schedulesAdapter
                AppSettings.getInstance().setValue(this, "kSCHEDULES", "kSCHEDULES")
            }
        }
    }

    /**
     * Same request as fetchSchedules without the year, and with the role in the body taken from
     * profileModel instead of roleID. The reply only updates the kSCHEDULES cache. A successful
     * empty array leaves the cache untouched, while a false status resets it to the key name.
     */
    private fun fetchBackgroundSchedules() {
        try {
            val session = AppSession(this)
            val dataObj = JSONObject()
            try {
                dataObj.put("user_id", session.getUserId())
                dataObj.put("role_id", profileModel.getRole_id())
                dataObj.put("season_id", session.getSeasonType())
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            val jsonObj = AppUtility.getInstance().getRequestBody(dataObj.toString())
            val api = AppinventorIncAPI(
                this, APIServices.BASE_API, session.getToken(),
                AppString(this).getkMSG_WAIT(), false
            )
            val retrofit = api.retrofitInstance
            val apiRequest = retrofit.create(APIRequest::class.java)
            lateinit var responseCall : Call<JsonObject>
            responseCall =
                if (roleID == AppRole.AG_ASST.id() && aa_Dashboard_Type == "AA_SrtDashboard") {
                    apiRequest.fetchSchedulesSRT(jsonObj)
                } else {
                    apiRequest.fetchSchedules(jsonObj)
                }
            DebugLog.getInstance().d("param=" + responseCall.request())
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(responseCall.request()))
            api.postRequest(responseCall, object : ApiCallbackCode {
                override fun onResponse(jsonObject: JSONObject, requestCode: Int) {
                    DebugLog.getInstance().d("onResponse=$jsonObject")
                    val responseModel = ResponseModel(jsonObject)
                    if (responseModel.status) {
                        val jsonArray = responseModel.dataArray
                        if (jsonArray.length() > 0) {
                            AppSettings.getInstance()
                                .setValue(this@DashboardActivity, "kSCHEDULES", jsonArray.toString())
                        }
                    } else {
                        AppSettings.getInstance().setValue(this@DashboardActivity, "kSCHEDULES", "kSCHEDULES")
                    }
                }

                override fun onFailure(responseObj: Any, throwable: Throwable, requestCode: Int) {}
            }, 1)
        } catch (ex: Exception) {
            ex.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
    }

    /**
     * Posts the user id for the CA farmer data list with request code 5. The adapter is created
     * only when none exists, so later replies do not replace the first list shown. Empty or false
     * replies leave the list as it was.
     */
    private fun fetchFarmerData() {
        try {
            val session = AppSession(this)
            val dataObj = JSONObject()
            try {
                dataObj.put("user_id", session.getUserId())
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            val jsonObj = AppUtility.getInstance().getRequestBody(dataObj.toString())
            val api = AppinventorIncAPI(
                this, APIServices.BASE_API, session.getToken(),
                AppString(this).getkMSG_WAIT(), false
            )
            Log.d("DEVLOG", "URL===$api")
            val retrofit = api.retrofitInstance
            val responseCall: Call<JsonObject> = retrofit.create(APIRequest::class.java).fetchDashboardFarmerDataCA(jsonObj)
            DebugLog.getInstance().d("param=" + responseCall.request())
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(responseCall.request()))
            api.postRequest(responseCall, object : ApiCallbackCode {
                override fun onResponse(jsonObject: JSONObject, requestCode: Int) {
                    DebugLog.getInstance().d("onResponse=$jsonObject")
                    val responseModel = ResponseModel(jsonObject)
                    if (responseModel.status) {
                        val jsonArray = responseModel.dataArray
                        if (jsonArray.length() > 0) {
                            if (farmerDataAdapter == null) {
                                farmerDataRecyclerView!!.visibility = View.VISIBLE
                                farmerDataAdapter = FarmerDataCHMSAdapter(this@DashboardActivity, this@DashboardActivity, jsonArray)
                                farmerDataRecyclerView!!.adapter = farmerDataAdapter
                            }
                        }
                    }
                }

                override fun onFailure(responseObj: Any, throwable: Throwable, requestCode: Int) {}
            }, 5)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Posts user id and token. The SRT assistant uses the SRT endpoint and has the schedule
     * section hidden here. Only a non-empty successful reply changes the screen, so an empty reply
     * keeps the cached items visible.
     */
    private fun fetchHistoryOfVisits() {
        try {
            val session = AppSession(this)
            val dataObj = JSONObject()
            try {
                dataObj.put("user_id", session.getUserId())
                dataObj.put("token", session.getToken())
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            val jsonObj = AppUtility.getInstance().getRequestBody(dataObj.toString())
            val api = AppinventorIncAPI(
                this, APIServices.BASE_API, session.getToken(),
                AppString(this).getkMSG_WAIT(), false
            )
            val retrofit = api.retrofitInstance
            val apiRequest = retrofit.create(APIRequest::class.java)
            lateinit var responseCall : Call<JsonObject>
            if (roleID == AppRole.AG_ASST.id() && aa_Dashboard_Type == "AA_SrtDashboard") {
                linLayoutSchedule!!.visibility = View.GONE
                responseCall = apiRequest.fetchHistoryOfVisitsSRT(jsonObj)
            } else {
                responseCall = apiRequest.fetchHistoryOfVisits(jsonObj)
            }
            // The request body carries the session token, so only the request line is logged
            DebugLog.getInstance().d("param=" + responseCall.request())
            api.postRequest(responseCall, object : ApiCallbackCode {
                override fun onResponse(jsonObject: JSONObject, requestCode: Int) {
                    DebugLog.getInstance().d("onResponse=$jsonObject")
                    val responseModel = ResponseModel(jsonObject)
                    if (responseModel.status) {
                        val jsonArray = responseModel.dataArray
                        if (jsonArray.length() > 0) {
                            // As with schedules, each non-empty response replaces the adapter and
                            // refreshes the kHISTORY_OF_VISITS cache.
                            historyRecyclerView!!.visibility = View.VISIBLE
                            hisEmptyTextView!!.visibility = View.GONE
                            hisVisitsAdapter = HisVisitsAdapter(this@DashboardActivity, this@DashboardActivity, jsonArray)
                            historyRecyclerView!!.adapter = hisVisitsAdapter
                            AppSettings.getInstance()
                                .setValue(this@DashboardActivity, "kHISTORY_OF_VISITS", jsonArray.toString())
                        }
                    }
                }

                override fun onFailure(responseObj: Any, throwable: Throwable, requestCode: Int) {}
            }, 1)
        } catch (ex: Exception) {
            ex.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
    }

    /**
     * GETs a per-user JSON file and, under request code 1, caches its array as visit history. An
     * adapter is created only when none exists yet, but the cache is written on every non-empty
     * reply.
     */
    private fun fetchTest() {
        val sUrl = "https://agri.example/json/" + session.getUserId() + ".js"
        val api = AppinventorIncAPI(
            this, APIServices.BASE_API,
            AppSession(this).getToken(), AppString(this).getkMSG_WAIT(), true
        )
        api.getRequestData(sUrl, object : ApiJSONObjCallback {
            override fun onResponse(jsonObject: JSONObject, requestCode: Int) {
                if (requestCode == 1) {
                    try {
                        DebugLog.getInstance().d("onTest123=$jsonObject")
                        val responseModel = ResponseModel(jsonObject)
                        if (responseModel.status) {
                            val jsonArray = responseModel.dataArray
                            if (jsonArray.length() > 0) {
                                if (hisVisitsAdapter == null) {
                                    historyRecyclerView!!.visibility = View.VISIBLE
                                    hisEmptyTextView!!.visibility = View.GONE
                                    hisVisitsAdapter = HisVisitsAdapter(this@DashboardActivity, this@DashboardActivity, jsonArray)
                                    historyRecyclerView!!.adapter = hisVisitsAdapter
                                }
                                AppSettings.getInstance()
                                    .setValue(this@DashboardActivity, "kHISTORY_OF_VISITS", jsonArray.toString())
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onFailure(throwable: Throwable, requestCode: Int) {}
        }, 1)
        DebugLog.getInstance().d(sUrl)
    }

    /**
     * GETs the published advisories for takId. The reply reaches onResponse under request code 3.
     */
    private fun fetchCropAdvisory() {
        val session = AppSession(this)
        val sUrl = "https://api.agri.example/advisoryService/published-taluka-advisories/" +
                takId
        val api = AppinventorIncAPI(
            this, APIServices.BASE_API,
            session.getToken(), AppString(this).getkMSG_WAIT(), false
        )
        api.getRequestData(sUrl, this, 3)
        DebugLog.getInstance().d(sUrl)
    }

    private fun fetchBankDetails() {
        // Posts user id and token. onResponse, under request code 222, shows the bank alert when
        // the status is false.
        val session = AppSession(this)
        val dataObj = JSONObject()
        try {
            dataObj.put("user_id", session.getUserId())
            dataObj.put("token", session.getToken())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val jsonObj = AppUtility.getInstance().getRequestBody(dataObj.toString())
        val api = AppinventorIncAPI(
            this, APIServices.BASE_API, session.getToken(),
            AppString(this).getkMSG_WAIT(), false
        )
        val retrofit = api.retrofitInstance
        val responseCall: Call<JsonObject> =
            retrofit.create(APIRequest::class.java).getBankDetailsRequest(jsonObj)
        // The request body carries the session token, so only the request line is logged
        DebugLog.getInstance().d("param=" + responseCall.request())
        api.postRequest(responseCall, this, 222)
    }

    /**
     * Receives replies for every request that passed this activity as callback and branches on
     * request code. Any exception in a branch, such as a non-numeric notification count, is caught
     * and recorded in Crashlytics.
     */
    override fun onResponse(jsonObject: JSONObject, requestCode: Int) {
        try {
            // The advisory adapter is created once, while the kCROP_ADVISORY cache is refreshed on
            // every non-empty reply.
            if (requestCode == 3) {
                DebugLog.getInstance().d("onResponse=$jsonObject")
                val responseModel = ResponseModel(jsonObject)
                if (responseModel.status) {
                    val jsonArray = responseModel.dataArray
                    if (jsonArray.length() > 0) {
                        if (cropAdvisoryAdapter == null) {
                            cropAdvisoryAdapter = CropAdvisoryAdapter(this, this, jsonArray)
                            cropRecyclerView!!.adapter = cropAdvisoryAdapter
                        }
                        AppSettings.getInstance()
                            .setValue(this@DashboardActivity, "kCROP_ADVISORY", jsonArray.toString())
                    }
                }
            }
            if (requestCode == 222) {
                val responseModel = ResponseModel(jsonObject)
                if (responseModel.status) {
                    DebugLog.getInstance().d("getStatus")
                } else {
                    showBankDetailAlert()
                }
            }
            // The count arrives as a string under data. "3" shows the badge with 3, and "0" hides
            // it. A false status leaves the badge as it was.
            if (requestCode == 12) {
                val responseModel = ResponseModel(jsonObject)
                DebugLog.getInstance().d("kNotificationCount1111=$jsonObject")
                if (responseModel.status) {
                    val notificationCount = jsonObject.getString("data")
                    notifiCountValue = notificationCount.toInt()
                    if (notifiCountValue >= 1) {
                        tv_notification_count!!.visibility = View.VISIBLE
                        Log.d("notificationCount", notifiCountValue.toString())
                        tv_notification_count!!.text = "" + notifiCountValue
                    } else {
                        tv_notification_count!!.visibility = View.GONE
                    }
                }
            }
            if (requestCode == 4) {
                val responseModel = ResponseModel(jsonObject)
                if (responseModel.status) {
                    // userRoles is reset first, so if "data" is missing or malformed the role count
                    // reads 0 and the check below falls back to the role in the previous
                    // profileModel.
                    userRoles = JSONArray()
                    try {
                        profileModel = ProfileModel(jsonObject.getJSONObject("data"))
                        userRoles = profileModel.rolearray
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    val session = AppSession(this)
                    // With several roles the switch link is shown. With one role, the user stays
                    // only if it is one of the session's FFS, assistant or CA roles, and otherwise
                    // logoutFromApplication runs.
                    if (userRoles.length() > 1) {
                        switchtxt!!.visibility = View.VISIBLE
                    } else {
                        if (profileModel.getRole_id() == session.getFFSRole() ||
                            profileModel.getRole_id() == session.getAgAsstRole() || profileModel.getRole_id() == session.getCARole()
                        ) {
                        } else {
                            logoutFromApplication()
                        }
                    }
                } else {
                    // A false status marks the user as logged out and shows the server's message,
                    // but this screen stays open.
                    val settings = AppSettings.getInstance()
                    settings.setBooleanValue(this, "kIS_LOGGED_IN", false)
                    UIToastMessage.show(this, responseModel.response)
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
    }

    /**
     * Failures of callbacks routed to this activity are ignored. The screen keeps whatever it
     * already shows.
     */
    override fun onFailure(responseObj: Any, throwable: Throwable, requestCode: Int) {}
    override fun onFailure(throwable: Throwable, requestCode: Int) {}

    /********** Check Forceful Update ****************/
    private fun appVersionChecker() {
        // Posts the app id and stores the data object of a successful, non-empty reply as a string
        // under kAPP_BUILD_VER. Failures are ignored. It runs from initComponents when online and
        // from the connectivity receiver.
        try {
            val session = AppSession(this)
            val dataObj = JSONObject()
            try {
                dataObj.put("app_id", session.getAppId())
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            val jsonObj = AppUtility.getInstance().getRequestBody(dataObj.toString())
            val api = AppinventorIncAPI(
                this, APIServices.BASE_API, session.getToken(),
                AppString(this).getkMSG_WAIT(), false
            )
            val retrofit = api.retrofitInstance
            val responseCall: Call<JsonObject> =
                retrofit.create(APIRequest::class.java).appVersion(jsonObj)
            DebugLog.getInstance().d("param=" + responseCall.request())
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(responseCall.request()))
            api.postRequest(responseCall, object : ApiCallbackCode {
                override fun onResponse(jsonObject: JSONObject, requestCode: Int) {
                    DebugLog.getInstance().d("onResponse123=$jsonObject")
                    val responseModel = ResponseModel(jsonObject)
                    if (responseModel.status) {
                        val dataObj1 = responseModel.data
                        if (dataObj1.length() > 0) {
                            AppSettings.getInstance()
                                .setValue(this@DashboardActivity, "kAPP_BUILD_VER", dataObj1.toString())
                        }
                    }
                }

                override fun onFailure(responseObj: Any, throwable: Throwable, requestCode: Int) {}
            }, 1)
        } catch (ex: Exception) {
            ex.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
    }

    private fun cleanpref() {
        // On a worker thread, reads the offline tables, clears the visit_pref preferences and
        // closes the database. checkNotNull throws IllegalStateException if the database is null.
        Thread {
            val db = AppDelegate.getInstance(this@DashboardActivity).getAppDatabase()
            checkNotNull(db)
            val check_technology =
                AppDelegate.getInstance(this@DashboardActivity)!!.getAppDatabase()!!.t_offline_technologyDetailsDAO()!!
                    .all
            val check_ffs_plot =
                AppDelegate.getInstance(this@DashboardActivity)!!.getAppDatabase()!!.t_offline_ffsPlotDAO()!!
                    .ffsPlot
            val check_control_plot =
                AppDelegate.getInstance(this@DashboardActivity)!!.getAppDatabase()!!.t_offline_controlPlotDAO()!!
                    .controlPlot
            val check_farmer =
                AppDelegate.getInstance(this@DashboardActivity)!!.getAppDatabase()!!.t_offline_farmerDetailsDAO()!!
                    .getFarmerDetails(
                        "false"
                    )
            val check_farmer_group =
                AppDelegate.getInstance(this@DashboardActivity)!!.getAppDatabase()!!.t_offline_farmerDetailsDAO()!!
                    .getFarmerDetails(
                        "true"
                    )
            val final_desicion =
                AppDelegate.getInstance(this@DashboardActivity)!!.getAppDatabase()!!.t_offline_finalDesicionDAO()!!
                    .finalDesicion
            val sp = getSharedPreferences("visit_pref", Context.MODE_PRIVATE)
            sp.edit().clear().apply()
            db!!.close()
        }.start()
    }

    /**
     * Name of the preference file that holds onlineOfflineMode. clearDatabase and cleanpref clear
     * the same file by its literal name.
     */
    val mypreference = "visit_pref"
    /**
     * Key under which a tap on a marked schedule stores ONLINE.
     */
    var onlineOfflineMode = "onlineOfflineMode"
    var sharedpreferences: SharedPreferences? = null
    var alertDialog: AlertDialog.Builder? = null
    /**
     * Designation read in dataBinding. It is only logged.
     */
    var kDesignation: String? = null

    companion object {
        /**
         * The main-thread part of checkOfflineDataExists, run by DashboardLambdaRunnable: ref0-ref6
         * hold the seven offline table lists, list0-list4 the five status-"1" lists, in that order.
         */
        fun runDashboardUpdate(ref0: Ref.ObjectRef<*>, ref1: Ref.ObjectRef<*>, ref2: Ref.ObjectRef<*>, ref3: Ref.ObjectRef<*>,
                               ref4: Ref.ObjectRef<*>, ref5: Ref.ObjectRef<*>, ref6: Ref.ObjectRef<*>, list0: List<*>?,
                               list1: List<*>?, list2: List<*>?, list3: List<*>?, list4: List<*>?, activity: DashboardActivity) {
            // An element that is not a list counts as size 0 and blocks the alert. For example,
            // six non-empty lists and one null element show nothing.
            if (listOf(ref0, ref1, ref2, ref3, ref4, ref5, ref6).all { ((it.element as? List<*>)?.size ?: 0) > 0 }) {
                // A null status list counts as empty, so it selects the sync message instead of
                // the delete message.
                if (listOf(list0, list1, list2, list3, list4).all { it != null && it.size != 0 }) {
                    activity.showOfflineAlert("Your data has been sync , please delete data")
                } else {
                    activity.showOfflineAlert("Please sync your offline data. While syncing your data, please wait till the sync is done.")
                }
            }
        }
    }
}
