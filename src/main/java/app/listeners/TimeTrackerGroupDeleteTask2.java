package app.listeners;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.util.TargetTimeCalculator;

import kr.co.cysaria.myremind.activity.MainActivity;

/**
 * Deletes the given time-tracker groups through TargetTimeCalculator. An empty list skips the delete, and
 * the result is always 1.
 */
public final class TimeTrackerGroupDeleteTask2 implements Callable<Integer>
{
    public final MainActivity activity;

    public final ArrayList groupList;

    @Override
    public final Integer call()
    {
        MainActivity mainActivity = this.activity;
        ArrayList groups = this.groupList;
        if (groups.size() > 0)
        {
            TargetTimeCalculator.timeTrackerGroupDelete(mainActivity.dataManager, groups);
        }

        return 1;
    }

    public TimeTrackerGroupDeleteTask2(MainActivity mainActivity, ArrayList groups)
    {
        super();
        this.activity = mainActivity;
        this.groupList = groups;
    }
}
