package com.aplus.camera.android.edit.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The download progress of a filter row.
 */
public class ProgressCircleView extends View {

    public ProgressCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
