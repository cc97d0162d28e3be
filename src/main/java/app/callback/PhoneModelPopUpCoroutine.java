/*
 * Coroutine body that takes the result of a loan pop-up query and, on the mobile instalment tab
 * fragment, shows the installment check plan dialog for the phone model that result carries.
 * create() binds a fresh copy of the same fragment and result to a new continuation, and invoke()
 * chains create and invokeSuspend. invokeSuspend does all the work in one pass without suspending.
 */
package app.callback;

import android.app.Activity;

import com.galviza.jalrevo.core.bean.CommonBeanResult;
import com.galviza.jalrevo.credit.bean.resp.QueryLoanDialogPopUpsBean;
import com.galviza.jalrevo.credit.ui.dialog.CLInstallmentCheckPlanDialog;
import com.galviza.jalrevo.credit.ui.fragment.OcHomeMobileInstalmentTabFragment;
import com.galviza.jalrevo.util.ActivityUtils;

import coroutines.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Shows the phone model check dialog once, if the pop-up query returned a phone model.
 */
public final class PhoneModelPopUpCoroutine extends SuspendLambda implements Function2 {
    public final OcHomeMobileInstalmentTabFragment fragment;
    public final CommonBeanResult commonResult;

    public PhoneModelPopUpCoroutine(OcHomeMobileInstalmentTabFragment fragment, CommonBeanResult commonResult, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.commonResult = commonResult;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PhoneModelPopUpCoroutine(this.fragment, this.commonResult, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((PhoneModelPopUpCoroutine) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in as obj is rethrown here, before any dialog logic runs.
        ResultKt.throwOnFailure(obj);
        QueryLoanDialogPopUpsBean data = (QueryLoanDialogPopUpsBean) this.commonResult.data;
        QueryLoanDialogPopUpsBean.PhoneModelDto phoneModelDto;
        if (data != null) {
            phoneModelDto = data.getPhoneModelDto();
        } else {
            phoneModelDto = null;
        }
        OcHomeMobileInstalmentTabFragment fragment = this.fragment;
        // The fragment's dataRequested flag is the only guard against repeats; it is set just
        // before the dialog is shown, so a run that stops early for lack of an activity or data
        // leaves a later run free to try again.
        if (!fragment.dataRequested) {
            Activity activity = fragment.getActivity();
            // All four conditions must hold: an attached activity, one that ActivityUtils accepts
            // as valid, a local class name other than PinSafeWithPatternActivity's, and a non-null
            // phone model.
            if (activity != null && ActivityUtils.isValidActivityContext(activity) && !"account.ui.activity.PinSafeWithPatternActivity".equals(activity.getLocalClassName()) && phoneModelDto != null) {
                fragment.dataRequested = true;
                CLInstallmentCheckPlanDialog cLInstallmentCheckPlanDialog = new CLInstallmentCheckPlanDialog(activity);
                cLInstallmentCheckPlanDialog.setData(phoneModelDto);
                cLInstallmentCheckPlanDialog.setOnDismissListener(new DismissListener(0, fragment, phoneModelDto));
                cLInstallmentCheckPlanDialog.show();
            }
        }
        // Returns Unit whether or not the dialog was shown.
        return Unit.INSTANCE;
    }
}
