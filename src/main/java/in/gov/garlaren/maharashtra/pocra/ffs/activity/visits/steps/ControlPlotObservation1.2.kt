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
import `in`.gov.garlaren.maharashtra.pocra.ffs.database.T_Offline_ControlPlot
import `in`.gov.garlaren.maharashtra.pocra.ffs.database.T_Offline_ControlPlotPhoto
import `in`.gov.garlaren.maharashtra.pocra.ffs.database.T_PestEY

/**
 * This Fragment class is for  Control plot observation implementation
 */
class ControlPlotObservation1 : Fragment(), BlockingStep, ApiCallbackCode, AsyncResponse, AlertListEventListener, DatePickerRequestListener, OnMultiRecyclerItemClickListener {

    //-------------------------------LISTS----------------------------------------------------

    lateinit var major_diseaseAndseverity: List<T_DiseaseTypeEY>
    /**
     * Each lateinit list throws UninitializedPropertyAccessException if it is read before it is
     * assigned, so it must be filled before any code reads it.
     */
    lateinit var inter_diseaseAndseverity: List<T_DiseaseTypeEY>
    lateinit var major_pests: List<T_PestEY>
    lateinit var inter_pests: List<T_PestEY>
    lateinit var major_defenders: List<T_DefenderEY>
    lateinit var inter_defenders: List<T_DefenderEY>
    lateinit var check_major_crop_PhotoList: List<T_Offline_ControlPlotPhoto>
    lateinit var check_inter_crop_PhotoList: List<T_Offline_ControlPlotPhoto>
    lateinit var check_chart_PhotoList: List<T_Offline_ControlPlotPhoto>
    lateinit var ControlPlotPhotoList: List<T_Offline_ControlPlotPhoto>



    //-------------------------------LISTS-----------------------------------------------------

    //-------------------------------Strings-----------------------------------------------------

    lateinit var is_inserted: String


    //-------------------------------Strings-----------------------------------------------------

    //-------------------------------Integer-----------------------------------------------------

    var visitNum: Int = 0
    /**
     * The crop counts start at zero and hold that value until something assigns them.
     */
    var majorCropCount: Int = 0
    var interCropCount: Int = 0

    //-------------------------------Integer-----------------------------------------------------

    //-------------------------------Boolean-----------------------------------------------------

    var IsMajorCropObservationCapture = false
    /**
     * The capture flags start false, so a capture counts as not done until one is recorded.
     */
    var IsInterCropObservationCapture = false
    var IsChartCapture = false


    //-------------------------------Boolean-----------------------------------------------------

    //-------------------------------Editor------------------------------------------------------

    var ControlPlot_image_editor: SharedPreferences.Editor? = null

    //-------------------------------SharedPreference-------------------------------------------

    var Visit_file_sharedpreferences: SharedPreferences? = null
    /**
     * These preference names are lateinit and must be set before they are used to open
     * preferences.
     */
    lateinit var visit_mypreference: String
    lateinit var visit_image_pref: String

    //-------------------------------END OF SHAREDPREFERENCE-------------------------------------

    //-------------------------------FragmentInitParams------------------------------------------
    private val ARG_PARAM1 = ""
    private val ARG_PARAM2 = ""

    //-------------------------------FragmentInitParams------------------------------------------

    //-------------------------------Others-----------------------------------------------------
    var host_farmer_mobile1: String? = null
    var farmer_name1: String? = null
    var schedule_details1: String? = null
    var controlPlot: List<T_Offline_ControlPlot>? = null
    private var mParam1: String? = null
    private var mParam2: String? = null
    var currentDateString: String? = null


    fun ControlPlotObservation1() {}

    fun newInstance(param1: String, param2: String) {
        val fragment = ControlPlotObservation1()
        val args = Bundle()
        args.putString(ARG_PARAM1, param1)
        args.putString(ARG_PARAM2, param2)
    }

    /**
     * Any arguments are read once, when the fragment is created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments are null when the fragment was created without a Bundle, so this check
        // keeps the !! calls below from throwing and leaves both params null.
        if (arguments != null) {
            mParam1 = arguments!!.getString(ARG_PARAM1)
            mParam2 = arguments!!.getString(ARG_PARAM2)
        }
    }

}
