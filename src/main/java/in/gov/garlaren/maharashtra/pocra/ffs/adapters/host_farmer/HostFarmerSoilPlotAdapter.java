/*
 * Shows one row per plot of a single host farmer, read straight from a JSONArray that the adapter
 * keeps by reference. RecyclerView gets the row count from getItemCount, inflates
 * recycler_host_farmer_soil_plot in onCreateViewHolder, and onBindViewHolder passes the JSON
 * object at each position to the holder's onBind. onBind wraps that object in HostFarmerPlotModel
 * and fills the soil-test status, village, farmer and plot lines. The farmer name comes from the
 * constructor and is the same on every row, while village and plot code come from each row's JSON.
 * Tapping a row passes 1 and that row's JSON object to the listener.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.adapters.host_farmer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.co.appinventor.services_api.listener.OnMultiRecyclerItemClickListener;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppString;
import in.gov.garlaren.maharashtra.pocra.ffs.models.host_farmer.HostFarmerPlotModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HostFarmerSoilPlotAdapter extends RecyclerView.Adapter<HostFarmerSoilPlotAdapter.ViewHolder> {
    private Context mContext;
    private String hostFarmerName;
    private OnMultiRecyclerItemClickListener listener;
    /**
     * Assigned, not copied, so later changes to the caller's array appear after the next notify
     * call; null is allowed and shows as an empty list.
     */
    private JSONArray mDataArray;


    public HostFarmerSoilPlotAdapter(Context context, String hostFarmerName, OnMultiRecyclerItemClickListener listener, JSONArray mDataArray) {
        this.mContext = context;
        this.hostFarmerName = hostFarmerName;
        this.listener = listener;
        this.mDataArray = mDataArray;
    }

    @Override
    public int getItemCount() {
        // The null guard lets the adapter exist before data arrives; with a count of 0,
        // onBindViewHolder is never called.
        return mDataArray != null ? mDataArray.length() : 0;
    }

    @NonNull
    @Override
    public HostFarmerSoilPlotAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The parent is passed so the row layout's params resolve against the RecyclerView, and
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.recycler_host_farmer_soil_plot, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HostFarmerSoilPlotAdapter.ViewHolder viewHolder, int i) {
        try {
            // getJSONObject throws if the element at i is not a JSON object; binding for that row
            // is then skipped, so a recycled holder keeps its earlier content, and the error is
            // printed and recorded in Crashlytics.
            viewHolder.onBind(mDataArray.getJSONObject(i), listener);
        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Inner, non-static class so onBind can read the adapter's mContext and hostFarmerName.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView statusTextView, villNameTextView, farmerNameTextView, plotTextView;
        private ImageView statusImageView;

        /**
         * Views are looked up once per holder so each bind only sets values.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            statusTextView = itemView.findViewById(R.id.statusTextView);
            statusImageView = itemView.findViewById(R.id.statusImageView);
            villNameTextView = itemView.findViewById(R.id.villNameTextView);
            farmerNameTextView = itemView.findViewById(R.id.farmerNameTextView);
            plotTextView = itemView.findViewById(R.id.plotTextView);
        }

        private void onBind(final JSONObject jsonObject, final OnMultiRecyclerItemClickListener listener) {
            AppString appString = new AppString(mContext);
            HostFarmerPlotModel plotModel = new HostFarmerPlotModel(jsonObject);
            String name, label;

            // Only a value of exactly 1 counts as done; 0 or any other value takes the red branch.
            // Both branches set text, colour and icon, so a recycled view never keeps the previous
            // row's state.
            if (plotModel.getIs_completed() == 1) {
                statusTextView.setText(appString.soilTestReportDone());
                statusTextView.setTextColor(mContext.getResources().getColor(R.color.status_green));
                statusImageView.setImageResource(R.drawable.ic_check_circle_green_24dp);

            } else {
                statusTextView.setText(appString.soilTestReportNotDone());
                statusTextView.setTextColor(mContext.getResources().getColor(R.color.status_red));
                statusImageView.setImageResource(R.drawable.ic_warning_red_24dp);
            }

            // Each line is a localized label from AppString, a space, then the value.
            label = appString.getVillage();
            name = label + " " + plotModel.getVillage_name();
            villNameTextView.setText(name);

            label = appString.getHostFarmerName();
            // hostFarmerName is the constructor value, not read from the row JSON.
            name = label + " " + hostFarmerName;
            farmerNameTextView.setText(name);

            label = appString.getPlotNum();
            name = label + " " + plotModel.getPlot_code();
            plotTextView.setText(name);

            // A fresh listener is set on every bind so it captures this row's jsonObject; a
            // listener kept from an earlier bind would report the earlier row.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onMultiRecyclerViewItemClick(1, jsonObject);
                }
            });
        }
    }
}
