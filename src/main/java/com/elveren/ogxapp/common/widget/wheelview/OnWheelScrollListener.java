package com.elveren.ogxapp.common.widget.wheelview;

/**
 * Interface for listeners which will be invoked when wheel is scrolling
 * 滚轮滚动侦听器
 */
public interface OnWheelScrollListener {
    /**
     * Callback method to be invoked when scrolling started.
     * @param wheel the wheel view whose state has changed.
     *            这个滚轮滚动的滚轮视图
     */
    void onScrollingStarted(WheelView wheel);

    /**
     * Callback method to be invoked when scrolling ended.
     * @param wheel the wheel view whose state has changed.
     *             这个滚轮滚动的滚轮视图
     */
    void onScrollingFinished(WheelView wheel);
}
