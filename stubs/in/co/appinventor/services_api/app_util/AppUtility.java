// Stand-in for the app maker's helper library (in.co.appinventor), written from how this project calls it.
package in.co.appinventor.services_api.app_util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.Date;

import in.co.appinventor.services_api.listener.AlertListEventListener;
import in.co.appinventor.services_api.listener.AlertListnerVisit;
import in.co.appinventor.services_api.listener.DatePickerRequestListener;
import in.co.appinventor.services_api.util.Utility;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Buffer;

/**
 * Helpers: reading JSON values without nulls, request bodies, list and date pickers, files,
 * keyboard, share and rate.
 */
public class AppUtility {

    private static final AppUtility INSTANCE = new AppUtility();

    public static AppUtility getInstance() {
        return INSTANCE;
    }

    // ---- JSON values: a missing key or JSON null gives "", 0 or an empty array ----

    public String sanitizeJSONObj(JSONObject jsonObject, String key) {
        if (jsonObject == null || key == null || jsonObject.isNull(key)) {
            return "";
        }
        return String.valueOf(jsonObject.opt(key));
    }

    public int sanitizeIntJSONObj(JSONObject jsonObject, String key) {
        if (jsonObject == null || key == null) {
            return 0;
        }
        return jsonObject.optInt(key, 0);
    }

    public double sanitizeDoubleJSONObj(JSONObject jsonObject, String key) {
        if (jsonObject == null || key == null) {
            return 0.0;
        }
        return jsonObject.optDouble(key, 0.0);
    }

    public long sanitizeFloatJSONObj(JSONObject jsonObject, String key) {
        if (jsonObject == null || key == null) {
            return 0L;
        }
        return jsonObject.optLong(key, 0L);
    }

    public JSONArray sanitizeArrayJSONObj(JSONObject jsonObject, String key) {
        Object value = jsonObject == null || key == null ? null : jsonObject.opt(key);
        if (value instanceof JSONArray) {
            return (JSONArray) value;
        }
        if (value instanceof String) {
            try {
                return new JSONArray((String) value);
            } catch (JSONException ignored) {
                // not an array written as text
            }
        }
        return new JSONArray();
    }

    public JSONObject sanitizeJSONObjJSONObj(JSONObject jsonObject, String key) {
        Object value = jsonObject == null || key == null ? null : jsonObject.opt(key);
        if (value instanceof JSONObject) {
            return (JSONObject) value;
        }
        if (value instanceof String) {
            try {
                return new JSONObject((String) value);
            } catch (JSONException ignored) {
                // not an object written as text
            }
        }
        return new JSONObject();
    }

