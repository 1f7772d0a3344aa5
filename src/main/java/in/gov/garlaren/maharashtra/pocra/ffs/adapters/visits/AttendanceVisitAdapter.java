/*
 * Displays a read-only list of attendance entries from a JSONArray using the
 * recycler_attendance_done layout, each row showing a name and mobile number built from an
 * AttendanceModel. onBindViewHolder fetches the JSONObject at the position, and ViewHolder.onBind
 * fills the texts and forwards a tap on the row to the listener with code 1 and the raw
 * JSONObject. No selection state is kept or changed here.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.adapters.visits;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.co.appinventor.services_api.listener.OnMultiRecyclerItemClickListener;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.models.attendance.AttendanceModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AttendanceVisitAdapter extends RecyclerView.Adapter<AttendanceVisitAdapter.ViewHolder> {

    private Context mContext;
    private OnMultiRecyclerItemClickListener listener;
    /**
     * A null array gives zero rows rather than an exception in getItemCount.
     */
    private JSONArray mDataArray = null;
    private String plotName = "";


    public AttendanceVisitAdapter(Context mContext,String plotName,  OnMultiRecyclerItemClickListener listener, JSONArray jsonArray) {
        this.mContext = mContext;
        this.listener = listener;
        this.mDataArray = jsonArray;
        this.plotName = plotName;
    }

    @Override
    public int getItemCount() {
        return mDataArray != null ? mDataArray.length() : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View base = LayoutInflater.from(mContext).inflate(R.layout.recycler_attendance_done, parent, false);
        return new ViewHolder(base);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        try {
            // A JSONException from a missing or non-object entry is logged and reported to
            // Crashlytics, leaving the recycled row's old text in place.
            holder.onBind(mDataArray.getJSONObject(position), listener);
        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView nameTextView;
        private TextView mobileTextView;

        private TextView plotTextView;


        public ViewHolder(View itemView) {
            super(itemView);

            nameTextView = (TextView) itemView.findViewById(R.id.nameTextView);
            mobileTextView = (TextView) itemView.findViewById(R.id.mobileTextView);

        }

        private void onBind(final JSONObject jsonObject,final OnMultiRecyclerItemClickListener listener) {
            AttendanceModel model = new AttendanceModel(jsonObject);
            String name = "Name : "+ model.getFirst_name()+" "+model.getLast_name();
            // Despite the variable name, this holds the mobile number label that is shown in
            // mobileTextView.
            String plot = "Mobile : "+model.getMobile();

            nameTextView.setText(name);
            mobileTextView.setText(plot);


            // Set on every bind so a recycled row reports its current JSONObject, not the one it
            // showed earlier.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onMultiRecyclerViewItemClick(1, jsonObject);
                }
            });

        }
    }
}
