/*
 * Lists facilitator visits like the approved list, but with two review statuses, one for the
 * coordinator and one for the SDAO, and it gates row taps by the signed-in role. Each bind reads
 * the role id from AppSettings and builds a FacVisitModel. It labels each action code Pending or
 * Reviewed in red or green, formats created_at through AppHelper, and fills the host, plot and
 * subdivision lines. For SDAO users, rows the coordinator has not acted on get no click handler.
 * For other roles every row opens, sending request code 1 and the raw JSONObject to the listener.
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
import in.co.appinventor.services_api.settings.AppSettings;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppHelper;
import in.gov.garlaren.maharashtra.pocra.ffs.enums.AppRole;
import in.gov.garlaren.maharashtra.pocra.ffs.models.history_visits.FacVisitModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FacilitatorVisitsCompletedAdapter extends RecyclerView.Adapter<FacilitatorVisitsCompletedAdapter.ViewHolder> {

    private Context mContext;
    private JSONArray mDataArray;
    private OnMultiRecyclerItemClickListener listener;
    /**
     * Shared by all holders and overwritten on each bind; it stays 0 until the first row is bound.
     */
    int roleID = 0;

    public FacilitatorVisitsCompletedAdapter(Context mContext, OnMultiRecyclerItemClickListener listener, JSONArray array) {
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
        try {
            holder.onBind(mDataArray.getJSONObject(position),listener);
        } catch (JSONException e) {
            // Reached when the element is not a JSON object. The row is left showing its previous
            // visit, including any click handler it had.
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView nameTextView;
        private TextView totalVisitsTextView;
        private TextView statusTextView1;
        private TextView statusTextView2;
        private TextView visitNumTextView;
        private TextView hostFarmerTextView;
        private TextView plotTextView;
        private TextView detailsTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            nameTextView = itemView.findViewById(R.id.nameTextView);
            statusTextView1 = itemView.findViewById(R.id.statusTextView1);
            statusTextView2 = itemView.findViewById(R.id.statusTextView2);
            visitNumTextView = itemView.findViewById(R.id.visitNumTextView);
            hostFarmerTextView = itemView.findViewById(R.id.hostFarmerTextView);
            plotTextView = itemView.findViewById(R.id.plotTextView);
            detailsTextView = itemView.findViewById(R.id.detailsTextView);

        }
        private void onBind(final JSONObject jsonObject, final OnMultiRecyclerItemClickListener listener) {
            // Read on every bind, so a role saved under "kROLE_ID" applies to rows bound
            // afterwards. When the key is unset the value is 0, which takes the SDAO branch only
            // if that role's id is 0.
            roleID = AppSettings.getInstance().getIntValue(mContext,"kROLE_ID",0);
            FacVisitModel model = new FacVisitModel(jsonObject);
            String fac_name = model.getFirst_name()+" "+model.getLast_name();
            nameTextView.setText(fac_name);

            // Only 0 counts as Pending; any nonzero coord_action, not just 1, shows Reviewed.
            if(model.getCoord_action() == 0){
                statusTextView1.setText("Pending");
                statusTextView1.setTextColor(mContext.getResources().getColor(R.color.status_red));
            }else{
                statusTextView1.setText("Reviewed");
                statusTextView1.setTextColor(mContext.getResources().getColor(R.color.status_green));
            }

            // Same rule for sdao_action, shown in the second status view.
            if(model.getSdao_action() == 0){
                statusTextView2.setText("Pending");
                statusTextView2.setTextColor(mContext.getResources().getColor(R.color.status_red));
            }else{
                statusTextView2.setText("Reviewed");
                statusTextView2.setTextColor(mContext.getResources().getColor(R.color.status_green));
            }

            // Integer.parseInt throws NumberFormatException on non-numeric or out-of-int-range
            // created_at. The JSONException catch in onBindViewHolder does not handle that
            // exception.
            String vis_date = AppHelper.getInstance().getTimeStampDDMMYYYY(Integer.parseInt(model.getCreated_at()));

            visitNumTextView.setText("Visit number : "+model.getVisit_number() +", "+vis_date);

            String host = "Host Farmer : "+ model.getH_first_name()+" "+model.getH_last_name();
            hostFarmerTextView.setText(host);

            // For example, plot P7 in village A, taluka B gives "Plot Details : P7, A,B".
            String plot1 = "Plot Details : "+ model.getPlot_code()+", "+ model.getVillage_name()+","+model.getTaluka_name();
            plotTextView.setText(plot1);
            String detail = "SubDivision : "+model.getSub_div_name();
            detailsTextView.setText(detail);


            // SDAO users may only open visits the coordinator has already reviewed
            if(roleID == AppRole.SDAO.id()){
                if(model.getCoord_action() == 0){
                    // Clearing the handler matters because holders are recycled. Without it, a
                    // pending row could keep the handler set when the holder last showed a
                    // reviewed visit, and would open anyway.
                    itemView.setOnClickListener(null);

                }else{

                    itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onMultiRecyclerViewItemClick(1,jsonObject);
                        }
                    });
                }


            }else{
                // Roles other than SDAO get a handler on every row, whatever the coordinator or
                // SDAO status.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onMultiRecyclerViewItemClick(1,jsonObject);
                    }
                });

            }



        }
    }
}
