/*
 * Holds static prize tables and decides prizes against a running money total kept in
 * LuckyDrawStore. Class initialization fills prizes with 20 entries and, through initCatalog,
 * fills backupPrizes with 14. pickPrize reads the draw index and the total but changes neither;
 * spend is the shown path that calls recordDraw and addPrizeMoney. Both methods carry their own
 * copy of the code-to-price table, which must stay in step.
 */
package danmu;

import android.util.SparseArray;

import core.common.log.Logger;

import g.p.a.j_2;

public class PrizePool {
    public static final String NO_PRIZE_NAME = j_2.a("");
    /**
     * Keys 0 to 19, each built with the four-argument constructor and delay 1003.
     */
    public static SparseArray<PrizeItem> prizes;
    public static SparseArray<PrizeItem> backupPrizes; //默认奖池

    static {
        j_2.a("");
        prizes = new SparseArray<>();
        backupPrizes = new SparseArray<>();
        PrizeItem p0 = new PrizeItem(104, 2001, j_2.a(""), 1003);
        PrizeItem p1 = new PrizeItem(104, 2002, j_2.a(""), 1003);
        PrizeItem p2 = new PrizeItem(104, 2002, j_2.a(""), 1003);
        PrizeItem p3 = new PrizeItem(104, 2002, j_2.a(""), 1003);
        PrizeItem p4 = new PrizeItem(104, 2002, j_2.a(""), 1003);
        PrizeItem p5 = new PrizeItem(102, 0, j_2.a(""), 1003);
        PrizeItem p6 = new PrizeItem(104, 2002, j_2.a(""), 1003);
        PrizeItem p7 = new PrizeItem(104, 2002, j_2.a(""), 1003);
        PrizeItem p8 = new PrizeItem(102, 0, j_2.a(""), 1003);
        PrizeItem p9 = new PrizeItem(104, 2003, j_2.a(""), 1003);
        PrizeItem p10 = new PrizeItem(104, 2003, j_2.a(""), 1003);
        PrizeItem p11 = new PrizeItem(102, 0, j_2.a(""), 1003);
        PrizeItem p12 = new PrizeItem(104, 2003, j_2.a(""), 1003);
        PrizeItem p13 = new PrizeItem(104, 2004, j_2.a(""), 1003);
        PrizeItem p14 = new PrizeItem(102, 0, j_2.a(""), 1003);
        PrizeItem p15 = new PrizeItem(104, 2004, j_2.a(""), 1003);
        PrizeItem p16 = new PrizeItem(102, 0, j_2.a(""), 1003);
        PrizeItem p17 = new PrizeItem(104, 2004, j_2.a(""), 1003);
        PrizeItem p18 = new PrizeItem(102, 0, j_2.a(""), 1003);
        PrizeItem p19 = new PrizeItem(104, 2004, j_2.a(""), 1003);


        prizes.put(0, p0);
        prizes.put(1, p1);
        prizes.put(2, p2);
        prizes.put(3, p3);
        prizes.put(4, p4);
        prizes.put(5, p5);
        prizes.put(6, p6);
        prizes.put(7, p7);
        prizes.put(8, p8);
        prizes.put(9, p9);
        prizes.put(10, p10);
        prizes.put(11, p11);
        prizes.put(12, p12);
        prizes.put(13, p13);
        prizes.put(14, p14);
        prizes.put(15, p15);
        prizes.put(16, p16);
        prizes.put(17, p17);
        prizes.put(18, p18);
        prizes.put(19, p19);
        initCatalog();
    }

    /**
     * 挑选奖品
     */
    public static PrizeItem pickPrize() {
        // This uses >= 9.90, while isOverBudget and spend use > 9.9, so a total of exactly 9.9 is
        // refused here before any price is added.
        double signMoney = LuckyDrawStore.INSTANCE.getPrizeMoney();
        int countIndex = LuckyDrawStore.INSTANCE.getDrawIndex();
        Logger.INSTANCE.log(j_2.a(""), j_2.a("") +countIndex);
        PrizeItem pickPrize;
        // An index past the last backupPrizes key (13), or a total already at 9.90, yields a
        // no-prize item of type 102, code 0 and weight -1.
        if (countIndex >= backupPrizes.size() || signMoney >= 9.90) { //没有配置指定的次数，则没有奖品
            pickPrize = new PrizeItem(102, 0, -1, NO_PRIZE_NAME, 1);
        } else {
            pickPrize = backupPrizes.get(countIndex);
        }

        // Worked example: with a total of 8.0, slot 0 (code 2001, price 2.0) gives 10.0 > 9.9 and
        // is swapped for no prize, while slot 1 (code 2002, price 1.0) gives 9.0 and is kept. An
        // unknown code keeps priceLimit 0 and passes unless the total already exceeds 9.9.
        if (pickPrize.getType() == 104) { //判断挑选出来的奖池是否超过一些价格
            double priceLimit = 0;
            switch (pickPrize.getCode()) {
                case 2001:
                    priceLimit = 2.0;
                    break;
                case 2002:
                    priceLimit = 1;
                    break;
                case 2003:
                    priceLimit = 0.5;
                    break;
                case 2004:
                    priceLimit = 0.1;
                    break;
                default:
                    break;
            }
            if (isOverBudget(priceLimit, j_2.a(""))) {
                pickPrize = new PrizeItem(102, 0, -1, NO_PRIZE_NAME, 1);
            }
        }

        return pickPrize;
    }


