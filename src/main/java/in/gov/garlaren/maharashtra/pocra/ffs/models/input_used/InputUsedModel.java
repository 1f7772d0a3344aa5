/*
 * Wraps one input-usage JSON record, a named item with its quantity, cost and category. Each value
 * is read on demand through the AppUtility singleton and stored in the matching field before it is
 * returned.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.models.input_used;

import in.co.appinventor.services_api.app_util.AppUtility;

import org.json.JSONObject;

public class InputUsedModel {
    private int id;
    private String name;
    private Double quantity;
    private Double cost;
    private int category_id;
    private String category_name;
    private JSONObject jsonObject;

    public InputUsedModel(JSONObject jsonObject) {
        this.jsonObject = jsonObject;

    }

    public int getId() {
        return id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "id");
    }

    public String getName() {
        return name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "name");
    }

    /**
     * Quantity and cost use the double helper and come back as boxed Double, so fractional amounts
     * are kept, while the ids go through the int helper.
     */
    public Double getQuantity() {
        return quantity = AppUtility.getInstance().sanitizeDoubleJSONObj(jsonObject, "quantity");
    }

    public Double getCost() {
        return cost = AppUtility.getInstance().sanitizeDoubleJSONObj(jsonObject, "cost");
    }

    public int getCategory_id() {
        return category_id = AppUtility.getInstance().sanitizeIntJSONObj(jsonObject, "category_id");
    }

    public String getCategory_name() {
        return category_name = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "category_name");
    }
}
