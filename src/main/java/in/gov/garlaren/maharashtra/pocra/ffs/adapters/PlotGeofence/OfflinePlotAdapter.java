/*
 * Lists plot coordinate records from a List of PlotLatitudeLongitudeEY, one row per element, with
 * no click handling. The constructor keeps the caller's list. getItemCount sizes the list from it,
 * and onCreateViewHolder inflates recycler_offline_plot_geofence. onBindViewHolder hands the
 * element at the position to the ViewHolder, which writes host farmer, plot code, latitude and
 * longitude as labelled text. Any exception thrown while binding is printed and sent to
 * Crashlytics, so the list keeps running.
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
import in.gov.garlaren.maharashtra.pocra.ffs.database.PlotLatitudeLongitudeEY;

import java.util.List;

public class OfflinePlotAdapter extends RecyclerView.Adapter<OfflinePlotAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Held by reference and not copied, so after the caller changes the list the adapter must be
     * notified for the rows to match.
     */
    List<PlotLatitudeLongitudeEY> jsonArray;
    private OnMultiRecyclerItemClickListener listener;
    public OfflinePlotAdapter(Context mContext, OnMultiRecyclerItemClickListener listener,List<PlotLatitudeLongitudeEY> jsonArray) {
        this.mContext = mContext;
        this.listener = listener;
        this.jsonArray=jsonArray;
    }
    @Override
    public int getItemCount() {

        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        return jsonArray!=null?jsonArray.size():0;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View base = LayoutInflater.from(mContext).inflate(R.layout.recycler_offline_plot_geofence, parent, false);

        return new ViewHolder(base);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Catching every Exception also covers a null host farmer name, whose toUpperCase call
        // throws; the row then keeps whatever its recycled views last showed.
        try {
            Log.d("mDataArray",jsonArray.toString());
            holder.onBind(jsonArray.get(position), listener);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }
    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView host_farmers, plot_code, latitude, longitude;

        public ViewHolder(View itemView) {
            super(itemView);

            host_farmers = itemView.findViewById(R.id.host_farmers);
            plot_code = itemView.findViewById(R.id.plot_code);
            latitude = itemView.findViewById(R.id.latitude);
            longitude = itemView.findViewById(R.id.longitude);

        }
        private void onBind(final PlotLatitudeLongitudeEY plotLatitudeLongitudeEY,final OnMultiRecyclerItemClickListener listener) {
            AppString appString=new AppString(mContext);

            String host_name=plotLatitudeLongitudeEY.getHostfarmer_name();
            // The name is upper-cased with the default locale, so "abc" shows as "Host Farmer :
            // ABC"; a null name throws here and is handled by the catch in onBindViewHolder.
            host_farmers.setText("Host Farmer : " + host_name.toUpperCase());
            plot_code.setText("Plot Code : " + plotLatitudeLongitudeEY.getPlot_code());
            latitude.setText("Latitude : " + plotLatitudeLongitudeEY.getLatitude());
            longitude.setText("Longitude : " + plotLatitudeLongitudeEY.getLongitude());
            String locatioAccurcy="locatioAccurcy : " + plotLatitudeLongitudeEY.getLocatioAccurcy();

        }

    }

}
