/*
 * Lists facilitator visits from a JSONArray, one card per visit. Each card shows the facilitator
 * name, a status, the visit number and date, the host farmer, the plot and the subdivision. Each
 * bind builds a FacVisitModel from the array element, maps its sdao_action code to a coloured
 * status label, turns created_at into a date through AppHelper, and fills the text views. Row taps
 * hand request code 1 and the raw JSONObject to the listener.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.adapters.coordinator;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.co.appinventor.services_api.listener.OnMultiRecyclerItemClickListener;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppHelper;
import in.gov.garlaren.maharashtra.pocra.ffs.models.history_visits.FacVisitModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FacilitatorVisitsApprovedAdapter extends RecyclerView.Adapter<FacilitatorVisitsApprovedAdapter.ViewHolder> {

    private Context mContext;
    private JSONArray mDataArray;
    private OnMultiRecyclerItemClickListener listener;

    public FacilitatorVisitsApprovedAdapter(Context mContext, OnMultiRecyclerItemClickListener listener, JSONArray array) {
        this.mContext = mContext;
        this.listener = listener;
        this.mDataArray = array;
    }

    @Override
    public int getItemCount() {
        // A null array gives zero rows.
        if(mDataArray != null) {
            return mDataArray.length();
        }
        return 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.recycler_facilitator_visits,parent,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Any JSONException from fetching the element is caught here. The row then keeps the text
        // of whatever visit it showed before.
        try {
            holder.onBind(mDataArray.getJSONObject(position),listener);
        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView nameTextView;
        private TextView totalVisitsTextView;
        private TextView statusTextView;
        private TextView visitNumTextView;
        private TextView hostFarmerTextView;
        private TextView plotTextView;
        private TextView detailsTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            nameTextView = itemView.findViewById(R.id.nameTextView);
            statusTextView = itemView.findViewById(R.id.statusTextView);
            visitNumTextView = itemView.findViewById(R.id.visitNumTextView);
            hostFarmerTextView = itemView.findViewById(R.id.hostFarmerTextView);
            plotTextView = itemView.findViewById(R.id.plotTextView);
            detailsTextView = itemView.findViewById(R.id.detailsTextView);

        }
        private void onBind(final JSONObject jsonObject, final OnMultiRecyclerItemClickListener listener) {
            FacVisitModel model = new FacVisitModel(jsonObject);
            String fac_name = model.getFirst_name()+" "+model.getLast_name();
            nameTextView.setText(fac_name);

            // Code 0 shows Pending and 1 shows Approved; any other value, for example 2 or -1,
            // shows Rejected. Each branch sets both text and colour, so a recycled row never keeps
            // a colour from its previous visit.
            if(model.getSdao_action() == 0){
                statusTextView.setText("Pending");
                statusTextView.setTextColor(mContext.getResources().getColor(R.color.schedule_t));
            }else if(model.getSdao_action() == 1){
                statusTextView.setText("Approved");
                statusTextView.setTextColor(mContext.getResources().getColor(R.color.status_green));
            }else{
                statusTextView.setText("Rejected");
                statusTextView.setTextColor(mContext.getResources().getColor(R.color.status_red));
            }
            // created_at arrives as text holding a numeric timestamp. Integer.parseInt throws
            // NumberFormatException for non-numeric text or values beyond int range. That
            // exception is not a JSONException, so the catch in onBindViewHolder does not handle
            // it.
            String vis_date = AppHelper.getInstance().getTimeStampDDMMYYYY(Integer.parseInt(model.getCreated_at()));

            // For example, visit 3 shows "Visit number : 3, " followed by the date from
            // getTimeStampDDMMYYYY.
            visitNumTextView.setText("Visit number : "+model.getVisit_number() +", "+vis_date);

            String host = "Host Farmer : "+ model.getH_first_name()+" "+model.getH_last_name();
            hostFarmerTextView.setText(host);

            // For example, plot code P12 in village A and taluka B gives "Plot Details : P12,
            // A,B"; village and taluka are joined by a comma without a space.
            String plot1 = "Plot Details : "+ model.getPlot_code()+", "+ model.getVillage_name()+","+model.getTaluka_name();
            plotTextView.setText(plot1);
            String detail = "SubDivision : "+model.getSub_div_name();
            detailsTextView.setText(detail);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Set on every row regardless of status, so pending, approved and rejected
                    // visits can all be opened.
                    listener.onMultiRecyclerViewItemClick(1,jsonObject);
                }
            });
        }
    }
}
