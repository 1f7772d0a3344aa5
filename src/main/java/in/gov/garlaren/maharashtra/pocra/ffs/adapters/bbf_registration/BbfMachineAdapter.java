/*
 * Shows a list of tractor and BBF machine registrations, one row per JSON object in the array
 * given to the constructor. RecyclerView calls getItemCount for the row count, onCreateViewHolder
 * to inflate a row layout, and onBindViewHolder to fetch the object at a position.
 * ViewHolder.onBind then reads each field, converts the gender and owner codes into labels, and
 * fills the row's text views. The click listener is passed through to onBind, but no click
 * handling is set up here.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.adapters.bbf_registration;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.co.appinventor.services_api.app_util.AppUtility;
import in.co.appinventor.services_api.listener.OnMultiRecyclerItemClickListener;
import in.gov.garlaren.maharashtra.pocra.ffs.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BbfMachineAdapter extends RecyclerView.Adapter<BbfMachineAdapter.ViewHolder> {

    private Context mContext;
    private OnMultiRecyclerItemClickListener listener;
    /**
     * Rows come straight from this array, and a null array is treated as an empty list.
     */
    private JSONArray mDataArray;

    /**
     * Constructor
     *
     * @param mContext   : FragmentActivity
     * @param listener   : Callback
     * @param jsonArray  : Datasource JSONArray
     */
    public BbfMachineAdapter(Context mContext,
                           OnMultiRecyclerItemClickListener listener,
                           JSONArray jsonArray) {
        this.mContext = mContext;
        this.listener = listener;
        mDataArray = jsonArray;
    }

    @Override
    public int getItemCount() {
        // With no array, 0 is returned, so RecyclerView never calls onBindViewHolder and the null
        // array is never read.
        if (mDataArray != null) {
            return mDataArray.length();
        }
        return 0;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds each row to the parent itself; the
        // parent is still passed so the row's layout params are resolved.
        View base = LayoutInflater.from(mContext).inflate(R.layout.recycler_reg_bbf_machine, parent, false);
        return new ViewHolder(base);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // If the entry at a position is not a JSON object, the error is logged and sent to
        // Crashlytics, and the recycled row keeps whatever text it showed before.
        try {
            holder.onBind(mDataArray.getJSONObject(position), listener);
        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Views are looked up once per holder in the constructor and reused each time the holder
         * is bound to a different row.
         */
        private TextView tractorOwnerNameTView, tractorOwnerMobileTView, tractorOwnerGenderTView,
                tractorNumberTView, isBBFOwnerIsOtherTView;
        private LinearLayout otherBbfOwnerLL;
        private TextView bbfOwnerNameTView, bbfOwnerMobileTView;

        public ViewHolder(View itemView) {
            super(itemView);
            tractorOwnerNameTView = itemView.findViewById(R.id.tractorOwnerNameTView);
            tractorOwnerMobileTView = itemView.findViewById(R.id.tractorOwnerMobileTView);
            tractorOwnerGenderTView = itemView.findViewById(R.id.tractorOwnerGenderTView);
            tractorNumberTView = itemView.findViewById(R.id.tractorNumberTView);
            isBBFOwnerIsOtherTView = itemView.findViewById(R.id.isBBFOwnerIsOtherTView);
            otherBbfOwnerLL = itemView.findViewById(R.id.otherBbfOwnerLL);
            bbfOwnerNameTView = itemView.findViewById(R.id.bbfOwnerNameTView);
            bbfOwnerMobileTView = itemView.findViewById(R.id.bbfOwnerMobileTView);
        }

        /**
         *
         * @param jsonObject     :   jsonObject to show in recyclerView
         * @param listener       :   Callback listener
         */
        private void onBind(final JSONObject jsonObject, final OnMultiRecyclerItemClickListener listener) {
            AppUtility.getInstance().sanitizeJSONObj(jsonObject,"village_id");
            String tractorOwnerName = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "tactor_owner_name");
            String tractorOwnerMobile = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "tactor_owner_mobile");
            // The gender arrives as a numeric ID string and is turned into a label below.
            String tractorOwnerGenderID = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "tactor_owner_gender");
            String tractOwnerGender;
            // "1" shows Male and "2" shows Female; every other ID falls through to Transgender.
            if(tractorOwnerGenderID.equalsIgnoreCase("1")){
                tractOwnerGender = "Male";
            } else if(tractorOwnerGenderID.equalsIgnoreCase("2")){
                tractOwnerGender = "Female";
            } else {
                tractOwnerGender = "Transgender";
            }
            String tractorNumber = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "tactor_number");
            String bbfOwner;

            // "0" means someone other than the tractor owner holds the BBF, so the block with that
            // person's details is shown; any other value hides it and shows the tractor-owner
            // label.
            if(AppUtility.getInstance().sanitizeJSONObj(jsonObject, "is_tactor_bbf_owner").equalsIgnoreCase("0")){
                bbfOwner = "BBF Owner";
                otherBbfOwnerLL.setVisibility(View.VISIBLE);
            } else {
                bbfOwner = "Tractor Owner is BBF owner";
                otherBbfOwnerLL.setVisibility(View.GONE);
            }
            // The BBF owner's name and mobile are read and set in both cases, so a hidden block
            // never carries text left over from a row bound earlier.
            String bbfOwnerName = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "bbf_owner_name");
            String bbfOwnerMobile = AppUtility.getInstance().sanitizeJSONObj(jsonObject, "bbf_owner_mobile");

            tractorOwnerNameTView.setText(tractorOwnerName);
            tractorOwnerMobileTView.setText(tractorOwnerMobile);
            tractorOwnerGenderTView.setText(tractOwnerGender);
            tractorNumberTView.setText(tractorNumber);
            isBBFOwnerIsOtherTView.setText(bbfOwner);
            bbfOwnerNameTView.setText(bbfOwnerName);
            bbfOwnerMobileTView.setText(bbfOwnerMobile);
        }
    }
}
