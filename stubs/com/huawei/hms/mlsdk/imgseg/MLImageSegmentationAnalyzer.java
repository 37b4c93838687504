/*
 * Stand-in for the image-segmentation kit, which no registry here serves: only the members that
 * app/cutout/segment calls. The "segmentation" keeps every pixel that differs from the top-left one.
 * A stopped analyzer is released: its later analyses fail.
 */
package com.huawei.hms.mlsdk.imgseg;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.mlsdk.common.MLFrame;

import java.io.IOException;

public class MLImageSegmentationAnalyzer {

    private volatile boolean stopped;

    /**
     * Analyses on its own thread; the task fails when the frame's bitmap can't be read.
     */
    public Task<MLImageSegmentation> asyncAnalyseFrame(final MLFrame frame) {
        final Task<MLImageSegmentation> task = new Task<>();
        if (stopped) {
            task.setException(new IllegalStateException("analyzer stopped"));
            return task;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = frame.bitmap;
                if (bitmap == null || bitmap.isRecycled()) {
                    task.setException(new IllegalArgumentException("bitmap can't be read"));
                    return;
                }
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                int[] pixels = new int[width * height];
                bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
                int background = pixels[0];
                for (int i = 0; i < pixels.length; i++) {
                    if (pixels[i] == background) {
                        pixels[i] = Color.TRANSPARENT;
                    }
                }
                MLImageSegmentation segmentation = new MLImageSegmentation();
                segmentation.foreground = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
                task.setResult(segmentation);
            }
        }).start();
        return task;
    }

    public void stop() throws IOException {
        stopped = true;
    }
}
