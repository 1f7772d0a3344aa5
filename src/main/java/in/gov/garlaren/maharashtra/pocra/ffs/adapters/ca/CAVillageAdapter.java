/*
 * Turns each object of a JSONArray into a one-line row. onBindViewHolder hands the object at the
 * row's position to the holder, which picks a name and wires the tap to the listener. The array is
 * read in place and never changed here.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.adapters.ca;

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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One row per JSON object: a CA's villages ("village_name" or "name") or a menu of report options
 * ("name"). Tapping a row passes action id 1 and the row's object.
 */
public class CAVillageAdapter extends RecyclerView.Adapter<CAVillageAdapter.ViewHolder> {

    private Context mContext;
    private OnMultiRecyclerItemClickListener listener;
    /**
     * May be null, which shows no rows.
     */
    private JSONArray mDataArray;

    public CAVillageAdapter(Context mContext, OnMultiRecyclerItemClickListener listener, JSONArray dataArray) {
        this.mContext = mContext;
        this.listener = listener;
        mDataArray = dataArray;
    }

    @Override
    public int getItemCount() {
        if (mDataArray != null) {
            return mDataArray.length();
        }
        return 0;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Not attached to the parent here; RecyclerView adds the row itself.
        View base = LayoutInflater.from(mContext).inflate(R.layout.recycler_ca_village, parent, false);
        return new ViewHolder(base);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        try {
            // A row that is not an object is logged and sent to Crashlytics, and its recycled view
            // keeps the text it had.
            holder.onBind(mDataArray.getJSONObject(position), listener);
        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView nameTextView;

        ViewHolder(View base) {
            super(base);
            nameTextView = base.findViewById(R.id.nameTextView);
        }

        private void onBind(final JSONObject dataObject, final OnMultiRecyclerItemClickListener listener) {
            // Falls back to "name" when "village_name" is missing or empty:
            // {"village_name":"","name":"Soil test"} shows "Soil test"; with neither key the row
            // is blank.
            String name = dataObject.optString("village_name", "");
            if (name.isEmpty()) {
                name = dataObject.optString("name", "");
            }
            nameTextView.setText(name);
            // Set on every bind, so a recycled row reports its current object.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Action id 1 is the same for every row; the object tells rows apart.
                    listener.onMultiRecyclerViewItemClick(1, dataObject);
                }
            });
        }
    }
}
