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

// Control plot observation step: saves the selected pests and defenders to the local
// database on background threads and rebuilds their JSON lists.
class ControlPlotObservation1 : Fragment(), BlockingStep, ApiCallbackCode, AsyncResponse, AlertListEventListener, OnMultiRecyclerItemClickListener, DatePickerRequestListener {

    /**
     * session must be set before any insert runs, because session!! throws on the background
     * thread otherwise.
     */
    private var session: AppSession? = null
    private var schedule_date1: String? = null
    private var plot_id1: Int = 0
    private var visit_number1: Int = 0
    private var host_farmer_id1: Int = 0
    private var schedule_id1: Int = 0
    private var crop_id1: Int = 0
    /**
     * Every query, delete and stored row is scoped by this value, which is saved as plot_obs.
     */
    private var ffsControlPlot: Int = 0
    private var plot_name1: String? = null
    /**
     * pestsID and pestsID2 hold the pest that new major-crop and inter-crop defenders are linked
     * to.
     */
    private var pestsID: Int = 0
    private var pestsID2: Int = 0
    private var dbPestsJSONArray: JSONArray? = null
    private var dbDefendersJSONArray: JSONArray? = null
    private var dbPestsJSONArray2: JSONArray? = null
    private var dbDefendersJSONArray2: JSONArray? = null

