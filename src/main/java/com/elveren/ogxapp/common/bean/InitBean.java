package com.elveren.ogxapp.common.bean;

/**
 * Start-up data with the home index lists. Only the nested type IndexListBean.AdvListBean is
 * named (HomeFragment keeps an unused list of it), so the classes have no fields yet.
 */
public class InitBean {

    public static class IndexListBean {

        public static class AdvListBean {
        }
    }
}
