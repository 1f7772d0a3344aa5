/*
 * Shows a list of activities in which each row's application number can be edited, and writes
 * every edit back into the JSONObject in mDataArray. Each ViewHolder owns one
 * MyCustomEditTextListener, which is attached to its EditText once. On each bind, the watcher is
 * given the row's adapter position before the text is set, so the text change that bind itself
 * causes, and every later keystroke, go through updateSelection into the right array element.
 * Callers read the edited values back from the public mDataArray.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.adapters.ca;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.co.appinventor.services_api.listener.OnMultiRecyclerItemClickListener;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.models.ca_ag_asst.CAActivityModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CABenefitsActivityAdapter extends RecyclerView.Adapter<CABenefitsActivityAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Picks which name the model provides: the English name when true, the Marathi one otherwise.
     */
    private boolean isEnglish;
    private OnMultiRecyclerItemClickListener listener;
    /**
     * Public, so callers can read the application numbers that users have typed into the rows.
     */
    public JSONArray mDataArray;

    /**
     * Constructor
     *
     * @param mContext   : FragmentActivity
     * @param listener   : Callback
     * @param jsonArray  : Datasource JSONArray
     */
    public CABenefitsActivityAdapter(Context mContext,
                                     boolean isEnglish,
                                    OnMultiRecyclerItemClickListener listener,
                                     JSONArray jsonArray) {
        this.mContext = mContext;
        this.isEnglish = isEnglish;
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

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View base = LayoutInflater.from(mContext).inflate(R.layout.recycler_ca_benefits, parent, false);
        // A fresh watcher is made only when a holder is created; after that it travels with the
        // holder and is only re-pointed at a new position on each bind.
        return new ViewHolder(base, new MyCustomEditTextListener());
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        try {
            // This must come before onBind, because setting the text in onBind fires the watcher;
            // with the old position still in place, the new row's value would be written into the
            // row this holder showed before.
            holder.listener.updatePosition(holder.getAdapterPosition());
            holder.onBind(mDataArray.getJSONObject(position), listener);

        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView nameTextView;
        private EditText appNumEditText;
        private MyCustomEditTextListener listener;

        public ViewHolder(View itemView, MyCustomEditTextListener listener) {
            super(itemView);
            this.listener = listener;
            nameTextView = itemView.findViewById(R.id.nameTextView);
            appNumEditText = itemView.findViewById(R.id.appNumEditText);
            // The watcher is added once here, not in onBind, so rebinding a recycled holder does
            // not stack up extra watchers on the same EditText.
            appNumEditText.addTextChangedListener(listener);
        }

        /**
         *
         * @param jsonObject     :   jsonObject to show in recyclerView
         * @param listener       :   Callback listener
         */
        private void onBind(final JSONObject jsonObject, final OnMultiRecyclerItemClickListener listener) {
            CAActivityModel activityModel = new CAActivityModel(jsonObject);
            // The language flag is fixed when the adapter is built, so changing languages needs a
            // new adapter.
            if(isEnglish){
                String name = activityModel.getName();
                nameTextView.setText(name);
            } else {
                String name = activityModel.getName_mr();
                nameTextView.setText(name);
            }

            // This setText fires onTextChanged, which writes the same value back into the object
            // at this position.
            appNumEditText.setText(activityModel.getApplication_number());

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Code 2 identifies clicks from this list to a listener shared with other
                    // adapters.
                    listener.onMultiRecyclerViewItemClick(2, jsonObject);
                }
            });
        }
    }

    /**
     * we implemented TextWatcher which help to set current postion and also
     * allows to get updated value to our JSONArray
     */
    private class MyCustomEditTextListener implements TextWatcher {
        /**
         * The adapter position of the row whose EditText this watcher is attached to; it changes
         * whenever the holder is rebound.
         */
        private int position;

        public void updatePosition(int position) {
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // no op
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Every single character change is stored right away, so the array always matches what
            // the EditText shows.
            updateSelection(position, s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {
            // no op
        }
    }

    /**
     * we update jsonObject on basis of changing in editText
     */
    private void updateSelection(int position, String number){
        try {
            JSONObject jsonObject = mDataArray.getJSONObject(position);
            // Cleared text is stored as the integer 0, and anything else as the typed string;
            // typing "12" stores "12", and clearing the field stores 0.
            if(number.length() == 0){
                jsonObject.put("application_number", 0);
            } else {
                jsonObject.put("application_number", number);
            }
            // The same object is put back at its index; the put calls above have already changed
            // it in place.
            mDataArray.put(position, jsonObject);
        } catch (Exception e) {

            // Any failure, such as a position outside the array, is logged and reported, and the
            // edit is not stored.
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
