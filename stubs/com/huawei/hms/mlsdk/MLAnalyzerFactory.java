/*
 * Stand-in for the image-segmentation kit, which no registry here serves: only the members that
 * app/cutout/segment calls. The "segmentation" keeps every pixel that differs from the top-left one.
 */
package com.huawei.hms.mlsdk;

import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;

public class MLAnalyzerFactory {

    public static final MLAnalyzerFactory INSTANCE = new MLAnalyzerFactory();

    public static MLAnalyzerFactory getInstance() {
        return INSTANCE;
    }

    public MLImageSegmentationAnalyzer getImageSegmentationAnalyzer() {
        return new MLImageSegmentationAnalyzer();
    }
}
