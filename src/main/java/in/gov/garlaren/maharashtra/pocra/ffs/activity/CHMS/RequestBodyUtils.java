/*
 * Wraps a JSONObject's text as an OkHttp request body typed application/json with UTF-8 charset,
 * and returns null if building it throws.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.activity.CHMS;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class RequestBodyUtils {

  public static RequestBody getRequestBodyFromJSONObject( JSONObject jsonObject)
  {
    try {
      okhttp3.MediaType JSON = MediaType.parse("application/json; charset=utf-8");
      return RequestBody.create(JSON, jsonObject.toString());
    }catch (Exception e){e.printStackTrace();}
    return null;
  }
}
