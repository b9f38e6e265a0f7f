/*
 * Lists AppInfo items in an adapter view, each as a plain TextView showing the item's name.
 * setData swaps in a new list and refreshes the view.
 */
package com.sx.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sx.model.AppInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页分类的适配器：每项显示分类名称
 */
public class HomeEditappAdapter extends BaseAdapter {
    private Context mContext;
    private List<AppInfo> mList = new ArrayList<AppInfo>();

    public HomeEditappAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<AppInfo> list) {
        // Keeps the given list itself, not a copy. It must not be null, because getCount reads its
        // size.
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused as it is, so every row view must be a TextView.
        TextView name = convertView == null ? new TextView(mContext) : (TextView) convertView;
        name.setText(mList.get(position).getName());
        return name;
    }
}
