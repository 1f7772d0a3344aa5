/*
 * Loads the pick lists for a crop photo record, lets the user choose from them and take a photo,
 * then uploads everything in one multipart request. onCreate starts the village, crop and
 * image-type fetches, and each response is stored in its array by request code in onResponse.
 * Tapping a field opens that array in a list dialog, and didSelectListItem stores the chosen id
 * and fetches the lists that depend on it: farmers per village and stages per crop. The camera
 * result becomes a JPEG file in the cache, and submit checks the choices, posts them with that
 * file, and closes the screen once the server reports success. The selected ids, the fetched
 * arrays and the photo file are the state shared across these steps.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.activity.CHMS;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.JsonObject;

import in.co.appinventor.services_api.api.AppinventorApi;
import in.co.appinventor.services_api.api.AppinventorIncAPI;
import in.co.appinventor.services_api.app_util.AppUtility;
import in.co.appinventor.services_api.debug.DebugLog;
import in.co.appinventor.services_api.listener.AlertListEventListener;
import in.co.appinventor.services_api.listener.ApiCallbackCode;
import in.co.appinventor.services_api.listener.ApiJSONObjCallback;
import in.co.appinventor.services_api.widget.UIToastMessage;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIRequest;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIServices;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppLocationManager;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppString;
import in.gov.garlaren.maharashtra.pocra.ffs.models.response.ResponseModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * CA crop-image capture (CHMS drawer): village, farmer, crop, crop stage and image type are picked,
 * a photo is taken, and all of it is uploaded to cgmService/upload-images-cgm. The records appear
 * on the dashboard's farmer-data card. CropImageRandomForCA is the same form for a random
 * observation, where the farmer's name is typed instead of picked.
 */
public class CropImage extends AppCompatActivity implements ApiCallbackCode, ApiJSONObjCallback, AlertListEventListener {

    private static final int CAMERA_CODE = 51;
    /**
     * Each constant serves as both the request code of a fetch and the code of the list dialog
     * built from its result. One number therefore routes both the response in onResponse and the
     * selection in didSelectListItem. UPLOAD is used only for the final post.
     */
    private static final int VILLAGE = 1, FARMER = 2, CROP = 3, STAGE = 4, IMAGE_TYPE = 5, UPLOAD = 6;

    protected AppSession session;
    private TextView villageDropTextView, farmerDropTextView, cropDropTextView, stageDropTextView, imageTypeDropTextView;
    private EditText farmerNameEditText;
    private ImageView cropImageView;
    private JSONArray villageArray, farmerArray, cropArray, stageArray, imageTypeArray;
    /**
     * An empty string means nothing has been chosen yet. The click guards and submit test for
     * emptiness, not for null.
     */
    private String villageId = "", farmerId = "", cropId = "", stageId = "", imageTypeId = "";
    /**
     * Stays null until a photo has been saved. submit refuses to send while it is null.
     */
    private File imgFile;

    /** True for the random-observation form. */
    protected boolean isRandom() {
        // The subclass returns true. The value decides the title, which farmer field is shown, how
        // the farmer is validated, whether farmers are fetched, and the is_random flag.
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_image);
        session = new AppSession(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(isRandom() ? R.string.adv_random_crop_image : R.string.adv_crop_image);
        }
        villageDropTextView = findViewById(R.id.villageDropTextView);
        farmerDropTextView = findViewById(R.id.farmerDropTextView);
        farmerNameEditText = findViewById(R.id.farmerNameEditText);
        cropDropTextView = findViewById(R.id.cropDropTextView);
        stageDropTextView = findViewById(R.id.stageDropTextView);
        imageTypeDropTextView = findViewById(R.id.imageTypeDropTextView);
        cropImageView = findViewById(R.id.cropImageView);
        // The random form hides the farmer dropdown and shows a free-text name field instead. The
        // plain form does the reverse.
        farmerDropTextView.setVisibility(isRandom() ? View.GONE : View.VISIBLE);
        farmerNameEditText.setVisibility(isRandom() ? View.VISIBLE : View.GONE);

        // Fetches the village list with a GET that appends the user id to the path. Crops are
        // fetched by season and image types by user. Farmers and stages are not fetched here,
        // because they need a village or a crop chosen first.
        AppinventorIncAPI api = new AppinventorIncAPI(this, APIServices.BASE_API, session.getToken(), new AppString(this).getkMSG_WAIT(), true);
        api.getRequestData(APIServices.kCAId + session.getUserId(), this, VILLAGE);
        post(api.getRetrofitInstance().create(APIRequest.class).fetchCropsForCA(body("season_id", session.getSeasonType())), CROP);
        post(api.getRetrofitInstance().create(APIRequest.class).fetchkImageSectionForCA(body("user_id", session.getUserId())), IMAGE_TYPE);

