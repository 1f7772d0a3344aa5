// Stand-in for the app maker's helper library (in.co.appinventor), written from how this project calls it.
package in.co.appinventor.services_api.api;

import android.content.Context;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** The same network helper as AppinventorIncAPI, plus the text part builder for multipart uploads. */
public class AppinventorApi extends AppinventorIncAPI {

    public AppinventorApi(Context context, String baseUrl, String token, String waitMessage, boolean showProgress) {
        super(context, baseUrl, token, waitMessage, showProgress);
    }

    /** A text/plain part for a @PartMap; null gives an empty part. */
    public static RequestBody toRequestBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value == null ? "" : value);
    }
}
