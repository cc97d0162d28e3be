/*
 * Binds layout qt_activity_schedule_top_up_task_manager, exposing only its LinearLayout root.
 * inflate inflates the layout detached and passes the root to bind. bind only rejects a null root
 * and casts it; no child views are looked up, so bind never fails on a missing id.
 */
package com.galviza.jalrevo.teller.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.galviza.jalrevo.teller.R;

public final class QtActivityScheduleTopUpTaskManagerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    public QtActivityScheduleTopUpTaskManagerBinding(@NonNull LinearLayout rootView) {
        this.rootLayout = rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static QtActivityScheduleTopUpTaskManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QtActivityScheduleTopUpTaskManagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.qt_activity_schedule_top_up_task_manager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QtActivityScheduleTopUpTaskManagerBinding bind(@NonNull View rootView) {
        // The explicit check turns a null root into a NullPointerException with message rootView,
        // because casting null on the next line would succeed without error.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Throws ClassCastException if the layout root is not a LinearLayout.
        return new QtActivityScheduleTopUpTaskManagerBinding((LinearLayout) rootView);
    }
}
