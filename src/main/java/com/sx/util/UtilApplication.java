/*
 * Shares an image file with a named app screen. Each public method picks a package, an activity
 * class and a display name. shareImage checks that the package is installed and shows a toast if
 * it is not; otherwise it sends an ACTION_SEND intent straight to that activity.
 */
package com.sx.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import java.io.File;

/**
 * Description: 分享图片到微信好友、QQ好友、微信朋友圈
 */
public class UtilApplication {
    public static void shareWechatFriend(Activity activity, String imagePath) {
        shareImage(activity, imagePath, "com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI", "微信");
    }

    public static void shareImageToQQ(Activity activity, String imagePath) {
        shareImage(activity, imagePath, "com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity", "QQ");
    }

    public static void shareWechatMoment(Activity activity, String imagePath) {
        // Uses the same package as shareWechatFriend; only the target activity class differs.
        shareImage(activity, imagePath, "com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI", "微信");
    }

    // 应用已安装时，用 ACTION_SEND 把图片发给它指定的界面
    private static void shareImage(Activity activity, String imagePath, String packageName, String className, String appName) {
        try {
            // getPackageInfo throws NameNotFoundException when the package is missing, and that
            // exception is the installed check.
            activity.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            Toast.makeText(activity, "您还没有安装" + appName, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setComponent(new ComponentName(packageName, className));
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(imagePath)));
        activity.startActivity(intent);
    }
}
