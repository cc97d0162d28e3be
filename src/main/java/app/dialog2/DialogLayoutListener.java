/*
 * Sizes dialogs and views once their layout is known, acting as a ViewTreeObserver global layout
 * callback whose integer type picks both the cast of the shared target and the sizing rule. Most
 * dialog branches cap the window height at, or set it to, a fraction of the screen height (70%, or
 * 75% for the pay method picker). They then unregister from one particular view's observer, so the
 * caller has to have added the listener to that same observer. Other branches size wheel rows and
 * build their background, place pattern dots, cap a list height, push a drag view's bottom margin
 * below a card, or lay out progress labels. The type has to match the target's runtime class, or
 * the cast throws ClassCastException.
 */
package app.dialog2;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import app.common.res.BuilderException;
import app.common.res.ColorPalette;
import app.motion.TaggedHolder;
import app.referearn2.ReferEarnProgressView;
import app.view.ViewExtensionsKt;
import app.wheel.ColorSpec;
import app.wheel.WheelStyle;
import com.jalrevo.lib.apm.launchcounter.util.CommonUtils;
import com.galviza.jalrevo.core.databinding.CoreDialogCashierCouponListBinding;
import com.galviza.jalrevo.core.dialog.CashierCouponListDialog;
import com.galviza.jalrevo.core.dialog.CoreSelectCouponForPaymentDialog;
import com.galviza.jalrevo.core.dialog.SelectBankDialog;
import com.galviza.jalrevo.core.dialog.SelectBankDialogV2;
import com.galviza.jalrevo.core.dialog.SelectBillTypeDialog;
import com.galviza.jalrevo.core.dialog.SelectPayMethodDialog;
import com.galviza.jalrevo.core.ui.widget.DragView;
import com.galviza.jalrevo.custom_view.PatternLockResultView;
import com.galviza.jalrevo.custom_view.utils.CommonViewExtKt;
import com.galviza.jalrevo.custom_view.wheelview.widget.WheelView;
import com.galviza.jalrevo.teller.databinding.QtDialogBillerCouponListBinding;
import com.galviza.jalrevo.teller.databinding.QtDialogCouponClaimResultBinding;
import com.galviza.jalrevo.teller.ui.dialog.BillerCouponListDialog;
import com.galviza.jalrevo.teller.ui.dialog.CouponClaimResultDialog;
import com.galviza.jalrevo.ui.fragment.HomeFragmentHomeTab;
import com.blankj.utilcode.util.BarUtils;
import com.galviza.jalrevo.util.ScreenUtils;

import dialog.TermsPrivacyDialog;
import indicator.listener.PatternDot;
import ui.drawable.DividerDrawable;
import ui.drawable.ShadowDividerDrawable;
import ui.drawable.SolidDrawable;
import wheelview.state.WheelTheme;
import wheelview.state.WheelViewState;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Global layout listener shared by several dialogs and views; {@code type} selects how {@code target} is handled.
 */
