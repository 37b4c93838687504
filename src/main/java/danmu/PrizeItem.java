/*
 * Plain data holder for one prize entry, shown in typed lists through getItemType. Its three
 * constructors fill different subsets of fields, and anything not passed stays 0 or null. enabled
 * starts false until setEnabled is called.
 */
package danmu;

import core.app.base.TypedItem;

import g.p.a.j_2;

public class PrizeItem implements TypedItem {
    /**
     * 奖品类型
     */
    public int type;
    /**
     * code一般是奖品id ，也有可能是其他code
     */
    public int code;
    /**
     * 奖品的概率
     */
    public int weight;

    /**
     * Set only by the six-argument constructor; it stays 0 otherwise.
     */
    public int count;

    public String text;
    public int itemType;

    public String url;

    /**
     * Set by the four-argument constructor or by setDelay; PrizePool passes 1001 or 1003.
     */
    public int delay;

    public boolean enabled = false;

    public PrizeItem(int type, int code, int weight, String name, int itemType) {
        this.type = type;
        this.code = code;
        this.weight = weight;
        this.text = name;
        this.itemType = itemType;
    }

    public PrizeItem(int type, int code, int weight, int count, String name, int itemType) {
        this.type = type;
        this.code = code;
        this.weight = weight;
        this.count = count;
        this.text = name;
        this.itemType = itemType;
    }

    /**
     * Leaves weight, count and itemType at 0, so getItemType returns 0 for items built this way.
     */
    public PrizeItem(int type, int code, String text, int delay) {
        this.type = type;
        this.code = code;
        this.text = text;
        this.delay = delay;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getCode() {
        return code;
    }

    public int getWeight() {
        return weight;
    }

    public int getType() {
        return type;
    }

    public int getDelay() {
        return delay;
    }

    public String getText() {
        return text;
    }

    public int getCount() {
        return count;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int getItemType() {
        return itemType;
    }


    /**
     * Joins type, code, weight, text, itemType and enabled in that order, each preceded by a j_2.a
     * string.
     */
    @Override
    public String toString() {
        return j_2.a("") +
                type +
                j_2.a("") + code +
                j_2.a("") + weight +
                j_2.a("") + text + "" +
                j_2.a("") + itemType +
                j_2.a("") + enabled + "";
    }
}
