/*
 * Lists guest farmer records from a JSON array, each row showing a village, a farmer name and a
 * plot number. The labels come from AppString, which is built from the adapter's context.
 * onBindViewHolder takes the object at each position and passes it to onBind, where a
 * GuestFarmerModel supplies the values. A row tap reports code 2 with the row's JSON object.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.adapters.guest_farmer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.co.appinventor.services_api.listener.OnMultiRecyclerItemClickListener;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppString;
import in.gov.garlaren.maharashtra.pocra.ffs.models.guest_farmer.GuestFarmerModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GuestFarmerAdapter extends RecyclerView.Adapter<GuestFarmerAdapter.ViewHolder> {

    private Context mContext;
    private OnMultiRecyclerItemClickListener listener;
    private JSONArray mDataArray;

    public GuestFarmerAdapter(Context context, OnMultiRecyclerItemClickListener listener, JSONArray mDataArray) {
        mContext = context;
        this.listener = listener;
        this.mDataArray = mDataArray;
    }

    @Override
    public int getItemCount() {
        // A null array gives an empty list.
        return mDataArray != null ? mDataArray.length() : 0;
    }

    @Override
    public GuestFarmerAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.recycler_host_farmer, viewGroup, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(GuestFarmerAdapter.ViewHolder viewHolder, int position) {
        try {
            // If this position does not hold a JSON object, the error is printed and recorded in
            // Crashlytics, and the row is left unbound.
            JSONObject jsonObject = mDataArray.getJSONObject(position);
            viewHolder.onBind(jsonObject, listener);
        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView villNameTextView, farmerNameTextView, plotTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            villNameTextView = (TextView) itemView.findViewById(R.id.villNameTextView);
            farmerNameTextView = (TextView) itemView.findViewById(R.id.farmerNameTextView);
            plotTextView = (TextView) itemView.findViewById(R.id.plotTextView);
        }

        private void onBind(final JSONObject jsonObject, final OnMultiRecyclerItemClickListener listener) {
            // The holder is an inner class, so it reaches the adapter's mContext. A new AppString
            // is made on every bind.
            AppString appString = new AppString(mContext);
            GuestFarmerModel model = new GuestFarmerModel(jsonObject);
            // Each line is label, one space, then the value, so label "L" and village "V" show as
            // "L V".
            String vill = appString.getVillage() + " " + model.getVillage();
            String name = appString.getGuestFarmer() + " " + model.getFarmer_name();
            String plot = appString.getPlotNum() + " " + model.getPlot();
            villNameTextView.setText(vill);
            farmerNameTextView.setText(name);
            plotTextView.setText(plot);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Row taps report code 2 along with the tapped record.
                    listener.onMultiRecyclerViewItemClick(2, jsonObject);
                }
            });
        }
    }
}
