/*
 * Lists offline visit records from a List of T_OfflineVisitEY in the recycler_ffs_visits_offline
 * layout, showing the visit number, a readable creation time and the plot name. onBindViewHolder
 * takes the record at the position, and ViewHolder.onBind sets the three texts; rows have no click
 * handling.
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
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppHelper;
import in.gov.garlaren.maharashtra.pocra.ffs.database.T_OfflineVisitEY;

import java.util.List;

public class OfflineVisitPhotoAdapter extends RecyclerView.Adapter<OfflineVisitPhotoAdapter.ViewHolder> {

    private Context mContext;
    private OnMultiRecyclerItemClickListener listener;
    /**
     * A null list gives zero rows in getItemCount.
     */
    private List<T_OfflineVisitEY> mDataArray;


    public OfflineVisitPhotoAdapter(Context mContext, OnMultiRecyclerItemClickListener listener, List<T_OfflineVisitEY> jsonArray) {
        this.mContext = mContext;
        this.listener = listener;
        this.mDataArray = jsonArray;

    }

    @Override
    public int getItemCount() {
        return mDataArray != null ? mDataArray.size() : 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View base = LayoutInflater.from(mContext).inflate(R.layout.recycler_ffs_visits_offline, parent, false);
        return new ViewHolder(base);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        try {
            // Any exception thrown while binding, such as from a view that findViewById could not
            // find, is logged and sent to Crashlytics, leaving that row partly filled.
            holder.onBind(mDataArray.get(position), listener);
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView visitNumTextView;
        private TextView dateTextView;
        private TextView plotTextView;

        private TextView villTextView;

        private ImageView syncImageView;
        private TextView dataTextView;
        private TextView fileTextView;




        /**
         * Views are looked up once per holder and reused for every record the holder later shows.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            visitNumTextView = (TextView) itemView.findViewById(R.id.visitNumTextView);
            dateTextView = (TextView) itemView.findViewById(R.id.dateTextView);
            plotTextView = (TextView) itemView.findViewById(R.id.plotTextView);
            villTextView = (TextView) itemView.findViewById(R.id.villTextView);
        }


        private void onBind(final T_OfflineVisitEY model, final OnMultiRecyclerItemClickListener listener) {
            // The visit number is concatenated directly, so a visit numbered 3 reads "Visit Num
            // #3".
            String visit = "Visit Num #"+model.getVisit_number();
            visitNumTextView.setText(visit);

            // created_at_app is turned into display text by AppHelper.getTimeStampReadable before
            // the "@" prefix is added.
            String date = "@"+ AppHelper.getInstance().getTimeStampReadable(model.getCreated_at_app());
            dateTextView.setText(date);

            String plotName = "Plot Name : "+model.getPlot_name();
            plotTextView.setText(plotName);


        }
    }
}
