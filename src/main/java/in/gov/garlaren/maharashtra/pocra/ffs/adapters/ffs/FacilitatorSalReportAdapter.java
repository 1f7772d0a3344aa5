/*
 * Lists JSON records of a report, one row per record, showing a name, a visit number and a bill
 * status that depends on the record's payment-finalised flag. onBindViewHolder reads the object at
 * each position, and onBind builds a SalReportModel from it, then sets the texts and two click
 * targets. Both targets go to one listener, with code 1 for the whole row and code 2 for the
 * Generate Bill label. Each call carries the row's JSON object.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.adapters.ffs;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.co.appinventor.services_api.debug.DebugLog;
import in.co.appinventor.services_api.listener.OnMultiRecyclerItemClickListener;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppHelper;
import in.gov.garlaren.maharashtra.pocra.ffs.models.history_visits.SalReportModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FacilitatorSalReportAdapter extends RecyclerView.Adapter<FacilitatorSalReportAdapter.ViewHolder> {

    private Context mContext;
    private OnMultiRecyclerItemClickListener listener;
    private JSONArray mDataArray;

    public FacilitatorSalReportAdapter(Context context, OnMultiRecyclerItemClickListener listener, JSONArray mDataArray) {
        mContext = context;
        this.listener = listener;
        this.mDataArray = mDataArray;
    }

    @Override
    public int getItemCount() {
        // A null array is treated as empty.
        return mDataArray != null ? mDataArray.length() : 0;
    }

    @Override
    public FacilitatorSalReportAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflation uses the parent's context rather than the stored one. The row is not attached
        // here because RecyclerView attaches it itself.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recycler_ff_sal_report, viewGroup, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(FacilitatorSalReportAdapter.ViewHolder viewHolder, int position) {
        try {
            JSONObject jsonObject = mDataArray.getJSONObject(position);
            viewHolder.onBind(jsonObject, listener);
        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView generateTextView;
        private TextView nameTextView;
        private TextView visitNumTextView;
        private TextView dateTextView;


        public ViewHolder(View itemView) {
            super(itemView);
            generateTextView = (TextView) itemView.findViewById(R.id.generatedTextView);
            nameTextView = (TextView) itemView.findViewById(R.id.nameTextView);
            visitNumTextView = (TextView) itemView.findViewById(R.id.visitNumTextView);
            dateTextView = (TextView) itemView.findViewById(R.id.dateTextView);
        }

        private void onBind(final JSONObject jsonObject, final OnMultiRecyclerItemClickListener listener) {
            DebugLog.getInstance().d("onBind="+jsonObject);
            SalReportModel salReportModel = new SalReportModel(jsonObject);

            // A flag of 1 means the bill is finalised: the label reads Generated in green and the
            // generation date is shown. The click listener is cleared, which matters because a
            // recycled row may still carry the Generate Bill listener from an earlier unfinalised
            // record.
            if (salReportModel.getIs_payment_finalise()==1) {
                dateTextView.setVisibility(View.VISIBLE);
                String date = AppHelper.getInstance().getTimeStampDDMMYYYYAMPM(salReportModel.getGenerated_at());
                dateTextView.setText("Generated at = " + date);
                generateTextView.setText("Generated");
                generateTextView.setOnClickListener(null);
                generateTextView.setGravity(Gravity.END);
                generateTextView.setTextColor(mContext.getResources().getColor(R.color.status_green));
            }
            // A flag of 0 shows a red Generate Bill label that reports code 2, and hides the date
            // line. Any other flag value runs neither branch, so the label keeps what the reused
            // row last showed.
            if (salReportModel.getIs_payment_finalise()==0) {
                generateTextView.setText("Generate Bill");
                generateTextView.setGravity(Gravity.END);
                generateTextView.setTextColor(mContext.getResources().getColor(R.color.red));
                dateTextView.setVisibility(View.GONE);
                generateTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onMultiRecyclerViewItemClick(2, jsonObject);
                    }
                });

            }

            nameTextView.setText("Name : " + salReportModel.getFullname());
            visitNumTextView.setText("Visit number : " + salReportModel.getVisit_number());

            // Row taps report code 1 separately from the label's own listener. A tap on a
            // clickable Generate Bill label is taken by the label and reports code 2 instead.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onMultiRecyclerViewItemClick(1, jsonObject);
                }
            });
        }
    }

}
