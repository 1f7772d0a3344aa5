/*
 * Lists yield entries from a JSONArray that can be emptied and refilled without making a new
 * adapter, and provides a helper that sums a section's quantities. The array given to the
 * constructor is kept, not copied, so addDataArray appends into it until clearAdapterData swaps in
 * a fresh array. Each row shows the harvest date and the two quantities, and its edit button
 * reports the row position as the code.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.adapters.yields;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.co.appinventor.services_api.app_util.AppUtility;
import in.co.appinventor.services_api.listener.OnMultiRecyclerItemClickListener;
import in.gov.garlaren.maharashtra.pocra.ffs.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The yield entries of one crop section (harvest date, FFS plot and control plot quantity). Tapping
 * a row's edit button hands its JSON object to the listener, which opens the update dialog.
 */
public class YieldCropsAdapterEdit extends RecyclerView.Adapter<YieldCropsAdapterEdit.ViewHolder> {

    private Context mContext;
    private OnMultiRecyclerItemClickListener listener;
    private JSONArray mDataArray;

    public YieldCropsAdapterEdit(Context context, OnMultiRecyclerItemClickListener listener, JSONArray jsonArray) {
        this.mContext = context;
        this.listener = listener;
        // Null becomes an empty array, so getItemCount and addDataArray need no null check.
        this.mDataArray = jsonArray != null ? jsonArray : new JSONArray();
    }

    public void clearAdapterData() {
        // Replaced rather than emptied, so the array the caller passed in stays as it was.
        mDataArray = new JSONArray();
        notifyDataSetChanged();
    }

    public void addDataArray(JSONArray jsonArray) {
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                // Entries are appended after the existing rows, in order, and the same objects are
                // shared, not copied.
                mDataArray.put(jsonArray.opt(i));
            }
        }
        // The whole list is redrawn, even when null was passed and nothing was added.
        notifyDataSetChanged();
    }

    /**
     * The sum of one quantity key over the given entries of a crop section.
     */
    public double getTotal(JSONArray jsonArray, int cropType, String key) {
        // Entries that are not JSON objects are skipped. Quantities 2.5 and 4 under the key give
        // 6.5, and a null or empty array gives 0.
        double total = 0;
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                if (jsonObject != null) {
                    total += AppUtility.getInstance().sanitizeDoubleJSONObj(jsonObject, key);
                }
            }
        }
        return total;
    }

    @Override
    public int getItemCount() {
        // No null check, since the constructor and clearAdapterData never leave this null.
        return mDataArray.length();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.recycler_yield_crops_edit, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        try {
            // The position is passed on so the edit button can report which row it belongs to.
            viewHolder.onBind(mDataArray.getJSONObject(i), i, listener);
        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView dateTextView, ffsTextView, controlTextView;
        private View editButton;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            dateTextView = itemView.findViewById(R.id.dateTextView);
            ffsTextView = itemView.findViewById(R.id.ffsTextView);
            controlTextView = itemView.findViewById(R.id.controlTextView);
            editButton = itemView.findViewById(R.id.editButton);
        }

        private void onBind(final JSONObject jsonObject, final int position, final OnMultiRecyclerItemClickListener listener) {
            dateTextView.setText(AppUtility.getInstance().sanitizeJSONObj(jsonObject, "date_of_harvest"));
            // Quantities are shown with String.valueOf on a double, so 4 is displayed as "4.0".
            ffsTextView.setText(String.valueOf(AppUtility.getInstance().sanitizeDoubleJSONObj(jsonObject, "quantity")));
            controlTextView.setText(String.valueOf(AppUtility.getInstance().sanitizeDoubleJSONObj(jsonObject, "control_plot_quantity")));
            editButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position captured at bind is passed as the listener's first argument, in
                    // place of an action code.
                    listener.onMultiRecyclerViewItemClick(position, jsonObject);
                }
            });
        }
    }
}
