// Stand-in for FlycoTabLayout (not on Maven Central): a tab's selection.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
