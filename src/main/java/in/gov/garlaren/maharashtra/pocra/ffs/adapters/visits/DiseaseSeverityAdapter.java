/*
 * Shows one row per disease object with a name, a severity spinner built from a string array and a
 * trash icon. The chosen severity is written into the row's own JSON object, which is an element
 * of the caller's array. Both actions go back through one listener and are told apart by request
 * code. The spinner's listener is removed while its adapter and selection are set, so restoring a
 * saved severity during a bind is not taken for a user choice.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.adapters.visits;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.co.appinventor.services_api.listener.OnMultiRecyclerItemClickListener;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.models.offline.OffDiseaseTypeModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The diseases recorded on a plot, each with its severity. The trash icon hands the row's JSON
 * object to the listener with the adapter's requestCode (6 major crop, 7 inter crop); picking a
 * severity stores its number (position in R.array.visits_severities) as is_severity and hands the
 * object over with requestCode * 11 (66, 77).
 */
public class DiseaseSeverityAdapter extends RecyclerView.Adapter<DiseaseSeverityAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Code for the trash action; severity changes report this code times 11.
     */
    private int requestCode;
    private OnMultiRecyclerItemClickListener listener;
    private JSONArray mDataArray;

    public DiseaseSeverityAdapter(Context mContext, int requestCode, OnMultiRecyclerItemClickListener listener,
                                  JSONArray jsonArray) {
        this.mContext = mContext;
        this.requestCode = requestCode;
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

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.recycler_disease_severity, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        try {
            // A non-object entry is printed and reported to Crashlytics rather than crashing the
            // list.
            holder.onBind(mDataArray.getJSONObject(position), listener);
        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView nameTextView;
        private Spinner severitySpinner;
        private ImageView trashImageView;

        public ViewHolder(View itemView) {
            super(itemView);
            nameTextView = itemView.findViewById(R.id.nameTextView);
            severitySpinner = itemView.findViewById(R.id.severitySpinner);
            trashImageView = itemView.findViewById(R.id.trashImageView);
        }

        private void onBind(final JSONObject jsonObject, final OnMultiRecyclerItemClickListener listener) {
            final OffDiseaseTypeModel model = new OffDiseaseTypeModel(jsonObject);
            nameTextView.setText(model.getName());

            // A new ArrayAdapter is built from the same string array on every bind.
            ArrayAdapter<CharSequence> severities = ArrayAdapter.createFromResource(mContext,
                    R.array.visits_severities, android.R.layout.simple_spinner_item);
            severities.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            // Removed before setAdapter and setSelection, so the reused holder's old listener
            // cannot fire on these calls and write into the previous row's object.
            severitySpinner.setOnItemSelectedListener(null);
            severitySpinner.setAdapter(severities);
            final int current = model.getIs_severity();
            // Saved values from 1 up to the last index are restored, while 0, negative values or
            // values past the array leave the spinner on its first item. With 4 entries, 3 is
            // restored and 4 is not.
            if (current > 0 && current < severities.getCount()) {
                // Passing false asks for no animation.
                severitySpinner.setSelection(current, false);
            }
            severitySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Position 0 is never stored, and a position equal to the model's value is
                    // ignored. This keeps the selection event a spinner delivers for an already
                    // shown value from being reported as a change.
                    if (position > 0 && position != model.getIs_severity()) {
                        try {
                            jsonObject.put("is_severity", position);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // With requestCode 6 this reports 66.
                        listener.onMultiRecyclerViewItemClick(requestCode * 11, jsonObject);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

            trashImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The trash icon reports the plain requestCode, and the listener decides what
                    // to do with the object.
                    listener.onMultiRecyclerViewItemClick(requestCode, jsonObject);
                }
            });
        }
    }
}
