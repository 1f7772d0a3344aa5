/*
 * Lists self-help groups from a JSON array, showing each group's name, owner, mobile number and a
 * readable date. onBindViewHolder takes the object at the position and hands it to the holder. The
 * holder wraps it in a CASHGModel, fills the four text views and formats the date through
 * AppHelper's shared instance. Tapping a row passes the fixed code 2 and its JSON object to the
 * listener.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.adapters.ca;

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
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppHelper;
import in.gov.garlaren.maharashtra.pocra.ffs.models.ca_ag_asst.CASHGModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CASelfHelpGroupAdapter extends RecyclerView.Adapter<CASelfHelpGroupAdapter.ViewHolder> {

    private Context mContext;
    private OnMultiRecyclerItemClickListener listener;
    private JSONArray mDataArray;

    public CASelfHelpGroupAdapter(Context mContext, OnMultiRecyclerItemClickListener listener, JSONArray dataArray) {
        this.mContext = mContext;
        this.listener = listener;
        mDataArray = dataArray;
    }

    @Override
    public int getItemCount() {
        // A null array is treated as an empty list.
        if (mDataArray != null){
            return mDataArray.length();
        }
        return 0;
    }

    @NonNull
    @Override
    public CASelfHelpGroupAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View base = LayoutInflater.from(mContext).inflate(R.layout.recycler_ca_shg, parent, false);
        return new CASelfHelpGroupAdapter.ViewHolder(base);
    }

    @Override
    public void onBindViewHolder(@NonNull CASelfHelpGroupAdapter.ViewHolder holder, int position) {
        try {
            holder.onBind(mDataArray.getJSONObject(position), listener);
        } catch (JSONException je) {
            // A non-object element is printed and reported to Crashlytics, and the holder keeps
            // its previous contents.
            je.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(je);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView groupNameTextView;
        private TextView nameTextView;
        private TextView mobileTextView;
        private TextView dateTextView;

        public ViewHolder(View base) {
            super(base);
            groupNameTextView = base.findViewById(R.id.groupNameTextView);
            nameTextView = base.findViewById(R.id.nameTextView);
            mobileTextView = base.findViewById(R.id.mobileTextView);
            dateTextView = base.findViewById(R.id.dateTextView);
        }

        private void onBind(JSONObject dataObject, OnMultiRecyclerItemClickListener listener) {
            CASHGModel model = new CASHGModel(dataObject);
            groupNameTextView.setText(model.getName());
            // The owner goes into nameTextView, while the group's own name goes into
            // groupNameTextView.
            nameTextView.setText(model.getOwner());
            mobileTextView.setText(model.getMobile());
            // The raw letter delivery date is not shown directly; the view shows whatever string
            // getReadableDate returns for it.
            String date = AppHelper.getInstance().getReadableDate(model.getDate_of_letter_deliver());
            dateTextView.setText(date);
            // The listener is set again on each bind so a recycled row reports the object it
            // currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onMultiRecyclerViewItemClick(2, dataObject);
                }
            });
        }

    }

}
