/*
 * Holds one store entry: its name, a preview source and the needPay and lock flags. The
 * constructor fixes all four fields. Unlike ResourceBean it carries no numeric id.
 */
package com.aplus.camera.android.database.store;

public class DbStoreBean {

    public String name;

    /**
     * What the image loader loads: a path or URL.
     */
    public String previewUrl;

    public boolean needPay;

    public boolean lock;

    public DbStoreBean(String name, String previewUrl, boolean needPay, boolean lock) {
        this.name = name;
        this.previewUrl = previewUrl;
        this.needPay = needPay;
        this.lock = lock;
    }

    public String getName() {
        return name;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public boolean isNeedPay() {
        return needPay;
    }

    public boolean isLock() {
        return lock;
    }
}
