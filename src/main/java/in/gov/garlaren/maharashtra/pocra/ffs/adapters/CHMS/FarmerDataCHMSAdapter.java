/*
 * Displays farmer records held in a JSONArray as RecyclerView rows showing village, farmer name,
 * crop and date. At bind time each row's JSONObject is wrapped in a FarmerDataModel, and its four
 * getters fill the four text views. The array is kept as given and read by position. Nothing here
 * adds rows or attaches click handling.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.adapters.CHMS;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.co.appinventor.services_api.listener.OnMultiRecyclerItemClickListener;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.models.CHMS.FarmerDataModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FarmerDataCHMSAdapter extends RecyclerView.Adapter<FarmerDataCHMSAdapter.ViewHolder> {

    private OnMultiRecyclerItemClickListener listener;
    private JSONArray mDataArray;
    private Context mContext;


    public FarmerDataCHMSAdapter(Context context, OnMultiRecyclerItemClickListener listener, JSONArray dataArray){
        mContext = context;
        this.listener = listener;
        mDataArray = dataArray;
    }

    @Override
    public int getItemCount() {
        // A null array is treated as an empty list instead of failing.
        if(mDataArray!=null)
            return mDataArray.length();
        return 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View base = LayoutInflater.from(mContext).inflate(R.layout.singel_item_farmer_data_list,parent,false);
        return new ViewHolder(base);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        try{
            // If the entry at this position is not a JSON object, the exception is logged and
            // reported to Crashlytics. The recycled holder then keeps the text of whatever row it
            // showed last.
            holder.onBind(mDataArray.getJSONObject(position),listener);
        } catch (JSONException e){
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }


    class ViewHolder extends RecyclerView.ViewHolder{

        private TextView villTextView, fnameTextView, cropTextView, dateTextView;

        /**
         * Looks up the four views once per holder, so binding only has to set text.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            villTextView = (TextView) itemView.findViewById(R.id.textVillage);
            fnameTextView = (TextView) itemView.findViewById(R.id.textFarmerName);
            cropTextView = (TextView) itemView.findViewById(R.id.textCrop);
            dateTextView = (TextView) itemView.findViewById(R.id.textDate);
        }

        private void onBind(final JSONObject jsonObject, final OnMultiRecyclerItemClickListener listener){
            // Values are shown exactly as the model returns them, with no labels or formatting
            // added.
            FarmerDataModel model = new FarmerDataModel(jsonObject);

            String village = model.getVillage();
            String farmerName = model.getFarmer_name();
            String cropName = model.getCrop();
            String date = model.getDate();

            villTextView.setText(village);
            fnameTextView.setText(farmerName);
            cropTextView.setText(cropName);
            dateTextView.setText(date);
        }
    }
}
