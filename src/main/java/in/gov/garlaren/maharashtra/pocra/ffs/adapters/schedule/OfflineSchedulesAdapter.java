/*
 * Shows locally stored facilitator schedules as a RecyclerView list, with one recycler_schedule
 * row per FacilitatorSchedulesEY entry. onCreateViewHolder inflates a row and caches its views in
 * ViewHolder. onBindViewHolder passes the entry at a position to ViewHolder.onBind. That method
 * colours the row by its completion flag, labels the plot-marking state and sets a click that
 * sends the entry back through the shared listener.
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
import in.gov.garlaren.maharashtra.pocra.ffs.database.FacilitatorSchedulesEY;

import java.util.List;

public class OfflineSchedulesAdapter extends RecyclerView.Adapter<OfflineSchedulesAdapter.ViewHolder> {

    private Context mContext;
    private OnMultiRecyclerItemClickListener listener;
    /**
     * Stored as given, not copied, so the count and bind methods read the caller's list as it is
     * now; it may be null.
     */
    private List<FacilitatorSchedulesEY> mDataArray;

    public OfflineSchedulesAdapter(Context mContext, OnMultiRecyclerItemClickListener listener,
            List<FacilitatorSchedulesEY> jsonArray) {
        this.mContext = mContext;
        this.listener = listener;
        mDataArray = jsonArray;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before any data exists and
        // simply shows no rows.
        if (mDataArray != null) {
            return mDataArray.size();
        } else {
            return 0;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View base = LayoutInflater.from(mContext).inflate(R.layout.recycler_schedule, parent, false);

        return new ViewHolder(base);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Any exception raised while binding, such as from a missing field, is printed and
        // recorded with Crashlytics instead of crashing the list. The holder then keeps whatever
        // its views showed before the failure.
        try {
            holder.onBind(mDataArray.get(position), listener);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout bgLinearLayout;
        private TextView dateTextView, dayTextView,plotmarking;

        public ViewHolder(View itemView) {
            super(itemView);

            bgLinearLayout = (LinearLayout) itemView.findViewById(R.id.bgLinearLayout);
            dateTextView = (TextView) itemView.findViewById(R.id.dateTextView);
            dayTextView = (TextView) itemView.findViewById(R.id.dayTextView);
            plotmarking = (TextView) itemView.findViewById(R.id.plotmarking);

        }

        private void onBind(final FacilitatorSchedulesEY facilitatorSchedulesEY, final OnMultiRecyclerItemClickListener listener) {

            dateTextView.setText(facilitatorSchedulesEY.getSdate());
            dayTextView.setText(facilitatorSchedulesEY.getSday());

            // Only a value of exactly 1 gives the green row with white text. Any other value, 0
            // included, gives the white row with heading-coloured date and day.
            if(facilitatorSchedulesEY.getIs_completed() == 1) {
                bgLinearLayout.setBackgroundColor(mContext.getResources().getColor(R.color.status_green));

                dateTextView.setTextColor(mContext.getResources().getColor(R.color.white));
                dayTextView.setTextColor(mContext.getResources().getColor(R.color.white));
                plotmarking.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                bgLinearLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));

                dateTextView.setTextColor(mContext.getResources().getColor(R.color.heading));
                dayTextView.setTextColor(mContext.getResources().getColor(R.color.heading));
            }

            // The match ignores case, so "true" and "TRUE" both show Completed, and any other text
            // shows Pending. The colours are ARGB literals with full alpha: opaque green and
            // opaque red.
            if(facilitatorSchedulesEY.getPlot_marking().equalsIgnoreCase("true")){
                plotmarking.setText("Completed");
                plotmarking.setTextColor(0xFF00FF00);
            }else{
                plotmarking.setText("Pending");
                plotmarking.setTextColor(0xFFFF0000);
            }

            // Set again on every bind so a recycled row reports the entry it shows now. The
            // listener receives 2 with the entity, while the other adapters here pass 1.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onMultiRecyclerViewItemClick(2, facilitatorSchedulesEY);
                }
            });
        }
    }
}
