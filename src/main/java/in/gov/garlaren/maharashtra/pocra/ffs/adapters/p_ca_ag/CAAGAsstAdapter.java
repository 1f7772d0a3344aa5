/*
 * Lists contact records from a JSON array, one row per element, read through a CAAgModel. Each row
 * shows name, mobile, email, taluka, subdivision and district. Every value is prefixed by a label
 * that AppString builds from the adapter's context. The taluka line is hidden when the taluka is
 * empty. A click passes the row's JSON object to the listener with 1 as the first argument, and a
 * null array yields no rows.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.adapters.p_ca_ag;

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
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppString;
import in.gov.garlaren.maharashtra.pocra.ffs.models.ca_ag_asst.CAAgModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CAAGAsstAdapter extends RecyclerView.Adapter<CAAGAsstAdapter.ViewHolder> {

    private Context mContext;
    private OnMultiRecyclerItemClickListener listener;
    private JSONArray mDataArray;

    public CAAGAsstAdapter(Context mContext, OnMultiRecyclerItemClickListener listener, JSONArray dataArray) {
        this.mContext = mContext;
        this.listener = listener;
        mDataArray = dataArray;
    }

    @Override
    public int getItemCount() {
        // A null array means zero rows, so the list shows empty instead of failing.
        return mDataArray != null ? mDataArray.length() : 0;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row layout must contain the six TextView ids looked up in the holder's constructor.
        View base = LayoutInflater.from(mContext).inflate(R.layout.recycler_ca_ag,parent,false);
        return new ViewHolder(base);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        try {
            // When the element is not a JSON object, the exception is printed and reported to
            // Crashlytics. The recycled holder then keeps its old text.
            holder.onBind(mDataArray.getJSONObject(position),listener);
        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView nameTextView;
        private TextView mobileTextView;
        private TextView emailTextView;
        private TextView talukaTextView;
        private TextView subDivTextView;
        private TextView districtTextView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            nameTextView  = itemView.findViewById(R.id.nameTextView);
            mobileTextView= itemView.findViewById(R.id.mobileTextView);
            emailTextView = itemView.findViewById(R.id.emailTextView);
            talukaTextView= itemView.findViewById(R.id.talukaTextView);
            subDivTextView= itemView.findViewById(R.id.subDivTextView);
            districtTextView= itemView.findViewById(R.id.districtTextView);
        }

        private void onBind(final JSONObject jsonObject, final OnMultiRecyclerItemClickListener listener){

            // A fresh AppString is made on each bind to supply the label prefixes. Each label is
            // joined to its value by one space, so a district X renders as the district label, a
            // space, then X.
            AppString appString = new AppString(mContext);
            CAAgModel model = new CAAgModel(jsonObject);

            String  name         = appString.villageName() + " " + model.getName();
            String  mob          = appString.getMobile() + " " + model.getMobile();
            String  email        = appString.getEmail() + " " + model.getEmail();
            String  taluka       = appString.villageTaluka() + " " + model.getTaluka_name();
            String  subDiv       = appString.villageSubdivision() + " " + model.getSubdivision_name();
            String  district     = appString.villageDistrict() + " " + model.getDistrict_name();

            nameTextView.setText(name);
            mobileTextView.setText(mob);
            emailTextView.setText(email);
            // An empty taluka hides the line. Both branches set visibility because holders are
            // recycled, so a row must not inherit the previous row's hidden or shown state.
            if (model.getTaluka_name().length() > 0) {
                talukaTextView.setVisibility(View.VISIBLE);
                talukaTextView.setText(taluka);
            }else {
                talukaTextView.setVisibility(View.GONE);
            }

            subDivTextView.setText(subDiv);
            districtTextView.setText(district);

            // The handler is replaced on each bind so that a recycled row reports its current JSON
            // object.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onMultiRecyclerViewItemClick(1,jsonObject);
                }
            });
        }
    }
}
