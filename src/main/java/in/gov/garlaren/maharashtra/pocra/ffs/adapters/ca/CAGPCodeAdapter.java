/*
 * Lists entries from a JSON array, with a name and a GP code in each row. Each object is wrapped
 * in a CAGPModel when it is bound, and tapping a row sends code 2 and that row's JSONObject to the
 * listener given to the constructor.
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
import in.gov.garlaren.maharashtra.pocra.ffs.models.ca_ag_asst.CAGPModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CAGPCodeAdapter extends RecyclerView.Adapter<CAGPCodeAdapter.ViewHolder> {

    private Context mContext;
    private OnMultiRecyclerItemClickListener listener;
    /**
     * A null array gives an empty list, because getItemCount returns 0.
     */
    private JSONArray mDataArray;

    /**
     * Constructor
     *
     * @param mContext   : FragmentActivity
     * @param listener   : Callback
     * @param jsonArray  : Datasource JSONArray
     */
    public CAGPCodeAdapter(Context mContext,
                                    OnMultiRecyclerItemClickListener listener,
                                    JSONArray jsonArray) {
        this.mContext = mContext;
        this.listener = listener;
        mDataArray = jsonArray;
    }

    @Override
    public int getItemCount() {
        if (mDataArray != null) {
            return mDataArray.length();
        }
        return 0;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching, since RecyclerView adds each row to the parent itself.
        View base = LayoutInflater.from(mContext).inflate(R.layout.recycler_ca_gp_code, parent, false);
        return new ViewHolder(base);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        try {
            // An entry that is not a JSON object is logged and reported, and the row keeps its
            // earlier contents.
            holder.onBind(mDataArray.getJSONObject(position), listener);
        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView gpNameTextView, gpCodeTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            gpNameTextView = itemView.findViewById(R.id.gpNameTextView);
            gpCodeTextView = itemView.findViewById(R.id.gpCodeTextView);
        }

        /**
         *
         * @param jsonObject     :   jsonObject to show in recyclerView
         * @param listener       :   Callback listener
         */
        private void onBind(final JSONObject jsonObject, final OnMultiRecyclerItemClickListener listener) {
            // The model is built fresh from the raw object on each bind, and nothing is cached
            // between binds.
            CAGPModel gpModel = new CAGPModel(jsonObject);
            String name = gpModel.getName();

            gpNameTextView.setText(name);
            // The GP code is shown exactly as the model returns it.
            gpCodeTextView.setText(gpModel.getGp_code());

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener gets the array's own JSONObject, not a copy, so any change it
                    // makes reaches the adapter's data.
                    listener.onMultiRecyclerViewItemClick(2, jsonObject);
                }
            });
        }
    }
}
