/*
 * Turns a JSONArray of village objects into rows, reading each through VillageModel and putting
 * AppString captions before the values. A tap hands the raw object to the multi-click listener, so
 * the screen gets every field of the village, not only the two that are shown.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.adapters.nrm;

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
import in.gov.garlaren.maharashtra.pocra.ffs.models.village.VillageModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The NRM villages of a facilitator, one row each (village name and census code); a tap passes
 * code 1 and the row's object.
 */
public class ActivitySurveyAdapter extends RecyclerView.Adapter<ActivitySurveyAdapter.ViewHolder> {

    private Context mContext;
    private OnMultiRecyclerItemClickListener listener;
    /**
     * Null is allowed and treated as no rows.
     */
    private JSONArray mDataArray;

    public ActivitySurveyAdapter(Context context, OnMultiRecyclerItemClickListener listener, JSONArray dataArray) {
        this.mContext = context;
        this.listener = listener;
        this.mDataArray = dataArray;
    }

    @Override
    public int getItemCount() {
        // A null array counts as zero rows, so no bind ever reads from it.
        return mDataArray != null ? mDataArray.length() : 0;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View base = LayoutInflater.from(mContext).inflate(R.layout.recycler_activity_survey, parent, false);
        return new ViewHolder(base);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        try {
            // A non-object entry throws; it is printed and reported to Crashlytics, and that
            // position stays unbound.
            holder.onBind(mDataArray.getJSONObject(position), listener);
        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private TextView villNameTextView, censusCodeTextView;

        ViewHolder(View itemView) {
            super(itemView);
            villNameTextView = itemView.findViewById(R.id.villNameTextView);
            censusCodeTextView = itemView.findViewById(R.id.censusCodeTextView);
        }

        private void onBind(final JSONObject jsonObject, final OnMultiRecyclerItemClickListener listener) {
            // A new caption helper is built per bind from mContext.
            AppString appString = new AppString(mContext);
            // The model supplies the two displayed fields; the raw object is kept for the tap.
            VillageModel model = new VillageModel(jsonObject);
            villNameTextView.setText(appString.villageName() + " " + model.getName());
            censusCodeTextView.setText(appString.villageCensusCode() + " " + model.getCensus_code());
            // Replaced on every bind, so a recycled row passes the object it now shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onMultiRecyclerViewItemClick(1, jsonObject);
                }
            });
        }
    }
}
