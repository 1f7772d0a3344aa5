/*
 * Lists month records from a JSONArray, showing each month name in the same row layout as the
 * assigned-facilitator list, and reports taps. Each bind wraps the element in CoordSalMonthModel
 * and writes its month text to the name view. It then hides the count view and attaches a click
 * handler that returns request code 1 with the raw JSONObject. The array is held by reference, so
 * changes the caller makes appear only after the caller notifies the adapter.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.adapters.coordinator;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.co.appinventor.services_api.listener.OnMultiRecyclerItemClickListener;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.models.common.CoordSalMonthModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CoordSalMonthAdapter  extends RecyclerView.Adapter<CoordSalMonthAdapter.ViewHolder> {

    private Context mContext;
    private JSONArray mDataArray;
    private OnMultiRecyclerItemClickListener listener;

    public CoordSalMonthAdapter(Context mContext, OnMultiRecyclerItemClickListener listener, JSONArray array) {
        this.mContext = mContext;
        this.listener = listener;
        this.mDataArray = array;
    }

    @Override
    public int getItemCount() {
        // A null array gives zero rows.
        if(mDataArray != null) {
            return mDataArray.length();
        }
        return 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses recycler_coordinator_ffs, so each row carries a count view this list never fills.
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
            CoordSalMonthModel model = new CoordSalMonthModel(jsonObject);
            String str = "";
            if(model.getMonth().equalsIgnoreCase("january") || model.getMonth().equalsIgnoreCase("february")||model.getMonth().equalsIgnoreCase("march") ){
                str = ((model.getYear() - 1) +"-" + model.getYear());
            }
            else{
                str = (model.getYear() +"-" + (model.getYear() + 1));
            }
            String month = ""+model.getMonth();
            nameTextView.setText(month);
            // INVISIBLE keeps the count view's space, so the month rows keep the shared layout's
            // spacing.
            totalVisitsTextView.setVisibility(View.INVISIBLE);
            // Replaced on every bind, so a recycled row never reports the object it showed before.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onMultiRecyclerViewItemClick(1,jsonObject);
                }
            });
        }
    }
}
