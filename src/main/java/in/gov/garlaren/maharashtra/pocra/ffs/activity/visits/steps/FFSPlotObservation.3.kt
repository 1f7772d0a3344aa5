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
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Blocking stepper step that records plot observations for the major crop and, under cropping
 * system 2, the inter crop. Which sections and attachment options appear depends on the visit
 * number compared with each crop's visit count.
 */
class FFSPlotObservation : Fragment(), BlockingStep, ApiCallbackCode, AsyncResponse, AlertListEventListener, DatePickerRequestListener, OnMultiRecyclerItemClickListener {

    private var rootview: View? = null

    private var weather_condition1: String? = ""
    private var rainfall_condition1: String? = ""
    private var session: AppSession? = null
    private var currentDateString: String? = null
    var sharedpreferences: SharedPreferences? = null
    var Visit_file_sharedpreferences: SharedPreferences? = null
    private var mFirebaseAnalytics: FirebaseAnalytics? = null

    private var schedule_details1: String? = ""
    private var schedule_id1: Int = 0
    private var schedule_date1: String? = ""
    private var visit_number1 = 0
    private var host_farmer_id1 = 0
    private var farmer_name1: String? = ""
    private var host_farmer_mobile1: String? = ""
    private var plot_name1: String? = ""
    private var plot_id1: Int = 0
    private var crop_id1: Int = 0
    private var inter_crop_id1: Int = 0
    private var ffs_cropping_system_id1 = 0
    private var control_cropping_system_id1: Int = 0
    private var onlineOfflineMode1: String? = null

    private var plotType: String? = null
    /**
     * Holds 1 for an FFS plot and 2 for any other plot type. It is set once in onCreateView.
     */
    private var ffsControlPlot: Int = 0
    /**
     * Stays 0 unless a condition was stored in preferences on an earlier step.
     */
    private var weatherCondId: Int = 0
    private var rainfallCondId: Int = 0

    // Dropdown options: major crop, inter crop and chart
    private var dropdownJSONArray: JSONArray? = null

    /**
     * These hold the fixed attachment entries: id 1 for major crop, id 2 for inter crop and id 3
     * for chart.
     */
    private var dropdownjsonObject1: JSONObject? = null
    private var dropdownjsonObject2: JSONObject? = null
    private var dropdownjsonObject3: JSONObject? = null

    var attch1ImageView: ImageView? = null
    var image_name_dropTextView: TextView? = null
    var recyclerView: RecyclerView? = null
    var add_image: Button? = null
    var headerTextView: TextView? = null
    var headerTextView2: TextView? = null
    var major_crop_text: TextView? = null
    var inter_crop_text: TextView? = null

    // Major Crop
    var visitNum = 0
    var majorCropCount = 0
    var interCropCount = 0

    var dateTextView: TextView? = null
    var daysAfterSowingTextView: TextView? = null
    var methodDropTextView: TextView? = null

    private var varietyEditText: EditText? = null
    private var otherVarietyLinearLayout: LinearLayout? = null
    private var diseaseLinearLayout: LinearLayout? = null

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

    var pestDropTextView: TextView? = null
    var defenderDropTextView: TextView? = null
    var rodentDropTextView: TextView? = null
    private var insectPestsEditText: EditText? = null
    private var naturalDefendersEditText: EditText? = null
    private var pdRatioEditText: EditText? = null

    var pestRecyclerView: RecyclerView? = null
    var defenderRecyclerView: RecyclerView? = null
    var diseaseTypeRecyclerView: RecyclerView? = null

    private var methodImageView: ImageView? = null
    private var varietyImageView: ImageView? = null
    private var dateImageView: ImageView? = null

    private var varietyDropTextView: TextView? = null
    var soilCondDropTextView: TextView? = null
    private var windCondDropTextView: TextView? = null
    var soilCondDropimage: ImageView? = null
    var windCondDropImageView: ImageView? = null
    private  var spinner_major: Spinner? = null
    private  var spinner_Inter: Spinner? = null
    private var diseasesTypeDropTextView: TextView? = null
    private var diseasesSeverityDropTextView: TextView? = null
    private var weedsTypeDropTextView: TextView? = null

    // Inter Crop
    var dateTextView2: TextView? = null
    var daysAfterSowingTextView2: TextView? = null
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
    private var bollDamageEditText2: EditText? = null
    private var grainBranchesEditText2: EditText? = null
    private var grainDamageEditText2: EditText? = null

    private var pestDropTextView2: TextView? = null
    private var defenderDropTextView2: TextView? = null
    private var rodentDropTextView2: TextView? = null
    private var insectPestsEditText2: EditText? = null
    private var naturalDefendersEditText2: EditText? = null
    private var pdRatioEditText2: EditText? = null

    private var pestRecyclerView2: RecyclerView? = null
    private var defenderRecyclerView2: RecyclerView? = null
    private var diseaseTypeRecyclerView2: RecyclerView? = null

    private var methodImageView2: ImageView? = null
    private var varietyImageView2: ImageView? = null
    private var dateImageView2: ImageView? = null

    private var varietyDropTextView2: TextView? = null
    private var diseasesTypeDropTextView2: TextView? = null
    private var diseasesSeverityDropTextView2: TextView? = null
    var irrigationMethodDropTextView: TextView? = null
    private var weatherCondDropTextView: TextView? = null
    private var rainfallDropTextView: TextView? = null
    private var irrigationMethodDropImageView: ImageView? = null
    private var weatherCondDropImageView: ImageView? = null
    private var rainfallDropImageView: ImageView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootview = inflater.inflate(R.layout.activity_observation_ffsplot, container, false)

        // "hh" is the 12-hour field and the pattern has no AM/PM marker. For example, 13:05:09
        // formats as 01:05:09, the same text as 01:05:09 in the morning.
        val dates = SimpleDateFormat("dd-MM-yyyy hh:mm:ss")
        currentDateString = dates.format(Date())
        session = AppSession(activity)
        ffs_plot_data_Bind()


