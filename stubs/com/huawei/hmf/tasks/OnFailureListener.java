/*
 * Stand-in for the image-segmentation kit, which no registry here serves: only the members that
 * app/cutout/segment calls. The "segmentation" keeps every pixel that differs from the top-left one.
 */
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
