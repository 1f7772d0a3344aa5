/*
 * Lists villages from a JSONArray, one row each showing the village name and census code, and
 * passes the tapped village's JSONObject to the caller. The array length sets the row count, and
 * onCreateViewHolder inflates recycler_ffs_village_geofence. onBindViewHolder gives the object at
 * the position to ViewHolder.onBind. onBind reads the fields through a VillageModel and takes its
 * label text from an AppString built from the adapter's context.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.adapters.PlotGeofence;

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
import in.gov.garlaren.maharashtra.pocra.ffs.models.village.VillageModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlotGeofenceVillageAdapter extends RecyclerView.Adapter<PlotGeofenceVillageAdapter.ViewHolder> {
    private Context mContext;
    private JSONArray mDataArray;
    private OnMultiRecyclerItemClickListener listener;

    public PlotGeofenceVillageAdapter(Context mContext, OnMultiRecyclerItemClickListener listener,JSONArray jsonArray) {
        this.mContext = mContext;
        this.listener = listener;
        this.mDataArray=jsonArray;
    }

    @Override
    public int getItemCount() {
        // A null array yields zero rows instead of an exception.
        return mDataArray!=null?mDataArray.length():0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View base = LayoutInflater.from(mContext).inflate(R.layout.recycler_ffs_village_geofence, parent, false);

        return new ViewHolder(base);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A JSONException from getJSONObject, for example for a non-object element, is printed and
        // recorded to Crashlytics, and the holder is left as it was.
        try {
            holder.onBind(mDataArray.getJSONObject(position), listener);
        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);

        }

    }
    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView villNameTextView, censusCodeTextView;

        public ViewHolder(View itemView) {
            super(itemView);

            villNameTextView = itemView.findViewById(R.id.villNameTextView);
            censusCodeTextView = itemView.findViewById(R.id.censusCodeTextView);

        }
        private void onBind(final JSONObject jsonObject,final OnMultiRecyclerItemClickListener listener) {
            AppString appString=new AppString(mContext);

            VillageModel villageModel = new VillageModel(jsonObject);
            // Each line is the AppString label, a space, and then the value read from the JSON
            // through VillageModel.
            villNameTextView.setText(appString.villageName()+" "+villageModel.getvillage_name());
            censusCodeTextView.setText(appString.villageCensusCode()+" "+villageModel.getCensus_code());
            // The listener is replaced on every bind, so a click always reports the object
            // currently shown; the value 1 is passed unchanged with every tap.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onMultiRecyclerViewItemClick(1,jsonObject);
                }
            });

        }

    }

}
