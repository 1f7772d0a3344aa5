/*
 * Renders a JSONArray of host-farmer records as RecyclerView rows, with village, farmer name,
 * plot, taluka, subdivision and district lines. RecyclerView gets the row count from getItemCount
 * and builds rows from recycler_pmu_host_farmer in onCreateViewHolder. onBindViewHolder hands the
 * object at each position to the holder's onBind. onBind reads the fields through
 * PmuHostFarmerModel and puts an AppString label before each value. A row click sends code 1 and
 * the raw object to the listener given at construction. Context, array and listener are shared by
 * every holder.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.adapters.pmu;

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
import in.gov.garlaren.maharashtra.pocra.ffs.models.host_farmer.PmuHostFarmerModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PmuHostFarmerAdapter extends RecyclerView.Adapter<PmuHostFarmerAdapter.ViewHolder> {
    private Context mContext;
    private JSONArray mDataArray;
    private OnMultiRecyclerItemClickListener listener;

    public PmuHostFarmerAdapter(Context mContext, OnMultiRecyclerItemClickListener listener, JSONArray mDataArray) {
        this.mContext = mContext;
        this.listener = listener;
        this.mDataArray = mDataArray;
    }

    @Override
    public int getItemCount() {
        // A null array gives zero rows, so the list stays empty instead of throwing.
        if (mDataArray != null) {
            return mDataArray.length();
        }
        return 0;
    }

    @NonNull
    @Override
    public PmuHostFarmerAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // False applies the parent's layout params without attaching the view, because
        // RecyclerView attaches rows itself.
        View base = LayoutInflater.from(mContext).inflate(R.layout.recycler_pmu_host_farmer, parent, false);
        return new PmuHostFarmerAdapter.ViewHolder(base);

    }

    @Override
    public void onBindViewHolder(@NonNull PmuHostFarmerAdapter.ViewHolder holder, int position) {
        try {
            // If the element at this position is not a JSONObject, the exception is printed and
            // recorded in Crashlytics, and the holder is not rebound on this call.
            holder.onBind(mDataArray.getJSONObject(position), listener);
        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * The holder is an inner class so that onBind can reach the adapter's mContext for AppString.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView villNameTextView, farmerNameTextView, plotTextView, talukaTextView, subDivTextView,
                districtTextView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            villNameTextView = itemView.findViewById(R.id.villNameTextView);
            farmerNameTextView = itemView.findViewById(R.id.farmerNameTextView);
            plotTextView = itemView.findViewById(R.id.plotTextView);
            talukaTextView = itemView.findViewById(R.id.talukaTextView);
            subDivTextView = itemView.findViewById(R.id.subDivTextView);
            districtTextView = itemView.findViewById(R.id.districtTextView);
        }

        private void onBind(final JSONObject jsonObject, final OnMultiRecyclerItemClickListener listener) {

            // A new AppString is built on each bind from the adapter's context to supply the
            // labels.
            final AppString appString = new AppString(mContext);
            PmuHostFarmerModel model = new PmuHostFarmerModel(jsonObject);
            // Each text is the label, one space, then the model value, so a label L with the plot
            // value X shows "L X".
            String vill = appString.getVillage() + " " + model.getVillage();
            String name = appString.getHostFarmerName() + " " + model.getFarmer_name();
            String plot = appString.getPlotNum() + " " + model.getPlot();
            String taluka = appString.villageTaluka() + " " + model.getTaluka_name();
            String subDiv = appString.villageSubdivision() + " " + model.getSubdivision_name();
            String district = appString.villageDistrict() + " " + model.getDistrict_name();

            // All six lines are set on each bind, so a recycled row shows no text from its
            // previous farmer.
            villNameTextView.setText(vill);
            farmerNameTextView.setText(name);
            plotTextView.setText(plot);
            talukaTextView.setText(taluka);
            subDivTextView.setText(subDiv);
            districtTextView.setText(district);

            // Setting the listener on each bind replaces the previous one, so a click reports the
            // current object.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onMultiRecyclerViewItemClick(1, jsonObject);
                }
            });
        }
    }
}