    private fun deleteData(request: Int, pest_id: Int) {
        // Database calls run on a new thread so the main thread is not blocked. Results reach the
        // screen only through runOnUiThread.
        Thread {

            val db = AppDelegate.getInstance(activity).appDatabase

            // Request 1 removes the pest from system 1 and its defenders from system 2. Request 3
            // does the same for systems 3 and 4. Any other value deletes nothing and updates no
            // views.
            if (request == 1) {

                db.tDefenderDAO().deleteByPestId(pest_id, 2, ffsControlPlot)
                db.tPestDAO().deleteByPestId(pest_id, 1, ffsControlPlot)

                majorCropPests()
                majorCropDefender()

                // Each JSON entry has "id", "name" and "crop_id". For example, a row with pest_id
                // 12, pest_name "Aphid" and crop_id 3 becomes
                // {"id":12,"name":"Aphid","crop_id":3}. The array is replaced rather than appended
                // to, so it mirrors the table after the delete.
                val mDataArray1 = db.tPestDAO().getTypePest(1, ffsControlPlot)
                dbPestsJSONArray = JSONArray()

                for (data in mDataArray1) {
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

                val mDataArray2 = db.tDefenderDAO().getDefenderType(2, ffsControlPlot)
                dbDefendersJSONArray = JSONArray()

                for (data in mDataArray2) {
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


                // Views may only be touched on the main thread. activity!! throws if the fragment
                // was detached while this thread ran.
                activity!!.runOnUiThread {

                    updateViews(1, 1)
                    updateViews(2, 2)


                }

            }

            if (request == 3) {

                db.tDefenderDAO().deleteByPestId(pest_id, 4, ffsControlPlot)
                db.tPestDAO().deleteByPestId(pest_id, 3, ffsControlPlot)

                InterCropPests()
                InterCropDefender()
                val mDataArray3 = db.tPestDAO().getTypePest(3, ffsControlPlot)
                dbPestsJSONArray2 = JSONArray()

                for (data in mDataArray3) {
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

                val mDataArray4 = db.tDefenderDAO().getDefenderType(4, ffsControlPlot)
                dbDefendersJSONArray2 = JSONArray()

                for (data in mDataArray4) {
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

                    updateViews(1, 2)
                    updateViews(2, 3)


                }

            }
        }.start()
    }

    private fun updateViews(type: Int, cropping_system_id: Int) {}

    private fun addDiseaseInDatabase(cropping_system_id: Int, id: Int, name: String) {
        Thread {
            // Passes name before id, which is the reverse of this method's own parameter order.
            addDiseaseInDatabaseWork(this, cropping_system_id, name, id)
        }.start()
    }

    private fun addPestInDatabase(cropping_system_id: Int, name: String, id: Int) {
        Thread {

            val db = AppDelegate.getInstance(activity).appDatabase

            val all_Major_peast = db.tPestDAO().getAllByCropping_system(cropping_system_id, ffsControlPlot)
            val all_Inter_peast = db.tPestDAO().getAllByCropping_system(cropping_system_id, ffsControlPlot)

            Log.d("all_Major_peast", all_Major_peast.size.toString())
            Log.d("all_Inter_peast", all_Inter_peast.size.toString())

            // Choosing "No Pest" makes it exclusive for this cropping system. Every stored pest
            // for it is removed, and every defender of the paired system is removed too (1 pairs
            // with 2, 3 with 4), before the "No Pest" row is inserted.
            if (name == "No Pest" && cropping_system_id == 1) {
                db.tPestDAO().deleteAllBycropping_system(cropping_system_id, ffsControlPlot)
                db.tDefenderDAO().deleteAllBycropping_system(2, ffsControlPlot)
                majorCropDefender()
                Log.d("all_Major_peast", "check_no_pest_if")
                // The existence check uses the pest id and the plot observation. Selecting a pest
                // that is already stored adds nothing.
                val mDataExistArray = db.tPestDAO().checkIdExists(id, ffsControlPlot)

                if (mDataExistArray.size == 0) {

                    // A new pest row copies the current visit context (schedule, plot, visit,
                    // farmer and crop) from this fragment's fields, so those must be set before a
                    // pest is added.
                    val pestEY = T_PestEY()
                    pestEY.user_id = session!!.userId
                    pestEY.role_id = session!!.userRoleId
                    pestEY.plan_date = schedule_date1
                    pestEY.plot_id = plot_id1
                    pestEY.plot_name = plot_name1
                    pestEY.visit_number = visit_number1
                    pestEY.host_farmer_id = host_farmer_id1
                    pestEY.schedule_id = schedule_id1
                    pestEY.pest_id = id
                    pestEY.pest_name = name
                    pestEY.crop_id = crop_id1
                    pestEY.plot_obs = ffsControlPlot
                    pestEY.cropping_system = cropping_system_id

                    db.tPestDAO().insertOnlySingle(pestEY)
                }


            } else if (all_Major_peast.size > 0 && cropping_system_id == 1) {
                // While the first stored pest is "No Pest", other pests are not added, so "No
                // Pest" has to be removed first. Because choosing "No Pest" clears the list, it is
                // normally the only row.
                if (all_Major_peast[0].pest_name != "No Pest") {

                    Log.d("all_Major_peast", "check_no_pest")
                    val mDataExistArray = db.tPestDAO().checkIdExists(id, ffsControlPlot)

                    if (mDataExistArray.size == 0) {

                        val pestEY = T_PestEY()
                        pestEY.user_id = session!!.userId
                        pestEY.role_id = session!!.userRoleId
                        pestEY.plan_date = schedule_date1
                        pestEY.plot_id = plot_id1
                        pestEY.plot_name = plot_name1
                        pestEY.visit_number = visit_number1
                        pestEY.host_farmer_id = host_farmer_id1
                        pestEY.schedule_id = schedule_id1
                        pestEY.pest_id = id
                        pestEY.pest_name = name
                        pestEY.crop_id = crop_id1
                        pestEY.plot_obs = ffsControlPlot
                        pestEY.cropping_system = cropping_system_id

                        db.tPestDAO().insertOnlySingle(pestEY)

                    }
                }
            } else if (cropping_system_id == 1) {


                Log.d("all_Major_peast", "check_no_pest_else")

                val mDataExistArray = db.tPestDAO().checkIdExists(id, ffsControlPlot)

                if (mDataExistArray.size == 0) {

                    val pestEY = T_PestEY()
                    pestEY.user_id = session!!.userId
                    pestEY.role_id = session!!.userRoleId
                    pestEY.plan_date = schedule_date1
                    pestEY.plot_id = plot_id1
                    pestEY.plot_name = plot_name1
                    pestEY.visit_number = visit_number1
                    pestEY.host_farmer_id = host_farmer_id1
                    pestEY.schedule_id = schedule_id1
                    pestEY.pest_id = id
                    pestEY.pest_name = name
                    pestEY.crop_id = crop_id1
                    pestEY.plot_obs = ffsControlPlot
                    pestEY.cropping_system = cropping_system_id

                    db.tPestDAO().insertOnlySingle(pestEY)

                }
            }


            // for Inter Crop


            if (name == "No Pest" && cropping_system_id == 3) {
                db.tPestDAO().deleteAllBycropping_system(cropping_system_id, ffsControlPlot)
                db.tDefenderDAO().deleteAllBycropping_system(4, ffsControlPlot)
                InterCropDefender()
                Log.d("all_Inter_peast", "check_no_pest_if")
                val mDataExistArray = db.tPestDAO().checkIdExists(id, ffsControlPlot)

                if (mDataExistArray.size == 0) {

                    val pestEY = T_PestEY()
                    pestEY.user_id = session!!.userId
                    pestEY.role_id = session!!.userRoleId
                    pestEY.plan_date = schedule_date1
                    pestEY.plot_id = plot_id1
                    pestEY.plot_name = plot_name1
                    pestEY.visit_number = visit_number1
                    pestEY.host_farmer_id = host_farmer_id1
                    pestEY.schedule_id = schedule_id1
                    pestEY.pest_id = id
                    pestEY.pest_name = name
                    pestEY.crop_id = crop_id1
                    pestEY.plot_obs = ffsControlPlot
                    pestEY.cropping_system = cropping_system_id

                    db.tPestDAO().insertOnlySingle(pestEY)
                }


            } else if (all_Inter_peast.size > 0 && cropping_system_id == 3) {
                if (all_Inter_peast[0].pest_name != "No Pest") {

                    Log.d("all_Inter_peast", "check_no_pest")
                    val mDataExistArray = db.tPestDAO().checkIdExists(id, ffsControlPlot)

                    if (mDataExistArray.size == 0) {

                        val pestEY = T_PestEY()
                        pestEY.user_id = session!!.userId
                        pestEY.role_id = session!!.userRoleId
                        pestEY.plan_date = schedule_date1
                        pestEY.plot_id = plot_id1
                        pestEY.plot_name = plot_name1
                        pestEY.visit_number = visit_number1
                        pestEY.host_farmer_id = host_farmer_id1
                        pestEY.schedule_id = schedule_id1
                        pestEY.pest_id = id
                        pestEY.pest_name = name
                        pestEY.crop_id = crop_id1
                        pestEY.plot_obs = ffsControlPlot
                        pestEY.cropping_system = cropping_system_id

                        db.tPestDAO().insertOnlySingle(pestEY)

                    }
                }
            } else if (cropping_system_id == 3) {


                Log.d("all_Inter_peast", "check_no_pest_else")

                val mDataExistArray = db.tPestDAO().checkIdExists(id, ffsControlPlot)

                if (mDataExistArray.size == 0) {

                    val pestEY = T_PestEY()
                    pestEY.user_id = session!!.userId
                    pestEY.role_id = session!!.userRoleId
                    pestEY.plan_date = schedule_date1
                    pestEY.plot_id = plot_id1
                    pestEY.plot_name = plot_name1
                    pestEY.visit_number = visit_number1
                    pestEY.host_farmer_id = host_farmer_id1
                    pestEY.schedule_id = schedule_id1
                    pestEY.pest_id = id
                    pestEY.pest_name = name
                    pestEY.crop_id = crop_id1
                    pestEY.plot_obs = ffsControlPlot
                    pestEY.cropping_system = cropping_system_id

                    db.tPestDAO().insertOnlySingle(pestEY)

                }
            }

            // Pests follow the same rule: adding to system 3 refreshes both lists, and anything
            // else refreshes only the major list.
            if (cropping_system_id == 3) {
                majorCropPests()
                InterCropPests()
            } else {
                majorCropPests()

            }

            db.close()

        }.start()
    }

    private fun addDefenderInDatabase(cropping_system_id: Int, crop_type: String, crop_id: Int, id: Int, name: String) {
        Thread {

            val db = AppDelegate.getInstance(activity).appDatabase
            // A defender counts as already stored when its trimmed name and the given crop_type
            // match within this plot observation. A duplicate is not inserted, but the lists below
            // are still refreshed.
            val mDataExistArray = db.tDefenderDAO().
                    checkName_and_crop_type_Exists(name.trim(), crop_type, ffsControlPlot)

            if (mDataExistArray.size == 0) {


                val defenderEY = T_DefenderEY()
                defenderEY.user_id = session!!.userId
                defenderEY.role_id = session!!.userRoleId
                defenderEY.plan_date = schedule_date1
                defenderEY.plot_id = plot_id1
                defenderEY.plot_name = plot_name1
                defenderEY.visit_number = visit_number1
                defenderEY.host_farmer_id = host_farmer_id1
                defenderEY.schedule_id = schedule_id1
                defenderEY.defender_id = id
                defenderEY.defender_name = name

                // Defenders of system 2 are linked to the pest in pestsID and tagged "major". Any
                // other system uses pestsID2 and "inter".
                if (cropping_system_id == 2) {
                    defenderEY.pest_id = pestsID
                } else {
                    defenderEY.pest_id = pestsID2
                }

                if (cropping_system_id == 2) {
                    defenderEY.crop_type = "major"
                } else {
                    defenderEY.crop_type = "inter"
                }


                // The stored crop comes from crop_id1, the fragment's current crop.
                defenderEY.crop_id = crop_id1
                defenderEY.plot_obs = ffsControlPlot
                defenderEY.cropping_system = cropping_system_id

                db.tDefenderDAO().insertOnlySingle(defenderEY)

            }
            // System 4 holds the inter-crop defenders, so both lists are refreshed. Other systems
            // refresh only the major list.
            if (cropping_system_id == 4) {
                majorCropDefender()
                InterCropDefender()
            } else {
                majorCropDefender()

            }
            db.close()
        }.start()

    }
}
