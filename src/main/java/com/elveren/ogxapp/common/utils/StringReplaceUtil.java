package com.elveren.ogxapp.common.utils;

/**
 * Masks phone and bank card numbers for display.
 */
public class StringReplaceUtil {

    /**
     * Keeps the first 3 and last 4 characters and stars the rest: "13812345678" gives
     * "138****5678". Text shorter than 8 characters is returned as it is. str must not be null.
     */
    public static String idPhoneReplaceWithStar(String str) {
        return replaceWithStar(str, 3, 4);
    }

    /**
     * Keeps the first 4 and last 4 digits and stars the rest: "6222021234567890123" gives
     * "6222***********0123". Text shorter than 9 characters is returned as it is. str must not be
     * null.
     */
    public static String bankCardReplaceWithStar(String str) {
        return replaceWithStar(str, 4, 4);
    }

    private static String replaceWithStar(String str, int head, int tail) {
        if (str.length() <= head + tail) {
            return str;
        }
        StringBuilder sb = new StringBuilder(str.substring(0, head));
        for (int i = head; i < str.length() - tail; i++) {
            sb.append('*');
        }
        sb.append(str.substring(str.length() - tail));
        return sb.toString();
    }
}
