package com.galviza.jalrevo.contacts.ui.fragment;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import app.view.ViewExtensionsKt;

/**
 * Hides the letter side bar while the fragment's visible height is below the first one measured
 * (the soft keyboard is open for the search) and shows it again once the height is back. The first
 * layout pass records the height in pendingCount.
 */
public final class RootViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final SelectMultiJalreVoContactsFragment fragment;

    public RootViewLayoutListener(SelectMultiJalreVoContactsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onGlobalLayout() {
        if (fragment.rootView == null || fragment.sideBar == null) {
            return;
        }
        Rect rect = new Rect();
        fragment.rootView.getWindowVisibleDisplayFrame(rect);
        int height = rect.height();
        if (fragment.pendingCount == SelectMultiJalreVoContactsFragment.DEFAULT_FLAG) {
            fragment.pendingCount = height;
        } else {
            ViewExtensionsKt.setVisibleOrGone(fragment.sideBar, fragment.pendingCount == height);
        }
    }
}
