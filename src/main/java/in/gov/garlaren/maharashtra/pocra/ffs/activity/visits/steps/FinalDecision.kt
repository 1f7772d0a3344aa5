/*
 * Final step of a visit stepper: it caches the visit context from the "visit_pref" preferences
 * when its view is built, then gates completion on data already saved in the offline Room
 * database. When Complete is pressed, a worker thread queries the technology, plot, farmer and
 * photo tables and the decision table, and the UI thread checks the results in a fixed order,
 * showing a toast for the first gap. If every check passes, a confirmation dialog starts
 * Insert_FinalDesicion. That method writes the single final-decision row from the cached fields
 * and the on-screen inputs, stores a row count in preferences and moves to OfflineSyncActivity.
 * onCreateView must run before onCompleteClicked, because the save uses the fields it fills.
 */
package `in`.gov.garlaren.maharashtra.pocra.ffs.activity.visits.steps

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import com.stepstone.stepper.BlockingStep
import com.stepstone.stepper.StepperLayout
import com.stepstone.stepper.VerificationError

import `in`.co.appinventor.services_api.widget.UIToastMessage
import `in`.gov.garlaren.maharashtra.pocra.ffs.AppDelegate
import `in`.gov.garlaren.maharashtra.pocra.ffs.R
import `in`.gov.garlaren.maharashtra.pocra.ffs.activity.offline.OfflineSyncActivity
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
 * Last step of the visit stepper. It checks that every earlier section has saved data, asks for
 * confirmation, stores the final decision and then hands off to OfflineSyncActivity.
 */
class FinalDecision : Fragment(), BlockingStep {

    /**
     * Loaded from AppSession in onCreateView and loaded again just before saving.
     */
    var profileModel: ProfileModel? = null
    /**
     * Rows from the decision table's getAll("true") query. It is refilled both before validation
     * and after the save, and its size is what gets stored under final_desicionSize.
     */
    var final_desicion: List<T_Offline_FinalDesicion>? = null
    lateinit var fragment_Manager: FragmentManager
    lateinit var fragment_Transaction: FragmentTransaction
    lateinit var rootView: View
    /**
     * Set once in onCreateView and saved as capture_date_time by both the insert and the update
     * path.
     */
    var currentDateString: String? = null
    lateinit var technologyDetailsListOnlyfalse: List<T_Offline_TechnologyDetails>
    lateinit var FFSPlotPhotoListOnlyfalse: List<T_Offline_FFSPlotPhoto>
    lateinit var ControlPlotPhotoListOnlyfalse: List<T_Offline_ControlPlotPhoto>
    lateinit var farmerDetailsListOnlyfalse: List<T_Offline_FarmerDetails>
    lateinit var otherPhotoListOnlyfalse: List<T_Offline_FarmerDetails>
    lateinit var decisionEditText: EditText
    /**
     * Nullable views. If a lookup found nothing, numbersOfMale?.text is null and toString() gives
     * the four-letter text "null", so the emptiness checks treat it as filled in.
     */
    private var numbersOfMale: TextView? = null
    private var numbersOfFeMale: TextView? = null
    private lateinit var session: AppSession


    var technologyDetail = 0
    var onlineOfflineMode1: String? = null

    var ffsPlot = 0
    var controlPlot = 0
    var farmerDetails = 0

    /**
     * Visit context copied from visit_pref in onCreateView. Missing string keys become empty and
     * missing int keys become 0; the save copies these fields as they are.
     */
    var schedule_details1: String? = null
    var schedule_id1 = 0
    var schedule_date1: String? = null
    /**
     * Read from the "visit" key. Only the value 1 skips the FFS and control plot checks, so a
     * missing key (0) still requires both plots.
     */
    var visit_number1 = 0
    var host_farmer_id1 = 0
    var farmer_name1: String? = null
    var host_farmer_mobile1: String? = null
    var plot_name1: String? = null
    var plot_id1 = 0

    lateinit var FFSPlot: List<T_Offline_FFSPlot>
    lateinit var ControlPlot: List<T_Offline_ControlPlot>

