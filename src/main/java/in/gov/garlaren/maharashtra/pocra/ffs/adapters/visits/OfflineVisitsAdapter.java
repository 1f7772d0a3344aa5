/*
 * Lists offline visit records from a List of T_Offline_FinalDesicion and shows, for each visit,
 * the sync state of four file groups (farmer photo, FFS plot, control plot, technology) plus the
 * visit data. Each state reads Done in green, with its sync button hidden, when the matching flag
 * equals "1"; otherwise it reads Pending in the layout's original color and the button is shown.
 * The file buttons report the record to the listener with codes 61 to 64. The visit data button
 * reports 65 once the files that visit needs are synced and 66 before that, and the delete button
 * reports 67 once the data is synced. Visit number 1 hides, and does not require, the FFS and
 * control groups.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.adapters.visits;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.co.appinventor.services_api.listener.OnMultiRecyclerItemClickListener;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.database.T_Offline_FinalDesicion;

import java.util.List;

public class OfflineVisitsAdapter extends RecyclerView.Adapter<OfflineVisitsAdapter.ViewHolder> {

    private Context mContext;
    private OnMultiRecyclerItemClickListener listener;
    /**
     * A null list gives zero rows.
     */
    private List<T_Offline_FinalDesicion> mDataArray;


    public OfflineVisitsAdapter(Context mContext, OnMultiRecyclerItemClickListener listener, List<T_Offline_FinalDesicion> jsonArray) {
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
            // Any exception, including a NullPointerException from a null sync flag in onBind, is
            // logged and sent to Crashlytics; the row is then left partly bound.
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
        private TextView farmer_photoTextView;
        private TextView ffS_plot_imageTextView;
        private TextView control_plot_imageTextView;
        private TextView technology_imageTextView;
        private TextView visit_dataTextView;
        /**
         * Each color is read from the freshly inflated layout, so Pending can restore the original
         * color after a recycled view had been turned green.
         */
        private ColorStateList technologyPendingColor, farmerPendingColor, ffsPendingColor, controlPendingColor, visitPendingColor;

        private Button Farmer_syncData;
        private Button FFS_syncData;
        private Button Control_syncData;
        private Button Technology_syncData;
        private Button Visit_syncData;
        private Button delete_syncData;

        /**
         * Of these, onBind changes the visibility of only control and ffs.
         */
        private LinearLayout final_data, ffs, control, technology, attendance;


        public ViewHolder(View itemView) {
            super(itemView);
            visitNumTextView = (TextView) itemView.findViewById(R.id.visitNumTextView);
            dateTextView = (TextView) itemView.findViewById(R.id.dateTextView);
            plotTextView = (TextView) itemView.findViewById(R.id.plotTextView);

            farmer_photoTextView = (TextView) itemView.findViewById(R.id.farmer_photoTextView);
            ffS_plot_imageTextView = (TextView) itemView.findViewById(R.id.ffS_plot_imageTextView);

            control_plot_imageTextView = (TextView) itemView.findViewById(R.id.control_plot_imageTextView);
            technology_imageTextView = (TextView) itemView.findViewById(R.id.technology_imageTextView);
            visit_dataTextView = (TextView) itemView.findViewById(R.id.visit_dataTextView);
            technologyPendingColor = technology_imageTextView.getTextColors();
            farmerPendingColor = farmer_photoTextView.getTextColors();
            ffsPendingColor = ffS_plot_imageTextView.getTextColors();
            controlPendingColor = control_plot_imageTextView.getTextColors();
            visitPendingColor = visit_dataTextView.getTextColors();
            Farmer_syncData = (Button) itemView.findViewById(R.id.farmer_syncData1);
            FFS_syncData = (Button) itemView.findViewById(R.id.ffs_syncData2);
            Control_syncData = (Button) itemView.findViewById(R.id.control_syncData3);
            Technology_syncData = (Button) itemView.findViewById(R.id.technology_syncData4);
            Visit_syncData = (Button) itemView.findViewById(R.id.visit_syncData5);

            delete_syncData = (Button) itemView.findViewById(R.id.delete_syncData);

            final_data = (LinearLayout) itemView.findViewById(R.id.final_data);
            technology = (LinearLayout) itemView.findViewById(R.id.technology);
            control = (LinearLayout) itemView.findViewById(R.id.control);
            ffs = (LinearLayout) itemView.findViewById(R.id.ffs);
            attendance = (LinearLayout) itemView.findViewById(R.id.attendance);
        }


        private void onBind(final T_Offline_FinalDesicion model, final OnMultiRecyclerItemClickListener listener) {
            String visit = "Visit Num #" + model.getVisit_number();
            visitNumTextView.setText(visit);

            // capture_date_time is shown exactly as stored, with only an "@" prefix.
            String date = "@" + model.getCapture_date_time();
            dateTextView.setText(date);

            String plotName = "Plot Name : " + model.getPlot_name();
            plotTextView.setText(plotName);
            // Visit 1 has no FFS or control groups; the else branch resets them to VISIBLE because
            // a recycled view may come from a visit-1 row.
            if (model.getVisit_number() == 1) {
                control.setVisibility(View.GONE);
                ffs.setVisibility(View.GONE);
            } else {
                control.setVisibility(View.VISIBLE);
                ffs.setVisibility(View.VISIBLE);
            }


            // Only the text "1" (case ignored) counts as synced, so "0", "" or "true" show
            // Pending; a null flag throws before anything below is set.
            if (model.getIs_tech_file_sync().equalsIgnoreCase("1")) {
                technology_imageTextView.setText("Done");
                technology_imageTextView.setTextColor(mContext.getResources().getColor(R.color.status_green));
                // INVISIBLE keeps the button's space so Done and Pending rows line up.
                Technology_syncData.setVisibility(View.INVISIBLE);
            } else {
                technology_imageTextView.setText("Pending");
                technology_imageTextView.setTextColor(technologyPendingColor);
                Technology_syncData.setVisibility(View.VISIBLE);
            }
            // The farmer photo group follows the same Done/Pending rule and is required for every
            // visit, including visit 1.
            if (model.getIs_farmer_file_sync().equalsIgnoreCase("1")) {
                farmer_photoTextView.setText("Done");
                farmer_photoTextView.setTextColor(mContext.getResources().getColor(R.color.status_green));
                Farmer_syncData.setVisibility(View.INVISIBLE);
            } else {
                farmer_photoTextView.setText("Pending");
                farmer_photoTextView.setTextColor(farmerPendingColor);
                Farmer_syncData.setVisibility(View.VISIBLE);
            }
            // Set even for visit 1, whose FFS section is hidden above.
            if (model.getIs_ffs_file_sync().equalsIgnoreCase("1")) {
                ffS_plot_imageTextView.setText("Done");
                ffS_plot_imageTextView.setTextColor(mContext.getResources().getColor(R.color.status_green));
                FFS_syncData.setVisibility(View.INVISIBLE);
            } else {
                ffS_plot_imageTextView.setText("Pending");
                ffS_plot_imageTextView.setTextColor(ffsPendingColor);
                FFS_syncData.setVisibility(View.VISIBLE);
            }

            // The control flag is checked for every visit, but visit 1 does not need it to get
            // code 65.
            if (model.getIs_control_file_sync().equalsIgnoreCase("1")) {
                control_plot_imageTextView.setText("Done");
                control_plot_imageTextView.setTextColor(mContext.getResources().getColor(R.color.status_green));
                Control_syncData.setVisibility(View.INVISIBLE);
            } else {
                control_plot_imageTextView.setText("Pending");
                control_plot_imageTextView.setTextColor(controlPendingColor);
                Control_syncData.setVisibility(View.VISIBLE);
            }
            // Once the visit data is synced, the delete button appears; GONE in the Pending case
            // collapses its space.
            if (model.getIs_data_sync().equalsIgnoreCase("1")) {
                visit_dataTextView.setText("Done");
                visit_dataTextView.setTextColor(mContext.getResources().getColor(R.color.status_green));
                Visit_syncData.setVisibility(View.INVISIBLE);

                delete_syncData.setVisibility(View.VISIBLE);

            } else {
                visit_dataTextView.setText("Pending");
                visit_dataTextView.setTextColor(visitPendingColor);
                Visit_syncData.setVisibility(View.VISIBLE);
                delete_syncData.setVisibility(View.GONE);
            }


            //SYNC FILES

            Farmer_syncData.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onMultiRecyclerViewItemClick(61, model);
                }
            });

            FFS_syncData.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onMultiRecyclerViewItemClick(62, model);
                }
            });

            Control_syncData.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onMultiRecyclerViewItemClick(63, model);
                }
            });

            Technology_syncData.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onMultiRecyclerViewItemClick(64, model);
                }
            });


            //FINAL SYNC DATA
            if (model.getVisit_number() != 1 && model.getIs_tech_file_sync().equalsIgnoreCase("1") && model.getIs_farmer_file_sync().equalsIgnoreCase("1") && model.getIs_ffs_file_sync().equalsIgnoreCase("1") && model.getIs_control_file_sync().equalsIgnoreCase("1")) {
                Visit_syncData.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onMultiRecyclerViewItemClick(65, model);
                    }
                });
            } else if (model.getVisit_number() == 1 && model.getIs_tech_file_sync().equalsIgnoreCase("1") && model.getIs_farmer_file_sync().equalsIgnoreCase("1")) {
                Visit_syncData.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onMultiRecyclerViewItemClick(65, model);
                    }
                });
            } else {
                // Code 66 lets the listener tell a data sync requested before the required files
                // are synced apart from a ready one, which sends 65.
                Visit_syncData.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onMultiRecyclerViewItemClick(66, model);
                    }
                });
            }


            // Installed only when the data flag is "1"; in the other case the button is GONE, so a
            // listener left over from a recycled row cannot be pressed.
            if (model.getIs_data_sync().equalsIgnoreCase("1")) {
                delete_syncData.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onMultiRecyclerViewItemClick(67, model);
                    }
                });
            }
        }
    }
}
