/*
 * Shows a confirm dialog, which cannot be cancelled, for leaving a cutout compound screen. The yes
 * and no views share one click handler, and both dismiss the dialog. Yes then either passes the
 * click to a caller-set ChoiceListener or, when none is set, finishes whichever of the two
 * compound activities ActivityManager reports.
 */
package app.cutout.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.aplus.camera.android.cutout.ui.CutoutCompoundActivity;
import com.aplus.camera.android.cutout.ui.CutoutCompoundNewActivity;
import com.gd.mg.camera.R;

import app.manager.ActivityManager;

public class CutoutBackDialog extends Dialog implements View.OnClickListener {

    /**
     * Optional and set after construction. While it is null, yes falls back to finishing
     * activities.
     */
    public ChoiceListener listener;

    public CutoutBackDialog(Context context){
        super(context, R.style.gigGuideTheme);
        Activity activity = (Activity) context;
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.cutout_back_dialog, null);
        setContentView(dialogView);
        // The back key and outside taps cannot close it, so only the two buttons do.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        initButtons(dialogView);
    }

    public final void initButtons(View dialogView) {
        View yes = dialogView.findViewById(R.id.back_yes);
        TextView no = dialogView.findViewById(R.id.back_no);
        yes.setOnClickListener(this);
        no.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_yes){
            dismiss();
            // Each activity is checked on its own, so when both are open, both are finished.
            if (listener == null) {
                if (ActivityManager.getInstance().getActivity(CutoutCompoundActivity.class) != null) {
                    ActivityManager.getInstance().finishActivity(CutoutCompoundActivity.class);
                }
                if (ActivityManager.getInstance().getActivity(CutoutCompoundNewActivity.class) != null) {
                    ActivityManager.getInstance().finishActivity(CutoutCompoundNewActivity.class);
                }
            } else {
                listener.onChoice(v);
            }
        } else if (v.getId() == R.id.back_no){
            dismiss();
        }
    }

    public interface ChoiceListener {
        void onChoice(View v);
    }
}
