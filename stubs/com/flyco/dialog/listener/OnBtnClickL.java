// Stand-in for FlycoDialog (not on Maven Central): a dialog button's click.
package com.flyco.dialog.listener;

public interface OnBtnClickL {
    void onBtnClick();
}
