/*
 * Renders a JSONArray of person records as RecyclerView rows with name, mobile and email lines.
 * RecyclerView gets the row count from getItemCount, builds rows from recycler_pmu_view in
 * onCreateViewHolder, and passes the object at each position to the holder's onBind through
 * onBindViewHolder. onBind reads the fields through CAAgModel, puts an AppString label before each
 * value, and sets a row click that sends code 1 and the raw object to the listener given at
 * construction.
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
import in.gov.garlaren.maharashtra.pocra.ffs.models.ca_ag_asst.CAAgModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PmuViewAdapter extends RecyclerView.Adapter<PmuViewAdapter.ViewHolder> {
    private Context mContext;
    private JSONArray mDataArray;
    private OnMultiRecyclerItemClickListener listener;

    public PmuViewAdapter(Context mContext, OnMultiRecyclerItemClickListener listener, JSONArray mDataArray) {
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
    public PmuViewAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With false, the parent's layout params are used but the view is not attached, because
        // RecyclerView adds it.
        View base = LayoutInflater.from(mContext).inflate(R.layout.recycler_pmu_view, parent, false);
        return new PmuViewAdapter.ViewHolder(base);

    }

    @Override
    public void onBindViewHolder(@NonNull PmuViewAdapter.ViewHolder holder, int position) {
        try {
            // If the element is not a JSONObject, the exception is printed and sent to
            // Crashlytics, and this holder is not rebound on this call.
            holder.onBind(mDataArray.getJSONObject(position), listener);
        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * The holder is an inner class so that onBind can use the adapter's mContext to build
     * AppString labels.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView nameTextView, mobileTextView, emailTextView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            nameTextView = itemView.findViewById(R.id.nameTextView);
            mobileTextView = itemView.findViewById(R.id.mobileTextView);
            emailTextView = itemView.findViewById(R.id.emailTextView);
        }

        private void onBind(final JSONObject jsonObject, final OnMultiRecyclerItemClickListener listener) {
            final AppString appString = new AppString(mContext);
            CAAgModel model = new CAAgModel(jsonObject);
            // A single space separates label and value, so a label L with the name X shows "L X".
            String name = appString.villageName() + " " + model.getName();
            String mob = appString.getMobile() + " " + model.getMobile();
            String email = appString.getEmail() + " " + model.getEmail();

            nameTextView.setText(name);
            mobileTextView.setText(mob);
            emailTextView.setText(email);
            // Rebinding replaces the click listener, so a recycled row reports the object shown
            // now and not its earlier one.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onMultiRecyclerViewItemClick(1, jsonObject);
                }
            });
        }
    }
}
