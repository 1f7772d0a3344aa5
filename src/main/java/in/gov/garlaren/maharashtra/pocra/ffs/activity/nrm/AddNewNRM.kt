/*
 * Collects an NRM activity entry for a village and posts it as JSON. The entry has text fields,
 * one of three work-status checkboxes and up to two photos per status. A tap on a photo slot
 * stores the slot in imgNumber and goes through the permission check to the camera.
 * onActivityResult then hands photoFile to an async compressor, whose callback asyncProcessFinish
 * uploads the file using the slot number as the request code. onResponse writes the returned URL
 * into fileName1..fileName6 and into the status list (list1, list2 or list3) that submit
 * validation checks, while request code 40 marks the final submit. The checkbox listeners stop a
 * second status from being ticked while another ticked status holds uploaded URLs, and the intent
 * extras decide which fields are hidden and whether existing values are shown read-only.
 */
package `in`.gov.garlaren.maharashtra.pocra.ffs.activity.nrm

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.ComponentName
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
import java.util.ArrayList
import java.util.HashMap

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Retrofit

class  AddNewNRM  : AppCompatActivity(), OnMultiRecyclerItemClickListener, ApiCallbackCode,
    AsyncResponse {
    /**
     * Intent extras read in onCreate. act_id and village_id go into the submit payload, and
     * act_name_mr becomes the action bar title.
     */
    var act_id: String?=null
    /**
     * Each holds a marker string. Only the exact values compared in onCreate hide a field; any
     * other value, or null, leaves the field visible.
     */
    var hide1: String?=null
    var hide2: String?=null
    var hide3: String?=null
    /**
     * Only the exact value "Update" switches onCreate to prefilled, non-editable fields; a missing
     * extra gives a new entry.
     */
    var mode: String?=null
    var village_id: String?=null
    var act_name_mr: String?=null
    private var session: AppSession? = null
    var est_of_cost_visibility=false
    var Group_name_visibility=false
    var Surve_Number_visibility=false
    var Area_in_hectare_visibility=false
    var job_number_visibility=false
    /**
     * Server URLs of the six photo slots, two per status: 1-2 before, 3-4 work in progress, 5-6
     * completion, matching the payload keys in InsertData. An empty string means the slot has no
     * uploaded image, and the checkbox guards test exactly that.
     */
    var fileName1:String=""
    var fileName2:String=""
    var fileName3:String=""
    var fileName4:String=""
    var fileName5:String=""
    var fileName6:String=""
    /**
     * Uploaded URLs per status, appended in onResponse for each successful upload. Submit only
     * checks that the list of the ticked status is non-empty. Only the delete dialog clears them.
     */
    var list1 = ArrayList<String>()
    var list2 = ArrayList<String>()
    var list3= ArrayList<String>()
    lateinit var complete_cost: TextInputLayout
    private var mFirebaseAnalytics: FirebaseAnalytics? = null

    var ischeckboxclick=false
    /**
     * Binds views and reads extras, prefills in Update mode, applies the hide markers, and then
     * installs the listeners. The views must be bound first because every listener below uses
     * them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_new_nrm)
        session = AppSession(this@AddNewNRM)
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this@AddNewNRM)
        // Logs a screen-load event keyed by the user id and sets the same id as a user property.
        val params = Bundle()
        params.putString("item_id", "" + session!!.getUserId())
        params.putString("item_name", "AddNewNRM")
        params.putString("content_type", "Screen_load")
        mFirebaseAnalytics!!.logEvent("AddNewNRM", params)
        mFirebaseAnalytics!!.setUserProperty("user_id", "" + session!!.getUserId())
        session= AppSession(this)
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
        linearLayout2 =findViewById(R.id.linearLayout2)
        linearLayout3=findViewById(R.id.linearLayout3)
        act_id=intent.getStringExtra("act_id")
        village_id=intent.getStringExtra("village_id")
        act_name_mr=intent.getStringExtra("act_name_mr")
        hide1=intent.getStringExtra("hide1") //check the group name is shown or not
        hide2=intent.getStringExtra("hide2")//check the Area in hectare is shown or not
        hide3=intent.getStringExtra("hide3") // check the job number is shown or not
        mode=intent.getStringExtra("mode") //! edit mode activity
        // supportActionBar is null when the theme provides no action bar, hence the check before
        // setting elevation, the up button and the title.
        if (supportActionBar != null) {
            supportActionBar!!.elevation = 0f
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.title = act_name_mr
        }

        // String?.equals is null-safe here, so a null mode compares false and the screen stays in
        // new-entry form.
        if(mode.equals("Update")){

            // mDetails must be a JSON string containing every key read below. getString throws
            // JSONException for a missing key, and nothing in onCreate catches it.
            val mDetails=JSONObject(intent.getStringExtra("mDetails"))
            val surver_number=mDetails.getString("surver_number")
            val area_in_hectare=mDetails.getString("area_in_hectare")
            val estimated_cost=mDetails.getString("estimated_cost")
            val activated_before_img1=mDetails.getString("activated_before_img1")
            val activated_before_img2=mDetails.getString("activated_before_img2")
            val activated_work_in_progress_img1=mDetails.getString("activated_work_in_progress_img1")
            val activated_work_in_progress_img2=mDetails.getString("activated_work_in_progress_img2")
            val activated_completion_img1=mDetails.getString("activated_completion_img1")
            val activated_completion_img2=mDetails.getString("activated_completion_img2")
            val total_expenditure=mDetails.getString("total_expenditure")
            val job_number=mDetails.getString("job_number")
            val name_mr=mDetails.getString("name_mr")
            val activity_name_mr=mDetails.getString("activity_name_mr")
            val group_name=mDetails.getString("group_name")

        // Each prefilled field is made non-focusable and non-clickable so its value cannot be
        // typed over.
        findViewById<TextInputLayout>(R.id.Group_name).editText!!.setText(group_name)
            findViewById<TextInputLayout>(R.id.Group_name).editText!!.isFocusable=false
            findViewById<TextInputLayout>(R.id.Group_name).editText!!.isClickable=false

            findViewById<TextInputLayout>(R.id.Surve_Number_InputLayout).editText!!.setText(surver_number)
            findViewById<TextInputLayout>(R.id.Surve_Number_InputLayout).editText!!.isFocusable=false
            findViewById<TextInputLayout>(R.id.Surve_Number_InputLayout).editText!!.isClickable=false

            findViewById<TextInputLayout>(R.id.job_number_InputLayout).editText!!.setText(job_number)
            findViewById<TextInputLayout>(R.id.job_number_InputLayout).editText!!.isFocusable=false
            findViewById<TextInputLayout>(R.id.job_number_InputLayout).editText!!.isClickable=false

            findViewById<TextInputLayout>(R.id.Area_in_hectare_InputLayout).editText!!.setText(area_in_hectare)
            findViewById<TextInputLayout>(R.id.Area_in_hectare_InputLayout).editText!!.isFocusable=false
            findViewById<TextInputLayout>(R.id.Area_in_hectare_InputLayout).editText!!.isClickable=false

            findViewById<TextInputLayout>(R.id.est_of_cost_textInputLayout).editText!!.setText(estimated_cost)
            findViewById<TextInputLayout>(R.id.est_of_cost_textInputLayout).editText!!.isFocusable=false
            findViewById<TextInputLayout>(R.id.est_of_cost_textInputLayout).editText!!.isClickable=false


            // "0" marks a missing image; any other value is loaded as a URL and locks the
            // before-status box as ticked. The box is set before its listener is attached further
            // down, so no listener runs and linearLayout1 is not touched here.
            if(!activated_before_img1.equals("0")){
                checkBox1.isChecked=true
                checkBox1.isEnabled=false
                Picasso.get().load(activated_before_img1).fit()
                    .into(imageView1)
            }
            if(!activated_before_img2.equals("0")){
                checkBox1.isChecked=true
                checkBox1.isEnabled=false
                Picasso.get().load(activated_before_img2).fit()
                    .into(imageView2)
            }

        }



        // Each marker hides one TextInputLayout with GONE. Submit validation then skips that field
        // through isShown and sends its text as entered, normally empty.
        if(hide1.equals("group_name")){
            findViewById<TextInputLayout>(R.id.Group_name).visibility= View.GONE
            Area_in_hectare_visibility=true
            job_number_visibility=true
            Surve_Number_visibility=true
            est_of_cost_visibility=true

        }
        if(hide2.equals("Area_in_hectare")){
            findViewById<TextInputLayout>(R.id.Area_in_hectare_InputLayout).visibility= View.GONE
            Group_name_visibility=true
            job_number_visibility=true
            Surve_Number_visibility=true
            est_of_cost_visibility=true

        }
        if(hide3.equals("number_of_job")){
            findViewById<TextInputLayout>(R.id.job_number_InputLayout).visibility= View.GONE
            Area_in_hectare_visibility=true
            Group_name_visibility=true
            Surve_Number_visibility=true
            est_of_cost_visibility=true
        }

        // A status can be ticked only when no other ticked status already has an uploaded URL;
        // otherwise the tick is reverted with a toast. Ticking hides and unticks the other two
        // statuses. The guard has already ensured those hold no URLs, so their listeners take the
        // no-image path and never open the delete dialog. Each length test reads as (length ?: 0)
        // > 0, because Elvis binds tighter than the comparison.
        checkBox1.setOnCheckedChangeListener { buttonView, isChecked->
            if(( ( checkBox2.isChecked && (fileName3.length?:0>0 || fileName4.length?:0>0 )  || (checkBox3.isChecked && (fileName5.length?:0>0 || fileName6.length?:0>0 )) ) ) ) {
                checkBox1.isChecked=false
                UIToastMessage.show(this, "At a time you can take only one status of task image")

            }
            else{

                if(isChecked){
                    linearLayout1.visibility = View.VISIBLE
                    checkBox2.isChecked=false
                    linearLayout2.visibility=View.GONE
                    checkBox3.isChecked=false
                    linearLayout3.visibility=View.GONE

                } else {
                    // Unticking a status that has URLs asks before clearing them. The panel is
                    // hidden at once; the dialog's No button re-ticks the box, which re-runs this
                    // listener and shows the panel again.
                    if(((fileName1.length?:0>0 || fileName2.length?:0>0  ) )) {
                        showAlertForImageDelete(1)
                    }
                    else {
                        checkBox1.isChecked=false}
                    linearLayout1.visibility = View.GONE
                }

            }
        }

        // Same guard and cascade as checkBox1, with statuses 1 and 3 as the ones that block.
        checkBox2.setOnCheckedChangeListener { buttonView, isChecked->
            if(( checkBox1.isChecked && (fileName1.length?:0>0 || fileName2.length?:0>0 ) || (checkBox3.isChecked && (fileName5.length?:0>0 || fileName6.length?:0>0 ))) )  {
                checkBox2.isChecked=false
                UIToastMessage.show(this, "At a time you can take only one status of task image")

            }
            else{

                if(isChecked){
                    ischeckboxclick=true
                    linearLayout2.visibility = View.VISIBLE
                    checkBox1.isChecked=false
                    linearLayout1.visibility = View.GONE
                    checkBox3.isChecked=false
                    linearLayout3.visibility=View.GONE
                } else {
                    // Clearing this status goes through showAlertForImageDelete(2), which empties
                    // slots 3 and 4 and list2.
                    if(fileName3.length?:0>0 || fileName4.length?:0>0 ) {
                        showAlertForImageDelete(2)
                    }
                    else {
                        checkBox2.isChecked=false
                    }
                    linearLayout2.visibility = View.GONE
                }

            }
        }

        // Same rules for the completion status. Its delete path also hides the completion-cost
        // field.
        checkBox3.setOnCheckedChangeListener { buttonView, isChecked->
            if( checkBox1.isChecked && (fileName1.length?:0>0 || fileName2.length?:0>0 ) || (checkBox2.isChecked && (fileName3.length?:0>0 || fileName4.length?:0>0 )) ) {
                checkBox3.isChecked=false
                UIToastMessage.show(this, "At a time you can take only one status of task image")

            }
            else{

                if(isChecked){
                    ischeckboxclick=true
                    linearLayout3.visibility = View.VISIBLE
                    checkBox1.isChecked=false
                    linearLayout1.visibility=View.GONE
                    checkBox2.isChecked=false
                     linearLayout2.visibility=View.GONE

                } else {
                    if(((fileName5.length?:0>0 || fileName6.length?:0>0 )  )) {
                        showAlertForImageDelete(3)
                    }
                    else {
                        checkBox3.isChecked=false
                    }
                    linearLayout3.visibility=View.GONE

                }

            }
        }


        // Tapping a slot clears its URL first, so the status guards and the submit payload see the
        // slot as empty until the new upload's response arrives or the camera is cancelled,
        // which restores the previous URL. imgNumber routes both the
        // compressed result and the upload response to this slot.
        imageView1!!.setOnClickListener {
            imgNumber = 1
            previousFileName = fileName1
            fileName1 = ""
            onImageAction()
        }

        imageView2!!.setOnClickListener {
            imgNumber = 2
            previousFileName = fileName2
            fileName2 = ""
            onImageAction()
        }
        imageView3!!.setOnClickListener {
            imgNumber = 3
            previousFileName = fileName3
            fileName3 = ""
            onImageAction()
        }
        imageView4!!.setOnClickListener {
            imgNumber = 4
            previousFileName = fileName4
            fileName4 = ""
            onImageAction()
        }
        imageView5!!.setOnClickListener {
            imgNumber = 5
            previousFileName = fileName5
            fileName5 = ""
            onImageAction()
        }
        imageView6!!.setOnClickListener {
            imgNumber = 6
            previousFileName = fileName6
            fileName6 = ""
            onImageAction()
        }

        // Checks run in a fixed order and stop at the first problem with a toast. Shown text
        // fields are checked top to bottom, then the ticked status must have at least one uploaded
        // URL, and the completion status also needs a completion cost. Only then is InsertData
        // called, which reads the completion cost again itself.
        findViewById<Button>(R.id.submitButton).setOnClickListener {

            val group_name=findViewById<TextInputLayout>(R.id.Group_name).editText?.text.toString()
            val Surve_Number=findViewById<TextInputLayout>(R.id.Surve_Number_InputLayout).editText?.text.toString()
            val job_number=findViewById<TextInputLayout>(R.id.job_number_InputLayout).editText?.text.toString()
            val Area_in_hectare=findViewById<TextInputLayout>(R.id.Area_in_hectare_InputLayout).editText?.text.toString()
            val est_of_cost=findViewById<TextInputLayout>(R.id.est_of_cost_textInputLayout).editText?.text.toString()
            // This local shadows the complete_cost property and holds the text of the
            // completion-cost input. onResponse makes that input visible once slot 5 or 6 has a
            // URL.
            val complete_cost=findViewById<TextInputLayout>(R.id.complete_cost_textInputLayout).editText?.text.toString()

            // isShown is true only when the EditText and all of its ancestors are visible. Fields
            // hidden by a marker are therefore neither required nor counted.
            if( findViewById<TextInputLayout>(R.id.Group_name).editText?.isShown!! || findViewById<TextInputLayout>(R.id.Surve_Number_InputLayout).editText?.isShown!!  ||  findViewById<TextInputLayout>(R.id.job_number_InputLayout).editText?.isShown!!||  findViewById<TextInputLayout>(R.id.Area_in_hectare_InputLayout).editText?.isShown!!||  findViewById<TextInputLayout>(R.id.est_of_cost_textInputLayout).editText?.isShown!!) {

                // Example: hide2 is "Area_in_hectare" and every shown field is filled except job
                // number. The chain passes group name and survey number, then stops at the job
                // number toast.
                if (group_name.equals("") && findViewById<TextInputLayout>(R.id.Group_name).editText?.isShown!!) {
                    UIToastMessage.show(this, "Please enter group name")
                    return@setOnClickListener
                } else if (Surve_Number.equals("") && findViewById<TextInputLayout>(R.id.Surve_Number_InputLayout).editText?.isShown!!) {
                    UIToastMessage.show(this, "Please enter surve number")
                    return@setOnClickListener
                } else if (job_number.equals("") && findViewById<TextInputLayout>(R.id.job_number_InputLayout).editText?.isShown!!) {
                    UIToastMessage.show(this, "Please enter job number")
                    return@setOnClickListener
                } else if(Area_in_hectare.equals("") && findViewById<TextInputLayout>(R.id.Area_in_hectare_InputLayout).editText?.isShown!!){
                    UIToastMessage.show(this, "Please enter area in hectare")
                    return@setOnClickListener
                } else if(est_of_cost.equals("") && findViewById<TextInputLayout>(R.id.est_of_cost_textInputLayout).editText?.isShown!!){
                    UIToastMessage.show(this, "Please enter Cost of estimate")
                    return@setOnClickListener
                }
            } else {
                // none of the input fields is on screen
                return@setOnClickListener
            }
            // Ticking one box unticks the others, so normally only one of these branches applies.
            if (checkBox1.isChecked){

                if(list1.size==0){
                    UIToastMessage.show(this, "Please take task status image")
                }
                else{
                    InsertData(group_name, Surve_Number, job_number, Area_in_hectare, est_of_cost)
                }
            }
            else if(checkBox2.isChecked){
                if(list2.size==0){
                    UIToastMessage.show(this, "Please take task status image")
                }
                else{
                        InsertData(group_name, Surve_Number, job_number, Area_in_hectare, est_of_cost)
                }

            }
            else if(checkBox3.isChecked){
                if(list3.size==0){
                    UIToastMessage.show(this, "Please take task status image")
                }
                else{
                   // isNullOrEmpty only rejects empty text; a string of spaces passes.
                   if(complete_cost.isNullOrEmpty()){
                       UIToastMessage.show(this, "Please enter task after completion cost")
                   }
                   else {
                        InsertData(group_name, Surve_Number, job_number, Area_in_hectare, est_of_cost)
                    }
                }
            }
            else{
                UIToastMessage.show(this, "Please select work status ")
            }

        }
    }
    /*toolbar back (home) button closes the screen*/
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else super.onOptionsItemSelected(item)
    }

    /**
     * code For Capturing Image And Implementing Required Operation
     */
    private fun onImageAction() {
        // Request Marshmallow (M) Permission
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            DebugLog.getInstance().d("No need to check the permission")
            captureCamera()
        } else if (checkPermissionsIsEnabledOrNot()) {
            captureCamera()
        } else {
            requestMultiplePermission()
        }
    }

    /**
     * Check Permissions IS Enabled or Not
     *
     * @return true: yes
     * false: no
     */
    private fun checkPermissionsIsEnabledOrNot(): Boolean {
        // Both must be granted; a single missing permission makes the check false.
        val per = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
        val writePer = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        return per == PackageManager.PERMISSION_GRANTED && writePer == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Capture Image using Camera
     */
    private fun captureCamera() {
        dispatchTakePictureIntent()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The photo is read from photoFile rather than from data because the camera writes it to
        // the EXTRA_OUTPUT URI. Compression runs asynchronously and reports to asyncProcessFinish.
        // Any other result code restores the URL the tap cleared.
        if (requestCode == CAMERA_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                val imgLoadUtils = AIImageLoadingUtils(this@AddNewNRM)
                // photoFile must still point at the file created in dispatchTakePictureIntent. The
                // task gets this activity as its AsyncResponse, so the compressed path comes back
                // through asyncProcessFinish.
                val mAsyncTask = AIImageCompressionAsyncTask(imgLoadUtils, photoFile, this)
                mAsyncTask.execute("")
            } else {
                // imgNumber still names the tapped slot, so the URL cleared on tap goes back into
                // that slot. A value of 0 matches no branch.
                when (imgNumber) {
                    1 -> fileName1 = previousFileName
                    2 -> fileName2 = previousFileName
                    3 -> fileName3 = previousFileName
                    4 -> fileName4 = previousFileName
                    5 -> fileName5 = previousFileName
                    6 -> fileName6 = previousFileName
                }
            }
        }
    }

    /**
     * Request Multiple Permission
     */
    fun requestMultiplePermission() {
        // Only the permissions not yet granted are requested. The answer arrives in
        // onRequestPermissionsResult under PERMISSION_REQUEST_CODE.
        val per = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
        val perWrite = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val listPermissionsNeeded = ArrayList<String>()
        if (per != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA)
        }
        if (perWrite != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        ActivityCompat.requestPermissions(this, listPermissionsNeeded.toTypedArray(), PERMISSION_REQUEST_CODE)
    }



    /**
     * Dispatch Take Picture Intent
     */

    private fun dispatchTakePictureIntent() {
        // Does nothing when no activity can handle ACTION_IMAGE_CAPTURE.
        val mAppCameraHelper = AIImageLoadingUtil(this)
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)// Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            try {
                // photoFile is shared with onActivityResult, which compresses the image the camera
                // wrote into it.
                photoFile = mAppCameraHelper.createImageFile("Survey")
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            if (photoFile != null) {
                var mImgURI: Uri? = null
                // Up to API 19 a plain file URI is handed over. Later versions get a content URI
                // from FileProvider, whose authority string must match the provider declared for
                // the app.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                    mImgURI = Uri.fromFile(photoFile)
                } else {
                    mImgURI = FileProvider.getUriForFile(this,
                            "in.gov.garlaren.maharashtra.pocra.ffs.android.fileprovider",
                            photoFile!!)
                }
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mImgURI)
                // The grant flags let the receiving camera app write the photo through the content
                // URI.
                takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)

                /*
        By Default Intent Getting Camera Other Versions So to Get App Decided Camera We Have Passed Compnent Name Ad a extra
         */
                val listCam = packageManager.queryIntentActivities(takePictureIntent, 0)
                // The first activity the package manager lists for the capture intent is targeted
                // explicitly by component and package. resolveActivity above has already found a
                // handler, so the list is expected to be non-empty.
                val res = listCam[0]
                val packageName = res.activityInfo.packageName
                val i = Intent(takePictureIntent)
                i.component = ComponentName(res.activityInfo.packageName, res.activityInfo.name)
                i.`package` = packageName
                // CAMERA_CODE ties the camera result to onActivityResult.
                startActivityForResult(i, CAMERA_CODE)
                DebugLog.getInstance().d("mImgURI=$mImgURI")
            }
        }
    }

    override fun onMultiRecyclerViewItemClick(position: Int, item: Any?) {
        TODO("Not yet implemented")
    }



    @Synchronized
    fun syncUpImageRequest(filePath: String, type: String?, server_sync_id: Int) {
        try {

            val session = AppSession(this@AddNewNRM)

            DebugLog.getInstance().d("imgName=$filePath")
            val params = HashMap<String, RequestBody>()
            params["facilitator_id"] =
                AppinventorApi.toRequestBody(session.getapplication_id().toString())
            params["timestamp"] =
                AppinventorApi.toRequestBody(session.getTimeStamp())
            DebugLog.getInstance().d("params=$params")
            val file = File(filePath)
            val reqFile =
                RequestBody.create(MediaType.parse("image/*"), file)
            val fileToUpload =
                MultipartBody.Part.createFormData("fileToUpload", file.name, reqFile)


            val api = AppinventorIncAPI(this, APIServices.BASE_API, session.getToken(), AppString(this).getkMSG_WAIT(), true)

            val retrofit: Retrofit = api.getRetrofitInstance()
            val apiRequest: APIRequest = retrofit.create(APIRequest::class.java)
            val param: Call<JsonObject> = apiRequest.uploadSurveyImagesRequest(fileToUpload, params)
            api.postRequest(param, this, server_sync_id)
            DebugLog.getInstance().d("param=" + param.request())
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(param.request()))
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure while building or posting the request is logged and reported to
            // Crashlytics. No response follows, so the slot keeps the empty URL set on tap.
            FirebaseCrashlytics.getInstance().recordException(e)

        }
    }


    /*  Handles the camera permission result; the camera is opened in either case
         * @param requestCode request code
         * @param permissions array of permission
         * @param grantResults array of grant result
         */

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // The camera is launched only when the camera permission is granted.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // Only CAMERA is checked again, so a denied storage permission on its own does not
            // stop the camera from being launched.
            try {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    captureCamera()
                } else {
                    UIToastMessage.show(this, "Camera permission is required to take photos")

                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    override fun asyncProcessFinish(`object`: Any?) {
        try {
            // The compression task reports the compressed file path. A non-String result throws
            // ClassCastException, which the catch below records.
            val imgPath = `object` as String

            // imgNumber picks both the preview view and the upload request code. Example: a tap on
            // imageView4 yields request code 4, and onResponse then stores the URL in fileName4
            // and appends it to list2.
            if(imgNumber==1){
                DebugLog.getInstance().d("asyncProcessFinish=$imgPath")
                this.imgFile = File(imgPath)
                Picasso.get().load(imgFile!!).fit()
                    .into(imageView1)
                val fileNames = imgFile!!.absolutePath
                syncUpImageRequest(fileNames,"",imgNumber)
                // Every slot writes its local path under the same kCA_ATTENDANCE setting, so only
                // the latest compressed path is kept there.
                AppSettings.getInstance().setValue(this,"kCA_ATTENDANCE",fileNames)

            }
            else if(imgNumber==2){
                DebugLog.getInstance().d("asyncProcessFinish=$imgPath")
                this.imgFile = File(imgPath)
                Picasso.get().load(imgFile!!).fit()
                    .into(imageView2)
                val fileNames = imgFile!!.absolutePath
                syncUpImageRequest(fileNames,"",imgNumber)
                AppSettings.getInstance().setValue(this,"kCA_ATTENDANCE",fileNames)
            }
            else if(imgNumber==3){
                DebugLog.getInstance().d("asyncProcessFinish=$imgPath")
                this.imgFile = File(imgPath)
                Picasso.get().load(imgFile!!).fit()
                    .into(imageView3)
                val fileNames = imgFile!!.absolutePath
                syncUpImageRequest(fileNames,"",imgNumber)
                AppSettings.getInstance().setValue(this,"kCA_ATTENDANCE",fileNames)
            }
            else if(imgNumber==4){
                DebugLog.getInstance().d("asyncProcessFinish=$imgPath")
                this.imgFile = File(imgPath)
                Picasso.get().load(imgFile!!).fit()
                    .into(imageView4)
                val fileNames = imgFile!!.absolutePath
                syncUpImageRequest(fileNames,"",imgNumber)
                AppSettings.getInstance().setValue(this,"kCA_ATTENDANCE",fileNames)
            }
            else if(imgNumber==5){
                DebugLog.getInstance().d("asyncProcessFinish=$imgPath")
                this.imgFile = File(imgPath)
                Picasso.get().load(imgFile!!).fit()
                    .into(imageView5)
                val fileNames = imgFile!!.absolutePath
                syncUpImageRequest(fileNames,"",imgNumber)

                AppSettings.getInstance().setValue(this,"kCA_ATTENDANCE",fileNames)
            }
            else if(imgNumber==6){
                DebugLog.getInstance().d("asyncProcessFinish=$imgPath")
                this.imgFile = File(imgPath)
                Picasso.get().load(imgFile!!).fit()
                    .into(imageView6)
                val fileNames = imgFile!!.absolutePath
                syncUpImageRequest(fileNames,"",imgNumber)
                AppSettings.getInstance().setValue(this,"kCA_ATTENDANCE",fileNames)
            }



        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }


    /**
     * num 1 and 2 pick the before and work-in-progress slots. Any other value clears the
     * completion slots and also hides the completion-cost field.
     */
    private fun showAlertForImageDelete(num:Int) {
        val mErrMsg = AppString(this)
        val alertDialogBuilder = AlertDialog.Builder(this)
        alertDialogBuilder.setMessage("Are you sure you want to delete the images.")
        // Yes clears both URLs of the status, its URL list and its previews, so the checkbox
        // guards treat the status as empty again.
        alertDialogBuilder.setPositiveButton(mErrMsg.getYES()) { dialog, id ->
            if(num==1){
                fileName1=""
                fileName2=""
                list1.clear()
                imageView1!!.setImageResource(R.drawable.ic_camera)
                imageView2!!.setImageResource(R.drawable.ic_camera)
                linearLayout1.visibility =View.GONE
            } else if(num==2){
                fileName3=""
                fileName4=""
                list2.clear()
                imageView3!!.setImageResource(R.drawable.ic_camera)
                imageView4!!.setImageResource(R.drawable.ic_camera)
                linearLayout2.visibility =View.GONE
            }
            else {
                fileName5=""
                fileName6=""
                list3.clear()
                imageView5!!.setImageResource(R.drawable.ic_camera)
                imageView6!!.setImageResource(R.drawable.ic_camera)
                linearLayout3.visibility =View.GONE
                findViewById<TextInputLayout>(R.id.complete_cost_textInputLayout).visibility=View.GONE
            }


            dialog.cancel()
        }


        // No re-ticks the box, which fires its listener with isChecked true; that shows the panel
        // again and unticks the other statuses.
        alertDialogBuilder.setNegativeButton(mErrMsg.getNO()) { dialog, id ->
            if(num==1){
                checkBox1.isChecked=true
            }
            else if(num==2){
                checkBox2.isChecked=true
            }
            else {
                checkBox3.isChecked=true
            }

              dialog.cancel()
        }

        val alertDialog = alertDialogBuilder.create()
        // Back and outside touches are ignored, so the dialog ends only through Yes or No and the
        // box state is always settled by one of them.
        alertDialog.setCancelable(false)
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.show()
    }


    /**
     * Sends every field and all six slot URLs, empty ones included, as one JSON body. The reply
     * reaches onResponse under request code 40. Only JSONException is caught here.
     */
    private fun InsertData(group_name:String, surve_number:String, job_number:String, area_in_hectare:String, est_of_cost:String){
        try {
            val mflowerItem = JSONObject()
            mflowerItem.put("user_id", session?.getUserId())
            mflowerItem.put("village_id", village_id)
            mflowerItem.put("activity_id", act_id)
            mflowerItem.put("group_name", group_name)
            mflowerItem.put("surve_number", surve_number)
            mflowerItem.put("job_number", job_number)
            mflowerItem.put("area_in_hectare", area_in_hectare)
            mflowerItem.put("est_of_cost", est_of_cost)
            mflowerItem.put("activated_before_img1", fileName1)
            mflowerItem.put("activated_before_img2", fileName2)
            mflowerItem.put("activated_work_in_progress_img1", fileName3)
            mflowerItem.put("activated_work_in_progress_img2", fileName4)
            mflowerItem.put("activated_completion_img1", fileName5)
            mflowerItem.put("activated_completion_img2", fileName6)
            // Sent for every status and read from the completion-cost input whether or not that
            // input is shown.
            mflowerItem.put("total_expenditure", findViewById<TextInputLayout>(R.id.complete_cost_textInputLayout).editText!!.text)
            DebugLog.getInstance().d("InsertData=" + mflowerItem)
            val body :RequestBody = AppUtility.getInstance().getRequestBody(mflowerItem.toString())
            val api = AppinventorIncAPI(this, APIServices.BASE_API, session?.getToken(), AppString(this).getkMSG_WAIT(), true)
            val retrofit: Retrofit = api.getRetrofitInstance()
            val apiServices: APIRequest = retrofit.create(APIRequest::class.java)
            val call: Call<JsonObject> = apiServices.postNRMActivityRequest(body)
            DebugLog.getInstance().d("param=" + call.request())
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(call.request()))
            api.postRequest(call, this, 40)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }


    /**
     * Request codes 1 to 6 each write one slot URL and append it to the list of its status.
     * Request code 40 handles the submit reply.
     */
    override fun onResponse(response: JSONObject?, requestCode: Int) {
            DebugLog.getInstance().d("onResponse123=$response")
            // request codes 1..6 are the image slots, 40 is the NRM activity submit
            when(requestCode){

                1->{
                    val mResponseModel = ResponseModel(response)
                    if (mResponseModel.status) {
                        val mData = mResponseModel.getData()
                        fileName1 = AppUtility.getInstance().sanitizeJSONObj(mData, "file_url")
                        // Each successful upload appends to the list, so the list grows by one per
                        // upload. Submit only tests that it is non-empty.
                        list1.add(fileName1)

                    } else {
                        // On a failed upload the slot keeps the empty URL set on tap, so the
                        // guards and the payload treat it as missing.
                        UIToastMessage.show(this, mResponseModel.getResponse())
                    }
                }
                2->{
                    val mResponseModel = ResponseModel(response)
                    if (mResponseModel.status) {
                        val mData = mResponseModel.getData()
                        fileName2 = AppUtility.getInstance().sanitizeJSONObj(mData, "file_url")
                        // Slot 2 also feeds list1, the before-status list.
                        list1.add(fileName2)
                    } else {
                        UIToastMessage.show(this, mResponseModel.getResponse())
                    }
                }
                3->{
                    val mResponseModel = ResponseModel(response)
                    if (mResponseModel.status) {
                        val mData = mResponseModel.getData()
                        fileName3 = AppUtility.getInstance().sanitizeJSONObj(mData, "file_url")
                        // Slots 3 and 4 feed list2, the work-in-progress list.
                        list2.add(fileName3)

                    } else {
                        UIToastMessage.show(this, mResponseModel.getResponse())
                    }
                }
                4->{
                    val mResponseModel = ResponseModel(response)
                    if (mResponseModel.status) {
                        val mData = mResponseModel.getData()
                        fileName4 = AppUtility.getInstance().sanitizeJSONObj(mData, "file_url")
                        list2.add(fileName4)
                    } else {
                        UIToastMessage.show(this, mResponseModel.getResponse())
                    }
                }
                5->{
                    val mResponseModel = ResponseModel(response)
                    if (mResponseModel.status) {
                        val mData = mResponseModel.getData()
                        fileName5 = AppUtility.getInstance().sanitizeJSONObj(mData, "file_url")
                        // Slots 5 and 6 feed list3; the check after the when then shows the
                        // completion-cost field.
                        list3.add(fileName5)
                    } else {
                        UIToastMessage.show(this, mResponseModel.getResponse())
                    }
                }
                6->{
                    val mResponseModel = ResponseModel(response)
                    if (mResponseModel.status) {
                        val mData = mResponseModel.getData()
                        fileName6 = AppUtility.getInstance().sanitizeJSONObj(mData, "file_url")
                        list3.add(fileName6)
                    } else {
                        UIToastMessage.show(this, mResponseModel.getResponse())
                    }
                }
                40-> {
                    val mResponseModel = ResponseModel(response)
                    // On success the server message is shown and the village list screen opens.
                    // This activity finishes, so Back does not return to the submitted form.
                    if (mResponseModel.status) {
                        UIToastMessage.show(this, mResponseModel.getResponse())
                        val villageListIntent =Intent(this, NRM_VillageListActivity ::class.java)
                        startActivity(villageListIntent)
                        finish()
                    } else {
                        UIToastMessage.show(this, mResponseModel.getResponse())
                    }
                }

            }

            // This runs after every response. Once a completion URL exists, the cost field is
            // shown and its text is reset when it first appears.
            if(!fileName5.isNullOrEmpty()||!fileName6.isNullOrEmpty()){
                if(findViewById<TextInputLayout>(R.id.complete_cost_textInputLayout).visibility!=View.VISIBLE){
                    findViewById<TextInputLayout>(R.id.complete_cost_textInputLayout).editText!!.setText("")
                }
                findViewById<TextInputLayout>(R.id.complete_cost_textInputLayout).visibility=View.VISIBLE
            }
    }

    override fun onFailure(obj: Any?, throwable: Throwable?, requestCode: Int) {
        TODO("Not yet implemented")
    }


    /**
     * Last compressed file loaded into a preview.
     */
    private var imgFile: File? = null
    /**
     * Target file of the current camera capture; set in dispatchTakePictureIntent and read in
     * onActivityResult.
     */
    private var photoFile: File? = null
    /**
     * Slot 1 to 6 of the current capture, and 0 until the first tap. onActivityResult,
     * asyncProcessFinish and the upload request code all read it, and each tap overwrites it.
     */
    private var imgNumber = 0
    /**
     * URL the tapped slot held before it was cleared; restored when the camera returns without
     * RESULT_OK.
     */
    private var previousFileName = ""

    /**
     * Panels shown for the ticked status and hidden for the others by the checkbox listeners and
     * the delete dialog.
     */
    lateinit var linearLayout1 : LinearLayout
    lateinit var linearLayout2 : LinearLayout
    lateinit var linearLayout3 : LinearLayout


    companion object {
        /**
         * CAMERA_CODE is checked in onActivityResult and PERMISSION_REQUEST_CODE in
         * onRequestPermissionsResult. Neither shares a callback with the API request codes 1 to 6
         * and 40.
         */
        const val CAMERA_CODE = 22
        const val PERMISSION_REQUEST_CODE = 1
    }
    /**
     * Preview views for slots 1 to 6. A tap starts a capture for that slot, and the delete dialog
     * resets them in pairs to the camera icon.
     */
    lateinit var imageView1 : ImageView
    lateinit var imageView2 : ImageView
    lateinit var imageView3 : ImageView
    lateinit var imageView4 : ImageView
    lateinit var imageView5 : ImageView
    lateinit var imageView6 : ImageView
    /**
     * Status toggles: 1 covers slots 1-2, 2 covers slots 3-4 and 3 covers slots 5-6.
     */
    lateinit var checkBox1 : CheckBox
    lateinit var checkBox2 : CheckBox
    lateinit var checkBox3 : CheckBox

}
