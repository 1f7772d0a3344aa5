// Stand-in for the app maker's helper library (in.co.appinventor), written from how this project calls it.
package in.co.appinventor.services_api.listener;

/** Receives a picked date; month is 1-based. */
public interface DatePickerRequestListener {
    void onDateSelected(int requestCode, int day, int month, int year);
}