public final class DialogLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Branch selector. Types 5 and 8 share the wheel branch, while 3, 4 and any value not listed
     * as a case, negatives and values above 16 included, fall to the default ReferEarnProgressView
     * branch.
     */
    public final int type;
    /**
     * Held as Object and cast per branch to a dialog, view, holder or fragment. The final field
     * keeps the target reachable for as long as the listener stays registered.
     */
    public final Object target;

    public DialogLayoutListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Runs on every global layout of the observer it was added to. Most branches remove themselves
     * so they act once. Cases 2 and 6 never remove themselves and react to every layout
     * pass. Case 16 and the null-binding paths stay registered until their condition is met.
     */
    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        switch (this.type) {
            case 0: {
                BillerCouponListDialog billerCouponListDialog = (BillerCouponListDialog) this.target;
                Window window = billerCouponListDialog.getWindow();
                WindowManager.LayoutParams attributes;
                // getWindow can return null; the attributes then stay null, and both the height
                // write and setAttributes are skipped.
                if (window != null) {
                    attributes = window.getAttributes();
                } else {
                    attributes = null;
                }
                // The height is set outright rather than capped at content size, e.g. a 2000 px
                // screen always gives a 1400 px window.
                int maxHeight = (int) (ScreenUtils.getScreenHeight() * 0.7f);
                if (attributes != null) {
                    attributes.height = maxHeight;
                }
                if (window != null) {
                    window.setAttributes(attributes);
                }
                QtDialogBillerCouponListBinding binding = billerCouponListDialog.binding;
                // Removal only goes through the root view's observer, where the dialog added it. With a null binding
                // or view the listener stays registered and sets the height again on the next
                // layout.
                if (binding != null) {
                    View viewRoot = binding.viewRoot;
                    if (viewRoot != null) {
                        ViewTreeObserver viewTreeObserver = viewRoot.getViewTreeObserver();
                        if (viewTreeObserver != null) {
                            viewTreeObserver.removeOnGlobalLayoutListener(this);
                        }
                    }
                }
                return;
            }
            case 1: {
                int maxHeight = (int) (ScreenUtils.getScreenHeight() * 0.7f);
                CouponClaimResultDialog couponClaimResultDialog = (CouponClaimResultDialog) this.target;
                QtDialogCouponClaimResultBinding binding = couponClaimResultDialog.binding;
                View view;
                int contentHeight;
                // A missing binding or contentView counts as height 0, which never exceeds the
                // cap, so the window is left at its current size.
                if (binding == null || (view = binding.contentView) == null) {
                    contentHeight = 0;
                } else {
                    contentHeight = view.getHeight();
                }
                // This only shrinks the window. With a 2000 px screen (cap 1400), content 1600 px
                // tall gets a 1400 px window, while content 1200 px tall keeps its own height.
                if (contentHeight > maxHeight) {
                    Window window = couponClaimResultDialog.getWindow();
                    WindowManager.LayoutParams attributes = window != null ? window.getAttributes() : null;
                    if (attributes != null) {
                        attributes.height = maxHeight;
                    }
                    Window currentWindow = couponClaimResultDialog.getWindow();
                    if (currentWindow != null) {
                        currentWindow.setAttributes(attributes);
                    }
                }
                QtDialogCouponClaimResultBinding currentBinding = couponClaimResultDialog.binding;
                View contentView;
                ViewTreeObserver viewTreeObserver;
                // Removal goes through contentView's observer. If the binding or view is missing,
                // the listener stays and repeats the check on the next layout.
                if (currentBinding != null && (contentView = currentBinding.contentView) != null && (viewTreeObserver = contentView.getViewTreeObserver()) != null) {
                    viewTreeObserver.removeOnGlobalLayoutListener(this);
                    return;
                }
                return;
            }
            case 2: {
                // ref1 is the observed view, ref2 holds the LayoutParams whose height is written,
                // and index caches the last height applied.
                TaggedHolder holder = (TaggedHolder) this.target;
                int statusBarHeight = BarUtils.getStatusBarHeight();
                Rect rect = new Rect();
                View view = (View) holder.ref1;
                view.getWindowVisibleDisplayFrame(rect);
                // Visible frame height plus the status bar: a frame from top 80 to bottom 2000
                // with an 80 px status bar gives 1920 + 80 = 2000.
                int visibleHeight = (rect.bottom - rect.top) + statusBarHeight;
                // This listener never unregisters and requestLayout triggers another layout.
                // Comparing with the cached height stops that from looping, so the view is resized
                // only when the visible frame actually changes.
                if (visibleHeight != holder.index) {
                    ((ViewGroup.LayoutParams) holder.ref2).height = visibleHeight;
                    view.requestLayout();
                    holder.index = visibleHeight;
                    return;
                }
                return;
            }
            // Kind 8 was the MTN date dialog's wheel, which is this same WheelView.
            case 5:
            case 8: {
                WheelView wheelView = (WheelView) this.target;
                // Removed before anything else, so it acts on one pass only. If the wheel has no
                // children yet, it is never sized by this listener.
                wheelView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // itemHeight of 0 means the rows are unmeasured; an already measured wheel skips
                // all sizing.
                if (wheelView.getChildCount() > 0 && wheelView.itemHeight == 0) {
                    // The first child's height is taken as every row's height.
                    int height = wheelView.getChildAt(0).getHeight();
                    wheelView.itemHeight = height;
                    if (height != 0) {
                        // E.g. 5 visible rows of 48 px make the wheel 240 px tall.
                        wheelView.getLayoutParams().height = wheelView.visibleCount * wheelView.itemHeight;
                        int firstVisiblePosition = wheelView.getFirstVisiblePosition();
                        int currentPosition = wheelView.getCurrentPosition();
                        int visibleCount = wheelView.visibleCount;
                        // Arguments are the first visible position, current position plus half the
                        // visible count, and half the visible count. With 5 rows and current
                        // position 10, that is (first, 12, 2) after integer division.
                        wheelView.setVisibleRange(firstVisiblePosition, (visibleCount / 2) + currentPosition, visibleCount / 2);
                        WheelTheme wheelTheme = wheelView.theme;
                        int width = wheelView.getWidth();
                        int itemHeight = wheelView.itemHeight;
                        int itemCount = wheelView.visibleCount;
                        int totalHeight = itemHeight * itemCount;
                        WheelViewState wheelViewState = wheelView.state;
                        SolidDrawable background;
                        // All three backgrounds span the wheel width and visibleCount times
                        // itemHeight and receive the wheel's state. Common adds top and bottom
                        // gradient shadows plus divider, line and border paints, Holo sets up a
                        // fill and a line paint, and any other theme gets a plain SolidDrawable.
                        if (wheelTheme.equals(WheelTheme.Common)) {
                            ShadowDividerDrawable shadowDividerDrawable = new ShadowDividerDrawable(width, totalHeight, wheelViewState);
                            background = shadowDividerDrawable;
                            int[] shadowColors = ShadowDividerDrawable.SHADOW_COLORS;
                            shadowDividerDrawable.topShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, shadowColors);
                            shadowDividerDrawable.bottomShadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, shadowColors);
                            shadowDividerDrawable.lineCount = itemCount;
                            shadowDividerDrawable.spacing = itemHeight;
                            Paint backgroundPaint = shadowDividerDrawable.fillPaint = new Paint();
                            // -1 means no color was configured, so the palette default is used
                            int backgroundColor = ((WheelViewState) background.config).selectedIndex;
                            backgroundPaint.setColor(backgroundColor == -1 ? ColorPalette.colorSurface : backgroundColor);
                            (shadowDividerDrawable.dividerPaint = new Paint()).setColor(ColorPalette.colorDivider);
                            (shadowDividerDrawable.linePaint = new Paint()).setColor(ColorPalette.colorDisabled);
                            shadowDividerDrawable.linePaint.setStrokeWidth(2.0f);
                            (shadowDividerDrawable.borderPaint = new Paint()).setStrokeWidth(6.0f);
                            shadowDividerDrawable.borderPaint.setColor(ColorPalette.colorTextSecondary);
                        } else if (wheelTheme.equals(WheelTheme.Holo)) {
                            DividerDrawable dividerDrawable = new DividerDrawable(width, totalHeight, wheelViewState);
                            background = dividerDrawable;
                            dividerDrawable.lineCount = itemCount;
                            dividerDrawable.spacing = itemHeight;
                            Paint backgroundPaint = dividerDrawable.fillPaint = new Paint();
                            WheelViewState config = (WheelViewState) background.config;
                            int backgroundColor = config.selectedIndex;
                            // Under Holo an unset fill stays -1, which as an ARGB int is opaque
                            // white.
                            backgroundPaint.setColor(backgroundColor == -1 ? -1 : backgroundColor);
                            (dividerDrawable.linePaint = new Paint()).setStrokeWidth(3.0f);
                            Paint linePaint = dividerDrawable.linePaint;
                            int lineColor = config.lineColor;
                            // An unset line colour (-1) falls back to ColorPalette.colorAccent.
                            linePaint.setColor(lineColor == -1 ? ColorPalette.colorAccent : lineColor);
                        } else {
                            background = new SolidDrawable(width, totalHeight, wheelViewState);
                        }
                        wheelView.setBackground(background);
                        return;
                    }
                    // Reached when the first child measured 0 px. itemHeight stays 0 and the
                    // listener is already removed, so this listener makes no further attempt.
                    throw new BuilderException("wheel item is error.", 0);
                }
                return;
            }
            case 6: {
                PatternLockResultView patternLockResultView = (PatternLockResultView) this.target;
                // Runs on every layout and rebuilds all nine dots each time, so their positions
                // follow any size change.
                patternLockResultView.height = patternLockResultView.getHeight();
                patternLockResultView.width = patternLockResultView.getWidth();
                float viewWidth = patternLockResultView.width;
                // Each cell is a third of the view, and the radius is a quarter of the smaller
                // cell side. A 300x450 view gives 100x150 cells and radius 25.
                float cellWidth = viewWidth / 3.0f;
                patternLockResultView.cellWidth = cellWidth;
                float cellHeight = patternLockResultView.height / 3.0f;
                patternLockResultView.cellHeight = cellHeight;
                if (cellHeight > cellWidth) {
                    patternLockResultView.radius = cellWidth / 4.0f;
                } else {
                    patternLockResultView.radius = cellHeight / 4.0f;
                }
                // Place the 3x3 dots at the centres of their cells
                for (int index = 0; index < 9; index++) {
                    PatternDot patternDot = new PatternDot();
                    // -1 is only a preset. Every index 0 to 8 maps to a column and row in 0 to 2,
                    // so both coordinates are always overwritten.
                    patternDot.x = -1.0f;
                    patternDot.y = -1.0f;
                    patternLockResultView.dots[index] = patternDot;
                    // Index 4 is column 1, row 1, which puts it at 1.5 cell widths and 1.5 cell
                    // heights: the centre of the view.
                    int column = index % 3;
                    if (column == 0) {
                        patternDot.x = patternLockResultView.cellWidth * 0.5f;
                    } else if (column == 1) {
                        patternDot.x = patternLockResultView.cellWidth * 1.5f;
                    } else if (column == 2) {
                        patternDot.x = patternLockResultView.cellWidth * 2.5f;
                    }
                    int row = index / 3;
                    if (row == 0) {
                        patternDot.y = patternLockResultView.cellHeight * 0.5f;
                    } else if (row == 1) {
                        patternDot.y = patternLockResultView.cellHeight * 1.5f;
                    } else if (row == 2) {
                        patternDot.y = patternLockResultView.cellHeight * 2.5f;
                    }
                }
                patternLockResultView.invalidate();
                return;
            }
            case 7: {
                TermsPrivacyDialog termsPrivacyDialog = (TermsPrivacyDialog) this.target;
                Window window = termsPrivacyDialog.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                // getRealSize gives the full display height. When no WindowManager is returned,
                // the resources' display metrics height is used instead.
                WindowManager windowManager = (WindowManager) CommonUtils.application.getSystemService(Context.WINDOW_SERVICE);
                int screenHeight;
                if (windowManager == null) {
                    screenHeight = CommonUtils.application.getResources().getDisplayMetrics().heightPixels;
                } else {
                    Point point = new Point();
                    windowManager.getDefaultDisplay().getRealSize(point);
                    screenHeight = point.y;
                }
                // Keep the dialog between 300/360 of the screen width and 70% of the real screen height
                int maxHeight = (int) (screenHeight * 0.7f);
                // Multiplying before dividing keeps integer precision: a 1080 px wide screen gives
                // 1080*300/360 = 900 px.
                int minHeight = androidx.camera.core.impl.utils.executor.CommonHelpers.getScreenWidth() * 300 / 360;
                int height = termsPrivacyDialog.rootView.getHeight();
                // Heights inside the range leave attributes.height unchanged. With a 900 px
                // minimum and a 1400 px maximum, a root 600 px tall becomes 900 and one 1800 px
                // tall becomes 1400.
                if (height < minHeight) {
                    attributes.height = minHeight;
                } else if (height > maxHeight) {
                    attributes.height = maxHeight;
                }
                window.setAttributes(attributes);
                termsPrivacyDialog.rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                return;
            }
            case 9: {
                CashierCouponListDialog cashierCouponListDialog = (CashierCouponListDialog) this.target;
                Window window = cashierCouponListDialog.getWindow();
                WindowManager.LayoutParams attributes;
                if (window != null) {
                    attributes = window.getAttributes();
                } else {
                    attributes = null;
                }
                // As in type 0, the height is set to 70% whatever the content, and removal waits
                // for a non-null binding.contentView.
                int maxHeight = (int) (ScreenUtils.getScreenHeight() * 0.7f);
                if (attributes != null) {
                    attributes.height = maxHeight;
                }
                if (window != null) {
                    window.setAttributes(attributes);
                }
                CoreDialogCashierCouponListBinding binding = cashierCouponListDialog.binding;
                View contentView;
                ViewTreeObserver viewTreeObserver;
                if (binding != null && (contentView = binding.contentView) != null && (viewTreeObserver = contentView.getViewTreeObserver()) != null) {
                    viewTreeObserver.removeOnGlobalLayoutListener(this);
                    return;
                }
                return;
            }
            case 10: {
                CoreSelectCouponForPaymentDialog coreSelectCouponForPaymentDialog = (CoreSelectCouponForPaymentDialog) this.target;
                Window window = coreSelectCouponForPaymentDialog.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                // Set to 70% regardless of content; removal goes through the root view that
                // getViewRoot returns.
                attributes.height = (int) (ScreenUtils.getScreenHeight() * 0.7f);
                window.setAttributes(attributes);
                CoreSelectCouponForPaymentDialog.getViewRoot(coreSelectCouponForPaymentDialog).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                return;
            }
            case 11: {
                SelectBankDialog selectBankDialog = (SelectBankDialog) this.target;
                Window window = selectBankDialog.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                int maxHeight = (int) (ScreenUtils.getScreenHeight() * 0.7f);
                int height = SelectBankDialog.getViewRoot(selectBankDialog).getHeight();
                // Caps only: on a 2000 px screen a root 900 px tall keeps 900 and one 1800 px tall
                // becomes 1400. Either way the measured height is written explicitly into the
                // window attributes.
                if (height > maxHeight) {
                    height = maxHeight;
                }
                attributes.height = height;
                window.setAttributes(attributes);
                SelectBankDialog.getViewRoot(selectBankDialog).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                return;
            }
            case 12: {
                SelectBankDialogV2 selectBankDialogV2 = (SelectBankDialogV2) this.target;
                Window window = selectBankDialogV2.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                int maxHeight = (int) (ScreenUtils.getScreenHeight() * 0.7f);
                // Same cap as type 11, applied to this dialog's root.
                int height = SelectBankDialogV2.getViewRoot(selectBankDialogV2).getHeight();
                if (height > maxHeight) {
                    height = maxHeight;
                }
                attributes.height = height;
                window.setAttributes(attributes);
                SelectBankDialogV2.getViewRoot(selectBankDialogV2).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                return;
            }
            case 13: {
                SelectBillTypeDialog selectBillTypeDialog = (SelectBillTypeDialog) this.target;
                Window window = selectBillTypeDialog.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                int maxHeight = (int) (ScreenUtils.getScreenHeight() * 0.7f);
                // Same cap again, for the bill type picker's root.
                int height = SelectBillTypeDialog.getViewRoot(selectBillTypeDialog).getHeight();
                if (height > maxHeight) {
                    height = maxHeight;
                }
                attributes.height = height;
                window.setAttributes(attributes);
                SelectBillTypeDialog.getViewRoot(selectBillTypeDialog).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                return;
            }
            case 14: {
                SelectPayMethodDialog selectPayMethodDialog = (SelectPayMethodDialog) this.target;
                Window window = selectPayMethodDialog.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                // This branch uses 75% of the screen height, set regardless of content.
                int dialogHeight = (int) (ScreenUtils.getScreenHeight() * 0.75f);
                SelectPayMethodDialog.getViewRoot(selectPayMethodDialog).getHeight();
                attributes.height = dialogHeight;
                window.setAttributes(attributes);
                SelectPayMethodDialog.getViewRoot(selectPayMethodDialog).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                return;
            }
            case 15: {
                RecyclerView recyclerView = (RecyclerView) this.target;
                // Unregistered before measuring, so this runs once.
                recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Lists taller than half the screen are pinned to that height; shorter ones go
                // back to wrap content (-2). E.g. a 1200 px list on a 2000 px screen becomes 1000
                // px, while a 600 px list wraps.
                int maxHeight = (int) (ScreenUtils.getScreenHeight() * 0.5f);
                int height = recyclerView.getHeight();
                ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
                if (height > maxHeight) {
                    layoutParams.height = maxHeight;
                } else {
                    layoutParams.height = -2;
                }
                recyclerView.setLayoutParams(layoutParams);
                // Nested scrolling is enabled only in the capped case, where the content no longer
                // fits.
                recyclerView.setNestedScrollingEnabled(height > maxHeight);
                return;
            }
            case 16: {
                HomeFragmentHomeTab homeFragmentHomeTab = (HomeFragmentHomeTab) this.target;
                View cardNoView = homeFragmentHomeTab.cardNo;
                int height;
                if (cardNoView != null) {
                    height = cardNoView.getHeight();
                } else {
                    height = 0;
                }
                // The margin counts as 0 when the drag view is missing or its params carry no
                // margins.
                int bottomMargin;
                DragView dragView = homeFragmentHomeTab.overdueBillAdapter;
                if (dragView != null) {
                    ViewGroup.LayoutParams layoutParams = dragView.getLayoutParams();
                    ViewGroup.MarginLayoutParams marginLayoutParams;
                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                        marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
                    } else {
                        marginLayoutParams = null;
                    }
                    if (marginLayoutParams != null) {
                        bottomMargin = marginLayoutParams.bottomMargin;
                    } else {
                        bottomMargin = 0;
                    }
                } else {
                    bottomMargin = 0;
                }
                // height > bottomMargin makes this settle. A 120 px card sets the margin to 120
                // plus 16 dp (48 px at density 3, so 168). Any later pass then compares 120
                // against 168 and does nothing, while a card height of 0 keeps it waiting.
                if (height > 0 && height > bottomMargin) {
                    DragView currentDragView = homeFragmentHomeTab.overdueBillAdapter;
                    if (currentDragView != null) {
                        ViewExtensionsKt.setMargins(currentDragView, null, null, null, CommonViewExtKt.getDp(16.0f) + height);
                    }
                    View currentCardNoView = homeFragmentHomeTab.cardNo;
                    ViewTreeObserver viewTreeObserver;
                    if (currentCardNoView != null && (viewTreeObserver = currentCardNoView.getViewTreeObserver()) != null) {
                        viewTreeObserver.removeOnGlobalLayoutListener(this);
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                ReferEarnProgressView referEarnProgressView = (ReferEarnProgressView) this.target;
                // The labels are placed from the home result after layout. The listener then removes
                // itself through rootView; with a null rootView it runs on every layout.
                referEarnProgressView.layoutProgress(referEarnProgressView.data);
                View rootView = referEarnProgressView.rootView;
                ViewTreeObserver viewTreeObserver;
                if (rootView != null && (viewTreeObserver = rootView.getViewTreeObserver()) != null) {
                    viewTreeObserver.removeOnGlobalLayoutListener(this);
                    return;
                }
                return;
            }
        }
    }
}
