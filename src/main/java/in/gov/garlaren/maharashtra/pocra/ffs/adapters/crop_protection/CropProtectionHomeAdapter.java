/*
 * Shows crop protection entries from a JSON array on a home list, inflating
 * recycler_crop_protection_home for each row. onBindViewHolder reads the element at the position
 * and hands it to the holder. The holder shows the element's "name" and sets a tap handler that
 * passes code 4 and the same object to the listener given at construction. The array is not
 * copied, so callers must notify the adapter after editing it.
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

public class CropProtectionHomeAdapter extends RecyclerView.Adapter<CropProtectionHomeAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Null is allowed and yields zero rows from getItemCount.
     */
    private JSONArray mDataArray;
    private OnMultiRecyclerItemClickListener listener;

    public CropProtectionHomeAdapter(Context context, OnMultiRecyclerItemClickListener listener, JSONArray dataArray) {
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
        View base = LayoutInflater.from(mContext).inflate(R.layout.recycler_crop_protection_home, parent, false);
        return new ViewHolder(base);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        try {
            // getJSONObject throws if the element is not a JSON object; the exception is printed
            // and recorded in Crashlytics, and the row is not rebound.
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
         * The click handler is reset on each bind, so reused holders report their current element.
         */
        private void onBind(final JSONObject jsonObject, final OnMultiRecyclerItemClickListener listener) {
            // A missing "name" key gives an empty string from optString, leaving the text blank
            // instead of failing.
            nameTextView.setText(jsonObject.optString("name"));

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onMultiRecyclerViewItemClick(4, jsonObject);
                }
            });
        }
    }
}
