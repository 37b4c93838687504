/*
 * Stand-in for the danmaku view library that DanMuManager calls under obfuscated names (g.f.a.*):
 * only the members it uses. It keeps what it is given and draws nothing.
 */
package g.f.a.c;

/**
 * Hears a click on a danmaku item.
 */
public interface c {
    void a(g.f.a.b.a item);
}
