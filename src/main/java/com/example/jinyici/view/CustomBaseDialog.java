/*
 * A rounded white pop-up that shows a heading and a body text passed in at construction, in the
 * shared typeface StartActivity.tf, with an exit label that closes it. onCreateView inflates the
 * layout and binds the three text views, and setUiBeforShow then fills them, so it depends on that
 * binding having run first.
 */
package com.example.jinyici.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.jinyici.ui.StartActivity;
import com.example.machen.fantizi.R;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;

public class CustomBaseDialog extends BaseDialog<CustomBaseDialog> {

    @Bind(R.id.tv_exit)
    TextView mTvExit;
    @Bind(R.id.text_about_zhou_gong_jie_meng)
    TextView text_about_zhou_gong_jie_meng;

    @Bind(R.id.about_zhou_gong_jie_meng_head)
    TextView about_zhou_gong_jie_meng_head;
    String str_show,str_head;


    /**
     * Leaves str_show and str_head null, so both text views are given null text and show nothing.
     */
    public CustomBaseDialog(Context context) {
        super(context);
    }
    public CustomBaseDialog(Context context,String str_show,String str_head) {
        super(context);
        this.str_show=str_show;
        this.str_head=str_head;
    }
    @Override
    public View onCreateView() {
        widthScale(0.85f);
        showAnim(new BounceTopEnter());
        View inflate = View.inflate(mContext, R.layout.dialog_custom_base, null);
        ButterKnife.bind(this, inflate);
       // White background with corners of 5 dp, converted to pixels by dp2px.
       inflate.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#ffffff"), dp2px(5)));
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        text_about_zhou_gong_jie_meng.setTypeface(StartActivity.tf);
        text_about_zhou_gong_jie_meng.setText(str_show);
        about_zhou_gong_jie_meng_head.setText(str_head);
        about_zhou_gong_jie_meng_head.setTypeface(StartActivity.tf);
        mTvExit.setTypeface(StartActivity.tf);
        mTvExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
