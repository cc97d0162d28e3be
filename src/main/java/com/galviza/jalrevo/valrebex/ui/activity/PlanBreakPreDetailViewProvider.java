/*
 * Each instance is a Function0 bound to the plan break pre-detail activity and a fixed index, and
 * each invoke runs a fresh findViewById. Index 0 gives the go-back PpButton and 1 the continue
 * PpButton. Indexes 2 and 3 give the extra-info and plan-info LinearLayouts. Any other value gives
 * the NestedScrollView. A lookup made before the layout is set, or for an id the layout lacks,
 * returns null.
 */
package com.galviza.jalrevo.valrebex.ui.activity;

import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;

import app.resources.ViewIds;

import com.jalrevo.lib.ui.button.PpButton;

import kotlin.jvm.functions.Function0;

// Lazily looks up one view of the plan break screen, chosen by index.
public final class PlanBreakPreDetailViewProvider implements Function0 {
    /**
     * Fixed at construction. Values other than 0 to 3 select the scroll view.
     */
    public final int index;
    public final PlanBreakPreDetailActivity activity;

    public PlanBreakPreDetailViewProvider(PlanBreakPreDetailActivity planBreakPreDetailActivity, int i10) {
        this.index = i10;
        this.activity = planBreakPreDetailActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        AppCompatActivity appCompatActivity = this.activity;
        switch (this.index) {
            case 0:
                int i10 = PlanBreakPreDetailActivity.DEFAULT_CODE;
                return (PpButton) appCompatActivity.findViewById(ViewIds.btnPlanGoBack);
            case 1:
                int i11 = PlanBreakPreDetailActivity.DEFAULT_CODE;
                return (PpButton) appCompatActivity.findViewById(ViewIds.btnPlanContinue);
            case 2:
                int i12 = PlanBreakPreDetailActivity.DEFAULT_CODE;
                return (LinearLayout) appCompatActivity.findViewById(ViewIds.layoutExtroInfo);
            case 3:
                int i13 = PlanBreakPreDetailActivity.DEFAULT_CODE;
                return (LinearLayout) appCompatActivity.findViewById(ViewIds.layoutPlanInfo);
            // For example, index 4 or 99 both return the NestedScrollView.
            default:
                int i14 = PlanBreakPreDetailActivity.DEFAULT_CODE;
                return (NestedScrollView) appCompatActivity.findViewById(ViewIds.nsv);
        }
    }
}
