/*
 * Binds the paged calendar layout, which uses a MonthViewPager for months, inside a
 * caller-supplied parent. It also holds a content FrameLayout, a line, a YearViewPager and a
 * WeekViewPager. inflate attaches the layout's views to parent and binds parent as the root. bind
 * searches five ids in order and throws a NullPointerException naming the first one not found.
 */
package com.jalrevo.lib.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrevo.lib.ui.calendar.MonthViewPager;
import com.jalrevo.lib.ui.calendar.WeekViewPager;
import com.jalrevo.lib.ui.calendar.YearViewPager;

import app.theme.IdRes;
import app.theme.UiLayoutIds;

public final class LibUiLayoutCalendarViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final FrameLayout frameContent;

    @NonNull
    public final View line;

    @NonNull
    public final YearViewPager selectLayout;

    @NonNull
    public final MonthViewPager vpMonth;

    @NonNull
    public final WeekViewPager vpWeek;

    private LibUiLayoutCalendarViewBinding(@NonNull View rootView,
                                           @NonNull FrameLayout frameContent,
                                           @NonNull View line,
                                           @NonNull YearViewPager selectLayout,
                                           @NonNull MonthViewPager vpMonth,
                                           @NonNull WeekViewPager vpWeek) {
        this.rootView = rootView;
        this.frameContent = frameContent;
        this.line = line;
        this.selectLayout = selectLayout;
        this.vpMonth = vpMonth;
        this.vpWeek = vpWeek;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LibUiLayoutCalendarViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent fails fast with the message parent, since the layout must be placed inside
        // an existing group.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // This attaches the inflated views to parent; the returned view is not needed because bind
        // searches parent.
        inflater.inflate(UiLayoutIds.lib_ui_layout_calendar_view, parent);
        // parent becomes getRoot, so the binding shares the caller's view instead of owning a new
        // one.
        return bind(parent);
    }

    @NonNull
    public static LibUiLayoutCalendarViewBinding bind(@NonNull View rootView) {
        int id;
        // Lookups stop at the first missing view; later ids are never checked, so the message
        // names only that one.
        missingId: {
            id = IdRes.frameContent;
            FrameLayout frameContent = ViewBindings.findChildViewById(rootView, id);
            if (frameContent == null) {
                break missingId;
            }

            id = IdRes.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = IdRes.selectLayout;
            YearViewPager selectLayout = ViewBindings.findChildViewById(rootView, id);
            if (selectLayout == null) {
                break missingId;
            }

            id = IdRes.vp_month;
            MonthViewPager vpMonth = ViewBindings.findChildViewById(rootView, id);
            if (vpMonth == null) {
                break missingId;
            }

            id = IdRes.vp_week;
            WeekViewPager vpWeek = ViewBindings.findChildViewById(rootView, id);
            if (vpWeek == null) {
                break missingId;
            }

            return new LibUiLayoutCalendarViewBinding(rootView, frameContent, line, selectLayout,
                    vpMonth, vpWeek);
        }
        // getResourceName turns the failing numeric id into a readable resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
