/*
 * Stand-in for FlycoTabLayout's CustomTabEntity (not served here): what one tab of a
 * CommonTabLayout shows, its title and its selected / unselected icon (0 for none).
 */
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
