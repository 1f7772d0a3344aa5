// Stand-in for the app maker's helper library (in.co.appinventor), written from how this project calls it.
package in.co.appinventor.services_api.listener;

import org.json.JSONObject;

/** Receives the reply of a GET made through AppinventorIncAPI.getRequestData, with its request code. */
public interface ApiJSONObjCallback {
    void onResponse(JSONObject response, int requestCode);

    void onFailure(Throwable throwable, int requestCode);
}
