/*
 * Receives SegmentTask's start, then either the foreground bitmap or an error message.
 */
package app.cutout.segment;

import android.graphics.Bitmap;

public interface SegmentationCallback {
    void onStart();
    void onSuccess(Bitmap bitmap);
    void onError(String errorMsg);
}
