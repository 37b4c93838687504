/*
 * Stand-in for the image-segmentation kit, which no registry here serves: only the members that
 * app/cutout/segment calls. The "segmentation" keeps every pixel that differs from the top-left one.
 */
package com.huawei.hms.mlsdk.imgseg;

import android.graphics.Bitmap;

public class MLImageSegmentation {

    /**
     * The input with its background made transparent.
     */
    public Bitmap foreground;
}
