/*
 * Holds one selectable resource: a numeric id, a display name, an icon source and the needPay and
 * lock flags. The constructor sets every field once, and callers read them through the getters or
 * the public fields.
 */
package app.resource;

public class ResourceBean {

    public int id;

    public String name;

    /**
     * What the image loader loads: a path or URL.
     */
    public String icon;

    public boolean needPay;

    public boolean lock;

    public ResourceBean(int id, String name, String icon, boolean needPay, boolean lock) {
        this.id = id;
        this.name = name;
        this.icon = icon;
        this.needPay = needPay;
        this.lock = lock;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public boolean isNeedPay() {
        return needPay;
    }

    public boolean isLock() {
        return lock;
    }
}
