package com.aplus.camera.android.cutout.ui;

import android.app.Activity;

public class CutoutTemplateActivity extends Activity {

    /**
     * Set when a cutout result is ready before a material is picked; mCutoutResultPath then holds it.
     */
    public static boolean isPreResult;
    public static String mCutoutResultPath;
}
