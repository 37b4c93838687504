package app.cutout.segment;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;

import java.io.IOException;

public class FailureHandler implements OnFailureListener {

    public final SegmentTask task;

    public FailureHandler(SegmentTask task) {
        this.task = task;
    }

    @Override
    public void onFailure(Exception err) {
        // Combines the prefix with err's string form.
        String errorMsg = "segmentationanalyzerErr: " + err;
        task.callback.onError(errorMsg);
        // Release the analyzer once the result has been delivered
        MLImageSegmentationAnalyzer analyzer = SegmentationHelper.getAnalyzer();
        if (analyzer != null) {
            try {
                // An IOException from stop is dropped; the error has already been reported to the
                // callback.
                analyzer.stop();
            } catch (IOException e) {
            }
            // A stopped analyzer can't analyse again; the next task makes a new one.
            SegmentationHelper.setAnalyzer(null);
        }
    }
}
