/*
 * Stub: a bitmap transformation under its obfuscated name, holding the Glide transformation it stands for.
 */
package g.k.a.n;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;

public class m_2 {

    public final Transformation<Bitmap> transformation;

    public m_2(Transformation<Bitmap> transformation) {
        this.transformation = transformation;
    }
}
