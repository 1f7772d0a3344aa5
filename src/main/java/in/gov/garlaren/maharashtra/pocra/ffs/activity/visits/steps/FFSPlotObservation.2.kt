package `in`.gov.garlaren.maharashtra.pocra.ffs.activity.visits.steps

import android.content.SharedPreferences
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.stepstone.stepper.BlockingStep
import `in`.co.appinventor.services_api.listener.AlertListEventListener
import `in`.co.appinventor.services_api.listener.ApiCallbackCode
import `in`.co.appinventor.services_api.listener.AsyncResponse
import `in`.co.appinventor.services_api.listener.DatePickerRequestListener
import `in`.co.appinventor.services_api.listener.OnMultiRecyclerItemClickListener
import `in`.gov.garlaren.maharashtra.pocra.ffs.database.T_DefenderEY
import `in`.gov.garlaren.maharashtra.pocra.ffs.database.T_DiseaseTypeEY
import `in`.gov.garlaren.maharashtra.pocra.ffs.database.T_Offline_FFSPlot
import `in`.gov.garlaren.maharashtra.pocra.ffs.database.T_Offline_FFSPlotPhoto
import `in`.gov.garlaren.maharashtra.pocra.ffs.database.T_PestEY

/**
 * Visit step for recording plot observations. As a stepper BlockingStep, moving to another step
 * waits until this step invokes the callback it is handed.
 */
