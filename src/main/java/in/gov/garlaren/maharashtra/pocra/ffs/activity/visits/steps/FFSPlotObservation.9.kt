package `in`.gov.garlaren.maharashtra.pocra.ffs.activity.visits.steps

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.stepstone.stepper.BlockingStep
import `in`.co.appinventor.services_api.debug.DebugLog
import `in`.co.appinventor.services_api.listener.AlertListEventListener
import `in`.co.appinventor.services_api.listener.ApiCallbackCode
import `in`.co.appinventor.services_api.listener.AsyncResponse
import `in`.co.appinventor.services_api.listener.DatePickerRequestListener
import `in`.co.appinventor.services_api.listener.OnMultiRecyclerItemClickListener
import `in`.co.appinventor.services_api.settings.AppSettings
import `in`.gov.garlaren.maharashtra.pocra.ffs.AppDelegate
import `in`.gov.garlaren.maharashtra.pocra.ffs.app_util.AppHelper
import `in`.gov.garlaren.maharashtra.pocra.ffs.database.T_Offline_FFSPlotPhoto
import `in`.gov.garlaren.maharashtra.pocra.ffs.models.common.CommonModel
import `in`.gov.garlaren.maharashtra.pocra.ffs.models.offline.OffDiseaseTypeModel
import java.util.Locale
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

