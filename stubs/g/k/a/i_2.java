/*
 * Stub: Glide's RequestBuilder under its obfuscated name; a(options) is apply, a(ImageView) is into.
 */
package g.k.a;

import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;

import g.k.a.r.g_2;

public class i_2<T> {

    public final RequestBuilder<T> builder;

    public i_2(RequestBuilder<T> builder) {
        this.builder = builder;
    }

    public i_2<T> a(g_2 options) {
        builder.apply(options.options);
        return this;
    }

    public void a(ImageView view) {
        builder.into(view);
    }
}
