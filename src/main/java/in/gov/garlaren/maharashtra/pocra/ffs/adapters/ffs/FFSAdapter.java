/*
 * Shows a list of JSON records as rows that display a name, and reports row taps to the supplied
 * listener. onBindViewHolder takes the JSON object at each position and hands it, with the
 * listener, to the holder's onBind. onBind fills the text and wires the click.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.adapters.ffs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.co.appinventor.services_api.listener.OnMultiRecyclerItemClickListener;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.models.kvk.KVKModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FFSAdapter extends RecyclerView.Adapter<FFSAdapter.ViewHolder> {

    private Context mContext;
    private OnMultiRecyclerItemClickListener listener;
    private JSONArray mDataArray;

    public FFSAdapter(Context context, OnMultiRecyclerItemClickListener listener, JSONArray mDataArray) {
        mContext = context;
        this.listener = listener;
        this.mDataArray = mDataArray;
    }

    @Override
    public int getItemCount() {
        // A null array counts as an empty list, so no rows are bound.
        return mDataArray != null ? mDataArray.length() : 0;
    }

    @Override
    public FFSAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.recycler_ffs, viewGroup, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(FFSAdapter.ViewHolder viewHolder, int position) {
        try {
            JSONObject jsonObject = mDataArray.getJSONObject(position);
            viewHolder.onBind(jsonObject, listener);
        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView nameTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            nameTextView = (TextView) itemView.findViewById(R.id.nameTextView);
        }

        private void onBind(final JSONObject jsonObject, final OnMultiRecyclerItemClickListener listener) {
            KVKModel kvkModel = new KVKModel(jsonObject);
            String name = kvkModel.getName();
            // An empty name falls back to first and last name joined by a space, so first "X" and
            // last "Y" show as "X Y".
            if (!name.isEmpty()){
                nameTextView.setText(kvkModel.getName());
            }else {
                nameTextView.setText(kvkModel.getFirst_name()+" "+kvkModel.getLast_name());
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Code 1 marks a row tap, and the tapped record itself is passed back.
                    listener.onMultiRecyclerViewItemClick(1, jsonObject);
                }
            });
        }
    }
}
