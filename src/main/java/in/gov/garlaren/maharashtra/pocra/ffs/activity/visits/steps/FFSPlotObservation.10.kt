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

class FFSPlotObservation :
    Fragment(),
    BlockingStep,
    ApiCallbackCode,
    AsyncResponse,
    AlertListEventListener,
    DatePickerRequestListener,
    OnMultiRecyclerItemClickListener {

    private var onlineOfflineMode1: String? = null

    private var diseasesTypeDropTextView: TextView? = null
    private var diseasesTypeDropTextView2: TextView? = null

    private var methodSowingJSONArray: JSONArray? = null
    private var pestsJSONArray: JSONArray? = null
    private var pestsJSONArray2: JSONArray? = null
    private var defendersJSONArray: JSONArray? = null
    private var defendersJSONArray2: JSONArray? = null
    private var varietyJSONArray: JSONArray? = null
    private var varietyJSONArray2: JSONArray? = null
    private var soilJSONArray: JSONArray? = null
    private var rainfallJSONArray: JSONArray? = null
    private var weatherJSONArray: JSONArray? = null
    private var diseaseTypeJSONArray: JSONArray? = null
    private var diseaseTypeJSONArray2: JSONArray? = null
    private var weedsTypeJSONArray: JSONArray? = null
    private var irrigationMethodJSONArray: JSONArray? = null
    private var diseaseSeverityJSONArray: JSONArray? = null
    private var windCondJSONArray: JSONArray? = null
    private var rodentDamageJSONArray: JSONArray? = null

    private var dbDiseaseJSONArray: JSONArray? = null
    private var dbDiseaseJSONArray2: JSONArray? = null

    private fun methodOfSowing(type: Int) {
        // A tap while the list is still null only starts a fetch and opens no dialog here. The
        // same rule holds for every dropdown below.
        if (methodSowingJSONArray == null) {
            fetchMethodOfSowingMasterData()
        } else {
            // Both calls pass the same array and differ only in request code and title. Codes 1
            // and 4 are what keep the main crop choice apart from the inter crop choice when the
            // selection comes back through AlertListEventListener.
            if (type == 1) {
                // Main crop codes here and below are 1 to 13, 22, 23 and 66. Inter crop codes are
                // 4 to 6, 14 to 21 and 24. A new dropdown needs a code that is not already used.
                AppUtility.getInstance().showListDialogIndex(
                    methodSowingJSONArray,
                    1,
                    "Select Method Of Sowing", "name", "id",
                    activity as Activity?,
                    this as AlertListEventListener
                )
            } else {
                AppUtility.getInstance().showListDialogIndex(
                    methodSowingJSONArray,
                    4,
                    "Select Inter Crop Method Of Sowing", "name", "id",
                    activity as Activity?,
                    this as AlertListEventListener
                )
            }
        }
    }

    /**
     * Pests keep a separate list per crop. Type 1 shows pestsJSONArray and any other type shows
     * pestsJSONArray2, and each list is fetched on its own.
     */
    private fun pestsDropdown(type: Int) {
        if (type == 1) {
            if (pestsJSONArray == null) {
                fetchPestsMasterData()
            } else {
                AppUtility.getInstance().showListDialogIndex(
                    pestsJSONArray,
                    2,
                    "Select Pests", "name", "id",
                    activity as Activity?,
                    this as AlertListEventListener
                )
            }
        } else {
            if (pestsJSONArray2 == null) {
                fetchInterCropPestsMasterData()
            } else {
                AppUtility.getInstance().showListDialogIndex(
                    pestsJSONArray2,
                    5,
                    "Select Inter Crop Pests", "name", "id",
                    activity as Activity?,
                    this as AlertListEventListener
                )
            }
        }
    }

    private fun defendersDropdown(type: Int) {
        // A null mode makes this comparison false, so anything other than "ONLINE", null included,
        // loads defenders from the local database.
        if (onlineOfflineMode1.equals("ONLINE", ignoreCase = true)) {
            // Both defender lists must be loaded before either dialog opens, whatever the type.
            // The first tap requests list 3, the second requests list 4, and only a later tap
            // shows a dialog.
            if (defendersJSONArray == null) {
                fetchDefendersMasterData(3)
            } else {
                // This is reached only once defendersJSONArray is loaded. The argument 4 asks for
                // the inter crop list, which fills defendersJSONArray2.
                if (defendersJSONArray2 == null) {
                    fetchDefendersMasterData(4)
                } else {
                    if (type == 1) {
                        AppUtility.getInstance().showListDialogIndex(
                            defendersJSONArray,
                            3,
                            "Select Defenders", "name", "id",
                            activity as Activity?,
                            this as AlertListEventListener
                        )
                    } else {
                        AppUtility.getInstance().showListDialogIndex(
                            defendersJSONArray2,
                            6,
                            "Select Inter Crop Defenders", "name", "id",
                            activity as Activity?,
                            this as AlertListEventListener
                        )
                    }
                }
            }
        } else {
            // This mirrors the online branch step for step, except that data comes from the
            // database.
            if (defendersJSONArray == null) {
                fetchDefendersMasterFromDatabase(3)
            } else {
                if (defendersJSONArray2 == null) {
                    fetchDefendersMasterFromDatabase(4)
                } else {
                    if (type == 1) {
                        AppUtility.getInstance().showListDialogIndex(
                            defendersJSONArray,
                            3,
                            "Select Defenders", "name", "id",
                            activity as Activity?,
                            this as AlertListEventListener
                        )
                    } else {
                        AppUtility.getInstance().showListDialogIndex(
                            defendersJSONArray2,
                            6,
                            "Select Inter Crop Defenders", "name", "id",
                            activity as Activity?,
                            this as AlertListEventListener
                        )
                    }
                }
            }
        }
    }

    /**
     * Crop variety keeps a separate list per crop. The main crop uses code 66 and the inter crop
     * uses 14.
     */
    private fun showCropVariety(type: Int) {
        if (type == 1) {
            if (varietyJSONArray == null) {
                fetchCropVariety()
            } else {
                AppUtility.getInstance().showListDialogIndex(
                    varietyJSONArray,
                    66,
                    "Select Crop Variety", "name", "id",
                    activity as Activity?,
                    this as AlertListEventListener
                )
            }
        } else {
            if (varietyJSONArray2 == null) {
                fetchInterCropCropVariety()
            } else {
                AppUtility.getInstance().showListDialogIndex(
                    varietyJSONArray2,
                    14,
                    "Select Intercrop Crop Variety", "name", "id",
                    activity as Activity?,
                    this as AlertListEventListener
                )
            }
        }
    }

    /**
     * Show Soil Condition dropdown
     */
    private fun showSoilCondition(type: Int) {
        // One soil list serves both crops, so a single fetch covers both dropdowns. Only codes 7
        // and 15 tell them apart.
        if (soilJSONArray == null) {
            fetchSoilCondition()
        } else {
            if (type == 1) {
                AppUtility.getInstance().showListDialogIndex(
                    soilJSONArray,
                    7,
                    "Select Soil Condition ", "name", "id",
                    activity as Activity?,
                    this as AlertListEventListener
                )
            } else {
                AppUtility.getInstance().showListDialogIndex(
                    soilJSONArray,
                    15,
                    "Select Inter Crop Soil Condition ", "name", "id",
                    activity as Activity?,
                    this as AlertListEventListener
                )
            }
        }
    }

    /**
     * Show Rainfall Condition dropdown
     */
    private fun showRainfallCondition(type: Int) {
        if (rainfallJSONArray == null) {
            fetchRainfallCondition()
        } else {
            if (type == 1) {
                AppUtility.getInstance().showListDialogIndex(
                    rainfallJSONArray,
                    8,
                    "Select Rainfall Condition ", "name", "id",
                    activity as Activity?,
                    this as AlertListEventListener
                )
            } else {
                AppUtility.getInstance().showListDialogIndex(
                    rainfallJSONArray,
                    16,
                    "Select Inter Crop Rainfall Condition ", "name", "id",
                    activity as Activity?,
                    this as AlertListEventListener
                )
            }
        }
    }

    /**
     * Show Weather Condition dropdown
     */
    private fun showWeatherCondition(type: Int) {
        if (weatherJSONArray == null) {
            fetchWeatherCondition()
        } else {
            if (type == 1) {
                AppUtility.getInstance().showListDialogIndex(
                    weatherJSONArray,
                    9,
                    "Select Weather Condition ", "name", "id",
                    activity as Activity?,
                    this as AlertListEventListener
                )
            } else {
                AppUtility.getInstance().showListDialogIndex(
                    weatherJSONArray,
                    17,
                    "Select Inter Crop Weather Condition ", "name", "id",
                    activity as Activity?,
                    this as AlertListEventListener
                )
            }
        }
    }

    /**
     * Show Disease type dropdown
     */
    private fun showDiseaseType(type: Int) {
        // Disease types keep a separate list per crop, like pests and variety. Severity, weeds,
        // irrigation, soil, rainfall, weather and rodent damage share a single list.
        if (type == 1) {
            if (diseaseTypeJSONArray == null) {
                fetchDiseaseTypeSeverity()
            } else {
                AppUtility.getInstance().showListDialogIndex(
                    diseaseTypeJSONArray,
                    10,
                    "Select Disease Type", "name", "id",
                    activity as Activity?,
                    this as AlertListEventListener
                )
            }
        } else {
            if (diseaseTypeJSONArray2 == null) {
                fetchInterCropDiseaseTypeSeverity()
            } else {
                AppUtility.getInstance().showListDialogIndex(
                    diseaseTypeJSONArray2,
                    18,
                    "Select Inter Crop Disease Type", "name", "id",
                    activity as Activity?,
                    this as AlertListEventListener
                )
            }
        }
    }

    /**
     * Show weeds type dropdown
     */
    private fun showWeedsType(type: Int) {
        if (weedsTypeJSONArray == null) {
            fetchWeedsType()
        } else {
            if (type == 1) {
                AppUtility.getInstance().showListDialogIndex(
                    weedsTypeJSONArray,
                    11,
                    "Select Weeds Type & Intensity ", "name", "id",
                    activity as Activity?,
                    this as AlertListEventListener
                )
            } else {
                AppUtility.getInstance().showListDialogIndex(
                    weedsTypeJSONArray,
                    19,
                    "Select Inter Crop Weeds Type & Intensity ", "name", "id",
                    activity as Activity?,
                    this as AlertListEventListener
                )
            }
        }
    }

    /**
     * Show irrigation method
     */
    private fun showIrrigationMethod(type: Int) {
        if (irrigationMethodJSONArray == null) {
            fetchIrrigationMethod()
        } else {
            if (type == 1) {
                AppUtility.getInstance().showListDialogIndex(
                    irrigationMethodJSONArray,
                    12,
                    "Select Irrigation Method", "name", "id",
                    activity as Activity?,
                    this as AlertListEventListener
                )
            } else {
                AppUtility.getInstance().showListDialogIndex(
                    irrigationMethodJSONArray,
                    20,
                    "Select Inter Crop  Irrigation Method", "name", "id",
                    activity as Activity?,
                    this as AlertListEventListener
                )
            }
        }
    }

    /**
     * Show Disease severity
     */
    private fun showDiseaseSeverity(type: Int) {
        if (diseaseSeverityJSONArray == null) {
            fetchDiseaseSeverity()
        } else {
            if (type == 1) {
                AppUtility.getInstance().showListDialogIndex(
                    diseaseSeverityJSONArray,
                    13,
                    "Select Severity", "name", "id",
                    activity as Activity?,
                    this as AlertListEventListener
                )
            } else {
                AppUtility.getInstance().showListDialogIndex(
                    diseaseSeverityJSONArray,
                    21,
                    "Select Inter Crop Severity", "name", "id",
                    activity as Activity?,
                    this as AlertListEventListener
                )
            }
        }
    }

    /**
     * Show Wind condition
     */
    private fun showWindCondition() {
        // Wind condition has only one dropdown, with code 22, and no inter crop variant.
        if (windCondJSONArray == null) {
            fetchWindCondition()
        } else {
            AppUtility.getInstance().showListDialogIndex(
                windCondJSONArray,
                22,
                "Select Wind Condition", "name", "id",
                activity as Activity?,
                this as AlertListEventListener
            )
        }
    }

    /**
     * Show Rodent Damage
     */
    private fun showRodentDamage(type: Int) {
        if (rodentDamageJSONArray == null) {
            fetchRodentDamage()
        } else {
            if (type == 1) {
                AppUtility.getInstance().showListDialogIndex(
                    rodentDamageJSONArray,
                    23,
                    "Select Rodent Damage", "name", "id",
                    activity as Activity?,
                    this as AlertListEventListener
                )
            } else {
                AppUtility.getInstance().showListDialogIndex(
                    rodentDamageJSONArray,
                    24,
                    "Select Inter Crop Rodent Damage ", "name", "id",
                    activity as Activity?,
                    this as AlertListEventListener
                )
            }
        }
    }

    /**
     * True when "no disease" is chosen or every stored disease has a severity set.
     */
    private fun isDiseaseSeveritySelected(): Boolean {
        var isSelected = true
        // The match ignores case and compares the whole label, so "No Disease" skips the check. A
        // label with extra spaces would not skip it.
        if (!diseasesTypeDropTextView!!.text.toString().equals("no disease", ignoreCase = true)) {
            val jsonArray = JSONArray()
            // The text view and dbDiseaseJSONArray must be non-null here because of the !! calls.
            // An empty array passes, since 0 equals 0.
            for (k in 0 until dbDiseaseJSONArray!!.length()) {
                try {
                    val jsonObject = dbDiseaseJSONArray!!.getJSONObject(k)
                    val model = OffDiseaseTypeModel(jsonObject)
                    // Only rows whose severity flag is above 0 are collected. The collected array
                    // is used only for its length.
                    if (model.getIs_severity() > 0) {
                        jsonArray.put(jsonObject)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            // Every stored row must have a severity. For example, 3 stored diseases with 2
            // severities set gives 2 != 3, which is false.
            isSelected = jsonArray.length() == dbDiseaseJSONArray!!.length()
        }
        return isSelected
    }

    /**
     * Same check as [isDiseaseSeveritySelected] for the control plot.
     */
    private fun isControlDiseaseSeveritySelected(): Boolean {
        var isSelected = true
        // This uses the second text view and dbDiseaseJSONArray2, so both must be non-null
        // whenever a disease other than "no disease" is chosen.
        if (!diseasesTypeDropTextView2!!.text.toString().equals("no disease", ignoreCase = true)) {
            val jsonArray = JSONArray()
            for (k in 0 until dbDiseaseJSONArray2!!.length()) {
                try {
                    val jsonObject = dbDiseaseJSONArray2!!.getJSONObject(k)
                    val model = OffDiseaseTypeModel(jsonObject)
                    if (model.getIs_severity() > 0) {
                        jsonArray.put(jsonObject)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            // The rule is the same as for the first plot. For example, 0 stored rows gives true
            // and 4 rows with 1 unset gives false.
            isSelected = jsonArray.length() == dbDiseaseJSONArray2!!.length()
        }
        return isSelected
    }
}
