/*
 * Resolves one child view of a CLMainFragment on demand: the constructor fixes the fragment and an
 * index, and each invoke() reads the fragment's rootView afresh and searches it by a resource id
 * from ViewIds. Because it is a Function0, an instance can be handed to any code that takes a
 * zero-argument Kotlin function and called as often as needed. Nothing is cached here, so every
 * call repeats the findViewById walk and reflects the current root. The caller must cast the
 * returned Object to the type the chosen branch produces.
 */
package app.callback;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import app.resources7.ViewIds;

import com.jalrevo.lib.ui.titlebar.PpTitleBar;
import com.galviza.adsdk.widgets.MarqueeTextView.MarqueeView;
import com.galviza.adsdk.widgets.MarqueeTextView.MarqueeTextView;
import com.galviza.adsdk.widgets.SingleAdView;
import com.galviza.jalrevo.credit.ui.fragment.CLMainFragment;
import com.galviza.jalrevo.credit.ui.view.OneTouchBorrowView2;
import com.galviza.jalrevo.credit.view.CLMultipleCashProductView;

import kotlin.jvm.functions.Function0;

/**
 * Looks up one of the views of {@link CLMainFragment}, selected by index; null while the fragment has no view.
 */
public final class CLMainViewLookup2 implements Function0 {
    /**
     * Chooses the switch branch in invoke(); 0 to 18 each map to one id, and every other value,
     * including negatives and 19 and above, falls to the default branch.
     */
    public final int viewIndex;
    /**
     * Held strongly for the lifetime of this object; its rootView field is read on every call, not
     * once at construction.
     */
    public final CLMainFragment fragment;

    public CLMainViewLookup2(CLMainFragment fragment, int viewIndex) {
        this.viewIndex = viewIndex;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Each branch loads rootView into this local once and tests that copy, so the null check
        // and the lookup see the same reference.
        View root;
        CLMainFragment instance = this.fragment;
        switch (this.viewIndex) {
            case 0: {
                root = instance.rootView;
                if (root != null) {
                    // findViewById returns null when no descendant carries the id, so a non-null
                    // root can still yield null; the cast only narrows the static type and throws
                    // ClassCastException if the found view is of another class.
                    return (CLMultipleCashProductView) root.findViewById(ViewIds.multipleCashProductView);
                }
                return null;
            }
            case 1: {
                root = instance.rootView;
                if (root != null) {
                    return (TextView) root.findViewById(ViewIds.top_tips_tv);
                }
                return null;
            }
            case 2: {
                root = instance.rootView;
                if (root != null) {
                    return (TextView) root.findViewById(ViewIds.tv_main_bill_notice);
                }
                return null;
            }
            case 3: {
                root = instance.rootView;
                if (root != null) {
                    // Unlike the other branches this one returns the plain View without a cast, so
                    // any view type under this id is accepted.
                    return root.findViewById(ViewIds.view_temporary_amount_question);
                }
                return null;
            }
            case 4: {
                root = instance.rootView;
                if (root != null) {
                    return (MarqueeView) root.findViewById(ViewIds.cl_main_top_mv);
                }
                return null;
            }
            case 5: {
                root = instance.rootView;
                if (root != null) {
                    return (SingleAdView) root.findViewById(ViewIds.cl_main_top_sav);
                }
                return null;
            }
            case 6: {
                root = instance.rootView;
                if (root != null) {
                    return (PpTitleBar) root.findViewById(ViewIds.cl_main_mtb);
                }
                return null;
            }
            case 7: {
                root = instance.rootView;
                if (root != null) {
                    return (ImageView) root.findViewById(ViewIds.cl_main_bg_img);
                }
                return null;
            }
            case 8: {
                root = instance.rootView;
                if (root != null) {
                    // A ConstraintLayout Group holds no children of its own; it is returned so the
                    // caller can toggle the visibility of the views it references.
                    return (Group) root.findViewById(ViewIds.groupOneTouchBorrow);
                }
                return null;
            }
            case 9: {
                root = instance.rootView;
                if (root != null) {
                    return (TextView) root.findViewById(ViewIds.tvBorrowOtherAmount);
                }
                return null;
            }
            case 10: {
                root = instance.rootView;
                if (root != null) {
                    return (OneTouchBorrowView2) root.findViewById(ViewIds.oneTouchBorrowView2);
                }
                return null;
            }
            case 11: {
                root = instance.rootView;
                if (root != null) {
                    return (TextView) root.findViewById(ViewIds.cl_ifJointDebit);
                }
                return null;
            }
            case 12: {
                root = instance.rootView;
                if (root != null) {
                    return (TextView) root.findViewById(ViewIds.cl_borrow_tv);
                }
                return null;
            }
            case 13: {
                root = instance.rootView;
                if (root != null) {
                    return (TextView) root.findViewById(ViewIds.top_left_interest_tv);
                }
                return null;
            }
            case 14: {
                root = instance.rootView;
                if (root != null) {
                    return (TextView) root.findViewById(ViewIds.tv_temporary_amount);
                }
                return null;
            }
            case 15: {
                root = instance.rootView;
                if (root != null) {
                    return (ConstraintLayout) root.findViewById(ViewIds.ly_tempQuota);
                }
                return null;
            }
            case 16: {
                root = instance.rootView;
                if (root != null) {
                    return (TextView) root.findViewById(ViewIds.available_amount_tv);
                }
                return null;
            }
            case 17: {
                root = instance.rootView;
                if (root != null) {
                    return (TextView) root.findViewById(ViewIds.tv_title_days);
                }
                return null;
            }
            case 18: {
                root = instance.rootView;
                if (root != null) {
                    return (TextView) root.findViewById(ViewIds.period_days_tv);
                }
                return null;
            }
            // Catches every index not listed above: for example viewIndex 19 and viewIndex 50 both
            // return the loan period title TextView.
            default: {
                root = instance.rootView;
                if (root != null) {
                    return (TextView) root.findViewById(ViewIds.loan_period_title_tv);
                }
                return null;
            }
        }
    }
}
