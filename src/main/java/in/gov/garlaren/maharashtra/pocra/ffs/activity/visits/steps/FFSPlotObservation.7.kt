package `in`.gov.garlaren.maharashtra.pocra.ffs.activity.visits.steps

import android.util.Log
import androidx.fragment.app.Fragment
import com.stepstone.stepper.BlockingStep
import `in`.co.appinventor.services_api.listener.AlertListEventListener
import `in`.co.appinventor.services_api.listener.ApiCallbackCode
import `in`.co.appinventor.services_api.listener.AsyncResponse
import `in`.co.appinventor.services_api.listener.DatePickerRequestListener
import `in`.co.appinventor.services_api.listener.OnMultiRecyclerItemClickListener
import `in`.gov.garlaren.maharashtra.pocra.ffs.AppDelegate
import `in`.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession
import `in`.gov.garlaren.maharashtra.pocra.ffs.database.T_DefenderEY
import `in`.gov.garlaren.maharashtra.pocra.ffs.database.T_PestEY
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

// Saves pest and defender records of a plot observation in the database and refreshes the related lists.
class FFSPlotObservation : Fragment(), BlockingStep, ApiCallbackCode,
        AsyncResponse, AlertListEventListener, DatePickerRequestListener, OnMultiRecyclerItemClickListener {

    private var session: AppSession? = null
    /**
     * pest_id given to major-crop defenders (system 2). pestsID2 is used for every other system.
     */
    private var pestsID: Int=0
    private var pestsID2: Int=0

    private var schedule_id1: Int=0
    /**
     * Stored as plot_obs and passed to every query here, so rows of one plot observation do not
     * mix with another's.
     */
    private var ffsControlPlot: Int=0
    private var visit_number1: Int=0
    private var host_farmer_id1: Int=0
    private var plot_id1: Int=0
    private var plot_name1: String?=null
    private var crop_id1: Int=0
    private var schedule_date1: String?=null

    /**
     * Rebuilt by deleteData as objects with id, name and crop_id. The plain arrays hold the major
     * crop and the "2" arrays the inter crop.
     */
    private var dbPestsJSONArray:JSONArray?=null
    private var dbDefendersJSONArray:JSONArray?=null
    private var dbPestsJSONArray2:JSONArray?=null
    private var dbDefendersJSONArray2:JSONArray?=null

    /**
     * Saves a defender at most once per trimmed name, crop type and plot observation, then
     * refreshes the defender lists. All database work runs on a new background thread.
     */
    private fun addDefenderInDatabase(cropping_system_id: Int, crop_type: String, crop_id: Int, id: Int, name: String) {
        Thread {
            val db = AppDelegate.getInstance(activity).appDatabase
            // The check uses the trimmed name, but the row stores name as passed. A name with
            // extra spaces can therefore be stored with spaces and still match later checks.
            val mDataExistArray = db.tDefenderDAO().checkName_and_crop_type_Exists(name.trim(), crop_type, ffsControlPlot)
            if (mDataExistArray.size == 0) {
                val tDefenderEY = T_DefenderEY()
                tDefenderEY.user_id = session!!.userId
                tDefenderEY.role_id = session!!.userRoleId
                tDefenderEY.plan_date = schedule_date1
                tDefenderEY.plot_id = plot_id1
                tDefenderEY.plot_name = plot_name1
                tDefenderEY.visit_number = visit_number1
                tDefenderEY.host_farmer_id = host_farmer_id1
                tDefenderEY.schedule_id = schedule_id1
                tDefenderEY.defender_id = id
                tDefenderEY.defender_name = name
                // Only 2 counts as the major crop here. Any other value, 4 included, links to
                // pestsID2 and is stored as "inter".
                if (cropping_system_id==2){
                    tDefenderEY.pest_id = pestsID
                } else {
                    tDefenderEY.pest_id = pestsID2
                }
                // The stored crop_type comes from cropping_system_id, not from the crop_type
                // argument used in the duplicate check.
                if (cropping_system_id==2){
                    tDefenderEY.crop_type = "major"
                } else {
                    tDefenderEY.crop_type = "inter"
                }
                tDefenderEY.crop_id = crop_id1
                tDefenderEY.plot_obs = ffsControlPlot
                tDefenderEY.cropping_system = cropping_system_id
                db.tDefenderDAO().insertOnlySingle(tDefenderEY)
            }
            // System 4 refreshes both defender lists. Any other value refreshes only the
            // major-crop list.
            if (cropping_system_id==4){
                majorCropDefender()
                InterCropDefender()
            } else {
                majorCropDefender()
            }
            db.close()
        }.start()
    }

    /**
     * Deletes one pest of a crop together with the defenders recorded against it, then rebuilds
     * the cached pest and defender arrays from what is left. Request 1 is the major crop (pests 1,
     * defenders 2) and request 3 the inter crop (pests 3, defenders 4); any other request does
     * nothing.
     */
    private fun deleteData(request: Int, pest_id: Int) {
        Thread {
            val db = AppDelegate.getInstance(activity).appDatabase
            if (request==1){
                // Defenders carry the pest_id they were saved under, so removing them here keeps
                // no defender pointing at the deleted pest.
                db.tDefenderDAO().deleteByPestId(pest_id,2,ffsControlPlot)
                db.tPestDAO().deleteByPestId(pest_id,1,ffsControlPlot)
                majorCropPests()
                majorCropDefender()
                val mDataArray = db.tPestDAO().getTypePest(1,ffsControlPlot)
                // A fresh array replaces the old one, so an empty result leaves an empty array
                // rather than stale entries.
                dbPestsJSONArray = JSONArray()
                for (data in mDataArray){
                    val jsonObject = JSONObject()
                    try {
                        jsonObject.put("id", data.pest_id)
                        jsonObject.put("name", data.pest_name)
                        jsonObject.put("crop_id", data.crop_id)
                        dbPestsJSONArray!!.put(jsonObject)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
                val mDataArray2 = db.tDefenderDAO().getDefenderType(2,ffsControlPlot)
                dbDefendersJSONArray = JSONArray()
                for (data in mDataArray2){
                    val jsonObject = JSONObject()
                    try {
                        jsonObject.put("id", data.defender_id)
                        jsonObject.put("name", data.defender_name)
                        jsonObject.put("crop_id", data.crop_id)
                        dbDefendersJSONArray!!.put(jsonObject)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                }
                // This runs when the background thread ends; activity!! throws if the fragment has
                // been detached by then.
                activity!!.runOnUiThread {
                    updateViews(1,1)
                    updateViews(2,2)
                }
            }
            if (request==3){
                db.tDefenderDAO().deleteByPestId(pest_id,4,ffsControlPlot)
                db.tPestDAO().deleteByPestId(pest_id,3,ffsControlPlot)
                InterCropPests()
                InterCropDefender()
                val mDataArray3 = db.tPestDAO().getTypePest(3,ffsControlPlot)
                dbPestsJSONArray2 = JSONArray()
                for (data in mDataArray3){
                    val jsonObject = JSONObject()
                    try {
                        jsonObject.put("id", data.pest_id)
                        jsonObject.put("name", data.pest_name)
                        jsonObject.put("crop_id", data.crop_id)
                        dbPestsJSONArray2!!.put(jsonObject)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
                val mDataArray4 = db.tDefenderDAO().getDefenderType(4,ffsControlPlot)
                dbDefendersJSONArray2 = JSONArray()
                for (data in mDataArray4){
                    val jsonObject = JSONObject()
                    try {
                        jsonObject.put("id", data.defender_id)
                        jsonObject.put("name", data.defender_name)
                        jsonObject.put("crop_id", data.crop_id)
                        dbDefendersJSONArray2!!.put(jsonObject)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
                activity!!.runOnUiThread {
                    updateViews(1,2)
                    updateViews(2,3)
                }
            }
        }.start()

    }
    private fun updateViews(position: Int, cropping_system_id: Int) {
    }
    private fun addDiseaseInDatabase(cropping_system_id: Int,id: Int, name: String) {
        Thread { addDiseaseInDatabaseLambda34(this, cropping_system_id, name,id) }.start()
    }

    /**
     * Saves a pest for the major crop (1) or the inter crop (3). "No Pest" wipes that crop's pests
     * and defenders before it is stored. While "No Pest" is the first stored row, other pests are
     * not added. Any other cropping_system_id inserts nothing but still refreshes the major-crop
     * list.
     */
    private fun addPestInDatabase(cropping_system_id: Int, crop_type: String, crop_id:Int ,id: Int, name: String) {
        Thread {
            val db = AppDelegate.getInstance(activity).appDatabase
            val all_major_peast = db.tPestDAO().getAllByCropping_system(cropping_system_id,ffsControlPlot)
            val all_Inter_peast = db.tPestDAO().getAllByCropping_system(cropping_system_id,ffsControlPlot)
            Log.d("all_major_peast",all_major_peast.size.toString())
            Log.d("all_Inter_peast",all_Inter_peast.size.toString())

            // "No Pest" clears the crop's pests and defenders before it is saved
            if (name=="No Pest" && cropping_system_id==1){
                db.tPestDAO().deleteAllBycropping_system(cropping_system_id,ffsControlPlot)
                db.tDefenderDAO().deleteAllBycropping_system(2,ffsControlPlot)
                majorCropDefender()
                Log.d("all_major_peast","check_no_pest_if")
                // checkIdExists is keyed on id and ffsControlPlot only, so the same id saved under
                // the other cropping system also skips this insert.
                val mDataExistArray = db.tPestDAO().checkIdExists(id,ffsControlPlot)
                if (mDataExistArray.size == 0) {
                    val tPestEY = T_PestEY()
                    tPestEY.user_id = session!!.userId
                    tPestEY.role_id = session!!.userRoleId
                    tPestEY.plan_date = schedule_date1
                    tPestEY.plot_id = plot_id1
                    tPestEY.plot_name = plot_name1
                    tPestEY.visit_number = visit_number1
                    tPestEY.host_farmer_id = host_farmer_id1
                    tPestEY.schedule_id = schedule_id1
                    tPestEY.pest_id = id
                    tPestEY.pest_name = name
                    tPestEY.crop_id = crop_id1
                    tPestEY.plot_obs = ffsControlPlot
                    tPestEY.cropping_system = cropping_system_id
                    db.tPestDAO().insertOnlySingle(tPestEY)
                }
            }
            else if (all_major_peast.size>0 && cropping_system_id==1){
                // Only the first stored row is checked. If it is "No Pest", the new pest is
                // dropped without notice.
                if (all_major_peast[0].pest_name!="No Pest"){
                    Log.d("all_major_peast", "check_no_pest")
                    val mDataExistArray = db.tPestDAO().checkIdExists(id,ffsControlPlot)
                    if (mDataExistArray.size == 0) {
                        val tPestEY = T_PestEY()
                        tPestEY.user_id = session!!.userId
                        tPestEY.role_id = session!!.userRoleId
                        tPestEY.plan_date = schedule_date1
                        tPestEY.plot_id = plot_id1
                        tPestEY.plot_name = plot_name1
                        tPestEY.visit_number = visit_number1
                        tPestEY.host_farmer_id = host_farmer_id1
                        tPestEY.schedule_id = schedule_id1
                        tPestEY.pest_id = id
                        tPestEY.pest_name = name
                        tPestEY.crop_id = crop_id1
                        tPestEY.plot_obs = ffsControlPlot
                        tPestEY.cropping_system = cropping_system_id
                        db.tPestDAO().insertOnlySingle(tPestEY)
                    }
                }
            }

            else if (cropping_system_id==1){
                // Reached only when no pests are stored yet for this cropping system.
                Log.d("all_major_peast","check_no_pest_else")
                val mDataExistArray = db.tPestDAO().checkIdExists(id,ffsControlPlot)
                if (mDataExistArray.size == 0) {
                    val tPestEY = T_PestEY()
                    tPestEY.user_id = session!!.userId
                    tPestEY.role_id = session!!.userRoleId
                    tPestEY.plan_date = schedule_date1
                    tPestEY.plot_id = plot_id1
                    tPestEY.plot_name = plot_name1
                    tPestEY.visit_number = visit_number1
                    tPestEY.host_farmer_id = host_farmer_id1
                    tPestEY.schedule_id = schedule_id1
                    tPestEY.pest_id = id
                    tPestEY.pest_name = name
                    tPestEY.crop_id = crop_id1
                    tPestEY.plot_obs = ffsControlPlot
                    tPestEY.cropping_system = cropping_system_id
                    db.tPestDAO().insertOnlySingle(tPestEY)
                }
            }

            if (name=="No Pest" && cropping_system_id==3){
                db.tPestDAO().deleteAllBycropping_system(cropping_system_id,ffsControlPlot)
                // Inter-crop defenders are system 4, paired with inter-crop pests in system 3, as
                // in the major-crop block above.
                db.tDefenderDAO().deleteAllBycropping_system(4,ffsControlPlot)
                InterCropDefender()
                Log.d("all_Inter_peast","check_no_pest_if")
                val mDataExistArray = db.tPestDAO().checkIdExists(id,ffsControlPlot)
                if (mDataExistArray.size == 0) {
                    val tPestEY = T_PestEY()
                    tPestEY.user_id = session!!.userId
                    tPestEY.role_id = session!!.userRoleId
                    tPestEY.plan_date = schedule_date1
                    tPestEY.plot_id = plot_id1
                    tPestEY.plot_name = plot_name1
                    tPestEY.visit_number = visit_number1
                    tPestEY.host_farmer_id = host_farmer_id1
                    tPestEY.schedule_id = schedule_id1
                    tPestEY.pest_id = id
                    tPestEY.pest_name = name
                    tPestEY.crop_id = crop_id1
                    tPestEY.plot_obs = ffsControlPlot
                    tPestEY.cropping_system = cropping_system_id
                    db.tPestDAO().insertOnlySingle(tPestEY)
                }
            }
            else if (all_Inter_peast.size>0 && cropping_system_id==3){
                if (all_Inter_peast[0].pest_name!="No Pest"){
                    Log.d("all_Inter_peast", "check_no_pest")
                    val mDataExistArray = db.tPestDAO().checkIdExists(id,ffsControlPlot)
                    if (mDataExistArray.size == 0) {
                        val tPestEY = T_PestEY()
                        tPestEY.user_id = session!!.userId
                        tPestEY.role_id = session!!.userRoleId
                        tPestEY.plan_date = schedule_date1
                        tPestEY.plot_id = plot_id1
                        tPestEY.plot_name = plot_name1
                        tPestEY.visit_number = visit_number1
                        tPestEY.host_farmer_id = host_farmer_id1
                        tPestEY.schedule_id = schedule_id1
                        tPestEY.pest_id = id
                        tPestEY.pest_name = name
                        tPestEY.crop_id = crop_id1
                        tPestEY.plot_obs = ffsControlPlot
                        tPestEY.cropping_system = cropping_system_id
                        db.tPestDAO().insertOnlySingle(tPestEY)
                    }
                }
            }

            else if (cropping_system_id==3){
                Log.d("all_Inter_peast","check_no_pest_else")
                val mDataExistArray = db.tPestDAO().checkIdExists(id,ffsControlPlot)
                if (mDataExistArray.size == 0) {
                    val tPestEY = T_PestEY()
                    tPestEY.user_id = session!!.userId
                    tPestEY.role_id = session!!.userRoleId
                    tPestEY.plan_date = schedule_date1
                    tPestEY.plot_id = plot_id1
                    tPestEY.plot_name = plot_name1
                    tPestEY.visit_number = visit_number1
                    tPestEY.host_farmer_id = host_farmer_id1
                    tPestEY.schedule_id = schedule_id1
                    tPestEY.pest_id = id
                    tPestEY.pest_name = name
                    tPestEY.crop_id = crop_id1
                    tPestEY.plot_obs = ffsControlPlot
                    tPestEY.cropping_system = cropping_system_id
                    db.tPestDAO().insertOnlySingle(tPestEY)
                }
            }
            // An inter-crop save refreshes both pest lists. Every other id refreshes only the
            // major-crop list.
            if(cropping_system_id==3){
                majorCropPests()
                InterCropPests()
            }
             else {
                majorCropPests()
            }
            db.close()
        }
        .start()
    }

}
