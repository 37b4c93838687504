/*
 * Stand-in for the danmaku view library that DanMuManager calls under obfuscated names (g.f.a.*):
 * only the members it uses. It keeps what it is given and draws nothing.
 */
package g.f.a.b;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import g.f.a.c.c;

/**
 * One danmaku item, with the fields and setters that DanMuManager fills.
 */
public class a {

    /** Height, px. */
    public int a;
    /** Avatar and its width and height, px. */
    public Bitmap b;
    public int c;
    public int d;
    /** Badge and its size, px. */
    public Bitmap e;
    public int f;
    public int g_4;
    /** Text, its size (px), colour and padding. */
    public CharSequence h;
    public int i;
    public int j;
    public int k;
    /** Background and its left, top, bottom and right padding, px. */
    public Drawable l;
    public int m;
    public int n;
    public int o;
    public int p;

    public int intB;
    public int intD;
    public boolean flagF;
    public boolean flagB;
    public c listener;

    public void b(int value) {
        intB = value;
    }

    public void d(int value) {
        intD = value;
    }

    public void f(boolean value) {
        flagF = value;
    }

    public void b(boolean value) {
        flagB = value;
    }

    public void a(c listener) {
        this.listener = listener;
    }
}
