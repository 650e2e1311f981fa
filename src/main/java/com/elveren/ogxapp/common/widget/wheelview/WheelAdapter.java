package com.elveren.ogxapp.common.widget.wheelview;

/**
 * Wheel adapter interface
 * 齿轮适配器
 */
public interface WheelAdapter {
    /**
     * Gets items count
     * 获取items数目
     * @return the count of wheel items
     */
    int getItemsCount();

    /**
     * Gets a wheel item by index.
     * 通过索引获取项目
     * @param index the item index
     * @return the wheel item text or null
     */
    String getItem(int index);

    /**
     * Gets maximum item length. It is used to determine the wheel width.
     * If -1 is returned there will be used the default wheel width.
     * 获得最大的项目长度。用于确定滚轮的宽度。
     * 如果返回- 1，将使用默认的轮的宽度
     * @return the maximum item length or -1
     */
    int getMaximumLength();
}
