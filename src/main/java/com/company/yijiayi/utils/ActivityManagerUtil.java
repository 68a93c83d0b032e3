/*
 * Keeps one shared list of registered activities so they can be finished together.
 * finishAllActivity finishes each one that is not already finishing, then empties the list, so a
 * later call starts from nothing.
 */
package com.company.yijiayi.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds activities to be closed together (e.g. on log-out).
 */
public class ActivityManagerUtil {

    private static final ActivityManagerUtil INSTANCE = new ActivityManagerUtil();
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityManagerUtil getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void finishAllActivity() {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
