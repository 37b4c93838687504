/*
 * Converts dp to px by delegating to the core density helper.
 */
package app.util;

import android.content.Context;

public class DensityUtil {

    public static int dpToPx(Context context, int dp) {
        return core.common.util.DensityUtil.dp2px(context, dp);
    }
}
