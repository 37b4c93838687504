/*
 * Records events as debug log lines under the tag Statistics. The two-argument form logs "event:
 * value", and context is unused.
 */
package app.statistics;

import android.content.Context;

import app.log.Logger;

/**
 * The app's event log.
 */
public class StatisticsUtil {

    public static final String TAG = "Statistics";

    public static void onEvent(Context context, String event) {
        Logger.log(TAG, event);
    }

    public static void onEvent(Context context, String event, String value) {
        Logger.log(TAG, event + ": " + value);
    }
}