class FFSPlotObservation : Fragment(), BlockingStep, ApiCallbackCode, AsyncResponse,
    AlertListEventListener, DatePickerRequestListener, OnMultiRecyclerItemClickListener {

    /**
     * These lateinit lists throw UninitializedPropertyAccessException if read before they are
     * assigned, so each must be set before first use.
     */
    lateinit var major_pests: List<T_PestEY>
    lateinit var inter_pests: List<T_PestEY>
    lateinit var major_defenders: List<T_DefenderEY>
    lateinit var inter_defenders: List<T_DefenderEY>
    lateinit var major_diseaseAndseverity: List<T_DiseaseTypeEY>
    lateinit var inter_diseaseAndseverity: List<T_DiseaseTypeEY>
    lateinit var FFSPlotPhotoList: List<T_Offline_FFSPlotPhoto>
    lateinit var check_major_crop_PhotoList: List<T_Offline_FFSPlotPhoto>
    lateinit var check_inter_crop_PhotoList: List<T_Offline_FFSPlotPhoto>
    lateinit var check_chart_PhotoList: List<T_Offline_FFSPlotPhoto>

    /**
     * These stay null until their setters run, so readers must handle null.
     */
    private var plot_date1: String? = null
    private var schedule_details1: String? = null
    private var farmer_name1: String? = null
    private var host_farmer_mobile1: String? = null
    /**
     * The visit number and crop counts read 0 until a setter assigns them.
     */
    private var visitNum: Int = 0
    private var majorCropCount: Int = 0
    private var interCropCount: Int = 0

    private var currentDateString: String? = null
    private var is_inserted: String = ""
    private var Visit_file_sharedpreferences: SharedPreferences? = null
    private var FFSPlot_image_editor: SharedPreferences.Editor? = null

    /**
     * Null means no plot list has been set yet, which is distinct from an empty list.
     */
    private var ffsPlot: List<T_Offline_FFSPlot>? = null

    // Bundle keys for the fragment arguments
    private val ARG_PARAM1: String = "param1"
    private val ARG_PARAM2: String = "param2"
    private var mParam1: String? = null
    private var mParam2: String? = null

    private var visit_mypreference: String = ""
    private var visit_image_pref: String = ""
    var visit1: String? = null
    /**
     * All three capture flags start false and change only through their setters.
     */
    private var IsmajorCropObservationCapture: Boolean = false
    private var IsInterCropObservationCapture: Boolean = false
    private var IsChartCapture: Boolean = false

    /**
     * These accessors do no validation, and the setters store the given reference as is. A list
     * passed to setFfsPlot stays shared with the caller.
     */
    fun getPlot_date1(): String? {
        return plot_date1
    }

    fun setPlot_date1(plot_date1: String?) {
        this.plot_date1 = plot_date1
    }

    fun getSchedule_details1(): String? {
        return schedule_details1
    }

    fun setSchedule_details1(schedule_details1: String?) {
        this.schedule_details1 = schedule_details1
    }

    fun getFarmer_name1(): String? {
        return farmer_name1
    }

    fun setFarmer_name1(farmer_name1: String?) {
        this.farmer_name1 = farmer_name1
    }

    fun getHost_farmer_mobile1(): String? {
        return host_farmer_mobile1
    }

    fun setHost_farmer_mobile1(host_farmer_mobile1: String?) {
        this.host_farmer_mobile1 = host_farmer_mobile1
    }

    fun getFfsPlot(): List<T_Offline_FFSPlot>? {
        return ffsPlot
    }

    fun setFfsPlot(ffsPlot: List<T_Offline_FFSPlot>?) {
        this.ffsPlot = ffsPlot
    }

    fun getVisitNum(): Int {
        return visitNum
    }

    fun setVisitNum(visitNum: Int) {
        this.visitNum = visitNum
    }

    fun getMajorCropCount(): Int {
        return majorCropCount
    }

    fun setMajorCropCount(majorCropCount: Int) {
        this.majorCropCount = majorCropCount
    }

    fun getInterCropCount(): Int {
        return interCropCount
    }

    fun setInterCropCount(interCropCount: Int) {
        this.interCropCount = interCropCount
    }

    fun getCurrentDateString(): String? {
        return currentDateString
    }

    fun setCurrentDateString(currentDateString: String?) {
        this.currentDateString = currentDateString
    }

    fun is_inserted(): String {
        return is_inserted
    }

    fun set_inserted(is_inserted: String) {
        this.is_inserted = is_inserted
    }

    fun getVisit_file_sharedpreferences(): SharedPreferences? {
        return Visit_file_sharedpreferences
    }

    fun setVisit_file_sharedpreferences(visit_file_sharedpreferences: SharedPreferences?) {
        this.Visit_file_sharedpreferences = visit_file_sharedpreferences
    }

    fun getFFSPlot_image_editor(): SharedPreferences.Editor? {
        return FFSPlot_image_editor
    }

    /**
     * This editor stays null until set here, so callers must check for null before writing through
     * it.
     */
    fun setFFSPlot_image_editor(FFSPlot_image_editor: SharedPreferences.Editor?) {
        this.FFSPlot_image_editor = FFSPlot_image_editor
    }

    fun getVisit_mypreference(): String {
        return visit_mypreference
    }

    fun setVisit_mypreference(visit_mypreference: String) {
        this.visit_mypreference = visit_mypreference
    }

    fun getVisit_image_pref(): String {
        return visit_image_pref
    }

    fun setVisit_image_pref(visit_image_pref: String) {
        this.visit_image_pref = visit_image_pref
    }

    fun getIsmajorCropObservationCapture(): Boolean {
        return IsmajorCropObservationCapture
    }

    fun setIsmajorCropObservationCapture(IsmajorCropObservationCapture: Boolean) {
        this.IsmajorCropObservationCapture = IsmajorCropObservationCapture
    }

    fun getIsInterCropObservationCapture(): Boolean {
        return IsInterCropObservationCapture
    }

    fun setIsInterCropObservationCapture(IsInterCropObservationCapture: Boolean) {
        this.IsInterCropObservationCapture = IsInterCropObservationCapture
    }

    fun getIsChartCapture(): Boolean {
        return IsChartCapture
    }

    fun setIsChartCapture(IsChartCapture: Boolean) {
        this.IsChartCapture = IsChartCapture
    }

    fun FFSPlotObservation() {}

    fun newInstance(param1: String?, param2: String?) {
        FFSPlotObservation()
        val args = Bundle()
        args.putString(ARG_PARAM1, param1)
        args.putString(ARG_PARAM2, param2)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are null when the fragment was created without a Bundle, and then mParam1 and
        // mParam2 stay null.
        if (arguments != null) {
            // getString returns null for a key that was never put, so either parameter can still
            // be null here.
            mParam1 = arguments!!.getString(ARG_PARAM1)
            mParam2 = arguments!!.getString(ARG_PARAM2)
        }
    }
}
