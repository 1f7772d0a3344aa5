/*
 * Lists the plots of one village and shows whether input-used data is recorded for each.
 * RecyclerView takes the count from getItemCount, inflates recycler_input_used_plot, and
 * onBindViewHolder passes the JSON object at each position to the holder's onBind, which reads it
 * through InputUsedPlotModel. The village name comes from the constructor and repeats on every
 * row, while the host farmer name, plot code and status come from each row's JSON. Tapping a row
 * sends 1 and that row's JSON object to the listener.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.adapters.input_used;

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
import in.gov.garlaren.maharashtra.pocra.ffs.models.input_used.InputUsedPlotModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InputUsedPlotAdapter extends RecyclerView.Adapter<InputUsedPlotAdapter.ViewHolder> {
    private Context mContext;
    private String villageName;
    private OnMultiRecyclerItemClickListener listener;
    /**
     * Kept by reference, not copied; a null array shows as an empty list.
     */
    private JSONArray mDataArray;


    public InputUsedPlotAdapter(Context context, String villageName, OnMultiRecyclerItemClickListener listener, JSONArray mDataArray) {
        this.mContext = context;
        this.villageName = villageName;
        this.listener = listener;
        this.mDataArray = mDataArray;
    }

    @Override
    public int getItemCount() {
        // With a null array the count is 0, so no row is bound.
        return mDataArray != null ? mDataArray.length() : 0;
    }

    @NonNull
    @Override
    public InputUsedPlotAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.recycler_input_used_plot, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull InputUsedPlotAdapter.ViewHolder viewHolder, int i) {
        try {
            // If the element at i is not a JSON object, that row is left unbound and the exception
            // is printed and recorded in Crashlytics.
            viewHolder.onBind(mDataArray.getJSONObject(i), listener);
        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Inner class so onBind can read the adapter's mContext and villageName.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView statusTextView, villNameTextView, farmerNameTextView, plotTextView;
        private ImageView statusImageView;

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
            InputUsedPlotModel plotModel = new InputUsedPlotModel(jsonObject);
            String name, label;

            // Exactly 1 means recorded; any other value shows the red warning. Each branch sets
            // text, colour and icon so recycled rows never keep the other status.
            if (plotModel.getIs_input_used() == 1) {
                statusTextView.setText(appString.inputUsedTestReportDone());
                statusTextView.setTextColor(mContext.getResources().getColor(R.color.status_green));
                statusImageView.setImageResource(R.drawable.ic_check_circle_green_24dp);

            } else {
                statusTextView.setText(appString.inputUsedTestReportNotDone());
                statusTextView.setTextColor(mContext.getResources().getColor(R.color.status_red));
                statusImageView.setImageResource(R.drawable.ic_warning_red_24dp);
            }

            label = appString.getVillage();
            // Uses the constructor's villageName, so every row shows the same village.
            name = label + " " + villageName;
            villNameTextView.setText(name);

            label = appString.getHostFarmerName();
            name = label + " " + plotModel.getHost_farmer_name();
            farmerNameTextView.setText(name);

            label = appString.getPlotNum();
            name = label + " " + plotModel.getPlot_code();
            plotTextView.setText(name);

            // Set again on each bind so the click reports this row's object, not one left from the
            // holder's earlier position.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onMultiRecyclerViewItemClick(1, jsonObject);
                }
            });
        }
    }
}
