/*
 * Lists self-help group report entries from a JSON array as cards showing district, sub-division,
 * taluka, village, group name, owner and mobile number. onBindViewHolder fetches the object at the
 * position and passes it to the holder with the listener. The holder builds an SHGModel from it
 * and copies its getters into the seven text views. Tapping a card forwards the fixed code 2 and
 * that card's JSON object to the constructor's listener.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.adapters.ca;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.co.appinventor.services_api.listener.OnMultiRecyclerItemClickListener;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.models.ca_ag_asst.SHGModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CASHGReportAdapter extends RecyclerView.Adapter<CASHGReportAdapter.ViewHolder> {

    /**
     * Used only to get the LayoutInflater for new cards.
     */
    private Context mContext;
    private OnMultiRecyclerItemClickListener listener;
    private JSONArray mDataArray;

    public CASHGReportAdapter(Context mContext, OnMultiRecyclerItemClickListener listener, JSONArray dataArray) {
        this.mContext = mContext;
        this.listener = listener;
        mDataArray = dataArray;
    }

    @Override
    public int getItemCount() {
        // Null data gives an empty list instead of an exception.
        if (mDataArray != null){
            return mDataArray.length();
        }
        return 0;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View base = LayoutInflater.from(mContext).inflate(R.layout.recycler_ca_shg_report, parent, false);
        return new CASHGReportAdapter.ViewHolder(base);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        try {
            holder.onBind(mDataArray.getJSONObject(position), listener);
        } catch (JSONException je) {
            // If an element is not a JSON object, the error is logged and reported rather than
            // crashing the list, and this holder is left as it was last bound.
            je.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(je);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView districtTextView;
        private TextView subDivisionTextView;
        private TextView talukaTextView;
        private TextView villageTextView;
        private TextView shgTextView;
        private TextView ownerTextView;
        private TextView mobTextView;

        public ViewHolder(View base) {
            super(base);
            // The district view is found under the id disTextView, which differs from the field's
            // name.
            districtTextView = base.findViewById(R.id.disTextView);
            subDivisionTextView = base.findViewById(R.id.subDivisionTextView);
            talukaTextView = base.findViewById(R.id.talukaTextView);
            villageTextView = base.findViewById(R.id.villageTextView);
            shgTextView = base.findViewById(R.id.shgTextView);
            ownerTextView = base.findViewById(R.id.ownerTextView);
            mobTextView = base.findViewById(R.id.mobTextView);
        }

        private void onBind(JSONObject dataObject, OnMultiRecyclerItemClickListener listener) {
            SHGModel model = new SHGModel(dataObject);

            // Every view is set on each bind, so a recycled card never keeps text from a previous
            // row.
            districtTextView.setText(model.getDistrict_name());
            subDivisionTextView.setText(model.getSubdivision_name());
            talukaTextView.setText(model.getTaluka_name());
            villageTextView.setText(model.getVillage_name());
            shgTextView.setText(model.getName());
            ownerTextView.setText(model.getOwner());
            mobTextView.setText(model.getMobile());


            // The whole card is the tap target. Reassigning the listener per bind makes it capture
            // the current dataObject.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onMultiRecyclerViewItemClick(2, dataObject);
                }
            });
        }

    }



}
