package com.elveren.ogxapp.common.utils;

/**
 * Dialog helper type. The order and bill list pages keep a field of it and call nothing on it.
 */
public class DialogUtil {
}