// Plot observation step: handles the dropdown picker callbacks, the date
// picker and the update of disease severity records.
class FFSPlotObservation : Fragment(), BlockingStep, ApiCallbackCode, AsyncResponse,
        AlertListEventListener, DatePickerRequestListener, OnMultiRecyclerItemClickListener {

    private var dateTextView: TextView? = null
    private var dateTextView2: TextView? = null
    private var daysAfterSowingTextView: TextView? = null
    private var daysAfterSowingTextView2: TextView? = null
    private var defenderDropTextView: TextView? = null
    private var defenderDropTextView2: TextView? = null
    private var diseasesSeverityDropTextView: TextView? = null
    private var diseasesSeverityDropTextView2: TextView? = null
    private var diseasesTypeDropTextView: TextView? = null
    private var diseasesTypeDropTextView2: TextView? = null
    private var image_name_dropTextView: TextView? = null
    private var irrigationMethodDropTextView: TextView? = null
    private var methodDropTextView: TextView? = null
    private var methodDropTextView2: TextView? = null
    private var pestDropTextView: TextView? = null
    private var pestDropTextView2: TextView? = null
    private var rainfallDropTextView: TextView? = null
    private var rodentDropTextView: TextView? = null
    private var rodentDropTextView2: TextView? = null
    private var soilCondDropTextView: TextView? = null
    private var varietyDropTextView: TextView? = null
    private var varietyDropTextView2: TextView? = null
    private var weatherCondDropTextView: TextView? = null
    private var weedsTypeDropTextView: TextView? = null
    private var windCondDropTextView: TextView? = null
    private var dbDiseaseJSONArray: JSONArray? = null

    private var varietyEditText: EditText? = null
    private var varietyEditText2: EditText? = null
    private var dbDiseaseJSONArray2: JSONArray? = null
    private var methodSowingID = 0
    private var pestsID = 0
    private var defendersID = 0
    private var methodSowingID2 = 0
    private var pestsID2 = 0
    private var defendersID2 = 0
    private var nameID = 0

    private var varietyId = 0
    private var soilCondId = 0
    private var rainfallCondId = 0
    private var weatherCondId = 0
    private var diseaseId = 0
    private var diseaseId2 = 0
    private var rodentDamageId = 0
    private var rodentDamageId2 = 0
    private var weedsTypeId = 0
    private var irrigationMethodId = 0
    private var diseaseSeverityId = 0
    private var varietyId2 = 0
    private var diseaseSeverityId2 = 0
    private var windCondition = 0

    /**
     * The two crop ids tag defender records: crop_id1 with "major" and inter_crop_id1 with
     * "inter".
     */
    private var crop_id1 = 0
    private var inter_crop_id1 = 0


    private var daysSowing: String? = null
    private var daysSowing2: String? = null
    private var dateOfSowingServer: String? = null
    private var dateOfSowingServer2: String? = null
    /**
     * Passed to every disease query and update, so records for different plots are kept apart.
     */
    private var ffsControlPlot = 0
    private var onlineOfflineMode1: String? = null

    // Stores the chosen severity, reloads the disease list and refreshes it on the UI thread
    private fun updateDiseaseDataOnWorker(request: Int, severity_id: Int, disease_id: Int) {
        // Meant to run off the main thread: it does database work and posts the view refresh back
        // with runOnUiThread. Request 66 updates disease group 1 and 77 updates group 2; both are
        // scoped to ffsControlPlot.
        val db = AppDelegate.getInstance(activity).appDatabase
        if (request == 66){
            db.tDiseaseTypeDAO().updateByDiseaseSeverity(severity_id, disease_id, 1, ffsControlPlot)
            val mDataArray1 = db.tDiseaseTypeDAO().getDiseaseType(1, ffsControlPlot)
            // The list is rebuilt from the table after the update, so the rows shown always match
            // the stored severity rather than an in-memory edit.
            dbDiseaseJSONArray = JSONArray()
            for (data in mDataArray1) {
                val jsonObject = JSONObject()
                try {
                    jsonObject.put("id", data.disease_id)
                    jsonObject.put("name", data.disease_name)
                    jsonObject.put("value", data.value)
                    jsonObject.put("is_severity", data.is_severity)
                    // A row whose fields fail to serialise is skipped; the rest of the list is
                    // still built and shown.
                    dbDiseaseJSONArray!!.put(jsonObject)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            activity!!.runOnUiThread { updateViews(6, 1) }
        }

        if (request == 77){
            db.tDiseaseTypeDAO().updateByDiseaseSeverity(severity_id, disease_id, 2, ffsControlPlot)
            val mDataArray1 = db.tDiseaseTypeDAO().getDiseaseType(2, ffsControlPlot)
            dbDiseaseJSONArray2 = JSONArray()
            for (data in mDataArray1) {
                val jsonObject = JSONObject()
                try {
                    jsonObject.put("id", data.disease_id)
                    jsonObject.put("name", data.disease_name)
                    jsonObject.put("value", data.value)
                    jsonObject.put("is_severity", data.is_severity)
                    dbDiseaseJSONArray2!!.put(jsonObject)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            activity!!.runOnUiThread { updateViews(6, 2) }
        }
        // Closes the database for every request, including values other than 66 or 77, which only
        // open and close it.
        db.close()
    }

    /**
     * These type codes belong to this callback and do not match the itemType codes in
     * didSelectListItem (66 here is a disease row, there it is the variety). Every branch except
     * 88 casts item to JSONObject and throws ClassCastException on anything else.
     */
    override fun onMultiRecyclerViewItemClick(type: Int, item: Any?) {
        if (type == 1) {
            val jsonObject = item as JSONObject
            val commonModel = CommonModel(jsonObject)
            deleteData(1, commonModel.id)
        }
        if (type == 3) {
            val jsonObject = item as JSONObject
            val commonModel = CommonModel(jsonObject)
            deleteData(3, commonModel.id)
        }
        if (type == 6) {
            val jsonObject = item as JSONObject
            val commonModel = CommonModel(jsonObject)
            deleteDiseaseData(6, commonModel.id)
        }
        if (type == 7) {
            val jsonObject = item as JSONObject
            val commonModel = CommonModel(jsonObject)
            deleteDiseaseData(7, commonModel.id)
        }
        if (type == 66) {
            val jsonObject = item as JSONObject
            val offDiseaseTypeModel = OffDiseaseTypeModel(jsonObject)
            // A severity is saved only when one is set; rows with is_severity of zero or below are
            // ignored.
            if (offDiseaseTypeModel.is_severity > 0) {
                updateDiseaseData(type, offDiseaseTypeModel.id, offDiseaseTypeModel.is_severity)
            }
        }
        if (type == 77) {
            val jsonObject = item as JSONObject
            val offDiseaseTypeModel = OffDiseaseTypeModel(jsonObject)
            if (offDiseaseTypeModel.is_severity > 0) {
                updateDiseaseData(type, offDiseaseTypeModel.id, offDiseaseTypeModel.is_severity)
            }
        }
        if(type == 88){
            // Photo rows arrive as database entities rather than JSON, so the id, name_id and name
            // are read directly.
            val commonModel = item as T_Offline_FFSPlotPhoto
            val id = commonModel.id
            val name_id = commonModel.name_id
            val name = commonModel.name
            deleteImageData(88, id, name_id, name)
        }
    }

    override fun onDateSelected(pickerId: Int, day: Int, month: Int, year: Int) {
        DebugLog.getInstance().d("")
        // Day and month are zero-padded, so day 5 of month 3 gives "05-03-<year>" for display and
        // "<year>-03-05" for the server field.
        val monthText = String.format(Locale.getDefault(), "%02d", month)
        val dayText = String.format(Locale.getDefault(), "%02d", day)
        var formattedDate = ""
        val dateOfSowing: String = "$dayText-$monthText-$year"
        if (pickerId == 1) {
            dateOfSowingServer = "$year-$monthText-$dayText"
            dateTextView!!.text = dateOfSowing
            // The day-first string is what gets passed to getDaysFromTwoDates, not the server
            // form.
            daysSowing = AppHelper.getInstance().getDaysFromTwoDates(dateOfSowing)
            // toInt() throws NumberFormatException if the helper returns a non-numeric count. Only
            // exactly 1 takes the singular "Day"; 0 and larger counts read "Days".
            formattedDate = if (daysSowing!!.toInt() == 1) {
                "$daysSowing Day"
            } else {
                "$daysSowing Days"
            }
            daysAfterSowingTextView!!.text = formattedDate
        }
        if (pickerId == 2) {
            dateOfSowingServer2 = "$year-$monthText-$dayText"
            dateTextView2!!.text = dateOfSowing
            daysSowing2 = AppHelper.getInstance().getDaysFromTwoDates(dateOfSowing)
            formattedDate = if (daysSowing2!!.toInt() == 1) {
                "$daysSowing2 Day"
            } else {
                "$daysSowing2 Days"
            }
            daysAfterSowingTextView2!!.text = formattedDate
        }
    }

    override fun didSelectListItem(itemType: Int, itemName: String, itemId: String) {

        if (itemType == 0) {
            // Every branch parses itemId with toInt(), so a non-numeric id throws
            // NumberFormatException.
            nameID = itemId.toInt()
            image_name_dropTextView!!.text = itemName
        }

        if (itemType == 1) {
            methodSowingID = itemId.toInt()
            methodDropTextView!!.text = itemName
        }

        if (itemType == 2) {
            pestsID = itemId.toInt()
            pestDropTextView!!.text = itemName
            // Local add of the pest observation
            addPestInDatabase(1, pestsID, itemName)
            defendersID = 0
            defenderDropTextView!!.hint = "Select Defender"
            defenderDropTextView!!.text = ""
            // Comparison is case-sensitive; any other value, including null, falls back to the
            // local database.
            if (onlineOfflineMode1.equals("ONLINE")) {
                fetchDefendersMasterData(3)
            } else {
                fetchDefendersMasterFromDatabase(3)
            }

        }
        if (itemType == 3) {
            defendersID = itemId.toInt()
            defenderDropTextView!!.text = itemName
            // Local add of the defender observation
            addDefenderInDatabase(2, "major", crop_id1, defendersID, itemName)
        }

        if (itemType == 4) {
            methodSowingID2 = itemId.toInt()
            methodDropTextView2!!.text = itemName
        }

        if (itemType == 5) {
            pestsID2 = itemId.toInt()
            pestDropTextView2!!.text = itemName
            // Local add of the pest observation
            addPestInDatabase(3, pestsID2, itemName)
            // Same reset as for the main crop, applied to the intercrop defender fields.
            defendersID2 = 0
            defenderDropTextView2!!.hint = "Select Defender"
            defenderDropTextView2!!.text = ""
            if (onlineOfflineMode1.equals("ONLINE")) {
                fetchDefendersMasterData(4)
            } else {
                fetchDefendersMasterFromDatabase(4)
            }

        }
        if (itemType == 6) {
            defendersID2 = itemId.toInt()
            defenderDropTextView2!!.text = itemName
            // Local add of the defender observation
            addDefenderInDatabase(4, "inter", inter_crop_id1, defendersID2, itemName)
        }

        if (itemType == 66) {
            varietyId = itemId.toInt()
            varietyDropTextView!!.text = itemName
            // "Other" in any letter case reveals the free-text variety field; every other choice
            // hides it again.
            if (itemName.equals("other", true)) {
                varietyEditText!!.visibility = View.VISIBLE
            } else {
                varietyEditText!!.visibility = View.GONE
            }
        }


        if (itemType == 7) {
            soilCondId = itemId.toInt()
            soilCondDropTextView!!.text = itemName
        }

        if (itemType == 8) {
            rainfallCondId = itemId.toInt()
            rainfallDropTextView!!.text = itemName
            // Rainfall, weather and wind are written to AppSettings, both id and name, so they can
            // be read back outside this fragment.
            AppSettings.getInstance().setIntValue(activity, "kOBS_RAINFALL_ID", rainfallCondId)
            AppSettings.getInstance().setValue(activity, "kOBS_RAINFALL_NAME", itemName)
        }

        if (itemType == 9) {
            weatherCondId = itemId.toInt()
            weatherCondDropTextView!!.text = itemName
            AppSettings.getInstance().setIntValue(activity, "kOBS_WEATHER_ID", weatherCondId)
            AppSettings.getInstance().setValue(activity, "kOBS_WEATHER_NAME", itemName)
        }
        if (itemType == 10) {
            diseaseId = itemId.toInt()
            diseasesTypeDropTextView!!.text = itemName
            // Local add of the disease observation
            addDiseaseInDatabase(1, diseaseId, itemName)
        }
        if (itemType == 11) {
            weedsTypeId = itemId.toInt()
            weedsTypeDropTextView!!.text = itemName
        }
        if (itemType == 12) {
            irrigationMethodId = itemId.toInt()
            irrigationMethodDropTextView!!.text = itemName
        }

        if (itemType == 13) {
            diseaseSeverityId = itemId.toInt()
            diseasesSeverityDropTextView!!.text = itemName
        }


        if (itemType == 14) {
            varietyId2 = itemId.toInt()
            varietyDropTextView2!!.text = itemName
            if (itemName.equals("other", true)) {
                varietyEditText2!!.visibility = View.VISIBLE
            } else {
                varietyEditText2!!.visibility = View.GONE
            }
        }

        if (itemType == 18) {
            diseaseId2 = itemId.toInt()
            diseasesTypeDropTextView2!!.text = itemName
            // Local add of the disease observation
            addDiseaseInDatabase(2, diseaseId2, itemName)
        }

        if (itemType == 21) {
            diseaseSeverityId2 = itemId.toInt()
            diseasesSeverityDropTextView2!!.text = itemName
        }

        if (itemType == 22) {
            windCondition = itemId.toInt()
            windCondDropTextView!!.text = itemName
            AppSettings.getInstance().setIntValue(activity, "kOBS_WIND_ID", windCondition)
            AppSettings.getInstance().setValue(activity, "kOBS_WIND_NAME", itemName)
        }

        if (itemType == 23) {
            rodentDamageId = itemId.toInt()
            rodentDropTextView!!.text = itemName
        }
        if (itemType == 24) {
            rodentDamageId2 = itemId.toInt()
            rodentDropTextView2!!.text = itemName
        }
    }

}
