/*
 * Displays attendance rows held in a JSONArray, each showing the person's name and mobile number,
 * with a tick shown when its is_selected value is 1. onBindViewHolder takes the JSONObject at a
 * position and hands it to ViewHolder.onBind, which fills the row and installs a click handler. A
 * tap first flips is_selected on the object inside mDataArray and redraws the list. It then passes
 * that same object to the listener with code 1, so the listener sees the new selection state. The
 * array is changed in place, so whoever passed it in sees the toggles through the same reference.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.adapters.visits;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.co.appinventor.services_api.listener.OnMultiRecyclerItemClickListener;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.models.attendance.AttendanceModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AttendanceAdapter extends RecyclerView.Adapter<AttendanceAdapter.ViewHolder> {

    private Context mContext;
    private OnMultiRecyclerItemClickListener listener;
    /**
     * Public and changed in place by updateSelection; a null array gives an empty list.
     */
    public JSONArray mDataArray = null;


    public AttendanceAdapter(Context mContext, OnMultiRecyclerItemClickListener listener, JSONArray jsonArray) {
        this.mContext = mContext;
        this.listener = listener;
        mDataArray = jsonArray;
    }

    @Override
    public int getItemCount() {
        return mDataArray != null ? mDataArray.length() : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View base = LayoutInflater.from(mContext).inflate(R.layout.recycler_attendance, parent, false);
        return new ViewHolder(base);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        try {
            // getJSONObject throws JSONException when the index has no value or holds a non-object
            // value; the row then keeps whatever a recycled view last showed.
            holder.onBind(mDataArray.getJSONObject(position), position, listener);
        } catch (JSONException e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView nameTextView;
        private TextView mobileTextView;
        private ImageView checkImageView;


        public ViewHolder(View itemView) {
            super(itemView);

            nameTextView = (TextView) itemView.findViewById(R.id.nameTextView);
            mobileTextView = (TextView) itemView.findViewById(R.id.mobileTextView);
            checkImageView = (ImageView) itemView.findViewById(R.id.checkImageView);
        }

        private void onBind(final JSONObject jsonObject, final int position, final OnMultiRecyclerItemClickListener listener) {
            AttendanceModel model = new AttendanceModel(jsonObject);
            String name = "Name : " +model.getFirst_name()+" "+ model.getLast_name();
            String mob = "Mobile : " +model.getMobile();

            nameTextView.setText(name);
            mobileTextView.setText(mob);
            // Only exactly 1 shows the tick; INVISIBLE keeps the tick's space so the text does not
            // shift between states.
            if(model.getIs_selected() == 1){
                checkImageView.setVisibility(View.VISIBLE);
            }else {
                checkImageView.setVisibility(View.INVISIBLE);
            }


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The toggle must run before the callback: jsonObject is the same object
                    // stored in mDataArray, so the listener receives the updated is_selected
                    // value.
                    updateSelection(position);
                    listener.onMultiRecyclerViewItemClick(1, jsonObject);
                }
            });

        }

        // Toggles the "is_selected" flag of the item and refreshes the list
        private void updateSelection(int position) {
            try {
                JSONObject jsonObject = mDataArray.getJSONObject(position);
                AttendanceModel model = new AttendanceModel(jsonObject);
                // 0 becomes 1 and any other value becomes 0, so a stray 2 is cleared on the first
                // tap.
                if(model.getIs_selected() == 0){
                    jsonObject.put("is_selected", 1);
                }else {
                    jsonObject.put("is_selected", 0);

                }
                mDataArray.put(position, jsonObject);
                notifyItemChanged(position);
                // Rebinding every row also refreshes the position that each row's click handler
                // captured.
                notifyDataSetChanged();

            } catch (Exception e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }
}
