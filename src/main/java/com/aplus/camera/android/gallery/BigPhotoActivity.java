/*
 * Opens the big-photo screen with a plain explicit intent that carries no extras.
 */
package com.aplus.camera.android.gallery;

import android.app.Activity;
import android.content.Intent;

public class BigPhotoActivity extends Activity {

    public static void startBigAct(Activity activity) {
        activity.startActivity(new Intent(activity, BigPhotoActivity.class));
    }
}
