/*
 * Lists host-farmer plots for cost-of-cultivation entry. On creation it asks the user to pick one
 * of two year intervals worked out from the current date, then posts that choice with the
 * session's user, role and season to the server, and the returned array fills the recycler view.
 * Tapping a row opens a second dialog to choose an FFS or control plot, which starts OperationCost
 * with the plot id, the chosen start year and the plot type. The dialog builder and the year
 * fields are shared across these steps, and the list reloads on resume once an interval has been
 * chosen.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.activity.CostOfCultivation;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.JsonObject;

import in.co.appinventor.services_api.api.AppinventorIncAPI;
import in.co.appinventor.services_api.app_util.AppUtility;
import in.co.appinventor.services_api.debug.DebugLog;
import in.co.appinventor.services_api.listener.ApiCallbackCode;
import in.co.appinventor.services_api.listener.OnMultiRecyclerItemClickListener;
import in.co.appinventor.services_api.widget.UIToastMessage;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.adapters.CostOfCultivation.CostOfCultivationHostFarmerAdapter;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIRequest;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIServices;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppString;
import in.gov.garlaren.maharashtra.pocra.ffs.enums.ActivityType;
import in.gov.garlaren.maharashtra.pocra.ffs.models.response.ResponseModel;

import java.util.Calendar;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Retrofit;

public class CostOfCultivationPlotList extends AppCompatActivity implements
  ApiCallbackCode, OnMultiRecyclerItemClickListener {
  private AppSession session;
  private RecyclerView recyclerView;
  private ActivityType activityType;
  private FirebaseAnalytics mFirebaseAnalytics;
  AlertDialog.Builder alertDialogBuilder;
  /**
   * Stays empty until a year button is pressed; onResume checks it to decide whether to reload.
   */
  String year_interval = "";
  /**
   * Holds the calendar year from onCreate, then is rewritten by the year dialog to the first year
   * of the chosen interval; that value goes to the server and to OperationCost.
   */
  int year = 0;
  /**
   * Zero-based month index from Calendar, and the years just before and after the chosen span,
   * used to build the two button labels.
   */
  int month, dec_year, add_year;
  String add_interval = "";
  String dec_interval = "";
  String plot_type = "";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_costofcultivationplotlist);
    session = new AppSession(this);
    initComponents();
    setConfiguration();

    mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
    Bundle params = new Bundle();
    params.putString(FirebaseAnalytics.Param.ITEM_ID, session.getUserId() + "");
    params.putString(FirebaseAnalytics.Param.ITEM_NAME, "CostOfCultivationPlotList");
    params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Screen_load");
    mFirebaseAnalytics.logEvent("CostOfCultivationPlotList", params);
    mFirebaseAnalytics.setUserProperty("user_id", session.getUserId() + "");

    alertDialogBuilder = new AlertDialog.Builder(this);

