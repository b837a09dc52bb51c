/*
 * Counts activities between onActivityStarted and onActivityStopped and calls the listener each
 * time that count rises from 0 to 1, except the very first rise at launch. init creates the
 * watcher and registers it with the application, and setListener attaches the receiver; the other
 * lifecycle callbacks are left empty.
 */
package com.drarirex.cloudmusicedit;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Tells when the app comes back to the foreground: the count of started activities goes from 0 to
 * 1 again after the first start.
 */
public class ForegroundWatcher implements Application.ActivityLifecycleCallbacks {

    public interface ActivityListener {
        void onForeground(Application application, Activity activity);
    }

    private final Application application;
    private ActivityListener listener;
    /**
     * Activities started and not yet stopped; a return to the foreground is seen as this going
     * from 0 to 1.
     */
    private int started;
    /**
     * Set on the first 0-to-1 rise, so the launch itself is not reported but every later rise,
     * e.g. back from the home screen, is.
     */
    private boolean firstStartDone;

    private ForegroundWatcher(Application application) {
        this.application = application;
    }

    /**
     * Creates a watcher and registers it with the application.
     */
    public static ForegroundWatcher init(Application application) {
        ForegroundWatcher watcher = new ForegroundWatcher(application);
        application.registerActivityLifecycleCallbacks(watcher);
        return watcher;
    }

    /**
     * Returns this so init(app).setListener(l) chains; with no listener the count still runs but
     * no one is told.
     */
    public ForegroundWatcher setListener(ActivityListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        started++;
        if (started == 1) {
            if (firstStartDone && listener != null) {
                listener.onForeground(application, activity);
            }
            firstStartDone = true;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Keeps the count at 0 or above should a stop arrive without a counted start.
        if (started > 0) {
            started--;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
