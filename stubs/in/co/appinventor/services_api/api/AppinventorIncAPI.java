// Stand-in for the app maker's helper library (in.co.appinventor), written from how this project calls it.
package in.co.appinventor.services_api.api;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import in.co.appinventor.services_api.listener.ApiCallbackCode;
import in.co.appinventor.services_api.listener.ApiJSONObjCallback;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * Network helper: a Retrofit (Gson) on the base URL given, and asynchronous POST / GET requests
 * whose replies reach the listener on the main thread with the caller's request code. Shows a
 * progress dialog with the wait message while a request runs, when asked and the context is an
 * Activity. Requests go through {@link ServerSetting} (system property {@code ffs.server}).
 */
public class AppinventorIncAPI {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** The GET used by getRequestData; a relative URL is resolved against the base URL. */
    interface GetService {
        @GET
        Call<JsonObject> get(@Url String url);
    }

    private final Context context;
    private final String baseUrl;
    private final String token;
    private final String waitMessage;
    private final boolean showProgress;
    private Retrofit retrofit;
    private ProgressDialog progressDialog;

    public AppinventorIncAPI(Context context, String baseUrl, String token, String waitMessage, boolean showProgress) {
        this.context = context;
        this.baseUrl = baseUrl;
        this.token = token;
        this.waitMessage = waitMessage;
        this.showProgress = showProgress;
    }

    public Retrofit getRetrofitInstance() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(ServerSetting.client(token))
                    .callbackExecutor(MAIN::post)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }

    public void postRequest(Call<JsonObject> call, final ApiCallbackCode listener, final int requestCode) {
        showProgressDialog();
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                dismissProgressDialog();
                JSONObject jsonObject;
                try {
                    jsonObject = replyObject(response);
                } catch (IOException | JSONException e) {
                    listener.onFailure(call, e, requestCode);
                    return;
                }
                listener.onResponse(jsonObject, requestCode);
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                dismissProgressDialog();
                listener.onFailure(call, t, requestCode);
            }
        });
    }

    public void getRequestData(String url, final ApiJSONObjCallback listener, final int requestCode) {
        showProgressDialog();
        getRetrofitInstance().create(GetService.class).get(url).enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                dismissProgressDialog();
                JSONObject jsonObject;
                try {
                    jsonObject = replyObject(response);
                } catch (IOException | JSONException e) {
                    listener.onFailure(e, requestCode);
                    return;
                }
                listener.onResponse(jsonObject, requestCode);
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                dismissProgressDialog();
                listener.onFailure(t, requestCode);
            }
        });
    }

    /** The reply body as a JSONObject; for an error status, its error body when that is JSON. */
    private static JSONObject replyObject(Response<JsonObject> response) throws IOException, JSONException {
        if (response.body() != null) {
            return new JSONObject(response.body().toString());
        }
        ResponseBody errorBody = response.errorBody();
        String text = errorBody == null ? "" : errorBody.string();
        if (text.trim().startsWith("{")) {
            return new JSONObject(text);
        }
        throw new IOException("HTTP " + response.code() + " " + response.message());
    }

    private void showProgressDialog() {
        if (!showProgress || !(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        MAIN.post(() -> {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(context);
                progressDialog.setMessage(waitMessage);
                progressDialog.setCancelable(false);
            }
            if (!((Activity) context).isFinishing()) {
                progressDialog.show();
            }
        });
    }

    private void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
