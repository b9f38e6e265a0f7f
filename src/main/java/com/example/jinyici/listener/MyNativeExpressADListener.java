/*
 * Handles the callbacks of a native express ad load and keeps at most one ad view in the container
 * passed to the constructor. onADLoaded destroys the view it showed before, makes the container
 * visible, replaces its children with the first loaded view and starts rendering it. onADClosed
 * empties and hides the container and destroys the closed view. A click adds to a counter held in
 * StartActivity, and the remaining callbacks only log.
 */
package com.example.jinyici.listener;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.example.jinyici.ui.StartActivity;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.List;

public class MyNativeExpressADListener implements NativeExpressAD.NativeExpressADListener {
    private static final String TAG = "NativeExpressActivity";
    private ViewGroup container;
    private NativeExpressAD nativeExpressAD;
    /**
     * Last view added by onADLoaded, kept so that the next successful load can destroy it before
     * it is replaced.
     */
    private NativeExpressADView nativeExpressADView;

    public MyNativeExpressADListener(ViewGroup container) {
        this.container = container;
    }

    /**
     * 拉取广告失败
     *
     * @param e
     */
    @Override
    public void onNoAD(AdError e) {
        Log.i(TAG,
                String.format("onNoAD, error code: %d, error msg: %s", e.getErrorCode(),
                        e.getErrorMsg()));
    }

    /**
     * 广告加载成功回调
     *
     * @param adList NativeExpressADView的list
     */
    @Override
    public void onADLoaded(List<NativeExpressADView> adList) {
        // adList must hold at least one view, because adList.get(0) below throws
        // IndexOutOfBoundsException on an empty list.
        Log.i(TAG, "onADLoaded: " + adList.size());
        // 释放前一个展示的NativeExpressADView的资源
        if (nativeExpressADView != null) {
            // The old view is destroyed before the container is cleared, so its resources are
            // released even though removeAllViews only detaches it.
            nativeExpressADView.destroy();
        }
        if (container.getVisibility() != View.VISIBLE) {
            container.setVisibility(View.VISIBLE);
        }
        // 保证 container 中只有一个广告视图
        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }

        // 只展示第一个广告
        nativeExpressADView = adList.get(0);
        container.addView(nativeExpressADView);
        // render is called only after addView, so the view renders while attached to the
        // container.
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
        // Each click raises the shared static counter by 3, so a value of 2 becomes 5.
        StartActivity.hign_accurcy_photo_numbers = StartActivity.hign_accurcy_photo_numbers + 3;
        Log.i(TAG, "onADClicked");
    }

    @Override
    public void onADClosed(NativeExpressADView adView) {
        Log.i(TAG, "onADClosed");
        // The container is hidden only when it still holds a view, so a second close on an empty
        // container changes nothing.
        if (container != null && container.getChildCount() > 0) {
            container.removeAllViews();
            container.setVisibility(View.GONE);
        }
        // The closed view is destroyed in every case, even when the container was already empty or
        // null.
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