        // These three values drive which crop sections are shown. A crop's section is dropped once
        // visitNum is greater than that crop's visit count.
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
        checkplotType = sharedpreferences?.getString(pref_FFSPlotType, "")!!
        schedule_details1 = sharedpreferences!!.getString(pref_schedule_details, "")
        // getInt falls back to 0 when the key is absent, so 0 in any of these ids means no value
        // was stored.
        schedule_id1 = sharedpreferences?.getInt(pref_schedule_id, 0)!!
        schedule_date1 = sharedpreferences!!.getString(pref_schedule_date, "")
        visit_number1 = sharedpreferences?.getInt(pref_visit, 0)!!
        host_farmer_id1 = sharedpreferences?.getInt(pref_host_farmer_id, 0)!!
        farmer_name1 = sharedpreferences!!.getString(pref_farmer_name, "")
        host_farmer_mobile1 = sharedpreferences!!.getString(pref_host_farmer_mobile, "")
        plot_name1 = sharedpreferences!!.getString(pref_plot_name, "")
        plot_id1 = sharedpreferences?.getInt(pref_plot_id, 0)!!
        crop_id1 = sharedpreferences?.getInt(pref_crop_id, 0)!!
        inter_crop_id1 = sharedpreferences?.getInt(pref_inter_crop_id, 0)!!
        ffs_cropping_system_id1 = sharedpreferences?.getInt(pref_ffs_cropping_system_id, 0)!!
        control_cropping_system_id1 = sharedpreferences?.getInt(pref_control_cropping_system_id, 0)!!
        onlineOfflineMode1 = sharedpreferences!!.getString(pref_onlineOfflineMode, "")
        locationLatitude1 = sharedpreferences?.getString(pref_locationLatitude, "")!!
        locationLongitude1 = sharedpreferences?.getString(pref_locationLongitude, "")!!

        plotType = checkplotType
        // Only the exact string "FFS_PLOT" maps to 1. Every other value, including the empty
        // default when the preference is missing, maps to 2.
        if (plotType == "FFS_PLOT") {
            ffsControlPlot = 1
        } else {
            ffsControlPlot = 2
        }