    var crop_id1 = 0
    var inter_crop_id1 = 0

    var ffs_cropping_system_id1 = 0

    var control_cropping_system_id1 = 0

    var plot_date1: String? = null
    var village_name1: String? = null
    var visit1: String? = null
    /**
     * Given an empty default in onCreateView, so the non-null assertions there hold when a key is
     * absent. Saved as lat/lon on insert and passed to update.
     */
    var locationLatitude1 = ""
    var locationLongitude1 = ""


    /**
     * Set and closed inside onCompleteClicked's worker thread. Insert_FinalDesicion opens its own
     * local instance instead of using this one.
     */
    var db: AppDatabase? = null

    private var mParam1: String? = null
    private var mParam2: String? = null

    lateinit var farmerDetailsList: List<T_Offline_FarmerDetails>
    lateinit var technologyDetailsList: List<T_Offline_TechnologyDetails>


    lateinit var finalDecision: List<T_Offline_FinalDesicion>
    lateinit var FFSPlotPhotoList: List<T_Offline_FFSPlotPhoto>
    lateinit var ControlPlotPhotoList: List<T_Offline_ControlPlotPhoto>
    lateinit var otherPhotoList: List<T_Offline_FarmerDetails>

    lateinit var  ffs_plot_major_defenders: List<T_DefenderEY>
    lateinit var  ffs_plot_Major_peast: List<T_PestEY>
    lateinit var  ffs_plot_Major_Disease: List<T_DiseaseTypeEY>
    lateinit var  control_plot_major_defenders: List<T_DefenderEY>
    lateinit var  control_plot_Major_peast: List<T_PestEY>
    lateinit var  control_plot_Major_Disease: List<T_DiseaseTypeEY>
    lateinit var  ffs_plot_inter_defenders: List<T_DefenderEY>
    lateinit var  ffs_plot_Inter_peast: List<T_PestEY>
    lateinit var  ffs_plot_inter_Disease: List<T_DiseaseTypeEY>
    lateinit var  control_plot_inter_defenders: List<T_DefenderEY>
    lateinit var  control_plot_Inter_peast: List<T_PestEY>
    lateinit var  control_plot_inter_Disease: List<T_DiseaseTypeEY>


    /**
     * Filled on the worker thread in onCompleteClicked and read afterwards inside runOnUiThread.
     * They are fields so that both blocks can see them.
     */
    lateinit var check_technology: List<T_Offline_TechnologyDetails>
    lateinit var check_ffs_plot: List<T_Offline_FFSPlot>
    lateinit var check_control_plot: List<T_Offline_ControlPlot>
    lateinit var check_farmer: List<T_Offline_FarmerDetails>
    lateinit var check_farmer_group: List<T_Offline_FarmerDetails>
    lateinit var check_farmer_other: List<T_Offline_FarmerDetails>
    lateinit var check_farmer_snack: List<T_Offline_FarmerDetails>
    lateinit var check_farmer_atte: List<T_Offline_FarmerDetails>


    /**
     * Name of the preferences file that onCreateView reads the visit context from and that
     * Insert_FinalDesicion writes final_desicionSize to.
     */
    val mypreference: String = "visit_pref"
    var sharedpreferences: SharedPreferences? = null

    val ffs_plot_preference = "FFS_PLOT_PREF"
    var ffs_plot_sharedpreferences: SharedPreferences? = null
    /**
     * Key names rather than data. The lookups in onCreateView and the write after a save find the
     * right values only if these strings match the stored keys exactly.
     */
    val technologyDetailSize = "technologyDetailSize"
    val final_desicionSize = "final_desicionSize"
    val controlPlotSize = "controlPlotSize"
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
    val village_name = "village_name"
    val inter_crop_id = "inter_crop_id"
    val pref_ffs_cropping_system_id = "ffs_cropping_system_id"
    val pref_control_cropping_system_id = "control_cropping_system_id"
    val FFSPlotType= "FFSPlotType"
    val ControlPlotType= "ControlPlotType"
    val locationLatitude = "locationLatitude"
    val locationLongitude = "locationLongitude"

