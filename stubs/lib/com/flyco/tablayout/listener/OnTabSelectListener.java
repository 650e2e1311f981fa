/*
 * Stand-in for FlycoTabLayout's OnTabSelectListener (not served here): told when a tab of a
 * CommonTabLayout is tapped, onTabSelect for another tab, onTabReselect for the current one.
 */
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
