package app.util;

import com.aplus.camera.android.application.CameraApp;

public class ScreenUtil {

    /**
     * The display's width in px, read once when the class loads.
     */
    public static int screenWidth = CameraApp.getApplication().getResources().getDisplayMetrics().widthPixels;

    public static int dpToPx(int dp) {
        return DensityUtil.dpToPx(CameraApp.getApplication(), dp);
    }
}
