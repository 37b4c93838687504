package danmu;

import android.content.Context;
import android.content.SharedPreferences;

import core.app.AppGlobals;

/**
 * The lucky draw's counts, draw index and prize money, kept in SharedPreferences so that the
 * prize limit holds across restarts.
 */
public final class LuckyDrawStore {

    public static final LuckyDrawStore INSTANCE = new LuckyDrawStore();

    public static final String PREFS_NAME = "lucky_draw";
    public static final String KEY_COUNT = "count_";
    public static final String KEY_DRAW_INDEX = "draw_index";
    public static final String KEY_PRIZE_MONEY = "prize_money";

    public SharedPreferences getPrefs() {
        return AppGlobals.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Counts one more danmu of this type.
     */
    public void addCount(int type) {
        SharedPreferences prefs = getPrefs();
        prefs.edit().putInt(KEY_COUNT + type, prefs.getInt(KEY_COUNT + type, 0) + 1).apply();
    }

    public void clear() {
        getPrefs().edit().clear().apply();
    }

    public double getPrizeMoney() {
        return Double.longBitsToDouble(getPrefs().getLong(KEY_PRIZE_MONEY, Double.doubleToLongBits(0)));
    }

    public void addPrizeMoney(double money) {
        getPrefs().edit().putLong(KEY_PRIZE_MONEY, Double.doubleToLongBits(getPrizeMoney() + money)).apply();
    }

    /**
     * The number of draws recorded so far, which is also the index of the next draw.
     */
    public int getDrawIndex() {
        return getPrefs().getInt(KEY_DRAW_INDEX, 0);
    }

    public void recordDraw() {
        getPrefs().edit().putInt(KEY_DRAW_INDEX, getDrawIndex() + 1).apply();
    }
}
