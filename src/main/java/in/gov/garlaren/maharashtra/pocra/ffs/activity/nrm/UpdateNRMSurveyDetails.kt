/*
 * Shows one saved NRM survey record and lets the user add stage photos and submit an update to the
 * server. onCreate parses the record from the "mDetails" extra, fills read-only fields and loads
 * any stage images already uploaded. Tapping a photo slot runs onImageAction, then the camera,
 * onActivityResult, a compression task, asyncProcessFinish and syncUpImageRequest. onResponse then
 * stores the returned URL in that slot's fileName field, its stage list and its activated_* field.
 * The submit button checks the last ticked stage and calls InsertData, whose response moves to the
 * village list. imgNumber and previousFileName connect these steps, so only one capture can be in
 * progress at a time.
 */
package `in`.gov.garlaren.maharashtra.pocra.ffs.activity.nrm

import android.Manifest
import android.app.AlertDialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonObject
import com.squareup.picasso.Picasso
import `in`.co.appinventor.services_api.api.AppinventorApi
import `in`.co.appinventor.services_api.api.AppinventorIncAPI
import `in`.co.appinventor.services_api.app_util.AppUtility
import `in`.co.appinventor.services_api.debug.DebugLog
import `in`.co.appinventor.services_api.image.AIImageCompressionAsyncTask
import `in`.co.appinventor.services_api.image.AIImageLoadingUtils
import `in`.co.appinventor.services_api.listener.ApiCallbackCode
import `in`.co.appinventor.services_api.listener.AsyncResponse
import `in`.co.appinventor.services_api.listener.OnMultiRecyclerItemClickListener
import `in`.co.appinventor.services_api.settings.AppSettings
import `in`.co.appinventor.services_api.widget.UIToastMessage
import `in`.gov.garlaren.maharashtra.pocra.ffs.R
import `in`.gov.garlaren.maharashtra.pocra.ffs.api.APIRequest
import `in`.gov.garlaren.maharashtra.pocra.ffs.api.APIServices
import `in`.gov.garlaren.maharashtra.pocra.ffs.app_util.AIImageLoadingUtil
import `in`.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession
import `in`.gov.garlaren.maharashtra.pocra.ffs.app_util.AppString
import `in`.gov.garlaren.maharashtra.pocra.ffs.models.response.ResponseModel
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call

/**
 * Serves as its own callback target: ApiCallbackCode receives the upload and update responses, and
 * AsyncResponse receives the compressed image path.
 */
