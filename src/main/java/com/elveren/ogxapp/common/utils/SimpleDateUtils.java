package com.elveren.ogxapp.common.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Formats the server's time stamps for display and builds the days of the time pickers. The
 * getMCHString methods take epoch milliseconds as text, for example "1700000000000", and throw
 * NumberFormatException for anything else.
 */
public class SimpleDateUtils {

    /**
     * "yyyy-MM-dd HH:mm", the team list's task time.
     */
    public static String getMCHString1(String time) {
        return format("yyyy-MM-dd HH:mm", Long.parseLong(time));
    }

    /**
     * "yyyy-MM-dd HH:mm:ss", an order's release time.
     */
    public static String getMCHString3(String time) {
        return format("yyyy-MM-dd HH:mm:ss", Long.parseLong(time));
    }

    /**
     * "yyyy年MM月dd日 HH时", a chosen maintenance time, which is always on the hour.
     */
    public static String getMCHString4(String time) {
        return format("yyyy年MM月dd日 HH时", Long.parseLong(time));
    }

    /**
     * "MM月dd日 HH时", the planned install or maintenance time, e.g. "预计06月12日 14时开始安装".
     */
    public static String getMCHString5(String time) {
        return format("MM月dd日 HH时", Long.parseLong(time));
    }

    /**
     * "yyyy-MM-dd", a coupon's last valid day.
     */
    public static String getMCHString6(String time) {
        return format("yyyy-MM-dd", Long.parseLong(time));
    }

    /**
     * "yyyy-MM-dd HH:mm:ss", the time an order was placed.
     */
    public static String getMCHString7(String time) {
        return format("yyyy-MM-dd HH:mm:ss", Long.parseLong(time));
    }

    /**
     * "yyyy-MM-dd HH:mm", bill, repayment and after-sale times.
     */
    public static String getMCHString8(String time) {
        return format("yyyy-MM-dd HH:mm", Long.parseLong(time));
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" of epoch milliseconds.
     */
    public static String getLongToString(long time) {
        return format("yyyy-MM-dd HH:mm:ss", time);
    }

    /**
     * "yyyy-MM-dd HH:mm" of epoch milliseconds.
     */
    public static String getLongToString2(long time) {
        return format("yyyy-MM-dd HH:mm", time);
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" in Beijing time of a Unix time in seconds as text, e.g. "0" gives
     * "1970-01-01 08:00:00". Throws NumberFormatException for text that is not a whole number.
     */
    public static String getBjDateString(String seconds) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        format.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return format.format(new Date(Long.parseLong(seconds) * 1000L));
    }

    /**
     * "yyyy-MM-dd" of a picked day; the callers append the hour.
     */
    public static String getChooseDateTimeString(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    /**
     * The picker label of a day, "MM月dd日 EE", e.g. "06月12日 周三".
     */
    public static String getDateMMDDEE(Date date) {
        return new SimpleDateFormat("MM月dd日 EE", Locale.CHINA).format(date);
    }

    /**
     * The same time of day, day days after date: 0 gives date's day, 1 the next day.
     */
    public static Date getDateBefore(Date date, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, day);
        return calendar.getTime();
    }

    private static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }
}
