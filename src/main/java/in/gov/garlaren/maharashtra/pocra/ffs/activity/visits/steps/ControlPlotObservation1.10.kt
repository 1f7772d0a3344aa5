package `in`.gov.garlaren.maharashtra.pocra.ffs.activity.visits.steps

import android.app.Activity
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.stepstone.stepper.BlockingStep
import `in`.co.appinventor.services_api.app_util.AppUtility
import `in`.co.appinventor.services_api.listener.AlertListEventListener
import `in`.co.appinventor.services_api.listener.ApiCallbackCode
import `in`.co.appinventor.services_api.listener.AsyncResponse
import `in`.co.appinventor.services_api.listener.DatePickerRequestListener
import `in`.co.appinventor.services_api.listener.OnMultiRecyclerItemClickListener
import `in`.gov.garlaren.maharashtra.pocra.ffs.models.offline.OffDiseaseTypeModel
import org.json.JSONArray
import org.json.JSONException

// Dropdown handlers of the visit step fragment: each one opens a selection list for methods,
// pests, defenders, varieties, soil, weather, disease and similar fields, fetching the master
// data first when it is missing, and it also checks whether all disease severities are selected.

class ControlPlotObservation1 : Fragment(),
        BlockingStep, ApiCallbackCode, AsyncResponse, AlertListEventListener, DatePickerRequestListener,
        OnMultiRecyclerItemClickListener {

    private var weedsTypeJSONArray: JSONArray? = null
    private var irrigationMethodJSONArray: JSONArray? = null


    private var windCondJSONArray: JSONArray? = null
    private var rodentDamageJSONArray: JSONArray? = null
    private var dbDiseaseJSONArray: JSONArray? = null
    private var dbDiseaseJSONArray2: JSONArray? = null

    private var  onlineOfflineMode1: String? = null

    private fun showWeatherCondition(index: Int) {
        // When the list is missing this call only starts the fetch and shows no dialog; the user
        // has to tap again once it is loaded.
        if (weatherJSONArray == null)
            fetchWeatherCondition()
        else
            if (index == 1)
                AppUtility.getInstance().showListDialogIndex(weatherJSONArray, 9, "Select Weather Condition ", "name", "id", activity as Activity?, this)
            else
                AppUtility.getInstance().showListDialogIndex(weatherJSONArray, 17, "Select Inter Crop Weather Condition ", "name", "id", activity as Activity?, this)
    }

    /**
     * Disease types keep one array per crop, so each crop fetches its own list and a loaded main
     * list does not open the intercrop dialog.
     */
    private fun showDiseaseType(index: Int) {
        if (index == 1) {
            if (diseaseTypeJSONArray == null)
                fetchDiseaseTypeSeverity()
            else
                AppUtility.getInstance().showListDialogIndex(diseaseTypeJSONArray, 10, "Select Disease Type", "name", "id", activity as Activity?, this)
        }else{
            if (diseaseTypeJSONArray2 == null)
                fetchInterCropDiseaseTypeSeverity()
            else
                AppUtility.getInstance().showListDialogIndex(diseaseTypeJSONArray2, 18, "Select Inter Crop Disease Type", "name", "id", activity as Activity?, this)
        }
    }

    private fun showWeedsType(index: Int) {
        if (weedsTypeJSONArray == null)
            fetchWeedsType()
        else
            if (index == 1)
                AppUtility.getInstance().showListDialogIndex(weedsTypeJSONArray, 11, "Select Weeds Type & Intensity ", "name", "id", activity as Activity?, this)
            else
                AppUtility.getInstance().showListDialogIndex(weedsTypeJSONArray, 19, "Select Inter Crop Weeds Type & Intensity ", "name", "id", activity as Activity?, this)
    }

    private fun showIrrigationMethod(index: Int) {
        if (irrigationMethodJSONArray == null)
            fetchIrrigationMethod()
        else
            if (index == 1)
                AppUtility.getInstance().showListDialogIndex(irrigationMethodJSONArray, 12, "Select Irrigation Method", "name", "id", activity as Activity?, this)
            else
                AppUtility.getInstance().showListDialogIndex(irrigationMethodJSONArray, 20, "Select Inter Crop  Irrigation Method", "name", "id", activity as Activity?, this)
    }

    private fun showDiseaseSeverity(index: Int) {
        if (diseaseSeverityJSONArray == null)
            fetchDiseaseSeverity()
        else
            if (index == 1)
                AppUtility.getInstance().showListDialogIndex(diseaseSeverityJSONArray, 13, "Select Severity", "name", "id", activity as Activity?, this)
            else
                AppUtility.getInstance().showListDialogIndex(diseaseSeverityJSONArray, 21, "Select Inter Crop Severity", "name", "id", activity as Activity?, this)
    }

    /**
     * Wind condition has a single dialog with no main crop or intercrop variant, so it takes no
     * index.
     */
    private fun showWindCondition() {
        if (windCondJSONArray == null)
            fetchWindCondition()
        else
            AppUtility.getInstance().showListDialogIndex(windCondJSONArray, 22, "Select Wind Condition", "name", "id", activity as Activity?, this)
    }

    private fun showRodentDamage(i: Int) {
        if (rodentDamageJSONArray == null)
            fetchRodentDamage()
        else
            if (i == 1)
                AppUtility.getInstance().showListDialogIndex(rodentDamageJSONArray, 23, "Select Rodent Damage", "name", "id", activity as Activity?, this)
            else
                AppUtility.getInstance().showListDialogIndex(rodentDamageJSONArray, 24, "Select Inter Crop Rodent Damage ", "name", "id", activity as Activity?, this)
    }

    private var diseasesTypeDropTextView: TextView? = null
    private var diseasesTypeDropTextView2: TextView? = null


    // True when "no disease" is chosen or every disease entry has a severity set
    private val isDiseaseSeveritySelected : Boolean
        get() {
        // Starts false but every branch below reassigns it, so the initial value is never
        // returned.
        var isDiseaseSeveritySelected = false
        // Reading this throws NullPointerException while the dropdown view is unset; "No Disease"
        // in any letter case skips the severity check.
        if (!diseasesTypeDropTextView!!.text.toString().equals("no disease", ignoreCase = true)){
            val dbDiseaseJSONArrayTemp = JSONArray()

            // Throws NullPointerException if the disease list was never loaded; an empty list
            // yields true, since 0 kept equals 0 total.
            for (k in 0 until dbDiseaseJSONArray!!.length()) {
                try {
                    val jsonObject = dbDiseaseJSONArray!!.getJSONObject(k)
                    val offDiseaseTypeModel = OffDiseaseTypeModel(jsonObject)


                    // Keeps only entries whose is_severity is above zero. For example, 3 diseases
                    // with severities 2, 0 and 1 keep 2 of 3, so the check fails.
                    if (offDiseaseTypeModel.getIs_severity()>0){
                        dbDiseaseJSONArrayTemp.put(jsonObject)
                    }

                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            isDiseaseSeveritySelected = (dbDiseaseJSONArrayTemp.length() == dbDiseaseJSONArray!!.length()) }else {
            isDiseaseSeveritySelected =true
        }
        return isDiseaseSeveritySelected
    }

    // Same check for the second disease dropdown and its disease list
    private val isControlDiseaseSeveritySelected : Boolean
        get() {
            var isDiseaseSeveritySelected = false
            // Same rule as the first dropdown, but reads the second view and dbDiseaseJSONArray2;
            // both must be set before this is read.
            if (!diseasesTypeDropTextView2!!.text.toString().equals("no disease", ignoreCase = true)){
                val dbDiseaseJSONArrayTemp = JSONArray()

                for (k in 0 until dbDiseaseJSONArray2!!.length()) {
                    try {
                        val jsonObject = dbDiseaseJSONArray2!!.getJSONObject(k)
                        val offDiseaseTypeModel = OffDiseaseTypeModel(jsonObject)


                        if (offDiseaseTypeModel.getIs_severity()>0){
                            dbDiseaseJSONArrayTemp.put(jsonObject)
                        }

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                isDiseaseSeveritySelected = (dbDiseaseJSONArrayTemp.length() == dbDiseaseJSONArray2!!.length())
            }else{
                isDiseaseSeveritySelected = true
            }
            return isDiseaseSeveritySelected
        }

    private var diseaseTypeJSONArray: JSONArray? = null
    private var diseaseTypeJSONArray2: JSONArray? = null

    private var defendersJSONArray: JSONArray? = null
    private var defendersJSONArray2: JSONArray? = null
    private var varietyJSONArray: JSONArray? = null
    private var varietyJSONArray2: JSONArray? = null
    private var soilJSONArray: JSONArray? = null
    private var rainfallJSONArray: JSONArray? = null
    private var weatherJSONArray: JSONArray? = null
    private var diseaseSeverityJSONArray: JSONArray? = null
    private var methodSowingJSONArray: JSONArray? = null
    private var pestsJSONArray: JSONArray? = null
    private var pestsJSONArray2: JSONArray? = null

    private fun methodOfSowing(index: Int) {
        if (methodSowingJSONArray == null)
            fetchMethodOfSowingMasterData()
        else
            if (index == 1)
                // Every dialog here uses its own request code, and all of them report to this
                // fragment, so a new dropdown needs a code not used by another one.
                AppUtility.getInstance().showListDialogIndex(methodSowingJSONArray, 1, "Select Method Of Sowing", "name", "id", activity as Activity?, this)
            else
                AppUtility.getInstance().showListDialogIndex(methodSowingJSONArray, 4, "Select Inter Crop Method Of Sowing", "name", "id", activity as Activity?, this)

    }

    /**
     * Pests keep a separate array for each crop, so the intercrop list is fetched by its own call
     * even when the main crop list is loaded.
     */
    private fun pestsDropdown(index: Int) {
        if (index ==1) {
            if (pestsJSONArray == null)
                fetchPestsMasterData()
            else
                    AppUtility.getInstance().showListDialogIndex(pestsJSONArray, 2, "Select Pests", "name", "id", activity as Activity?, this)
        }else{
            if (pestsJSONArray2 == null)
                fetchInterCropPestsMasterData()
            else{
                AppUtility.getInstance().showListDialogIndex(pestsJSONArray2, 5, "Select Inter Crop Pests", "name", "id", activity as Activity?, this)
            }

        }

    }

    private fun defendersDropdown(index: Int) {
        // Only the exact string "ONLINE" uses the network fetch; null or any other value loads
        // from the local database.
        if (onlineOfflineMode1 == "ONLINE") {
            // Both defender lists must be loaded before either dialog opens, so a tap with one
            // list missing only fetches and shows nothing.
            if (defendersJSONArray == null)
                fetchDefendersMasterData(3)
            else if (defendersJSONArray2 == null)
                fetchDefendersMasterData(4)
            else
                if (index == 1)
                    AppUtility.getInstance().showListDialogIndex(defendersJSONArray, 3, "Select Defenders", "name", "id", activity as Activity?, this)
                else
                    AppUtility.getInstance().showListDialogIndex(defendersJSONArray2, 6, "Select Inter Crop Defenders", "name", "id", activity as Activity?, this)
        } else {
            if (defendersJSONArray == null)
                fetchDefendersMasterFromDatabase(3)
            else if (defendersJSONArray2 == null)
                fetchDefendersMasterFromDatabase(4)
            else
                if (index == 1)
                    AppUtility.getInstance().showListDialogIndex(defendersJSONArray, 3, "Select Defenders", "name", "id", activity as Activity?, this)
                else
                    AppUtility.getInstance().showListDialogIndex(defendersJSONArray2, 6, "Select Inter Crop Defenders", "name", "id", activity as Activity?, this)

        }
    }

    /**
     * Varieties are loaded per crop; index 1 shows varietyJSONArray and any other value
     * varietyJSONArray2, each fetched on its own when null.
     */
    private fun showCropVariety(index: Int) {
        if (index == 1) {
            if (varietyJSONArray == null)
                fetchCropVariety()
            else
                AppUtility.getInstance().showListDialogIndex(varietyJSONArray, 66, "Select Crop Variety", "name", "id", activity as Activity?, this)
        } else {
            if (varietyJSONArray2 == null)
                fetchInterCropCropVariety()
            else
                AppUtility.getInstance().showListDialogIndex(varietyJSONArray2, 14, "Select Intercrop Crop Variety", "name", "id", activity as Activity?, this)

        }
    }

    private fun showSoilCondition(index: Int) {
        if (soilJSONArray == null)
            fetchSoilCondition()
        else if (index == 1)
            AppUtility.getInstance().showListDialogIndex(soilJSONArray, 7, "Select Soil Condition ", "name", "id", activity as Activity?, this)
        else
            AppUtility.getInstance().showListDialogIndex(soilJSONArray, 15, "Select Inter Crop Soil Condition ", "name", "id", activity as Activity?, this)
    }

    private fun showRainfallCondition(index: Int) {
        if (rainfallJSONArray == null)
            fetchRainfallCondition()
        else if (index == 1)
            AppUtility.getInstance().showListDialogIndex(rainfallJSONArray, 8, "Select Rainfall Condition ", "name", "id", activity as Activity?, this)
        else
            AppUtility.getInstance().showListDialogIndex(rainfallJSONArray, 16, "Select Inter Crop Rainfall Condition ", "name", "id", activity as Activity?, this)
    }

    private fun submitButtonAction() {
    }

}
