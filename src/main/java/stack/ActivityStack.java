package stack;

import android.app.Activity;

import java.util.ArrayList;

/**
 * The open screens of the bank-login flow, oldest first. Each BaseActivity2 adds itself when it is
 * created and removes itself when it is destroyed, so closing the flow can finish them all.
 */
public final class ActivityStack {
    /**
     * Created on first use by whoever needs it; there is one stack for the process.
     */
    public static ActivityStack instance;

    /**
     * The kind given at creation; every caller creates kind 1.
     */
    public final int kind;

    public final ArrayList<Activity> activities = new ArrayList<>();

    public ActivityStack(int kind) {
        this.kind = kind;
    }

    /**
     * The shared stack, created on first use.
     */
    public static ActivityStack get() {
        if (instance == null) {
            instance = new ActivityStack(1);
        }
        return instance;
    }
}
