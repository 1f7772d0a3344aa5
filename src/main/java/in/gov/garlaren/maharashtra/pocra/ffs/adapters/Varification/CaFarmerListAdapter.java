/*
 * Lists farmers from a JSON array and lets the caller narrow the rows through filter, which
 * matches typed text against each farmer's user_name and mobile. Two references are kept: one to
 * the full array as given and one to the array being shown. filter replaces the shown array and
 * then asks for a full refresh. Each row shows name, farmer type, mobile and a gender label, and a
 * tap hands the row's JSON object to the listener with code 1.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.adapters.Varification;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import in.co.appinventor.services_api.listener.OnMultiRecyclerItemClickListener;
import in.gov.garlaren.maharashtra.pocra.ffs.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CaFarmerListAdapter extends RecyclerView.Adapter<CaFarmerListAdapter.ViewHolder> {
    private Context mContext;
    /**
     * The rows currently shown; after filter this may be a new, smaller array.
     */
    private JSONArray mDataArray;
    /**
     * The full array as passed in, kept so each filter starts from every row instead of from the
     * last result.
     */
    private JSONArray mPJSONArray;
    private OnMultiRecyclerItemClickListener listener;

    public CaFarmerListAdapter(Context context, OnMultiRecyclerItemClickListener listener, JSONArray dataArray) {
        this.mContext = context;
        this.listener = listener;
        this.mDataArray = dataArray;
        this.mPJSONArray = dataArray;
    }

    @Override
    public int getItemCount() {
        // A null array counts as zero rows.
        if (mDataArray != null)
            return mDataArray.length();
        else return 0;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.recycler_ca_farmer, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        try {
            // position indexes the shown (possibly filtered) array, so the object passed on is the
            // one on screen, not the one at the same place in the full list.
            holder.onBind(mDataArray.getJSONObject(position), listener);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * charText must not be null. Matching is a case-insensitive substring test on user_name or
     * mobile: "98" keeps a farmer with mobile "9876543210", and "ra" keeps the name "Ramesh". An
     * empty string restores every row.
     */
    public void filter(String charText) {
        if (charText.isEmpty()) {
            mDataArray = mPJSONArray;
            notifyDataSetChanged();
        } else {
            // Resetting to the full list first means that shortening the text, say from "ra" to
            // "r", widens the results again.
            mDataArray = mPJSONArray;
            // A fresh array collects the matches, so filtering never alters the full list.
            JSONArray pJSONArray = new JSONArray();
            for (int i = 0; i < mDataArray.length(); i++) {
                try {
                    JSONObject jsonObject = mDataArray.getJSONObject(i);
                    String name = jsonObject.getString("user_name");
                    String mobile = jsonObject.getString("mobile");
                    if (name.toLowerCase().contains(charText.toLowerCase()) || mobile.toLowerCase().contains(charText.toLowerCase())) {
                        pJSONArray.put(mDataArray.getJSONObject(i));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            mDataArray = pJSONArray;
            notifyDataSetChanged();
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView nameTextView, villageTextView, mobileTextView, typeTextView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            nameTextView = itemView.findViewById(R.id.nameTextView);
            typeTextView = itemView.findViewById(R.id.typeTextView);
            mobileTextView = itemView.findViewById(R.id.mobileTextView);
            villageTextView = itemView.findViewById(R.id.villageTextView);

        }

        private void onBind(JSONObject jsonObject, final OnMultiRecyclerItemClickListener listener) {
            try {
                String name = jsonObject.getString("user_name");
                String mobile = jsonObject.getString("mobile");
                String gender_id = jsonObject.getString("gender");
                String type = jsonObject.getString("farmer_type");
                String gender = "";
                // "1" gives Male, "2" gives Female, and any other value gives Transgender; the
                // label is put into villageTextView.
                if (gender_id.equalsIgnoreCase("1")) {
                    gender = "Male";
                } else if (gender_id.equalsIgnoreCase("2")) {
                    gender = "Female";
                } else {
                    gender = "Transgender";
                }
                nameTextView.setText(name);
                typeTextView.setText(type);
                mobileTextView.setText(mobile);
                villageTextView.setText(gender);
                // Set only after all four keys have been read, so a row whose bind throws gets no
                // listener from this bind.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onMultiRecyclerViewItemClick(1, jsonObject);
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }
}
