/*
 * Dialog with a caller-given theme whose whole content is the view passed in, set once at
 * construction.
 */
package com.example.jinyici.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * 显示自定义布局的对话框
 */
public class MyDialog extends Dialog {

    public MyDialog(Context context, View layout, int style) {
        super(context, style);
        setContentView(layout);
    }
}
