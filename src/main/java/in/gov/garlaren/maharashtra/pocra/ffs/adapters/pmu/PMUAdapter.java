/*
 * Renders a JSONArray of records as RecyclerView rows, each showing a short name, a total and a
 * colored background. RecyclerView gets the row count from getItemCount and builds rows from
 * recycler_pmu in onCreateViewHolder. onBindViewHolder passes the object at each position to the
 * holder's onBind, which reads it through PMUModel. A row click sends code 1 and the raw object to
 * the listener passed to the constructor.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.adapters.pmu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.co.appinventor.services_api.listener.OnMultiRecyclerItemClickListener;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.helpers.AIMaterialColorPalette;
import in.gov.garlaren.maharashtra.pocra.ffs.models.pmu.PMUModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PMUAdapter extends RecyclerView.Adapter<PMUAdapter.ViewHolder> {
    private Context mContext;
    private JSONArray mDataArray;
    private OnMultiRecyclerItemClickListener listener;

    public PMUAdapter(Context mContext, OnMultiRecyclerItemClickListener listener, JSONArray mDataArray) {
        this.mContext = mContext;
        this.listener = listener;
        this.mDataArray = mDataArray;
    }

    @Override
    public int getItemCount() {
        // A null array gives zero rows instead of an exception.
        if (mDataArray != null) {
            return mDataArray.length();
        }
        return 0;
    }

    @NonNull
    @Override
    public PMUAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View base = LayoutInflater.from(mContext).inflate(R.layout.recycler_pmu, parent, false);
        return new PMUAdapter.ViewHolder(base);

    }

    @Override
    public void onBindViewHolder(@NonNull PMUAdapter.ViewHolder holder, int position) {

        try {
            // If the element is not a JSONObject, the exception is printed and recorded in
            // Crashlytics, and this holder stays unbound on this call.
            holder.onBind(mDataArray.getJSONObject(position), listener);
        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView nameTextView, totalTextView;

        private LinearLayout bgLinearLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            bgLinearLayout = itemView.findViewById(R.id.bgLinearLayout);
            nameTextView = itemView.findViewById(R.id.nameTextView);
            totalTextView = itemView.findViewById(R.id.totalTextView);
        }

        private void onBind(final JSONObject jsonObject, final OnMultiRecyclerItemClickListener listener) {
            PMUModel model = new PMUModel(jsonObject);
            nameTextView.setText(model.getShort_name());
            // Turning the value into a String keeps the call off setText(int), which would read an
            // int as a string resource id.
            totalTextView.setText(String.valueOf(model.getTotal()));

            // The color is fetched on every bind, so a recycled row gets a new value and does not
            // keep its old background.
            int color = AIMaterialColorPalette.getRandomColor("500");
            bgLinearLayout.setBackgroundColor(color);
            // Rebinding replaces the row's click listener, so it reports the object shown now.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onMultiRecyclerViewItemClick(1, jsonObject);
                }
            });
        }
    }
}
