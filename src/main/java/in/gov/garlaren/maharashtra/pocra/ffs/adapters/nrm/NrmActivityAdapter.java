/*
 * Shows a list of NRM activities from a JSON array, one row per element, each read through an
 * NRMActivity model. onBindViewHolder takes the object at the row's position and hands it to the
 * holder's onBind. onBind fills the category and activity names and sets a click handler that
 * returns the same JSON object to the listener, with 1 as the first argument. The inner holder
 * uses the adapter's context, listener and array. A null array gives an empty list.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.adapters.nrm;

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
import in.gov.garlaren.maharashtra.pocra.ffs.models.NRMActivity.NRMActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NrmActivityAdapter extends RecyclerView.Adapter<NrmActivityAdapter.ViewHolder>{

    private Context mContext;
    private  OnMultiRecyclerItemClickListener listener;
    /**
     * Backing data, read by position, and each element must be a JSON object. The reference is
     * kept as given, so later changes to the caller's array show only after the adapter is
     * notified.
     */
    private JSONArray mDataArray;

    public NrmActivityAdapter(Context mContext, OnMultiRecyclerItemClickListener listener, JSONArray mDataArray) {
        this.mContext = mContext;
        this.listener = listener;
        this.mDataArray = mDataArray;
    }

    @Override
    public int getItemCount() {
        return mDataArray != null ? mDataArray.length() : 0;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View base = LayoutInflater.from(mContext).inflate(R.layout.recycler_nrm_activity_list,parent,false);
        return new ViewHolder(base);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // getJSONObject throws when the element at this position is not an object. The error is
        // printed and reported to Crashlytics, and the row keeps whatever a recycled holder last
        // showed.
        try {
            holder.onBind(mDataArray.getJSONObject(position),listener);
        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Non-static inner class, so onBind can read the adapter's mContext.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView category;
        private TextView activity_name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            category = itemView.findViewById(R.id.category);
            activity_name = itemView.findViewById(R.id.activity);
        }

        private void onBind(final JSONObject jsonObject, final OnMultiRecyclerItemClickListener listener){
            AppString appString = new AppString(mContext);
            NRMActivity model = new NRMActivity(jsonObject);

            String CategoryMarathiName = model.getCategoryMarathiName();
            // Both branches set visibility because holders are recycled: a row with an empty
            // category must hide a label that an earlier row made visible. Only the empty string
            // hides it, and since "".equals(null) is false, a null name still shows the label.
            if(!"".equals(CategoryMarathiName)) {
                category.setVisibility(View.VISIBLE);
                category.setText(CategoryMarathiName);
            } else
                category.setVisibility(View.GONE);

            String activityMarathiName = model.getactivityMarathiName();

            activity_name.setText(activityMarathiName);

            // A new handler is set on every bind so that a recycled row reports the object it now
            // shows, not the one it was first bound to.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onMultiRecyclerViewItemClick(1,jsonObject);
                }
            });
        }
    }
}
