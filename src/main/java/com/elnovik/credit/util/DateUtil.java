/*
 * Formats the current local time as yyyy/MM/dd HH:mm:ss, building a new SimpleDateFormat on every
 * call so no formatter instance is shared.
 */
package com.elnovik.credit.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class DateUtil {

    public static synchronized String getCurrentTime() {
        return formatTime("yyyy/MM/dd HH:mm:ss");
    }

    private static synchronized String formatTime(String strFormat) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(strFormat);
        return dateFormat.format(new Date(System.currentTimeMillis()));
    }

}
