/*
 * Converts dp to px as round(dp × density), so 13 dp at density 2 gives 26.
 */
package core.common.util;

import android.content.Context;

public final class DensityUtil {

    public static int dp2px(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
