package com.mx.calvafen.util;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    private static final String SERVER_DATE_TIME = "yyyy-MM-dd'T'HH:mm:ss";

    /**
     * True only for an existing calendar day written as yyyy-MM-dd, e.g. "1990-02-28"; false for
     * "1990-02-30", "1990-2-8" or the spinner placeholders.
     */
    public static boolean isValidDate(String date) {
        if (date == null || !date.matches("\\d{4}-\\d{2}-\\d{2}")) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        format.setLenient(false);
        ParsePosition position = new ParsePosition(0);
        Date parsed = format.parse(date, position);
        return parsed != null && position.getIndex() == date.length();
    }

    /**
     * "2018-05-02T13:45:00" gives "02/05/2018". Text that does not parse is returned as it is.
     */
    public static String dateToDDMMYYYYString(String dateTime) {
        return reformat(dateTime, "dd/MM/yyyy");
    }

    /**
     * "2018-05-02T13:45:00" gives "13:45". Text that does not parse is returned as it is.
     */
    public static String dateToHHmm(String dateTime) {
        return reformat(dateTime, "HH:mm");
    }

    private static String reformat(String dateTime, String pattern) {
        if (dateTime == null) {
            return "";
        }
        try {
            // Anything after the seconds (fraction, zone) is ignored; the time is shown as sent.
            Date date = new SimpleDateFormat(SERVER_DATE_TIME, Locale.US).parse(dateTime);
            return new SimpleDateFormat(pattern, Locale.US).format(date);
        } catch (ParseException e) {
            return dateTime;
        }
    }
}
