/*
 * Binds a JSON array of verified records to list rows, and the mode string given at construction
 * picks which JSON keys fill each row. For the modes "act", "tech", "other" and "visit" (matched
 * ignoring case), only the title and bottom line are shown: the title takes a per-mode name key,
 * and the bottom line takes a date built from created_at. Any other mode shows gender with area,
 * full name, mobile and village. Each tap on a row hands that row's JSON object to the listener
 * with the fixed code 1.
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
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CAVerifiedListAdapter extends RecyclerView.Adapter<CAVerifiedListAdapter.ViewHolder> {
    private Context mContext;
    private JSONArray mDataArray;
    private OnMultiRecyclerItemClickListener listener;
    /**
     * Compared with equalsIgnoreCase on every bind, so it must not be null; it stays fixed for the
     * adapter's life.
     */
    private String mByAction;

    public CAVerifiedListAdapter(Context context, OnMultiRecyclerItemClickListener listener, JSONArray dataArray, String by) {
        this.mContext = context;
        this.listener = listener;
        this.mDataArray = dataArray;
        this.mByAction = by;
    }

    @Override
    public int getItemCount() {
        // A null array gives an empty list instead of an exception.
        if (mDataArray != null)
            return mDataArray.length();
        else return 0;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.recycler_ca_verified, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // getJSONObject throws if the element here is not an object; the exception is only logged,
        // and the recycled row keeps whatever it last showed.
        try {
            holder.onBind(mDataArray.getJSONObject(position), listener);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView nameTextView, villageTextView, mobileTextView;

        private TextView titleTextView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            titleTextView = itemView.findViewById(R.id.titleTextView);
            nameTextView = itemView.findViewById(R.id.nameTextView);
            mobileTextView = itemView.findViewById(R.id.mobileTextView);
            villageTextView = itemView.findViewById(R.id.villageTextView);

        }

        /**
         * Each getString throws JSONException when its key is absent, which ends the try block
         * there: text set before that point stays, text after it is skipped, but the click
         * listener below is still attached.
         */
        private void onBind(JSONObject jsonObject, final OnMultiRecyclerItemClickListener listener) {
            try {
                String name;
                if (mByAction.equalsIgnoreCase("act")) {
                    // Every branch sets the visibility of these two views because row views are
                    // recycled and may arrive from a binding made in another branch.
                    nameTextView.setVisibility(View.GONE);
                    mobileTextView.setVisibility(View.GONE);
                    name = jsonObject.getString("activity_name");
                    titleTextView.setText(name);
                    String farmerName = jsonObject.getString("farmer_name");
                    String mobile = jsonObject.getString("mobile");
                } else if (mByAction.equalsIgnoreCase("tech")) {
                    nameTextView.setVisibility(View.GONE);
                    mobileTextView.setVisibility(View.GONE);
                    name = jsonObject.getString("tech_demo_name");
                    titleTextView.setText(name);
                    String farmerName = jsonObject.getString("farmer_name");
                    String mobile = jsonObject.getString("mobile");
                } else if (mByAction.equalsIgnoreCase("other")) {
                    nameTextView.setVisibility(View.GONE);
                    mobileTextView.setVisibility(View.GONE);
                    name = jsonObject.getString("tech_name");
                    titleTextView.setText(name);



                    String f_name = jsonObject.getString("first_name");
                    String m_name = jsonObject.getString("middle_name");
                    String l_name = jsonObject.getString("last_name");
                    String farmerName = f_name +" "+ m_name +" "+ l_name;
                    String mobile = jsonObject.getString("mobile");
                }
                else if (mByAction.equalsIgnoreCase("visit")) {
                    nameTextView.setVisibility(View.GONE);
                    mobileTextView.setVisibility(View.GONE);
                    name = jsonObject.getString("observation_name");
                    titleTextView.setText(name);
                    String farmerName = jsonObject.getString("farmer_name");
                    String mobile = jsonObject.getString("mobile");
                }
                else  {
                    // Covers every mode other than the four above, including an empty string.
                    nameTextView.setVisibility(View.VISIBLE);
                    mobileTextView.setVisibility(View.VISIBLE);
                    String f_name = jsonObject.getString("first_name");
                    String m_name = jsonObject.getString("middle_name");
                    String l_name = jsonObject.getString("last_name");
                    // Parts are joined by single spaces, e.g. "A", "B", "C" gives "A B C"; an
                    // empty middle name leaves two spaces.
                    String farmerName = f_name +" "+ m_name +" "+ l_name;
                    String mobile = jsonObject.getString("mobile");
                    String gender_id = jsonObject.getString("gender");
                    String area_8a = jsonObject.getString("area_8a");

                    String gender = "";
                    // Only "1" and "2" (ignoring case) map to Male and Female; any other value,
                    // such as "0" or "", falls through to Transgender.
                    if (gender_id.equalsIgnoreCase("1")) {
                        gender = "Male";
                    } else if (gender_id.equalsIgnoreCase("2")) {
                        gender = "Female";
                    } else {
                        gender = "Transgender";
                    }
                    String village = jsonObject.getString("village_name");
                    // For gender "2" and area_8a "1.5", the title reads "Female      Area 8a :
                    // 1.5".
                    titleTextView.setText( gender + "      Area 8a : "+area_8a );
                    nameTextView.setText(farmerName);
                    mobileTextView.setText(mobile);
                    villageTextView.setText(village);
                }
                // created_at is read and converted in every mode, so a row missing it stops here;
                // in the default mode the village text has already been set by then.
                String createdAt = jsonObject.getString("created_at");
                String date_ = AppHelper.getInstance().getDateTimeByTimeStamp(createdAt);
                // Only the four named modes reuse villageTextView for the converted date, while
                // the default mode keeps the village name there.
                if (mByAction.equalsIgnoreCase("act") || mByAction.equalsIgnoreCase("tech")
                        || mByAction.equalsIgnoreCase("other") || mByAction.equalsIgnoreCase("visit")) {
                    villageTextView.setText(date_);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Attached outside the try, so a tap still works when parsing stopped part way; the
            // listener receives the whole JSON object, not the values read above.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onMultiRecyclerViewItemClick(1, jsonObject);
                }
            });

        }
    }
}
