/*
 * Lists villages with their taluka, one row per JSON object in a JSONArray kept by reference.
 * RecyclerView takes the count from getItemCount, inflates recycler_input_used_vill, and
 * onBindViewHolder hands each position's JSON object to the holder, which reads it through
 * InputUsedVillModel and writes two labelled lines. Tapping a row sends 1 and that row's JSON
 * object to the listener.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.adapters.input_used;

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
import in.gov.garlaren.maharashtra.pocra.ffs.models.input_used.InputUsedVillModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InputUsedVillAdapter extends RecyclerView.Adapter<InputUsedVillAdapter.ViewHolder> {
    private Context mContext;
    private OnMultiRecyclerItemClickListener listener;
    /**
     * Not copied; a null value yields zero rows.
     */
    private JSONArray mDataArray;


    public InputUsedVillAdapter(Context context, OnMultiRecyclerItemClickListener listener, JSONArray mDataArray) {
        this.mContext = context;
        this.listener = listener;
        this.mDataArray = mDataArray;
    }

    @Override
    public int getItemCount() {
        // A null array gives 0, so binding never touches it.
        return mDataArray != null ? mDataArray.length() : 0;
    }

    @NonNull
    @Override
    public InputUsedVillAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
        // layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.recycler_input_used_vill, viewGroup, false);
        return new InputUsedVillAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull InputUsedVillAdapter.ViewHolder viewHolder, int i) {
        try {
            // A non-object element throws; that row is skipped, and the exception is printed and
            // recorded in Crashlytics.
            viewHolder.onBind(mDataArray.getJSONObject(i), listener);
        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView villNameTextView, talukaTextView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            villNameTextView = itemView.findViewById(R.id.villNameTextView);
            talukaTextView = itemView.findViewById(R.id.talukaTextView);
        }

        private void onBind(final JSONObject jsonObject, final OnMultiRecyclerItemClickListener listener) {
            AppString appString = new AppString(mContext);
            InputUsedVillModel villModel = new InputUsedVillModel(jsonObject);
            String name, label;

            // Each line is the AppString label, a space, then the value read from the row's JSON.
            label = appString.getVillage();
            name = label + " " + villModel.getVillage_name();
            villNameTextView.setText(name);

            label = appString.villageTaluka();
            name = label + " " + villModel.getTaluka_name();
            talukaTextView.setText(name);

            // Replaced on every bind so the click carries the JSON object of the row now shown in
            // this recycled view.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onMultiRecyclerViewItemClick(1, jsonObject);
                }
            });
        }
    }
}
