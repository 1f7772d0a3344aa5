// Stand-in for the app maker's helper library (in.co.appinventor), written from how this project calls it.
package in.co.appinventor.services_api.listener;

import org.json.JSONObject;

/** Receives the reply of a POST made through AppinventorIncAPI.postRequest, with its request code. */
public interface ApiCallbackCode {
    void onResponse(JSONObject response, int requestCode);

    void onFailure(Object obj, Throwable throwable, int requestCode);
}
