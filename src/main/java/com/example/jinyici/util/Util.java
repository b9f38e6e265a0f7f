/*
 * Shows centred toasts whose text is drawn in a given typeface, using a custom layout that carries
 * the text on a button.
 */
package com.example.jinyici.util;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.example.machen.fantizi.R;

/**
 * 工具类
 */
public class Util {
    /**
     * Holds the last toast shown so the next call can cancel it; this is what keeps only one on
     * screen at a time.
     */
    private static Toast toast;

    /**
     * 显示自定义字体的提示，同一时间只显示一个
     */
    public static void showToastOne(String str_show, Context context, Typeface tf) {
        View view = LayoutInflater.from(context).inflate(R.layout.toast_show_one, null);
        Button button_str_show = (Button) view.findViewById(R.id.button_str_show);
        button_str_show.setText(str_show);
        button_str_show.setTypeface(tf);
        if (toast != null) {
            toast.cancel();
        }
        // A new Toast is made on every call, on the application context, with the freshly inflated
        // view as its content.
        toast = new Toast(context.getApplicationContext());
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
