/*
 * Shows each object of a JSON array as a row of village, host farmer name and plot number, each
 * value after its label from AppString. The RecyclerView inflates one row view per holder, and
 * onBindViewHolder passes the object at the row's position to the holder, which fills the three
 * text views and sets the row's click handler. The array and the listener are fixed at
 * construction and shared by every row.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.adapters.yields;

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
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppString;
import in.gov.garlaren.maharashtra.pocra.ffs.models.host_farmer.HostFarmerModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists host farmers for the soil-test and yield screens. A tapped row hands its JSON object to
 * the listener with code 1.
 */
public class YieldHostFarmerAdapter extends RecyclerView.Adapter<YieldHostFarmerAdapter.ViewHolder> {

    private Context mContext;
    private OnMultiRecyclerItemClickListener listener;
    private JSONArray mDataArray;

    public YieldHostFarmerAdapter(Context context, OnMultiRecyclerItemClickListener listener, JSONArray mDataArray) {
        this.mContext = context;
        this.listener = listener;
        this.mDataArray = mDataArray;
    }

    @Override
    public int getItemCount() {
        // A null array gives an empty list instead of failing.
        return mDataArray != null ? mDataArray.length() : 0;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false keeps the row's layout params, while the
        // RecyclerView attaches the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.recycler_yield_host_farmer, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        try {
            // getJSONObject throws when entry i is not an object. That row's text and click
            // handler are then left as its recycled view last had them.
            viewHolder.onBind(mDataArray.getJSONObject(i), listener);
        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView villNameTextView, farmerNameTextView, plotTextView;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            villNameTextView = itemView.findViewById(R.id.villNameTextView);
            farmerNameTextView = itemView.findViewById(R.id.farmerNameTextView);
            plotTextView = itemView.findViewById(R.id.plotTextView);
        }

        private void onBind(final JSONObject jsonObject, final OnMultiRecyclerItemClickListener listener) {
            AppString appString = new AppString(mContext);
            HostFarmerModel model = new HostFarmerModel(jsonObject);
            // Each line is the label, a space, then the value from HostFarmerModel.
            villNameTextView.setText(appString.getVillage() + " " + model.getVillage());
            farmerNameTextView.setText(appString.getHostFarmerName() + " " + model.getFarmer_name());
            plotTextView.setText(appString.getPlotNum() + " " + model.getPlot());
            // Set again on every bind, so a recycled view reports the object it now shows, not the
            // one it held before.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onMultiRecyclerViewItemClick(1, jsonObject);
                }
            });
        }
    }
}
