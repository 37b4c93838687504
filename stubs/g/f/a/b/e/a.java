/*
 * Stand-in for the danmaku view library that DanMuManager calls under obfuscated names (g.f.a.*):
 * only the members it uses. It keeps what it is given and draws nothing.
 */
package g.f.a.b.e;

import android.content.Context;
import android.util.TypedValue;

/**
 * dp and sp to px.
 */
public class a {

    public static int a(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int b(Context context, float sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }
}
