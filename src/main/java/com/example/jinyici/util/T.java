/*
 * Shows a toast with the given message for the platform's short or long duration. Each call makes
 * its own toast, without cancelling or reusing earlier ones.
 */
package com.example.jinyici.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast 工具类
 */
public class T {
    public static void showShort(Context context, CharSequence message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(Context context, CharSequence message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
