/*
 * Renders a JSONArray of village records as RecyclerView rows, with name, census code, taluka,
 * subdivision and district lines. RecyclerView gets the row count from getItemCount, builds rows
 * from recycler_pmu_village in onCreateViewHolder, and passes the object at each position to the
 * holder's onBind through onBindViewHolder. onBind reads the fields through PmuVillageModel, puts
 * an AppString label before each value, and sets a row click that sends code 2 and the raw object
 * to the listener. The context, array and listener come from the constructor and are shared by
 * every holder.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.adapters.p_village;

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
import in.gov.garlaren.maharashtra.pocra.ffs.models.village.PmuVillageModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PmuVillageAdapter extends RecyclerView.Adapter<PmuVillageAdapter.ViewHolder> {
    private Context mContext;
    private JSONArray mDataArray;
    private OnMultiRecyclerItemClickListener listener;

    public PmuVillageAdapter(Context mContext, OnMultiRecyclerItemClickListener listener, JSONArray mDataArray) {
        this.mContext = mContext;
        this.listener = listener;
        this.mDataArray = mDataArray;
    }

    @Override
    public int getItemCount() {
        // A null array gives zero rows, so the list stays empty instead of throwing.
        if (mDataArray != null) {
            return mDataArray.length();
        }
        return 0;
    }

    @NonNull
    @Override
    public PmuVillageAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With false, the parent's layout params are used but the view is not attached, because
        // RecyclerView adds each row itself.
        View base = LayoutInflater.from(mContext).inflate(R.layout.recycler_pmu_village, parent, false);
        return new PmuVillageAdapter.ViewHolder(base);

    }

    @Override
    public void onBindViewHolder(@NonNull PmuVillageAdapter.ViewHolder holder, int position) {
        try {
            // If getJSONObject fails because the element is not an object, the exception is logged
            // and reported to Crashlytics, and the holder keeps its earlier contents.
            holder.onBind(mDataArray.getJSONObject(position), listener);
        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView villNameTextView, censusCodeTextView, talukaTextView, subDivisionTextView,
                districtTextView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            villNameTextView = itemView.findViewById(R.id.villNameTextView);
            censusCodeTextView = itemView.findViewById(R.id.censusCodeTextView);
            talukaTextView = itemView.findViewById(R.id.talukaTextView);
            subDivisionTextView = itemView.findViewById(R.id.subDivisionTextView);
            districtTextView = itemView.findViewById(R.id.districtTextView);
        }

        /**
         * Every line is set on every bind, so a recycled holder shows none of the text from its
         * previous item.
         */
        private void onBind(final JSONObject jsonObject, final OnMultiRecyclerItemClickListener listener) {
            final AppString appString = new AppString(mContext);
            PmuVillageModel model = new PmuVillageModel(jsonObject);
            // Label and value are joined by one space, so a label L with the value X gives "L X".
            String name = appString.villageName() + " " + model.getVillage_name();
            String census = appString.villageCensusCode() + " " + model.getVillage_code();
            String taluka = appString.villageTaluka() + " " + model.getTaluka();
            String subdivision = appString.villageSubdivision() + " " + model.getSubdivision();
            String district =  appString.villageDistrict() + " " + model.getDistrict_name();
            villNameTextView.setText(name);
            censusCodeTextView.setText(census);
            subDivisionTextView.setText(subdivision);
            talukaTextView.setText(taluka);
            districtTextView.setText(district);
            // The listener is replaced on each bind, so a click reports the object bound now. Code
            // 2 lets the shared listener tell this list's clicks apart.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onMultiRecyclerViewItemClick(2, jsonObject);
                }
            });
        }
    }
}
