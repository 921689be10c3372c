/*
 * Tracks live activities by adding each one on creation and removing it on destruction, through
 * the lifecycle callbacks that install registers. The list is public and mutable: the test host
 * reads it to decide which screens to finish and clears it when it starts. Only the create and
 * destroy callbacks act; the others are empty.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the activities of the process that are alive, in the order they were created, once an
 * application is installed on the tracker.
 */
public final class ProcessHooks implements Application.ActivityLifecycleCallbacks {
    /**
     * One shared tracker for the process; install must be called on it before activities appear,
     * or the list stays empty.
     */
    public static final ProcessHooks tracker = new ProcessHooks();

    public final List<Activity> activities = new ArrayList<>();

    public void install(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Removes the first equal entry; an activity that was never added leaves the list
        // unchanged.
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
