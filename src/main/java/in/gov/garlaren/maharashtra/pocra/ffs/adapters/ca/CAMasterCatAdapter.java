/*
 * Shows category rows from a JSON array, each with a name and a flag that appears only for entries
 * marked new. RecyclerView reads the size from getItemCount and inflates rows in
 * onCreateViewHolder. onBindViewHolder then takes the JSON object at the position and hands it to
 * the holder, which wraps it in a model and fills the views. Tapping a row sends the fixed code 2
 * and that row's JSON object to the listener given to the constructor.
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
import in.gov.garlaren.maharashtra.pocra.ffs.models.ca_ag_asst.CAMasterCatModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CAMasterCatAdapter extends RecyclerView.Adapter<CAMasterCatAdapter.ViewHolder> {

    private Context mContext;
    private OnMultiRecyclerItemClickListener listener;
    private JSONArray mDataArray;

    public CAMasterCatAdapter(Context mContext, OnMultiRecyclerItemClickListener listener, JSONArray dataArray) {
        this.mContext = mContext;
        this.listener = listener;
        mDataArray = dataArray;
    }

    @Override
    public int getItemCount() {
        // A null array counts as zero rows, so no bind is ever attempted on it.
        if (mDataArray != null){
            return mDataArray.length();
        }
        return 0;
    }

    @NonNull
    @Override
    public CAMasterCatAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent only
        // supplies layout parameters.
        View base = LayoutInflater.from(mContext).inflate(R.layout.recycler_ca_master_cat, parent, false);
        return new CAMasterCatAdapter.ViewHolder(base);
    }

    @Override
    public void onBindViewHolder(@NonNull CAMasterCatAdapter.ViewHolder holder, int position) {
        try {
            holder.onBind(mDataArray.getJSONObject(position), listener);
        } catch (JSONException je) {
            je.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(je);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView nameTextView;
        private TextView flagTextView;

        public ViewHolder(View base) {
            super(base);
            nameTextView = base.findViewById(R.id.nameTextView);
            flagTextView = base.findViewById(R.id.flagTextView);

        }

        private void onBind(JSONObject dataObject, OnMultiRecyclerItemClickListener listener) {
            CAMasterCatModel model = new CAMasterCatModel(dataObject);
            String name = model.getName();



            nameTextView.setText(name);
            // Both branches are needed because holders are recycled. A value of 1 shows the flag
            // and 0 or any other value hides it, so a flag from an earlier row never lingers.
            if (model.getIs_new() == 1){
                flagTextView.setVisibility(View.VISIBLE);
            }else {
                flagTextView.setVisibility(View.GONE);
            }

            // The listener is replaced on every bind, so a recycled row reports its current object
            // rather than the one it held before.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onMultiRecyclerViewItemClick(2, dataObject);
                }
            });
        }

    }

}
