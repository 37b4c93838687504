/*
 * Stub: Glide's RoundedCorners under its obfuscated name.
 */
package g.k.a.n.q.c;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import g.k.a.n.m_2;

public class u extends m_2 {

    public u(int radius) {
        super(new RoundedCorners(radius));
    }
}
