// Stand-in for the app maker's helper library (in.co.appinventor), written from how this project calls it.
package in.co.appinventor.services_api.listener;

/** Like AlertListEventListener, with a second id of the picked item. */
public interface AlertListnerVisit {
    void didSelectListItems(int listId, String label, String id, String id1);
}
