/*
 * Shows a check box for each technology object and writes ticks back into the same JSON objects
 * the caller passed in, so the shared array holds the selection. Because mDataArray is public, the
 * screen can read the edited array directly. Each change is also reported to the listener, with
 * the row position in place of an action code.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.adapters.tech_adop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.co.appinventor.services_api.listener.OnMultiRecyclerItemClickListener;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.models.tech_demo.TechDemoModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the demonstrated technologies with a check box each. Ticking a row sets its "is_selected"
 * to 1 (0 when cleared) in mDataArray itself, which the screen reads at submit.
 */
public class TechAdoptionAdapter extends RecyclerView.Adapter<TechAdoptionAdapter.ViewHolder> {

    private Context mContext;
    private OnMultiRecyclerItemClickListener listener;
    /**
     * Public and the caller's own array, so every tick changes the caller's objects.
     */
    public JSONArray mDataArray;

    public TechAdoptionAdapter(Context context, OnMultiRecyclerItemClickListener listener, JSONArray jsonArray) {
        this.mContext = context;
        this.listener = listener;
        this.mDataArray = jsonArray;
    }

    @Override
    public int getItemCount() {
        return mDataArray != null ? mDataArray.length() : 0;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.recycler_tech_adoption, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        try {
            // The position is passed on so the listener can tell which row changed.
            viewHolder.onBind(mDataArray.getJSONObject(i), i);
        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private CheckBox techCheckBox;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            techCheckBox = itemView.findViewById(R.id.techCheckBox);
        }

        private void onBind(final JSONObject jsonObject, final int position) {
            TechDemoModel model = new TechDemoModel(jsonObject);
            // Cleared before setChecked so that restoring the saved state on a reused holder does
            // not fire the previous row's listener and write into that row's object.
            techCheckBox.setOnCheckedChangeListener(null);
            techCheckBox.setText(model.getName());
            // Only 1 ticks the box; any other value leaves it clear.
            techCheckBox.setChecked(model.getIs_selected() == 1);
            techCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                try {
                    // Stores 1 when ticked and 0 when cleared.
                    jsonObject.put("is_selected", isChecked ? 1 : 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
                // The position captured at bind is the listener's first argument.
                listener.onMultiRecyclerViewItemClick(position, jsonObject);
            });
        }
    }
}
