/*
 * A Kotlin suspend lambda that decides whether to show a quota-increase dialog from a
 * CreditIncreaseInfo response. The caller runs it through invoke, which builds a fresh copy bound
 * to the given continuation and then runs invokeSuspend once. If the response carries a non-empty
 * quota log list and the activity is still usable, it shows one of two dialog classes. The choice
 * depends on the bean's whitelist flag, and show and dismiss listeners tied to the
 * HomeDialogHandler are attached. If no such list is present, it only clears the handler's
 * isDismissed flag.
 */
package app.credit.home;

import android.app.Activity;

import logging.Logger2;

import com.galviza.jalrevo.credit.bean.resp.CreditIncreaseInfo;
import com.galviza.jalrevo.credit.bean.resp.QueryLoanDialogPopUpsBean;
import com.galviza.jalrevo.credit.ui.dialog.CLHighQualityIncreaseAmountDialog;
import com.galviza.jalrevo.credit.ui.dialog.CLIncreaseAmountDialog;
import com.galviza.jalrevo.util.ActivityUtils;

import coroutines.SuspendLambda;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class QuotaChangeDialogCoroutine extends SuspendLambda implements Function2 {
    public final CreditIncreaseInfo creditInfo;
    public final Activity activity;
    public final HomeDialogHandler owner;
    public final QueryLoanDialogPopUpsBean bean;

    public QuotaChangeDialogCoroutine(CreditIncreaseInfo creditIncreaseInfo, HomeDialogHandler homeDialogHandler, Activity activity, QueryLoanDialogPopUpsBean queryLoanDialogPopUpsBean, Continuation continuation) {
        super(2, continuation);
        this.creditInfo = creditIncreaseInfo;
        this.owner = homeDialogHandler;
        this.activity = activity;
        this.bean = queryLoanDialogPopUpsBean;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The captured fields are copied into the new instance so that each coroutine start gets
        // its own lambda object with the same inputs.
        Activity activity = this.activity;
        QueryLoanDialogPopUpsBean bean = this.bean;
        return new QuotaChangeDialogCoroutine(this.creditInfo, this.owner, activity, bean, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((QuotaChangeDialogCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the value handed to this resumption is a failure, so a failed start never
        // reaches the dialog logic.
        ResultKt.throwOnFailure(result);
        int state = HomeDialogHandler.INITIAL_STATE;
        CreditIncreaseInfo info = this.creditInfo;
        Logger2.log("HomeDialogHandler", 3, new Object[]{"showIncreaseDialog >>> " + info});
        CreditIncreaseInfo.Data data;
        List<CreditIncreaseInfo.Data.OkCardQuotaLog> okCardQuotaLogList;
        // Walks info, then data, then the list while checking for null at each step; a null
        // anywhere leaves okCardQuotaLogList null instead of throwing.
        if (info != null && (data = info.getData()) != null) {
            okCardQuotaLogList = data.getOkCardQuotaLogList();
        } else {
            okCardQuotaLogList = null;
        }
        HomeDialogHandler owner = this.owner;
        // A null info passes the first test but always has a null list, so it still goes to the
        // else branch. For example, success with a log list of one entry shows a dialog, while
        // success with an empty list only clears the flag.
        if ((info == null || info.isSuccess()) && okCardQuotaLogList != null && !okCardQuotaLogList.isEmpty()) {
            Activity activity = this.activity;
            // If the activity is null or no longer a valid context, nothing is shown and
            // isDismissed is left unchanged.
            if (activity != null && ActivityUtils.isValidActivityContext(activity)) {
                QueryLoanDialogPopUpsBean bean = this.bean;
                // A whitelist hit selects the high-quality dialog, and otherwise the standard
                // increase dialog is used. Both get the same key, product, business info and log
                // list.
                if (bean.getInstallmentCreditIncreaseWhitelistHit()) {
                    CLHighQualityIncreaseAmountDialog dialog = new CLHighQualityIncreaseAmountDialog(activity, "quotaChange",
                            bean.getLoanProduct(), bean.getBusinessInfo(), okCardQuotaLogList);
                    // Show code 12 reports quotaChange, and dismiss code 15 clears isDismissed
                    // when the dialog closes. The listeners are attached before show() so the
                    // first show event is caught.
                    dialog.setOnShowListener(new DialogShowListener(owner, 12));
                    dialog.setOnDismissListener(new DialogDismissListener(owner, 15));
                    dialog.show();
                } else {
                    CLIncreaseAmountDialog dialog = new CLIncreaseAmountDialog(activity, "quotaChange", bean.getLoanProduct(),
                            bean.getBusinessInfo(), okCardQuotaLogList);
                    // Show code 13 also maps to quotaChange, so both dialog variants report the
                    // same popup key.
                    dialog.setOnShowListener(new DialogShowListener(owner, 13));
                    dialog.setOnDismissListener(new DialogDismissListener(owner, 16));
                    dialog.show();
                }
            }
        } else {
            // With no quota log to display, the flag is cleared here because no dismiss listener
            // will ever fire to do it.
            owner.isDismissed = false;
        }
        return Unit.INSTANCE;
    }
}
