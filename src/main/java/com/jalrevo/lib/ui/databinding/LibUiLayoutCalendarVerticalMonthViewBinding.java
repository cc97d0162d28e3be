/*
 * Binds one month block of the vertical calendar: a LinearLayout root holding an
 * AppCompatTextView, a line view and a FrameLayout container. Both inflate overloads inflate the
 * layout, can attach it to a parent, and always end in bind. bind resolves the three children by
 * id and throws a NullPointerException naming the first one that is absent.
 */
package com.jalrevo.lib.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.theme.IdRes;
import app.theme.UiLayoutIds;

public final class LibUiLayoutCalendarVerticalMonthViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final AppCompatTextView currentMonthView;
    @NonNull
    public final View line;
    @NonNull
    public final FrameLayout monthContainer;

    private LibUiLayoutCalendarVerticalMonthViewBinding(@NonNull LinearLayout rootView,
                                                        @NonNull AppCompatTextView currentMonthView,
                                                        @NonNull View line,
                                                        @NonNull FrameLayout monthContainer) {
        this.rootView = rootView;
        this.currentMonthView = currentMonthView;
        this.line = line;
        this.monthContainer = monthContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LibUiLayoutCalendarVerticalMonthViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for detached inflation with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LibUiLayoutCalendarVerticalMonthViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false even when attaching, so parent only supplies layout params and the
        // view is added by hand below; inflate then returns the layout's own root, which is what
        // bind needs.
        View root = inflater.inflate(UiLayoutIds.lib_ui_layout_calendar_vertical_month_view, parent,
                false);
        // When attachToParent is true, parent must not be null, or addView fails here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LibUiLayoutCalendarVerticalMonthViewBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the error path with id set to
        // the missing view.
        missingId: {
            id = IdRes.current_month_view;
            AppCompatTextView currentMonthView = ViewBindings.findChildViewById(rootView, id);
            if (currentMonthView == null) {
                break missingId;
            }

            id = IdRes.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = IdRes.month_container;
            FrameLayout monthContainer = ViewBindings.findChildViewById(rootView, id);
            if (monthContainer == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new LibUiLayoutCalendarVerticalMonthViewBinding((LinearLayout) rootView, currentMonthView,
                    line, monthContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
