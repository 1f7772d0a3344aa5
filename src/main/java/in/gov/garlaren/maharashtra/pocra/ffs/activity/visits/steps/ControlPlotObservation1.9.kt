package `in`.gov.garlaren.maharashtra.pocra.ffs.activity.visits.steps

import android.content.Context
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
import `in`.gov.garlaren.maharashtra.pocra.ffs.database.T_DiseaseTypeEY
import `in`.gov.garlaren.maharashtra.pocra.ffs.database.T_Offline_ControlPlotPhoto
import `in`.gov.garlaren.maharashtra.pocra.ffs.models.common.CommonModel
import `in`.gov.garlaren.maharashtra.pocra.ffs.models.offline.OffDiseaseTypeModel
import java.util.Locale
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Observation step for one control plot. Fields ending in 2, and the "inter" records, belong to
 * the intercrop; the others belong to the major crop.
 */
class ControlPlotObservation1 : Fragment(), BlockingStep, ApiCallbackCode, AsyncResponse, AlertListEventListener, DatePickerRequestListener, OnMultiRecyclerItemClickListener {

    private lateinit var varietyEditText: EditText
    private lateinit var daysAfterSowingTextView: TextView
    /**
     * Set only in onDateSelected, so reading it before a sowing date is picked throws.
     */
    private lateinit var daysSowing: String
    private lateinit var irrigationMethodDropTextView: TextView
    private lateinit var varietyDropTextView: TextView
    private lateinit var weedsTypeDropTextView: TextView
    private lateinit var soilCondDropTextView: TextView
    private lateinit var weatherCondDropTextView: TextView
    private lateinit var rainfallDropTextView: TextView
    private lateinit var defenderDropTextView: TextView
    private lateinit var pestDropTextView: TextView
    private lateinit var dateTextView: TextView
    private lateinit var methodDropTextView: TextView
    private var methodSowingID: Int = 0
    private var pestsID: Int = 0
    /**
     * Null until the first severity update for set 1. After that it holds the disease rows of set
     * 1 for this control plot.
     */
    private var dbDiseaseJSONArray: JSONArray? = null
    private var dbDiseaseJSONArray2: JSONArray? = null
    /**
     * Reset to 0 whenever the pest changes, so 0 means no defender is chosen.
     */
    private var defendersID: Int = 0


    private lateinit var varietyEditText2: EditText
    private lateinit var daysAfterSowingTextView2: TextView
    private lateinit var daysSowing2: String
    private lateinit var varietyDropTextView2: TextView
    private lateinit var defenderDropTextView2: TextView
    private lateinit var pestDropTextView2: TextView
    private lateinit var dateTextView2: TextView
    private lateinit var methodDropTextView2: TextView
    private var methodSowingID2: Int = 0
    private var pestsID2: Int = 0
    private var defendersID2: Int = 0

    private var varietyId: Int = 0
    private var soilCondId: Int = 0
    private var crop_id1 : Int = 0
    private var weedsTypeId: Int = 0
    private var weatherCondId: Int = 0
    private var irrigationMethodId: Int =0
    private var rainfallCondId: Int = 0

    private var dateOfSowingServer: String? = null


    private var diseaseId: Int = 0
    private var diseaseId2: Int = 0

    private var varietyId2: Int = 0

    private var diseaseSeverityId: Int = 0
    private var diseaseSeverityId2: Int = 0

    var dateOfSowingServer2: String? = null

    var windCondition:Int=0
    var rodentDamageId:Int = 0
    var rodentDamageId2:Int = 0

    private lateinit var windCondDropTextView: TextView
    private lateinit var rodentDropTextView: TextView
    private lateinit var rodentDropTextView2: TextView


    private var ffsControlPlot:Int = 0

    private var onlineOfflineMode1: String? = null

    private lateinit var diseasesTypeDropTextView: TextView
    private lateinit var diseasesSeverityDropTextView: TextView
    private lateinit var diseasesTypeDropTextView2: TextView
    private lateinit var diseasesSeverityDropTextView2: TextView

