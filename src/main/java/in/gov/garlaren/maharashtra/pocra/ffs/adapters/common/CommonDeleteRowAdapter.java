/*
 * Shows each object of a JSONArray as a row with a name and a trash icon, and reports taps on the
 * icon to a listener. onCreateViewHolder inflates the row, and onBindViewHolder fetches the object
 * at the position and hands it to the ViewHolder. The ViewHolder reads the name through
 * CommonModel and wires the icon. The adapter keeps the caller's array by reference and never
 * changes it, so removing a row is left to the listener and the caller, who must then notify the
 * adapter.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.adapters.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.co.appinventor.services_api.listener.OnMultiRecyclerItemClickListener;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.models.common.CommonModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommonDeleteRowAdapter extends RecyclerView.Adapter<CommonDeleteRowAdapter.ViewHolder> {

    private Context mContext;
    private JSONArray mDataArray;
    private OnMultiRecyclerItemClickListener listener;
    /**
     * Passed back unchanged on every tap, so one listener serving several lists can tell which
     * list fired.
     */
    private int requestCode;

    public CommonDeleteRowAdapter(Context mContext,int requestCode,OnMultiRecyclerItemClickListener listener,JSONArray array) {
        this.mContext = mContext;
        this.requestCode = requestCode;
        this.listener = listener;
        this.mDataArray = array;
    }

    @Override
    public int getItemCount() {
        // A null array gives zero rows instead of throwing.
        if(mDataArray != null) {
            return mDataArray.length();
        }
        return 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.recycler_common_delete_row,parent,false);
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
        private ImageView trashImageView;

        public ViewHolder(View itemView) {
            super(itemView);
            nameTextView = itemView.findViewById(R.id.nameTextView);
            trashImageView = itemView.findViewById(R.id.trashImageView);

        }
        private void onBind(final JSONObject jsonObject, final OnMultiRecyclerItemClickListener listener) {
            CommonModel model = new CommonModel(jsonObject);
            nameTextView.setText(model.getName());

            // Only the icon reacts to taps, not the whole row. The listener gets the raw
            // JSONObject rather than the model, and requestCode is read from the enclosing
            // adapter.
            trashImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onMultiRecyclerViewItemClick(requestCode,jsonObject);
                }
            });
        }
    }
}
