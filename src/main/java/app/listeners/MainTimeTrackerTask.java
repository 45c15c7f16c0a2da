/*
 * Callable that deletes time tracker entries for a list of remind indexes through the activity's
 * dataManager. It returns 1 once done; an empty list skips the delete and still returns 1.
 */
package app.listeners;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.util.TargetTimeCalculator;
import kr.co.cysaria.myremind.activity.MainActivity;

public final class MainTimeTrackerTask implements Callable {
    public final MainActivity activity;
    public final ArrayList remindIdxList;

    @Override
    public final Object call() {
        if (remindIdxList.size() > 0) {
            TargetTimeCalculator.timeTrackerGroupDelete(activity.dataManager, remindIdxList);
        }
        return Integer.valueOf(1);
    }

    public MainTimeTrackerTask(MainActivity activity, ArrayList remindIdxList) {
        this.activity = activity;
        this.remindIdxList = remindIdxList;
    }
}
