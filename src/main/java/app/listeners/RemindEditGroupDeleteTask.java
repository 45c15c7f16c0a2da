/*
 * Callable that deletes the time tracker entries for a list of reminder ids through
 * TargetTimeCalculator, using the activity's dbHelper.
 */
package app.listeners;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.Callable;

import app.util.TargetTimeCalculator;
import kr.co.cysaria.myremind.activity.RemindEditActivity;

public final class RemindEditGroupDeleteTask implements Callable {

    public final RemindEditActivity activity;
    public final ArrayList remindIdxList;

    public RemindEditGroupDeleteTask(RemindEditActivity activity, ArrayList remindIdxList) {
        this.activity = activity;
        this.remindIdxList = remindIdxList;
    }

    @Override
    public final Object call() {
        RemindEditActivity activity = this.activity;
        ArrayList remindIdxList = this.remindIdxList;
        Objects.requireNonNull(activity);
        // An empty list skips the database call; the task returns 1 either way, so the value
        // signals completion, not a count of deletions.
        if (remindIdxList.size() > 0) {
            TargetTimeCalculator.timeTrackerGroupDelete(activity.dbHelper, remindIdxList);
        }
        return Integer.valueOf(1);
    }
}
