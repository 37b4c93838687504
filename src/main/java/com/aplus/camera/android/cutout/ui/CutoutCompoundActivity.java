/*
 * Builds the launch intents for the compound screen and declares the callback its resource rows
 * report clicks through. createIntent puts id, name, position and selectedPosition under the
 * EXTRA_ keys. startCutoutForResultActivity sends that intent unchanged, while
 * startCutoutResultActivity first adds resultPath, so the receiver can tell the two apart by
 * whether EXTRA_RESULT_PATH is present. Both start for a result, so the caller's onActivityResult
 * gets requestCode back.
 */
package com.aplus.camera.android.cutout.ui;

import android.app.Activity;
import android.content.Intent;

import app.cutout.adapter.FilterAdapter;
import app.resource.ResourceBean;

public class CutoutCompoundActivity extends Activity {

    public static final String EXTRA_ID = "id";
    public static final String EXTRA_NAME = "name";
    public static final String EXTRA_POSITION = "position";
    public static final String EXTRA_SELECTED_POSITION = "selectedPosition";
    public static final String EXTRA_RESULT_PATH = "resultPath";

    /**
     * Receives the clicked row's bean, its adapter position, a processing flag and the adapter
     * that raised the click.
     */
    public interface OnResourceClickListener {
        void onResourceClick(ResourceBean bean, int position, boolean processing, FilterAdapter adapter);
    }

    /**
     * Opens the compound screen on a cutout result that already exists at resultPath.
     */
    public static void startCutoutResultActivity(Activity activity, int id, String name, int position,
                                                 int selectedPosition, int requestCode, String resultPath) {
        Intent intent = createIntent(activity, id, name, position, selectedPosition);
        intent.putExtra(EXTRA_RESULT_PATH, resultPath);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startCutoutForResultActivity(Activity activity, int id, String name, int position,
                                                    int selectedPosition, int requestCode) {
        activity.startActivityForResult(createIntent(activity, id, name, position, selectedPosition), requestCode);
    }

    public static Intent createIntent(Activity activity, int id, String name, int position, int selectedPosition) {
        Intent intent = new Intent(activity, CutoutCompoundActivity.class);
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra(EXTRA_NAME, name);
        intent.putExtra(EXTRA_POSITION, position);
        intent.putExtra(EXTRA_SELECTED_POSITION, selectedPosition);
        return intent;
    }
}
