/*
 * Lets an activity record which BackHandledFragment is currently selected.
 */
package com.elveren.ogxapp.common.interfaceutil;

/**
 * 包含一个BackHandledFragment的Activity要实现的接口类
 */

public interface BackHandledInterface {
    public abstract void setSelectedFragment(BackHandledFragment backHandledFragment);
}