class UpdateNRMSurveyDetails : AppCompatActivity(), OnMultiRecyclerItemClickListener, ApiCallbackCode,
    AsyncResponse {

    /**
     * Created in onCreate and supplies the user id and token. Members that read it with !! rely on
     * onCreate having run first.
     */
    private var session: AppSession? = null

    /**
     * Logs one screen-load event per onCreate, tagged with the session user id.
     */
    private var mFirebaseAnalytics: FirebaseAnalytics? = null

    /**
     * Intent extras sent unchanged in the update body as village_id and activity_id.
     */
    var village_id:String? = null

    var act_id:String? = null

    /**
     * Intent extras compared against fixed field keys in onCreate. A matching value hides that
     * input field, while a null or different value leaves it visible.
     */
    var hide1:String? = null

    var hide2:String? = null

    var hide3:String? = null

    /**
     * Server row id read from the "id" key of the record and sent back as nrm_id so the update
     * targets the same record.
     */
    lateinit var nrm_row_id: String

    lateinit var surver_number: String

    lateinit var area_in_hectare: String

    lateinit var estimated_cost: String

    /**
     * Each of the six stage image fields holds either "0", meaning nothing uploaded, or an image
     * URL. onCreate seeds them from the record, onResponse overwrites the progress and completion
     * pairs with new URLs, and the delete dialog resets a pair to "0". InsertData sends all six as
     * they stand.
     */
    lateinit var activated_before_img1: String

    lateinit var activated_before_img2: String

    lateinit var activated_work_in_progress_img1: String

    lateinit var activated_work_in_progress_img2: String

    lateinit var activated_completion_img1: String

    lateinit var activated_completion_img2: String

    /**
     * Read from the record, but the update body takes total_expenditure from the completion cost
     * field.
     */
    lateinit var total_expenditure: String

    /**
     * Six photo slots in three pairs: 1 and 2 before work, 3 and 4 work in progress, 5 and 6
     * completion. Each checkbox and linear layout belongs to the stage with the same number.
     */
    lateinit var imageView1: ImageView
    lateinit var imageView2: ImageView
    lateinit var imageView3: ImageView
    lateinit var imageView4: ImageView
    lateinit var imageView5: ImageView
    lateinit var imageView6: ImageView
    lateinit var checkBox1: CheckBox
    lateinit var checkBox2: CheckBox
    lateinit var checkBox3: CheckBox
    lateinit var linearLayout1: LinearLayout
    lateinit var linearLayout2: LinearLayout
    lateinit var linearLayout3: LinearLayout
    /**
     * File the camera app writes the full-size photo into. It is set by dispatchTakePictureIntent
     * and read by onActivityResult.
     */
    private var photoFile: File? = null
    private var imgFile: File? = null
    /**
     * Slot (1 to 6) of the capture in progress. It selects the image view in asyncProcessFinish,
     * and it is also the request code for the upload, so onResponse knows which slot a returned
     * URL belongs to.
     */
    private var imgNumber: Int = 0
    /**
     * URL the tapped slot held before its tap cleared it, restored in onActivityResult when the
     * capture does not succeed.
     */
    private var previousFileName = ""
    /**
     * URL returned by this screen's upload for slot N. An empty string means no upload in this
     * session or a cleared slot, and the checkbox listeners and onResponse test it that way.
     */
    var fileName1 = ""

    var fileName2 = ""

    var fileName3 = ""
    var fileName4 = ""
    var fileName5 = ""
    var fileName6 = ""
    lateinit var complete_cost:TextInputLayout
    lateinit var group_name:String
    lateinit var job_number:String
    lateinit var villageMarathiName:String
    lateinit var TaskMarathiname:String
    var act_name_mr:String? = null
    /**
     * URLs per stage (before, progress, completion), from the record or from successful uploads.
     * Submit needs the last ticked stage's list to be non-empty.
     */
    var list1 = ArrayList<String>()
    var list2 = ArrayList<String>()
    var list3 = ArrayList<String>()
    var ischeckboxclick = false
    var Surve_Number_visibility = false
    var Area_in_hectare_visibility = false
    var Group_name_visibility = false
    var est_of_cost_visibility = false
    var mode:String? = null
    var job_number_visibility = false

    /**
     * Must parse the record before any click handler can run, because the handlers and InsertData
     * read the lateinit fields set here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_new_nrm)

        session = AppSession(this)
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        // Analytics parameters for the screen-load event. Empty string concatenation turns the
        // user id into text even when it is not a String.
        val params = Bundle()
        params.putString(FirebaseAnalytics.Param.ITEM_ID, "" + session!!.userId)
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, "UpdateNRMSurveyDetails")
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Screen_load")
        mFirebaseAnalytics!!.logEvent("UpdateNRMSurveyDetails", params)
        mFirebaseAnalytics!!.setUserProperty("user_id", "" + session!!.userId)
        imageView1 = findViewById(R.id.imageView1)
        imageView2 = findViewById(R.id.imageView2)
        imageView3 = findViewById(R.id.imageView3)
        imageView4 = findViewById(R.id.imageView4)
        imageView5 = findViewById(R.id.imageView5)
        imageView6 = findViewById(R.id.imageView6)
        checkBox1 = findViewById(R.id.checkBox1)
        checkBox2 = findViewById(R.id.checkBox2)
        checkBox3 = findViewById(R.id.checkBox3)
        linearLayout1 = findViewById(R.id.linearLayout1)
        linearLayout2 = findViewById(R.id.linearLayout2)
        linearLayout3 = findViewById(R.id.linearLayout3)
        act_id = intent.getStringExtra("act_id")
        act_name_mr = intent.getStringExtra("act_name_mr")
        village_id = intent.getStringExtra("village_id")
        hide1 = intent.getStringExtra("hide1")
        hide2 = intent.getStringExtra("hide2")
        hide3 = intent.getStringExtra("hide3")
        mode = intent.getStringExtra("mode")

        if (supportActionBar != null) {
            supportActionBar!!.elevation = 0f
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setTitle(act_name_mr)
        }


        // The "mDetails" extra must be a JSON object string holding every key read below.
        // getString throws JSONException for a missing key, and onCreate does not catch it.
        val mDetails = JSONObject(intent.getStringExtra("mDetails"))

        nrm_row_id = mDetails.getString("id")
        surver_number = mDetails.getString("surver_number")
        area_in_hectare = mDetails.getString("area_in_hectare")
        estimated_cost = mDetails.getString("estimated_cost")

        // The server marks a missing image with "0", and that string is compared below.
        activated_before_img1 = mDetails.getString("activated_before_img1")
        activated_before_img2 = mDetails.getString("activated_before_img2")

        activated_work_in_progress_img1 = mDetails.getString("activated_work_in_progress_img1")
        activated_work_in_progress_img2 = mDetails.getString("activated_work_in_progress_img2")

        activated_completion_img1 = mDetails.getString("activated_completion_img1")
        activated_completion_img2 = mDetails.getString("activated_completion_img2")

        total_expenditure = mDetails.getString("total_expenditure")
        job_number = mDetails.getString("job_number")

        villageMarathiName = mDetails.getString("name_mr")
        TaskMarathiname = mDetails.getString("activity_name_mr")
        group_name = mDetails.getString("group_name")

        // Each stored field is shown but made non-focusable and non-clickable, so the record's
        // values are displayed read-only. Submit still reads these texts back.
        findViewById<TextInputLayout>(R.id.Group_name).editText!!.setText(group_name)
        findViewById<TextInputLayout>(R.id.Group_name).editText!!.isFocusable = false
        findViewById<TextInputLayout>(R.id.Group_name).editText!!.isClickable = false

        findViewById<TextInputLayout>(R.id.Surve_Number_InputLayout).editText!!.setText(surver_number)
        findViewById<TextInputLayout>(R.id.Surve_Number_InputLayout).editText!!.isFocusable = false
        findViewById<TextInputLayout>(R.id.Surve_Number_InputLayout).editText!!.isClickable = false

        findViewById<TextInputLayout>(R.id.job_number_InputLayout).editText!!.setText(job_number)
        findViewById<TextInputLayout>(R.id.job_number_InputLayout).editText!!.isFocusable = false
        findViewById<TextInputLayout>(R.id.job_number_InputLayout).editText!!.isClickable = false

        findViewById<TextInputLayout>(R.id.Area_in_hectare_InputLayout).editText!!.setText(area_in_hectare)
        findViewById<TextInputLayout>(R.id.Area_in_hectare_InputLayout).editText!!.isFocusable = false
        findViewById<TextInputLayout>(R.id.Area_in_hectare_InputLayout).editText!!.isClickable = false

        findViewById<TextInputLayout>(R.id.est_of_cost_textInputLayout).editText!!.setText(estimated_cost)
        findViewById<TextInputLayout>(R.id.est_of_cost_textInputLayout).editText!!.isFocusable = false
        findViewById<TextInputLayout>(R.id.est_of_cost_textInputLayout).editText!!.isClickable = false

        // A value of "0" means no image has been uploaded for that stage yet
        if (activated_before_img1 != "0"){
            // A stored before image locks stage 1 as ticked and disables the completion checkbox.
            // For example, a record with only activated_before_img1 set leaves checkbox 2 as the
            // only stage the user can start.
            checkBox1.isChecked = true
            checkBox1.isEnabled = false
            checkBox3.isEnabled = false
            linearLayout1.visibility = LinearLayout.VISIBLE
            imageView1.isClickable = false
            // Picasso loads the URL asynchronously. fit() scales it to the view's measured size.
            Picasso.get().load(activated_before_img1).fit().into(imageView1)
            list1.add(activated_before_img1)
        }
        if (activated_before_img2 != "0"){
            checkBox1.isChecked = true
            checkBox1.isEnabled = false
            checkBox3.isEnabled = false
            linearLayout1.visibility = LinearLayout.VISIBLE
            imageView2.isClickable = false
            Picasso.get().load(activated_before_img2).fit().into(imageView2)
            list1.add(activated_before_img2)
        }

        if (activated_work_in_progress_img1 != "0"){
            // A stored progress image locks stages 1 and 2 and enables stage 3. So a record with
            // work in progress lets the user go on to completion photos.
            checkBox2.isChecked = true
            checkBox2.isEnabled = false
            checkBox1.isEnabled = false
            checkBox3.isEnabled = true
            linearLayout2.visibility = LinearLayout.VISIBLE
            imageView3.isClickable = false
            Picasso.get().load(activated_work_in_progress_img1).fit().into(imageView3)
            list2.add(activated_work_in_progress_img1)
        }
        if (activated_work_in_progress_img2 != "0"){
            checkBox2.isChecked = true
            checkBox2.isEnabled = false
            checkBox1.isEnabled = false
            checkBox3.isEnabled = true
            linearLayout2.visibility = LinearLayout.VISIBLE
            imageView4.isClickable = false
            Picasso.get().load(activated_work_in_progress_img2).fit().into(imageView4)
            list2.add(activated_work_in_progress_img2)
        }


        // Slots 3 and 4 get tap handlers only when no progress image came from the server. Once
        // stored, that pair can't be retaken here.
        if (!checkBox2.isChecked){
            imageView3.setOnClickListener {
                imgNumber = 3
                previousFileName = fileName3
                fileName3 = ""
                onImageAction()
            }
            imageView4.setOnClickListener {
                imgNumber = 4
                previousFileName = fileName4
                fileName4 = ""
                onImageAction()
            }
        }



        // hide1, hide2 and hide3 each match one field key. A hidden field is skipped by the
        // isShown checks on submit.
        if (hide1.equals("group_name")) {
            findViewById<TextInputLayout>(R.id.Group_name).visibility = View.GONE
            Area_in_hectare_visibility = true
            job_number_visibility = true
            Surve_Number_visibility = true
            est_of_cost_visibility = true
        }
        if (hide2.equals("Area_in_hectare")) {
            findViewById<TextInputLayout>(R.id.Area_in_hectare_InputLayout).visibility = View.GONE
            Group_name_visibility = true
            job_number_visibility = true
            Surve_Number_visibility = true
            est_of_cost_visibility = true
        }
        if (hide3.equals("number_of_job")) {
            findViewById<TextInputLayout>(R.id.job_number_InputLayout).visibility = View.GONE
            Area_in_hectare_visibility = true
            Group_name_visibility = true
            Surve_Number_visibility = true
            est_of_cost_visibility = true
        }

        // Ticking shows the stage's photo row. Unticking with photos uploaded in this session asks
        // for confirmation first, and choosing No there re-ticks the box, which fires this
        // listener again and shows the row again.
        checkBox2.setOnCheckedChangeListener { compoundButton, ischecked ->
            if (ischecked){
                ischeckboxclick = true
                linearLayout2.visibility = LinearLayout.VISIBLE
            }else{
                // Only URLs uploaded in this session count here. A row holding no new uploads is
                // just hidden without a prompt.
                if (fileName3.isNotEmpty() || fileName4.isNotEmpty()){
                    showAlertForImageDelete(2)
                }else{
                    checkBox2.isChecked = false
                }
                linearLayout2.visibility = LinearLayout.GONE
            }

        }


        // Works like the progress checkbox but for slots 5 and 6. Deleting here also hides the
        // completion cost field.
        checkBox3.setOnCheckedChangeListener { compoundButton, ischecked ->

            if (ischecked){
                ischeckboxclick = true
                linearLayout3.visibility = LinearLayout.VISIBLE
            }else{
                if (fileName5.isNotEmpty() || fileName6.isNotEmpty()){
                    showAlertForImageDelete(3)
                }else{
                    checkBox3.isChecked = false
                }
                linearLayout3.visibility = LinearLayout.GONE
            }

        }

        // Tapping a slot clears its stored URL before the camera opens. A cancelled capture puts
        // the previous URL back.
        imageView5.setOnClickListener {
            imgNumber = 5
            previousFileName = fileName5
            fileName5 = ""
            onImageAction()
        }
        imageView6.setOnClickListener {
            imgNumber = 6
            previousFileName = fileName6
            fileName6 = ""
            onImageAction()
        }
        // The texts are read on every tap, so the values validated are exactly the ones passed to
        // InsertData.
        findViewById<Button>(R.id.submitButton).setOnClickListener {
            val group_name = findViewById<TextInputLayout>(R.id.Group_name).editText?.text.toString()
            val surve_Number = findViewById<TextInputLayout>(R.id.Surve_Number_InputLayout).editText?.text.toString()
            val job_number = findViewById<TextInputLayout>(R.id.job_number_InputLayout).editText?.text.toString()
            val area_in_hectare = findViewById<TextInputLayout>(R.id.Area_in_hectare_InputLayout).editText?.text.toString()
            val est_of_cost = findViewById<TextInputLayout>(R.id.est_of_cost_textInputLayout).editText?.text.toString()
            val complete_cost = findViewById<TextInputLayout>(R.id.complete_cost_textInputLayout).editText?.text.toString()
            // Nothing is validated or submitted when none of the input fields is shown
            if (findViewById<TextInputLayout>(R.id.Group_name).editText!!.isShown ||
                findViewById<TextInputLayout>(R.id.Surve_Number_InputLayout).editText!!.isShown ||
                findViewById<TextInputLayout>(R.id.job_number_InputLayout).editText!!.isShown ||
                findViewById<TextInputLayout>(R.id.Area_in_hectare_InputLayout).editText!!.isShown ||
                findViewById<TextInputLayout>(R.id.est_of_cost_textInputLayout).editText!!.isShown){

                // A field is required only while it is shown. An empty value in a hidden field
                // passes, and its empty text is still sent.
                if (group_name == ""){
                    if (findViewById<TextInputLayout>(R.id.Group_name).editText!!.isShown)
                    {
                        UIToastMessage.show(this, "Please enter group name")
                        return@setOnClickListener
                    }
                }

                if (surve_Number == ""){
                    if (findViewById<TextInputLayout>(R.id.Surve_Number_InputLayout).editText!!.isShown){
                        UIToastMessage.show(this, "Please enter surve number")
                        return@setOnClickListener
                    }
                }

                if (job_number == ""){
                    if (findViewById<TextInputLayout>(R.id.job_number_InputLayout).editText!!.isShown){
                        UIToastMessage.show(this, "Please enter job number")
                        return@setOnClickListener
                    }
                }

                if (area_in_hectare == ""){
                    if (findViewById<TextInputLayout>(R.id.Area_in_hectare_InputLayout).editText!!.isShown){
                        UIToastMessage.show(this, "Please enter area in hectare")
                        return@setOnClickListener
                    }
                }

                if (est_of_cost == ""){
                    if (findViewById<TextInputLayout>(R.id.est_of_cost_textInputLayout).editText!!.isShown){
                        UIToastMessage.show(this, "Please enter Cost of estimate")
                        return@setOnClickListener
                    }
                }


                // Only the last checked stage, in the order 1, 2, 3, is tested. Its list must
                // hold at least one URL, either loaded from the server or added by a successful
                // upload.
                if (checkBox1.isChecked && !checkBox2.isChecked && !checkBox3.isChecked){

                    // Before-stage submit: passes if list1 has a URL from the record or from a
                    // slot 1 or 2 upload response.
                    if (list1.size == 0){
                        UIToastMessage.show(this, "Please take task status image")
                    }else{
                        InsertData(group_name, surve_Number, job_number, area_in_hectare, est_of_cost)
                    }


                }else if (checkBox2.isChecked && !checkBox3.isChecked){

                    // Progress-stage submit, reached whenever checkbox 2 is ticked and checkbox 3
                    // is not, whatever checkbox 1's state.
                    if (list2.size == 0){
                        UIToastMessage.show(this, "Please take task status image")
                    }else{
                        InsertData(group_name, surve_Number, job_number, area_in_hectare, est_of_cost)
                    }


                }else if (checkBox3.isChecked){

                    // Completion-stage submit needs a completion URL and a non-empty completion
                    // cost. The cost field becomes visible in onResponse once a completion URL
                    // exists.
                    if (list3.size == 0){
                        UIToastMessage.show(this, "Please take task status image")
                    }else{
                        if (complete_cost.isEmpty()){
                            UIToastMessage.show(this, "Please enter task after completion cost")
                        }else{
                            InsertData(group_name, surve_Number, job_number, area_in_hectare, est_of_cost)
                        }

                    }

                }else{
                    UIToastMessage.show(this, "Please select work status ")
                }
            }

        }


    }

    /**
     * The action bar's up arrow closes the screen without saving. Uploaded images stay on the
     * server.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }


    /**
     * Runtime permissions exist only from API 23, and older versions grant them at install. When
     * permissions are missing, the capture resumes from onRequestPermissionsResult.
     */
    private fun onImageAction() {
        if (Build.VERSION.SDK_INT < 23) {
            DebugLog.getInstance().d("No need to check the permission")
            captureCamera()
        } else {

            if (checkPermissionsIsEnabledOrNot()) {
                captureCamera()
            } else {
                requestMultiplePermission()
            }
        }
    }

    /**
     * True only when both camera and external storage write are granted. One missing grant sends
     * the flow to requestMultiplePermission.
     */
    private fun checkPermissionsIsEnabledOrNot(): Boolean {

        return (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
    }

    private fun captureCamera() {
        dispatchTakePictureIntent()
    }

    /**
     * Matches the capture by CAMERA_CODE. On success, photoFile goes to a compression task that
     * calls asyncProcessFinish with the new path.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == CAMERA_CODE && resultCode == RESULT_OK) {
            val mImgUtil = AIImageLoadingUtils(this)
            val mImageCompressionAsync = AIImageCompressionAsyncTask(mImgUtil, photoFile, this)
            mImageCompressionAsync.execute("")
        } else {
            // A cancelled capture, or any other result, puts back the URL the tap cleared. For
            // example, tapping slot 5 holding a URL and pressing back leaves fileName5 as before.
            when (imgNumber) {
                3 -> fileName3 = previousFileName
                4 -> fileName4 = previousFileName
                5 -> fileName5 = previousFileName
                6 -> fileName6 = previousFileName
            }
        }
    }

    /**
     * Asks only for the grants still missing. The result comes back to onRequestPermissionsResult
     * under PERMISSION_REQUEST_CODE.
     */
    fun requestMultiplePermission() {

        val cameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
        val writePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)

        val listPermissionsNeeded = ArrayList<String>()
        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA)
        }
        if (writePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        ActivityCompat.requestPermissions(this, listPermissionsNeeded.toTypedArray(), PERMISSION_REQUEST_CODE)
    }

    /**
     * Does nothing when no installed app handles image capture, so no result arrives and the
     * tapped slot's cleared URL is not restored.
     */
    private fun dispatchTakePictureIntent() {
        val mImgUtil = AIImageLoadingUtil(this)
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (takePictureIntent.resolveActivity(packageManager) != null) {
            try {
                // The helper creates an empty file for the camera output. An exception is printed
                // and the capture goes on only if photoFile is non-null.
                photoFile = mImgUtil.createImageFile("Survey")

            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            if (photoFile != null) {
                lateinit var mImgURI: Uri
                // Up to KitKat a plain file URI is passed. Later versions use a content URI from
                // FileProvider, whose authority string must match a provider declared for the app.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                    mImgURI = Uri.fromFile(photoFile)
                } else {
                    mImgURI = FileProvider.getUriForFile(this,
                        "in.gov.garlaren.maharashtra.pocra.ffs.android.fileprovider",
                        photoFile!!)
                }
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mImgURI)
                // These flags let the camera app read and write the content URI in EXTRA_OUTPUT.
                takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                // Send the capture intent directly to the first camera app found
                val resInfoList = packageManager.queryIntentActivities(takePictureIntent, 0)
                val packageName = resInfoList[0].activityInfo.packageName
                // The copy keeps the output extra and grant flags but adds an explicit component
                // and package, so the chosen app opens without a chooser.
                val intent = Intent(takePictureIntent)
                intent.component = ComponentName(resInfoList[0].activityInfo.packageName, resInfoList[0].activityInfo.name)
                intent.setPackage(packageName)
                startActivityForResult(intent, CAMERA_CODE)
                DebugLog.getInstance().d("mImgURI=$mImgURI")
            }
        }
    }

    override fun onMultiRecyclerViewItemClick(position: Int, item: Any?) {
        TODO("Not yet implemented")
    }

    /**
     * Holds the activity's monitor while building and sending the request. The response comes
     * later through onResponse with server_sync_id as its request code.
     */
    @Synchronized
    fun syncUpImageRequest(filePath: String, type: String, server_sync_id: Int) {
        try {
            val mSession = AppSession(this)
            DebugLog.getInstance().d("imgName=$filePath")
            val params = java.util.HashMap<String, RequestBody>()
            // Text form fields sent with the file: the session's application id as facilitator_id
            // and the session timestamp.
            params["facilitator_id"] = AppinventorApi.toRequestBody(mSession.getapplication_id().toString())
            params["timestamp"] = AppinventorApi.toRequestBody(mSession.timeStamp)
            DebugLog.getInstance().d("params=$params")
            val file1 = File(filePath)
            val reqFile1 = RequestBody.create(MediaType.parse("image/*"), file1)
            val file = MultipartBody.Part.createFormData("fileToUpload", file1.name, reqFile1)
            // Built with the base URL, session token and a wait message. The final true flag is
            // passed on to the helper.
            val request = AppinventorIncAPI(this, APIServices.BASE_API, mSession.getToken(), AppString(this).getkMSG_WAIT(), true)
            val retrofit = request.getRetrofitInstance()
            val post = retrofit!!.create(APIRequest::class.java)
            val call = post.uploadSurveyImagesRequest(file, params)
            request.postRequest(call, this, server_sync_id)
            DebugLog.getInstance().d("param=" + call.request())
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(call.request()))

        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
    }


    override fun onFailure(value: Any?, error: Throwable?, p2: Int) {
        TODO("Not yet implemented")
    }

    /**
     * Only the camera grant decides whether capture goes ahead. A refusal shows a message, and the
     * tapped slot's cleared URL stays cleared.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            try {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    captureCamera()
                } else {
                    UIToastMessage.show(this, "Camera permission is required to take task status image")
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Receives the compressed image path. It shows the local file at once in the slot chosen by
     * imgNumber, then starts the upload. The slot's URL fields change only when the upload
     * response arrives.
     */
    override fun asyncProcessFinish(obj: Any?) {

        try {
            // The compression task must deliver a String path. Any other type throws here and is
            // recorded to Crashlytics.
            val filePath = obj as String
            if (imgNumber == 1) {
                DebugLog.getInstance().d("asyncProcessFinish=$filePath")
                imgFile = File(filePath)
                Picasso.get().load(imgFile!!).fit().into(imageView1)
                val fileName = imgFile!!.absolutePath
                syncUpImageRequest(fileName,"", imgNumber)
                // Every slot writes its path under the same settings key, so only the latest
                // captured path is kept there.
                AppSettings.getInstance().setValue(this, "kCA_ATTENDANCE", fileName)

            } else if (imgNumber == 2) {
                DebugLog.getInstance().d("asyncProcessFinish=$filePath")
                imgFile = File(filePath)
                Picasso.get().load(imgFile!!).fit().into(imageView2)
                val fileName = imgFile!!.absolutePath
                syncUpImageRequest(fileName,"", imgNumber)
                AppSettings.getInstance().setValue(this, "kCA_ATTENDANCE", fileName)

            } else if (imgNumber == 3) {
                DebugLog.getInstance().d("asyncProcessFinish=$filePath")
                imgFile = File(filePath)
                Picasso.get().load(imgFile!!).fit().into(imageView3)
                val fileName = imgFile!!.absolutePath
                syncUpImageRequest(fileName,"", imgNumber)
                AppSettings.getInstance().setValue(this, "kCA_ATTENDANCE", fileName)

            } else if (imgNumber == 4) {
                DebugLog.getInstance().d("asyncProcessFinish=$filePath")
                imgFile = File(filePath)
                Picasso.get().load(imgFile!!).fit().into(imageView4)
                val fileName = imgFile!!.absolutePath
                syncUpImageRequest(fileName,"", imgNumber)
                AppSettings.getInstance().setValue(this, "kCA_ATTENDANCE", fileName)

            }else if (imgNumber == 5) {
                DebugLog.getInstance().d("asyncProcessFinish=$filePath")
                imgFile = File(filePath)
                Picasso.get().load(imgFile!!).fit().into(imageView5)
                val fileName = imgFile!!.absolutePath
                syncUpImageRequest(fileName,"", imgNumber)
                AppSettings.getInstance().setValue(this, "kCA_ATTENDANCE", fileName)

            }else if (imgNumber == 6) {
                DebugLog.getInstance().d("asyncProcessFinish=$filePath")
                imgFile = File(filePath)
                Picasso.get().load(imgFile!!).fit().into(imageView6)
                val fileName = imgFile!!.absolutePath
                syncUpImageRequest(fileName,"", imgNumber)
                AppSettings.getInstance().setValue(this, "kCA_ATTENDANCE", fileName)

            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
    }

    /**
     * CAMERA_CODE pairs startActivityForResult with onActivityResult. PERMISSION_REQUEST_CODE
     * pairs the permission request with its result callback.
     */
    companion object {
        const val CAMERA_CODE = 22
        const val PERMISSION_REQUEST_CODE = 1
    }

    /**
     * num picks the stage: 1 before, 2 progress, any other value completion. The dialog can't be
     * dismissed outside its buttons, so one of the two handlers always runs.
     */
    private fun showAlertForImageDelete(num: Int) {
        val appString: AppString
        appString = AppString(this)
        val alertDialogBuilder = AlertDialog.Builder(this)
        alertDialogBuilder.setMessage("Are you sure you want to delete the images.")
        // Yes clears the stage's upload URLs and puts camera icons back. For stages 2 and 3 it
        // also empties the stage list and resets both activated_* fields to "0", so a later submit
        // sends no images for that stage.
        alertDialogBuilder.setPositiveButton(appString.getYES()) { dialog, which ->
            if (num == 1){
                fileName1 = ""
                fileName2 = ""
                imageView1.setImageResource(R.drawable.ic_camera)
                imageView2.setImageResource(R.drawable.ic_camera)
                linearLayout1.visibility = LinearLayout.GONE
            }else if (num == 2){
                fileName3 = ""
                fileName4 = ""
                list2.clear()
                activated_work_in_progress_img1 = "0"
                activated_work_in_progress_img2 = "0"
                imageView3.setImageResource(R.drawable.ic_camera)
                imageView4.setImageResource(R.drawable.ic_camera)
                linearLayout2.visibility = LinearLayout.GONE
            }else{
                fileName5 = ""
                fileName6 = ""
                list3.clear()
                activated_completion_img1 = "0"
                activated_completion_img2 = "0"
                imageView5.setImageResource(R.drawable.ic_camera)
                imageView6.setImageResource(R.drawable.ic_camera)
                linearLayout3.visibility = LinearLayout.GONE
                // With the completion images gone, the cost field is hidden again. onResponse
                // resets its text when a new completion upload shows it.
                findViewById<TextInputLayout>(R.id.complete_cost_textInputLayout).visibility = View.GONE
            }
            dialog.cancel()
        }
        // No re-ticks the box, which runs its listener again and shows the photo row again, with
        // images and URLs untouched.
        alertDialogBuilder.setNegativeButton(appString.getNO()) { dialog, which ->
            if (num == 1){
                checkBox1.isChecked = true
            }else if (num == 2){
                checkBox2.isChecked = true
            }else{
                checkBox3.isChecked = true
            }
            dialog.cancel()
        }
        val alertDialog = alertDialogBuilder.create()
        alertDialog.setCancelable(false)
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.show()
    }


    /**
     * Builds the update body from the passed form values, the record ids and the six activated_*
     * fields. The body is posted under request code 40, which onResponse handles by leaving the
     * screen.
     */
    private fun InsertData(group_name: String, surve_number: String, job_number: String, area_in_hectare: String, est_of_cost: String){
        try {
            val obj = JSONObject()
            obj.put("nrm_id", nrm_row_id)
            obj.put("user_id", session?.userId)
            obj.put("village_id", village_id)
            obj.put("activity_id", act_id)
            obj.put("group_name",group_name)
            obj.put("surve_number",surve_number)
            obj.put("job_number",job_number)
            obj.put("area_in_hectare",area_in_hectare)
            obj.put("est_of_cost",est_of_cost)
            obj.put("activated_before_img1",activated_before_img1)
            obj.put("activated_before_img2",activated_before_img2)
            obj.put("activated_work_in_progress_img1",activated_work_in_progress_img1)
            obj.put("activated_work_in_progress_img2",activated_work_in_progress_img2)
            obj.put("activated_completion_img1",activated_completion_img1)
            obj.put("activated_completion_img2",activated_completion_img2)
            // The completion cost comes straight from its field here and is not passed in by the
            // caller.
            obj.put("total_expenditure",findViewById<TextInputLayout>(R.id.complete_cost_textInputLayout).editText!!.text)


            DebugLog.getInstance().d("InsertData=$obj")
            val mRequestBody = obj.toString()
            val body = AppUtility.getInstance().getRequestBody(mRequestBody)
            val apii = AppinventorIncAPI(this, APIServices.BASE_API, session?.getToken(), AppString(this).getkMSG_WAIT(), true)
            val post = apii.getRetrofitInstance().create(APIRequest::class.java)
            val call: Call<JsonObject> = post.postNRMUpdateSurveyRequest(body)
            DebugLog.getInstance().d("param=" + call.request())
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(call.request()))
            // Request code 40 routes the server's answer to the update branch of onResponse.
            apii.postRequest(call, this, 40)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Routes responses by request code: 1 to 6 are slot uploads, named by imgNumber, and 40 is the
     * record update. A false status shows the server's message and changes no state.
     */
    override fun onResponse(responseActual: JSONObject?, request_code: Int) {
        var response: ResponseModel
        var data: JSONObject
        DebugLog.getInstance().d("onResponse123=$responseActual")
        when (request_code) {
            // Codes 1 and 2 add the URL to the before-stage list and the slot's fileName field.
            1 -> {
                response = ResponseModel(responseActual)
                if (response.status) {
                    data = response.data
                    fileName1 = AppUtility.getInstance().sanitizeJSONObj(data, "file_url")
                    list1.add(fileName1)
                } else UIToastMessage.show(this, response.response)
            }
            2 -> {
                response = ResponseModel(responseActual)
                if (response.status) {
                    data = response.data
                    fileName2 = AppUtility.getInstance().sanitizeJSONObj(data, "file_url")
                    list1.add(fileName2)
                } else UIToastMessage.show(this, response.response)
            }
            // On success, shows the server message, opens the NRM village list and finishes this
            // screen.
            40 -> {
                response = ResponseModel(responseActual)
                    if (response.status) {
                        UIToastMessage.show(this, response.response)
                        val intent = Intent(this, NRM_VillageListActivity::class.java)
                        startActivity(intent)
                        finish()
                    } else UIToastMessage.show(this, response.response)
                }

            // Codes 3 to 6 set the slot URL, add it to the stage list and copy it into the
            // matching activated_* field sent by InsertData. For example, a slot 5 response sets
            // fileName5, makes list3 non-empty and fills activated_completion_img1.
            3 -> {
                response = ResponseModel(responseActual)
                if (response.status) {
                    data = response.data
                    fileName3 = AppUtility.getInstance().sanitizeJSONObj(data, "file_url")
                    list2.add(fileName3)
                    activated_work_in_progress_img1 = fileName3
                } else UIToastMessage.show(this, response.response)
            }
            4 -> {
                response = ResponseModel(responseActual)
                if (response.status) {
                    data = response.data
                    fileName4 = AppUtility.getInstance().sanitizeJSONObj(data, "file_url")
                    list2.add(fileName4)
                    activated_work_in_progress_img2 = fileName4
                } else UIToastMessage.show(this, response.response)
            }
            5 -> {
                response = ResponseModel(responseActual)
                if (response.status) {
                    data = response.data
                    fileName5 = AppUtility.getInstance().sanitizeJSONObj(data, "file_url")
                    list3.add(fileName5)
                    activated_completion_img1 = fileName5
                } else UIToastMessage.show(this, response.response)
            }
            6 -> {
                response = ResponseModel(responseActual)
                if (response.status) {
                    data = response.data
                    fileName6 = AppUtility.getInstance().sanitizeJSONObj(data, "file_url")
                    list3.add(fileName6)
                    activated_completion_img2 = fileName6
                } else UIToastMessage.show(this, response.response)
            }

        }
        // Completion images present: show the completion cost field
        if (fileName5.isNotEmpty() || fileName6.isNotEmpty()){
            // This check runs after every response code. The cost text is reset to empty only
            // when the field is not already shown.
            if (findViewById<TextInputLayout>(R.id.complete_cost_textInputLayout).visibility != View.VISIBLE)
                // Keeps text the user has already typed when a second completion image arrives,
                // because the field is visible by then.
                findViewById<TextInputLayout>(R.id.complete_cost_textInputLayout).editText!!.setText("")
            findViewById<TextInputLayout>(R.id.complete_cost_textInputLayout).visibility = View.VISIBLE
        }
    }

}
