/*
 * Callbacks for start, image, finish, error, stop and load-success events.
 */
package app.cutout.segment;

import android.graphics.Bitmap;

public interface ProgressCallback {
    void onStart();

    void onImage(Bitmap image);

    void onFinish(boolean success);

    void onError();

    void onStop();

    void onLoadSuccess();

}
