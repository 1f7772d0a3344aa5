/*
 * Fills a RecyclerView with one crop advisory row per element of a JSON array, using the
 * recycler_crop_advisory_all layout. onBindViewHolder takes the element at the bound position and
 * hands it to the holder. The holder turns the element into a CropAdvisoryModel, writes a week
 * label and the advisory period into one text view, and sets a tap handler. The tap passes code 3
 * and the element to the constructor's listener. Because the array is kept as given, any change to
 * it needs an adapter notification before the list reflects it.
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

public class CropAdvisoryAllAdapter extends RecyclerView.Adapter<CropAdvisoryAllAdapter.ViewHolder>{

    private Context mContext;
    /**
     * A null array is allowed and makes getItemCount return zero, so no rows are bound.
     */
    private JSONArray mDataArray;
    private OnMultiRecyclerItemClickListener listener;

    public CropAdvisoryAllAdapter(Context context, OnMultiRecyclerItemClickListener listener, JSONArray dataArray) {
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
        View base = LayoutInflater.from(mContext).inflate(R.layout.recycler_crop_advisory_all, parent, false);
        return new ViewHolder(base);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        try {
            // When the position does not hold a JSON object, getJSONObject throws; the exception
            // is printed and recorded in Crashlytics, and the holder is left unbound for this
            // pass.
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
         * The click handler is set again on each bind, so a reused holder always reports the JSON
         * object it currently displays.
         */
        private void onBind(final JSONObject jsonObject, final OnMultiRecyclerItemClickListener listener) {
            // AppString is created from mContext for each bind and supplies the week label.
            AppString appString = new AppString(mContext);
            CropAdvisoryModel cropAdvisoryModel = new CropAdvisoryModel(jsonObject);

            String text = "";
            // The label, a single space and the period are concatenated; with a label "Week" and a
            // period "5" the row reads "Week 5".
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
