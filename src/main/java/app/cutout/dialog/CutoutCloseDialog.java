/*
 * Shows a two-choice dialog that cannot be cancelled. home_tv only dismisses it. close_tv
 * dismisses it and then finishes CutoutActivity if ActivityManager reports one.
 */
package app.cutout.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.aplus.camera.android.cutout.ui.CutoutActivity;
import com.gd.mg.camera.R;

import app.manager.ActivityManager;

public class CutoutCloseDialog extends Dialog implements View.OnClickListener {

    public CutoutCloseDialog(Context context){
        super(context, R.style.gigGuideTheme);
        Activity activity = (Activity) context;
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.cutout_activity_close_dialog, null);
        setContentView(dialogView);
        // With cancelling disabled, the user has to pick one of the two text views to leave.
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
        // The home choice closes only the dialog and leaves the current screen in place.
        if (v.getId() == R.id.home_tv){
            dismiss();

        } else if (v.getId() == R.id.close_tv){
            dismiss();
            if (ActivityManager.getInstance().getActivity(CutoutActivity.class) != null){
                ActivityManager.getInstance().finishActivity(CutoutActivity.class);
            }
        }
    }
}
