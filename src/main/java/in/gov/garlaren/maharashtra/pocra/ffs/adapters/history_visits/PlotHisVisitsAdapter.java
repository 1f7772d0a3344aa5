/*
 * Binds each object of a JSONArray to a two-line row. onBindViewHolder takes the object at the
 * row's position, wraps it in a PlotHisVisitModel, fills the visit number and date, and wires the
 * tap. A null array shows no rows.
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
import in.gov.garlaren.maharashtra.pocra.ffs.models.history_visits.PlotHisVisitModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A plot's past visits (visit number and the date it was recorded), from the plot history
 * JSONArray. A tap hands the row's JSON object to the listener with request 1.
 */
public class PlotHisVisitsAdapter extends RecyclerView.Adapter<PlotHisVisitsAdapter.ViewHolder> {

    private Context mContext;
    private OnMultiRecyclerItemClickListener listener;
    /**
     * Read in place by position and never changed here.
     */
    private JSONArray mDataArray;

    public PlotHisVisitsAdapter(Context mContext, OnMultiRecyclerItemClickListener listener, JSONArray jsonArray) {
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
        View base = LayoutInflater.from(mContext).inflate(R.layout.recycler_plot_his_visits, parent, false);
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

        private TextView visitTextView, dateTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            visitTextView = (TextView) itemView.findViewById(R.id.visitTextView);
            dateTextView = (TextView) itemView.findViewById(R.id.dateTextView);
        }

        private void onBind(final JSONObject jsonObject, final OnMultiRecyclerItemClickListener listener) {
            PlotHisVisitModel model = new PlotHisVisitModel(jsonObject);
            // The visit number is formatted into visits_visit_number_text, unlike the date, which
            // is shown as the model returns it.
            visitTextView.setText(mContext.getString(R.string.visits_visit_number_text, model.getVisit_number()));
            dateTextView.setText(model.getCreated_at_app());
            // Set on every bind, so a recycled row reports its current object.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Request code 1 is the same for every row; the object tells rows apart.
                    listener.onMultiRecyclerViewItemClick(1, jsonObject);
                }
            });
        }
    }
}
