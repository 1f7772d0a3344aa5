package `in`.gov.garlaren.maharashtra.pocra.ffs.activity.visits.steps

import androidx.fragment.app.Fragment
import com.stepstone.stepper.BlockingStep
import `in`.co.appinventor.services_api.listener.AlertListEventListener
import `in`.co.appinventor.services_api.listener.ApiCallbackCode
import `in`.co.appinventor.services_api.listener.AsyncResponse
import `in`.co.appinventor.services_api.listener.DatePickerRequestListener
import `in`.co.appinventor.services_api.listener.OnMultiRecyclerItemClickListener
import `in`.gov.garlaren.maharashtra.pocra.ffs.AppDelegate
import `in`.gov.garlaren.maharashtra.pocra.ffs.database.M_DefenderEY
import `in`.gov.garlaren.maharashtra.pocra.ffs.database.M_DiseaseSeverityEY
import `in`.gov.garlaren.maharashtra.pocra.ffs.database.M_DiseaseTypeEY
import `in`.gov.garlaren.maharashtra.pocra.ffs.database.M_IrrigationMethodEY
import `in`.gov.garlaren.maharashtra.pocra.ffs.database.M_MethodOfSowingEY
import `in`.gov.garlaren.maharashtra.pocra.ffs.database.M_PestEY
import `in`.gov.garlaren.maharashtra.pocra.ffs.database.M_RainfallConditionEY
import `in`.gov.garlaren.maharashtra.pocra.ffs.database.M_RodentDamageEY
import `in`.gov.garlaren.maharashtra.pocra.ffs.database.M_SoilConditionEY
import `in`.gov.garlaren.maharashtra.pocra.ffs.database.M_VarietyEY
import `in`.gov.garlaren.maharashtra.pocra.ffs.database.M_WeatherConditionEY
import `in`.gov.garlaren.maharashtra.pocra.ffs.database.M_WeedsTypeIntensityEY
import `in`.gov.garlaren.maharashtra.pocra.ffs.database.M_WindCondEY
import `in`.gov.garlaren.maharashtra.pocra.ffs.database.AppDatabase
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class FFSPlotObservation : Fragment(), BlockingStep, ApiCallbackCode, AsyncResponse, AlertListEventListener, DatePickerRequestListener, OnMultiRecyclerItemClickListener {

    /**
     * Main crop id used to filter pests, varieties and disease types; 0 until assigned.
     */
    private var crop_id1: Int = 0
    /**
     * Inter crop id used the same way for the second set of lists.
     */
    private var inter_crop_id1: Int = 0
    /**
     * Built as a list of {"id", "name"} objects in fetchDatabaseData; null until that has run.
     */
    private var pestsJSONArray: JSONArray? = null
    private var diseaseTypeJSONArray: JSONArray? = null
    private var soilJSONArray: JSONArray? = null
    private var weatherJSONArray: JSONArray? = null
    private var rainfallJSONArray: JSONArray? = null

    private var pestsJSONArray2: JSONArray? = null

    /**
     * Pest selected for the inter crop; read when loading that crop's defenders.
     */
    private var pestsID2: Int = 0
    private var defendersJSONArray2: JSONArray? = null

    private var varietyJSONArray: JSONArray? = null

    private var varietyJSONArray2: JSONArray? = null

    private var diseaseTypeJSONArray2: JSONArray? = null
    private var diseaseSeverityJSONArray: JSONArray? = null
    private var weedsTypeJSONArray: JSONArray? = null
    private var irrigationMethodJSONArray: JSONArray? = null
    private var windCondJSONArray: JSONArray? = null

    private var rodentDamageJSONArray: JSONArray? = null
    private var methodSowingJSONArray: JSONArray? = null

    private var defendersJSONArray: JSONArray? = null
    /**
     * Pest selected for the main crop; read when loading that crop's defenders.
     */
    private var pestsID: Int = 0

    private fun fetchDatabaseData() {
        // All lookups run on a background thread, so each array stays null until its turn in this
        // sequence and may be read while still being filled.
        Thread {

            var mDataArray: List<M_MethodOfSowingEY>
            val db: AppDatabase = AppDelegate.getInstance(activity).appDatabase
            mDataArray = db.methodOfSowingDAO().all

            /*Method of Sowing Parsing and Storing to Array*/
            methodSowingJSONArray = JSONArray()
            for (data in mDataArray) {

                // Every list entry has the shape {"id": uid, "name": name}; a JSONException drops
                // only that entry and the loop continues.
                val jsonObject = JSONObject()
                try {
                    jsonObject.put("id", data.uid)
                    jsonObject.put("name", data.name)
                    methodSowingJSONArray!!.put(jsonObject)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            // Pests of the main crop, or all pests when the crop has none
            pestsJSONArray = JSONArray()

            // Pest ids for the main crop come from crop_id1, which is 0 until assigned, so the
            // crop id must be set before this runs.
            var mPestArray: List<M_PestEY> = db.pestDAO().getCropPest(crop_id1)

            // An empty crop-specific list falls back to every pest, so this list is empty only
            // when the pest table itself is empty.
            if (mPestArray.isEmpty()) {
                mPestArray = db.pestDAO().all
                for (data in mPestArray) {
                    val jsonObject = JSONObject()
                    try {
                        jsonObject.put("id", data.uid)
                        jsonObject.put("name", data.name)
                        pestsJSONArray!!.put(jsonObject)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            } else {
                for (data in mPestArray) {
                    val jsonObject = JSONObject()
                    try {
                        jsonObject.put("id", data.uid)
                        jsonObject.put("name", data.name)
                        pestsJSONArray!!.put(jsonObject)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }

            // Pests of the inter crop, or all pests when the crop has none
            pestsJSONArray2 = JSONArray()


            // Same fallback as the main crop, keyed on inter_crop_id1; each list is built
            // independently, so both may end up holding the full pest table.
            var mPestArray2: List<M_PestEY> = db.pestDAO().getCropPest(inter_crop_id1)

            if (mPestArray2.isEmpty()) {
                mPestArray2 = db.pestDAO().all
                for (data in mPestArray2) {
                    val jsonObject = JSONObject()
                    try {
                        jsonObject.put("id", data.uid)
                        jsonObject.put("name", data.name)
                        pestsJSONArray2!!.put(jsonObject)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            } else {
                for (data in mPestArray2) {
                    val jsonObject = JSONObject()
                    try {
                        jsonObject.put("id", data.uid)
                        jsonObject.put("name", data.name)
                        pestsJSONArray2!!.put(jsonObject)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }

            // Variety
            varietyJSONArray = JSONArray()

            // Varieties have no fallback: a crop with no varieties leaves this array empty rather
            // than listing all varieties.
            val varietyArray: List<M_VarietyEY> =
                    db.varietyDAO().getCropVarietyAll(crop_id1)

            if (varietyArray.isNotEmpty()) {
                for (data in varietyArray) {
                    val jsonObject = JSONObject()
                    try {
                        jsonObject.put("id", data.uid)
                        jsonObject.put("name", data.name)
                        // crop_id is carried along so each variety entry can be matched back to
                        // its crop.
                        jsonObject.put("crop_id", data.crop_id)

                        varietyJSONArray!!.put(jsonObject)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }


            // Variety2
            varietyJSONArray2 = JSONArray()

            val varietyArray2: List<M_VarietyEY> =
                    db.varietyDAO().getCropVarietyAll(inter_crop_id1)

            if (varietyArray2.isNotEmpty()) {
                for (data in varietyArray2) {
                    val jsonObject = JSONObject()
                    try {
                        jsonObject.put("id", data.uid)
                        jsonObject.put("name", data.name)
                        jsonObject.put("crop_id", data.crop_id)

                        varietyJSONArray2!!.put(jsonObject)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }

            // Soil, weather, rainfall, severity, weed, irrigation, wind and rodent lists do not
            // depend on the crop and always hold the full table.
            soilJSONArray = JSONArray()

            val soilConArray: List<M_SoilConditionEY> = db.soilConditionDAO().all

            if (soilConArray.isNotEmpty()) {
                for (data in soilConArray) {
                    val jsonObject = JSONObject()
                    try {
                        jsonObject.put("id", data.uid)
                        jsonObject.put("name", data.name)

                        soilJSONArray!!.put(jsonObject)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }

            weatherJSONArray = JSONArray()

            val weatherConArray: List<M_WeatherConditionEY> = db.weatherConditionDAO().all

            if (weatherConArray.isNotEmpty()) {
                for (data in weatherConArray) {
                    val jsonObject = JSONObject()
                    try {
                        jsonObject.put("id", data.uid)
                        jsonObject.put("name", data.name)

                        weatherJSONArray!!.put(jsonObject)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }

            rainfallJSONArray = JSONArray()

            val rainfallConArray: List<M_RainfallConditionEY> = db.rainfallConditionDAO().all

            if (rainfallConArray.isNotEmpty()) {
                for (data in rainfallConArray) {
                    val jsonObject = JSONObject()
                    try {
                        jsonObject.put("id", data.uid)
                        jsonObject.put("name", data.name)

                        rainfallJSONArray!!.put(jsonObject)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }

            //Disease Type
            diseaseTypeJSONArray = JSONArray()

            // Disease types, like varieties, are filtered by crop only, with no fallback to the
            // full table.
            val diseaseTypeArray: List<M_DiseaseTypeEY> =
                    db.diseaseTypeDAO().getCropDiseaseAll(crop_id1)

            if (diseaseTypeArray.isNotEmpty()) {
                for (data in diseaseTypeArray) {
                    val jsonObject = JSONObject()
                    try {
                        jsonObject.put("id", data.uid)
                        jsonObject.put("name", data.name)
                        jsonObject.put("crop_id", data.crop_id)

                        diseaseTypeJSONArray!!.put(jsonObject)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }

            // DiseaseTypeList 2
            diseaseTypeJSONArray2 = JSONArray()


            val diseaseTypeArray2: List<M_DiseaseTypeEY> =
                    db.diseaseTypeDAO().getCropDiseaseAll(inter_crop_id1)

            if (diseaseTypeArray2.isNotEmpty()) {
                for (data in diseaseTypeArray2) {
                    val jsonObject = JSONObject()
                    try {
                        jsonObject.put("id", data.uid)
                        jsonObject.put("name", data.name)
                        jsonObject.put("crop_id", data.crop_id)

                        diseaseTypeJSONArray2!!.put(jsonObject)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }

            diseaseSeverityJSONArray = JSONArray()

            val diseaseSeverityArray: List<M_DiseaseSeverityEY> =
                    db.diseaseSeverityDAO().all

            if (diseaseSeverityArray.isNotEmpty()) {
                for (data in diseaseSeverityArray) {
                    val jsonObject = JSONObject()
                    try {
                        jsonObject.put("id", data.uid)
                        jsonObject.put("name", data.name)

                        diseaseSeverityJSONArray!!.put(jsonObject)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }

            weedsTypeJSONArray = JSONArray()

            val weedsTypeArray: List<M_WeedsTypeIntensityEY> =
                    db.weedsTypeIntensityDAO().all

            if (weedsTypeArray.isNotEmpty()) {
                for (data in weedsTypeArray) {
                    val jsonObject = JSONObject()
                    try {
                        jsonObject.put("id", data.uid)
                        jsonObject.put("name", data.name)

                        weedsTypeJSONArray!!.put(jsonObject)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }

            irrigationMethodJSONArray = JSONArray()

            val irrigationMethodArray: List<M_IrrigationMethodEY> =
                    db.irrigationMethodDAO().all

            if (irrigationMethodArray.isNotEmpty()) {
                for (data in irrigationMethodArray) {
                    val jsonObject = JSONObject()
                    try {
                        jsonObject.put("id", data.uid)
                        jsonObject.put("name", data.name)

                        irrigationMethodJSONArray!!.put(jsonObject)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }

            windCondJSONArray = JSONArray()

            val windCondArray: List<M_WindCondEY> =
                    db.windCondDAO().all

            if (windCondArray.isNotEmpty()) {
                for (data in windCondArray) {
                    val jsonObject = JSONObject()
                    try {
                        jsonObject.put("id", data.uid)
                        jsonObject.put("name", data.name)

                        windCondJSONArray!!.put(jsonObject)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }

            rodentDamageJSONArray = JSONArray()

            val rodentDamageArray: List<M_RodentDamageEY> =
                    db.rodentDamageDAO().all

            if (rodentDamageArray.isNotEmpty()) {
                for (data in rodentDamageArray) {
                    val jsonObject = JSONObject()
                    try {
                        jsonObject.put("id", data.uid)
                        jsonObject.put("name", data.name)

                        rodentDamageJSONArray!!.put(jsonObject)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }

            db.close()
        }.start()

    }

    /**
     * Stores a user-entered pest under the given id; cropping_system_id 1 means the main crop and
     * any other value means the inter crop.
     */
    private fun addPestInDatabase(cropping_system_id: Int, id: Int, name: String) {

        Thread {

            val db: AppDatabase = AppDelegate.getInstance(activity).appDatabase

            try {

                val mPest = M_PestEY()

                mPest.uid = id
                mPest.cropping_system_id = cropping_system_id

                // Ties the pest to the crop of the same cropping system, so a later getCropPest
                // for that crop includes it.
                mPest.crop_id = if (cropping_system_id == 1) crop_id1 else inter_crop_id1

                mPest.name = name
                // Every pest added here is given the category "OTHER".
                mPest.category = "OTHER"

                db.pestDAO().insert(mPest)

                if (cropping_system_id == 1) {
                    // Records the new id as the selected pest, so a later defender lookup for this
                    // crop uses the pest just added.
                    this.pestsID = id
                    binding.ffsPestSpinner.refreshData()
                    binding.ffsPestSpinner.setList(pestIDList)
                    activity?.runOnUiThread {
                        addPestDialog!!.show()
                    }
                } else {
                    this.pestsID2 = id
                    binding.ffsPestSpinner2.refreshData()
                    binding.ffsPestSpinner2.setList(pestIDList2)
                    activity?.runOnUiThread {
                        addPestDialog!!.show()
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }

            db.close()

        }.start()
    }

    // Request type 3 loads the defenders of the main crop's pest, any other the inter crop's
    private fun fetchDefendersMasterFromDatabase(requestType: Int) {

        Thread {

            val db: AppDatabase = AppDelegate.getInstance(activity).appDatabase
            var mDataArray: List<M_DefenderEY>

            // Only the array for the requested crop is replaced; the other crop's defenders list
            // is left untouched.
            if (requestType == 3) {
                defendersJSONArray = JSONArray()
            } else {
                defendersJSONArray2 = JSONArray()
            }

            // Both ids start at 0, so a lookup made before any pest is chosen or added queries
            // defenders for pest id 0.
            val pestid: Int = if (requestType == 3) pestsID else pestsID2

            mDataArray = db.mDefenderDAO().getDefenders(pestid)

            // Each defender becomes an object holding "id" and "name"; an entry that fails to
            // serialize is skipped and the rest are kept.
            for (data in mDataArray) {

                val jsonObject = JSONObject()
                try {
                    jsonObject.put("id", data.uid)
                    jsonObject.put("name", data.name)
                    if (requestType == 3) defendersJSONArray!!.put(
                            jsonObject
                    )
                    else defendersJSONArray2!!.put(jsonObject)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            db.close()
        }.start()

    }

}
