/*
 * Renders a JSONArray of plot objects for one host farmer, reading each through a
 * HostFarmerPlotModel for village, plot code, crops and harvest flag. The farmer name comes from
 * the constructor, not from the row data, so every row shows the same name. The status text, color
 * and icon are chosen per row from the harvest flag. Row taps go back through the shared
 * multi-click listener with the raw JSON object.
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

/**
 * Lists one host farmer's plots with their crops and harvest (yield) status. A tapped row hands
 * its JSON object to the listener with code 1.
 */
public class HostFarmerPlotAdapter extends RecyclerView.Adapter<HostFarmerPlotAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Shown unchanged on every row; the plot objects are never read for a name.
     */
    private String hostFarmerName;
    private OnMultiRecyclerItemClickListener listener;
    /**
     * Null is allowed and gives zero rows.
     */
    private JSONArray mDataArray;

    public HostFarmerPlotAdapter(Context context, String hostFarmerName, OnMultiRecyclerItemClickListener listener, JSONArray mDataArray) {
        this.mContext = context;
        this.hostFarmerName = hostFarmerName;
        this.listener = listener;
        this.mDataArray = mDataArray;
    }

    @Override
    public int getItemCount() {
        return mDataArray != null ? mDataArray.length() : 0;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.recycler_host_farmer_plot, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        try {
            // A non-object entry is printed and reported to Crashlytics rather than crashing the
            // list.
            viewHolder.onBind(mDataArray.getJSONObject(i), listener);
        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView statusTextView, villNameTextView, farmerNameTextView, plotTextView, cropTextView;
        private ImageView statusImageView;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            statusTextView = itemView.findViewById(R.id.statusTextView);
            statusImageView = itemView.findViewById(R.id.statusImageView);
            villNameTextView = itemView.findViewById(R.id.villNameTextView);
            farmerNameTextView = itemView.findViewById(R.id.farmerNameTextView);
            plotTextView = itemView.findViewById(R.id.plotTextView);
            cropTextView = itemView.findViewById(R.id.cropTextView);
        }

        private void onBind(final JSONObject jsonObject, final OnMultiRecyclerItemClickListener listener) {
            AppString appString = new AppString(mContext);
            // The model only reads the object; the raw object, not the model, is what a tap hands
            // back.
            HostFarmerPlotModel plotModel = new HostFarmerPlotModel(jsonObject);

            // Only a flag of exactly 1 counts as harvested, and any other value shows red text and
            // the warning icon. Both branches set text, color and icon, so a recycled holder never
            // keeps the previous row's status.
            if (plotModel.getIs_harvesting_done() == 1) {
                statusTextView.setText(mContext.getString(R.string.crops_harvest_done));
                statusTextView.setTextColor(mContext.getResources().getColor(R.color.status_green));
                statusImageView.setImageResource(R.drawable.ic_check_circle_green_24dp);
            } else {
                statusTextView.setText(mContext.getString(R.string.crops_harvest_not_done));
                statusTextView.setTextColor(mContext.getResources().getColor(R.color.status_red));
                statusImageView.setImageResource(R.drawable.ic_warning_red_24dp);
            }

            villNameTextView.setText(appString.getVillage() + " " + plotModel.getVillage_name());
            farmerNameTextView.setText(appString.getHostFarmerName() + " " + hostFarmerName);
            plotTextView.setText(appString.getPlotNum() + " " + plotModel.getPlot_code());
            String crop = appString.getCropName() + " " + plotModel.getCrop_name();
            // The inter crop part is added only when its name is non-empty: crop "A" with inter
            // crop "B" reads "<crop caption> A / <inter crop caption> B", and with no inter crop
            // it reads just "<crop caption> A".
            if (!plotModel.getInter_crop_name().isEmpty()) {
                crop = crop + " / " + appString.getInterCropName() + " " + plotModel.getInter_crop_name();
            }
            cropTextView.setText(crop);

            // Set again on every bind, so a recycled row reports the object it now shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onMultiRecyclerViewItemClick(1, jsonObject);
                }
            });
        }
    }
}
