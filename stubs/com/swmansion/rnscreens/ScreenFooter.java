// Stand-in for react-native-screens' ScreenFooter (npm react-native-screens): a footer view kept at
// the bottom of the visible part of a form sheet while the sheet slides.
package com.swmansion.rnscreens;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class ScreenFooter extends FrameLayout {

    public static final String j = "ScreenFooter";

    /** Height of the container the sheet slides in. */
    public int c;
    /** Set while the footer is being laid out by React, so slides do not move it. */
    public boolean d;
    /** Last slide offset of the sheet, 0 (collapsed) to 1 (expanded). */
    public float e;
    /** Height of this footer. */
    public int f;

    public ScreenFooter(Context context) {
        super(context);
    }

    private BottomSheetBehavior<?> sheetBehavior() {
        if (!(getParent() instanceof View)) {
            return null;
        }
        ViewGroup.LayoutParams params = ((View) getParent()).getLayoutParams();
        if (params instanceof CoordinatorLayout.LayoutParams
                && ((CoordinatorLayout.LayoutParams) params).getBehavior() instanceof BottomSheetBehavior) {
            return (BottomSheetBehavior<?>) ((CoordinatorLayout.LayoutParams) params).getBehavior();
        }
        return null;
    }

    /** Top of the sheet when expanded. */
    public static int b(ScreenFooter footer) {
        BottomSheetBehavior<?> behavior = footer.sheetBehavior();
        return behavior == null ? 0 : behavior.getExpandedOffset();
    }

    private int collapsedTop() {
        BottomSheetBehavior<?> behavior = sheetBehavior();
        return behavior == null ? 0 : c - behavior.getPeekHeight();
    }

    /** Top of the sheet at a slide offset between collapsed (0) and expanded (1). */
    public static int c(ScreenFooter footer, float slideOffset) {
        int collapsed = footer.collapsedTop();
        int expanded = b(footer);
        return (int) (collapsed - slideOffset * (collapsed - expanded));
    }

    /** Top of the sheet in a resting state (expanded, collapsed or half expanded). */
    public int g(int state) {
        BottomSheetBehavior<?> behavior = sheetBehavior();
        switch (state) {
            case BottomSheetBehavior.STATE_EXPANDED:
                return b(this);
            case BottomSheetBehavior.STATE_COLLAPSED:
                return collapsedTop();
            case BottomSheetBehavior.STATE_HALF_EXPANDED:
                return behavior == null ? 0 : (int) (c * (1f - behavior.getHalfExpandedRatio()));
            default:
                throw new IllegalArgumentException("[RNScreens] Not a resting sheet state: " + state);
        }
    }

    /**
     * Lays the footer out at the bottom of the visible part of the sheet: the sheet's top is at
     * sheetTop in a container of containerHeight, and the sheet is never taller than from
     * expandedTop down.
     */
    public void d(int containerHeight, int expandedTop, int sheetTop, int footerHeight) {
        int visibleHeight = Math.min(containerHeight - sheetTop, containerHeight - expandedTop);
        int top = Math.max(0, visibleHeight - footerHeight);
        layout(getLeft(), top, getRight(), top + footerHeight);
    }
}
