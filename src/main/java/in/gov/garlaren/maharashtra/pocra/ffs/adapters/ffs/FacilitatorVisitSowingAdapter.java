/*
 * Lists JSON visit records as rows showing a name, a host farmer, plot location and a
 * sub-division. onBindViewHolder takes the object at each position, and onBind turns it into a
 * FacVisitModel whose getters are joined with fixed English labels into four text lines. Every row
 * tap reports code 1 with that row's JSON object.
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
import in.gov.garlaren.maharashtra.pocra.ffs.models.history_visits.FacVisitModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FacilitatorVisitSowingAdapter extends RecyclerView.Adapter<FacilitatorVisitSowingAdapter.ViewHolder> {

    private Context mContext;
    private OnMultiRecyclerItemClickListener listener;
    private JSONArray mDataArray;

    public FacilitatorVisitSowingAdapter(Context context, OnMultiRecyclerItemClickListener listener, JSONArray mDataArray) {
        mContext = context;
        this.listener = listener;
        this.mDataArray = mDataArray;
    }

    @Override
    public int getItemCount() {
        // A null array yields zero rows.
        return mDataArray != null ? mDataArray.length() : 0;
    }

    @Override
    public FacilitatorVisitSowingAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates with the parent for layout parameters but leaves attaching to RecyclerView.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.recycler_ff_visit_sowing, viewGroup, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(FacilitatorVisitSowingAdapter.ViewHolder viewHolder, int position) {
        try {
            JSONObject jsonObject = mDataArray.getJSONObject(position);
            viewHolder.onBind(jsonObject, listener);
        } catch (JSONException e) {
            // A failing getJSONObject is printed and sent to Crashlytics. The row is not rebound,
            // so a recycled view keeps its previous text.
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView nameTextView, hostFarmerTextView, plotTextView, statusTextView, detailsTextView, visitNumTextView;


        public ViewHolder(View itemView) {
            super(itemView);
            nameTextView = (TextView) itemView.findViewById(R.id.nameTextView);
            hostFarmerTextView = (TextView) itemView.findViewById(R.id.hostFarmerTextView);
            plotTextView = (TextView) itemView.findViewById(R.id.plotTextView);
            detailsTextView = (TextView) itemView.findViewById(R.id.detailsTextView);
        }

        private void onBind(final JSONObject jsonObject, final OnMultiRecyclerItemClickListener listener) {
            FacVisitModel kvkModel = new FacVisitModel(jsonObject);
            // First and last names are joined with one space, so first "X" and last "Y" give "X
            // Y".
            String name = kvkModel.getFirst_name() + " " + kvkModel.getLast_name();
            nameTextView.setText(name);
            String host = "Host Farmer : " + kvkModel.getH_first_name() + " " + kvkModel.getH_last_name();
            hostFarmerTextView.setText(host);
            // The plot line joins code, village and taluka. The separator after the code is a
            // comma and space, and the one after the village is a bare comma, so code "P1",
            // village "V" and taluka "T" give "Plot Details : P1, V,T".
            String plot = "Plot Details : " + kvkModel.getPlot_code() + ", " + kvkModel.getVillage_name() + "," + kvkModel.getTaluka_name();
            plotTextView.setText(plot);
            String details = "SubDivision : " + kvkModel.getSub_div_name();
            detailsTextView.setText(details);
            // The whole row is the click target. It is replaced on each bind, so a recycled row
            // reports its current record.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onMultiRecyclerViewItemClick(1, jsonObject);
                }
            });
        }
    }
}
