/*
 * Dialog without a title bar whose layout comes from a resource. Neither back nor a touch outside
 * closes it, so it goes away only when code dismisses it.
 */
package com.example.jinyici.view;

import android.app.Dialog;
import android.content.Context;

/**
 * 隐私政策对话框：必须选择同意或不同意
 */
public class PrivacyDialog extends Dialog {

    public PrivacyDialog(Context context, int layoutResID) {
        super(context);
        // Must come before setContentView, since the platform rejects feature requests once
        // content is set.
        requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        setContentView(layoutResID);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}