    private var nameID : Int = 0

    private lateinit var image_name_dropTextView: TextView

    private var inter_crop_id1: Int = 0

    /**
     * Request 66 updates set 1 and request 77 updates set 2. Any other code only opens and closes
     * the database.
     */
    private fun updateDiseaseSeverityData(request: Int, severity_id: Int, disease_id: Int) {
        // Offline Storage
        val db = AppDelegate.getInstance(activity as Context).appDatabase
        if (request == 66) {
            db.tDiseaseTypeDAO().updateByDiseaseSeverity(
                severity_id,
                disease_id,
                1,
                ffsControlPlot
            )

            // Rows are re-read after the update, so the array includes the new severity.
            val mDataArray1 =
                db.tDiseaseTypeDAO().getDiseaseType(1, ffsControlPlot)
            dbDiseaseJSONArray = JSONArray()
           // A row that fails to serialize is skipped, and the rest are still listed.
           for (data: T_DiseaseTypeEY in mDataArray1) {
                val jsonObject = JSONObject()
                try {
                    jsonObject.put("id", data.disease_id)
                    jsonObject.put("name", data.disease_name)
                    jsonObject.put("value", data.value)
                    jsonObject.put("is_severity", data.is_severity)
                    dbDiseaseJSONArray!!.put(jsonObject)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }
            // runOnUiThread runs the refresh at once when already on the UI thread and posts it
            // otherwise. activity!! throws if the fragment is detached.
            activity!!.runOnUiThread(Runnable {
                updateViews(6, 1)
            })
        }

        if (request == 77) {
            db.tDiseaseTypeDAO().updateByDiseaseSeverity(
                severity_id,
                disease_id,
                2,
                ffsControlPlot
            )

            val mDataArray1 =
                db.tDiseaseTypeDAO().getDiseaseType(2, ffsControlPlot)
            dbDiseaseJSONArray2 = JSONArray()
           for (data: T_DiseaseTypeEY in mDataArray1) {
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
            activity!!.runOnUiThread(Runnable {
                updateViews(6, 2)
            })
        }
        // The database is closed after both branches, even though the refresh may run later.
        db.close()
    }


    /**
     * Every code except 88 expects o to be a JSONObject, and any other type throws
     * ClassCastException. Code 88 expects a T_Offline_ControlPlotPhoto.
     */
    override fun onMultiRecyclerViewItemClick(requestCode: Int, o: Any?) {

        if (requestCode == 1) {
            val jsonObject = o as JSONObject
            val commonModel = CommonModel(jsonObject)
            deleteData(1, commonModel.id)
        }
        if (requestCode == 3) {
            val jsonObject = o as JSONObject
            val commonModel = CommonModel(jsonObject)
            deleteData(3, commonModel.id)
        }

        if (requestCode == 6) {
            val jsonObject = o as JSONObject
            val commonModel = CommonModel(jsonObject)
            deleteDiseaseData(6, commonModel.id)
        }
        if (requestCode == 7) {
            val jsonObject = o as JSONObject
            val commonModel = CommonModel(jsonObject)
            deleteDiseaseData(7, commonModel.id)
        }


        // Here 66 and 77 mean severity for sets 1 and 2. In didSelectListItem, 66 means the
        // major-crop variety instead.
        if (requestCode == 66) {
            val jsonObject = o as JSONObject
            val commonModel = OffDiseaseTypeModel(jsonObject)
            // Rows with is_severity of 0 or less are ignored, so clicking them changes nothing.
            if (commonModel.is_severity > 0) {
                updateDiseaseData(
                    requestCode,
                    commonModel.id,
                    commonModel.is_severity
                )
            }
        }
        if (requestCode == 77) {
            val jsonObject = o as JSONObject
            val commonModel = OffDiseaseTypeModel(jsonObject)
            if (commonModel.is_severity > 0) {
                updateDiseaseData(
                    requestCode,
                    commonModel.id,
                    commonModel.is_severity
                )
            }
        }

        if (requestCode == 88) {
            val commonModel = o as T_Offline_ControlPlotPhoto
            val id = commonModel.id
            val name_id = commonModel.name_id
            val name = commonModel.name
            deleteImageData(88, id, name_id, name)
        }

    }


    /**
     * monthOfYear is formatted as received, with no offset added here. For day 5 and month 3, this
     * gives "05-03-<year>" on screen and "<year>-03-05" for the server.
     */
    override fun onDateSelected(requestCode: Int, dayOfMonth: Int, monthOfYear: Int, year: Int) {

        DebugLog.getInstance().d("")

        val month =
            String.format(Locale.getDefault(), "%02d", monthOfYear)
        val day =
            String.format(Locale.getDefault(), "%02d", dayOfMonth)

        val dateOfSowing = "$day-$month-$year"

        if (requestCode == 1) {
            dateOfSowingServer = "$year-$month-$day"
            dateTextView.text = dateOfSowing

            // The day count is parsed with toInt(), which throws if the helper returns a
            // non-integer. Exactly 1 reads "1 Day", and every other value, including 0, reads "N
            // Days".
            daysSowing =
                AppHelper.getInstance().getDaysFromTwoDates(dateOfSowing)

            daysAfterSowingTextView.text = if (daysSowing.toInt() == 1) "$daysSowing Day" else "$daysSowing Days"

        }

        // Same as request 1, but for the intercrop date fields.
        if (requestCode == 2) {
            dateOfSowingServer2 = "$year-$month-$day"
            dateTextView2.text = dateOfSowing

            daysSowing2 =
                AppHelper.getInstance().getDaysFromTwoDates(dateOfSowing)

            daysAfterSowingTextView2.text = if (daysSowing2.toInt() == 1) "$daysSowing2 Day" else "$daysSowing2 Days"

        }

    }

    /**
     * Every branch parses itemId with toInt(), so a non-numeric id throws. Codes are checked
     * independently, and each touches only its own fields.
     */
    override fun didSelectListItem(requestCode: Int,itemName: String,itemId: String) {

        if (requestCode == 0) {
            nameID = itemId.toInt()
            image_name_dropTextView.text = itemName
        }

        //Major set one
        if (requestCode == 1) {
            methodSowingID = itemId.toInt()
            methodDropTextView.text = itemName
        }

        // A new pest invalidates the chosen defender, so the defender id, text and list are reset
        // before the list is reloaded.
        if (requestCode == 2) {
            pestsID = itemId.toInt()
            pestDropTextView.text = itemName
            addPestInDatabase(1, pestsID, itemName)
            //Clear Defender Drop Down
            defendersID = 0
            defenderDropTextView.hint = "Select Defender"
            defenderDropTextView.text = ""
            // The match is case-sensitive. Any other value, including a null mode, falls back to
            // the local database.
            if (onlineOfflineMode1.equals("ONLINE", ignoreCase = false)){
                fetchDefendersMasterData(3)
            } else {
                fetchDefendersMasterFromDatabase(3)
            }
        }
        if (requestCode == 3) {
            defendersID = itemId.toInt()
            defenderDropTextView.text = itemName
            // Defenders are stored with the "major" tag and crop_id1, so they stay apart from the
            // intercrop ones stored under code 6.
            addDefenderInDatabase(
                2,
                "major",
                crop_id1,
                defendersID,
                itemName
            )
        }

        //InterCrop set one
        if (requestCode == 4) {
            methodSowingID2 = itemId.toInt()
            methodDropTextView2.text = itemName
        }

        // Same pest and defender reset as code 2, but for the intercrop, with defender list code
        // 4.
        if (requestCode == 5) {
            pestsID2 = itemId.toInt()
            pestDropTextView2.text = itemName
            addPestInDatabase(3, pestsID2, itemName)
            //Clear Defender Drop Down
            defendersID2 = 0
            defenderDropTextView2.hint = "Select Defender"
            defenderDropTextView2.text = ""
            if (onlineOfflineMode1.equals("ONLINE", ignoreCase = false)){
                fetchDefendersMasterData(4)
            } else {
                fetchDefendersMasterFromDatabase(4)
            }
        }

        if (requestCode == 6) {
            defendersID2 = itemId.toInt()
            defenderDropTextView2.text = itemName
            addDefenderInDatabase(
                4,
                "inter",
                inter_crop_id1,
                defendersID2,
                itemName
            )
        }

        if (requestCode == 66) {
            varietyId = itemId.toInt()
            varietyDropTextView.text = itemName
            // The free-text variety field appears only when "other" is chosen, in any letter case.
            // Every other choice hides it again.
            if (itemName.equals("other",true)){
                varietyEditText.visibility = View.VISIBLE
            }else{
                varietyEditText.visibility = View.GONE
            }
        }
        if (requestCode == 7) {
            soilCondId = itemId.toInt()
            soilCondDropTextView.text = itemName
        }

        // Rainfall, weather (9) and wind (22) are also written to AppSettings, so they outlive
        // this fragment. The keys must match wherever those values are read back.
        if (requestCode == 8) {
            rainfallCondId = itemId.toInt()
            rainfallDropTextView.text = itemName
            AppSettings.getInstance().setIntValue(activity as Context,"kOBS_RAINFALL_ID",rainfallCondId)
            AppSettings.getInstance().setValue(activity as Context, "kOBS_RAINFALL_NAME",itemName)
        }
        if (requestCode == 9) {
            weatherCondId = itemId.toInt()
            weatherCondDropTextView.text = itemName
            AppSettings.getInstance().setIntValue(activity as Context,"kOBS_WEATHER_ID",weatherCondId)
            AppSettings.getInstance().setValue(activity as Context, "kOBS_WEATHER_NAME",itemName)
        }
        // Codes 10 and 18 store the chosen disease in the database, for set 1 and set 2.
        if (requestCode == 10) {
            diseaseId = itemId.toInt()
            diseasesTypeDropTextView.text = itemName
            addDiseaseInDatabase(
                1,
                diseaseId,
                itemName
            )
        }

        if (requestCode == 11) {
            weedsTypeId = itemId.toInt()
            weedsTypeDropTextView.text = itemName
        }

        if (requestCode == 12) {
            irrigationMethodId = itemId.toInt()
            irrigationMethodDropTextView.text = itemName
        }


        // Severity is only held in memory here and is not written to the database on this path.
        if (requestCode == 13) {
            diseaseSeverityId = itemId.toInt()
            diseasesSeverityDropTextView.text = itemName
        }

        if (requestCode == 14) {
            varietyId2 = itemId.toInt()
            varietyDropTextView2.text = itemName
            if (itemName.equals("other",true)){
                varietyEditText2.visibility = View.VISIBLE
            }else{
                varietyEditText2.visibility = View.GONE
            }
        }

        if (requestCode == 18) {
            diseaseId2 = itemId.toInt()
            diseasesTypeDropTextView2.text = itemName
            addDiseaseInDatabase(
                2,
                diseaseId2,
                itemName
            )
        }

        if (requestCode == 21) {
            diseaseSeverityId2 = itemId.toInt()
            diseasesSeverityDropTextView2.text = itemName
        }

        if (requestCode == 22) {
            windCondition = itemId.toInt()
            windCondDropTextView.text = itemName
            AppSettings.getInstance().setIntValue(activity as Context,"kOBS_WIND_ID",windCondition)
            AppSettings.getInstance().setValue(activity as Context, "kOBS_WIND_NAME",itemName)
        }

        if (requestCode == 23) {
            rodentDamageId = itemId.toInt()
            rodentDropTextView.text = itemName
        }

        if (requestCode == 24) {
            rodentDamageId2 = itemId.toInt()
            rodentDropTextView2.text = itemName
        }

    }

}
