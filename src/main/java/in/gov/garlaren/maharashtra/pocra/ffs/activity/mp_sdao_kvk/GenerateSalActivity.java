/*
 * Shows a two-column grid of report cards and, when card id 1 or 2 is tapped, asks the user to
 * pick a year interval and then a season before opening a report screen. The season list is
 * requested once during setup (request code 3) and cached in mSeasonArray by onResponse. A card
 * tap computes the last and current intervals from today's calendar, the dialog button shifts year
 * to the first year of the chosen interval, and getSeason opens the season picker with the card's
 * request code. didSelectAlertViewListItem then uses that code to choose the target activity and
 * forwards the season id, interval label and year.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.activity.mp_sdao_kvk;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import in.co.appinventor.services_api.api.AppinventorIncAPI;
import in.co.appinventor.services_api.debug.DebugLog;
import in.co.appinventor.services_api.listener.ApiCallbackCode;
import in.co.appinventor.services_api.listener.ApiJSONObjCallback;
import in.co.appinventor.services_api.listener.OnMultiRecyclerItemClickListener;
import in.co.appinventor.services_api.widget.UIToastMessage;
import in.co.appinventor.ui.listener.AlertListCallbackEventListener;
import in.co.appinventor.ui.userinterface.single.UIListViewPickerDialog;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.activity.sdao.coord.CoordSalMonthActivity;
import in.gov.garlaren.maharashtra.pocra.ffs.adapters.dashboard.DashboardAdapter;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIServices;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppHelper;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppString;
import in.gov.garlaren.maharashtra.pocra.ffs.models.common.CommonModel;
import in.gov.garlaren.maharashtra.pocra.ffs.models.response.ResponseModel;

import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;

public class GenerateSalActivity extends AppCompatActivity implements ApiCallbackCode, ApiJSONObjCallback, OnMultiRecyclerItemClickListener, AlertListCallbackEventListener {

    private RecyclerView recyclerView;
    private AppSession session;
    /**
     * Stays null until the season request succeeds; getSeason checks it to decide between showing
     * the picker and fetching again.
     */
    private JSONArray mSeasonArray;
    private String seasonId = "";
    AlertDialog.Builder alertDialogBuilder;
    /**
     * Recomputed from the calendar on every card tap, then moved by the dialog button to the start
     * year of the chosen interval, and sent as the "year" extra.
     */
    int year = 0;
    int month;
    int inc_year;
    int dec_year;
    /**
     * The label text of the chosen dialog button, copied unchanged into the next screen's intent.
     */
    String year_interval = "";
    String current_interval = "";
    String last_interval = "";
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generate_sal);
        session = new AppSession(this);
        initComponents();
        setConfiguration();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle params = new Bundle();
        params.putString("item_id", "" + session.getUserId());
        params.putString("item_name", "GenerateSalActivity");
        params.putString("content_type", "Screen_load");
        mFirebaseAnalytics.logEvent("GenerateSalActivity", params);
        mFirebaseAnalytics.setUserProperty("user_id", "" + session.getUserId());
        // Built once and reused: each card tap replaces both buttons before create(), so the
        // dialog always shows the intervals computed for that tap.
        alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("Select Year");
    }

    private void initComponents() {
        recyclerView = findViewById(R.id.recyclerView);
    }

    private void setConfiguration() {
        if (this.getSupportActionBar() != null) {
            this.getSupportActionBar().setElevation(0);
            this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // DashboardAdapter gets this activity as its click listener, so card taps arrive in
        // onMultiRecyclerViewItemClick.
        JSONArray jsonArray = AppHelper.getInstance().getGenerateSal();
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        DashboardAdapter adapter = new DashboardAdapter(this, this, jsonArray);
        recyclerView.setAdapter(adapter);
        // Fetched during setup so the season list is usually cached before the user first needs
        // the picker.
        fetchSeasonMaster();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResponse(JSONObject response, int mRequestCode) {
        // Only the season fetch (code 3) is handled; a false status shows the server message and
        // leaves mSeasonArray as it was.
        if (mRequestCode == 3 && response != null) {
            try {
                DebugLog.getInstance().d("onResponse=" + response);
                ResponseModel model = new ResponseModel(response);
                if (model.getStatus()) {
                    mSeasonArray = model.getDataArray();
                } else {
                    UIToastMessage.show(this, model.getResponse());
                }
            } catch (Exception e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    @Override
    public void onFailure(Object object, Throwable e, int mRequestCode) {

    }


    @Override
    public void onFailure(Throwable e, int mRequestCode) {

    }

    @Override
    public void onMultiRecyclerViewItemClick(int position, Object object) {
        JSONObject object1 = (JSONObject) object;
        CommonModel model = new CommonModel(object1);
        final Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        // Calendar.MONTH is zero-based, so month <= 3 means January to April, which count as part
        // of an interval that began the year before. In March (2) of year Y: last "(Y-2)-(Y-1)",
        // current "(Y-1) - Y"; in June (5): last "(Y-1)-Y", current "Y - (Y+1)". Only the current
        // label has spaces around the hyphen.
        if (month <= 3) {
            dec_year = year - 2;
            inc_year = year - 1;
            last_interval = dec_year + "-" + (inc_year);
            current_interval = (inc_year) + " - " + year;
        } else {
            dec_year = year - 1;
            inc_year = year + 1;
            last_interval = dec_year + "-" + year;
            current_interval = year + " - " + (inc_year);
        }
        // Cards 1 and 2 build the same dialog and differ only in the request code given to
        // getSeason, which later picks the target activity; any other id opens nothing.
        if (model.getId() == 1) {
            alertDialogBuilder.setPositiveButton(last_interval, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface arg0, int arg1) {
                    year_interval = last_interval;
                    // Sets year to the first year of the last interval: Y-2 for January to April,
                    // otherwise Y-1.
                    if (month <= 3)
                        year = year - 2;
                    else
                        year--;
                    getSeason(1);
                }
            });

            alertDialogBuilder.setNegativeButton(current_interval, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    year_interval = current_interval;
                    // Sets year to the first year of the current interval: Y-1 for January to
                    // April, otherwise Y unchanged.
                    if (month <= 3)
                        year--;
                    else
                        year = year;
                    getSeason(1);
                }
            });

            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();

        }
        if (model.getId() == 2) {
            alertDialogBuilder.setPositiveButton(last_interval, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface arg0, int arg1) {
                    year_interval = last_interval;
                    if (month <= 3)
                        year = year - 2;
                    else
                        year--;
                    getSeason(2);
                }
            });

            alertDialogBuilder.setNegativeButton(current_interval, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    year_interval = current_interval;
                    if (month <= 3)
                        year--;
                    else
                        year = year;
                    getSeason(2);
                }
            });

            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        }


    }

    /**
     * Opens the class-number picker with request code 1, so its selection is handled by the else
     * branch of didSelectAlertViewListItem.
     */
    private void showFFSClass() {
        UIListViewPickerDialog mDialog = new UIListViewPickerDialog();
        mDialog.initListViewPickerDialog(AppHelper.getInstance().getFFSClassVisit(), "Select FFS Class Number", "name", "id", 1, this, this);
    }

    @Override
    public void didSelectAlertViewListItem(int mRequestCode, String msg1, String data) {
        Log.d("reqestIs", String.valueOf(mRequestCode));
        // Code 2 (card 2) opens CoordSalMonthActivity; any other code, including 1 from card 1,
        // opens SalReportActivity. Both receive the selected id as seasonId plus the interval
        // label and start year.
        if (mRequestCode == 2) {
            seasonId = data;
            Intent intent = new Intent(this, CoordSalMonthActivity.class);
            intent.putExtra("seasonId", seasonId);
            intent.putExtra("year_interval", year_interval);
            intent.putExtra("year", year);
            startActivity(intent);
        } else {
            seasonId = data;
            Intent intent = new Intent(this, SalReportActivity.class);
            intent.putExtra("seasonId", seasonId);
            intent.putExtra("year_interval", year_interval);
            intent.putExtra("year", year);
            startActivity(intent);
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears year so it is rebuilt from the calendar on the next card tap rather than reusing
        // a shifted value.
        year = 0;
    }

    private void fetchSeasonMaster() {
        // Requests the season master with the session token; request code 3 routes the reply to
        // onResponse above.
        AppinventorIncAPI request = new AppinventorIncAPI(this, APIServices.BASE_API, new AppSession(this).getToken(), new AppString(this).getkMSG_WAIT(), false);
        request.getRequestData(APIServices.kSeasons, this, 3);
    }

    private void getSeason(int req) {
        // If seasons are not loaded yet, no picker opens; the fetch is retried and the user must
        // tap a card and choose an interval again.
        if (mSeasonArray != null) {
            UIListViewPickerDialog mDialog = new UIListViewPickerDialog();
            mDialog.initListViewPickerDialog(mSeasonArray, "Select Season", "name", "id", req, this, this);
        } else {
            fetchSeasonMaster();
        }
    }
}
