/*
 * Shows a JSON array as rows of the "name" key, with a check icon on each entry whose is_selected
 * is "1". A tap on an unchecked row passes its JSON object to the listener with code 1, while a
 * tap on a checked row only raises a toast. The adapter reads rows by position and never modifies
 * the array it was given.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.adapters.Varification;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import in.co.appinventor.services_api.listener.OnMultiRecyclerItemClickListener;
import in.co.appinventor.services_api.widget.UIToastMessage;
import in.gov.garlaren.maharashtra.pocra.ffs.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CaObservationListAdapter extends RecyclerView.Adapter<CaObservationListAdapter.ViewHolder> {
    private Context mContext;
    private JSONArray mDataArray;
    private OnMultiRecyclerItemClickListener listener;

    public CaObservationListAdapter(Context context, OnMultiRecyclerItemClickListener listener, JSONArray dataArray) {
        this.mContext = context;
        this.listener = listener;
        this.mDataArray = dataArray;
    }

    @Override
    public int getItemCount() {
        // A null array yields no rows.
        if (mDataArray != null)
            return mDataArray.length();
        else return 0;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.recycler_ca_tech_act_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A non-object element is logged, and its row is left as it was.
        try {
            holder.onBind(mDataArray.getJSONObject(position), listener);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView nameTextView;
        private ImageView checkImageView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            nameTextView = itemView.findViewById(R.id.nameTextView);
            checkImageView = itemView.findViewById(R.id.checkImageView);
        }

        /**
         * is_selected and name are read before any view changes; a missing key stops the bind
         * before the click listener is set.
         */
        private void onBind(JSONObject jsonObject, final OnMultiRecyclerItemClickListener listener) {
            try {
                String is_selected = jsonObject.getString("is_selected");
                String name = jsonObject.getString("name");
                nameTextView.setText(name);
                // Only "1" (ignoring case) shows the icon; INVISIBLE hides it but keeps its space.
                if (is_selected.equalsIgnoreCase("1")) {
                    checkImageView.setVisibility(View.VISIBLE);
                } else {
                    checkImageView.setVisibility(View.INVISIBLE);
                }
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Uses the is_selected captured at bind time, so selected rows never reach
                        // the listener.
                        if (is_selected.equalsIgnoreCase("1")) {
                            UIToastMessage.show(
                                    mContext,
                                    "This Technology has already been verified."
                            );
                        } else {
                            listener.onMultiRecyclerViewItemClick(1, jsonObject);
                        }
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
