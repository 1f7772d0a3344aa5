/*
 * Loads the user's notifications from the server, counts the unread ones and lists them with
 * unread titles in bold. Request code 1 is the list load and code 2 marks one notification as
 * read. After a successful code 2 reply the list is loaded again, so the count and the bold
 * styling come from a fresh server list rather than from local edits. isRead is the single test of
 * read state, shared by the click handler, the counter and the row adapter.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.activity.notification;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.JsonObject;

import in.co.appinventor.services_api.api.AppinventorApi;
import in.co.appinventor.services_api.app_util.AppUtility;
import in.co.appinventor.services_api.debug.DebugLog;
import in.co.appinventor.services_api.listener.ApiCallbackCode;
import in.co.appinventor.services_api.listener.OnMultiRecyclerItemClickListener;
import in.co.appinventor.services_api.widget.UIToastMessage;
import in.gov.garlaren.maharashtra.pocra.ffs.R;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIRequest;
import in.gov.garlaren.maharashtra.pocra.ffs.api.APIServices;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession;
import in.gov.garlaren.maharashtra.pocra.ffs.app_util.AppString;
import in.gov.garlaren.maharashtra.pocra.ffs.models.response.ResponseModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * The user's notifications, newest first, with the unread count; tapping an unread one marks it
 * read on the server and reloads the list.
 */
public class NotificationListActivity extends AppCompatActivity implements ApiCallbackCode, OnMultiRecyclerItemClickListener {

    private AppSession session;
    private RecyclerView recyclerView;
    private TextView unreadTextView, emptyTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_list);
        session = new AppSession(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setElevation(0);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        unreadTextView = findViewById(R.id.unreadTextView);
        emptyTextView = findViewById(R.id.emptyTextView);
        fetchNotifications();

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, session.getUserId() + "");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, NotificationListActivity.class.getSimpleName());
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "Screen_load");
        mFirebaseAnalytics.logEvent(NotificationListActivity.class.getSimpleName(), bundle);
        mFirebaseAnalytics.setUserProperty("user_id", session.getUserId() + "");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds the Retrofit service from the helper passed in, so each request uses the same helper
     * that posts it.
     */
    private APIRequest api(AppinventorApi inc) {
        return inc.getRetrofitInstance().create(APIRequest.class);
    }

    private void fetchNotifications() {
        try {
            JSONObject params = new JSONObject();
            // Both ids are sent as strings.
            params.put("app_id", String.valueOf(session.getAppId()));
            params.put("user_id", String.valueOf(session.getUserId()));
            AppinventorApi inc = new AppinventorApi(this, APIServices.BASE_API, session.getToken(), new AppString(this).getkMSG_WAIT(), true);
            Call<JsonObject> call = api(inc).getfirebaseNotificationList(AppUtility.getInstance().getRequestBody(params.toString()));
            DebugLog.getInstance().d("param=" + call.request());
            // Request code 1 routes the reply to the list branch of onResponse.
            inc.postRequest(call, this, 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMultiRecyclerViewItemClick(int which, Object object) {
        // The adapter passes the row's own JSONObject; the tag is not read here.
        JSONObject notification = (JSONObject) object;
        // A read notification needs no server call, so tapping it does nothing.
        if (isRead(notification)) {
            return;
        }
        try {
            JSONObject params = new JSONObject();
            // optString gives an empty string when the row has no "id".
            params.put("notification_id", notification.optString("id"));
            params.put("user_id", String.valueOf(session.getUserId()));
            AppinventorApi inc = new AppinventorApi(this, APIServices.BASE_API, session.getToken(), new AppString(this).getkMSG_WAIT(), true);
            Call<JsonObject> call = api(inc).readfirebaseNotification(AppUtility.getInstance().getRequestBody(params.toString()));
            DebugLog.getInstance().d("param=" + call.request());
            // Request code 2: a successful reply reloads the list.
            inc.postRequest(call, this, 2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the value "1" counts as read. A missing key gives "" and so counts as unread, and
     * optString turns a numeric 1 into "1".
     */
    private static boolean isRead(JSONObject notification) {
        return "1".equals(notification.optString("is_read"));
    }

    @Override
    public void onResponse(JSONObject jsonObject, int requestCode) {
        // A null reply, for either request, shows the unauthorised message.
        if (jsonObject == null) {
            UIToastMessage.show(this, new AppString(this).getkUNAUTHORISED());
            return;
        }
        ResponseModel responseModel = new ResponseModel(jsonObject);
        if (requestCode == 1) {
            // A failed status is treated as an empty list, so the count shows 0 and the empty view
            // appears.
            JSONArray list = responseModel.getStatus() ? responseModel.getDataArray() : new JSONArray();
            int unread = 0;
            // Example: rows whose is_read is "1", "0" and missing give an unread count of 2.
            for (int i = 0; i < list.length(); i++) {
                if (!isRead(list.optJSONObject(i))) {
                    unread++;
                }
            }
            unreadTextView.setText(getString(R.string.acct_unread_count, unread));
            emptyTextView.setVisibility(list.length() == 0 ? View.VISIBLE : View.GONE);
            // A new adapter is set on every load, so the rows always match the list just counted.
            recyclerView.setAdapter(new NotificationAdapter(list, this));
        } else if (responseModel.getStatus()) {
            // A successful mark-as-read reloads everything instead of editing the row in place.
            fetchNotifications();
        } else {
            // A failed mark-as-read shows the server's message and leaves the list as it is.
            UIToastMessage.show(this, responseModel.getResponse());
        }
    }

    /**
     * Failures bring no message from this screen.
     */
    @Override
    public void onFailure(Object call, Throwable t, int requestCode) {
    }

    /** One row per notification: title, message and date; unread rows in bold. */
    static class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {
        /**
         * The array is used as given; the adapter never changes it.
         */
        private final JSONArray list;
        private final OnMultiRecyclerItemClickListener listener;

        NotificationAdapter(JSONArray list, OnMultiRecyclerItemClickListener listener) {
            this.list = list;
            this.listener = listener;
        }

        @Override
        public int getItemCount() {
            return list.length();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_notification, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // The item is captured as final so the click listener set below sends this row's
            // object.
            final JSONObject item = list.optJSONObject(position);
            holder.titleTextView.setText(item.optString("title"));
            holder.messageTextView.setText(item.optString("message"));
            holder.dateTextView.setText(item.optString("created_at"));
            // The typeface is set on every bind because views are reused. A row that was bold for
            // an unread notification must be reset to normal.
            holder.titleTextView.setTypeface(null, isRead(item) ? Typeface.NORMAL : Typeface.BOLD);
            // The listener is replaced on each bind for the same reason, and it always sends tag 1
            // with the bound row.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onMultiRecyclerViewItemClick(1, item);
                }
            });
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            final TextView titleTextView, messageTextView, dateTextView;

            ViewHolder(View itemView) {
                super(itemView);
                titleTextView = itemView.findViewById(R.id.titleTextView);
                messageTextView = itemView.findViewById(R.id.messageTextView);
                dateTextView = itemView.findViewById(R.id.dateTextView);
            }
        }
    }
}
