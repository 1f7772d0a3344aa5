/*
 * Lists activities from a JSON array, showing each one's name and its application number, and
 * totals those numbers across all rows. Each bound row wraps its object in a CAActivityModel.
 * Tapping a row sends code 2 and that row's JSONObject to the listener. getTotalActivity walks the
 * whole array on its own, independent of which rows are on screen.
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
import in.gov.garlaren.maharashtra.pocra.ffs.models.ca_ag_asst.CAActivityModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CAActivityReportAdapter extends RecyclerView.Adapter<CAActivityReportAdapter.ViewHolder> {

    private Context mContext;
    private OnMultiRecyclerItemClickListener listener;
    /**
     * The field is public, so callers can read or replace the data; after replacing it they must
     * notify the adapter themselves.
     */
    public JSONArray mDataArray;

    /**
     * Constructor
     *
     * @param mContext   : FragmentActivity
     * @param listener   : Callback
     * @param jsonArray  : Datasource JSONArray
     */
    public CAActivityReportAdapter(Context mContext,
                                    OnMultiRecyclerItemClickListener listener,
                                   JSONArray jsonArray) {
        this.mContext = mContext;
        this.listener = listener;
        mDataArray = jsonArray;
    }

    @Override
    public int getItemCount() {
        // A null array counts as zero rows, and getTotalActivity also returns 0 for it.
        if (mDataArray != null) {
            return mDataArray.length();
        }
        return 0;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View base = LayoutInflater.from(mContext).inflate(R.layout.recycler_ca_reports, parent, false);
        return new ViewHolder(base);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        try {
            // An entry that is not a JSON object is logged and reported, and its row keeps stale
            // contents.
            holder.onBind(mDataArray.getJSONObject(position), listener);
        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView nameTextView, appNumTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            nameTextView = itemView.findViewById(R.id.nameTextView);
            appNumTextView = itemView.findViewById(R.id.appNumTextView);
        }

        /**
         *
         * @param jsonObject     :   jsonObject to show in recyclerView
         * @param listener       :   Callback listener
         */
        private void onBind(final JSONObject jsonObject, final OnMultiRecyclerItemClickListener listener) {
            CAActivityModel activityModel = new CAActivityModel(jsonObject);
            String name = activityModel.getName();

            nameTextView.setText(name);
            // The application number is shown exactly as the model returns it, with no parsing.
            appNumTextView.setText(activityModel.getApplication_number());


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Code 2 marks a click from this list for a listener that also serves other
                    // adapters.
                    listener.onMultiRecyclerViewItemClick(2, jsonObject);
                }
            });
        }
    }

    /**
     * to get total activity based on application number of all items
     */
    public int getTotalActivity(){
       // Each item's application_number is parsed as an int and added up; for example, items
       // holding "3", "0" and "5" give 8.
       int totalActivity = 0;
        if (mDataArray != null) {
            for (int k = 0; k < mDataArray.length(); k++) {
                try {
                    JSONObject jsonObject = mDataArray.getJSONObject(k);
                    CAActivityModel model = new CAActivityModel(jsonObject);
                    Integer number = Integer.parseInt(model.getApplication_number());
                    totalActivity += number;
                } catch (JSONException e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        }
        return totalActivity;
    }
}
