/*
 * Hosts the home screen's tab fragments in a frame whose child views are the per-tab containers. A
 * caller fills fragmentCaches with named entries in tab order before use. getOrCreateFragment
 * builds an entry's fragment from its name on demand. addFragment2 attaches that fragment to the
 * container id at the same index in tabIds and tags the matching child, so each tab is attached at
 * most once. getCurrentItem finds the shown tab by its visible child. The name lookups give an
 * entry's index or its cached fragment without creating anything.
 */
package com.galviza.jalrevo.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.resources12.ViewIds;

import com.galviza.jalrevo.bean.HomeFragmentCache;
import com.galviza.jalrevo.ui.fragment.HomeFinanceFragment;
import com.galviza.jalrevo.ui.fragment.HomeFragmentHomeTab;
import com.galviza.jalrevo.ui.fragment.HomeInvestFragment;
import com.galviza.jalrevo.ui.fragment.HomeMeFragment;
import com.galviza.jalrevo.ui.fragment.HomePalmZoneTabV2;

import java.util.ArrayList;

import logging.Logger2;

public class HomeFragmentContainer extends FrameLayout {

    public HomeFragmentContainer(@NonNull Context context) {
        super(context);
    }

    public HomeFragmentContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

    }

    public HomeFragmentContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Container view ids by tab position 0 to 4; the fragment for index idx is added into
     * tabIds[idx].
     */
    public final int[] tabIds = {ViewIds.main_home_tab_1, ViewIds.main_home_tab_2, ViewIds.main_home_tab_3, ViewIds.main_home_tab_4, ViewIds.main_home_tab_5};

    /**
     * Entry i describes tab i, so its order must match tabIds and the child views; while it is
     * null, the lookups return -1 or null.
     */
    public ArrayList<HomeFragmentCache> fragmentCaches;

    /**
     * Returns the first visible child's index, e.g. 2 when children 0 and 1 are hidden, or -1 when
     * no child is visible.
     */
    public int getCurrentItem() {
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v.getVisibility() == View.VISIBLE) {
                return i;
            }
        }
        return -1;
    }

    public final boolean addFragment2(FragmentTransaction transaction, int idx) {
        boolean result;
        Fragment f = getOrCreateFragment(idx, true);
        Logger2.j("debug_tag", 3, "addFragment()");
        // The bind tag on child idx stops a second fragment being added to the same container; idx
        // must name an existing child.
        if (f != null && getChildAt(idx).getTag(ViewIds.main_tab_bind_fragment) == null) {
            result = true;
            Logger2.j("debug_tag", 3, "addFragment, index: " + idx + ", fragment: " + f.getClass().toString());
            transaction.add(tabIds[idx], f);
            // commitAllowingStateLoss lets the add run even after the host's state has been saved,
            // but then the add may not survive a state restore.
            transaction.commitAllowingStateLoss();
            getChildAt(idx).setTag(ViewIds.main_tab_bind_fragment, true);
        } else {
            result = false;
        }
        return result;
    }

    /**
     * With reCreateIfRecycled false, whatever is cached is returned, possibly null; any exception,
     * such as a null list or an out-of-range index, also yields null.
     */
    public final Fragment getOrCreateFragment(int idx, boolean reCreateIfRecycled) {
        try {
            HomeFragmentCache cache = fragmentCaches.get(idx);
            if (cache != null) {
                if (cache.fragment == null && reCreateIfRecycled) {
                    // Example: an entry named "me" with no fragment gets a new HomeMeFragment
                    // stored back into it and returned; a name outside these five leaves it null.
                    switch (cache.name) {
                        case "home":
                            cache.fragment = new HomeFragmentHomeTab();
                            break;
                        case "me":
                            cache.fragment = new HomeMeFragment();
                            break;
                        case "palmzone":
                            cache.fragment = new HomePalmZoneTabV2();
                            break;
                        case "finance":
                            cache.fragment = new HomeFinanceFragment();
                            break;
                        case "invest":
                            cache.fragment = new HomeInvestFragment();
                            break;
                    }
                }
                return cache.fragment;
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Only reads the cache, so an unknown name or an entry not yet built gives null.
     */
    public final Fragment findFragmentByName(String name) {
        int idx = indexOfCacheName(name);
        if (idx < 0) return null;
        Fragment result = null;
        try {
            result = (fragmentCaches.get(idx)).fragment;
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Matches the first entry with an equal name; an empty or null name, or a null list, gives -1.
     */
    public final int indexOfCacheName(String name) {
        if (TextUtils.isEmpty(name) || fragmentCaches == null) return -1;
        for (int i = 0; i < fragmentCaches.size(); i++) {
            HomeFragmentCache cache = fragmentCaches.get(i);
            if (name.equals(cache.name)) return i;
        }
        return -1;
    }
}
