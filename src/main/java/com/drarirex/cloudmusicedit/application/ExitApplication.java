/*
 * Holds the activities passed to addActivity in insertion order. exitApp finishes each of them,
 * then ends the process.
 */
package com.drarirex.cloudmusicedit.application;

import android.app.Application;
import android.support.v7.app.AppCompatActivity;

import java.util.LinkedList;
import java.util.List;

/**
 * 记录打开的Activiy
 */
public class ExitApplication extends Application {

    private List<AppCompatActivity> activities = new LinkedList<>();
    private static ExitApplication instance;

    private ExitApplication() {
    }

    /**
     * Creates the instance on the first call and returns that same object afterwards.
     */
    public static ExitApplication getInstance() {
        if (instance == null) {
            instance = new ExitApplication();
        }
        return instance;
    }

    // 添加Activity到容器中
    public void addActivity(AppCompatActivity activity) {
        activities.add(activity);
    }

    // 遍历所有Activity并finish
    public void exitApp() {
        if (activities != null && !activities.isEmpty()) {
            for (int i = 0; i < activities.size(); i++) {
                activities.get(i).finish();
            }
        }
        // Runs even when the list is empty, so the process always ends here.
        System.exit(0);
    }
}
