/*
 * Keeps a list of the live activities: onActivityCreated appends each created activity,
 * onActivityDestroyed removes it, and the lookups scan that list by exact class. The list fills
 * only after the instance is registered as the Application's lifecycle callbacks; the other
 * callbacks do nothing. INSTANCE and its public list are shared process-wide, so entries outlive
 * any one screen until that activity is destroyed.
 */
package app.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Tracks the open activities through the lifecycle callbacks that CameraApp registers.
 */
public class ActivityManager implements Application.ActivityLifecycleCallbacks {

    public static final ActivityManager INSTANCE = new ActivityManager();

    /**
     * Kept in creation order, so a class opened twice appears twice and getActivity returns the
     * earlier, still-live one.
     */
    public final List<Activity> activities = new ArrayList<>();

    public static ActivityManager getInstance() {
        return INSTANCE;
    }

    /**
     * The open activity of exactly this class, or null.
     */
    public Activity getActivity(Class<? extends Activity> activityClass) {
        for (Activity activity : activities) {
            // Compares exact classes, so an instance of a subclass of activityClass does not
            // match.
            if (activity.getClass() == activityClass) {
                return activity;
            }
        }
        return null;
    }

    /**
     * Finishes only the first match and does nothing when none is open.
     */
    public void finishActivity(Class<? extends Activity> activityClass) {
        Activity activity = getActivity(activityClass);
        if (activity != null) {
            // The entry stays listed until onActivityDestroyed runs, so an immediate second call
            // finds the same, already finishing activity.
            activity.finish();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
