/*
 * Tracks open activities in one static list, kept in push order, so any caller can reach the
 * topmost one or finish some or all of them. push appends an activity unless it is already
 * present. The finishing methods call finish and drop entries, while remove only drops entries.
 * The singleton from getInstance holds only the finishingActivities scratch list; the stack itself
 * is static and shared across every instance.
 */
package app.activity;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Stack;

public class ActivityStack {
    /**
     * Created on the first getInstance call and reused after that.
     */
    public static ActivityStack instance;
    /**
     * Scratch list that finishAllExcept fills; remove also drops entries from it.
     */
    public final List<AppCompatActivity> finishingActivities = new ArrayList<>();
    public static List<AppCompatActivity> activityStack = new ArrayList<>();

    static {
        new HashMap<>();
    }

    /**
     * 单例模式
     */
    public static ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    /**
     * 把一个activity压入栈中
     */
    public void push(AppCompatActivity activity) {
        if (activityStack == null) {
            activityStack = new Stack<AppCompatActivity>();
        }
        // The contains check keeps each activity in the list at most once, so a second push leaves
        // its position unchanged.
        if (activityStack.contains(activity) == false) {
            activityStack.add(activity);
        }
    }

    /**
     * 移除activity
     */
    public void remove(AppCompatActivity activity) {
        if (activityStack == null) {
            return;
        }
        if (activityStack.contains(activity)) {
            activityStack.remove(activity);
        }
        // Dropping the activity here too keeps a finished activity from staying referenced by the
        // scratch list.
        if (finishingActivities.contains(activity)) {
            this.finishingActivities.remove(activity);
        }
    }

    /**
     * 退出栈顶Activity
     */
    public void finishCurrent() {
        AppCompatActivity activity = topActivity();
        finishActivity(activity);
    }

    /**
     * 退出栈中所有Activity
     */
    public void finishAll() {
        // Walks from the last-pushed entry to the first, so the top activity is finished first.
        // Entries are not removed inside the loop; the list is cleared in one step afterwards.
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            if (activityStack.get(i) != null) {

                activityStack.get(i).finish();
            }
        }
        activityStack.clear();
    }

    /**
     * 移除并关闭指定activity
     */
    public void finishActivity(AppCompatActivity activity) {
        if (activity != null) {
            try {
                activityStack.remove(activity);
                activity.finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 得到当前在栈顶的Activity
     */
    public AppCompatActivity topActivity() {
        AppCompatActivity activity = null;
        if (activityStack == null || activityStack.size() == 0) {
            return null;
        }
        // push appends, so the last element is the most recently pushed activity.
        activity = (AppCompatActivity) activityStack.get(activityStack.size() - 1);
        return activity;
    }

    /**
     * 移除并退出指定类名的Activity
     */
    public void finishActivityByClass(Class<?> cls) {
        for (AppCompatActivity activity : activityStack) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
                // The break is needed because finishActivity removes the entry from the list being
                // iterated, and continuing the for-each would throw
                // ConcurrentModificationException. Only the first activity of exactly that class
                // is finished; subclasses do not match because equals compares classes exactly.
                break;
            }
        }
    }

    /**
     * 除指定类名的Activity其他的都finish
     */
    public void finishAllExcept(Class<?> cls) {
        finishingActivities.clear();
        synchronized (finishingActivities) {
            try {
                // Matches are copied into finishingActivities first because finishActivity removes
                // entries from activityStack, which cannot happen while iterating it. Every
                // activity whose class differs from cls is finished, and all instances of cls
                // stay, however many there are.
                for (AppCompatActivity activity : activityStack)
                    if (!activity.getClass().equals(cls))
                        this.finishingActivities.add(activity);

                for (AppCompatActivity activity : finishingActivities)
                    finishActivity(activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 退出应用程序
     */
    public void exitApp() {
        try {
            // Activities are finished before the process ends; if an exception is thrown, the
            // process exits with status -1 instead of 0.
            finishAll();
            System.exit(0);
            android.os.Process.killProcess(android.os.Process.myPid());
        } catch (Exception e) {
            System.exit(-1);
        }
    }
}
