/*
 * Binds crop protection entries from a JSON array to rows inflated from recycler_crop_protection.
 * onBindViewHolder fetches the element at the bound position and passes it, together with the
 * adapter's listener, to the holder's onBind. onBind captures that same object for the tap
 * callback. A null array gives an empty list.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.adapters.crop_protection;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.co.appinventor.services_api.listener.OnMultiRecyclerItemClickListener;
import in.gov.garlaren.maharashtra.pocra.ffs.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows one row per JSON element; a bind shows its name and wires the click, which passes code 1
 * and the element to the listener.
 */
public class CropProtectionAdapter extends RecyclerView.Adapter<CropProtectionAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Kept as passed; when null, getItemCount returns zero and nothing is bound.
     */
    private JSONArray mDataArray;
    private OnMultiRecyclerItemClickListener listener;

    public CropProtectionAdapter(Context context, OnMultiRecyclerItemClickListener listener, JSONArray dataArray) {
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
        View base = LayoutInflater.from(mContext).inflate(R.layout.recycler_crop_protection, parent, false);
        return new ViewHolder(base);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        try {
            // A position whose element is not a JSON object makes getJSONObject throw; the
            // exception is printed and reported to Crashlytics, so the row keeps its previous
            // content.
            holder.onBind(mDataArray.getJSONObject(position), listener);
        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout bgLinearLayout;
        private TextView nameTextView;
        private ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);

            bgLinearLayout = (LinearLayout) itemView.findViewById(R.id.bgLinearLayout);
            nameTextView = (TextView) itemView.findViewById(R.id.nameTextView);
            imageView = (ImageView) itemView.findViewById(R.id.imageView);
        }

        /**
         * Called on every bind, so the click handler is replaced and a recycled holder sends the
         * element it now shows.
         */
        private void onBind(final JSONObject jsonObject, final OnMultiRecyclerItemClickListener listener) {
            // optString returns an empty string when "name" is missing, so such a row shows blank
            // text rather than throwing.
            nameTextView.setText(jsonObject.optString("name"));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onMultiRecyclerViewItemClick(1, jsonObject);
                }
            });
        }
    }
}
