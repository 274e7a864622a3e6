package com.ixsalin.iptv.android.utils;

import android.content.Context;
import android.util.Log;

import com.ixsalin.iptv.android.MyApplication;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class UtilMethods {

    public static void log(String tag, String message) {
        // valueOf logs a null message as the text "null".
        Log.d(tag, String.valueOf(message));
    }

    /**
     * Trims the URL and drops its trailing slashes.
     */
    public static String normalizeUrl(String url) {
        String result = url.trim();
        while (result.endsWith("/")) {
            result = result.substring(0, result.length() - 1);
        }
        return result;
    }

    /**
     * Reads a UTC date in the given pattern; 0 when it does not match.
     */
    public static long parseDateToMillis(String date, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        // Without UTC the result would shift by the device's offset.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            // A null date is caught as NullPointerException. Trailing text after a matching start
            // is ignored.
            return format.parse(date).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /**
     * Turns a stored unix time in seconds into "dd-MMM-yyyy HH:mm:ss", the pattern that the list
     * sorts parse. Text that is not a number is returned as it is.
     */
    public static String normalizeDate(String unixSeconds) {
        try {
            long seconds = Long.parseLong(unixSeconds.trim());
            // Seconds times 1000 give milliseconds, e.g. "60" is 60000 ms. The output uses the
            // device's time zone and locale.
            return new SimpleDateFormat("dd-MMM-yyyy HH:mm:ss", Locale.getDefault()).format(new Date(seconds * 1000));
        } catch (NumberFormatException | NullPointerException e) {
            return unixSeconds;
        }
    }

    public static int dpToPx(int dp) {
        // Rounds to the nearest pixel, e.g. 10 dp at density 1.5 gives 15.
        return Math.round(dp * MyApplication.getContext().getResources().getDisplayMetrics().density);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Parental control is on once a PIN is set.
     */
    public static boolean isParentalControlOn(String pin) {
        // Null and empty both mean off; a PIN of spaces counts as on.
        return pin != null && !pin.isEmpty();
    }
}
