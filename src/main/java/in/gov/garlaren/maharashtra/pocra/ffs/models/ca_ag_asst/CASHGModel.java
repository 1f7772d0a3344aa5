/*
 * Wraps one JSON record with id, name, owner, mobile and date_of_letter_deliver keys. Every getter
 * looks up its key in the stored JSONObject at call time and stores the result in the same-named
 * field before returning it.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.models.ca_ag_asst;

import in.co.appinventor.services_api.app_util.AppUtility;

import org.json.JSONObject;

public class CASHGModel {

    private int id;
    private String name;
    private String owner;
    private String mobile;
    private String date_of_letter_deliver;

    private JSONObject jsonObject;

    public CASHGModel(JSONObject jsonObject) {

        this.jsonObject = jsonObject;
    }

    public int getId() {

        id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "id");

        return id;
    }

    public String getName() {

        name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "name");

        return name;
    }

    public String getOwner() {

        owner = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "owner");

        return owner;
    }

    public String getMobile() {

        mobile = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "mobile");

        return mobile;
    }

    /**
     * The date is returned as the string the sanitizer yields. Nothing here parses it or checks
     * its format, so callers must parse it themselves.
     */
    public String getDate_of_letter_deliver() {

        date_of_letter_deliver = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "date_of_letter_deliver");

        return date_of_letter_deliver;
    }
}
