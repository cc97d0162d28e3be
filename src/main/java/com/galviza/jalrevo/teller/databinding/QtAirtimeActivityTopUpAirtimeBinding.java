/*
 * Binds layout qt_airtime_activity_top_up_airtime to its LinearLayout root alone. inflate inflates
 * the layout detached and passes the root to bind, which rejects null and casts. There are no
 * child views to look up, so bind cannot fail on a missing id.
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

public final class QtAirtimeActivityTopUpAirtimeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    public QtAirtimeActivityTopUpAirtimeBinding(@NonNull LinearLayout rootView) {
        this.rootLayout = rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static QtAirtimeActivityTopUpAirtimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QtAirtimeActivityTopUpAirtimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.qt_airtime_activity_top_up_airtime, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // With attachToParent true, the root has already been added to parent by the time bind
        // runs.
        return bind(root);
    }

    @NonNull
    public static QtAirtimeActivityTopUpAirtimeBinding bind(@NonNull View rootView) {
        // Throws NullPointerException with message rootView for a null root; without this check
        // the cast below would accept null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new QtAirtimeActivityTopUpAirtimeBinding((LinearLayout) rootView);
    }
}
