/*
 * Kotlin no-argument function whose action depends on the index fixed at construction. Indices 0
 * to 3 fetch the tab layout, pager, title bar and product logo from the fragment's root view,
 * giving null while that view is unset. Any other index completes the loan home onboarding: it
 * clears the fragment's overlay flag, stores a per-user read flag, reports the read for a
 * logged-in user and returns Unit.
 */
package app.callback;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.jalrevo.lib.ui.titlebar.PpTitleBar;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.bean.CommonResult;
import com.galviza.jalrevo.credit.ui.fragment.LoanHomeFragment;
import com.galviza.jalrevo.credit.viewmodel.OcHomeFinanceViewModel;

import app.common.prefs.AppUtils2;
import app.credit.loan.LoanOnboardingReadReportKt;
import app.event.EventPoster;
import logging.Logger2;
import app.resources7.ViewIds;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LoanHomeViewProvider implements Function0 {
    /**
     * Selects the branch in invoke; any value outside 0 to 3 runs the onboarding completion.
     */
    public final int index;
    public final LoanHomeFragment fragment;

    public LoanHomeViewProvider(LoanHomeFragment loanHomeFragment, int index) {
        this.index = index;
        this.fragment = loanHomeFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        LoanHomeFragment loanHomeFragment = this.fragment;
        switch (this.index) {
            case 0:
                LoanHomeFragment.Companion loanHomeFactory = LoanHomeFragment.Companion;
                // rootView is read on every call, so a provider created before the view exists
                // still works once the view is set.
                View view = loanHomeFragment.rootView;
                if (view != null) {
                    return (TabLayout) view.findViewById(ViewIds.tlLoanHome);
                }
                return null;
            case 1:
                LoanHomeFragment.Companion loanHomeFactory2 = LoanHomeFragment.Companion;
                View view2 = loanHomeFragment.rootView;
                if (view2 != null) {
                    return (ViewPager2) view2.findViewById(ViewIds.vpLoanHome);
                }
                return null;
            case 2:
                LoanHomeFragment.Companion loanHomeFactory3 = LoanHomeFragment.Companion;
                View view3 = loanHomeFragment.rootView;
                if (view3 != null) {
                    return (PpTitleBar) view3.findViewById(ViewIds.tbLoanHome);
                }
                return null;
            case 3:
                LoanHomeFragment.Companion loanHomeFactory4 = LoanHomeFragment.Companion;
                View view4 = loanHomeFragment.rootView;
                if (view4 != null) {
                    return (ImageView) view4.findViewById(ViewIds.ivProductLogo);
                }
                return null;
            default:
                // This runs before the preference write and the request, so the flag changes even
                // when nobody is logged in.
                loanHomeFragment.overlayDismissed = false;
                // The key is built from the current user key, e.g. a user key "u1" gives
                // "u1_cs_loan_home_onboarding_read", so each user keeps a separate flag.
                AppUtils2.putBooleanPref(EventPoster.getUserKey() + "_cs_loan_home_onboarding_read", true);
                OcHomeFinanceViewModel ocHomeFinanceViewModel = loanHomeFragment.viewModel;
                // The report is skipped when the view model is not yet set or no user is logged
                // in; the local flag above is written in either case.
                if (ocHomeFinanceViewModel != null && BaseApplication.hasLogin()) {
                    // Method reference to the suspend function that sends the read report; its
                    // only parameter is the continuation.
                    Function1<Continuation<? super CommonResult>, Object> readReport = LoanOnboardingReadReportKt::loanOnboardingReadReport;
                    // Runs the report request through the view model, passing its bannerData along
                    // with the request function.
                    com.facebook.imagepipeline.nativecode.AppToolkit.runRequest(ocHomeFinanceViewModel, readReport, ocHomeFinanceViewModel.bannerData, 0L, false, false, 20);
                }
                Logger2.log("LoanHomeLoggedFragment", 3, "completeOnboarding >>> done");
                // Unit is the Function0 result for this branch.
                return Unit.INSTANCE;
        }
    }
}
