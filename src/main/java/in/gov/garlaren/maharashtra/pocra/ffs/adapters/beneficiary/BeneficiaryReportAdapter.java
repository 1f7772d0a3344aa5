/*
 * Shows a beneficiary report list from a JSON array, one row per object. Each object is wrapped in
 * a BeneficiaryModel, and its district, name, subsidy amount, payment release date and gender are
 * written into the row with fixed English captions. Tapping a row sends code 1 and the row's own
 * JSONObject to the listener supplied by the caller.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.adapters.beneficiary;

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
import in.gov.garlaren.maharashtra.pocra.ffs.models.beneficiary.BeneficiaryModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BeneficiaryReportAdapter extends RecyclerView.Adapter<BeneficiaryReportAdapter.ViewHolder> {

    private Context mContext;
    private OnMultiRecyclerItemClickListener listener;
    /**
     * A null array gives an empty list, because getItemCount returns 0.
     */
    private JSONArray mDataArray;

    /**
     * Constructor
     *
     * @param mContext   : FragmentActivity
     * @param listener   : Callback
     * @param jsonArray  : Datasource JSONArray
     */
    public BeneficiaryReportAdapter(Context mContext,
                                    OnMultiRecyclerItemClickListener listener,
                                    JSONArray jsonArray) {
        this.mContext = mContext;
        this.listener = listener;
        mDataArray = jsonArray;
    }

    @Override
    public int getItemCount() {
        if (mDataArray != null) {
            return mDataArray.length();
        }
        return 0;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row layout is inflated without attaching it, since RecyclerView attaches rows
        // itself.
        View base = LayoutInflater.from(mContext).inflate(R.layout.recycler_beneficiary_reports, parent, false);
        return new ViewHolder(base);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A position whose entry is not a JSON object is logged and reported, and that row keeps
        // its previous contents.
        try {
            holder.onBind(mDataArray.getJSONObject(position), listener);
        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView districtTextView, nameTextView, subsidyAmtTextView, pReleasedDateTextView,
                genderTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            districtTextView = itemView.findViewById(R.id.districtTV);
            nameTextView = itemView.findViewById(R.id.nameTextView);
            subsidyAmtTextView = itemView.findViewById(R.id.subsidyAmtTextView);
            pReleasedDateTextView = itemView.findViewById(R.id.pReleasedDateTextView);
            genderTextView = itemView.findViewById(R.id.genderTextView);
        }

        /**
         *
         * @param jsonObject     :   jsonObject to show in recyclerView
         * @param listener       :   Callback listener
         */
        private void onBind(final JSONObject jsonObject, final OnMultiRecyclerItemClickListener listener) {
            // The model is rebuilt from the raw object on every bind, so any change made to the
            // array's objects shows up the next time a row is rebound.
            BeneficiaryModel beneficiaryModel = new BeneficiaryModel(jsonObject);
            // The district is shown with an "@" prefix, so a district named N appears as "@N".
            String district = "@" + beneficiaryModel.getDistrict_name();
            districtTextView.setText(district);

            String name = "Beneficiary Name : " + beneficiaryModel.getBeneficiary_name();
            nameTextView.setText(name);

            String subsidy = "Subsidy Amount : " + beneficiaryModel.getSubsidy_amount();
            subsidyAmtTextView.setText(subsidy);

            String pDate = "Payment Released Date : " + beneficiaryModel.getSubsidy_payment_release_date();
            pReleasedDateTextView.setText(pDate);

            // The gender name is shown on its own, without a caption.
            genderTextView.setText(beneficiaryModel.getGender_name());

            // A new click listener replaces the old one on each bind, so a recycled row always
            // reports the object it currently shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Code 1 lets a listener shared with other adapters tell that the click came
                    // from this list; the JSONObject passed is the array's own instance, not a
                    // copy.
                    listener.onMultiRecyclerViewItemClick(1, jsonObject);
                }
            });
        }
    }
}
