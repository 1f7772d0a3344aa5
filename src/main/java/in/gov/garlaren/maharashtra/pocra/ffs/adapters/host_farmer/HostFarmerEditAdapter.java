/*
 * Shows a JSONArray of host farmer objects as RecyclerView rows, each value prefixed by a
 * localized caption from AppString, and sends edit taps back to the screen through the multi-click
 * listener. The adapter keeps the array it was given and reads from it on every bind, so changes
 * the caller makes show after a notify call.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.adapters.host_farmer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.co.appinventor.services_api.app_util.AppUtility;
import in.co.appinventor.services_api.listener.OnMultiRecyclerItemClickListener;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppString;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Host farmer rows with an edit icon (the guest farmer edit row layout). The icon passes the
 * row's JSON object to the listener with action code 3.
 */
public class HostFarmerEditAdapter extends RecyclerView.Adapter<HostFarmerEditAdapter.ViewHolder> {

    /**
     * Used to inflate rows and to build the AppString captions on each bind.
     */
    private Context mContext;
    private OnMultiRecyclerItemClickListener listener;
    /**
     * One JSON object per row; null is allowed and gives an empty list.
     */
    private JSONArray mDataArray;

    public HostFarmerEditAdapter(Context context, OnMultiRecyclerItemClickListener listener, JSONArray mDataArray) {
        mContext = context;
        this.listener = listener;
        this.mDataArray = mDataArray;
    }

    @Override
    public int getItemCount() {
        // A null array counts as zero rows, so getJSONObject is never called on null.
        return mDataArray != null ? mDataArray.length() : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.recycler_guest_farmer_edit, viewGroup, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // An entry that is not a JSON object throws here; the exception is printed and reported to
        // Crashlytics, and that position is left unbound instead of crashing the list.
        try {
            viewHolder.onBind(mDataArray.getJSONObject(position), listener);
        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView villNameTextView, farmerNameTextView, plotTextView, mobTextView;
        private ImageView editGuestImageView;

        ViewHolder(View itemView) {
            super(itemView);
            villNameTextView = itemView.findViewById(R.id.villNameTextView);
            farmerNameTextView = itemView.findViewById(R.id.farmerNameTextView);
            mobTextView = itemView.findViewById(R.id.mobTextView);
            plotTextView = itemView.findViewById(R.id.plotTextView);
            editGuestImageView = itemView.findViewById(R.id.editGuestImageView);
        }

        private void onBind(final JSONObject jsonObject, final OnMultiRecyclerItemClickListener listener) {
            // A fresh AppString per bind supplies the caption put before each value, so every line
            // reads "caption value".
            AppString appString = new AppString(mContext);
            AppUtility u = AppUtility.getInstance();
            villNameTextView.setText(appString.getVillage() + " " + u.sanitizeJSONObj(jsonObject, "village"));
            // The full name is the first, middle and last name joined with single spaces after the
            // host farmer caption.
            farmerNameTextView.setText(appString.getHostFarmerName() + " " + u.sanitizeJSONObj(jsonObject, "first_name") + " "
                    + u.sanitizeJSONObj(jsonObject, "middle_name") + " " + u.sanitizeJSONObj(jsonObject, "last_name"));
            mobTextView.setText(appString.getMobile() + " " + u.sanitizeJSONObj(jsonObject, "mobile"));
            plotTextView.setText(appString.getPlotNum() + " " + u.sanitizeJSONObj(jsonObject, "plot_code"));
            // The lambda captures this bind's jsonObject, and each bind replaces the listener, so
            // a recycled holder reports the object it currently shows.
            editGuestImageView.setOnClickListener(v -> listener.onMultiRecyclerViewItemClick(3, jsonObject));
        }
    }
}
