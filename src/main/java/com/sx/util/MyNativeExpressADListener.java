/*
 * Shows a native express ad inside a given container. When ads load, it destroys the view it last
 * showed, clears and reveals the container, then adds the first ad view and renders it. On close
 * it empties and hides the container and destroys the closed view. The remaining callbacks only
 * log.
 */
package com.sx.util;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

public class MyNativeExpressADListener implements NativeExpressAD.NativeExpressADListener{

    /**
     * Log tag shared by every callback.
     */
    private static final String TAG = "NativeExpressActivity";
    private ViewGroup container;
    /**
     * The ad view currently shown, kept so that the next load can destroy it before replacing it.
     */
    private NativeExpressADView nativeExpressADView;
    private NativeExpressAD nativeExpressAD;

    /**
     * The container must be non-null, because onADLoaded uses it without a check.
     */
    public MyNativeExpressADListener(ViewGroup container){
        this.container =container;
    }

    @Override
    public void onNoAD(AdError adError) {
        Log.i(TAG, String.format("onNoAD, error code: %d, error msg: %s",
                adError.getErrorCode(), adError.getErrorMsg()));
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> ads) {//加载成功。在这里实现将APP广告拿下来，显示到界面上去。
        Log.i(TAG, "onADLoaded: " + ads.size());
        // Releases the previous ad before its view is removed from the container below.
        if (nativeExpressADView != null)
            nativeExpressADView.destroy();
        if (container.getVisibility() != View.VISIBLE) {
            container.setVisibility(View.VISIBLE);
        }
        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }

        // Only the first ad in the list is shown.
        nativeExpressADView = ads.get(0);
        // 绑定广告数据
        container.addView(nativeExpressADView);
        // 重要! 调用render方法后，sdk才会开始展示广告
        nativeExpressADView.render();
    }

    @Override
    public void onRenderFail(NativeExpressADView adView) {
        Log.i(TAG, "onRenderFail");

    }

    @Override
    public void onRenderSuccess(NativeExpressADView adView) {
        Log.i(TAG, "onRenderSuccess");

    }

    @Override
    public void onADExposure(NativeExpressADView adView) {
        Log.i(TAG, "onADExposure");

    }

    @Override
    public void onADClicked(NativeExpressADView adView) {
        Log.i(TAG, "onADClicked");

    }

    @Override
    public void onADClosed(NativeExpressADView adView) {
        Log.i(TAG, "onADClosed");
        // 广告关闭后的回调

        if (container != null && container.getChildCount() > 0) {
            // Setting GONE takes the empty container out of the layout until the next load makes
            // it visible again.
            container.removeAllViews();
            container.setVisibility(View.GONE);
        }
        // The view is destroyed even when the container was already empty.
        adView.destroy();

    }

    @Override
    public void onADLeftApplication(NativeExpressADView adView) {
        Log.i(TAG, "onADLeftApplication");

    }
    @Override
    public void onADOpenOverlay(NativeExpressADView adView) {
        Log.i(TAG, "onADOpenOverlay");

    }

    @Override
    public void onADCloseOverlay(NativeExpressADView adView) {
        Log.i(TAG, "onADCloseOverlay");

    }
}
