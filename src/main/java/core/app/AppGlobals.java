package core.app;

import android.content.Context;

public class AppGlobals {

    /**
     * The application context, set by the Application on create.
     */
    public static Context context;
}
