/*
 * Lists offline coordinator attendance records from a List of T_Offline_CoordinatorAttendence,
 * showing the plot name, host farmer name and capture date for each. A row's photo status reads
 * Done in green, with its sync button hidden, when both a_img and obs_img1 hold non-empty values.
 * Otherwise it reads Pending in the layout's original text color and the button is shown. Pressing
 * the sync button passes the record to the listener with code 61.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.adapters.visits;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.co.appinventor.services_api.listener.OnMultiRecyclerItemClickListener;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.database.T_Offline_CoordinatorAttendence;

import java.util.List;

public class OfflineCoodAttendenceAdapter extends RecyclerView.Adapter<OfflineCoodAttendenceAdapter.ViewHolder> {

    private Context mContext;
    private OnMultiRecyclerItemClickListener listener;
    /**
     * Held by reference; a null list gives zero rows.
     */
    private List<T_Offline_CoordinatorAttendence> mDataArray;


    public OfflineCoodAttendenceAdapter(Context mContext, OnMultiRecyclerItemClickListener listener, List<T_Offline_CoordinatorAttendence> jsonArray) {
        this.mContext = mContext;
        this.listener = listener;
        this.mDataArray = jsonArray;

    }
    @Override
    public int getItemCount() {
        return mDataArray != null ? mDataArray.size() : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View base = LayoutInflater.from(mContext).inflate(R.layout.recycler_cood_offline_attendance, parent, false);
        return new ViewHolder(base);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        try {
            // Any exception, including an out-of-range index, is logged and reported to
            // Crashlytics instead of crashing the list.
            holder.onBind(mDataArray.get(position), listener);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView plot_code_TextView;
        private TextView host_farmers_TextView;
        private TextView date_TextView;
        private TextView cood_photoTextView;
        private Button cood_syncData;
        /**
         * Captured once from the freshly inflated layout, so a Pending row can restore the
         * original color after the view was recycled from a green Done row.
         */
        private ColorStateList cood_photoDefaultColors;


        public ViewHolder(View itemView) {
            super(itemView);
            plot_code_TextView = (TextView) itemView.findViewById(R.id.plot_code_TextView);
            host_farmers_TextView = (TextView) itemView.findViewById(R.id.host_farmers_TextView);
            date_TextView = (TextView) itemView.findViewById(R.id.date_TextView);
            cood_photoTextView = (TextView) itemView.findViewById(R.id.cood_photoTextView);
            cood_syncData = itemView.findViewById(R.id.cood_syncData);
            cood_photoDefaultColors = cood_photoTextView.getTextColors();
        }


        private void onBind(final T_Offline_CoordinatorAttendence model, final OnMultiRecyclerItemClickListener listener) {
            String plot_code = "Plot Name #"+model.getPlot_name();
            plot_code_TextView.setText(plot_code);

            String Host_farmer_name = "Host Farmer : "+model.getHost_farmer_name();
            host_farmers_TextView.setText(Host_farmer_name);

            String date = "@"+model.getCapture_date();
            date_TextView.setText(date);

            //Attendance images

            if(model.getA_img() != null && !model.getA_img().isEmpty() && model.getObs_img1() != null && !model.getObs_img1().isEmpty()) {
                cood_photoTextView.setText("Done");
                cood_photoTextView.setTextColor(mContext.getResources().getColor(R.color.status_green));
                // INVISIBLE rather than GONE keeps the button's space, so Done and Pending rows
                // line up.
                cood_syncData.setVisibility(View.INVISIBLE);
            } else{
                cood_photoTextView.setText("Pending");
                cood_photoTextView.setTextColor(cood_photoDefaultColors);
                cood_syncData.setVisibility(View.VISIBLE);

            }


            //SYNC FILES

            cood_syncData.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onMultiRecyclerViewItemClick(61, model);
                }
            });
        }
    }
}
