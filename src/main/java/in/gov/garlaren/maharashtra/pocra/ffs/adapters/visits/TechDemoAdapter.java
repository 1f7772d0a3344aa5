/*
 * Binds technology objects to check boxes and writes each toggle into the row's JSON object before
 * telling the listener. The code listens for clicks rather than check-state changes, so setting
 * the saved state during a bind never counts as a user action.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.adapters.visits;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.co.appinventor.services_api.listener.OnMultiRecyclerItemClickListener;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.models.tech_demo.TechDemoModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The technologies demonstrated on a visit, one check box per TechDemoModel entry, checked when
 * its is_selected is 1. A tap flips is_selected in the row's JSON object and hands the object to
 * the listener with request 1.
 */
public class TechDemoAdapter extends RecyclerView.Adapter<TechDemoAdapter.ViewHolder> {

    private Context mContext;
    private OnMultiRecyclerItemClickListener listener;
    /**
     * Null is allowed and gives an empty list.
     */
    private JSONArray mDataArray;

    public TechDemoAdapter(Context mContext, OnMultiRecyclerItemClickListener listener, JSONArray jsonArray) {
        this.mContext = mContext;
        this.listener = listener;
        mDataArray = jsonArray;
    }

    @Override
    public int getItemCount() {
        if (mDataArray != null) {
            return mDataArray.length();
        } else {
            return 0;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View base = LayoutInflater.from(mContext).inflate(R.layout.recycler_tech_demo, parent, false);
        return new ViewHolder(base);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        try {
            // A non-object entry is printed and reported to Crashlytics instead of crashing the
            // list.
            holder.onBind(mDataArray.getJSONObject(position), listener);
        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private CheckBox techCheckBox;

        public ViewHolder(View itemView) {
            super(itemView);
            techCheckBox = (CheckBox) itemView.findViewById(R.id.techCheckBox);
        }

        private void onBind(final JSONObject jsonObject, final OnMultiRecyclerItemClickListener listener) {
            TechDemoModel model = new TechDemoModel(jsonObject);
            techCheckBox.setText(model.getName());
            // setChecked does not trigger the OnClickListener, so restoring the state needs no
            // listener cleanup first.
            techCheckBox.setChecked(model.getIs_selected() == 1);
            techCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // When onClick runs the box has already toggled, so isChecked gives the
                        // new state: ticking an unticked box stores 1.
                        jsonObject.put("is_selected", techCheckBox.isChecked() ? 1 : 0);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Every row reports request 1, and the object tells the listener which
                    // technology changed.
                    listener.onMultiRecyclerViewItemClick(1, jsonObject);
                }
            });
        }
    }
}
