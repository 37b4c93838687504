/*
 * Shows a two-way exit dialog that cannot be cancelled. home_tv dismisses it and finishes the
 * template and compound activities that ActivityManager reports. close_tv dismisses it and opens
 * BigPhotoActivity from the hosting activity.
 */
package app.cutout.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.aplus.camera.android.cutout.ui.CutoutCompoundActivity;
import com.aplus.camera.android.cutout.ui.CutoutTemplateActivity;
import com.aplus.camera.android.gallery.BigPhotoActivity;
import com.gd.mg.camera.R;

import app.manager.ActivityManager;

public class CutoutHomeDialog extends Dialog implements View.OnClickListener {

    /**
     * Taken from the constructor's context, which must be an Activity or the cast throws
     * ClassCastException. close_tv uses it to start BigPhotoActivity.
     */
    public Activity activity;

    public CutoutHomeDialog(Context context){
        super(context, R.style.gigGuideTheme);
        activity = (Activity) context;
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.cutout_close_dialog, null);
        setContentView(dialogView);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        initButtons(dialogView);
    }

    public final void initButtons(View dialogView) {
        View home = dialogView.findViewById(R.id.home_tv);
        TextView close = dialogView.findViewById(R.id.close_tv);
        home.setOnClickListener(this);
        close.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.home_tv){
            dismiss();
            // Both lookups run before any finish call, so each check reflects the state at the
            // moment home was tapped.
            Activity templateActivity = ActivityManager.getInstance().getActivity(CutoutTemplateActivity.class);
            Activity compoundActivity = ActivityManager.getInstance().getActivity(CutoutCompoundActivity.class);
            if (templateActivity != null){
                ActivityManager.getInstance().finishActivity(CutoutTemplateActivity.class);
            }
            if(compoundActivity != null){
                ActivityManager.getInstance().finishActivity(CutoutCompoundActivity.class);
            }
        } else if (v.getId() == R.id.close_tv){
            dismiss();
            BigPhotoActivity.startBigAct(activity);
        }
    }
}
