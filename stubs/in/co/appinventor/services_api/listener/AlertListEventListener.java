// Stand-in for the app maker's helper library (in.co.appinventor), written from how this project calls it.
package in.co.appinventor.services_api.listener;

/** Receives the item picked in a list dialog: the list's code, the shown label and the item id. */
public interface AlertListEventListener {
    void didSelectListItem(int listId, String label, String id);
}
