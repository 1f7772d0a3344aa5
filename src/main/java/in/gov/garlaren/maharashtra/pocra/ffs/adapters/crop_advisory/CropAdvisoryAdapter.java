/*
 * Fills a RecyclerView with crop advisory rows, one per element of a JSON array.
 * onCreateViewHolder inflates recycler_crop_advisory, and onBindViewHolder fetches the element at
 * the position and passes it to the holder. The holder wraps the element in a CropAdvisoryModel
 * and shows a week label followed by the advisory period. A tap reports code 3 and that row's JSON
 * object to the listener given at construction. The array is stored as passed, without a copy, so
 * the caller must notify the adapter after changing it.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.adapters.crop_advisory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.co.appinventor.services_api.listener.OnMultiRecyclerItemClickListener;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppString;
import in.gov.garlaren.maharashtra.pocra.ffs.models.crop_advisory.CropAdvisoryModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CropAdvisoryAdapter extends RecyclerView.Adapter<CropAdvisoryAdapter.ViewHolder>{

    private Context mContext;
    /**
     * May be null, in which case getItemCount reports zero rows and no bind is attempted.
     */
    private JSONArray mDataArray;
    private OnMultiRecyclerItemClickListener listener;

    public CropAdvisoryAdapter(Context context, OnMultiRecyclerItemClickListener listener, JSONArray dataArray) {
        mContext = context;
        this.listener = listener;
        this.mDataArray = dataArray;
    }

    @Override
    public int getItemCount() {
        if (mDataArray != null) {
            return mDataArray.length();
        } else {
            return 0;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View base = LayoutInflater.from(mContext).inflate(R.layout.recycler_crop_advisory, parent, false);
        return new ViewHolder(base);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        try {
            // getJSONObject throws when the element is not a JSON object; the exception is printed
            // and sent to Crashlytics, and the row keeps whatever it showed before.
            holder.onBind(mDataArray.getJSONObject(position), listener);
        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView weekTextView, cropNameTextView;

        public ViewHolder(View itemView) {
            super(itemView);

            weekTextView = (TextView) itemView.findViewById(R.id.weekTextView);
            cropNameTextView = (TextView) itemView.findViewById(R.id.cropNameTextView);
        }

        /**
         * Runs on every bind, so the click handler is replaced each time and a recycled holder
         * reports the element it now shows, not an earlier one.
         */
        private void onBind(final JSONObject jsonObject, final OnMultiRecyclerItemClickListener listener) {
            // A new AppString is built from the adapter's context on each bind to supply the week
            // label.
            AppString appString = new AppString(mContext);
            CropAdvisoryModel cropAdvisoryModel = new CropAdvisoryModel(jsonObject);

            String text = "";
            // Joins the AppString label and the model's period with one space, so a label "Week"
            // and a period "12" give "Week 12".
            text = appString.getCropAdvisoryWeek()+" "+cropAdvisoryModel.getAdvisory_period();
            weekTextView.setText(text);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onMultiRecyclerViewItemClick(3, jsonObject);
                }
            });
        }
    }
}