    lateinit var technology: Technology
    lateinit var ffsplot_Observation: FFSPlotObservation
    lateinit var controlplot_Observation: ControlPlotObservation1
    lateinit var attendance_sheet_snacks: Attendance_sheet_snacks
    /**
     * Holds a preference key despite being a var. The value found under it becomes
     * onlineOfflineMode1 and is saved as the row's mode.
     */
    var onlineOfflineMode: String = "onlineOfflineMode"


    fun FinalDecision() {

    }


    fun newInstance(param1: String, param2: String) {
        val fragment = FinalDecision()
        val args = Bundle()
        args.putString(ARG_PARAM1, param1)
        args.putString(ARG_PARAM2, param2)

    }

    private val ARG_PARAM1 = "param1"
    private val ARG_PARAM2 = "param2"

    /**
     * mParam1 and mParam2 stay null unless the fragment was given an arguments Bundle.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        if (arguments != null) {
            mParam1 = arguments!!.getString(ARG_PARAM1)
            mParam2 = arguments!!.getString(ARG_PARAM2)

        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_final_decision, container, false)

        // HH is the 24-hour field, so 14:05:09 and 02:05:09 format as different times. The value
        // is taken when the view is created, not when the decision
        // is saved.
        val dates = SimpleDateFormat("dd-MM-yyyy HH:mm:ss")
        currentDateString = dates.format(Date())

        // The session is kept in a field because Insert_FinalDesicion takes user id, role id and
        // season from it.
        session = AppSession(activity)
        profileModel = session.getProfileModel()

        decisionEditText = rootView.findViewById(R.id.decisionEditText)
        // Focuses the decision box and asks for the soft keyboard. If the fragment has no
        // activity, the null from activity?.getSystemService fails the cast to InputMethodManager
        // and throws.
        decisionEditText.requestFocus()
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(decisionEditText, InputMethodManager.SHOW_IMPLICIT)

        numbersOfMale = rootView.findViewById(R.id.numbersOfMale)
        numbersOfFeMale = rootView.findViewById(R.id.numbersOfFeMale)

        // fragmentManager!! throws if the fragment is not attached at this point.
        fragment_Manager = fragmentManager!!
        fragment_Transaction = fragmentManager!!.beginTransaction()


        technology = Technology()

        ffsplot_Observation = FFSPlotObservation()
        controlplot_Observation = ControlPlotObservation1()
        attendance_sheet_snacks = Attendance_sheet_snacks()

        // Opens the FFS plot preferences file; nothing later in this class reads from it.
        ffs_plot_sharedpreferences = activity!!.getSharedPreferences(ffs_plot_preference, Context.MODE_PRIVATE)


        sharedpreferences = activity?.getSharedPreferences(mypreference, Context.MODE_PRIVATE)


        // Each read falls back to an empty string or 0. For example, a visit with no plot_id
        // stored is saved with plot_id 0.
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

        locationLatitude1  = sharedpreferences!!.getString(locationLatitude, "")!!
        locationLongitude1 = sharedpreferences!!.getString(locationLongitude, "")!!

        return rootView
    }

    /**
     * Left empty because verifyStep never returns an error, so the stepper has nothing to report
     * here.
     */
    override fun onError(error: VerificationError) {

    }

    /**
     * Advances with no checks. All validation in this step runs on Complete.
     */
    override fun onNextClicked(callback: StepperLayout.OnNextClickedCallback) {
        callback.goToNextStep()
    }

