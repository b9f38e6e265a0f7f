/*
 * Builds and shows a loading dialog with no title and a message, and returns it so the caller can
 * later pass it to closeDialog.
 */
package com.sx.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.sx.brainsharp.R;

/**
 * Description: 加载中对话框
 */
public class WeiboDialogUtils {
    // 创建并显示加载对话框
    public static Dialog createLoadingDialog(Context context, String msg) {
        View view = View.inflate(context, R.layout.dialog_loading, null);
        ((TextView) view.findViewById(R.id.tipTextView)).setText(msg);
        Dialog loadingDialog = new Dialog(context);
        // Must come before setContentView, because Android requires window features to be
        // requested before content is added.
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setCancelable(true);
        // The back key dismisses the dialog; a touch outside it does not.
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setContentView(view);
        loadingDialog.show();
        return loadingDialog;
    }

    // 关闭对话框
    public static void closeDialog(Dialog mDialogUtils) {
        if (mDialogUtils != null && mDialogUtils.isShowing()) {
            mDialogUtils.dismiss();
        }
    }
}
