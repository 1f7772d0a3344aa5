/*
 * Lists contact records from a JSON array, one row per element, read through a CAAgModel into the
 * recycler_ca_ag row layout. Each row shows name, mobile, email, taluka, subdivision and district,
 * each prefixed by a label from AppString. Taluka and subdivision lines are hidden when their
 * values are empty, while the district line always shows. A click passes the row's JSON object to
 * the listener with 1 as the first argument. The context, listener and array come from the
 * constructor, and a null array gives zero rows.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.adapters.p_facilitators;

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

public class FacilitatorsAdapter extends RecyclerView.Adapter<FacilitatorsAdapter.ViewHolder> {

    private Context mContext;
    private OnMultiRecyclerItemClickListener listener;
    private JSONArray mDataArray;

    public FacilitatorsAdapter(Context mContext, OnMultiRecyclerItemClickListener listener, JSONArray dataArray) {
        this.mContext = mContext;
        this.listener = listener;
        mDataArray = dataArray;
    }

    @Override
    public int getItemCount() {
        // Null data yields zero rows.
        return mDataArray != null ? mDataArray.length() : 0;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout must hold every id the holder looks up, or findViewById returns null and the
        // later setText calls fail.
        View base = LayoutInflater.from(mContext).inflate(R.layout.recycler_ca_ag,parent,false);
        return new ViewHolder(base);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        try {
            // A non-object element makes getJSONObject throw. The error is printed and reported to
            // Crashlytics, leaving that row with the holder's previous content.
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

            // AppString is built from the adapter's context on each bind and supplies the label
            // text. Each label is joined to its value by a single space.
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
            // Empty taluka hides the line. Setting visibility in both branches keeps a recycled
            // row from carrying over the previous row's state.
            if (model.getTaluka_name().length() > 0) {
                talukaTextView.setVisibility(View.VISIBLE);
                talukaTextView.setText(taluka);
            }else {
                talukaTextView.setVisibility(View.GONE);
            }
            // Same rule for subdivision: a length of 0 hides the line, and anything longer shows
            // it with its label.
            if (model.getSubdivision_name().length() > 0) {
                subDivTextView.setVisibility(View.VISIBLE);
                subDivTextView.setText(subDiv);
            }else {
                subDivTextView.setVisibility(View.GONE);
            }
            // The district is set without an emptiness check, so an empty district still shows its
            // label followed by a space.
            districtTextView.setText(district);

            // The handler is reset on each bind so that a recycled row reports the object it
            // currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onMultiRecyclerViewItemClick(1,jsonObject);
                }
            });
        }
    }
}
