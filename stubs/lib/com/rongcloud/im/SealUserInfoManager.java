// Stand-in for the RongCloud demo app's user info cache (not served here): keeps no database and
// fetches nothing.
package com.rongcloud.im;

public class SealUserInfoManager {

    private static final SealUserInfoManager INSTANCE = new SealUserInfoManager();

    private SealUserInfoManager() {
    }

    public static SealUserInfoManager getInstance() {
        return INSTANCE;
    }

    public void openDB() {
    }

    public void closeDB() {
    }

    public void getAllUserInfo() {
    }
}
