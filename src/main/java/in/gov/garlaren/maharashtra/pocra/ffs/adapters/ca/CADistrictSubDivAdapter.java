/*
 * Shows a list of districts or subdivisions from a JSON array, each row holding a name and,
 * optionally, a total. Each object is wrapped in a DistrictSubDivModel when it is bound. The
 * isTotalShow flag, fixed when the adapter is built, decides whether the total column is shown for
 * every row. Tapping a row sends code 2 and that row's JSONObject to the listener.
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
import in.gov.garlaren.maharashtra.pocra.ffs.models.ca_ag_asst.DistrictSubDivModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adapter to show RecyclerView list
 */
public class CADistrictSubDivAdapter extends RecyclerView.Adapter<CADistrictSubDivAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Applies to all rows alike; when false, every total view is hidden.
     */
    private boolean isTotalShow;
    private OnMultiRecyclerItemClickListener listener;
    /**
     * A null array gives an empty list, because getItemCount returns 0.
     */
    private JSONArray mDataArray;

    /**
     * Constructor
     *
     * @param mContext   : FragmentActivity
     * @param listener   : Callback
     * @param jsonArray  : Datasource JSONArray
     */
    public CADistrictSubDivAdapter(Context mContext,
                                   boolean isTotalShow,
                                    OnMultiRecyclerItemClickListener listener,
                                    JSONArray jsonArray) {
        this.mContext = mContext;
        this.isTotalShow = isTotalShow;
        this.listener = listener;
        mDataArray = jsonArray;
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
        // Inflated without attaching, since RecyclerView attaches each row to the parent itself.
        View base = LayoutInflater.from(mContext).inflate(R.layout.recycler_district_sub_div, parent, false);
        return new ViewHolder(base);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        try {
            // An entry that is not a JSON object is logged and reported, and the row keeps what it
            // last showed.
            holder.onBind(mDataArray.getJSONObject(position), listener);
        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView nameTextView, totalTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            nameTextView = itemView.findViewById(R.id.nameTextView);
            totalTextView = itemView.findViewById(R.id.totalTextView);
        }

        /**
         * @param jsonObject     :   jsonObject to show in recyclerView
         * @param listener       :   Callback listener
         */
        private void onBind(final JSONObject jsonObject, final OnMultiRecyclerItemClickListener listener) {
            DistrictSubDivModel subDivModel = new DistrictSubDivModel(jsonObject);
            String name = subDivModel.getName();

            nameTextView.setText(name);
            if(isTotalShow){
                totalTextView.setVisibility(View.VISIBLE);
                // The application number goes through String.valueOf, so a numeric value is shown
                // as text rather than being taken as a resource ID.
                totalTextView.setText(String.valueOf(subDivModel.getApplication_number()));
            } else {
                // INVISIBLE, unlike GONE, keeps the total's space in the layout, so the name takes
                // up the same room whether or not totals are shown.
                totalTextView.setVisibility(View.INVISIBLE);
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Code 2 tells a listener shared with other adapters that the click came from
                    // this list.
                    listener.onMultiRecyclerViewItemClick(2, jsonObject);
                }
            });
        }
    }
}
