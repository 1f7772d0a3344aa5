/*
 * Lists host farmers from a JSONArray, showing each farmer's village, name and plot number with
 * label prefixes, plus FFS and control plot completion status. Each row is bound through
 * HostFarmerModel. Tapping a row hands its raw JSONObject to the listener with view type 1, so the
 * host screen can tell which farmer was chosen.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.adapters.CostOfCultivation;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.co.appinventor.services_api.listener.OnMultiRecyclerItemClickListener;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppString;
import in.gov.garlaren.maharashtra.pocra.ffs.models.host_farmer.HostFarmerModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CostOfCultivationHostFarmerAdapter extends RecyclerView.Adapter<CostOfCultivationHostFarmerAdapter.ViewHolder> {

    private OnMultiRecyclerItemClickListener listener;
    private JSONArray mDataArray;
    private Context mContext;


    public CostOfCultivationHostFarmerAdapter(Context context, OnMultiRecyclerItemClickListener listener, JSONArray dataArray){
        mContext = context;
        this.listener = listener;
        mDataArray = dataArray;
    }

    @Override
    public int getItemCount() {
        // A null array counts as zero rows.
        if(mDataArray!=null)
            return mDataArray.length();
        return 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View base = LayoutInflater.from(mContext).inflate(R.layout.recycler_host_farmer,parent,false);
        return new ViewHolder(base);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        try{
            // A non-object entry is logged and reported, and the recycled holder keeps showing its
            // previous row and click target.
            holder.onBind(mDataArray.getJSONObject(position),listener);
        } catch (JSONException e){
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }


    /**
     * Declared non-static so onBind can read the adapter's mContext when building AppString.
     */
    class ViewHolder extends RecyclerView.ViewHolder{

        private TextView villNameTextView, farmerNameTextView, plotTextView;
        private TextView ffs_status,ffs_status_text,control_status,control_status_text;

        public ViewHolder(View itemView) {
            super(itemView);
            villNameTextView = itemView.findViewById(R.id.villNameTextView);
            farmerNameTextView = itemView.findViewById(R.id.farmerNameTextView);
            plotTextView = itemView.findViewById(R.id.plotTextView);
            ffs_status = itemView.findViewById(R.id.ffs_status);
            ffs_status_text = itemView.findViewById(R.id.ffs_status_text);
            // The status views are made visible in every holder, whatever visibility the row
            // layout gives them by default.
            ffs_status_text.setVisibility(View.VISIBLE);
            ffs_status.setVisibility(View.VISIBLE);
            control_status = itemView.findViewById(R.id.control_status);
            control_status_text = itemView.findViewById(R.id.control_status_text);
            control_status_text.setVisibility(View.VISIBLE);
            control_status.setVisibility(View.VISIBLE);




        }

        private void onBind(final JSONObject jsonObject, final OnMultiRecyclerItemClickListener listener){
            // AppString is built on each bind from the adapter's context to fetch the label
            // prefixes. For example, a village of Pune gives the village label, a space, then
            // Pune.
            AppString string = new AppString(mContext);
            HostFarmerModel model = new HostFarmerModel(jsonObject);

            String vill = string.getVillage()+" "+model.getVillage();
            String name = string.getHostFarmerName()+" "+model.getFarmer_name();
            String plot = string.getPlotNum()+" "+model.getPlot();

            villNameTextView.setText(vill);
            farmerNameTextView.setText(name);
            plotTextView.setText(plot);

            // A flag of 0 means pending and is shown in red. Any other value, such as 1 or 2,
            // counts as complete and is shown in green. The control plot flag follows the same
            // rule below.
            if(model.getffs_plot() == 0){
                ffs_status.setText("Pending");
                ffs_status.setTextColor(Color.RED);
            }else{
                ffs_status.setText("Complete");
                ffs_status.setTextColor(Color.GREEN);
            }

            if(model.getcontrol_plot() == 0){
                control_status.setText("Pending");
                control_status.setTextColor(Color.RED);
            }else{
                control_status.setText("Complete");
                control_status.setTextColor(Color.GREEN);
            }


            // The listener is set again on each bind, so a recycled row reports its current object
            // rather than the one it held before.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onMultiRecyclerViewItemClick(1,jsonObject);
                }
            });
        }
    }
}
