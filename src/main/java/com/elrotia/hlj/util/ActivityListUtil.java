/*
 * Keeps one process-wide list of activities, pruning destroyed ones on each add, and finishes and
 * clears all of them on demand, which TimeoutService uses to end the session.
 */
package com.elrotia.hlj.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 打开的Activity列表，超时退出时一并关闭
 */
public class ActivityListUtil {
    private static ActivityListUtil instance;
    private final List<Activity> activityList = new ArrayList<>();

    public static synchronized ActivityListUtil getInstance() {
        if (instance == null) {
            instance = new ActivityListUtil();
        }
        return instance;
    }

    public void addActivityToList(Activity activity) {
        // Screens already destroyed are dropped so the list does not keep them alive.
        for (int i = activityList.size() - 1; i >= 0; i--) {
            if (activityList.get(i).isDestroyed()) {
                activityList.remove(i);
            }
        }
        activityList.add(activity);
    }

    /**
     * 关闭列表中所有的Activity
     */
    public void finishAllActivity() {
        for (Activity activity : activityList) {
            // An activity added twice is finished only once, because on its second visit
            // isFinishing is already true.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Clearing afterwards leaves the list empty, so later adds start fresh.
        activityList.clear();
    }
}
