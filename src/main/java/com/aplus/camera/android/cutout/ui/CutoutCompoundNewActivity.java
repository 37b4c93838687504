/*
 * Declares an activity with no behaviour beyond the platform Activity.
 */
package com.aplus.camera.android.cutout.ui;

import android.app.Activity;

public class CutoutCompoundNewActivity extends Activity {
}
