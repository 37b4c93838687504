package com.aplus.camera.android.cutout.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.gd.mg.camera.R;

import app.cutout.dialog.CutoutDemoDialog;

/**
 * One page of the cutout demo: its skip (left) and next (right) clicks go to the listener with the page index.
 */
public class CutouDemoCardView extends FrameLayout implements View.OnClickListener {

    public int position;
    public CutoutDemoDialog.PageListener listener;

    public CutouDemoCardView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.cutout_demo_card_view, this);
        findViewById(R.id.left_tv).setOnClickListener(this);
        findViewById(R.id.right_tv).setOnClickListener(this);
    }

    public void setPagePosition(int position, CutoutDemoDialog.PageListener listener) {
        this.position = position;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        listener.onPageAction(v.getId(), position);
    }
}
