/*
 * Writes debug-level log lines through one shared INSTANCE.
 */
package core.common.log;

import android.util.Log;

public final class Logger {

    public static final Logger INSTANCE = new Logger();

    public void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
