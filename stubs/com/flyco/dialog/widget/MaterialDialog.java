// Stand-in for FlycoDialog (not on Maven Central): a message with up to three buttons, each with its listener.
package com.flyco.dialog.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;

public class MaterialDialog extends BaseDialog<MaterialDialog> {
    private String mContent = "";
    private String[] mBtnTexts = {"取消", "确定"};
    private OnBtnClickL[] mListeners = {};

    public MaterialDialog(Context context) {
        super(context);
        widthScale(0.88f);
    }

    public MaterialDialog content(String content) {
        mContent = content;
        return this;
    }

    public MaterialDialog btnText(String... btnTexts) {
        mBtnTexts = btnTexts;
        return this;
    }

    public void setOnBtnClickL(OnBtnClickL... listeners) {
        mListeners = listeners;
    }

    @Override
    public View onCreateView() {
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(dp2px(20), dp2px(20), dp2px(20), dp2px(10));
        root.setBackground(CornerUtils.cornerDrawable(0xffffffff, dp2px(3)));
        return root;
    }

    @Override
    public void setUiBeforShow() {
        // The stub lays out only the content and the buttons, with no title, while the library's
        // MaterialDialog also shows a title above the content.
        LinearLayout root = (LinearLayout) mContentView;
        root.removeAllViews();
        TextView content = new TextView(mContext);
        content.setText(mContent);
        content.setTextSize(15);
        root.addView(content);
        LinearLayout buttons = new LinearLayout(mContext);
        buttons.setGravity(Gravity.END);
        for (int i = 0; i < mBtnTexts.length; i++) {
            TextView button = new TextView(mContext);
            button.setText(mBtnTexts[i]);
            button.setPadding(dp2px(15), dp2px(15), dp2px(5), dp2px(5));
            final int index = i;
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (index < mListeners.length) {
                        mListeners[index].onBtnClick();
                    } else {
                        dismiss();
                    }
                }
            });
            buttons.addView(button);
        }
        root.addView(buttons);
    }
}
