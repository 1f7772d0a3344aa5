package `in`.gov.garlaren.maharashtra.pocra.ffs.activity.visits.steps

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.stepstone.stepper.BlockingStep
import `in`.co.appinventor.services_api.listener.AlertListEventListener
import `in`.co.appinventor.services_api.listener.ApiCallbackCode
import `in`.co.appinventor.services_api.listener.AsyncResponse
import `in`.co.appinventor.services_api.listener.DatePickerRequestListener
import `in`.co.appinventor.services_api.listener.OnMultiRecyclerItemClickListener
import `in`.co.appinventor.services_api.widget.UIToastMessage
import `in`.gov.garlaren.maharashtra.pocra.ffs.R
import `in`.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession
import java.text.SimpleDateFormat
import java.util.Date
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Observation step of the visit stepper, with a major-crop section and an inter-crop section on
 * one layout. Which sections, dropdown entries and master-data loaders are used depends on
 * control_cropping_system_id1 and on how visitNum compares with majorCropCount and interCropCount.
 */
class ControlPlotObservation1 : Fragment(), BlockingStep, ApiCallbackCode, AsyncResponse, AlertListEventListener, DatePickerRequestListener, OnMultiRecyclerItemClickListener {
    private var image_name_dropTextView: TextView? = null
    private var recyclerView: RecyclerView? = null
    private var add_image: Button? = null
    private var weather_condition1: String? = null
    private var rainfall_condition1: String? = null
    private var major_crop_text: TextView? = null
    private var inter_crop_text: TextView? = null
    private var spinner_major: Spinner? = null
    private var spinner_Inter: Spinner? = null

    //1. Major Crop Observation
    private var headerTextView: TextView? = null
    private var dateTextView: TextView? = null
    private var daysAfterSowingTextView: TextView? = null
    private var methodDropTextView: TextView? = null
    private var varietyEditText: EditText? = null
    private var heightEditText: EditText? = null
    private var canopyEditText: EditText? = null
    private var branchesEditText: EditText? = null
    private var damageEditText: EditText? = null
    private var sqrBranchesEditText: EditText? = null
    private var sqrDamageEditText: EditText? = null
    private var budBranchesEditText: EditText? = null
    private var budDamageEditText: EditText? = null
    private var flowerBranchesEditText: EditText? = null
    private var flowerDamageEditText: EditText? = null
    private var fruitBranchesEditText: EditText? = null
    private var fruitDamageEditText: EditText? = null
    private var podBranchesEditText: EditText? = null
    private var podDamageEditText: EditText? = null
    private var bollBranchesEditText: EditText? = null
    private var bollDamageEditText: EditText? = null
    private var grainBranchesEditText: EditText? = null
    private var grainDamageEditText: EditText? = null
    private var pestDropTextView: TextView? = null
    private var defenderDropTextView: TextView? = null
    private var insectPestsEditText: EditText? = null
    private var naturalDefendersEditText: EditText? = null
    private var pdRatioEditText: EditText? = null
    private var diseasesTypeDropTextView: TextView? = null
    private var diseasesSeverityDropTextView: TextView? = null
    private var attch1ImageView: ImageView? = null
    private var rodentDropTextView: TextView? = null
    private var rootview: View? = null
    private var headerTextView2: TextView? = null
    private var bollDamageEditText2: EditText? = null
    private var dateImageView: ImageView? = null
    private var pestRecyclerView: RecyclerView? = null
    private var defenderRecyclerView: RecyclerView? = null
    private var diseaseLinearLayout: LinearLayout? = null
    private var dropdownJSONArray: JSONArray? = null
    private var dropdownjsonObject1: JSONObject? = null
    private var dropdownjsonObject2: JSONObject? = null
    private var dropdownjsonObject3: JSONObject? = null


    //2. Inter Crop Observation
    private var dateTextView2: TextView? = null
    private var daysAfterSowingTextView2: TextView? = null
    private var methodDropTextView2: TextView? = null
    private var varietyEditText2: EditText? = null
    private var heightEditText2: EditText? = null
    private var canopyEditText2: EditText? = null
    private var branchesEditText2: EditText? = null
    private var damageEditText2: EditText? = null
    private var sqrBranchesEditText2: EditText? = null
    private var sqrDamageEditText2: EditText? = null
    private var budBranchesEditText2: EditText? = null
    private var budDamageEditText2: EditText? = null
    private var flowerBranchesEditText2: EditText? = null
    private var flowerDamageEditText2: EditText? = null
    private var fruitBranchesEditText2: EditText? = null
    private var fruitDamageEditText2: EditText? = null
    private var podBranchesEditText2: EditText? = null
    private var podDamageEditText2: EditText? = null
    private var bollBranchesEditText2: EditText? = null
    private var grainBranchesEditText2: EditText? = null
    private var grainDamageEditText2: EditText? = null
    private var pestDropTextView2: TextView? = null
    private var defenderDropTextView2: TextView? = null
    private var insectPestsEditText2: EditText? = null
    private var naturalDefendersEditText2: EditText? = null
    private var pdRatioEditText2: EditText? = null
    private var diseasesTypeDropTextView2: TextView? = null
    private var diseasesSeverityDropTextView2: TextView? = null
    private var pestRecyclerView2: RecyclerView? = null
    private var defenderRecyclerView2: RecyclerView? = null
    private var diseaseTypeRecyclerView2: RecyclerView? = null
    private var diseaseTypeRecyclerView: RecyclerView? = null
    private var inter_crop_id1 = 0
    private var dateImageView2: ImageView? = null
    private var rodentDropTextView2: TextView? = null
    private var irrigationMethodDropImageView: ImageView? = null
    private var soilCondDropimage: ImageView? = null
    private var weatherCondDropImageView: ImageView? = null
    private var windCondDropImageView: ImageView? = null
    private var rainfallDropImageView: ImageView? = null


    //common
    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    private var currentDateString: String? = null
    private var sharedpreferences: SharedPreferences? = null
    private var schedule_details1: String? = null
    private var schedule_id1 = 0
    private var schedule_date1: String? = null
    private var visit_number1 = 0
    private var host_farmer_id1 = 0
    private var farmer_name1: String? = null
    private var host_farmer_mobile1: String? = null
    private var plot_name1: String? = null
    private var plot_id1 = 0
    private var crop_id1 = 0
    private var ffs_cropping_system_id1 = 0
    private var control_cropping_system_id1 = 0
    private var onlineOfflineMode1: String? = null
    private var session: AppSession? = null
    /**
     * Set to 2 when plotType is exactly "CONTROL_PLOT". It is 1 for any other value, including the
     * empty default when the preference is missing.
     */
    private var ffsControlPlot = 0
    private var plotType: String? = null
    private var Visit_file_sharedpreferences: SharedPreferences? = null
    private var weatherCondDropTextView: TextView? = null
    private var windCondDropTextView: TextView? = null
    private var rainfallDropTextView: TextView? = null
    private var soilCondDropTextView: TextView? = null
    private var irrigationMethodDropTextView: TextView? = null
    private var otherVarietyLinearLayout: LinearLayout? = null
    /**
     * These hold the stored condition id when a saved condition string exists. They stay 0 until
     * then.
     */
    private var weatherCondId = 0
    private var rainfallCondId = 0
    private var varietyDropTextView: TextView? = null
    private var varietyDropTextView2: TextView? = null
    private var methodImageView: ImageView? = null
    private var methodImageView2: ImageView? = null
    private var varietyImageView: ImageView? = null
    private var varietyImageView2: ImageView? = null
    private var weedsTypeDropTextView: TextView? = null
    /**
     * These three values are read from the session in onCreateView. Every choice about which crop
     * sections and dropdown entries are shown compares visitNum against the two counts.
     */
    private var visitNum: kotlin.Int = 0
    private var majorCropCount: kotlin.Int = 0
    private var interCropCount:kotlin.Int = 0

