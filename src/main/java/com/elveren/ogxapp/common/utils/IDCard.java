package com.elveren.ogxapp.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Checks an 18-digit resident ID number: its length, the birth date in digits 7 to 14, and the
 * check digit computed with the standard weights.
 */
public class IDCard {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};

    /**
     * Check digit for each value of the weighted sum modulo 11.
     */
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * Returns "" for a valid number, otherwise the message to show. A lower-case x is accepted as
     * the check digit.
     */
    public static String IDCardValidate(String IDStr) {
        String id = IDStr == null ? "" : IDStr.trim().toUpperCase(Locale.US);
        if (id.length() != 18) {
            return "身份证号码长度应为18位!";
        }
        for (int i = 0; i < 17; i++) {
            if (!Character.isDigit(id.charAt(i))) {
                return "身份证号码前17位应为数字!";
            }
        }
        char last = id.charAt(17);
        if (!Character.isDigit(last) && last != 'X') {
            return "身份证号码最后一位应为数字或X!";
        }

        String birthday = id.substring(6, 14);
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
        format.setLenient(false);
        Date birthDate;
        try {
            birthDate = format.parse(birthday);
        } catch (ParseException e) {
            return "身份证号码中的出生日期无效!";
        }
        int year = Integer.parseInt(birthday.substring(0, 4));
        if (year < 1900 || birthDate.after(Calendar.getInstance().getTime())) {
            return "身份证号码中的出生日期不在有效范围!";
        }

        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        if (CHECK_CODES[sum % 11] != last) {
            return "身份证号码校验位不正确!";
        }
        return "";
    }
}
