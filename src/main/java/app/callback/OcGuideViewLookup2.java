/*
 * Resolves one of five views of an OcGuideFragment from the fragment's current rootView whenever
 * invoke() runs, with the index fixed at construction; results are not cached.
 */
package app.callback;

import android.view.View;
import android.widget.TextView;

import app.resources7.ViewIds;

import com.jalrevo.lib.ui.titlebar.PpTitleBar;
import com.galviza.jalrevo.credit.ui.fragment.OcGuideFragment;
import com.galviza.jalrevo.credit.view.FlexiUserEvaluationView;
import com.galviza.jalrevo.credit.view.LoanHomeBottomInfoView;

import kotlin.jvm.functions.Function0;

/**
 * Looks up one of the views of {@link OcGuideFragment}, selected by index; null while the fragment has no view.
 */
public final class OcGuideViewLookup2 implements Function0 {
    /**
     * 0 to 3 select a specific view; any other value, for example 4 or -1, selects the title bar
     * in the default branch.
     */
    public final int viewIndex;
    public final OcGuideFragment fragment;

    public OcGuideViewLookup2(OcGuideFragment fragment, int viewIndex) {
        this.viewIndex = viewIndex;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        View root;
        OcGuideFragment instance = this.fragment;
        switch (this.viewIndex) {
            case 0: {
                // The root is read on every call, so once the fragment's view is gone the same
                // instance starts returning null.
                root = instance.rootView;
                if (root != null) {
                    return (LoanHomeBottomInfoView) root.findViewById(ViewIds.viewLoanHomeBottomInfo);
                }
                return null;
            }
            case 1: {
                root = instance.rootView;
                if (root != null) {
                    // The cast only narrows the static type; a view of another class under this id
                    // would raise ClassCastException.
                    return (FlexiUserEvaluationView) root.findViewById(ViewIds.flexiUserEvalutionView);
                }
                return null;
            }
            case 2: {
                root = instance.rootView;
                if (root != null) {
                    return (TextView) root.findViewById(ViewIds.open_flexi_tv);
                }
                return null;
            }
            case 3: {
                root = instance.rootView;
                if (root != null) {
                    return (TextView) root.findViewById(ViewIds.tvAmount);
                }
                return null;
            }
            default: {
                root = instance.rootView;
                if (root != null) {
                    return (PpTitleBar) root.findViewById(ViewIds.titleBar);
                }
                return null;
            }
        }
    }
}
