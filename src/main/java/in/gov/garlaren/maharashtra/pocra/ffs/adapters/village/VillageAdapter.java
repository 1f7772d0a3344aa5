/*
 * Lists villages supplied as a JSONArray, with one recycler_ffs_village row per object. ViewHolder
 * caches seven text views when a row is inflated. On each bind it turns the JSONObject into a
 * VillageModel and fills every view with a label from AppString, a single space and the matching
 * model value. A row click sends 1 and the unparsed JSONObject through the listener given at
 * construction.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.adapters.village;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.co.appinventor.services_api.listener.OnMultiRecyclerItemClickListener;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppString;
import in.gov.garlaren.maharashtra.pocra.ffs.models.village.VillageModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VillageAdapter extends RecyclerView.Adapter<VillageAdapter.ViewHolder> {

    private Context mContext;
    private OnMultiRecyclerItemClickListener listener;
    /**
     * Held as given, not copied, and may be null.
     */
    private JSONArray mDataArray;

    public VillageAdapter(Context mContext, OnMultiRecyclerItemClickListener listener,
            JSONArray jsonArray) {
        this.mContext = mContext;
        this.listener = listener;
        mDataArray = jsonArray;
    }

    @Override
    public int getItemCount() {
        // A null array counts as empty, so the list shows no rows until real data is supplied.
        if (mDataArray != null) {
            return mDataArray.length();
        } else {
            return 0;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View base = LayoutInflater.from(mContext).inflate(R.layout.recycler_ffs_village, parent, false);

        return new ViewHolder(base);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        try {
            // JSONException arises when the value at this position is missing or is not an object.
            // It is printed and recorded with Crashlytics, and the holder keeps its previous text.
            holder.onBind(mDataArray.getJSONObject(position), listener);
        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView villNameTextView, censusCodeTextView, subDivisionTextView, talukaTextView,
                districtTextView, gramTextView, gpCodeTextView;
        public ViewHolder(View itemView) {
            super(itemView);

            villNameTextView = (TextView) itemView.findViewById(R.id.villNameTextView);
            censusCodeTextView = (TextView) itemView.findViewById(R.id.censusCodeTextView);

            gramTextView = (TextView) itemView.findViewById(R.id.gramTextView);
            gpCodeTextView = (TextView) itemView.findViewById(R.id.gpCodeTextView);

            talukaTextView = (TextView) itemView.findViewById(R.id.talukaTextView);
            subDivisionTextView = (TextView) itemView.findViewById(R.id.subDivisionTextView);

            districtTextView = (TextView) itemView.findViewById(R.id.districtTextView);
        }

        private void onBind(final JSONObject jsonObject, final OnMultiRecyclerItemClickListener listener) {

            // Created anew on every bind from the adapter's context, and it supplies all seven
            // labels.
            AppString appString = new AppString(mContext);

            VillageModel model = new VillageModel(jsonObject);

            // Each line is label, one space, value. For example, a label of "Village:" and a name
            // of "Abc" give the text "Village: Abc".
            String name = appString.villageName() + " " + model.getName();
            String census = appString.villageCensusCode() + " " + model.getCensus_code();
            String gram = appString.villageGramPanchayatName() + " " + model.getGrampanchayat_name();
            String gramCode = appString.villageGramPanchayatCode() + " " + model.getGrampanchayat_code();
            String taluka = appString.villageTaluka() + " " + model.getTaluka_name();
            String subdivision = appString.villageSubdivision() + " " + model.getSubdivision_name();
            String district = appString.villageDistrict() + " " + model.getDistrict_name();

            villNameTextView.setText(name);
            censusCodeTextView.setText(census);
            gramTextView.setText(gram);
            gpCodeTextView.setText(gramCode);
            subDivisionTextView.setText(subdivision);
            talukaTextView.setText(taluka);
            districtTextView.setText(district);

            // Replaced on each bind so a recycled row reports the object it now shows, not an
            // earlier one.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onMultiRecyclerViewItemClick(1, jsonObject);
                }
            });
        }
    }
}