    /**
     * Inflates the layout and reads session and preference values. It then builds the
     * observation-type list, binds every field, attaches input rules and picks which crop sections
     * to show before loading master data. The steps that compare visit counts need the session
     * reads first, and the loaders need the views bound first.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootview = inflater.inflate(R.layout.activity_observation_ffsplot, container, false)
        // hh is the 12-hour field and the pattern has no AM/PM marker, so 14:05:09 and 02:05:09
        // both format as "02:05:09". The pattern follows the default locale.
        val df = SimpleDateFormat("dd-MM-yyyy hh:mm:ss")
        currentDateString = df.format(Date())
        session = AppSession(activity as Context?)
        ffs_plot_data_Bind()
        // These three session values must be read before the dropdown list and the section
        // visibility are worked out below, since both compare against them.
        visitNum = session!!.visitNumber
        majorCropCount = session!!.visitCount
        interCropCount = session!!.interVisitCropCount

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity!!)
        Visit_file_sharedpreferences = activity?.getSharedPreferences(visit_mypreference, Context.MODE_PRIVATE)

        val params = Bundle()
        params.putString(FirebaseAnalytics.Param.ITEM_ID, "" + session!!.userId)
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, "ObservationIntercropActivity")
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Screen_load")
        mFirebaseAnalytics!!.logEvent("ObservationIntercropActivity", params)
        mFirebaseAnalytics!!.setUserProperty("user_id", "" + session!!.userId)

        sharedpreferences = activity!!.getSharedPreferences(mypreference, Context.MODE_PRIVATE)
        checkplotType = sharedpreferences!!.getString(pref_ControlPlotType, "")!!
        schedule_details1 = sharedpreferences!!.getString(pref_schedule_details, "")
        // The Int preferences default to 0 and the String ones to "" when the key is missing.
        // Later checks such as the id comparisons and the empty-string condition tests rely on
        // those defaults.
        schedule_id1 = sharedpreferences!!.getInt(pref_schedule_id, 0)
        schedule_date1 = sharedpreferences!!.getString(pref_schedule_date, "")
        visit_number1 = sharedpreferences!!.getInt(pref_visit, 0)
        host_farmer_id1 = sharedpreferences!!.getInt(pref_host_farmer_id, 0)
        farmer_name1 = sharedpreferences!!.getString(pref_farmer_name, "")
        host_farmer_mobile1 = sharedpreferences!!.getString(pref_host_farmer_mobile, "")
        plot_name1 = sharedpreferences!!.getString(pref_plot_name, "")
        plot_id1 = sharedpreferences!!.getInt(pref_plot_id, 0)
        crop_id1 = sharedpreferences!!.getInt(pref_crop_id, 0)
        inter_crop_id1 = sharedpreferences!!.getInt(pref_inter_crop_id, 0)
        ffs_cropping_system_id1 = sharedpreferences!!.getInt(pref_ffs_cropping_system_id, 0)
        control_cropping_system_id1 = sharedpreferences!!.getInt(pref_control_cropping_system_id, 0)
        onlineOfflineMode1 = sharedpreferences!!.getString(pref_onlineOfflineMode, "")
        locationLatitude1 = sharedpreferences!!.getString(pref_locationLatitude, "")!!
        locationLongitude1 = sharedpreferences!!.getString(pref_locationLongitude, "")!!
        plotType = checkplotType
        // The match is exact and case-sensitive. A missing pref_ControlPlotType yields "" and so
        // 1.
        ffsControlPlot = if (plotType == "CONTROL_PLOT") 2 else 1

        try {
            dropdownJSONArray = JSONArray()
            dropdownjsonObject1 = JSONObject()
            dropdownjsonObject2 = JSONObject()
            dropdownjsonObject3 = JSONObject()

            // Builds the observation-type list from the cropping system id and the visit counts,
            // and Chart is appended after it. The branches are tried in order, so the major-count
            // test wins over the inter-count test. With majorCropCount 5 and interCropCount 3:
            // visitNum 2 gives Major, Inter, Chart; visitNum 4 gives Major, Chart; visitNum 6
            // gives Inter, Chart. Any id other than 2, including the 0 default, gives Major,
            // Chart.
            if (control_cropping_system_id1 != 2) {
                dropdownjsonObject1!!.put("id", 1)
                dropdownjsonObject1!!.put("name", "Major Crop Observation")
                dropdownJSONArray!!.put(dropdownjsonObject1)
            }else if (control_cropping_system_id1 == 2 && visitNum > majorCropCount) {
                dropdownjsonObject2!!.put("id", 2)
                dropdownjsonObject2!!.put("name", "Inter Crop Observation")
                dropdownJSONArray!!.put(dropdownjsonObject2)
            } else if (control_cropping_system_id1 == 2 && visitNum > interCropCount) {
                dropdownjsonObject1!!.put("id", 1)
                dropdownjsonObject1!!.put("name", "Major Crop Observation")
                dropdownJSONArray!!.put(dropdownjsonObject1)
            }else if (control_cropping_system_id1 == 2){
                dropdownjsonObject1!!.put("id", 1)
                dropdownjsonObject1!!.put("name", "Major Crop Observation")
                dropdownjsonObject2!!.put("id", 2)
                dropdownjsonObject2!!.put("name", "Inter Crop Observation")
                dropdownJSONArray!!.put(dropdownjsonObject1)
                dropdownJSONArray!!.put(dropdownjsonObject2)
            }

            // Chart is added in every branch and always comes last, with id 3, whatever crop
            // entries came before it.
            dropdownjsonObject3!!.put("id", 3)
            dropdownjsonObject3!!.put("name", "Chart")
            dropdownJSONArray!!.put(dropdownjsonObject3)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        attch1ImageView = rootview!!.findViewById<View>(R.id.attch1ImageView) as ImageView?
        image_name_dropTextView = rootview!!.findViewById<View>(R.id.image_name_dropTextView) as TextView?
        recyclerView = rootview!!.findViewById<View>(R.id.imageList) as RecyclerView?
        add_image = rootview!!.findViewById<View>(R.id.add_image) as Button?
        headerTextView = rootview!!.findViewById<View>(R.id.headerTextView) as TextView?
        headerTextView2 = rootview!!.findViewById<View>(R.id.headerTextView2) as TextView?
        major_crop_text = rootview!!.findViewById<View>(R.id.major_crop_text) as TextView?
        inter_crop_text = rootview!!.findViewById<View>(R.id.inter_crop_text) as TextView?
        headerTextView!!.text = session!!.cropName
        headerTextView2!!.text = session!!.interCropName

        // The first pass at hiding sections. The major count is tested first, so when visitNum
        // passes both counts only the major layout is hidden here. The block after the field setup
        // may hide more.
        if (visitNum > majorCropCount) {
            rootview!!.findViewById<View>(R.id.major_crop_layout)!!.visibility = View.GONE
        } else if (visitNum > interCropCount) {
            rootview!!.findViewById<View>(R.id.inter_crop_layout)!!.visibility = View.GONE
        }
        //1. Major Crop Observation
        dateTextView = rootview!!.findViewById<View>(R.id.dateTextView) as TextView?
        daysAfterSowingTextView = rootview!!.findViewById<View>(R.id.daysAfterSowingTextView) as TextView?
        methodDropTextView = rootview!!.findViewById<View>(R.id.methodDropTextView) as TextView?
        varietyEditText = rootview!!.findViewById<View>(R.id.varietyEditText) as EditText?
        otherVarietyLinearLayout = rootview!!.findViewById<View>(R.id.otherVarietyLinearLayout) as LinearLayout?
        diseaseLinearLayout = rootview!!.findViewById<View>(R.id.diseaseLinearLayout) as LinearLayout?
        heightEditText = rootview!!.findViewById<View>(R.id.heightEditText) as EditText?
        canopyEditText = rootview!!.findViewById<View>(R.id.canopyEditText) as EditText?
        branchesEditText = rootview!!.findViewById<View>(R.id.branchesEditText) as EditText?
        damageEditText = rootview!!.findViewById<View>(R.id.damageEditText) as EditText?
        sqrBranchesEditText = rootview!!.findViewById<View>(R.id.sqrBranchesEditText) as EditText?
        sqrDamageEditText = rootview!!.findViewById<View>(R.id.sqrDamageEditText) as EditText?
        budBranchesEditText = rootview!!.findViewById<View>(R.id.budBranchesEditText) as EditText?
        budDamageEditText = rootview!!.findViewById<View>(R.id.budDamageEditText) as EditText?
        flowerBranchesEditText = rootview!!.findViewById<View>(R.id.flowerBranchesEditText) as EditText?
        flowerDamageEditText = rootview!!.findViewById<View>(R.id.flowerDamageEditText) as EditText?
        fruitBranchesEditText = rootview!!.findViewById<View>(R.id.fruitBranchesEditText) as EditText?
        fruitDamageEditText = rootview!!.findViewById<View>(R.id.fruitDamageEditText) as EditText?
        podBranchesEditText = rootview!!.findViewById<View>(R.id.podBranchesEditText) as EditText?
        podDamageEditText = rootview!!.findViewById<View>(R.id.podDamageEditText) as EditText?
        bollBranchesEditText = rootview!!.findViewById<View>(R.id.bollBranchesEditText) as EditText?
        bollDamageEditText = rootview!!.findViewById<View>(R.id.bollDamageEditText) as EditText?
        grainBranchesEditText = rootview!!.findViewById<View>(R.id.grainBranchesEditText) as EditText?
        grainDamageEditText = rootview!!.findViewById<View>(R.id.grainDamageEditText) as EditText?
        pestDropTextView = rootview!!.findViewById<View>(R.id.pestDropTextView) as TextView?
        defenderDropTextView = rootview!!.findViewById<View>(R.id.defenderDropTextView) as TextView?
        rodentDropTextView = rootview!!.findViewById<View>(R.id.rodentDropTextView) as TextView?
        insectPestsEditText = rootview!!.findViewById<View>(R.id.insectPestsEditText) as EditText?
        naturalDefendersEditText = rootview!!.findViewById<View>(R.id.naturalDefendersEditText) as EditText?
        pdRatioEditText = rootview!!.findViewById<View>(R.id.pdRatioEditText) as EditText?
        pestRecyclerView = rootview!!.findViewById<View>(R.id.pestRecyclerView) as RecyclerView?
        defenderRecyclerView = rootview!!.findViewById<View>(R.id.defenderRecyclerView) as RecyclerView?
        diseaseTypeRecyclerView = rootview!!.findViewById<View>(R.id.diseaseRecyclerView) as RecyclerView?
        dateImageView = rootview!!.findViewById<View>(R.id.dateImageView) as ImageView?
        methodImageView = rootview!!.findViewById<View>(R.id.methodImageView) as ImageView?
        varietyImageView = rootview!!.findViewById<View>(R.id.varietyImageView) as ImageView?
        windCondDropTextView = rootview!!.findViewById<View>(R.id.windCondDropTextView) as TextView?
        spinner_major = rootview!!.findViewById<View>(R.id.spinner_major) as Spinner?

        //2. Inter Crop Observation
        dateTextView2 = rootview!!.findViewById<View>(R.id.dateTextView2) as TextView?
        daysAfterSowingTextView2 = rootview!!.findViewById<View>(R.id.daysAfterSowingTextView2) as TextView?
        methodDropTextView2 = rootview!!.findViewById<View>(R.id.methodDropTextView2) as TextView?
        varietyEditText2 = rootview!!.findViewById<View>(R.id.varietyEditText2) as EditText?
        heightEditText2 = rootview!!.findViewById<View>(R.id.heightEditText2) as EditText?
        canopyEditText2 = rootview!!.findViewById<View>(R.id.canopyEditText2) as EditText?
        branchesEditText2 = rootview!!.findViewById<View>(R.id.branchesEditText2) as EditText?
        damageEditText2 = rootview!!.findViewById<View>(R.id.damageEditText2) as EditText?
        sqrBranchesEditText2 = rootview!!.findViewById<View>(R.id.sqrBranchesEditText2) as EditText?
        sqrDamageEditText2 = rootview!!.findViewById<View>(R.id.sqrDamageEditText2) as EditText?
        budBranchesEditText2 = rootview!!.findViewById<View>(R.id.budBranchesEditText2) as EditText?
        budDamageEditText2 = rootview!!.findViewById<View>(R.id.budDamageEditText2) as EditText?
        flowerBranchesEditText2 = rootview!!.findViewById<View>(R.id.flowerBranchesEditText2) as EditText?
        flowerDamageEditText2 = rootview!!.findViewById<View>(R.id.flowerDamageEditText2) as EditText?
        fruitBranchesEditText2 = rootview!!.findViewById<View>(R.id.fruitBranchesEditText2) as EditText?
        fruitDamageEditText2 = rootview!!.findViewById<View>(R.id.fruitDamageEditText2) as EditText?
        podBranchesEditText2 = rootview!!.findViewById<View>(R.id.podBranchesEditText2) as EditText?
        podDamageEditText2 = rootview!!.findViewById<View>(R.id.podDamageEditText2) as EditText?
        bollBranchesEditText2 = rootview!!.findViewById<View>(R.id.bollBranchesEditText2) as EditText?
        bollDamageEditText2 = rootview!!.findViewById<View>(R.id.bollDamageEditText2) as EditText?
        grainBranchesEditText2 = rootview!!.findViewById<View>(R.id.grainBranchesEditText2) as EditText?
        grainDamageEditText2 = rootview!!.findViewById<View>(R.id.grainDamageEditText2) as EditText?
        pestDropTextView2 = rootview!!.findViewById<View>(R.id.pestDropTextView2) as TextView?
        defenderDropTextView2 = rootview!!.findViewById<View>(R.id.defenderDropTextView2) as TextView?
        insectPestsEditText2 = rootview!!.findViewById<View>(R.id.insectPestsEditText2) as EditText?
        naturalDefendersEditText2 = rootview!!.findViewById<View>(R.id.naturalDefendersEditText2) as EditText?
        pdRatioEditText2 = rootview!!.findViewById<View>(R.id.pdRatioEditText2) as EditText?

        //3. common for both works
        varietyDropTextView = rootview!!.findViewById<View>(R.id.varietyDropTextView) as TextView?
        soilCondDropTextView = rootview!!.findViewById<View>(R.id.soilCondDropTextView) as TextView?
        weatherCondDropTextView = rootview!!.findViewById<View>(R.id.weatherCondDropTextView) as TextView?
        rainfallDropTextView = rootview!!.findViewById<View>(R.id.rainfallDropTextView) as TextView?
        diseasesTypeDropTextView = rootview!!.findViewById<View>(R.id.diseasesTypeDropTextView) as TextView?
        diseasesSeverityDropTextView = rootview!!.findViewById<View>(R.id.diseasesSeverityDropTextView) as TextView?
        weedsTypeDropTextView = rootview!!.findViewById<View>(R.id.weedsTypeDropTextView) as TextView?
        irrigationMethodDropTextView = rootview!!.findViewById<View>(R.id.irrigationMethodDropTextView) as TextView?
        varietyDropTextView2 = rootview!!.findViewById<View>(R.id.varietyDropTextView2) as TextView?
        diseasesTypeDropTextView2 = rootview!!.findViewById<View>(R.id.diseasesTypeDropTextView2) as TextView?
        diseasesSeverityDropTextView2 = rootview!!.findViewById<View>(R.id.diseasesSeverityDropTextView2) as TextView?
        pestRecyclerView2 = rootview!!.findViewById<View>(R.id.pestRecyclerView2) as RecyclerView?
        defenderRecyclerView2 = rootview!!.findViewById<View>(R.id.defenderRecyclerView2) as RecyclerView?
        diseaseTypeRecyclerView2 = rootview!!.findViewById<View>(R.id.diseaseRecyclerView2) as RecyclerView?
        dateImageView2 = rootview!!.findViewById<View>(R.id.dateImageView2) as ImageView?
        methodImageView2 = rootview!!.findViewById<View>(R.id.methodImageView2) as ImageView?
        varietyImageView2 = rootview!!.findViewById<View>(R.id.varietyImageView2) as ImageView?
        rodentDropTextView2 = rootview!!.findViewById<View>(R.id.rodentDropTextView2) as TextView?
        irrigationMethodDropImageView = rootview!!.findViewById<View>(R.id.irrigationMethodDropImageView) as ImageView?
        soilCondDropimage = rootview!!.findViewById<View>(R.id.soilCondDropimage) as ImageView?
        weatherCondDropImageView = rootview!!.findViewById<View>(R.id.weatherCondDropImageView) as ImageView?
        windCondDropImageView = rootview!!.findViewById<View>(R.id.windCondDropImageView) as ImageView?
        rainfallDropImageView = rootview!!.findViewById<View>(R.id.rainfallDropImageView) as ImageView?
        spinner_Inter = rootview!!.findViewById<View>(R.id.spinner_Inter) as Spinner?

        val HVlayoutManager = LinearLayoutManager(activity as Context?, LinearLayoutManager.VERTICAL, false)
        // Each RecyclerView gets its own LinearLayoutManager, because a LayoutManager can be
        // attached to only one RecyclerView at a time. Reusing one would throw.
        // setHasFixedSize(true) tells the view that adapter changes do not change its own size, so
        // it can skip a full relayout on item updates.
        pestRecyclerView!!.layoutManager = HVlayoutManager
        pestRecyclerView!!.setHasFixedSize(true)
        pestRecyclerView!!.itemAnimator = DefaultItemAnimator()

        val Defenderlayout_Manager = LinearLayoutManager(activity as Context?, LinearLayoutManager.VERTICAL, false)
        defenderRecyclerView!!.layoutManager = Defenderlayout_Manager
        defenderRecyclerView!!.setHasFixedSize(true)
        defenderRecyclerView!!.itemAnimator = DefaultItemAnimator()

        val HVlayoutManager2 = LinearLayoutManager(activity as Context?, LinearLayoutManager.VERTICAL, false)
        pestRecyclerView2!!.layoutManager = HVlayoutManager2
        pestRecyclerView2!!.setHasFixedSize(true)
        pestRecyclerView2!!.itemAnimator = DefaultItemAnimator()

        val Defenderlayout_Manager2 = LinearLayoutManager(activity as Context?, LinearLayoutManager.VERTICAL, false)
        defenderRecyclerView2!!.layoutManager = Defenderlayout_Manager2
        defenderRecyclerView2!!.setHasFixedSize(true)
        defenderRecyclerView2!!.itemAnimator = DefaultItemAnimator()

        val Diseaselayout_Manager = LinearLayoutManager(activity as Context?, LinearLayoutManager.VERTICAL, false)
        diseaseTypeRecyclerView!!.layoutManager = Diseaselayout_Manager
        diseaseTypeRecyclerView!!.setHasFixedSize(true)
        diseaseTypeRecyclerView!!.itemAnimator = DefaultItemAnimator()

        val DiseaselayoutDiseaseManager2 = LinearLayoutManager(activity as Context?, LinearLayoutManager.VERTICAL, false)
        diseaseTypeRecyclerView2!!.layoutManager = DiseaselayoutDiseaseManager2
        diseaseTypeRecyclerView2!!.setHasFixedSize(true)
        diseaseTypeRecyclerView2!!.itemAnimator = DefaultItemAnimator()

        //Field disable
        insectPestsEditText!!.isEnabled = false
        // The pest and defender count fields are disabled for typing. Their text can only be set
        // from code, and setText still fires the ratio watchers below.
        insectPestsEditText2!!.isEnabled = false
        naturalDefendersEditText!!.isEnabled = false
        naturalDefendersEditText2!!.isEnabled = false
        //spinner data
        val eye_observation = arrayOf(
                "Select",
                "Below Normal",
                "Normal",
                "Good",
                "Excellent")

        // Both spinners share one adapter, so any change to its items shows in both. Index 0,
        // "Select", is the placeholder entry.
        val adapter = ArrayAdapter(activity!!, android.R.layout.simple_spinner_item, eye_observation)
        adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
        spinner_major?.adapter = adapter
        spinner_Inter?.adapter = adapter

        //set Damage validation
        damageEditText!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            // Keeps the damaged count at or below the total branches. Example: with branches "10",
            // typing "12" clears the field and shows the toast, while "10" is kept because equal
            // is allowed. Only edits to the damage field are checked; a later change to the
            // branches field does not recheck this value.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                var damagecount: kotlin.Int = 0
                var branchcount = 0
                val strBranch = branchesEditText!!.text.toString()
                val strDamage = damageEditText!!.text.toString()
                // An empty branches field counts as 0, so any non-zero damage clears the field
                // right away.
                if (strBranch != "") {
                    // Text that is not a whole number in Int range, such as a value over
                    // 2147483647, makes toInt throw NumberFormatException. Nothing in this watcher
                    // catches it.
                    branchcount = strBranch.toInt()
                }
                if (strDamage != "") {
                    damagecount = strDamage.toInt()
                }
                // The check is strictly greater-than, so damage equal to the total is accepted.
                if (damagecount > branchcount) {
                    damageEditText!!.text.clear()
                    UIToastMessage.show(activity as Context?, "Please enter a value less or equal from total major crop branches")
                } else {
                    // Even a 0 damage entry is removed while the branches field is empty, so
                    // damage can hold a value only after branches has one.
                    if (branchesEditText!!.text.toString().isEmpty()) {
                        damageEditText!!.text.clear()
                    }
                }
            }
        })
        // Same rule as the major-crop branch check above, applied to the inter-crop branch and
        // damage fields. Branches empty counts as 0, and damage equal to the total is kept.
        damageEditText2!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                var damagecount: kotlin.Int = 0
                var branchcount = 0
                val strBranch = branchesEditText2!!.text.toString()
                val strDamage = damageEditText2!!.text.toString()
                if (strBranch != "") {
                    branchcount = strBranch.toInt()
                }
                if (strDamage != "") {
                    damagecount = strDamage.toInt()
                }
                if (damagecount > branchcount) {
                    damageEditText2!!.text.clear()
                    UIToastMessage.show(activity as Context?, "Please enter a value less or equal from total inter crop branches")
                } else {
                    if (branchesEditText2!!.text.toString().isEmpty()) {
                        damageEditText2!!.text.clear()
                    }
                }
            }
        })

        // Major-crop squares. Damaged squares may not exceed total squares, and the damage field
        // is cleared while the total is empty.
        sqrDamageEditText!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                var damagecount: kotlin.Int = 0
                var branchcount = 0
                val strBranch = sqrBranchesEditText!!.text.toString()
                val strDamage = sqrDamageEditText!!.text.toString()
                if (strBranch != "") {
                    branchcount = strBranch.toInt()
                }
                if (strDamage != "") {
                    damagecount = strDamage.toInt()
                }
                if (damagecount > branchcount) {
                    sqrDamageEditText!!.text.clear()
                    UIToastMessage.show(activity as Context?, "Please enter a value less or equal from total major crop squares")
                } else {
                    if (sqrBranchesEditText!!.text.toString().isEmpty()) {
                        sqrDamageEditText!!.text.clear()
                    }
                }
            }
        })
        // Inter-crop squares. This uses the same rule and the same empty-total behaviour as the
        // major-crop squares.
        sqrDamageEditText2!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                var damagecount: kotlin.Int = 0
                var branchcount = 0
                val strBranch = sqrBranchesEditText2!!.text.toString()
                val strDamage = sqrDamageEditText2!!.text.toString()
                if (strBranch != "") {
                    branchcount = strBranch.toInt()
                }
                if (strDamage != "") {
                    damagecount = strDamage.toInt()
                }
                if (damagecount > branchcount) {
                    sqrDamageEditText2!!.text.clear()
                    UIToastMessage.show(activity as Context?, "Please enter a value less or equal from total inter crop squares")
                } else {
                    if (sqrBranchesEditText2!!.text.toString().isEmpty()) {
                        sqrDamageEditText2!!.text.clear()
                    }
                }
            }
        })
        // Major-crop buds. The damage value is limited to the bud total and cleared when that
        // total is empty.
        budDamageEditText!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                var damagecount: kotlin.Int = 0
                var branchcount = 0
                val strBranch = budBranchesEditText!!.text.toString()
                val strDamage = budDamageEditText!!.text.toString()
                if (strBranch != "") {
                    branchcount = strBranch.toInt()
                }
                if (strDamage != "") {
                    damagecount = strDamage.toInt()
                }
                if (damagecount > branchcount) {
                    budDamageEditText!!.text.clear()
                    UIToastMessage.show(activity as Context?, "Please enter a value less or equal from total major crop bud")
                } else {
                    if (budBranchesEditText!!.text.toString().isEmpty()) {
                        budDamageEditText!!.text.clear()
                    }
                }
            }
        })

        // Inter-crop buds. The same limit and empty-total clearing apply as for major-crop buds.
        budDamageEditText2!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                var damagecount: kotlin.Int = 0
                var branchcount = 0
                val strBranch = budBranchesEditText2!!.text.toString()
                val strDamage = budDamageEditText2!!.text.toString()
                if (strBranch != "") {
                    branchcount = strBranch.toInt()
                }
                if (strDamage != "") {
                    damagecount = strDamage.toInt()
                }
                if (damagecount > branchcount) {
                    budDamageEditText2!!.text.clear()
                    UIToastMessage.show(activity as Context?, "Please enter a value less or equal from total inter crop bud")
                } else {
                    if (budBranchesEditText2!!.text.toString().isEmpty()) {
                        budDamageEditText2!!.text.clear()
                    }
                }
            }
        })

        // Major-crop flowers. The damaged count is held at or below the flower total.
        flowerDamageEditText!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                var damagecount: kotlin.Int = 0
                var branchcount = 0
                val strBranch = flowerBranchesEditText!!.text.toString()
                val strDamage = flowerDamageEditText!!.text.toString()
                if (strBranch != "") {
                    branchcount = strBranch.toInt()
                }
                if (strDamage != "") {
                    damagecount = strDamage.toInt()
                }
                if (damagecount > branchcount) {
                    flowerDamageEditText!!.text.clear()
                    UIToastMessage.show(activity as Context?, "Please enter a value less or equal from total major crop flowers")
                } else {
                    if (flowerBranchesEditText!!.text.toString().isEmpty()) {
                        flowerDamageEditText!!.text.clear()
                    }
                }
            }
        })

        // Inter-crop flowers. The damaged count is held at or below the inter flower total.
        flowerDamageEditText2!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                var damagecount: kotlin.Int = 0
                var branchcount = 0
                val strBranch = flowerBranchesEditText2!!.text.toString()
                val strDamage = flowerDamageEditText2!!.text.toString()
                if (strBranch != "") {
                    branchcount = strBranch.toInt()
                }
                if (strDamage != "") {
                    damagecount = strDamage.toInt()
                }
                if (damagecount > branchcount) {
                    flowerDamageEditText2!!.text.clear()
                    UIToastMessage.show(activity as Context?, "Please enter a value less or equal from total inter crop flowers")
                } else {
                    if (flowerBranchesEditText2!!.text.toString().isEmpty()) {
                        flowerDamageEditText2!!.text.clear()
                    }
                }
            }
        })

        // Major-crop fruits. The damaged count may equal but never exceed the fruit total.
        fruitDamageEditText!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                var damagecount: kotlin.Int = 0
                var branchcount = 0
                val strBranch = fruitBranchesEditText!!.text.toString()
                val strDamage = fruitDamageEditText!!.text.toString()
                if (strBranch != "") {
                    branchcount = strBranch.toInt()
                }
                if (strDamage != "") {
                    damagecount = strDamage.toInt()
                }
                if (damagecount > branchcount) {
                    fruitDamageEditText!!.text.clear()
                    UIToastMessage.show(activity as Context?, "Please enter a value less or equal from total major crop fruits")
                } else {
                    if (fruitBranchesEditText!!.text.toString().isEmpty()) {
                        fruitDamageEditText!!.text.clear()
                    }
                }
            }
        })

        // Inter-crop fruits. The damaged count may equal but never exceed the inter fruit total.
        fruitDamageEditText2!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                var damagecount: kotlin.Int = 0
                var branchcount = 0
                val strBranch = fruitBranchesEditText2!!.text.toString()
                val strDamage = fruitDamageEditText2!!.text.toString()
                if (strBranch != "") {
                    branchcount = strBranch.toInt()
                }
                if (strDamage != "") {
                    damagecount = strDamage.toInt()
                }
                if (damagecount > branchcount) {
                    fruitDamageEditText2!!.text.clear()
                    UIToastMessage.show(activity as Context?, "Please enter a value less or equal from total inter crop fruits")
                } else {
                    if (fruitBranchesEditText2!!.text.toString().isEmpty()) {
                        fruitDamageEditText2!!.text.clear()
                    }
                }
            }
        })

        // Major-crop pods. The damaged count is limited to the pod total, and with no total the
        // field is cleared.
        podDamageEditText!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                var damagecount: kotlin.Int = 0
                var branchcount = 0
                val strBranch = podBranchesEditText!!.text.toString()
                val strDamage = podDamageEditText!!.text.toString()
                if (strBranch != "") {
                    branchcount = strBranch.toInt()
                }
                if (strDamage != "") {
                    damagecount = strDamage.toInt()
                }
                if (damagecount > branchcount) {
                    podDamageEditText!!.text.clear()
                    UIToastMessage.show(activity as Context?, "Please enter a value less or equal from total major crop pod")
                } else {
                    if (podBranchesEditText!!.text.toString().isEmpty()) {
                        podDamageEditText!!.text.clear()
                    }
                }
            }
        })

        // Inter-crop pods. The damaged count is limited to the pod total, and with no total the
        // field is cleared.
        podDamageEditText2!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                var damagecount: kotlin.Int = 0
                var branchcount = 0
                val strBranch = podBranchesEditText2!!.text.toString()
                val strDamage = podDamageEditText2!!.text.toString()
                if (strBranch != "") {
                    branchcount = strBranch.toInt()
                }
                if (strDamage != "") {
                    damagecount = strDamage.toInt()
                }
                if (damagecount > branchcount) {
                    podDamageEditText2!!.text.clear()
                    UIToastMessage.show(activity as Context?, "Please enter a value less or equal from total inter crop pod")
                } else {
                    if (podBranchesEditText2!!.text.toString().isEmpty()) {
                        podDamageEditText2!!.text.clear()
                    }
                }
            }
        })

        // Major-crop bolls. The damaged count is limited to the boll total.
        bollDamageEditText!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                var damagecount: kotlin.Int = 0
                var branchcount = 0
                val strBranch = bollBranchesEditText!!.text.toString()
                val strDamage = bollDamageEditText!!.text.toString()
                if (strBranch != "") {
                    branchcount = strBranch.toInt()
                }
                if (strDamage != "") {
                    damagecount = strDamage.toInt()
                }
                if (damagecount > branchcount) {
                    bollDamageEditText!!.text.clear()
                    UIToastMessage.show(activity as Context?, "Please enter a value less or equal from total major crop boll")
                } else {
                    if (bollBranchesEditText!!.text.toString().isEmpty()) {
                        bollDamageEditText!!.text.clear()
                    }
                }
            }
        })
        // Inter-crop bolls. The same limit applies, checked against bollBranchesEditText2.
        bollDamageEditText2!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                var damagecount: kotlin.Int = 0
                var branchcount = 0
                val strBranch = bollBranchesEditText2!!.text.toString()
                val strDamage = bollDamageEditText2!!.text.toString()
                if (strBranch != "") {
                    branchcount = strBranch.toInt()
                }
                if (strDamage != "") {
                    damagecount = strDamage.toInt()
                }
                if (damagecount > branchcount) {
                    bollDamageEditText2!!.text.clear()
                    UIToastMessage.show(activity as Context?, "Please enter a value less or equal from total inter crop boll")
                } else {
                    if (bollBranchesEditText2!!.text.toString().isEmpty()) {
                        bollDamageEditText2!!.text.clear()
                    }
                }
            }
        })

        // Major-crop ear heads. The damaged count may not exceed the ear-head total.
        grainDamageEditText!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                var damagecount: kotlin.Int = 0
                var branchcount = 0
                val strBranch = grainBranchesEditText!!.text.toString()
                val strDamage = grainDamageEditText!!.text.toString()
                if (strBranch != "") {
                    branchcount = strBranch.toInt()
                }
                if (strDamage != "") {
                    damagecount = strDamage.toInt()
                }
                if (damagecount > branchcount) {
                    grainDamageEditText!!.text.clear()
                    UIToastMessage.show(activity as Context?, "Please enter a value less or equal from total major crop ear heads")
                } else {
                    if (grainBranchesEditText!!.text.toString().isEmpty()) {
                        grainDamageEditText!!.text.clear()
                    }
                }
            }
        })
        // Inter-crop ear heads. The damaged count may not exceed the inter ear-head total.
        grainDamageEditText2!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                var damagecount: kotlin.Int = 0
                var branchcount = 0
                val strBranch = grainBranchesEditText2!!.text.toString()
                val strDamage = grainDamageEditText2!!.text.toString()
                if (strBranch != "") {
                    branchcount = strBranch.toInt()
                }
                if (strDamage != "") {
                    damagecount = strDamage.toInt()
                }
                if (damagecount > branchcount) {
                    grainDamageEditText2!!.text.clear()
                    UIToastMessage.show(activity as Context?, "Please enter a value less or equal from total inter crop ear heads")
                } else {
                    if (grainBranchesEditText2!!.text.toString().isEmpty()) {
                        grainDamageEditText2!!.text.clear()
                    }
                }
            }
        })

        dateTextView!!.setOnClickListener { hj ->

            val datePickerFragment = DatePickerFragment()
            datePickerFragment.setListener(this@ControlPlotObservation1)
            val args = Bundle()
            // FLAG 1 marks the major-crop date request; the inter-crop picker below sends 5.
            args.putInt("FLAG", 1)
            datePickerFragment.setArguments(args)
            datePickerFragment.show(childFragmentManager, "datePicker")
        }

        // Major-crop dialog codes are method 4, pest 5 and defender 6. The inter-crop counterparts
        // below add 20: 24, 25 and 26.
        methodDropTextView!!.setOnClickListener { kj -> openDropDialog(4) }
        pestDropTextView!!.setOnClickListener { kj -> openDropDialog(5) }
        defenderDropTextView!!.setOnClickListener { kj -> openDropDialog(6) }

        //Pest to defender ratio
        insectPestsEditText!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: kotlin.Int, i1: kotlin.Int, i2: kotlin.Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: kotlin.Int, i1: kotlin.Int, i2: kotlin.Int) {}
            // Writes the pest-to-defender ratio as the two texts joined by a colon, with no
            // reduction: "12" and "4" give "12:4". It is written only when both fields have text.
            // If one is cleared later, the last ratio stays in pdRatioEditText.
            override fun afterTextChanged(editable: Editable) {
                val str_ipests = insectPestsEditText!!.text.toString()
                val str_ndefender =naturalDefendersEditText!!.text.toString()
                if (str_ipests.isNotEmpty() && str_ndefender.isNotEmpty()){
                    val pdration = "$str_ipests:$str_ndefender"
                    pdRatioEditText!!.setText(pdration)
                }
            }
        })
        // This is the same computation as the pest watcher, so the ratio updates whichever of the
        // two fields changes last.
        naturalDefendersEditText!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: kotlin.Int, i1: kotlin.Int, i2: kotlin.Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: kotlin.Int, i1: kotlin.Int, i2: kotlin.Int) {}
            override fun afterTextChanged(editable: Editable) {
                val str_ipests = insectPestsEditText!!.text.toString()
                val str_ndefender =naturalDefendersEditText!!.text.toString()
                if (str_ipests.isNotEmpty() && str_ndefender.isNotEmpty()){
                    val pdration = "$str_ipests:$str_ndefender"
                    pdRatioEditText!!.setText(pdration)
                }
            }
        })
        // Code 1 is passed for the observation image.
        attch1ImageView!!.setOnClickListener { jj ->
            AddImage(1) //1 for observation image
        }

        //2. Inter Crop Observation
        dateTextView2!!.setOnClickListener { hj ->
            val datePickerFragment = DatePickerFragment()
            val args = Bundle()
            // FLAG 5 marks the inter-crop date request, where the major-crop one sends 1.
            args.putInt("FLAG", 5)
            datePickerFragment.arguments = args
            datePickerFragment.show(childFragmentManager, "datePicker")
        }
        // These are the inter-crop versions of codes 4, 5 and 6.
        methodDropTextView2!!.setOnClickListener { kj -> openDropDialog(24) }
        pestDropTextView2!!.setOnClickListener { kj -> openDropDialog(25) }
        defenderDropTextView2!!.setOnClickListener { kj -> openDropDialog(26) }

        //Pest to defender ratio
        insectPestsEditText2!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: kotlin.Int, i1: kotlin.Int, i2: kotlin.Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: kotlin.Int, i1: kotlin.Int, i2: kotlin.Int) {}
            // Inter-crop pest-to-defender ratio. Both fields must be non-empty, and the values are
            // joined unreduced, for example "7:2".
            override fun afterTextChanged(editable: Editable) {
                val str_ipests = insectPestsEditText2!!.text.toString()
                val str_ndefender =naturalDefendersEditText2!!.text.toString()
                if (str_ipests.isNotEmpty() && str_ndefender.isNotEmpty()){
                    val pdration = "$str_ipests:$str_ndefender"
                    pdRatioEditText2!!.setText(pdration)
                }
            }
        })
        // The inter-crop ratio is also refreshed when the defender count changes. An emptied field
        // leaves the previous ratio in place.
        naturalDefendersEditText2!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: kotlin.Int, i1: kotlin.Int, i2: kotlin.Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: kotlin.Int, i1: kotlin.Int, i2: kotlin.Int) {}
            override fun afterTextChanged(editable: Editable) {
                val str_ipests = insectPestsEditText2!!.text.toString()
                val str_ndefender =naturalDefendersEditText2!!.text.toString()
                if (str_ipests.isNotEmpty() && str_ndefender.isNotEmpty()){
                    val pdration = "$str_ipests:$str_ndefender"
                    pdRatioEditText2!!.setText(pdration)
                }
            }
        })


        //3. common for both works
        varietyDropTextView!!.setOnClickListener { kj -> openDropDialog(1) }
        // Major-crop codes run from 1 to 11. Their inter-crop versions use 27 to 30: variety 27,
        // disease type 28, severity 29 and rodent 30.
        soilCondDropTextView!!.setOnClickListener { kj -> openDropDialog(2) }
        diseasesTypeDropTextView!!.setOnClickListener { kj -> openDropDialog(7) }
        diseasesSeverityDropTextView!!.setOnClickListener { kj -> openDropDialog(8) }
        weedsTypeDropTextView!!.setOnClickListener { kj -> openDropDialog(9) }
        rodentDropTextView!!.setOnClickListener { kj -> openDropDialog(10) }
        irrigationMethodDropTextView!!.setOnClickListener { kj -> openDropDialog(11) }
        varietyDropTextView2!!.setOnClickListener { kj -> openDropDialog(27) }
        diseasesTypeDropTextView2!!.setOnClickListener { kj -> openDropDialog(28) }
        diseasesSeverityDropTextView2!!.setOnClickListener { kj -> openDropDialog(29) }
        rodentDropTextView2!!.setOnClickListener { kj -> openDropDialog(30) }

        weather_condition1 = sharedpreferences!!.getString(pref_weather_condition, "")
        wind_condition1 = sharedpreferences!!.getString(pref_wind_condition, "")
        rainfall_condition1 = sharedpreferences!!.getString(pref_rainfall_condition, "")

        // A condition already saved in preferences is shown read-only with its stored id.
        // INVISIBLE hides the drop icon but keeps its space in the layout. Without a saved value,
        // the list is fetched and the picker opens on tap.
        if (!(weather_condition1 == "")) {
            weatherCondId = sharedpreferences!!.getInt(pref_weather_condition_id, 0)
            weatherCondDropTextView!!.text = weather_condition1
            weatherCondDropTextView!!.isEnabled = false
            weatherCondDropImageView!!.visibility = View.INVISIBLE
        } else {
            fetchWeatherCondition()
            weatherCondDropTextView!!.setOnClickListener { kj -> openDropDialog(3) }
        }

        // Wind follows the same rule as weather. A saved name fixes the value and its id; an empty
        // one loads the list and enables dialog code 20.
        if (!(wind_condition1 == "")) {
            windCondition = sharedpreferences!!.getInt(pref_wind_condition_id, 0)
            windCondDropTextView!!.text = wind_condition1
            windCondDropTextView!!.isEnabled = false
            windCondDropImageView!!.visibility = View.INVISIBLE
        } else {
            fetchWindCondition()
            windCondDropTextView!!.setOnClickListener { kj -> openDropDialog(20) }
        }

        // Rainfall follows the same saved-or-pick rule as weather and wind.
        if (!(rainfall_condition1 == "")) {
            rainfallCondId = sharedpreferences!!.getInt(pref_rainfall_condition_id, 0)
            rainfallDropTextView!!.text = rainfall_condition1
            rainfallDropTextView!!.isEnabled = false
            rainfallDropImageView!!.visibility = View.INVISIBLE
        } else {
            fetchRainfallCondition()
            rainfallDropTextView!!.setOnClickListener { kj -> openDropDialog(4) }
        }

        // From here the cropping system id and the visit counts decide which sections are hidden
        // and which disease, pest and defender loaders run. This must come after every
        // findViewById and RecyclerView setup above, because the loaders fill those views. An id
        // of 1 means major crop only: every inter-crop view is hidden and only the major loaders
        // run.
        if (control_cropping_system_id1 == 1) {  //major
            Log.d("crop_visit","major crop")
            rootview!!.findViewById<View>(R.id.inter_crop_layout)!!.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.relativeLayout_dateTextView2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.daysAfterSowingTextView2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.relativeLayout_methodDropTextView2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.relativeLayout_varietyDropTextView2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.TextInputLayout_heightEditText2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.TextInputLayout_canopyEditText2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.branchesEditText2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.damageEditText2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.sqrBranchesEditText2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.sqrDamageEditText2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.budBranchesEditText2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.budDamageEditText2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.flowerBranchesEditText2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.flowerDamageEditText2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.fruitBranchesEditText2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.fruitDamageEditText2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.podBranchesEditText2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.podDamageEditText2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.bollBranchesEditText2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.bollDamageEditText2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.grainBranchesEditText2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.grainDamageEditText2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.relativeLayout_pestDropTextView2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.relativeLayout_defenderDropTextView2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.insectPestsEditText2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.naturalDefendersEditText2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.pdRatioEditText2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.varietyDropTextView2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.relativeLayout_diseasesTypeDropTextView2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.diseasesSeverityDropTextView2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.pestRecyclerView2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.defenderRecyclerView2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.diseaseRecyclerView2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.dateImageView2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.methodImageView2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.varietyImageView2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.relativeLayout_rodentDropTextView2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.spinner_Inter)?.visibility = View.GONE
            majorCropDiseaseAndSeverity()
            majorCropPests()
            majorCropDefender()
        } else if (control_cropping_system_id1 == 2 && visitNum > interCropCount) { //inter crop visits completed

            Log.d("crop_visit","inter crop visit completed")
            rootview!!.findViewById<View>(R.id.inter_crop_layout)!!.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.relativeLayout_dateTextView2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.daysAfterSowingTextView2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.relativeLayout_methodDropTextView2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.relativeLayout_varietyDropTextView2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.TextInputLayout_heightEditText2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.TextInputLayout_canopyEditText2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.branchesEditText2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.damageEditText2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.sqrBranchesEditText2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.sqrDamageEditText2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.budBranchesEditText2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.budDamageEditText2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.flowerBranchesEditText2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.flowerDamageEditText2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.fruitBranchesEditText2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.fruitDamageEditText2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.podBranchesEditText2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.podDamageEditText2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.bollBranchesEditText2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.bollDamageEditText2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.grainBranchesEditText2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.grainDamageEditText2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.relativeLayout_pestDropTextView2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.relativeLayout_defenderDropTextView2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.insectPestsEditText2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.naturalDefendersEditText2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.pdRatioEditText2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.varietyDropTextView2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.relativeLayout_diseasesTypeDropTextView2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.diseasesSeverityDropTextView2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.pestRecyclerView2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.defenderRecyclerView2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.diseaseRecyclerView2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.dateImageView2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.methodImageView2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.varietyImageView2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.relativeLayout_rodentDropTextView2)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.spinner_Inter)?.visibility = View.GONE
            majorCropDiseaseAndSeverity()
            majorCropPests()
            majorCropDefender()
        }else if (control_cropping_system_id1 == 2 && visitNum > majorCropCount) {

            Log.d("crop_visit","major crop visit completed")
            rootview!!.findViewById<View>(R.id.major_crop_layout)!!.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.relativeLayout_dateTextView)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.daysAfterSowingTextView)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.relativeLayout_methodDropTextView)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.relativeLayout_varietyDropTextView)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.TextInputLayout_heightEditText)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.TextInputLayout_canopyEditText)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.branchesEditText)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.damageEditText)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.sqrBranchesEditText)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.sqrDamageEditText)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.budBranchesEditText)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.budDamageEditText)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.flowerBranchesEditText)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.flowerDamageEditText)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.fruitBranchesEditText)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.fruitDamageEditText)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.podBranchesEditText)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.podDamageEditText)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.bollBranchesEditText)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.bollDamageEditText)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.grainBranchesEditText)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.grainDamageEditText)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.relativeLayout_pestDropTextView)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.relativeLayout_defenderDropTextView)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.insectPestsEditText)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.naturalDefendersEditText)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.pdRatioEditText)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.varietyDropTextView)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.relativeLayout_diseasesTypeDropTextView)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.diseasesSeverityDropTextView)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.pestRecyclerView)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.defenderRecyclerView)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.diseaseRecyclerView)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.dateImageView)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.methodImageView)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.varietyImageView)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.relativeLayout_rodentDropTextView)?.visibility = View.GONE
            rootview!!.findViewById<View>(R.id.spinner_major)?.visibility = View.GONE
            InterCropDiseaseAndSeverity()
            InterCropPests()
            InterCropDefender()
        } else {   //both
            majorCropDiseaseAndSeverity()
            InterCropDiseaseAndSeverity()
            majorCropPests()
            InterCropPests()
            majorCropDefender()
            InterCropDefender()
        }

        // The image list is laid out as a grid of 2 columns.
        val mLayoutManager = GridLayoutManager(this@ControlPlotObservation1.activity, 2)
        recyclerView?.layoutManager = mLayoutManager
        recyclerView?.setHasFixedSize(true)
        recyclerView?.itemAnimator = DefaultItemAnimator()
        add_image!!.setOnClickListener { v: View -> openDropDialog(25) }

        // setOnClickListener keeps only one listener, so this replaces the one set earlier on
        // attch1ImageView. Both call AddImage(1).
        attch1ImageView!!.setOnClickListener { view -> AddImage(1) }

        updateShowingDetails()
        image_name_dropTextView!!.setOnClickListener { view -> openDropDialog(25) }

        dataBind()
        cleanUpDatabaseData()

        // Only the exact string "ONLINE" fetches master data from the service calls. Any other
        // value, including the "" default, loads from the local database instead.
        if (onlineOfflineMode1 == "ONLINE") {
            //1. Major Crop Observation
            fetchMethodOfSowingMasterData()
            fetchPestsMasterData()
            //2. Inter Crop Observation
            fetchInterCropPestsMasterData()
            // common
            fetchCropVariety()
            fetchInterCropCropVariety()
            fetchSoilCondition()
            fetchRainfallCondition()
            fetchDiseaseTypeSeverity()
            fetchInterCropDiseaseTypeSeverity()
            fetchDiseaseSeverity()
            fetchIrrigationMethod()
            fetchRodentDamage()
        } else {
            fetchDatabaseData()
        }

        return rootview
    }

}