    /** The values of key in each object of the array, joined with ",". */
    public String componentSeparatedByCommaJSONArray(JSONArray jsonArray, String key) {
        StringBuilder builder = new StringBuilder();
        if (jsonArray == null) {
            return "";
        }
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject item = jsonArray.optJSONObject(i);
            if (item == null) {
                continue;
            }
            if (builder.length() > 0) {
                builder.append(",");
            }
            builder.append(sanitizeJSONObj(item, key));
        }
        return builder.toString();
    }

    // ---- request bodies ----

    public RequestBody getRequestBody(String json) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json == null ? "" : json);
    }

    /** The request body as text, for logging; "" when there is none. */
    public String bodyToString(Request request) {
        if (request == null || request.body() == null) {
            return "";
        }
        try {
            Buffer buffer = new Buffer();
            request.newBuilder().build().body().writeTo(buffer);
            return buffer.readUtf8();
        } catch (IOException e) {
            return "";
        }
    }

    // ---- text checks ----

    /** A ten-digit Indian mobile number (starting 6 to 9). */
    public boolean isValidPhoneNumber(String number) {
        return number != null && number.trim().matches("[6-9][0-9]{9}");
    }

    /** Upper-cases the first letter of each word. */
    public String capitaliseString(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder(text.length());
        boolean wordStart = true;
        for (char c : text.toCharArray()) {
            builder.append(wordStart ? Character.toUpperCase(c) : c);
            wordStart = Character.isWhitespace(c);
        }
        return builder.toString();
    }

    public boolean isConnected(Context context) {
        return Utility.checkConnection(context);
    }

    // ---- pickers ----

    /**
     * A list dialog of items[i][labelKey]; a tap calls didSelectListItem(listId, label, id) with
     * the item's labelKey and idKey values.
     */
    public void showListDialogIndex(final JSONArray items, final int listId, String title, final String labelKey,
                                    final String idKey, Activity activity, final AlertListEventListener listener) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final JSONArray list = items == null ? new JSONArray() : items;
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setItems(labels(list, labelKey), (dialog, which) -> {
                    JSONObject item = list.optJSONObject(which);
                    listener.didSelectListItem(listId, sanitizeJSONObj(item, labelKey), sanitizeJSONObj(item, idKey));
                })
                .show();
    }

    /** Like showListDialogIndex, also handing back the item's id1Key value. */
    public void showListDialogIndexss(final JSONArray items, final int listId, String title, final String labelKey,
                                      final String idKey, final String id1Key, Activity activity,
                                      final AlertListnerVisit listener) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final JSONArray list = items == null ? new JSONArray() : items;
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setItems(labels(list, labelKey), (dialog, which) -> {
                    JSONObject item = list.optJSONObject(which);
                    listener.didSelectListItems(listId, sanitizeJSONObj(item, labelKey),
                            sanitizeJSONObj(item, idKey), sanitizeJSONObj(item, id1Key));
                })
                .show();
    }

    private String[] labels(JSONArray items, String labelKey) {
        String[] labels = new String[items.length()];
        for (int i = 0; i < items.length(); i++) {
            labels[i] = sanitizeJSONObj(items.optJSONObject(i), labelKey);
        }
        return labels;
    }

    /** A date picker set to date that allows no later day. */
    public void showPastDatePicker(Context context, Date date, int requestCode, DatePickerRequestListener listener) {
        DatePickerDialog dialog = datePicker(context, date, requestCode, listener);
        if (dialog != null) {
            dialog.getDatePicker().setMaxDate(date.getTime());
            dialog.show();
        }
    }

    /** A date picker set to date that blocks days after today. */
    public void showDisabledFutureDatePicker(Context context, Date date, int requestCode, DatePickerRequestListener listener) {
        DatePickerDialog dialog = datePicker(context, date, requestCode, listener);
        if (dialog != null) {
            dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            dialog.show();
        }
    }

    /** A date picker set to date that allows no earlier day. */
    public void showFutureDatesPicker(Context context, Date date, int requestCode, DatePickerRequestListener listener) {
        DatePickerDialog dialog = datePicker(context, date, requestCode, listener);
        if (dialog != null) {
            dialog.getDatePicker().setMinDate(date.getTime());
            dialog.show();
        }
    }

    private DatePickerDialog datePicker(Context context, Date date, final int requestCode,
                                        final DatePickerRequestListener listener) {
        if (context == null || date == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return new DatePickerDialog(context,
                (view, year, month, dayOfMonth) -> listener.onDateSelected(requestCode, dayOfMonth, month + 1, year),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    // ---- files ----

    /** Deletes the file at path. */
    public void deleteFileFromDirectory(String path) {
        if (path != null && !path.isEmpty()) {
            new File(path).delete();
        }
    }

    /** Deletes the file, or everything inside the directory (keeping the directory). */
    public void deleteFile(File file) {
        if (file == null) {
            return;
        }
        if (file.isDirectory()) {
            deleteAllFileFromDirectory(file);
        } else {
            file.delete();
        }
    }

    /** Deletes everything inside the directory, keeping the directory. */
    public void deleteAllFileFromDirectory(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
    }

    private static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }

    /** The absolute path of relativeDir on external storage. */
    public String getExternalDirectoryPath(String relativeDir) {
        return new File(Environment.getExternalStorageDirectory(), relativeDir).getAbsolutePath();
    }

    public void createExternalDirectoryInSdCard(String relativeDir) {
        new File(getExternalDirectoryPath(relativeDir)).mkdirs();
    }

    /** The display name of a content Uri, else the last path segment. */
    public String getFileName(Context context, Uri uri) {
        String name = null;
        if ("content".equals(uri.getScheme())) {
            try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    if (index >= 0) {
                        name = cursor.getString(index);
                    }
                }
            }
        }
        if (name == null) {
            name = uri.getLastPathSegment();
        }
        return name == null ? "" : name;
    }

    /** The text after the last dot of the file name, or "". */
    public String getFileExtension(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    // ---- keyboard ----

    public void hideKeyboard(Context context, View view) {
        if (context == null || view == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void forceHideKeyboard(Activity activity, Context context) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        hideKeyboard(context == null ? activity : context, view);
    }

    // ---- share and rate ----

    public void shareOurApplication(Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + context.getPackageName());
        context.startActivity(Intent.createChooser(intent, "Share via"));
    }

    public void rateApplicationOnPlayStore(Context context) {
        String packageName = context.getPackageName();
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
