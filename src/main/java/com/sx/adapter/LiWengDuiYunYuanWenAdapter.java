/*
 * Lists lines of text, each in an inflated li_weng_dui_yun_yuan_wen_item row. The row is filled by
 * the hosting activity's fenLiPinYinAndHanZi, which gets the line and the row's yuan_wen_layout.
 */
package com.sx.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import com.sx.brainsharp.LiWengDuiYunActivity;
import com.sx.brainsharp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 笠翁对韵原文：每一行原文分成汉字和拼音显示
 */
public class LiWengDuiYunYuanWenAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> mList = new ArrayList<String>();

    public LiWengDuiYunYuanWenAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<String> list) {
        // Holds the given list itself, and a null list would fail in getCount.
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
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.li_weng_dui_yun_yuan_wen_item, null);
        }
        // The context given to the constructor must be a LiWengDuiYunActivity, because the next
        // line casts it. A recycled row is passed to that method again with the new line.
        RelativeLayout yuan_wen_layout = (RelativeLayout) convertView.findViewById(R.id.yuan_wen_layout);
        ((LiWengDuiYunActivity) mContext).fenLiPinYinAndHanZi(mList.get(position), yuan_wen_layout);
        return convertView;
    }
}
