/*
 * Static shortcuts into LuckyDrawStore.INSTANCE: show and showType add a count for a type, and
 * hideAll clears the store.
 */
package danmu;

public class DanMuHelper {

    public static void show(String text) {
        showType(1, text);
    }

    public static void hideAll(String text) {
        LuckyDrawStore.INSTANCE.clear();
    }

    public static void showType(int type, String text) {
        LuckyDrawStore.INSTANCE.addCount(type);
    }
}
