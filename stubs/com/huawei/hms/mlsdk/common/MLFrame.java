/*
 * Stand-in for the image-segmentation kit, which no registry here serves: only the members that
 * app/cutout/segment calls. The "segmentation" keeps every pixel that differs from the top-left one.
 */
package com.huawei.hms.mlsdk.common;

import android.graphics.Bitmap;

public class MLFrame {

    public final Bitmap bitmap;

    public MLFrame(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public static MLFrame fromBitmap(Bitmap bitmap) {
        return new MLFrame(bitmap);
    }
}
