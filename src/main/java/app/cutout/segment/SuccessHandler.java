package app.cutout.segment;

import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;

import java.io.IOException;

public class SuccessHandler implements OnSuccessListener<MLImageSegmentation> {

    public final SegmentTask task;

    public SuccessHandler(SegmentTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess(MLImageSegmentation mlImageSegmentationResults) {
        // Only the foreground bitmap is passed on; the rest of the result is discarded.
        task.callback.onSuccess(mlImageSegmentationResults.foreground);
        // Release the analyzer once the result has been delivered
        MLImageSegmentationAnalyzer analyzer = SegmentationHelper.getAnalyzer();
        if (analyzer != null) {
            try {
                // The callback runs before stop, so the caller gets the result even if stop
                // throws; that IOException is dropped.
                analyzer.stop();
            } catch (IOException e) {
            }
            // A stopped analyzer can't analyse again; the next task makes a new one.
            SegmentationHelper.setAnalyzer(null);
        }

    }
}
