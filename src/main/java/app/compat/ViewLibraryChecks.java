/*
 * Checks once, when the class is initialized, whether optional view and web-view library classes
 * can be loaded, and stores each answer in a final flag. The is* methods test each flag before the
 * matching instanceof. Because && short-circuits, the instanceof against a class that could not be
 * loaded is never evaluated, so callers can pass any object, including null, and get false instead
 * of a linkage error.
 */
package app.compat;

import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.uc.webview.export.WebView;

public abstract class ViewLibraryChecks {

    /**
     * Catching Throwable rather than only ClassNotFoundException means linkage and initialization
     * errors also give false. Class.forName also initializes the class when it succeeds.
     */
    public static boolean isClassPresent(final String className) {
        try {
            Class.forName(className);
            return true;
        } catch (Throwable ignored) {
            return false;
        }
    }
    public static final boolean hasUcWebView;
    public static final boolean hasTencentWebView;
    public static final boolean hasRecyclerView;
    public static final boolean hasViewPager;
    public static final boolean hasSwipeRefreshLayout;
    public static final boolean hasAppcompatMenuView;
    public static final boolean hasRecyclerViewAlt;
    public static final boolean hasViewPagerAlt;
    public static final boolean hasSwipeRefreshLayoutAlt;
    public static final boolean hasAppcompatMenuViewAlt;

    public static boolean isUcWebView(final Object object) {
        return hasUcWebView && object instanceof WebView;
    }

    public static boolean isTencentWebView(final Object object) {
        return hasTencentWebView && object instanceof com.tencent.smtt.sdk.WebView;
    }
    /**
     * AdapterView is always tested, while the library types are tested only behind their flags.
     * Each Alt flag is probed with the same class name as its counterpart, so the two flags in a
     * pair always hold the same value.
     */
    public static boolean isScrollableView(final Object object) {
        boolean res = object instanceof AdapterView;
        res |= hasRecyclerViewAlt && object instanceof RecyclerView;
        res |= hasViewPagerAlt && object instanceof ViewPager;
        res |= hasRecyclerView && object instanceof androidx.recyclerview.widget.RecyclerView;
        res |= hasViewPager && object instanceof androidx.viewpager.widget.ViewPager;
        return res;
    }

    static {
        // Each final flag is assigned exactly once here, before any static method can read it.
        hasTencentWebView = isClassPresent("com.tencent.smtt.sdk.WebView");
        hasUcWebView = isClassPresent("com.uc.webview.export.WebView");
        hasRecyclerView = isClassPresent("androidx.recyclerview.widget.RecyclerView");
        hasViewPager = isClassPresent("androidx.viewpager.widget.ViewPager");
        hasSwipeRefreshLayout = isClassPresent("androidx.swiperefreshlayout.widget.SwipeRefreshLayout");
        // probed only, results unused
        isClassPresent("androidx.fragment.app.Fragment");
        isClassPresent("androidx.fragment.app.FragmentActivity");
        isClassPresent("androidx.appcompat.app.AlertDialog");
        hasAppcompatMenuView = isClassPresent("androidx.appcompat.view.menu.ListMenuItemView");
        hasRecyclerViewAlt = isClassPresent("androidx.recyclerview.widget.RecyclerView");
        hasViewPagerAlt = isClassPresent("androidx.viewpager.widget.ViewPager");
        hasSwipeRefreshLayoutAlt = isClassPresent("androidx.swiperefreshlayout.widget.SwipeRefreshLayout");
        isClassPresent("androidx.fragment.app.Fragment");
        isClassPresent("androidx.fragment.app.FragmentActivity");
        isClassPresent("androidx.appcompat.app.AlertDialog");
        hasAppcompatMenuViewAlt = isClassPresent("androidx.appcompat.view.menu.ListMenuItemView");
    }
}