        try {
            dropdownJSONArray = JSONArray()
            dropdownjsonObject1 = JSONObject()
            dropdownjsonObject2 = JSONObject()
            dropdownjsonObject3 = JSONObject()
            // The first matching branch wins, so for cropping system 2 the major-crop count is
            // tested before the inter-crop count. Example: visit 5, majorCropCount 4,
            // interCropCount 3 gives only "Inter Crop Observation", because the later branch is
            // never reached. Any system id other than 2, including 0, offers the major crop only.
            if (ffs_cropping_system_id1 != 2) {
                dropdownjsonObject1!!.put("id", 1)
                dropdownjsonObject1!!.put("name", "Major Crop Observation")
                dropdownJSONArray!!.put(dropdownjsonObject1)
            } else if (ffs_cropping_system_id1 == 2 && visitNum > majorCropCount){
                dropdownjsonObject2!!.put("id", 2)
                dropdownjsonObject2!!.put("name", "Inter Crop Observation")
                dropdownJSONArray!!.put(dropdownjsonObject2)
            } else if (ffs_cropping_system_id1 == 2 && visitNum > interCropCount){
                dropdownjsonObject1!!.put("id", 1)
                dropdownjsonObject1!!.put("name", "Major Crop Observation")
                dropdownJSONArray!!.put(dropdownjsonObject1)
            } else if (ffs_cropping_system_id1 == 2 ) {
                dropdownjsonObject1!!.put("id", 1)
                dropdownjsonObject1!!.put("name", "Major Crop Observation")
                dropdownjsonObject2!!.put("id", 2)
                dropdownjsonObject2!!.put("name", "Inter Crop Observation")
                dropdownJSONArray!!.put(dropdownjsonObject1)
                dropdownJSONArray!!.put(dropdownjsonObject2)
            }
            // Chart is always appended, and it always comes last, after whichever crop entries
            // were added above.
            dropdownjsonObject3!!.put("id", 3)
            dropdownjsonObject3!!.put("name", "Chart")
            dropdownJSONArray!!.put(dropdownjsonObject3)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        attch1ImageView = rootview?.findViewById(R.id.attch1ImageView)
        image_name_dropTextView = rootview?.findViewById(R.id.image_name_dropTextView)
        recyclerView = rootview?.findViewById(R.id.imageList)
        add_image = rootview?.findViewById(R.id.add_image)
        // TextView header for Crop Name
        headerTextView = rootview?.findViewById(R.id.headerTextView)
        headerTextView2 = rootview?.findViewById(R.id.headerTextView2)
        major_crop_text = rootview?.findViewById(R.id.major_crop_text)
        inter_crop_text = rootview?.findViewById(R.id.inter_crop_text)

        headerTextView!!.setText(session!!.cropName)
        headerTextView2!!.setText(session!!.interCropName)
        // Only one section is hidden here, even when visitNum exceeds both counts, because the
        // major-crop test shadows the inter-crop one. The cropping-system chain further down hides
        // more fields depending on ffs_cropping_system_id1.
        if (visitNum > majorCropCount) {
            rootview!!.findViewById<View>(R.id.major_crop_layout)!!.setVisibility(View.GONE)
        } else if (visitNum > interCropCount) {
            rootview!!.findViewById<View>(R.id.inter_crop_layout)!!.setVisibility(View.GONE)
        }


        // Major Crop Observation section

        dateTextView = rootview?.findViewById(R.id.dateTextView)
        daysAfterSowingTextView = rootview?.findViewById(R.id.daysAfterSowingTextView)
        methodDropTextView = rootview?.findViewById(R.id.methodDropTextView)

        varietyEditText = rootview?.findViewById(R.id.varietyEditText)
        otherVarietyLinearLayout = rootview?.findViewById(R.id.otherVarietyLinearLayout)
        diseaseLinearLayout = rootview?.findViewById(R.id.diseaseLinearLayout)

        heightEditText = rootview?.findViewById(R.id.heightEditText)
        canopyEditText = rootview?.findViewById(R.id.canopyEditText)
        branchesEditText = rootview?.findViewById(R.id.branchesEditText)
        damageEditText = rootview?.findViewById(R.id.damageEditText)

        sqrBranchesEditText = rootview?.findViewById(R.id.sqrBranchesEditText)
        sqrDamageEditText = rootview?.findViewById(R.id.sqrDamageEditText)
        budBranchesEditText = rootview?.findViewById(R.id.budBranchesEditText)
        budDamageEditText = rootview?.findViewById(R.id.budDamageEditText)
        flowerBranchesEditText = rootview?.findViewById(R.id.flowerBranchesEditText)
        flowerDamageEditText = rootview?.findViewById(R.id.flowerDamageEditText)
        fruitBranchesEditText = rootview?.findViewById(R.id.fruitBranchesEditText)
        fruitDamageEditText = rootview?.findViewById(R.id.fruitDamageEditText)
        podBranchesEditText = rootview?.findViewById(R.id.podBranchesEditText)
        podDamageEditText = rootview?.findViewById(R.id.podDamageEditText)
        bollBranchesEditText = rootview?.findViewById(R.id.bollBranchesEditText)
        bollDamageEditText = rootview?.findViewById(R.id.bollDamageEditText)
        grainBranchesEditText = rootview?.findViewById(R.id.grainBranchesEditText)
        grainDamageEditText = rootview?.findViewById(R.id.grainDamageEditText)

        pestDropTextView = rootview?.findViewById(R.id.pestDropTextView)
        defenderDropTextView = rootview?.findViewById(R.id.defenderDropTextView)
        rodentDropTextView = rootview?.findViewById(R.id.rodentDropTextView)

        insectPestsEditText = rootview?.findViewById(R.id.insectPestsEditText)
        naturalDefendersEditText = rootview?.findViewById(R.id.naturalDefendersEditText)
        pdRatioEditText = rootview?.findViewById(R.id.pdRatioEditText)

        pestRecyclerView = rootview?.findViewById(R.id.pestRecyclerView)
        defenderRecyclerView = rootview?.findViewById(R.id.defenderRecyclerView)
        diseaseTypeRecyclerView = rootview?.findViewById(R.id.diseaseRecyclerView)

        dateImageView = rootview?.findViewById(R.id.dateImageView)
        methodImageView = rootview?.findViewById(R.id.methodImageView)
        varietyImageView = rootview?.findViewById(R.id.varietyImageView)
        windCondDropTextView = rootview?.findViewById(R.id.windCondDropTextView)
        spinner_major = rootview?.findViewById(R.id.spinner_major)

        //Inter Crop Observation Section

        dateTextView2 = rootview?.findViewById(R.id.dateTextView2)
        daysAfterSowingTextView2 = rootview?.findViewById(R.id.daysAfterSowingTextView2)
        methodDropTextView2 = rootview?.findViewById(R.id.methodDropTextView2)

        varietyEditText2 = rootview?.findViewById(R.id.varietyEditText2)

        heightEditText2 = rootview?.findViewById(R.id.heightEditText2)
        canopyEditText2 = rootview?.findViewById(R.id.canopyEditText2)
        branchesEditText2 = rootview?.findViewById(R.id.branchesEditText2)
        damageEditText2 = rootview?.findViewById(R.id.damageEditText2)

        sqrBranchesEditText2 = rootview?.findViewById(R.id.sqrBranchesEditText2)
        sqrDamageEditText2 = rootview?.findViewById(R.id.sqrDamageEditText2)
        budBranchesEditText2 = rootview?.findViewById(R.id.budBranchesEditText2)
        budDamageEditText2 = rootview?.findViewById(R.id.budDamageEditText2)
        flowerBranchesEditText2 = rootview?.findViewById(R.id.flowerBranchesEditText2)
        flowerDamageEditText2 = rootview?.findViewById(R.id.flowerDamageEditText2)
        fruitBranchesEditText2 = rootview?.findViewById(R.id.fruitBranchesEditText2)
        fruitDamageEditText2 = rootview?.findViewById(R.id.fruitDamageEditText2)
        podBranchesEditText2 = rootview?.findViewById(R.id.podBranchesEditText2)
        podDamageEditText2 = rootview?.findViewById(R.id.podDamageEditText2)
        bollBranchesEditText2 = rootview?.findViewById(R.id.bollBranchesEditText2)
        bollDamageEditText2 = rootview?.findViewById(R.id.bollDamageEditText2)
        grainBranchesEditText2 = rootview?.findViewById(R.id.grainBranchesEditText2)
        grainDamageEditText2 = rootview?.findViewById(R.id.grainDamageEditText2)

        pestDropTextView2 = rootview?.findViewById(R.id.pestDropTextView2)
        defenderDropTextView2 = rootview?.findViewById(R.id.defenderDropTextView2)

        insectPestsEditText2 = rootview!!.findViewById(R.id.insectPestsEditText2)
        naturalDefendersEditText2 = rootview!!.findViewById(R.id.naturalDefendersEditText2)
        pdRatioEditText2 = rootview!!.findViewById(R.id.pdRatioEditText2)

        pestRecyclerView2 = rootview!!.findViewById(R.id.pestRecyclerView2)
        defenderRecyclerView2 = rootview!!.findViewById(R.id.defenderRecyclerView2)
        diseaseTypeRecyclerView2 = rootview!!.findViewById(R.id.diseaseRecyclerView2)

        varietyDropTextView = rootview!!.findViewById(R.id.varietyDropTextView)
        soilCondDropTextView = rootview!!.findViewById(R.id.soilCondDropTextView)
        weatherCondDropTextView = rootview!!.findViewById(R.id.weatherCondDropTextView)
        rainfallDropTextView = rootview!!.findViewById(R.id.rainfallDropTextView)
        diseasesTypeDropTextView = rootview!!.findViewById(R.id.diseasesTypeDropTextView)
        diseasesSeverityDropTextView = rootview!!.findViewById(R.id.diseasesSeverityDropTextView)
        weedsTypeDropTextView = rootview!!.findViewById(R.id.weedsTypeDropTextView)
        irrigationMethodDropTextView = rootview!!.findViewById(R.id.irrigationMethodDropTextView)

        varietyDropTextView2 = rootview!!.findViewById(R.id.varietyDropTextView2)
        diseasesTypeDropTextView2 = rootview!!.findViewById(R.id.diseasesTypeDropTextView2)
        diseasesSeverityDropTextView2 = rootview!!.findViewById(R.id.diseasesSeverityDropTextView2)

        rodentDropTextView2 = rootview!!.findViewById(R.id.rodentDropTextView2)

        methodImageView2 = rootview!!.findViewById(R.id.methodImageView2)
        varietyImageView2 = rootview!!.findViewById(R.id.varietyImageView2)
        dateImageView2 = rootview!!.findViewById(R.id.dateImageView2)

        irrigationMethodDropImageView = rootview!!.findViewById(R.id.irrigationMethodDropImageView)
        soilCondDropimage = rootview!!.findViewById(R.id.soilCondDropimage)
        weatherCondDropImageView = rootview!!.findViewById(R.id.weatherCondDropImageView)
        windCondDropImageView = rootview!!.findViewById(R.id.windCondDropImageView)
        rainfallDropImageView = rootview!!.findViewById(R.id.rainfallDropImageView)
        spinner_Inter = rootview!!.findViewById(R.id.spinner_Inter)


        val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        pestRecyclerView!!.layoutManager = layoutManager
        pestRecyclerView!!.setHasFixedSize(true)
        pestRecyclerView!!.itemAnimator = DefaultItemAnimator()

        val layoutManager2 = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        defenderRecyclerView!!.layoutManager = layoutManager2
        defenderRecyclerView!!.setHasFixedSize(true)
        defenderRecyclerView!!.itemAnimator = DefaultItemAnimator()

        val layoutManagerIn = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        pestRecyclerView2!!.layoutManager = layoutManagerIn
        pestRecyclerView2!!.setHasFixedSize(true)
        pestRecyclerView2!!.itemAnimator = DefaultItemAnimator()

        val layoutManagerIn2 = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        defenderRecyclerView2!!.layoutManager = layoutManagerIn2
        defenderRecyclerView2!!.setHasFixedSize(true)
        defenderRecyclerView2!!.itemAnimator = DefaultItemAnimator()


        val layoutManagerDisease = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        diseaseTypeRecyclerView!!.layoutManager = layoutManagerDisease
        diseaseTypeRecyclerView!!.setHasFixedSize(true)
        diseaseTypeRecyclerView!!.itemAnimator = DefaultItemAnimator()

        val layoutManagerDisease2 = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        diseaseTypeRecyclerView2!!.layoutManager = layoutManagerDisease2
        diseaseTypeRecyclerView2!!.setHasFixedSize(true)
        diseaseTypeRecyclerView2!!.itemAnimator = DefaultItemAnimator()

        // Users can't type in these count fields, so their text has to be set from code. The ratio
        // watchers below still fire on setText.
        insectPestsEditText!!.isEnabled = false
        insectPestsEditText2!!.isEnabled = false
        naturalDefendersEditText!!.isEnabled = false
        naturalDefendersEditText2!!.isEnabled = false

        // Index 0, "Select", acts as the placeholder, so the real ratings start at index 1. Both
        // spinners share this one adapter.
        val eye_observation = arrayOf("Select", "Below Normal", "Normal", "Good", "Excellent")

        // SPINNER
        val spinnerAdapter_observation: ArrayAdapter<String> = ArrayAdapter<String>(activity!!, android.R.layout.simple_spinner_item, eye_observation)
        spinnerAdapter_observation.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line)
        spinner_major?.setAdapter(spinnerAdapter_observation)
        spinner_Inter?.setAdapter(spinnerAdapter_observation)



