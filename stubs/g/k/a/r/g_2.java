/*
 * Stub: Glide's RequestOptions under its obfuscated name: b is bitmapTransform, c placeholder,
 * a(int, int) override and a(m_2[]) transforms.
 */
package g.k.a.r;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;

import g.k.a.n.m_2;

public class g_2 {

    public final RequestOptions options;

    public g_2(RequestOptions options) {
        this.options = options;
    }

    public static g_2 b(m_2 transformation) {
        return new g_2(RequestOptions.bitmapTransform(transformation.transformation));
    }

    public g_2 c(int placeholderId) {
        options.placeholder(placeholderId);
        return this;
    }

    public g_2 a(int width, int height) {
        options.override(width, height);
        return this;
    }

    @SuppressWarnings("unchecked")
    public g_2 a(m_2[] transformations) {
        Transformation<Bitmap>[] all = new Transformation[transformations.length];
        for (int i = 0; i < transformations.length; i++) {
            all[i] = transformations[i].transformation;
        }
        options.transforms(all);
        return this;
    }
}
