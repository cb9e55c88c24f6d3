/*
 * Keeps one process-wide list of weak references to activities. pushActivity appends to it, and
 * clearAllActivity finishes each listed activity that is still alive and not already finishing,
 * then empties the list.
 */
package obmetec.zgf.com.obmetec.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The screens opened so far, held weakly, so that leaving the app can finish them all.
 */
public class ActivityStack {

    private static final ActivityStack instance = new ActivityStack();
    /**
     * Weak references let a closed activity be garbage-collected while still listed; ref.get()
     * then returns null and the loop skips it.
     */
    private final List<WeakReference<Activity>> activities = new ArrayList<>();

    public static ActivityStack getScreenManager() {
        return instance;
    }

    public void pushActivity(Activity activity) {
        activities.add(new WeakReference<>(activity));
    }

    public void clearAllActivity() {
        for (WeakReference<Activity> ref : activities) {
            Activity activity = ref.get();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        // The list is emptied only after the loop, so it is never changed while it is being
        // iterated.
        activities.clear();
    }
}
