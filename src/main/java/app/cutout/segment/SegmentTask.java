package app.cutout.segment;

import android.graphics.Bitmap;

import com.huawei.hms.mlsdk.MLAnalyzerFactory;
import com.huawei.hms.mlsdk.common.MLFrame;

public class SegmentTask implements Runnable {

    public final SegmentationCallback callback;
    public final Bitmap bitmap;

    public SegmentTask(SegmentationHelper helper, SegmentationCallback callback, Bitmap bitmap) {
        this.callback = callback;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {

        callback.onStart();

        // Created when none is cached in SegmentationHelper; the handlers stop and drop it after each result.
        if (SegmentationHelper.getAnalyzer() == null) {
            SegmentationHelper.setAnalyzer(MLAnalyzerFactory.getInstance().getImageSegmentationAnalyzer());
        }

        // Create a frame object.
        MLFrame frame = MLFrame.fromBitmap(bitmap);
        // Analysis is asynchronous: run returns before either handler fires, and exactly one of
        // them reports the result.
        SegmentationHelper.getAnalyzer().asyncAnalyseFrame(frame)
                .addOnSuccessListener(new SuccessHandler(this))
                .addOnFailureListener(new FailureHandler(this));

    }
}
