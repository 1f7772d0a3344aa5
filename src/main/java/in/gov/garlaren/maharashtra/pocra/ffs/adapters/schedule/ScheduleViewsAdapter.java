/*
 * Lists schedules supplied as a JSONArray, with one recycler_kvk_schedule_views row per object.
 * onBindViewHolder takes the JSONObject at a position, and ViewHolder.onBind wraps it in a
 * ScheduleModel. onBind then fills the date, day and village text and picks a status label and
 * background colour. It does this by comparing the model's status with the values AppSession
 * returns. A row click passes the unparsed JSONObject, not the model, to the shared listener.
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
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession;
import in.gov.garlaren.maharashtra.pocra.ffs.models.schedule.ScheduleModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScheduleViewsAdapter extends RecyclerView.Adapter<ScheduleViewsAdapter.ViewHolder> {

    private Context mContext;
    private OnMultiRecyclerItemClickListener listener;
    /**
     * Held as given and may be null, which getItemCount treats as no rows.
     */
    private JSONArray mDataArray;

    public ScheduleViewsAdapter(Context mContext, OnMultiRecyclerItemClickListener listener,
                                JSONArray jsonArray) {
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
        View base = LayoutInflater.from(mContext).inflate(R.layout.recycler_kvk_schedule_views, parent, false);

        return new ViewHolder(base);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only JSONException is caught, which getJSONObject raises when the value at this position
        // is missing or is not an object. It is printed and recorded with Crashlytics, and onBind
        // is skipped, so the holder keeps its previous content.
        try {
            holder.onBind(mDataArray.getJSONObject(position), listener);
        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout bgLinearLayout;
        private TextView dateTextView, villTextView, statusTextView;

        public ViewHolder(View itemView) {
            super(itemView);

            bgLinearLayout = (LinearLayout) itemView.findViewById(R.id.bgLinearLayout);
            dateTextView = (TextView) itemView.findViewById(R.id.dateTextView);
            villTextView = (TextView) itemView.findViewById(R.id.villTextView);
            statusTextView = (TextView) itemView.findViewById(R.id.statusTextView);
        }

        private void onBind(final JSONObject jsonObject, final OnMultiRecyclerItemClickListener listener) {

            // A new AppSession is built on each bind from the adapter's context, and the status
            // comparisons below read their reference values from it.
            AppSession session = new AppSession(mContext);
            ScheduleModel model = new ScheduleModel(jsonObject);

            // The date and the day are joined by a newline, so both show stacked in a single view.
            String date = model.getSdate() + "\n" + model.getSday();
            dateTextView.setText(date);
            // The label resource carries its own separator before the village name.
            String vill = mContext.getResources().getString(R.string.schedule_village) + model.getVillage_name();
            villTextView.setText(vill);

            // The five checks run in order and the first equal value wins. A status that matches
            // none of them leaves the text and background as the holder last had them, so a
            // recycled row keeps its earlier status look.
            if (model.getStatus() == session.scheduleCompleted()) {
                statusTextView.setText(mContext.getResources().getString(R.string.schedule_com));
                bgLinearLayout.setBackgroundColor(mContext.getResources().getColor(R.color.schedule_com));
            } else if (model.getStatus() == session.reschedule()) {
                statusTextView.setText(mContext.getResources().getString(R.string.schedule_re));
                bgLinearLayout.setBackgroundColor(mContext.getResources().getColor(R.color.schedule_re));
            } else if (model.getStatus() == session.scheduleMissed()) {
                statusTextView.setText(mContext.getResources().getString(R.string.schedule_mi));
                bgLinearLayout.setBackgroundColor(mContext.getResources().getColor(R.color.schedule_mi));
            } else if (model.getStatus() == session.todaySchedule()) {
                statusTextView.setText(mContext.getResources().getString(R.string.schedule_t));
                bgLinearLayout.setBackgroundColor(mContext.getResources().getColor(R.color.schedule_t));
            } else if (model.getStatus() == session.upcomingSchedule()) {
                statusTextView.setText(mContext.getResources().getString(R.string.schedule_up));
                bgLinearLayout.setBackgroundColor(mContext.getResources().getColor(R.color.schedule_up));
            }

            // Replaced on each bind so the click reports this row's object. The listener gets 1
            // with the unparsed JSONObject rather than the ScheduleModel built from it.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onMultiRecyclerViewItemClick(1, jsonObject);
                }
            });
        }
    }
}
