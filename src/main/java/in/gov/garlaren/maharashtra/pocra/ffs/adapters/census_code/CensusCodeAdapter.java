/*
 * Lists villages from a JSON array, each row giving district, taluka, village name and census
 * code, with a label from AppString in front of each value. onBindViewHolder pulls the object at
 * the position and the holder wraps it in a CensusCodeModel to build the four labelled strings.
 * Only the share icon is wired to the listener, and a tap sends the fixed code 2 and that row's
 * JSON object.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.adapters.census_code;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.co.appinventor.services_api.listener.OnMultiRecyclerItemClickListener;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppString;
import in.gov.garlaren.maharashtra.pocra.ffs.models.census_code.CensusCodeModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CensusCodeAdapter extends RecyclerView.Adapter<CensusCodeAdapter.ViewHolder> {

    /**
     * Used by onCreateViewHolder for inflation and, through the inner ViewHolder, to build the
     * AppString labels on every bind.
     */
    private Context mContext;
    private OnMultiRecyclerItemClickListener listener;
    private JSONArray mDataArray;

    public CensusCodeAdapter(Context mContext, OnMultiRecyclerItemClickListener listener, JSONArray dataArray) {
        this.mContext = mContext;
        this.listener = listener;
        mDataArray = dataArray;
    }

    @Override
    public int getItemCount() {
        // Null data yields zero rows.
        if (mDataArray != null){
            return mDataArray.length();
        }
        return 0;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View base = LayoutInflater.from(mContext).inflate(R.layout.recycler_census_code, parent, false);
        return new CensusCodeAdapter.ViewHolder(base);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        try {
            holder.onBind(mDataArray.getJSONObject(position), listener);
        } catch (JSONException je) {
            // A failed lookup is printed and sent to Crashlytics, and that holder keeps its last
            // labels.
            je.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(je);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView disTextView;
        private TextView talukaTextView;
        private TextView villNameTextView;
        private TextView censusCodeTextView;
        /**
         * The share icon is the only view in a row that gets a click handler.
         */
        private ImageView shareImageView;

        public ViewHolder(View base) {
            super(base);
            disTextView = base.findViewById(R.id.disTextView);
            shareImageView = base.findViewById(R.id.shareImageView);
            talukaTextView = base.findViewById(R.id.talukaTextView);
            villNameTextView = base.findViewById(R.id.villNameTextView);
            censusCodeTextView = base.findViewById(R.id.censusCodeTextView);
        }

        private void onBind(JSONObject dataObject, OnMultiRecyclerItemClickListener listener) {
            // A new AppString is created for each bound row from the adapter's context.
            AppString appString = new AppString(mContext);
            CensusCodeModel model = new CensusCodeModel(dataObject);

            // Each line is the label, one space, then the model value, so label "L" and value "V"
            // give "L V"; if a getter returns null, Java concatenation prints the word null.
            String dis = appString.villageDistrict() + " " + model.getDistrict_name();
            String taluka = appString.villageTaluka() + " " + model.getTaluka_name();
            String vill = appString.getVillage() + " " + model.getVillage_name();
            String census = appString.villageCensusCode() + " " + model.getCode();

            disTextView.setText(dis);
            talukaTextView.setText(taluka);
            villNameTextView.setText(vill);
            censusCodeTextView.setText(census);
            // The share icon's handler is replaced per bind so it carries the current row's
            // object, not one from an earlier binding.
            shareImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onMultiRecyclerViewItemClick(2, dataObject);
                }
            });
        }

    }
}
