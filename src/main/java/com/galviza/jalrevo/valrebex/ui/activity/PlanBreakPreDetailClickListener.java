/*
 * Click handler for the plan break pre-detail screen, one instance per button, told apart by a
 * fixed index. Index 0 closes the activity. Any other index asks the activity's
 * PlanDetailViewModel to run queryCashBoxNewcomer.
 */
package com.galviza.jalrevo.valrebex.ui.activity;

import android.view.View;


import com.facebook.imagepipeline.nativecode.AppToolkit;
import com.galviza.jalrevo.valrebex.ui.viewmodel.PlanDetailViewModel;

public final class PlanBreakPreDetailClickListener implements View.OnClickListener {
    /**
     * Only 0 has its own branch. Every other value takes the view-model branch.
     */
    public final int index;
    public final PlanBreakPreDetailActivity activity;

    public PlanBreakPreDetailClickListener(PlanBreakPreDetailActivity planBreakPreDetailActivity, int i10) {
        this.index = i10;
        this.activity = planBreakPreDetailActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i10 = this.index;
        PlanBreakPreDetailActivity planBreakPreDetailActivity = this.activity;
        switch (i10) {
            case 0: {
                int i11 = PlanBreakPreDetailActivity.DEFAULT_CODE;
                planBreakPreDetailActivity.finish();
                return;
            }
            default: {
                int i11 = PlanBreakPreDetailActivity.DEFAULT_CODE;
                // When the activity has no view model yet, the click does nothing.
                PlanDetailViewModel planDetailViewModel = planBreakPreDetailActivity.getViewModel();
                if (planDetailViewModel != null) {
                    planDetailViewModel.queryCashBoxNewcomer();
                }
                return;
            }
        }
    }
}
