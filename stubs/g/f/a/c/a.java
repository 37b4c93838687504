/*
 * Stand-in for the danmaku view library that DanMuManager calls under obfuscated names (g.f.a.*):
 * only the members it uses. It keeps what it is given and draws nothing.
 */
package g.f.a.c;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The danmaku view: holds the items added until it is cleared or released.
 */
public class a extends View {

    public final List<g.f.a.b.a> items = new ArrayList<>();

    public a(Context context) {
        super(context);
    }

    public void add(g.f.a.b.a item) {
        items.add(item);
    }

    public void add(g.f.a.b.a item, int line) {
        items.add(item);
    }

    public void clear() {
        items.clear();
    }

    public void release() {
        items.clear();
    }
}
