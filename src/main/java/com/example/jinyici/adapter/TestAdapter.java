/*
 * Feeds a list of DialogMenuItem entries to a list view, one row per item showing its icon
 * resource and its operation name. The list passed to the constructor is kept as given and read on
 * every call, so the count and the rows follow its current contents.
 */
package com.example.jinyici.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.machen.fantizi.R;
import com.flyco.dialog.entity.DialogMenuItem;

import java.util.ArrayList;

/**
 * 选择对话框的列表：图标和文字
 */
public class TestAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<DialogMenuItem> mMenuItems;

    public TestAdapter(Context context, ArrayList<DialogMenuItem> menuItems) {
        this.mContext = context;
        this.mMenuItems = menuItems;
    }

    @Override
    public int getCount() {
        return mMenuItems.size();
    }

    @Override
    public Object getItem(int position) {
        return mMenuItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when the list view offers no recycled row. A recycled row keeps
        // its views and just gets the icon and text of the new position.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.dialog_menu_item, null);
        }
        DialogMenuItem item = mMenuItems.get(position);
        ((ImageView) convertView.findViewById(R.id.menu_item_icon)).setImageResource(item.mResId);
        ((TextView) convertView.findViewById(R.id.menu_item_text)).setText(item.mOperName);
        return convertView;
    }
}
