/*
 * Lists users from a JSONArray, one per row, showing a display name and reporting row taps. Each
 * bind wraps the array element in UserModel, prefers its combined name, and falls back to first
 * plus last name. It also hides the unused visit-count view. Taps pass request code 1 and the raw
 * JSONObject to the shared listener, so the caller decides what opening a user does.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.adapters.coordinator;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.co.appinventor.services_api.app_util.AppUtility;
import in.co.appinventor.services_api.listener.OnMultiRecyclerItemClickListener;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.models.profile.UserModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AssignedFFSAdapter extends RecyclerView.Adapter<AssignedFFSAdapter.ViewHolder> {

    private Context mContext;
    private JSONArray mDataArray;
    private OnMultiRecyclerItemClickListener listener;

    public AssignedFFSAdapter(Context mContext, OnMultiRecyclerItemClickListener listener, JSONArray array) {
        this.mContext = mContext;
        this.listener = listener;
        this.mDataArray = array;
    }

    @Override
    public int getItemCount() {
        // A null array gives an empty list rather than a crash.
        if(mDataArray != null) {
            return mDataArray.length();
        }
        return 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.recycler_coordinator_ffs,parent,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        try {
            holder.onBind(mDataArray.getJSONObject(position),listener);
        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView nameTextView;
        private TextView totalVisitsTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            nameTextView = itemView.findViewById(R.id.nameTextView);
            totalVisitsTextView = itemView.findViewById(R.id.totalVisitsTextView);
        }
        private void onBind(final JSONObject jsonObject, final OnMultiRecyclerItemClickListener listener) {
            UserModel model = new UserModel(jsonObject);
            String fullName = model.getName();
            // When the combined name is empty, the row is built from the two parts instead. Each
            // part goes through capitaliseString separately, and the two are joined by one space.
            if(!fullName.isEmpty()){
                nameTextView.setText(AppUtility.getInstance().capitaliseString(model.getName()));
            }
            else{
                nameTextView.setText(AppUtility.getInstance().capitaliseString(model.getFirst_name()) + " " + AppUtility.getInstance().capitaliseString(model.getLast_name()));
            }
            // INVISIBLE, unlike GONE, keeps the view's space, so the row keeps the spacing of the
            // shared recycler_coordinator_ffs layout.
            totalVisitsTextView.setVisibility(View.INVISIBLE);
            // Every bind replaces the handler, so a recycled row always reports the object it
            // currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The request code is fixed at 1, so a listener shared with other lists cannot
                    // tell them apart by code alone.
                    listener.onMultiRecyclerViewItemClick(1,jsonObject);
                }
            });
        }
    }
}
