// Stand-in for the app maker's helper library (in.co.appinventor), written from how this project calls it.
package in.co.appinventor.services_api.listener;

/** Receives a click on a list row, with a tag telling which action and the row's item. */
public interface OnMultiRecyclerItemClickListener {
    void onMultiRecyclerViewItemClick(int tag, Object item);
}
