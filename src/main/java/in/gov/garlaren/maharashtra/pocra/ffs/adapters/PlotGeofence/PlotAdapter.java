/*
 * Shows plots from a JSONArray as rows that give the host farmer, the plot code and whether plot
 * geofencing is done, and reports taps back to the caller. getItemCount reads the array length,
 * and onCreateViewHolder inflates recycler_plot_geofence. onBindViewHolder fetches the JSONObject
 * at the position and passes it to ViewHolder.onBind, which wraps it in a VillageModel to read
 * fields. A tap hands that same JSONObject, not the model, to the OnMultiRecyclerItemClickListener
 * along with the value 1.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.adapters.PlotGeofence;

import android.content.Context;
import android.graphics.Color;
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

public class PlotAdapter extends RecyclerView.Adapter<PlotAdapter.ViewHolder> {
    private Context mContext;
    private JSONArray mDataArray;
    private OnMultiRecyclerItemClickListener listener;

    public PlotAdapter(Context mContext, OnMultiRecyclerItemClickListener listener,JSONArray jsonArray) {
        this.mContext = mContext;
        this.listener = listener;
        this.mDataArray=jsonArray;
    }

    @Override
    public int getItemCount() {
        // A null array is treated as empty, giving zero rows.
        return mDataArray!=null?mDataArray.length():0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View base = LayoutInflater.from(mContext).inflate(R.layout.recycler_plot_geofence, parent, false);

        return new ViewHolder(base);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only a JSONException from getJSONObject is caught, for example when the element at the
        // position is not an object; it goes to Crashlytics and the row keeps its previous
        // recycled content.
        try {
            Log.d("mDataArray",mDataArray.toString());
            holder.onBind(mDataArray.getJSONObject(position), listener);
        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);

        }

    }
    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView host_farmers, plot_code, plot_marking;

        public ViewHolder(View itemView) {
            super(itemView);

            host_farmers = itemView.findViewById(R.id.host_farmers);
            plot_code = itemView.findViewById(R.id.plot_code);
            plot_marking = itemView.findViewById(R.id.plot_marking);

        }
        private void onBind(final JSONObject jsonObject,final OnMultiRecyclerItemClickListener listener) {
            AppString appString=new AppString(mContext);

            VillageModel villageModel = new VillageModel(jsonObject);
            host_farmers.setText("Host Farmer : " + villageModel.getfarmer_name());
            plot_code.setText("Plot Code : " + villageModel.getplot_code());
            String plotmarking_status;
            villageModel.getgeo_fencing_status().equalsIgnoreCase("true");
            // The match ignores case, so "true" or "TRUE" counts as marked, and any other value,
            // including "false", takes the pending branch. For example, marking "TRUE" with mode
            // "GPS" gives the green text "Plot geofencing has been completed by gps mode".
            if (villageModel.getgeo_plot_marking().equalsIgnoreCase("true")) {
                // Both branches set the visibility and the colour, so a recycled row never keeps
                // the previous plot's green or red state.
                plot_marking.setVisibility(View.VISIBLE);
                plot_marking.setTextColor(Color.GREEN);
                plotmarking_status="Plot geofencing has been completed"+" by "+villageModel.getgeo_fencing_mode().toLowerCase() + " mode";
            } else {
                plot_marking.setVisibility(View.VISIBLE);
                plot_marking.setTextColor(Color.RED);
                plotmarking_status="Plot Geofencing : "+"Pending";
            }
            plot_marking.setText(""+plotmarking_status);
            // A new listener is set on each bind, so a recycled row reports the JSONObject it
            // shows now, not the one it showed before.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onMultiRecyclerViewItemClick(1,jsonObject);
                }
            });

        }

    }

}