    override fun onCompleteClicked(callback: StepperLayout.OnCompleteClickedCallback) {

        // Reads the saved visit data off the main thread, then validates it on the UI thread
        Thread(Runnable {
            // The database is fetched on each press and closed before the UI block, so that block
            // works only on the lists already read into fields.
            db = AppDelegate.getInstance(activity).appDatabase

            check_technology = db!!.t_offline_technologyDetailsDAO().all
            check_ffs_plot = db!!.t_offline_ffsPlotDAO().getAll("true")
            check_control_plot = db!!.t_offline_controlPlotDAO().getAll("true")
            check_farmer = db!!.t_offline_farmerDetailsDAO().getCheckfarmer("false")
            check_farmer_group = db!!.t_offline_farmerDetailsDAO().getCheckfarmer("Group")
            check_farmer_other = db!!.t_offline_farmerDetailsDAO().getCheckfarmer("other")
            check_farmer_snack = db!!.t_offline_farmerDetailsDAO().getCheckfarmersnack("Snacks photo")
            check_farmer_atte = db!!.t_offline_farmerDetailsDAO().getCheckfarmeratten("Attendance sheet photo")
            final_desicion = db!!.t_offline_finalDesicionDAO().getAll("true")
            // The decision text and both counts are captured here, at query time.
            // Insert_FinalDesicion reads the views again later, so any edits made while the dialog
            // is open are what actually get saved.
            val decision = decisionEditText.text.toString()
            val maleFarmerPresent = numbersOfMale?.text.toString()
            val femaleFarmerPresent = numbersOfFeMale?.text.toString()
            db!!.close()
            activity?.runOnUiThread {

                // Only the first failing check shows a toast. For example, on visit 1 with
                // technology, farmer, group, snacks and attendance rows, a decision and both
                // counts present, the dialog opens even with no plot rows. On visit 2 with no FFS
                // plot rows, it stops at the FFS plot message.
                if (check_technology.size == 0) {
                    UIToastMessage.show(activity, "Please add technology")
                } else if (check_ffs_plot.size == 0 && visit_number1 != 1) {
                    UIToastMessage.show(activity, "Please complete ffs plot details")
                } else if (check_control_plot.size == 0 && visit_number1 != 1) {
                    UIToastMessage.show(activity, "Please complete control plot details")
                } else if (check_farmer.size == 0) {
                    UIToastMessage.show(activity, "Please add farmer name")
                } else if (check_farmer_group.size == 0) {
                    UIToastMessage.show(activity, "Please add farmer group photo")
                } else if (check_farmer_snack.size == 0) {
                    UIToastMessage.show(activity, "Please add Snacks photo")
                } else if (check_farmer_atte.size == 0) {
                    UIToastMessage.show(activity, "Please add Attendance sheet photo")
                } else if (decision.length == 0) {
                    UIToastMessage.show(activity, "Please add final decision")
                } else if (maleFarmerPresent.length == 0) {
                    UIToastMessage.show(activity, "Please add male guest farmer present count")
                } else if (femaleFarmerPresent.length == 0) {
                    UIToastMessage.show(activity, "Please add female guest farmer present count")
                } else {

                    // Nothing is saved until the user confirms in the dialog.
                    val msg = resources.getString(R.string.visit_post)
                    showConfirmationAlertMessage(msg, "true",callback)
                }

            }
        }).start()
    }

    /**
     * Goes back without saving anything from this step.
     */
    override fun onBackClicked(callback: StepperLayout.OnBackClickedCallback) {
        callback.goToPrevStep()
    }

    /**
     * Always null, so the stepper never blocks this step itself; onCompleteClicked's checks take
     * its place.
     */
    override fun verifyStep(): VerificationError? {
        return null
    }

   /**
    * No work is done when this step becomes the selected one.
    */
   override fun onSelected() {
  }


