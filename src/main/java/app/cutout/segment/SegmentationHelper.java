package app.cutout.segment;

import android.graphics.Bitmap;

import com.aplus.camera.android.util.AsyncTask;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;

/**
 * Singleton through a holder class, created on first getInstance call. The analyzer is static and
 * shared by the tasks that run until a result stops it.
 */
public class SegmentationHelper {

    public static MLImageSegmentationAnalyzer analyzer;

    public static class HelperHolder{
        public static final SegmentationHelper INSTANCE = new SegmentationHelper();

        public static SegmentationHelper getInstance() {
            return HelperHolder.INSTANCE;
        }
    }

    public static SegmentationHelper getInstance(){
        return HelperHolder.getInstance();
    }

    /**
     * Runs on the shared executor, off the calling thread.
     */
    public void segment(Bitmap bitmap, SegmentationCallback callback){
        AsyncTask.EXECUTOR.execute(new SegmentTask(this, callback, bitmap));
    }

    public static MLImageSegmentationAnalyzer getAnalyzer() {
        return analyzer;
    }

    /**
     * Returns the stored value so callers can assign and use it in one step.
     */
    public static MLImageSegmentationAnalyzer setAnalyzer(MLImageSegmentationAnalyzer analyzer) {
        SegmentationHelper.analyzer = analyzer;
        return analyzer;
    }
}
