/*
 * Backs the drawer's list of menu entries from a JSONArray, reusing row views the list hands back
 * and looking up each entry's icon by resource name each time a row is drawn.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.adapters.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import in.gov.garlaren.maharashtra.pocra.ffs.R;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The drawer's menu list: one row per {"id", "name", "icon"} entry of the AppHelper menus, the icon
 * naming a mipmap. The screen reads the tapped entry's "id" itself.
 */
public class DrawerMenuAdapter extends BaseAdapter {

    private Context mContext;
    private JSONArray mDataArray;

    public DrawerMenuAdapter(Context mContext, JSONArray jsonArray) {
        this.mContext = mContext;
        this.mDataArray = jsonArray;
    }

    @Override
    public int getCount() {
        // A null array gives an empty menu.
        if (mDataArray != null) {
            return mDataArray.length();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        // optJSONObject gives null for an index outside the array or for an entry that is not an
        // object.
        return mDataArray.optJSONObject(position);
    }

    @Override
    public long getItemId(int position) {
        // optInt returns 0 when "id" is missing or not numeric, so all such entries share id 0.
        return mDataArray.optJSONObject(position).optInt("id");
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflate only when the list has no old row to reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_drawer_menu, parent, false);
        }
        TextView nameTextView = convertView.findViewById(R.id.menuNameTextView);
        ImageView iconImageView = convertView.findViewById(R.id.menuIconImageView);
        JSONObject jsonObject = mDataArray.optJSONObject(position);
        nameTextView.setText(jsonObject.optString("name"));
        // getIdentifier searches the app's mipmap resources by name and returns 0 when nothing
        // matches; the icon is set only when a resource is found.
        int icon = mContext.getResources().getIdentifier(jsonObject.optString("icon"), "mipmap",
                mContext.getPackageName());
        if (icon != 0) {
            iconImageView.setImageResource(icon);
        }
        return convertView;
    }
}