        // Keeps damaged branches no greater than total branches. Example: total 10 and damage
        // typed as 12 clears the damage field and shows a toast, while 10 is accepted. The watcher
        // sits only on the damage field, so lowering the total afterwards does not re-check a
        // damage value already entered.
        damageEditText!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                var branchesValue: Int = 0
                var damageValue: Int = 0

                val branches = branchesEditText!!.text.toString()
                val damage = damageEditText!!.text.toString()

                // Assumes both fields hold only digits within Int range. Integer.parseInt throws
                // for anything else, for example a value of 10 or more digits above 2147483647.
                if (branches != "") {
                    branchesValue = Integer.parseInt(branches)
                }


                if (damage =="") {
                } else {
                    damageValue = Integer.parseInt(damage)
                }

                if (damageValue > branchesValue) {
                    // Clearing fires this watcher again with empty damage text. That counts as 0,
                    // so the range check then passes.
                    damageEditText!!.text.clear()
                    UIToastMessage.show(activity, "Please enter a value less or equal from total major crop branches")
                } else {
                    // Damage can't be kept without a total. If the total is empty, any damage
                    // entry is wiped even when it is 0.
                    if (branchesEditText!!.text.toString().length == 0) {
                        damageEditText!!.text.clear()
                    } else {

                    }
                }
            }
        })

        // Same rule as the major-crop branches above, applied to the inter-crop fields.
        damageEditText2!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                var branches2Value: Int = 0
                var damage2Value: Int = 0

                val branches = branchesEditText2!!.text.toString()
                val damage = damageEditText2!!.text.toString()

                if (branches != "") {
                    branches2Value = Integer.parseInt(branches)
                }


                if (damage =="") {
                } else {
                    damage2Value = Integer.parseInt(damage)
                }

                if (damage2Value > branches2Value) {
                    damageEditText2!!.text.clear()
                    UIToastMessage.show(activity, "Please enter a value less or equal from total inter crop branches")
                } else {
                    if (branchesEditText2!!.text.toString().length == 0) {
                        damageEditText2!!.text.clear()
                    } else {

                    }
                }
            }
        })



        // The same "damage ≤ total" rule is repeated below for squares, buds, flowers, fruits,
        // pods, bolls and ear heads, once for each crop. Each watcher listens only to its damage
        // field.
        sqrDamageEditText!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                var sqrBranchesValue: Int = 0
                var sqrDamageValue: Int = 0

                val sqrBranches = sqrBranchesEditText!!.text.toString()
                val sqrDamage = sqrDamageEditText!!.text.toString()

                if (sqrBranches != "") {
                    sqrBranchesValue = Integer.parseInt(sqrBranches)
                }


                if (sqrDamage =="") {
                } else {
                    sqrDamageValue = Integer.parseInt(sqrDamage)
                }

                if (sqrDamageValue > sqrBranchesValue) {
                    sqrDamageEditText!!.text.clear()
                    UIToastMessage.show(activity, "Please enter a value less or equal from total major crop squares")
                } else {
                    if (sqrBranchesEditText!!.text.toString().length == 0) {
                        sqrDamageEditText!!.text.clear()
                    } else {
                    }
                }
            }
        })

        sqrDamageEditText2!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                var sqrBranches2Value: Int = 0
                var sqrDamage2Value: Int = 0

                val sqrBranches = sqrBranchesEditText2!!.text.toString()
                val sqrDamage = sqrDamageEditText2!!.text.toString()

                if (sqrBranches != "") {
                    sqrBranches2Value = Integer.parseInt(sqrBranches)
                }


                if (sqrDamage =="") {
                } else {
                    sqrDamage2Value = Integer.parseInt(sqrDamage)
                }

                if (sqrDamage2Value > sqrBranches2Value) {
                    sqrDamageEditText2!!.text.clear()
                    UIToastMessage.show(activity, "Please enter a value less or equal from total inter crop squares")
                } else {
                    if (sqrBranchesEditText2!!.text.toString().length == 0) {
                        sqrDamageEditText2!!.text.clear()
                    } else {

                    }
                }
            }
        })

        budDamageEditText!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                var budBranchesValue: Int = 0
                var budDamageValue: Int = 0

                val budBranches = budBranchesEditText!!.text.toString()
                val budDamage = budDamageEditText!!.text.toString()

                if (budBranches != "") {
                    budBranchesValue = Integer.parseInt(budBranches)
                }


                if (budDamage =="") {
                } else {
                    budDamageValue = Integer.parseInt(budDamage)
                }

                if (budDamageValue > budBranchesValue) {
                    budDamageEditText!!.text.clear()
                    UIToastMessage.show(activity, "Please enter a value less or equal from total major crop bud")
                } else {
                    if (budBranchesEditText!!.text.toString().length == 0) {
                        budDamageEditText!!.text.clear()
                    } else {

                    }
                }
            }
        })

        budDamageEditText2!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                var budBranches2Value: Int = 0
                var budDamage2Value: Int = 0

                val budBranches = budBranchesEditText2!!.text.toString()
                val budDamage = budDamageEditText2!!.text.toString()

                if (budBranches != "") {
                    budBranches2Value = Integer.parseInt(budBranches)
                }


                if (budDamage =="") {
                } else {
                    budDamage2Value = Integer.parseInt(budDamage)
                }

                if (budDamage2Value > budBranches2Value) {
                    budDamageEditText2!!.text.clear()
                    UIToastMessage.show(activity, "Please enter a value less or equal from total inter crop bud")
                } else {
                    if (budBranchesEditText2!!.text.toString().length == 0) {
                        budDamageEditText2!!.text.clear()
                    } else {

                    }
                }
            }
        })

        flowerDamageEditText!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                var flowerBranchesValue: Int = 0
                var flowerDamageValue: Int = 0

                val flowerBranches = flowerBranchesEditText!!.text.toString()
                val flowerDamage = flowerDamageEditText!!.text.toString()

                if (flowerBranches != "") {
                    flowerBranchesValue = Integer.parseInt(flowerBranches)
                }


                if (flowerDamage =="") {
                } else {
                    flowerDamageValue = Integer.parseInt(flowerDamage)
                }

                if (flowerDamageValue > flowerBranchesValue) {
                    flowerDamageEditText!!.text.clear()
                    UIToastMessage.show(activity, "Please enter a value less or equal from total major crop flowers")
                } else {
                    if (flowerBranchesEditText!!.text.toString().length == 0) {
                        flowerDamageEditText!!.text.clear()
                    } else {

                    }
                }
            }
        })

        flowerDamageEditText2!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                var flowerBranches2Value: Int = 0
                var flowerDamage2Value: Int = 0

                val flowerBranches = flowerBranchesEditText2!!.text.toString()
                val flowerDamage = flowerDamageEditText2!!.text.toString()

                if (flowerBranches != "") {
                    flowerBranches2Value = Integer.parseInt(flowerBranches)
                }


                if (flowerDamage =="") {
                } else {
                    flowerDamage2Value = Integer.parseInt(flowerDamage)
                }

                if (flowerDamage2Value > flowerBranches2Value) {
                    flowerDamageEditText2!!.text.clear()
                    UIToastMessage.show(activity, "Please enter a value less or equal from total inter crop flowers")
                } else {
                    if (flowerBranchesEditText2!!.text.toString().length == 0) {
                        flowerDamageEditText2!!.text.clear()
                    } else {
                    }
                }
            }
        })

        fruitDamageEditText!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                var fruitBranchesValue: Int = 0
                var fruitDamageValue: Int = 0

                val fruitBranches = fruitBranchesEditText!!.text.toString()
                val fruitDamage = fruitDamageEditText!!.text.toString()

                if (fruitBranches != "") {
                    fruitBranchesValue = Integer.parseInt(fruitBranches)
                }


                if (fruitDamage =="") {
                } else {
                    fruitDamageValue = Integer.parseInt(fruitDamage)
                }

                if (fruitDamageValue > fruitBranchesValue) {
                    fruitDamageEditText!!.text.clear()
                    UIToastMessage.show(activity, "Please enter a value less or equal from total major crop fruits")
                } else {
                    if (fruitBranchesEditText!!.text.toString().length == 0) {
                        fruitDamageEditText!!.text.clear()
                    } else {
                    }
                }
            }
        })

        fruitDamageEditText2!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                var fruitBranches2Value: Int = 0
                var fruitDamage2Value: Int = 0

                val fruitBranches = fruitBranchesEditText2!!.text.toString()
                val fruitDamage = fruitDamageEditText2!!.text.toString()

                if (fruitBranches != "") {
                    fruitBranches2Value = Integer.parseInt(fruitBranches)
                }


                if (fruitDamage =="") {
                } else {
                    fruitDamage2Value = Integer.parseInt(fruitDamage)
                }

                if (fruitDamage2Value > fruitBranches2Value) {
                    fruitDamageEditText2!!.text.clear()
                    UIToastMessage.show(activity, "Please enter a value less or equal from total inter crop fruits")
                } else {
                    if (fruitBranchesEditText2!!.text.toString().length == 0) {
                        fruitDamageEditText2!!.text.clear()
                    } else {

                    }
                }
            }
        })

        podDamageEditText!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                var podBranchesValue: Int = 0
                var podDamageValue: Int = 0

                val podBranches = podBranchesEditText!!.text.toString()
                val podDamage = podDamageEditText!!.text.toString()

                if (podBranches != "") {
                    podBranchesValue = Integer.parseInt(podBranches)
                }


                if (podDamage =="") {
                } else {
                    podDamageValue = Integer.parseInt(podDamage)
                }

                if (podDamageValue > podBranchesValue) {
                    podDamageEditText!!.text.clear()
                    UIToastMessage.show(activity, "Please enter a value less or equal from total major crop pod")
                } else {
                    if (podBranchesEditText!!.text.toString().length == 0) {
                        podDamageEditText!!.text.clear()
                    } else {
                    }
                }
            }
        })

        podDamageEditText2!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                var podBranches2Value: Int = 0
                var podDamage2Value: Int = 0

                val podBranches = podBranchesEditText2!!.text.toString()
                val podDamage = podDamageEditText2!!.text.toString()

                if (podBranches != "") {
                    podBranches2Value = Integer.parseInt(podBranches)
                }


                if (podDamage =="") {
                } else {
                    podDamage2Value = Integer.parseInt(podDamage)
                }

                if (podDamage2Value > podBranches2Value) {
                    podDamageEditText2!!.text.clear()
                    UIToastMessage.show(activity, "Please enter a value less or equal from total inter crop pod")
                } else {
                    if (podBranchesEditText2!!.text.toString().length == 0) {
                        podDamageEditText2!!.text.clear()
                    } else {
                    }
                }
            }
        })

        bollDamageEditText!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                var bollBranchesValue: Int = 0
                var bollDamageValue: Int = 0

                val bollBranches = bollBranchesEditText!!.text.toString()
                val bollDamage = bollDamageEditText!!.text.toString()

                if (bollBranches != "") {
                    bollBranchesValue = Integer.parseInt(bollBranches)
                }


                if (bollDamage =="") {
                } else {
                    bollDamageValue = Integer.parseInt(bollDamage)
                }

                if (bollDamageValue > bollBranchesValue) {
                    bollDamageEditText!!.text.clear()
                    UIToastMessage.show(activity, "Please enter a value less or equal from total major crop boll")
                } else {
                    if (bollBranchesEditText!!.text.toString().length == 0) {
                        bollDamageEditText!!.text.clear()
                    } else {
                    }
                }
            }
        })

        bollDamageEditText2!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                var bollBranches2Value: Int = 0
                var bollDamage2Value: Int = 0

                val bollBranches = bollBranchesEditText2!!.text.toString()
                val bollDamage = bollDamageEditText2!!.text.toString()

                if (bollBranches != "") {
                    bollBranches2Value = Integer.parseInt(bollBranches)
                }


                if (bollDamage =="") {
                } else {
                    bollDamage2Value = Integer.parseInt(bollDamage)
                }

                if (bollDamage2Value > bollBranches2Value) {
                    bollDamageEditText2!!.text.clear()
                    UIToastMessage.show(activity, "Please enter a value less or equal from total inter crop boll")
                } else {
                    if (bollBranchesEditText2!!.text.toString().length == 0) {
                        bollDamageEditText2!!.text.clear()
                    } else {
                    }
                }
            }
        })

        grainDamageEditText!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                var grainBranchesValue: Int = 0
                var grainDamageValue: Int = 0

                val grainBranches = grainBranchesEditText!!.text.toString()
                val grainDamage = grainDamageEditText!!.text.toString()

                if (grainBranches != "") {
                    grainBranchesValue = Integer.parseInt(grainBranches)
                }


                if (grainDamage =="") {
                } else {
                    grainDamageValue = Integer.parseInt(grainDamage)
                }

                if (grainDamageValue > grainBranchesValue) {
                    grainDamageEditText!!.text.clear()
                    UIToastMessage.show(activity, "Please enter a value less or equal from total major crop ear heads")
                } else {
                    if (grainBranchesEditText!!.text.toString().length == 0) {
                        grainDamageEditText!!.text.clear()
                    } else {
                    }
                }
            }
        })

        grainDamageEditText2!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                var grainBranches2Value: Int = 0
                var grainDamage2Value: Int = 0

                val grainBranches = grainBranchesEditText2!!.text.toString()
                val grainDamage = grainDamageEditText2!!.text.toString()

                if (grainBranches != "") {
                    grainBranches2Value = Integer.parseInt(grainBranches)
                }


                if (grainDamage =="") {
                } else {
                    grainDamage2Value = Integer.parseInt(grainDamage)
                }

                if (grainDamage2Value > grainBranches2Value) {
                    grainDamageEditText2!!.text.clear()
                    UIToastMessage.show(activity, "Please enter a value less or equal from total inter crop ear heads")
                } else {
                    if (grainBranchesEditText2!!.text.toString().length == 0) {
                        grainDamageEditText2!!.text.clear()
                    } else {
                    }
                }
            }
        })



        // The major-crop and inter-crop date fields open the picker with the same request string
        // and fragment tag, so the request alone does not tell the callback which field to fill.
        dateTextView!!.setOnClickListener { DateTimeFragment.newInstance(this@FFSPlotObservation, ActivityRequest.SHOWDATEPICKER.string(), null, null, null, null).show(fragmentManager!!, "DateTimeFragment2") }

        // Method of Sowing

        methodDropTextView!!.setOnClickListener {
            val tag = "METHOD"
            FilterListFragment.newInstance(this@FFSPlotObservation, method_of_sowing_name, tag, null).show(fragmentManager!!, "AlertListEventListenerPopup")
        }

        // Pest Dropdown List

        pestDropTextView!!.setOnClickListener {
            val tag = "PEST"
            FilterListOption2Fragment.newInstance(this@FFSPlotObservation, pest_name, tag, null).show(fragmentManager!!, "AlertListEventListenerPopup")
        }

        // Defender Dropdown List

        defenderDropTextView!!.setOnClickListener {
            val tag = "DEFENDER"
            FilterListOption3Fragment.newInstance(this@FFSPlotObservation, pest_name, tag, null).show(fragmentManager!!, "AlertListEventListenerPopup")
        }


        insectPestsEditText!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            // The ratio is the raw text of both counts joined by a colon and is not reduced. For
            // example, 6 and 2 give "6:2", not "3:1". While either field is empty the ratio is
            // left as it was, so clearing one count keeps the earlier ratio.
            override fun afterTextChanged(editable: Editable) {
                val ipests = insectPestsEditText!!.text.toString()
                val ndefender = naturalDefendersEditText!!.text.toString()
                if (ipests.length == 0 || ndefender.length == 0) {

                } else {
                    val ratio = ipests + ":" + ndefender
                    pdRatioEditText!!.setText(ratio)
                }
            }
        })

        naturalDefendersEditText!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            override fun afterTextChanged(editable: Editable) {
                val ipests = insectPestsEditText!!.text.toString()
                val ndefender = naturalDefendersEditText!!.text.toString()
                if (ipests.length == 0 || ndefender.length == 0) {
                } else {
                    val ratio = ipests + ":" + ndefender
                    pdRatioEditText!!.setText(ratio)
                }
            }
        })



        attch1ImageView!!.setOnClickListener {
            val alertListParams = AlertListParams()
            alertListParams.title = "Attachment"
            alertListParams.fetchTableName = DBMODE.Dropdown.name
            FilterListFragment.newInstance(this@FFSPlotObservation, dropdownJSONArray, alertListParams, null).show(fragmentManager!!, "AlertListEventListenerPopup")
        }

        // Inter Crop

        dateTextView2!!.setOnClickListener { DateTimeFragment.newInstance(this@FFSPlotObservation, ActivityRequest.SHOWDATEPICKER.string(), null, null, null, null).show(fragmentManager!!, "DateTimeFragment2") }

        // Method of Sowing

        methodDropTextView2!!.setOnClickListener {
            val tag = "METHOD"
            FilterListFragment.newInstance(this@FFSPlotObservation, method_of_sowing_name, tag, null).show(fragmentManager!!, "AlertListEventListenerPopup")
        }

        // Pest Dropdown List

        pestDropTextView2!!.setOnClickListener {
            val tag = "PEST"
            FilterListOption5Fragment.newInstance(this@FFSPlotObservation, pest_name, tag, null).show(fragmentManager!!, "AlertListEventListenerPopup")
        }

        // Defender Dropdown List

        defenderDropTextView2!!.setOnClickListener {
            val tag = "DEFENDER"
            FilterListOption6Fragment.newInstance(this@FFSPlotObservation, pest_name, tag, null).show(fragmentManager!!, "AlertListEventListenerPopup")
        }


        insectPestsEditText2!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            override fun afterTextChanged(editable: Editable) {
                val ipests2 = insectPestsEditText2!!.text.toString()
                val ndefender2 = naturalDefendersEditText2!!.text.toString()
                if (ipests2.length == 0 || ndefender2.length == 0) {

                } else {
                    val ratio = ipests2 + ":" + ndefender2
                    pdRatioEditText2!!.setText(ratio)
                }
            }
        })

        naturalDefendersEditText2!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            override fun afterTextChanged(editable: Editable) {
                val ipests2 = insectPestsEditText2!!.text.toString()
                val ndefender2 = naturalDefendersEditText2!!.text.toString()
                if (ipests2.length == 0 || ndefender2.length == 0) {
                } else {
                    val ratio = ipests2 + ":" + ndefender2
                    pdRatioEditText2!!.setText(ratio)
                }
            }
        })

        // Several unrelated lists are opened with the tag "METHOD", including variety, soil,
        // weather, rainfall, weeds, rodent damage, irrigation and wind. The tag alone does not
        // tell these selections apart.
        varietyDropTextView!!.setOnClickListener {
            val tag = "METHOD"
            FilterListFragment.newInstance(this@FFSPlotObservation, variety_name, tag, null).show(fragmentManager!!, "AlertListEventListenerPopup")
        }

        soilCondDropTextView!!.setOnClickListener {
            val tag = "METHOD"
            FilterListFragment.newInstance(this@FFSPlotObservation, soil_condition_name, tag, null).show(fragmentManager!!, "AlertListEventListenerPopup")
        }

        weatherCondDropTextView!!.setOnClickListener {
            val tag = "METHOD"
            FilterListFragment.newInstance(this@FFSPlotObservation, weather_condition_name, tag, null).show(fragmentManager!!, "AlertListEventListenerPopup")
        }

        rainfallDropTextView!!.setOnClickListener {
            val tag = "METHOD"
            FilterListFragment.newInstance(this@FFSPlotObservation, rainfall_condition_name, tag, null).show(fragmentManager!!, "AlertListEventListenerPopup")
        }



        diseasesTypeDropTextView!!.setOnClickListener {
            val tagModel = 17
            // The tag is passed as the string "17". The inter-crop disease list uses "27", which
            // keeps the two crops' selections distinct.
            FilterListFragment.newInstance(this@FFSPlotObservation, disease_type_name, tagModel.toString() + "", null).show(fragmentManager!!, "AlertListEventListenerPopup")
        }

        diseasesSeverityDropTextView!!.setOnClickListener {
            val tag = "Disease_Severity"
            FilterListFragment.newInstance(this@FFSPlotObservation, disease_severity_name, tag, null).show(fragmentManager!!, "AlertListEventListenerPopup")
        }

        weedsTypeDropTextView!!.setOnClickListener {
            val tag = "METHOD"
            FilterListFragment.newInstance(this@FFSPlotObservation, weeds_type_name, tag, null).show(fragmentManager!!, "AlertListEventListenerPopup")
        }

        rodentDropTextView!!.setOnClickListener {
            val tag = "METHOD"
            FilterListFragment.newInstance(this@FFSPlotObservation, rodent_damage_name, tag, null).show(fragmentManager!!, "AlertListEventListenerPopup")
        }

        irrigationMethodDropTextView!!.setOnClickListener {
            val tag = "METHOD"
            FilterListFragment.newInstance(this@FFSPlotObservation, irrigation_method_name, tag, null).show(fragmentManager!!, "AlertListEventListenerPopup")
        }

        windCondDropTextView!!.setOnClickListener {
            val tag = "METHOD"
            FilterListFragment.newInstance(this@FFSPlotObservation, wind_condition_name, tag, null).show(fragmentManager!!, "AlertListEventListenerPopup")
        }

        varietyDropTextView2!!.setOnClickListener {
            val tag = "METHOD"
            FilterListFragment.newInstance(this@FFSPlotObservation, variety_name_inter, tag, null).show(fragmentManager!!, "AlertListEventListenerPopup")
        }

        diseasesTypeDropTextView2!!.setOnClickListener {
            val tagModel = 27
            FilterListFragment.newInstance(this@FFSPlotObservation, disease_type_name_inter, tagModel.toString() + "", null).show(fragmentManager!!, "AlertListEventListenerPopup")
        }

        diseasesSeverityDropTextView2!!.setOnClickListener {
            // The "2" suffix separates inter-crop severity from the major-crop "Disease_Severity"
            // tag.
            val tag = "Disease_Severity2"
            FilterListFragment.newInstance(this@FFSPlotObservation, disease_severity_name_inter, tag, null).show(fragmentManager!!, "AlertListEventListenerPopup")
        }

        rodentDropTextView2!!.setOnClickListener {
            val tag = "METHOD"
            FilterListFragment.newInstance(this@FFSPlotObservation, rodent_damage_name_inter, tag, null).show(fragmentManager!!, "AlertListEventListenerPopup")
        }

        weather_condition1 = sharedpreferences!!.getString(pref_weather_condition, "")
        wind_condition1 =sharedpreferences!!.getString(pref_wind_condition, "")
        rainfall_condition1 =sharedpreferences!!.getString(pref_rainfall_condition, "")

        // An empty string means no value was chosen earlier. A stored condition is shown, and the
        // field is locked with its arrow hidden, so it can't be changed on this step.
        if (weather_condition1 != "" ) {
            weatherCondId = sharedpreferences!!.getInt(pref_weather_condition_id, 0)
            weatherCondDropTextView!!.text = weather_condition1
            weatherCondDropTextView!!.isEnabled = false
            weatherCondDropImageView!!.visibility = View.INVISIBLE
        }

        if (wind_condition1 != "" ) {
            windCondition = sharedpreferences!!.getInt(pref_wind_condition_id, 0)
            windCondDropTextView!!.text = wind_condition1
            windCondDropTextView!!.isEnabled = false
            windCondDropImageView!!.visibility = View.INVISIBLE
        }
        if (rainfall_condition1 != "" ) {
            rainfallCondId = sharedpreferences!!.getInt(pref_rainfall_condition_id, 0)
            rainfallDropTextView!!.text = rainfall_condition1
            rainfallDropTextView!!.isEnabled = false
            rainfallDropImageView!!.visibility = View.INVISIBLE
        }

        // This chain tests interCropCount before majorCropCount, which is the reverse of the
        // dropdown and layout checks above. When visitNum exceeds both counts, the second branch
        // runs, so the inter-crop section is hidden and only the major-crop lists are loaded.
        if (ffs_cropping_system_id1 == 1) {
            Log.d("crop_visit", "major crop")

            rootview!!.findViewById<View>(R.id.inter_crop_layout)!!.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.relativeLayout_dateTextView2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.daysAfterSowingTextView2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.relativeLayout_methodDropTextView2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.relativeLayout_varietyDropTextView2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.TextInputLayout_heightEditText2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.TextInputLayout_canopyEditText2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.branchesEditText2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.damageEditText2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.sqrBranchesEditText2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.sqrDamageEditText2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.budBranchesEditText2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.budDamageEditText2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.flowerBranchesEditText2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.flowerDamageEditText2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.fruitBranchesEditText2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.fruitDamageEditText2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.podBranchesEditText2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.podDamageEditText2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.bollBranchesEditText2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.bollDamageEditText2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.grainBranchesEditText2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.grainDamageEditText2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.relativeLayout_pestDropTextView2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.relativeLayout_defenderDropTextView2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.insectPestsEditText2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.naturalDefendersEditText2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.pdRatioEditText2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.varietyDropTextView2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.relativeLayout_diseasesTypeDropTextView2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.diseasesSeverityDropTextView2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.pestRecyclerView2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.defenderRecyclerView2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.diseaseRecyclerView2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.dateImageView2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.methodImageView2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.varietyImageView2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.relativeLayout_rodentDropTextView2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.spinner_Inter)?.setVisibility(View.GONE)

            majorCropDiseaseAndSeverity()
            majorCropPests()
            majorCropDefender()
        } else if (ffs_cropping_system_id1 == 2 && visitNum >  interCropCount) {
            Log.d("crop_visit", "inter crop visit completed")

            rootview!!.findViewById<View>(R.id.inter_crop_layout)!!.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.relativeLayout_dateTextView2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.daysAfterSowingTextView2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.relativeLayout_methodDropTextView2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.relativeLayout_varietyDropTextView2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.TextInputLayout_heightEditText2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.TextInputLayout_canopyEditText2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.branchesEditText2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.damageEditText2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.sqrBranchesEditText2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.sqrDamageEditText2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.budBranchesEditText2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.budDamageEditText2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.flowerBranchesEditText2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.flowerDamageEditText2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.fruitBranchesEditText2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.fruitDamageEditText2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.podBranchesEditText2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.podDamageEditText2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.bollBranchesEditText2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.bollDamageEditText2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.grainBranchesEditText2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.grainDamageEditText2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.relativeLayout_pestDropTextView2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.relativeLayout_defenderDropTextView2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.insectPestsEditText2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.naturalDefendersEditText2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.pdRatioEditText2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.varietyDropTextView2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.relativeLayout_diseasesTypeDropTextView2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.diseasesSeverityDropTextView2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.pestRecyclerView2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.defenderRecyclerView2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.diseaseRecyclerView2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.dateImageView2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.methodImageView2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.varietyImageView2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.relativeLayout_rodentDropTextView2)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.spinner_Inter)?.setVisibility(View.GONE)

            majorCropDiseaseAndSeverity()
            majorCropPests()
            majorCropDefender()
        } else if (ffs_cropping_system_id1 == 2 && visitNum >  majorCropCount) {
            Log.d("crop_visit", "major crop visit completed")

            rootview!!.findViewById<View>(R.id.major_crop_layout)!!.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.relativeLayout_dateTextView)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.daysAfterSowingTextView)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.relativeLayout_methodDropTextView)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.relativeLayout_varietyDropTextView)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.TextInputLayout_heightEditText)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.TextInputLayout_canopyEditText)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.branchesEditText)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.damageEditText)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.sqrBranchesEditText)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.sqrDamageEditText)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.budBranchesEditText)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.budDamageEditText)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.flowerBranchesEditText)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.flowerDamageEditText)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.fruitBranchesEditText)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.fruitDamageEditText)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.podBranchesEditText)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.podDamageEditText)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.bollBranchesEditText)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.bollDamageEditText)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.grainBranchesEditText)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.grainDamageEditText)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.relativeLayout_pestDropTextView)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.relativeLayout_defenderDropTextView)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.insectPestsEditText)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.naturalDefendersEditText)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.pdRatioEditText)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.varietyDropTextView)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.relativeLayout_diseasesTypeDropTextView)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.diseasesSeverityDropTextView)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.pestRecyclerView)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.defenderRecyclerView)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.diseaseRecyclerView)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.dateImageView)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.methodImageView)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.varietyImageView)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.relativeLayout_rodentDropTextView)?.setVisibility(View.GONE)
            rootview?.findViewById<View>(R.id.spinner_major)?.setVisibility(View.GONE)

            InterCropDiseaseAndSeverity()
            InterCropPests()
            InterCropDefender()
        } else {
            majorCropDiseaseAndSeverity()
            InterCropDiseaseAndSeverity()

            majorCropPests()
            InterCropPests()

            majorCropDefender()
            InterCropDefender()
        }

        // Shows attached images two per row.
        val layoutManagerHis = GridLayoutManager(activity, 2)
        recyclerView?.setLayoutManager(layoutManagerHis)
        recyclerView?.setHasFixedSize(true)
        recyclerView?.setItemAnimator(DefaultItemAnimator())

        add_image!!.setOnClickListener {
            val alertListParams = AlertListParams()
            alertListParams.title = "Attachment"
            alertListParams.fetchTableName = DBMODE.Dropdown.name
            FilterListFragment.newInstance(this@FFSPlotObservation, dropdownJSONArray, alertListParams, null).show(fragmentManager!!, "AlertListEventListenerPopup")
        }

        // setOnClickListener replaces the listener set on this view earlier in this method. Both
        // open the same attachment list.
        attch1ImageView!!.setOnClickListener {
            val alertListParams = AlertListParams()
            alertListParams.title = "Attachment"
            alertListParams.fetchTableName = DBMODE.Dropdown.name
            FilterListFragment.newInstance(this@FFSPlotObservation, dropdownJSONArray, alertListParams, null).show(fragmentManager!!, "AlertListEventListenerPopup")
        }

        updateShowingDetails()

        image_name_dropTextView!!.setOnClickListener {
            val alertListParams = AlertListParams()
            alertListParams.title = "Attachment"
            alertListParams.fetchTableName = DBMODE.Dropdown.name
            FilterListFragment.newInstance(this@FFSPlotObservation, dropdownJSONArray, alertListParams, null).show(fragmentManager!!, "AlertListEventListenerPopup")
        }

        dataBind()
        cleanUpDatabaseData()

        // The comparison is case-sensitive and matches "ONLINE" only. Any other value, including
        // the empty default, loads the lists from the local database instead of fetching them.
        if (onlineOfflineMode1.equals("ONLINE")) {
            fetchMethodOfSowingMasterData()
            fetchPestsMasterData()
            fetchInterCropPestsMasterData()
            fetchCropVariety()
            fetchInterCropCropVariety()
            fetchSoilCondition()
            fetchRainfallCondition()
            fetchWeatherCondition()
            fetchDiseaseTypeSeverity()
            fetchInterCropDiseaseTypeSeverity()
            fetchDiseaseSeverity()
            fetchWeedsType()
            fetchIrrigationMethod()
            fetchWindCondition()
            fetchRodentDamage()
        } else {
            fetchDatabaseData()
        }


        return rootview
    }
}