    /**
     * Saves the single final-decision row, records how many complete rows exist, and then opens
     * OfflineSyncActivity and closes the host activity.
     */
    private fun Insert_FinalDesicion(Is_complete: String, callback:StepperLayout.OnCompleteClickedCallback) {

        try {
            // Session and profile are loaded again so the user, role and season saved with the row
            // are current.
            session = AppSession(activity)
            profileModel = session.getProfileModel()

            sharedpreferences = activity!!.getSharedPreferences(mypreference, Context.MODE_PRIVATE)
            val editor = sharedpreferences!!.edit()
            Thread(Runnable {

                // This local database instance hides the db field and is closed at the end of this
                // thread.
                val db = AppDelegate.getInstance(getContext()).appDatabase

                // The new row combines the visit context cached in onCreateView, session identity
                // and the current view text. It is only used when no decision row exists yet.
                val pojo = T_Offline_FinalDesicion()

                pojo.user_id = session.userId
                pojo.role_id = session.userRoleId
                pojo.plot_id = plot_id1
                pojo.visit_number = visit_number1
                pojo.host_farmer_id = host_farmer_id1
                pojo.crop_id = crop_id1
                pojo.inter_crop_id = inter_crop_id1
                pojo.ffs_cropping_system_id = ffs_cropping_system_id1
                pojo.control_cropping_system_id = control_cropping_system_id1
                pojo.season_id = session.seasonType
                pojo.mode = onlineOfflineMode1
                pojo.schedule_id = schedule_id1
                pojo.plan_date = schedule_date1
                pojo.plot_name = plot_name1
                pojo.final_decision = decisionEditText.text.toString()
                pojo.numberOfmaleFaemer = numbersOfMale?.text.toString()
                pojo.numberOfFemaleFaemer = numbersOfFeMale?.text.toString()
                pojo.is_complete = Is_complete

                // These sync flags are set only on a newly inserted row. The update branch changes
                // only the decision, the counts, Is_complete, location and the timestamp.
                pojo.is_farmer_file_sync = "0"
                pojo.is_ffs_file_sync = "0"
                pojo.is_control_file_sync = "0"
                pojo.is_tech_file_sync = "0"

                pojo.is_data_sync = "0"
                pojo.lat = locationLatitude1
                pojo.lon = locationLongitude1
                pojo.capture_date_time = currentDateString

                editor.commit()

                // Works as an upsert. If any row comes back from finalDesicion, the existing data
                // is updated, so saving twice rewrites the text but keeps the ids from the first
                // insert; otherwise the new row is inserted.
                if (db.t_offline_finalDesicionDAO().finalDesicion.size > 0) {

                    db.t_offline_finalDesicionDAO().update(decisionEditText.text.toString(), numbersOfMale?.text.toString(), numbersOfFeMale?.text.toString(), Is_complete, locationLatitude1, locationLongitude1, currentDateString)

                } else {
                    db.t_offline_finalDesicionDAO().insertOnlySingle(pojo)

                }

                // Queries the table again after the write and stores the number of rows returned
                // under final_desicionSize. The log line reads the value back from preferences.
                final_desicion = db.t_offline_finalDesicionDAO().getAll("true")

                sharedpreferences = getActivity()!!.getSharedPreferences(mypreference, Context.MODE_PRIVATE)
                val editor = sharedpreferences!!.edit()
                editor.putInt(final_desicionSize, final_desicion!!.size)
                editor.commit()
                Log.d("final_desicionSize", "" + sharedpreferences!!.getInt(final_desicionSize, 0))

                // The database is closed before navigation. getActivity()!! throws if the fragment
                // was detached while this thread ran.
                db.close()
                val intent = Intent(activity, OfflineSyncActivity::class.java)
                startActivity(intent)
                getActivity()!!.finish()
            }).start()
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // Runs on the calling thread right after the worker starts, so completion does not wait
        // for the database write or the move to OfflineSyncActivity.
        callback.complete()
    }

    /**
     * The "No" label is on the positive button and only dismisses the dialog. The "Yes" label is
     * on the negative button and is the one that starts the save with "true".
     */
    private fun showConfirmationAlertMessage(msg: String, Is_complete: String, callback: StepperLayout.OnCompleteClickedCallback) {
        val alertDialogBuilder = AlertDialog.Builder(activity)

        alertDialogBuilder.setMessage(msg)

        alertDialogBuilder.setPositiveButton("No") { dialog, id -> dialog.cancel() }
        alertDialogBuilder.setNegativeButton("Yes") { dialog, id ->

            Insert_FinalDesicion("true", callback)

            // The dialog is cancelled right after the save thread is started; it does not wait for
            // the save to finish.
            dialog.cancel()
        }
        val alertDialog = alertDialogBuilder.create()

        alertDialog.show()
    }



}
