/*
 * Lists NRM activity survey records from a JSON array, one row per element, each read through an
 * NRMActivitySurvey1 model. Each row shows a labelled survey number, village and activity name,
 * plus a status line. The status line either asks for an update in red or reports completion in
 * green. Only rows that still need an update get a click handler, which passes the row's JSON
 * object to the listener with 1 as the first argument. The inner holder uses the context, listener
 * and array given to the constructor, and a null array gives zero rows.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.adapters.nrm;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.co.appinventor.services_api.listener.OnMultiRecyclerItemClickListener;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.models.NRMActivity.NRMActivitySurvey1;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NrmActivitySurveyAdapter1 extends RecyclerView.Adapter<NrmActivitySurveyAdapter1.ViewHolder>{

    private Context mContext;
    private  OnMultiRecyclerItemClickListener listener;
    private JSONArray mDataArray;

    public NrmActivitySurveyAdapter1(Context mContext, OnMultiRecyclerItemClickListener listener, JSONArray mDataArray) {
        this.mContext = mContext;
        this.listener = listener;
        this.mDataArray = mDataArray;
    }

    @Override
    public int getItemCount() {
        // Null data counts as no rows rather than failing.
        return mDataArray != null ? mDataArray.length() : 0;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View base = LayoutInflater.from(mContext).inflate(R.layout.recycle_nrm_activity_survey_list_item,parent,false);
        return new ViewHolder(base);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        try {
            // A non-object element at this position throws JSONException. The exception is printed
            // and sent to Crashlytics, and the holder keeps its previous content.
            holder.onBind(mDataArray.getJSONObject(position),listener);
        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView surver_number;
        private TextView village_name;
        private TextView activity_name_mr;
        private TextView survey_status;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            surver_number          = itemView.findViewById(R.id.surver_number);
            village_name           = itemView.findViewById(R.id.name_mr);
            activity_name_mr       = itemView.findViewById(R.id.activity_name_mr);
            survey_status          = itemView.findViewById(R.id.status);
        }

        private void onBind(final JSONObject jsonObject, final OnMultiRecyclerItemClickListener listener){

            NRMActivitySurvey1 model = new NRMActivitySurvey1(jsonObject);

            // Labels are fixed English text joined to model values. For example, a survey number
            // of 12 renders as "Survey number : 12".
            String surver   = "Survey number : "    + model.getsurver_number();
            String village  = "Village name : "  + model.getname_mr();
            String activity = "Activity name : " + model.getactivity_name_mr();

            surver_number.setText(surver);
            village_name.setText(village);
            activity_name_mr.setText(activity);

            // The flag is compared to "0" ignoring case. Any other value takes the completed
            // branch.
            if(model.getactivated_completion_img1().equalsIgnoreCase("0")) {
                survey_status.setText("Update -->");
                survey_status.setTextColor(Color.RED);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onMultiRecyclerViewItemClick(1, jsonObject);
                    }
                });
            } else {
                survey_status.setText("Completed");
                survey_status.setTextColor(Color.GREEN);
            }

            // This check runs after the first one, so the text, colour and click handling it sets
            // are what the row ends with. When img2 is "0", the row shows the update prompt and is
            // clickable. Otherwise it shows Completed, whatever img1 held.
            if(model.getactivated_completion_img2().equalsIgnoreCase("0")) {
                survey_status.setText("Update -->");
                survey_status.setTextColor(Color.RED);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onMultiRecyclerViewItemClick(1, jsonObject);
                    }
                });
            } else {
                survey_status.setText("Completed");
                survey_status.setTextColor(Color.GREEN);
                // Clearing both the handler and clickability matters because holders are recycled.
                // Without this, a completed row could keep a handler left by an earlier row that
                // needed an update.
                itemView.setOnClickListener(null);
                itemView.setClickable(false);
            }
        }
    }
}
