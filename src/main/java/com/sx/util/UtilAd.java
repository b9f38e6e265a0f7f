/*
 * Static ad helpers for activities. The back hook only closes the current screen. The two
 * native-template loaders differ only in placement ID. Each builds a full-width, auto-height ad
 * and hands the target container to a new listener. Each also sets video to autoplay muted on
 * Wi-Fi and requests a single ad.
 */
package com.sx.util;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;

/**
 * Description: 广告工具类
 */
public class UtilAd {
    // 返回时直接关闭当前Activity
    public static void showBackAd(Activity activity){
        activity.finish();
    }

    public static void showInScreenAd(Activity activity){
    }

    public static void showXiaoMiBanner(ViewGroup container){

    }

    // 显示原生模板广告
    public static void showCustomAd(ViewGroup container, Context context){
        try {
            // The context is cast to Activity, so callers must pass an Activity. Any other Context
            // throws ClassCastException, which the catch below does not handle.
            NativeExpressAD nativeExpressAD = new NativeExpressAD((Activity) context, new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT),
                    "YOUR_GDT_APP_ID",
                    "YOUR_GDT_FEEDS_PLACEMENT_ID",
                    new MyNativeExpressADListener(container));
            nativeExpressAD.setVideoOption(new VideoOption.Builder()
                    .setAutoPlayPolicy(VideoOption.AutoPlayPolicy.WIFI) // WIFI network auto play
                    .setAutoPlayMuted(true)
                    .build());
            // Asks for one ad. Placing it into the container is left to the listener built above.
            nativeExpressAD.loadAD(1);
        } catch (NumberFormatException e1) {
            // Only NumberFormatException is caught here. It logs, shows a short toast and returns
            // with no ad loaded.
            Log.w("ContentValues", "ad size invalid.");
            Toast.makeText(context, "请输入合法的宽高数值", Toast.LENGTH_SHORT)
                    .show();
        }
    }

    // 显示小型原生模板广告
    public static void showSmallCustomAd(ViewGroup container,Context context){
        try {
                // Same construction as the full ad above; only the placement ID differs.
                NativeExpressAD nativeExpressAD = new NativeExpressAD((Activity) context, new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT),
                        "YOUR_GDT_APP_ID",
                        "YOUR_GDT_SMALL_FEEDS_PLACEMENT_ID",
                        new MyNativeExpressADListener(container));
            nativeExpressAD.setVideoOption(new VideoOption.Builder()
                    .setAutoPlayPolicy(VideoOption.AutoPlayPolicy.WIFI) // WIFI network auto play
                    .setAutoPlayMuted(true)
                    .build());
            nativeExpressAD.loadAD(1);
        } catch (NumberFormatException e1) {
            Log.w("ContentValues", "ad size invalid.");
            Toast.makeText(context, "请输入合法的宽高数值", Toast.LENGTH_SHORT)
                    .show();
        }
    }

}