        villageDropTextView.setOnClickListener(v -> showList(villageArray, VILLAGE, R.string.adv_select_village));
        farmerDropTextView.setOnClickListener(v -> {
            // Farmers are only known after a village has been chosen, so the list is refused until
            // then.
            if (villageId.isEmpty()) {
                UIToastMessage.show(this, getString(R.string.adv_select_village));
            } else {
                showList(farmerArray, FARMER, R.string.adv_select_farmer);
            }
        });
        cropDropTextView.setOnClickListener(v -> showList(cropArray, CROP, R.string.adv_select_crop));
        stageDropTextView.setOnClickListener(v -> {
            // Stages are fetched per crop, so a crop must be chosen first.
            if (cropId.isEmpty()) {
                UIToastMessage.show(this, getString(R.string.adv_select_crop));
            } else {
                showList(stageArray, STAGE, R.string.adv_select_stage);
            }
        });
        imageTypeDropTextView.setOnClickListener(v -> showList(imageTypeArray, IMAGE_TYPE, R.string.adv_select_image_type));
        // No output file is given to the camera intent, so the camera returns only a small bitmap
        // in the "data" extra. onActivityResult reads it from there.
        cropImageView.setOnClickListener(v -> startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA_CODE));
        findViewById(R.id.submitButton).setOnClickListener(v -> submit());

        // The event name is the runtime class name, so the random subclass logs as
        // CropImageRandomForCA rather than CropImage.
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        String screen = getClass().getSimpleName();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "" + session.getUserId());
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, screen);
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Screen_load");
        mFirebaseAnalytics.logEvent(screen, bundle);
        mFirebaseAnalytics.setUserProperty("user_id", "" + session.getUserId());
    }

    /**
     * Wraps a single key and value as a JSON request body. If put throws, the exception is printed
     * and an empty object is sent.
     */
    private RequestBody body(String key, Object value) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return RequestBodyUtils.getRequestBodyFromJSONObject(jsonObject);
    }

    /**
     * Logs the request body and then posts it. Replies come to onResponse tagged with code.
     */
    private void post(Call<JsonObject> call, int code) {
        AppinventorIncAPI api = new AppinventorIncAPI(this, APIServices.BASE_API, session.getToken(), new AppString(this).getkMSG_WAIT(), true);
        DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(call.request()));
        api.postRequest(call, this, code);
    }

    /**
     * The array is null until its fetch succeeds, and empty when the server returns no rows.
     * Either way a toast is shown instead of a dialog. Rows are read through their "name" and "id"
     * keys.
     */
    private void showList(JSONArray items, int code, int title) {
        if (items == null || items.length() == 0) {
            UIToastMessage.show(this, getString(R.string.adv_no_items));
        } else {
            AppUtility.getInstance().showListDialogIndex(items, code, getString(title), "name", "id", this, this);
        }
    }

    @Override
    public void didSelectListItem(int code, String name, String id) {
        // A new village invalidates the chosen farmer, so the farmer id and label are cleared. In
        // the random form the name is typed, so no farmer list is requested.
        if (code == VILLAGE) {
            villageId = id;
            villageDropTextView.setText(name);
            farmerId = "";
            farmerDropTextView.setText("");
            if (!isRandom()) {
                AppinventorIncAPI api = new AppinventorIncAPI(this, APIServices.BASE_API, session.getToken(), new AppString(this).getkMSG_WAIT(), true);
                post(api.getRetrofitInstance().create(APIRequest.class).fetchFarmerListForCA(body("village_id", id)), FARMER);
            }
        } else if (code == FARMER) {
            farmerId = id;
            farmerDropTextView.setText(name);
        } else if (code == CROP) {
            // A new crop clears the stage and requests that crop's stages with a GET that carries
            // crop_id as a query parameter.
            cropId = id;
            cropDropTextView.setText(name);
            stageId = "";
            stageDropTextView.setText("");
            AppinventorIncAPI api = new AppinventorIncAPI(this, APIServices.BASE_API, session.getToken(), new AppString(this).getkMSG_WAIT(), true);
            api.getRequestData(APIServices.kCropStages + "?crop_id=" + id, this, STAGE);
        } else if (code == STAGE) {
            stageId = id;
            stageDropTextView.setText(name);
        } else if (code == IMAGE_TYPE) {
            imageTypeId = id;
            imageTypeDropTextView.setText(name);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return of this screen's camera request with extras is handled. A
        // cancelled capture leaves any earlier photo and file in place.
        if (requestCode == CAMERA_CODE && resultCode == RESULT_OK && data != null && data.getExtras() != null) {
            Bitmap photo = (Bitmap) data.getExtras().get("data");
            if (photo != null) {
                try {
                    // The millisecond timestamp gives each capture its own file name. A retake
                    // therefore writes a new file and replaces imgFile without overwriting the old
                    // one.
                    File file = new File(getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
                    FileOutputStream out = new FileOutputStream(file);
                    // The bitmap is saved as a JPEG at quality 90, and the preview is set only
                    // after the file is written. If writing fails, imgFile keeps its previous
                    // value.
                    photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    out.close();
                    imgFile = file;
                    cropImageView.setImageBitmap(photo);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Fields are checked in order: village, farmer, crop, image type, then photo. Only the first
     * missing one is reported. The stage is not checked, so crop_stage_id may be sent empty.
     */
    private void submit() {
        // The random form uses the trimmed typed name. The plain form sends the dropdown's
        // displayed label, which didSelectListItem sets together with farmerId.
        String farmerName = isRandom() ? farmerNameEditText.getText().toString().trim() : farmerDropTextView.getText().toString();
        if (villageId.isEmpty()) {
            UIToastMessage.show(this, getString(R.string.adv_select_village));
        } else if (isRandom() ? farmerName.isEmpty() : farmerId.isEmpty()) {
            UIToastMessage.show(this, getString(isRandom() ? R.string.adv_enter_farmer : R.string.adv_select_farmer));
        } else if (cropId.isEmpty()) {
            UIToastMessage.show(this, getString(R.string.adv_select_crop));
        } else if (imageTypeId.isEmpty()) {
            UIToastMessage.show(this, getString(R.string.adv_select_image_type));
        } else if (imgFile == null) {
            UIToastMessage.show(this, getString(R.string.adv_take_photo));
        } else {
            // The coordinates come from a location manager created at the moment of submitting.
            AppLocationManager location = new AppLocationManager(this);
            Map<String, RequestBody> params = new HashMap<>();
            params.put("user_id", AppinventorApi.toRequestBody(String.valueOf(session.getUserId())));
            params.put("season_id", AppinventorApi.toRequestBody(String.valueOf(session.getSeasonType())));
            params.put("village_id", AppinventorApi.toRequestBody(villageId));
            // In the random form farmerId is never set, so farmer_id is sent as an empty string
            // and the typed farmer_name identifies the farmer.
            params.put("farmer_id", AppinventorApi.toRequestBody(farmerId));
            params.put("farmer_name", AppinventorApi.toRequestBody(farmerName));
            params.put("crop_id", AppinventorApi.toRequestBody(cropId));
            params.put("crop_stage_id", AppinventorApi.toRequestBody(stageId));
            params.put("image_type_id", AppinventorApi.toRequestBody(imageTypeId));
            params.put("is_random", AppinventorApi.toRequestBody(isRandom() ? "1" : "0"));
            params.put("latitude", AppinventorApi.toRequestBody(String.valueOf(location.getLatitude())));
            params.put("longitude", AppinventorApi.toRequestBody(String.valueOf(location.getLongitude())));
            // The key is inserted into the part's name="…" header, so the part also declares a
            // filename. For crop_<millis>.jpg the header reads name="fileToUpload";
            // filename="crop_<millis>.jpg".
            params.put("fileToUpload\"; filename=\"" + imgFile.getName(), RequestBody.create(MediaType.parse("image/*"), imgFile));
            AppinventorIncAPI api = new AppinventorIncAPI(this, APIServices.BASE_API, session.getToken(), new AppString(this).getkMSG_WAIT(), true);
            api.postRequest(api.getRetrofitInstance().create(APIRequest.class).uploadImagesRequestImgCrop(params), this, UPLOAD);
        }
    }

    /**
     * A null reply is ignored. When the status is false, the server's message is shown whichever
     * request it answers, and the matching array stays as it was.
     */
    @Override
    public void onResponse(JSONObject jsonObject, int code) {
        if (jsonObject == null) {
            return;
        }
        ResponseModel response = new ResponseModel(jsonObject);
        if (!response.getStatus()) {
            UIToastMessage.show(this, response.getResponse());
            return;
        }
        // Each list reply replaces its whole array. A later reply for the same code, such as
        // stages after another crop is chosen, overwrites the earlier list.
        if (code == VILLAGE) {
            villageArray = response.getDataArray();
        } else if (code == FARMER) {
            farmerArray = response.getDataArray();
        } else if (code == CROP) {
            cropArray = response.getDataArray();
        } else if (code == STAGE) {
            stageArray = response.getDataArray();
        } else if (code == IMAGE_TYPE) {
            imageTypeArray = response.getDataArray();
        } else if (code == UPLOAD) {
            // A successful upload shows the server's message and closes the form, so the entered
            // values are not kept.
            UIToastMessage.show(this, response.getResponse());
            finish();
        }
    }

    @Override
    public void onFailure(Object o, Throwable throwable, int code) {
    }

    @Override
    public void onFailure(Throwable throwable, int code) {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action-bar up arrow closes the form without saving anything.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