    /**
     * Fills backupPrizes keys 0 to 13 in draw order: code 2001 once, 2002 six times, 2003 three
     * times and 2004 four times, each with delay 1001. pickPrize uses the key as the draw index,
     * so reordering changes which prize each draw gets.
     */
    public static void initCatalog() {
        PrizeItem p0 = new PrizeItem(104, 2001, j_2.a(""), 1001);
        PrizeItem p1 = new PrizeItem(104, 2002, j_2.a(""), 1001);
        PrizeItem p2 = new PrizeItem(104, 2002, j_2.a(""), 1001);
        PrizeItem p3 = new PrizeItem(104, 2002, j_2.a(""), 1001);
        PrizeItem p4 = new PrizeItem(104, 2002, j_2.a(""), 1001);
        PrizeItem p5 = new PrizeItem(104, 2002, j_2.a(""), 1001);
        PrizeItem p6 = new PrizeItem(104, 2002, j_2.a(""), 1001);
        PrizeItem p7 = new PrizeItem(104, 2003, j_2.a(""), 1001);
        PrizeItem p8 = new PrizeItem(104, 2003, j_2.a(""), 1001);
        PrizeItem p9 = new PrizeItem(104, 2003, j_2.a(""), 1001);
        PrizeItem p10 = new PrizeItem(104, 2004, j_2.a(""), 1001);
        PrizeItem p11 = new PrizeItem(104, 2004, j_2.a(""), 1001);
        PrizeItem p12 = new PrizeItem(104, 2004, j_2.a(""), 1001);
        PrizeItem p13 = new PrizeItem(104, 2004, j_2.a(""), 1001);
        backupPrizes.put(0, p0);
        backupPrizes.put(1, p1);
        backupPrizes.put(2, p2);
        backupPrizes.put(3, p3);
        backupPrizes.put(4, p4);
        backupPrizes.put(5, p5);
        backupPrizes.put(6, p6);
        backupPrizes.put(7, p7);
        backupPrizes.put(8, p8);
        backupPrizes.put(9, p9);
        backupPrizes.put(10, p10);
        backupPrizes.put(11, p11);
        backupPrizes.put(12, p12);
        backupPrizes.put(13, p13);
    }

    /**
     * True when the stored total plus prizePrice exceeds 9.9; a sum equal to 9.9 still passes.
     */
    public static boolean isOverBudget(double prizePrice, String countPrizeReason) {
        double sign = LuckyDrawStore.INSTANCE.getPrizeMoney();
        double count = sign + prizePrice;
        if (count > 9.9) { //开奖金额限制
            return true;
        }
        return false;
    }

    /**
     * 记录一次开奖并累计金额，超出上限时抛出异常
     */
    public static void spend(int prizeCode) {
        // Same prices as pickPrize. An unknown code costs 0 but still records a draw.
        double signMoney = LuckyDrawStore.INSTANCE.getPrizeMoney();
        double price = 0.00;
        switch (prizeCode) {
            case 2001:
                price = 2.0;
                break;
            case 2002:
                price = 1.0;
                break;
            case 2003:
                price = 0.5;
                break;
            case 2004:
                price = 0.1;
                break;
            default:
                break;
        }
        double count = signMoney + price;
        // Throws before touching the store, so an over-cap spend records neither the draw nor the
        // money. For example, a total of 9.5 with code 2002 gives 10.5 and throws.
        if (count > 9.9) {
            throw new RuntimeException(j_2.a(""));
        }
        LuckyDrawStore.INSTANCE.recordDraw();
        LuckyDrawStore.INSTANCE.addPrizeMoney(price);
    }
}
