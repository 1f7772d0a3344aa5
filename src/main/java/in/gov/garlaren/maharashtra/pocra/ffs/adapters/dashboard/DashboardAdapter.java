/*
 * Builds dashboard tiles from a JSON array, one per element, each inflated from
 * recycler_dashboard. onBindViewHolder fetches the element at the position and passes it to the
 * holder. The holder wraps it in a CommonModel, shows its name and resolves its icon from a mipmap
 * resource name. Tapping a tile passes code 1 and the element to the listener given at
 * construction. The array is used as given, so callers must notify the adapter after changing it.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.adapters.dashboard;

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

public class DashboardAdapter extends RecyclerView.Adapter<DashboardAdapter.ViewHolder> {

    private Context mContext;
    /**
     * May be null, in which case getItemCount reports no tiles.
     */
    private JSONArray mDataArray;
    private OnMultiRecyclerItemClickListener listener;

    public DashboardAdapter(Context context, OnMultiRecyclerItemClickListener listener, JSONArray dataArray) {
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
        View base = LayoutInflater.from(mContext).inflate(R.layout.recycler_dashboard, parent, false);
        return new ViewHolder(base);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        try {
            // If the element is not a JSON object, getJSONObject throws; the exception is printed
            // and reported to Crashlytics, and the tile is not rebound.
            holder.onBind(mDataArray.getJSONObject(position), listener);
        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView iconImageView;
        private TextView nameTextView;

        public ViewHolder(View itemView) {
            super(itemView);

            iconImageView = (ImageView) itemView.findViewById(R.id.iconImageView);
            nameTextView = (TextView) itemView.findViewById(R.id.nameTextView);
        }

        /**
         * Runs on each bind, replacing the click handler so that a recycled tile reports the
         * object it now displays.
         */
        private void onBind(final JSONObject jsonObject, final OnMultiRecyclerItemClickListener listener) {
            CommonModel clientModel = new CommonModel(jsonObject);

            nameTextView.setText(clientModel.getName());

            // The icon is looked up by name at run time: a model icon of "ic_home" resolves to the
            // mipmap of that name in the app's own package, and getIdentifier returns 0 when no
            // such mipmap exists.
            int id = mContext.getResources().getIdentifier(clientModel.getIcon(), "mipmap", mContext.getPackageName());
            iconImageView.setImageResource(id);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onMultiRecyclerViewItemClick(1, jsonObject);
                }
            });
        }
    }
}
