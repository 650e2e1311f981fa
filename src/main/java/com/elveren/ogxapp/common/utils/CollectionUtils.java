/*
 * Treats a null collection the same as one with no elements.
 */
package com.elveren.ogxapp.common.utils;

import java.util.Collection;

/**
 * 用来处理集合的工具类， 用于判断是否为empty
 */
public class CollectionUtils {

    public static boolean isEmpty(Collection collection) {
        // Null is tested first, so isEmpty is never called on null.
        return collection == null || collection.isEmpty();
    }
}
