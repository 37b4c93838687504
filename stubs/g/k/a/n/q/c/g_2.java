/*
 * Stub: Glide's CenterCrop under its obfuscated name.
 */
package g.k.a.n.q.c;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import g.k.a.n.m_2;

public class g_2 extends m_2 {

    public g_2() {
        super(new CenterCrop());
    }
}
