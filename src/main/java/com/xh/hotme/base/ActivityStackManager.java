/*
 * Tracks live activities in a list whose last entry is the front one. Every method locks the
 * single shared instance, so lifecycle callbacks and other threads see a consistent list.
 */
package com.xh.hotme.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The live activities in the order they last came to the front; the last entry is the top.
 * HotmeApplication pushes on create, moves to the top on resume and removes on destroy.
 */
public class ActivityStackManager {

    public static final ActivityStackManager impl = new ActivityStackManager();

    private final List<Activity> activities = new ArrayList<>();

    public synchronized void push(Activity activity) {
        // Removing before adding keeps each activity in the list once, and moves one pushed again
        // to the top.
        activities.remove(activity);
        activities.add(activity);
    }

    public synchronized void setTop(Activity activity) {
        push(activity);
    }

    public synchronized void remove(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Null when no activity is alive.
     */
    public synchronized Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public synchronized boolean contains(Class<? extends Activity> cls) {
        for (Activity activity : activities) {
            // Matches the exact class only; subclasses of cls do not count.
            if (activity.getClass() == cls) {
                return true;
            }
        }
        return false;
    }

    public boolean hasActivity(Class<? extends Activity> cls) {
        return contains(cls);
    }
}
