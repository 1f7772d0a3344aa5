/*
 * Lists host farmers from a JSONArray, one upper-cased name per row, and hands the tapped farmer's
 * JSONObject to the caller. getItemCount counts the array, and onCreateViewHolder inflates
 * recycler_host_farmer_geofence. onBindViewHolder logs the whole array, fetches the object at the
 * position and passes it to ViewHolder.onBind. onBind reads the name through a VillageModel and
 * sets the row's click listener.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.adapters.PlotGeofence;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.co.appinventor.services_api.listener.OnMultiRecyclerItemClickListener;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppString;
import in.gov.garlaren.maharashtra.pocra.ffs.models.village.VillageModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlotHostFarmerAdapter extends RecyclerView.Adapter<PlotHostFarmerAdapter.ViewHolder> {
    private Context mContext;
    private JSONArray mDataArray;
    private OnMultiRecyclerItemClickListener listener;

    public PlotHostFarmerAdapter(Context mContext, OnMultiRecyclerItemClickListener listener,JSONArray jsonArray) {
        this.mContext = mContext;
        this.listener = listener;
        this.mDataArray=jsonArray;
    }

    @Override
    public int getItemCount() {
        // A null array is shown as an empty list.
        return mDataArray!=null?mDataArray.length():0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View base = LayoutInflater.from(mContext).inflate(R.layout.recycler_host_farmer_geofence, parent, false);

        return new ViewHolder(base);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only JSONException is caught; it is printed and recorded to Crashlytics, and that row's
        // recycled text stays unchanged.
        try {
            Log.d("mDataArray",mDataArray.toString());
            holder.onBind(mDataArray.getJSONObject(position), listener);
        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);

        }

    }
    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView farmer_name;

        public ViewHolder(View itemView) {
            super(itemView);

            farmer_name = itemView.findViewById(R.id.farmer_name);

        }
        private void onBind(final JSONObject jsonObject,final OnMultiRecyclerItemClickListener listener) {
            AppString appString=new AppString(mContext);

            VillageModel villageModel = new VillageModel(jsonObject);
            // Upper-casing uses the default locale, so "abc" is shown as "ABC".
            farmer_name.setText(villageModel.getfarmer_name().toUpperCase());
            // Set on each bind, so a recycled row passes on its current JSONObject together with
            // the fixed value 1.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onMultiRecyclerViewItemClick(1,jsonObject);
                }
            });

        }

    }

}
