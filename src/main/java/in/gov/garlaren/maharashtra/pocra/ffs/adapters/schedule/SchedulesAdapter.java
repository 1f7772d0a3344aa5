/*
 * Builds one row per schedule object, reading most fields through ScheduleModel, then colors the
 * row by completion and labels it by plot marking. The plot marking is read straight from the raw
 * JSON rather than through the model. Holders are reused as the list scrolls, and each bind resets
 * the background, the marking text and the click listener, so a reused row shows only its current
 * schedule.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.adapters.schedule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.co.appinventor.services_api.listener.OnMultiRecyclerItemClickListener;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.models.schedule.ScheduleModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The dashboard's visit schedules, from the JSONArray of schedule objects. A tap hands the row's
 * JSON object to the listener with request 1, the code the dashboard reads as a schedule tap.
 */
public class SchedulesAdapter extends RecyclerView.Adapter<SchedulesAdapter.ViewHolder> {

    private Context mContext;
    private OnMultiRecyclerItemClickListener listener;
    /**
     * Null is allowed and gives an empty list; the array is kept, not copied.
     */
    private JSONArray mDataArray;

    public SchedulesAdapter(Context mContext, OnMultiRecyclerItemClickListener listener, JSONArray jsonArray) {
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
        View base = LayoutInflater.from(mContext).inflate(R.layout.recycler_schedules, parent, false);
        return new ViewHolder(base);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        try {
            // A non-object entry is printed and reported to Crashlytics instead of crashing the
            // list.
            holder.onBind(mDataArray.getJSONObject(position), listener);
        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Recolored on every bind to show whether the visit is completed.
         */
        private LinearLayout bgLinearLayout;
        private TextView dateTextView, dayTextView, villTextView, farmerTextView, plotTextView,
                visitTextView, plotmarking;

        public ViewHolder(View itemView) {
            super(itemView);
            bgLinearLayout = (LinearLayout) itemView.findViewById(R.id.bgLinearLayout);
            dateTextView = (TextView) itemView.findViewById(R.id.dateTextView);
            dayTextView = (TextView) itemView.findViewById(R.id.dayTextView);
            villTextView = (TextView) itemView.findViewById(R.id.villTextView);
            farmerTextView = (TextView) itemView.findViewById(R.id.farmerTextView);
            plotTextView = (TextView) itemView.findViewById(R.id.plotTextView);
            visitTextView = (TextView) itemView.findViewById(R.id.visitTextView);
            plotmarking = (TextView) itemView.findViewById(R.id.plotmarking);
        }

        private void onBind(final JSONObject jsonObject, final OnMultiRecyclerItemClickListener listener) {
            ScheduleModel scheduleModel = new ScheduleModel(jsonObject);
            dateTextView.setText(scheduleModel.getPlan_date());
            dayTextView.setText(scheduleModel.getSday());
            villTextView.setText(scheduleModel.getVillage_name());
            farmerTextView.setText(scheduleModel.getFarmer_name());
            // Plot and crop appear together, so plot "P1" with crop "Wheat" reads "P1 (Wheat)".
            plotTextView.setText(scheduleModel.getPlot_name() + " (" + scheduleModel.getCrop_name() + ")");
            // The visit number fills the placeholder in the visits_visit_number string.
            visitTextView.setText(mContext.getString(R.string.visits_visit_number, scheduleModel.getVisit_number()));

            // Only 1 means completed and gives green. Any other value gives white, which also
            // clears the green left on a reused row.
            if (scheduleModel.getIs_completed() == 1) {
                bgLinearLayout.setBackgroundColor(mContext.getResources().getColor(R.color.status_green));
            } else {
                bgLinearLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            }

            // optString gives "" for a missing key, so a row with no key shows not marked. "TRUE",
            // "True" or a JSON boolean true, which becomes "true", all show marked.
            if ("true".equalsIgnoreCase(jsonObject.optString("plot_marking"))) {
                plotmarking.setText(R.string.visits_plot_marked);
            } else {
                plotmarking.setText(R.string.visits_plot_not_marked);
            }

            // Reset on each bind, so a tap reports this row's object.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onMultiRecyclerViewItemClick(1, jsonObject);
                }
            });
        }
    }
}
