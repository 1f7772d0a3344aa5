package `in`.gov.garlaren.maharashtra.pocra.ffs.activity.visits.steps

import androidx.fragment.app.Fragment
import com.stepstone.stepper.BlockingStep
import `in`.co.appinventor.services_api.listener.AlertListEventListener
import `in`.co.appinventor.services_api.listener.ApiCallbackCode
import `in`.co.appinventor.services_api.listener.AsyncResponse
import `in`.co.appinventor.services_api.listener.DatePickerRequestListener
import `in`.co.appinventor.services_api.listener.OnMultiRecyclerItemClickListener
import `in`.gov.garlaren.maharashtra.pocra.ffs.AppDelegate
import `in`.gov.garlaren.maharashtra.pocra.ffs.database.AppDatabase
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
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * One step of a blocking stepper that records control plot observations for a main crop and an
 * intercrop, backed by master lists read from the local database.
 */
class ControlPlotObservation1 : Fragment(), BlockingStep, ApiCallbackCode, AsyncResponse, AlertListEventListener, DatePickerRequestListener,
    OnMultiRecyclerItemClickListener {

    /**
     * Main crop and intercrop ids used to filter pests, varieties and disease types. Both start at
     * 0 until assigned.
     */
    private var crop_id1 : Int = 0
    private var inter_crop_id1: Int = 0
    //----------------Array JOSn Data variables------------------//
    private var methodSowingJSONArray: JSONArray? = null
    private var pestsJSONArray: JSONArray? = null
    private var pestsJSONArray2: JSONArray? = null
    private var defendersJSONArray: JSONArray? = null
    private var defendersJSONArray2: JSONArray? = null
    private var varietyJSONArray: JSONArray? = null
    private var varietyJSONArray2: JSONArray? = null
    private var soilJSONArray: JSONArray? = null
    private var weatherJSONArray: JSONArray? = null
    private var rainfallJSONArray: JSONArray? = null
    private var diseaseTypeJSONArray: JSONArray? = null
    private var diseaseTypeJSONArray2: JSONArray? = null
    private var diseaseSeverityJSONArray: JSONArray? = null
    private var weedsTypeJSONArray: JSONArray? = null
    private var irrigationMethodJSONArray: JSONArray? = null
    private var windCondJSONArray: JSONArray? = null
    private var rodentDamageJSONArray: JSONArray? = null

    /**
     * Pest ids whose defenders are loaded: pestsID for request type 3, pestsID2 for any other
     * type.
     */
    private var pestsID : Int = 0
    private var pestsID2 : Int = 0

    /**
     * Builds every dropdown list as a JSONArray of {"id": uid, "name": name} objects on a worker
     * thread. The fields are assigned from that thread, not the caller's.
     */
    private fun fetchDatabaseData(){

        // crop_id1 and inter_crop_id1 are read when this thread runs, so they must be set before
        // fetchDatabaseData is called.
        Thread(Runnable {

            val db: AppDatabase = AppDelegate.getInstance(activity).getAppDatabase()

            val mDataArray: List<M_MethodOfSowingEY> = db.methodOfSowingDAO().getAll()
            // Each array is set to a fresh empty JSONArray before its loop, so a second call
            // rebuilds the list rather than appending to the old one.
            methodSowingJSONArray = JSONArray()
            for(data in mDataArray){
                val jsonObject = JSONObject()
                try {
                    jsonObject.put("id", data.uid)
                    jsonObject.put("name", data.name)
                    methodSowingJSONArray!!.put(jsonObject)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }


            pestsJSONArray = JSONArray()


            val mPestArray: List<M_PestEY> = db.pestDAO().getCropPest(crop_id1)

            // The main crop's pest list falls back to every pest in the table when none are linked
            // to crop_id1, so the list is empty only when the table itself is empty.
            if(mPestArray.size == 0){

                val mPestArrayAll: List<M_PestEY> = db.pestDAO().getAll()
                for(data in mPestArrayAll){
                    val jsonObject = JSONObject()
                    try {
                        jsonObject.put("id", data.uid)
                        jsonObject.put("name", data.name)
                        pestsJSONArray!!.put(jsonObject)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

            }else{
                for(data in mPestArray){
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

            pestsJSONArray2 = JSONArray()


            val mPestArray2: List<M_PestEY> = db.pestDAO().getCropPest(inter_crop_id1)

            // The intercrop list follows the same fallback as the main crop, keyed on
            // inter_crop_id1, and is filled separately so the two selections stay independent.
            if(mPestArray2.size == 0){

                val mPestArrayAll2: List<M_PestEY> = db.pestDAO().getAll()
                for(data in mPestArrayAll2){
                    val jsonObject2 = JSONObject()
                    try {
                        jsonObject2.put("id", data.uid)
                        jsonObject2.put("name", data.name)
                        pestsJSONArray2!!.put(jsonObject2)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

            }else{
                for(data in mPestArray2){
                    val jsonObject2 = JSONObject()
                    try {

                        jsonObject2.put("id", data.uid)
                        jsonObject2.put("name", data.name)
                        pestsJSONArray2!!.put(jsonObject2)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }


            varietyJSONArray = JSONArray()

            // Varieties have no fallback: when crop_id1 has no varieties, varietyJSONArray stays
            // empty. Each entry also carries crop_id, unlike the plain id/name lists.
            val varietyArray: List<M_VarietyEY> = db.varietyDAO().getCropVarietyAll(crop_id1)
            for(data in varietyArray){

                val jsonObject = JSONObject()
                try {
                    jsonObject.put("id", data.uid)
                    jsonObject.put("name", data.name)
                    jsonObject.put("crop_id", data.crop_id)

                    varietyJSONArray!!.put(jsonObject)

                } catch (e: JSONException) {
                    e.printStackTrace()
                }


            }

            varietyJSONArray2 = JSONArray()

            val varietyArray2: List<M_VarietyEY> = db.varietyDAO().getCropVarietyAll(inter_crop_id1)

            for(data in varietyArray2){


                val jsonObject2 = JSONObject()
                try {

                    jsonObject2.put("id", data.uid)
                    jsonObject2.put("name", data.name)
                    jsonObject2.put("crop_id", data.crop_id)

                    varietyJSONArray2!!.put(jsonObject2)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }


            soilJSONArray = JSONArray()
            val soilConArray: List<M_SoilConditionEY> = db.soilConditionDAO().getAll()
            for(data in soilConArray){
                val jsonObject = JSONObject()
                try {
                    jsonObject.put("id", data.uid)
                    jsonObject.put("name", data.name)
                    soilJSONArray!!.put(jsonObject)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            weatherJSONArray = JSONArray()
            val weatherConArray: List<M_WeatherConditionEY> = db.weatherConditionDAO().getAll()
            for(data in weatherConArray){
                val jsonObject = JSONObject()
                try {
                    jsonObject.put("id", data.uid)
                    jsonObject.put("name", data.name)
                    weatherJSONArray!!.put(jsonObject)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            rainfallJSONArray = JSONArray()
            val rainfallConArray: List<M_RainfallConditionEY> = db.rainfallConditionDAO().getAll()
            for(data in rainfallConArray){
                val jsonObject = JSONObject()
                try {
                    jsonObject.put("id", data.uid)
                    jsonObject.put("name", data.name)
                    rainfallJSONArray!!.put(jsonObject)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            diseaseTypeJSONArray = JSONArray()

            // Disease types, like varieties, have no fallback and keep crop_id per entry, so an
            // unmatched crop gives an empty list.
            val diseaseTypeArray: List<M_DiseaseTypeEY> = db.diseaseTypeDAO().getCropDiseaseAll(crop_id1)

            for(data in diseaseTypeArray){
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

            diseaseTypeJSONArray2 = JSONArray()

            val diseaseTypeArray2: List<M_DiseaseTypeEY> = db.diseaseTypeDAO().getCropDiseaseAll(inter_crop_id1)

            for(data in diseaseTypeArray2){
                val jsonObject2 = JSONObject()
                try {
                    jsonObject2.put("id", data.uid)
                    jsonObject2.put("name", data.name)
                    jsonObject2.put("crop_id", data.crop_id)
                    diseaseTypeJSONArray2!!.put(jsonObject2)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            diseaseSeverityJSONArray = JSONArray()
            val diseaseSeverityArray: List<M_DiseaseSeverityEY> = db.diseaseSeverityDAO().getAll()
            for(data in diseaseSeverityArray){
                val jsonObject = JSONObject()
                try {
                    jsonObject.put("id", data.uid)
                    jsonObject.put("name", data.name)
                    diseaseSeverityJSONArray!!.put(jsonObject)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            weedsTypeJSONArray = JSONArray()
            val weedsTypeArray: List<M_WeedsTypeIntensityEY> = db.weedsTypeIntensityDAO().getAll()
            for(data in weedsTypeArray){
                val jsonObject = JSONObject()
                try {
                    jsonObject.put("id", data.uid)
                    jsonObject.put("name", data.name)
                    weedsTypeJSONArray!!.put(jsonObject)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            irrigationMethodJSONArray = JSONArray()
            val irrigationMethodArray: List<M_IrrigationMethodEY> = db.irrigationMethodDAO().getAll()
            for(data in irrigationMethodArray){
                val jsonObject = JSONObject()
                try {
                    jsonObject.put("id", data.uid)
                    jsonObject.put("name", data.name)
                    irrigationMethodJSONArray!!.put(jsonObject)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            windCondJSONArray = JSONArray()
            val windCondArray: List<M_WindCondEY> = db.windCondDAO().getAll()
            for(data in windCondArray){
                val jsonObject = JSONObject()
                try {
                    jsonObject.put("id", data.uid)
                    jsonObject.put("name", data.name)
                    windCondJSONArray!!.put(jsonObject)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            rodentDamageJSONArray = JSONArray()
            val rodentDamageArray: List<M_RodentDamageEY> = db.rodentDamageDAO().getAll()
            for(data in rodentDamageArray){
                val jsonObject = JSONObject()
                try {
                    jsonObject.put("id", data.uid)
                    jsonObject.put("name", data.name)
                    rodentDamageJSONArray!!.put(jsonObject)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            // The database is closed only after the last query in this thread has run.
            db.close()

        }).start()

    }

    // Request type 3 loads the defenders of pestsID into defendersJSONArray, any other type those of pestsID2 into defendersJSONArray2.
    private fun fetchDefendersMasterFromDatabase(requestType: Int){

        // The query runs off the calling thread, so the defender arrays are filled only after this
        // method has returned.
        Thread(Runnable {

            val db: AppDatabase = AppDelegate.getInstance(activity).getAppDatabase()

            // The target array is replaced before the query runs, so an earlier pest's defenders
            // never mix into the new list.
            if(requestType == 3){
                defendersJSONArray = JSONArray()
            }else{
                defendersJSONArray2 = JSONArray()
            }

            // The same request type that picked the target array also picks the pest, so defenders
            // of pestsID always land in defendersJSONArray and those of pestsID2 in
            // defendersJSONArray2.
            val pestid = if(requestType == 3) pestsID else pestsID2

            val mDataArray = db.mDefenderDAO().getDefenders(pestid)
            for(data in mDataArray){
                val jsonObject = JSONObject()
                try {
                    jsonObject.put("id", data.uid)
                    jsonObject.put("name", data.name)
                    if(requestType == 3){
                        defendersJSONArray!!.put(jsonObject)
                    }else{
                        defendersJSONArray2!!.put(jsonObject)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            // The database is closed only after the defenders query has run.
            db.close()

        }).start()

    }

    /**
     * Runs savePest on a new thread so the caller does not wait on the write.
     */
    private fun addPestInDatabase(cropping_system_id: Int, id: Int, name: String){

        Thread(Runnable {

            // savePest takes the name before the id, the reverse of this method's parameters, so
            // the arguments are swapped on purpose here.
            savePest(cropping_system_id, name, id)

        }).start()

    }

}
