/*
 * Binds a JSONArray of visit objects to rows. onBindViewHolder takes the object at the row's
 * position, wraps it in a HistoryVisitModel and fills four labelled fields, then wires the tap to
 * the listener. The array is never changed here, and a null array shows no rows.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.adapters.history_visits;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.co.appinventor.services_api.listener.OnMultiRecyclerItemClickListener;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.models.history_visits.HistoryVisitModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists past visits from a JSONArray of objects, each read through HistoryVisitModel. A tap sends
 * click code 2 with the row's JSON object.
 */
public class HisVisitsAdapter extends RecyclerView.Adapter<HisVisitsAdapter.ViewHolder> {

    private Context mContext;
    private OnMultiRecyclerItemClickListener listener;
    /**
     * Read in place by position; may be null.
     */
    private JSONArray mDataArray;

    public HisVisitsAdapter(Context mContext, OnMultiRecyclerItemClickListener listener, JSONArray jsonArray) {
        this.mContext = mContext;
        this.listener = listener;
        mDataArray = jsonArray;
    }

    @Override
    public int getItemCount() {
        if (mDataArray != null) {
            return mDataArray.length();
        } else {
            return 0;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching; RecyclerView adds the row itself.
        View base = LayoutInflater.from(mContext).inflate(R.layout.recycler_his_visits, parent, false);
        return new ViewHolder(base);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        try {
            // A row that is not an object is logged and sent to Crashlytics, and its recycled view
            // keeps its old text.
            holder.onBind(mDataArray.getJSONObject(position), listener);
        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Found once per holder and reused across binds.
         */
        private TextView visitNumTextView, plotTextView, villTextView, dateTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            visitNumTextView = (TextView) itemView.findViewById(R.id.visitNumTextView);
            plotTextView = (TextView) itemView.findViewById(R.id.plotTextView);
            villTextView = (TextView) itemView.findViewById(R.id.villTextView);
            dateTextView = (TextView) itemView.findViewById(R.id.dateTextView);
        }

        private void onBind(final JSONObject jsonObject, final OnMultiRecyclerItemClickListener listener) {
            // The model reads the visit fields from the row object.
            HistoryVisitModel model = new HistoryVisitModel(jsonObject);

            // Each label is joined to its value with no separator added, so any space must be in
            // the string resource.
            visitNumTextView.setText(mContext.getResources().getString(R.string.sync_visit_num) + model.getVisit_number());
            plotTextView.setText(mContext.getResources().getString(R.string.sync_plot) + model.getPlot_name());
            villTextView.setText(mContext.getResources().getString(R.string.sync_village) + model.getVillage_name());
            dateTextView.setText(mContext.getResources().getString(R.string.sync_date) + model.getCreated_at());

            // Set on every bind, so a recycled row reports its current object.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Click code 2 is the same for every row; the object tells rows apart.
                    listener.onMultiRecyclerViewItemClick(2, jsonObject);
                }
            });
        }
    }
}