// Setting Dialog Title
    alertDialogBuilder.setTitle("Select Year");


    Calendar calendar_year = Calendar.getInstance();
    year = calendar_year.get(Calendar.YEAR);
    month = calendar_year.get(Calendar.MONTH);

    // Calendar.MONTH is zero-based, so this branch covers index 4 and up (May onward). Example:
    // with year Y and index 5 the buttons read (Y-1)-Y and Y - (Y+1); with index 2 they read
    // (Y-2)-(Y-1) and (Y-1) - Y.
    if (month > 3) {

      dec_year = year - 1;
      add_year = year + 1;

      dec_interval = dec_year + "-" + year;
      add_interval = year + " - " + add_year;

    } else {

      dec_year = year - 2;
      add_year = year - 1;
      dec_interval = dec_year + "-" + add_year;
      add_interval = add_year + " - " + year;

    }


    alertDialogBuilder.setPositiveButton(dec_interval, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface arg0, int arg1) {


        // Moves year to the first year of dec_interval, using the same month test as above, so
        // year and year_interval describe the same span.
        year_interval = dec_interval;
        if (month > 3) {
          year = year - 1;
        } else {
          year = year - 2;
        }

        fetchData();


      }
    });


    alertDialogBuilder.setNegativeButton(add_interval, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {

        // Same as the positive button, but year becomes the first year of add_interval.
        year_interval = add_interval;


        if (month > 3) {
          year = year;
        } else {

          year = year - 1;
        }
        fetchData();


      }
    });
    // Shown once per creation; no list is fetched until one of the two buttons is pressed.
    AlertDialog alertDialog = alertDialogBuilder.create();
    alertDialog.show();


  }

  private void initComponents() {
    recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
  }

  private void setConfiguration() {

    if (getSupportActionBar() != null) {
      getSupportActionBar().setElevation(0);
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    session = new AppSession(this);
    if (getIntent() != null) {
      activityType = (ActivityType) getIntent().getSerializableExtra("ActivityType");

    }
    TextView headerTextView = (TextView) findViewById(R.id.headerTextView);
    LinearLayoutManager mLayoutManager = new LinearLayoutManager(CostOfCultivationPlotList.this, LinearLayoutManager.VERTICAL, false);
    recyclerView.setLayoutManager(mLayoutManager);
    recyclerView.setHasFixedSize(true);
    recyclerView.setItemAnimator(new DefaultItemAnimator());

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
  public void onMultiRecyclerViewItemClick(int viewId, Object object) {

    try {
      // The adapter passes the tapped row as a JSONObject; any other type throws
      // ClassCastException, which is caught and only printed.
      JSONObject jsonObject = (JSONObject) object;

      // Reuses the builder from onCreate, so this title and these buttons replace the year-choice
      // ones; each tap builds a fresh dialog from it.
      alertDialogBuilder.setTitle("Select Plot");

      alertDialogBuilder.setPositiveButton("FFS plot", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface arg0, int arg1) {


          try {

            plot_type = "FFS_PLOT";

            // plot_id is read only when the button is pressed; a row without it throws
            // JSONException, which is printed, and no screen starts.
            Intent intent = new Intent(CostOfCultivationPlotList.this, OperationCost.class);
            intent.putExtra("plot_id", jsonObject.getString("plot_id"));
            intent.putExtra("year", year);
            intent.putExtra("plot_type",plot_type);
            startActivity(intent);
          } catch (Exception e) {
            e.printStackTrace();
          }

        }
      });


      alertDialogBuilder.setNegativeButton("Control plot", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {

          try {

            plot_type = "CONTROL_PLOT";
            Intent intent = new Intent(CostOfCultivationPlotList.this, OperationCost.class);
            intent.putExtra("plot_id", jsonObject.getString("plot_id"));
            intent.putExtra("year", year);
            intent.putExtra("plot_type",plot_type);
            startActivity(intent);
          } catch (Exception e) {
            e.printStackTrace();
          }

        }
      });

      AlertDialog alertDialog = alertDialogBuilder.create();
      alertDialog.show();

    }catch(Exception e){
      e.printStackTrace();
    }

  }

  private void fetchData() {
    try {

      // Request body: session identity and season plus the chosen interval text and its start
      // year.
      JSONObject jsonObject = new JSONObject();
      jsonObject.put("user_id", session.getUserId());
      jsonObject.put("role_id", session.getUserRoleId());
      jsonObject.put("season_id", session.getSeasonType());
      jsonObject.put("year_interval", year_interval);
      jsonObject.put("year", year);
      RequestBody params = AppUtility.getInstance().getRequestBody(jsonObject.toString());

      AppinventorIncAPI _apiService = new AppinventorIncAPI(CostOfCultivationPlotList.this,
        APIServices.BASE_API, session.getToken(), new AppString(this).getkMSG_WAIT(), true);
      Retrofit retrofitInstance = _apiService.getRetrofitInstance();
      APIRequest api = retrofitInstance.create(APIRequest.class);
      Call<JsonObject> call = api.fetchHostFarmerListforyieldRequest(params);
      DebugLog.getInstance().d("param=" + call.request().toString());
      DebugLog.getInstance().d("param=" + AppUtility.getInstance().bodyToString(call.request()));
      // Request code 1 tags this call so that onResponse and onFailure act only on its result.
      _apiService.postRequest(call, CostOfCultivationPlotList.this, 1);

    } catch (JSONException e) {
      e.printStackTrace();
      FirebaseCrashlytics.getInstance().recordException(e);
    }
  }

  @Override
  public void onResponse(JSONObject jsonObject, int ActivityRequestCode) {

    if (ActivityRequestCode == 1 && jsonObject != null) {
      try {

        ResponseModel response = new ResponseModel(jsonObject);
        if (response.getStatus()) {

          JSONArray jsonArray = response.getDataArray();
          // Passing this activity as the listener sends row taps to onMultiRecyclerViewItemClick;
          // each reload replaces the previous adapter.
          CostOfCultivationHostFarmerAdapter costOfCultivationHostFarmerAdapter = new CostOfCultivationHostFarmerAdapter(CostOfCultivationPlotList.this, this, jsonArray);
          recyclerView.setAdapter(costOfCultivationHostFarmerAdapter);

        } else {
          // A false status shows the server's own message instead of changing the list.
          UIToastMessage.show(CostOfCultivationPlotList.this, response.getResponse());
        }
      } catch (Exception e) {
        e.printStackTrace();
        FirebaseCrashlytics.getInstance().recordException(e);
      }
    }
  }

  @Override
  public void onFailure(Object object, Throwable t, int ActivityRequestCode) {
    if (ActivityRequestCode == 1) {
      // Failure leaves any list already shown in place and only shows a toast.
      UIToastMessage.show(CostOfCultivationPlotList.this, "Unable to load plot list. Please try again.");
    }
  }
@Override
protected void onResume() {
  super.onResume();
  // Skips the first resume that follows onCreate, before any year is picked; after that, returning
  // to this screen fetches the list again with the same interval.
  if(year_interval != ""){
  fetchData();}
}
}
