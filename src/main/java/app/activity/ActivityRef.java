/*
 * Keeps an Activity through a WeakReference, so holding an ActivityRef does not by itself keep
 * that Activity alive; the index is fixed at construction and stays readable after the Activity is
 * gone.
 */
package app.activity;

import android.app.Activity;
import android.os.Bundle;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * 以弱引用持有 Activity 及其序号
 */
public final class ActivityRef {
    public final WeakReference activityRef;
    public final int index;

    public ActivityRef(Activity activity, int index){
        activityRef = new WeakReference(activity);
        this.index = index;
    }

    public ActivityRef(Activity activity, int index, Bundle savedInstanceState){
        activityRef = new WeakReference(activity);
        new WeakReference(savedInstanceState);
        this.index = index;
    }

    /**
     * Returns null once the Activity has been garbage collected, so callers must check the result
     * before each use rather than cache it.
     */
    public Activity getActivity(){
        Reference activityRef = this.activityRef;
        if (activityRef != null){
            return (Activity)activityRef.get();
        }
        return null;
    }
}
