package `in`.gov.garlaren.maharashtra.pocra.ffs.activity.visits.steps

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.widget.ImageView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.squareup.picasso.Picasso
import com.stepstone.stepper.BlockingStep
import `in`.co.appinventor.services_api.api.AppinventorApi
import `in`.co.appinventor.services_api.api.AppinventorIncAPI
import `in`.co.appinventor.services_api.app_util.AppUtility
import `in`.co.appinventor.services_api.debug.DebugLog
import `in`.co.appinventor.services_api.image.AIImageCompressionAsyncTask
import `in`.co.appinventor.services_api.image.AIImageLoadingUtils
import `in`.co.appinventor.services_api.listener.AlertListEventListener
import `in`.co.appinventor.services_api.listener.ApiCallbackCode
import `in`.co.appinventor.services_api.listener.AsyncResponse
import `in`.co.appinventor.services_api.listener.DatePickerRequestListener
import `in`.co.appinventor.services_api.listener.OnMultiRecyclerItemClickListener
import `in`.co.appinventor.services_api.settings.AppSettings
import `in`.gov.garlaren.maharashtra.pocra.ffs.api.APIRequest
import `in`.gov.garlaren.maharashtra.pocra.ffs.api.APIServices
import `in`.gov.garlaren.maharashtra.pocra.ffs.app_util.AIImageLoadingUtil
import `in`.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession
import `in`.gov.garlaren.maharashtra.pocra.ffs.app_util.AppString
import `in`.gov.garlaren.maharashtra.pocra.ffs.enums.ImageTypes
import `in`.gov.garlaren.maharashtra.pocra.ffs.enums.ImageUploadType
import java.io.ByteArrayOutputStream
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class ControlPlotObservation1 : Fragment(), BlockingStep, ApiCallbackCode, AsyncResponse, AlertListEventListener, DatePickerRequestListener, OnMultiRecyclerItemClickListener {

    // ImageView : FFS IMAGE
    private var attch1ImageView: ImageView? = null

    private var imgFile:File?=null
    private var imgFile2:File?=null
    private var session:AppSession?=null

    private var imgNumber = 0

    // photo file holder
    private var photoFile:File?=null

    // camera permission code
    private val PERMISSION_REQUEST_CODE = 0

    // Camera request code
    private val CAMERA_CODE = 0
    // Latitude
    private var locationLatitude1:String?=null

    // Longitude
    private var locationLongitude1:String?=null


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // photoFile was set before the camera was launched. Compression runs off the main thread
        // and reports back through asyncProcessFinish.
        if (requestCode == CAMERA_CODE && resultCode == Activity.RESULT_OK) {
            val aiImageLoadingUtil = AIImageLoadingUtils(this@ControlPlotObservation1.activity)
            val asyncTask = AIImageCompressionAsyncTask(aiImageLoadingUtil, photoFile, this@ControlPlotObservation1)
            asyncTask.execute("")
        }
    }

    /**
     * Output is taken to be the compressed image's path as a String. Any other type fails the
     * cast.
     */
    override fun asyncProcessFinish(output: Any) {
        val imgPath = output as String
        DebugLog.getInstance().d("asyncProcessFinish=" + imgPath)
        // Stored as "latitude_longitude", e.g. "19.07" and "72.87" give "19.07_72.87". Unset
        // coordinates give "null_null".
        val latLong = "" + locationLatitude1  + "_" + locationLongitude1
        imgFile = File(imgPath)
        Picasso.get().load(imgFile!!).fit().into(attch1ImageView)
        // The path and location are saved under fixed keys, so a later capture replaces the
        // earlier one.
        AppSettings.getInstance().setValue(this@ControlPlotObservation1.activity,"kOBS_PATH1", imgPath)
        AppSettings.getInstance().setValue(this@ControlPlotObservation1.activity,"kOBS_FILE1_LOC", latLong)

    }


    private fun imageUploadRequest() {
        try {
            val session = AppSession(this@ControlPlotObservation1.activity)
            val visit_number = session.visitNumber
            val schiduleId = session.scheduleId
            DebugLog.getInstance().d("imgName=" + imgFile)
            val params = HashMap<String, RequestBody>()
            params["timestamp"] = AppinventorApi.toRequestBody(session.timeStamp)
            params["facilitator_id"] = AppinventorApi.toRequestBody(session.userId.toString())
            params["image_type"] = AppinventorApi.toRequestBody(ImageUploadType.OBSERVATION.id())

            // visit number
            params.put("visit_number",AppinventorApi.toRequestBody(visit_number.toString() + ""))

            // schedule id
            params.put("schedule_visit_id",AppinventorApi.toRequestBody(schiduleId.toString() + ""))

            // Token
            params.put("token",AppinventorApi.toRequestBody(session.token))

            // This local shadows the imgFile field. imgNumber picks the first or second stored
            // file. Any other value leaves it null, the !! below throws, and the catch drops the
            // request without sending it.
            var imgFile:File?=null
            if (imgNumber==1)
                imgFile = File(this.imgFile!!.path)
            if (imgNumber==2)
                imgFile = File(imgFile2!!.path)

            // The file goes in the "fileToUpload" part, and the text fields travel as separate
            // multipart parts in params.
            val reqFile = RequestBody.create(MediaType.parse("image/*"), imgFile!!)
            val body = MultipartBody.Part.createFormData("fileToUpload", imgFile.name, reqFile)

            val appinventorAPI = AppinventorIncAPI(this@ControlPlotObservation1.activity, APIServices.BASE_API, session.token, AppString(this@ControlPlotObservation1.activity).getkMSG_WAIT(), false)

            val apiRequest = appinventorAPI.retrofitInstance.create(APIRequest::class.java)
            val responseCall = apiRequest.uploadImagesRequest(body, params)
            // The reply comes back to this fragment's ApiCallbackCode methods tagged with 33.
            appinventorAPI.postRequest(responseCall, this@ControlPlotObservation1, 33)
            DebugLog.getInstance().d("param=" + responseCall.request())
            DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(responseCall.request()))
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun onImageAction() {
        // Runtime permissions exist only from Android 6.0 (M). Earlier versions grant them at
        // install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (checkPermissionsIsEnabledOrNot())
                captureCamera()
            else
                requestMultiplePermission()

        } else {
            DebugLog.getInstance().d("No need to check the permission")
            captureCamera()
        }
    }

    /**
     * Checks whether the camera and storage permissions are granted
     * @return true if both permission is granted
     */
    private fun checkPermissionsIsEnabledOrNot(): Boolean {
        // activity!! throws if the fragment is not attached.
        val permissionCamera = ContextCompat.checkSelfPermission(activity!!, Manifest.permission.CAMERA)
        val permissionWrite = ContextCompat.checkSelfPermission(activity!!, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        return permissionCamera == PackageManager.PERMISSION_GRANTED && permissionWrite == PackageManager.PERMISSION_GRANTED
    }


    /**
     * Only the permissions still missing are requested.
     */
    private fun requestMultiplePermission() {
        val permissionCamera = ContextCompat.checkSelfPermission(activity!!, Manifest.permission.CAMERA)
        val permissionWrite = ContextCompat.checkSelfPermission(activity!!, Manifest.permission.WRITE_EXTERNAL_STORAGE)

        val listPermissionsNeeded = ArrayList<String>()
        if (permissionCamera != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA)
        }
        if (permissionWrite != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

        ActivityCompat.requestPermissions(activity!!, listPermissionsNeeded.toTypedArray(), PERMISSION_REQUEST_CODE)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            PERMISSION_REQUEST_CODE -> try {
                if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    captureCamera()
                else
                    captureCamera()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }


    // start taking image from camera
    private fun dispatchTakePictureIntent() {
        val aiImageLoadingUtil = AIImageLoadingUtil(activity)

        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (takePictureIntent.resolveActivity(activity!!.packageManager) != null) {
            try {

                // If creation throws, photoFile keeps whatever it held before, and the null check
                // below decides whether to launch.
                photoFile = aiImageLoadingUtil.createImageFile(ImageTypes.OBSERVATION.id())

            } catch (ex: Exception) {
                ex.printStackTrace()
            }

            if (photoFile != null) {
                val mImgURI: Uri
                // Android 4.4 and older get a plain file URI. Newer versions get a FileProvider
                // content URI, whose authority string must match the provider declared for the
                // app.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT)
                    mImgURI = Uri.fromFile(photoFile)
                else
                    mImgURI = FileProvider.getUriForFile(activity!!, "in.gov.garlaren.maharashtra.pocra.ffs.android.fileprovider", photoFile!!)


                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mImgURI)
                // These grants let the camera app write the full-size photo into photoFile. The
                // result Intent carries no image, so onActivityResult reads photoFile instead.
                takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                val listCam = activity!!.packageManager.queryIntentActivities(takePictureIntent, 0)
                // Pins the capture to the first camera activity found. The explicit copy then goes
                // to that one package, which received the URI grants.
                val res = listCam[0]

                val packageName = res.activityInfo.packageName
                val intent = Intent(takePictureIntent)
                intent.component = ComponentName(res.activityInfo.packageName, res.activityInfo.name)
                intent.setPackage(packageName)
                startActivityForResult(intent, CAMERA_CODE)

                DebugLog.getInstance().d("mImgURI=" + mImgURI)
            }
        }
    }
    private fun captureCamera() {
        dispatchTakePictureIntent()
    }


    /**
     * insertImage writes the bitmap into the shared image store with the title "Title" and returns
     * its content URI as a string.
     */
    fun getImageUri(inContext: Context, inImage: Bitmap): Uri {
        val bytes = ByteArrayOutputStream()
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
        val path = MediaStore.Images.Media.insertImage(inContext.contentResolver, inImage, "Title", null)
        return Uri.parse(path)
    }

    /**
     * Looks up the file path in the DATA column of the first row. A null cursor gives "".
     */
    fun getRealPathFromURI(uri: Uri?): String? {
        val cursor = activity!!.contentResolver.query(uri!!, null, null, null, null)
        cursor?.moveToFirst()
        val idx = cursor?.getColumnIndex(MediaStore.Images.ImageColumns.DATA) ?: 0
        return if (cursor != null) cursor.getString(idx) else ""
    }
}
