/*
 * Stub: the image loader under the obfuscated names the adapters call, handing on to Glide 4.8.0.
 * c.a(Activity) is Glide.with, and a(model) is RequestManager.load.
 */
package g.k.a;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public class c {

    public final RequestManager requestManager;

    public c(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    public static c a(Activity activity) {
        return new c(Glide.with(activity));
    }

    public i_2<Drawable> a(Object model) {
        return new i_2<>(requestManager.load(model));
    }
}
