/*
 * Lists inputs used, showing category, name, quantity and cost, from a JSONArray, and lets callers
 * replace, extend and total that data. RecyclerView reads the size from getItemCount and binds
 * each position by turning its JSON object into an InputUsedModel whose values are written as
 * text. clearAdapterData swaps in an empty array, addDataArray appends rows and redraws, and
 * getTotal sums one numeric key over any array passed to it, rounded to two decimals.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.adapters.input_used;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.co.appinventor.services_api.listener.OnMultiRecyclerItemClickListener;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.models.input_used.InputUsedModel;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InputUsedAdapter extends RecyclerView.Adapter<InputUsedAdapter.ViewHolder> {
    private Context mContext;
    private OnMultiRecyclerItemClickListener listener;
    /**
     * Shared by getItemCount, onBindViewHolder and addDataArray; it starts as the caller's array
     * and is replaced, not emptied, by clearAdapterData and by addDataArray's reset branch.
     */
    private JSONArray mDataArray;


    public InputUsedAdapter(Context context, OnMultiRecyclerItemClickListener listener, JSONArray mDataArray) {
        this.mContext = context;
        this.listener = listener;
        this.mDataArray = mDataArray;
    }

    @Override
    public int getItemCount() {
        return mDataArray != null ? mDataArray.length() : 0;
    }

    @NonNull
    @Override
    public InputUsedAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.recycler_input_used, viewGroup, false);
        return new InputUsedAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull InputUsedAdapter.ViewHolder viewHolder, int i) {
        try {
            viewHolder.onBind(i, mDataArray.getJSONObject(i), listener);
        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * A new array is assigned, so the caller's original array keeps its contents. Nothing is
     * notified here, so rows on screen stay until a later notify, such as the one in addDataArray.
     */
    public void clearAdapterData() {
        mDataArray = new JSONArray();
    }

    /**
     * Appends each JSON object of jsonArray in order; an element that is not an object is printed,
     * recorded and skipped while the rest are still added. When either array is null the list is
     * first reset to empty, so a null jsonArray clears the existing rows. Example: 3 rows plus a
     * 2-element array gives 5 rows.
     */
    public void addDataArray(JSONArray jsonArray) {
        if (jsonArray != null && mDataArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    JSONObject dataObject = jsonArray.getJSONObject(i);
                    mDataArray.put(dataObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        } else {
            mDataArray = new JSONArray();
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    try {
                        JSONObject dataObject = jsonArray.getJSONObject(i);
                        mDataArray.put(dataObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                }
            }
        }
        // Redraws every row because the appended range is not tracked.
        notifyDataSetChanged();
    }

    /**
     * Works on the array passed in, not on mDataArray. Adds getDouble(key) for each element; an
     * element that is not an object or has no numeric value under key is printed, recorded and
     * left out. A null or empty array returns 0.0. Example: 12.5 and 3.333 sum to 15.833, which is
     * returned as 15.83.
     */
    public double getTotal(JSONArray jsonArray, String key) {
        double amt = 0;
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    JSONObject object = jsonArray.getJSONObject(i);
                    amt = amt + object.getDouble(key);
                } catch (JSONException e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        }
        // Fixed locale so the rounded text can be parsed back as a double
        String tempString = String.format(Locale.ENGLISH,"%.2f", amt);
        // Parsing the two-decimal text yields the rounded value as a double, so trailing zeros are
        // lost, e.g. "15.80" becomes 15.8.
        amt = Double.parseDouble(tempString);
        return amt;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView categoryTextView, nameTextView, qtyTextView, amtTextView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            categoryTextView = itemView.findViewById(R.id.categoryTextView);
            nameTextView = itemView.findViewById(R.id.nameTextView);
            qtyTextView = itemView.findViewById(R.id.qtyTextView);
            amtTextView = itemView.findViewById(R.id.amtTextView);
        }

        /**
         * Copies the model's category, name, quantity and cost into the four text views; quantity
         * and cost are turned into text with String.valueOf, without units or number formatting,
         * which the SetTextI18n suppression covers.
         */
        @SuppressLint("SetTextI18n")
        private void onBind(int position, final JSONObject jsonObject, final OnMultiRecyclerItemClickListener listener) {
            InputUsedModel model = new InputUsedModel(jsonObject);
            String name = model.getName();

            categoryTextView.setText(model.getCategory_name());
            nameTextView.setText(name);
            qtyTextView.setText(String.valueOf(model.getQuantity()));
            amtTextView.setText(String.valueOf(model.getCost()));
        }
    }
}
