// Stand-in for FlycoDialog (not on Maven Central): a titled list whose rows come from the adapter given.
package com.flyco.dialog.widget;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;

/**
 * Offers only a title and an item listener, whereas FlycoDialog's NormalListDialog also has
 * styling setters such as titleBgColor, cornerRadius and isTitleShow.
 */
public class NormalListDialog extends BaseDialog<NormalListDialog> {
    private final BaseAdapter mAdapter;
    private String mTitle = "提示";
    private OnOperItemClickL mOnOperItemClickL;

    public NormalListDialog(Context context, BaseAdapter adapter) {
        super(context);
        mAdapter = adapter;
        widthScale(0.8f);
    }

    public NormalListDialog title(String title) {
        mTitle = title;
        return this;
    }

    public void setOnOperItemClickL(OnOperItemClickL onOperItemClickL) {
        mOnOperItemClickL = onOperItemClickL;
    }

    @Override
    public View onCreateView() {
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackground(CornerUtils.cornerDrawable(0xffffffff, dp2px(5)));
        return root;
    }

    @Override
    public void setUiBeforShow() {
        LinearLayout root = (LinearLayout) mContentView;
        root.removeAllViews();
        TextView title = new TextView(mContext);
        title.setText(mTitle);
        title.setTextSize(18);
        title.setPadding(dp2px(18), dp2px(10), 0, dp2px(10));
        root.addView(title);
        ListView list = new ListView(mContext);
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mOnOperItemClickL != null) {
                    mOnOperItemClickL.onOperItemClick(parent, view, position, id);
                }
            }
        });
        root.addView(list);
    }
}
