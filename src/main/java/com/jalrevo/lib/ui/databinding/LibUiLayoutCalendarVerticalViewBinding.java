/*
 * Binds the vertical calendar layout, whose views are placed directly inside a caller-supplied
 * parent. It holds a content FrameLayout, a line, a VerticalMonthRecyclerView, a YearViewPager and
 * a WeekViewPager. inflate adds the layout to parent and then binds against parent itself, so the
 * parent becomes the binding's root. bind looks up each child by id in a fixed order and throws a
 * NullPointerException naming the first one absent.
 */
package com.jalrevo.lib.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrevo.lib.ui.calendar.VerticalMonthRecyclerView;
import com.jalrevo.lib.ui.calendar.WeekViewPager;
import com.jalrevo.lib.ui.calendar.YearViewPager;

import app.theme.IdRes;
import app.theme.UiLayoutIds;

public final class LibUiLayoutCalendarVerticalViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final FrameLayout frameContent;

    @NonNull
    public final View line;

    @NonNull
    public final VerticalMonthRecyclerView rvMonth;

    @NonNull
    public final YearViewPager selectLayout;

    @NonNull
    public final WeekViewPager vpWeek;

    private LibUiLayoutCalendarVerticalViewBinding(@NonNull View rootView,
                                                   @NonNull FrameLayout frameContent,
                                                   @NonNull View line,
                                                   @NonNull VerticalMonthRecyclerView rvMonth,
                                                   @NonNull YearViewPager selectLayout,
                                                   @NonNull WeekViewPager vpWeek) {
        this.rootView = rootView;
        this.frameContent = frameContent;
        this.line = line;
        this.rvMonth = rvMonth;
        this.selectLayout = selectLayout;
        this.vpWeek = vpWeek;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LibUiLayoutCalendarVerticalViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // parent is required because the layout is attached into it and then searched; a null is
        // rejected up front with the message parent.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // This two-argument inflate attaches to parent, and its return value is not kept because
        // bind searches parent directly.
        inflater.inflate(UiLayoutIds.lib_ui_layout_calendar_vertical_view, parent);
        // Binding parent makes getRoot return the caller's ViewGroup, not a newly created view.
        return bind(parent);
    }

    @NonNull
    public static LibUiLayoutCalendarVerticalViewBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so the error path after the block names the view
        // that was missing.
        int id;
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

            id = IdRes.rv_month;
            VerticalMonthRecyclerView rvMonth = ViewBindings.findChildViewById(rootView, id);
            if (rvMonth == null) {
                break missingId;
            }

            id = IdRes.selectLayout;
            YearViewPager selectLayout = ViewBindings.findChildViewById(rootView, id);
            if (selectLayout == null) {
                break missingId;
            }

            id = IdRes.vp_week;
            WeekViewPager vpWeek = ViewBindings.findChildViewById(rootView, id);
            if (vpWeek == null) {
                break missingId;
            }

            // No cast is applied to the root here, so any View type is accepted as root.
            return new LibUiLayoutCalendarVerticalViewBinding(rootView, frameContent, line, rvMonth,
                    selectLayout, vpWeek);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
