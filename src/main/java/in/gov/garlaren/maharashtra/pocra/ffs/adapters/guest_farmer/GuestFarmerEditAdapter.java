/*
 * Lists guest farmer records from a JSON array, each row showing a full name, mobile number and
 * plot code behind AppString labels, plus an edit icon. onBindViewHolder takes the object at each
 * position, and onBind builds a GuestFarmerEditModel from it to fill the texts. The adapter wires
 * a click listener only on the edit icon. It reports code 3 with that row's JSON object.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.adapters.guest_farmer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.co.appinventor.services_api.listener.OnMultiRecyclerItemClickListener;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppString;
import in.gov.garlaren.maharashtra.pocra.ffs.models.guest_farmer.GuestFarmerEditModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GuestFarmerEditAdapter extends RecyclerView.Adapter<GuestFarmerEditAdapter.ViewHolder> {

    private Context mContext;
    private OnMultiRecyclerItemClickListener listener;
    private JSONArray mDataArray;

    public GuestFarmerEditAdapter(Context context, OnMultiRecyclerItemClickListener listener, JSONArray mDataArray) {
        mContext = context;
        this.listener = listener;
        this.mDataArray = mDataArray;
    }

    @Override
    public int getItemCount() {
        // A null array counts as no rows.
        return mDataArray != null ? mDataArray.length() : 0;
    }

    @Override
    public GuestFarmerEditAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row is inflated against the parent for its layout parameters and left for
        // RecyclerView to attach.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.recycler_guest_farmer_edit, viewGroup, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(GuestFarmerEditAdapter.ViewHolder viewHolder, int position) {
        try {
            JSONObject jsonObject = mDataArray.getJSONObject(position);
            viewHolder.onBind(jsonObject, listener);
        } catch (JSONException e) {
            // A JSONException here is printed and recorded in Crashlytics. onBind is skipped, so
            // the reused row shows its old content.
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView villNameTextView, farmerNameTextView, plotTextView, mobTextView;
        private ImageView editGuestImageView;

        public ViewHolder(View itemView) {
            super(itemView);
            villNameTextView = (TextView) itemView.findViewById(R.id.villNameTextView);
            farmerNameTextView = (TextView) itemView.findViewById(R.id.farmerNameTextView);
            mobTextView = (TextView) itemView.findViewById(R.id.mobTextView);
            plotTextView = (TextView) itemView.findViewById(R.id.plotTextView);
            editGuestImageView = (ImageView) itemView.findViewById(R.id.editGuestImageView);
        }

        private void onBind(final JSONObject jsonObject, final OnMultiRecyclerItemClickListener listener) {
            // AppString is built from the outer adapter's mContext on each bind to supply the
            // labels.
            AppString appString = new AppString(mContext);
            GuestFarmerEditModel model = new GuestFarmerEditModel(jsonObject);
            // The name joins label, first, middle and last with single spaces, so an empty middle
            // name leaves two spaces, as in "L A  C".
            String name = appString.getGuestFarmer() + " " + model.getFirst_name() + " " + model.getMiddle_name() + " " + model.getLast_name();
            String mob = appString.getMobile() + " " + model.getMobile();
            String plot = appString.getPlotNum() + " " + model.getPlot_code();
            farmerNameTextView.setText(name);
            mobTextView.setText(mob);
            plotTextView.setText(plot);
            // The listener is replaced on each bind, so a recycled row reports the record it now
            // shows.
            editGuestImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Code 3 marks the edit action.
                    listener.onMultiRecyclerViewItemClick(3, jsonObject);
                }
            });
        }
    }
}
