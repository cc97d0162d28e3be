/*
 * Wraps one of several small UI actions as a Kotlin no-argument function: actionType picks the
 * action and owner is cast to the screen or dialog that action works on. invoke() runs the chosen
 * action synchronously and always returns Unit.INSTANCE, so callers get no result. Most actions
 * first check for a null binding, intent, view model or activity and quietly do nothing when one
 * is missing.
 */
package app.billpayment.home;

import android.app.Activity;
import android.content.Intent;

import com.galviza.jalrevo.airtime.ui.ScheduleTopUpHomeActivity;
import com.galviza.jalrevo.airtime.ui.fragment.TopUpAirtimeByNgFragment;
import com.galviza.jalrevo.custom_view.input.ModelMobileWithIconInputLayout;
import com.galviza.jalrevo.valrebex.ui.activity.PlanBreakPreDetailActivity;
import com.galviza.jalrevo.valrebex.ui.dialog.TurnOnAutoSaveSuccessDialogFragment;
import com.galviza.jalrevo.valrebex.ui.viewmodel.PlanDetailViewModel;
import com.galviza.jalrevo.teller.bean.BillerListItemBean;
import com.galviza.jalrevo.teller.databinding.QtAirtimeActivityTopUpAirtimeContentNgBinding;
import com.galviza.jalrevo.teller.databinding.QtFragmentBillPaymentHomeElectricityBinding;
import com.galviza.jalrevo.teller.databinding.QtFragmentBillPaymentHomeTvBinding;
import com.galviza.jalrevo.teller.ui.fragment.BillPaymentElectricityHomeFragment;
import com.galviza.jalrevo.teller.ui.fragment.BillPaymentTvHomeFragment;
import com.galviza.jalrevo.teller.ui.view.ModelBillerTipsInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FragmentActionFunction implements Function0 {
    public final int actionType;
    public final Object owner;

    /**
     * A wrong owner type for the given actionType is only found when invoke() runs, as a
     * ClassCastException.
     */
    public FragmentActionFunction(Object host, int actionType) {
        this.actionType = actionType;
        this.owner = host;
    }

    @Override
    public final Object invoke() {
        final Object owner = this.owner;
        switch (this.actionType) {
            // Any actionType other than 0 to 4, negatives included, takes this branch and needs a
            // TopUpAirtimeByNgFragment owner.
            default:
                FragmentActionFunction.showContactIcon((TopUpAirtimeByNgFragment)owner);
                return Unit.INSTANCE;
            // Only sets the flag and performs no refresh itself.
            case 4:
                ((ScheduleTopUpHomeActivity)owner).needRefresh = true;
                return Unit.INSTANCE;
            case 3:
                FragmentActionFunction.finishHostActivity((TurnOnAutoSaveSuccessDialogFragment)owner);
                return Unit.INSTANCE;
            case 2:
                FragmentActionFunction.requestPlanDetail((PlanBreakPreDetailActivity)owner);
                return Unit.INSTANCE;
            case 1:
                FragmentActionFunction.showTvBillerTips((BillPaymentTvHomeFragment)owner);
                return Unit.INSTANCE;
            // Case 0 has no return of its own and reaches the shared return after the switch.
            case 0:
                FragmentActionFunction.showElectricityBillerTips((BillPaymentElectricityHomeFragment)owner);
        }
        return Unit.INSTANCE;
    }

    private static final void showContactIcon(TopUpAirtimeByNgFragment topUpAirtimeByNgFragment) {
        ModelMobileWithIconInputLayout mobileInputLayout;
        QtAirtimeActivityTopUpAirtimeContentNgBinding qtAirtimeActivityTopUpAirtimeContentNgBinding = topUpAirtimeByNgFragment.binding;
        // The assignment inside the condition runs only once the binding is non-null, so a missing
        // binding or input layout skips the call.
        if (qtAirtimeActivityTopUpAirtimeContentNgBinding != null && (mobileInputLayout = qtAirtimeActivityTopUpAirtimeContentNgBinding.mobileInputLayout) != null) {
            mobileInputLayout.showContactIv(true, true);
        }
    }

    private static final void requestPlanDetail(PlanBreakPreDetailActivity planBreakPreDetailActivity) {
        PlanDetailViewModel planDetailViewModel;
        Intent intent = planBreakPreDetailActivity.getIntent();
        if (intent != null) {
            // Nothing is queried unless the intent carries an orderNo extra and the view model is
            // available; an empty string still passes the null check and is sent as it is.
            String orderNo = intent.getStringExtra("orderNo");
            if (orderNo != null && (planDetailViewModel = planBreakPreDetailActivity.getViewModel()) != null) {
                planDetailViewModel.queryPlanDetail(orderNo);
            }
        }
    }

    private static final void finishHostActivity(TurnOnAutoSaveSuccessDialogFragment turnOnAutoSaveSuccessDialogFragment) {
        // getActivity() is null when the dialog is not attached, so finishing is skipped then.
        Activity activity = turnOnAutoSaveSuccessDialogFragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Skips everything when there is no binding or tips view. With no selected biller, showBillerTips
     * still runs and receives null for both id and name.
     */
    private static final void showElectricityBillerTips(BillPaymentElectricityHomeFragment billPaymentElectricityHomeFragment) {
        BillerListItemBean billerListItemBean;
        String billerId;
        String billerName = null;
        ModelBillerTipsInfo billerTipsInfo;
        QtFragmentBillPaymentHomeElectricityBinding binding = billPaymentElectricityHomeFragment.binding;
        if (binding != null && (billerTipsInfo = binding.billerTipsInfo) != null) {
            // getMBiller() is called separately for the id and for the name, and each result is
            // null-checked on its own.
            billerListItemBean = billPaymentElectricityHomeFragment.getMBiller();
            billerId = billerListItemBean != null ? billerListItemBean.getBillerId() : null;
            billerListItemBean = billPaymentElectricityHomeFragment.getMBiller();
            if (billerListItemBean != null) {
                billerName = billerListItemBean.getBillerName();
            }
            billerTipsInfo.showBillerTips(billerId, billerName);
        }
    }

    /**
     * Follows the same rules as the electricity version but reads the selectedBiller field
     * directly: no binding or tips view skips it, and no selected biller sends null for both id
     * and name.
     */
    private static final void showTvBillerTips(BillPaymentTvHomeFragment billPaymentTvHomeFragment) {
        BillerListItemBean billerListItemBean;
        String billerId;
        String billerName = null;
        ModelBillerTipsInfo billerTipsInfo;
        QtFragmentBillPaymentHomeTvBinding binding = billPaymentTvHomeFragment.binding;
        if (binding != null && (billerTipsInfo = binding.billerTipsInfo) != null) {
            billerListItemBean = billPaymentTvHomeFragment.selectedBiller;
            billerId = billerListItemBean != null ? billerListItemBean.getBillerId() : null;
            billerListItemBean = billPaymentTvHomeFragment.selectedBiller;
            if (billerListItemBean != null) {
                billerName = billerListItemBean.getBillerName();
            }
            billerTipsInfo.showBillerTips(billerId, billerName);
        }
    }
}
