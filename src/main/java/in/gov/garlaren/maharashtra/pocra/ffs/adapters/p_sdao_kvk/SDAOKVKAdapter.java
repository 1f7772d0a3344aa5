/*
 * Renders a JSONArray of contact records as RecyclerView rows, each showing a name, mobile, email,
 * subdivision and district line. RecyclerView gets the row count from getItemCount, builds rows in
 * onCreateViewHolder, and in onBindViewHolder the object at that position goes to the holder's
 * onBind. onBind wraps the object in SDAOKVKModel, puts an AppString label before each value, and
 * sets a row click that sends code 1 and the raw object to the listener. The context, array and
 * listener are set once in the constructor and shared by every holder.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.adapters.p_sdao_kvk;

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
import in.gov.garlaren.maharashtra.pocra.ffs.models.sdao_kvk.SDAOKVKModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SDAOKVKAdapter extends RecyclerView.Adapter<SDAOKVKAdapter.ViewHolder> {
    private Context mContext;
    private JSONArray mDataArray;
    private OnMultiRecyclerItemClickListener listener;

    public SDAOKVKAdapter(Context mContext, OnMultiRecyclerItemClickListener listener, JSONArray mDataArray) {
        this.mContext = mContext;
        this.listener = listener;
        this.mDataArray = mDataArray;
    }

    @Override
    public int getItemCount() {
        // A null array gives zero rows, so the list shows empty instead of throwing.
        if (mDataArray != null) {
            return mDataArray.length();
        }
        return 0;
    }

    @NonNull
    @Override
    public SDAOKVKAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false applies the parent's layout params without attaching the view, because
        // RecyclerView attaches rows itself.
        View base = LayoutInflater.from(mContext).inflate(R.layout.recycler_sdao_kvk, parent, false);
        return new SDAOKVKAdapter.ViewHolder(base);

    }

    @Override
    public void onBindViewHolder(@NonNull SDAOKVKAdapter.ViewHolder holder, int position) {
        // If the element at this position is not a JSONObject, the exception is printed and sent
        // to Crashlytics, and this holder is not rebound on this call.
        try {
            holder.onBind(mDataArray.getJSONObject(position), listener);
        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * The holder is an inner class so that onBind can use the adapter's mContext to build
     * AppString labels.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView nameTextView, mobileTextView, emailTextView, subDivTextView, districtTextView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            nameTextView = itemView.findViewById(R.id.nameTextView);
            mobileTextView = itemView.findViewById(R.id.mobileTextView);
            emailTextView = itemView.findViewById(R.id.emailTextView);
            subDivTextView = itemView.findViewById(R.id.subDivTextView);
            districtTextView = itemView.findViewById(R.id.districtTextView);
        }

        private void onBind(final JSONObject jsonObject, final OnMultiRecyclerItemClickListener listener) {
            final AppString appString = new AppString(mContext);
            SDAOKVKModel model = new SDAOKVKModel(jsonObject);
            // Each line is the label, a space, then the model value, so a label L with the value X
            // shows "L X".
            String name = appString.villageName() + " " + model.getName();
            String mob = appString.getMobile() + " " + model.getMobile();
            String email = appString.getEmail() + " " + model.getEmail();
            String subDiv = appString.villageSubdivision() + " " + model.getSubdivision_name();
            String district = appString.villageDistrict() + " " + model.getDistrict_name();
            nameTextView.setText(name);
            mobileTextView.setText(mob);
            emailTextView.setText(email);
            // An empty subdivision name hides the line with GONE, which also frees its space. A
            // name such as "X" shows "<label> X".
            if (model.getSubdivision_name().length() > 0) {
                subDivTextView.setText(subDiv);
                // Recycled views may have been hidden by an earlier bind
                subDivTextView.setVisibility(View.VISIBLE);
            } else {
                subDivTextView.setVisibility(View.GONE);
            }
            districtTextView.setText(district);
            // Setting the listener on each bind replaces the one from the holder's previous item,
            // so a click reports the object shown now.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onMultiRecyclerViewItemClick(1, jsonObject);
                }
            });
        }
    }
}
