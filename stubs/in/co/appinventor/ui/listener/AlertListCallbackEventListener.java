// Stand-in for the app maker's helper library (in.co.appinventor), written from how this project calls it.
package in.co.appinventor.ui.listener;

/** Receives the item picked in a UIListViewPickerDialog: the picker code, the shown label and the item id. */
public interface AlertListCallbackEventListener {
    void didSelectAlertViewListItem(int requestCode, String label, String id);
}
