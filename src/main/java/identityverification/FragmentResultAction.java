/*
 * Wraps a fragment, a result and a mode into a no-argument Kotlin callback that does its work only
 * when invoke runs. Mode 0 passes the pair to the step-1 identity check handler. Any other mode
 * turns a biller renewal result into an airtime order and places it on the top-up fragment. The
 * mode must match the fragment's real class, because each branch casts to the class it expects.
 */
package identityverification;

import app.util.CommonUtils;

import com.galviza.jalrevo.account.ui.fragment.identify.IdentityVerificationStep1Fragment;
import com.galviza.jalrevo.airtime.bean.req.AirtimeOrderAddReq;
import com.galviza.jalrevo.airtime.ui.fragment.TopUpAirtimeByNgFragment;
import com.galviza.jalrevo.core.base.BaseMvvmVBFragment;
import com.galviza.jalrevo.core.bean.CommonBeanResult;
import com.galviza.jalrevo.core.bean.rsp.BillerRenewalBodyBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FragmentResultAction implements Function0 {
    public final BaseMvvmVBFragment fragment;
    public final CommonBeanResult result;
    /**
     * Selects the branch: 0 goes to the identity check handler, and every other value goes to the
     * airtime order path.
     */
    public final int mode;

    public FragmentResultAction(BaseMvvmVBFragment fragment, CommonBeanResult result, int id) {
        this.mode = id;
        this.fragment = fragment;
        this.result = result;
    }

    @Override
    public final Object invoke() {
        BaseMvvmVBFragment fragment = this.fragment;
        CommonBeanResult result = this.result;

        // The default branch comes first in the source, but switch matching ignores order, so only
        // the value of mode decides.
        switch (mode) {
            default:
                // A repeated tap is dropped here, so no order is built, yet invoke still returns
                // Unit.
                if (!CommonUtils.isRapidClick()) {
                    AirtimeOrderAddReq addReq = new AirtimeOrderAddReq();
                    // result.data must hold a BillerRenewalBodyBean on this path. A missing item
                    // amount becomes 0, so a renewal without an amount places an order with amount
                    // 0 instead of a null field.
                    Long ie = ((BillerRenewalBodyBean) result.data).getItemAmount();
                    if (ie == null) {
                        ie = 0L;
                    }
                    addReq.amount = ie;
                    addReq.itemId = ((BillerRenewalBodyBean) result.data).getItemId();
                    addReq.transType = "04";
                    addReq.billerName = ((BillerRenewalBodyBean) result.data).getBillerName();
                    addReq.network = ((BillerRenewalBodyBean) result.data).getBillerId();
                    addReq.icon = ((BillerRenewalBodyBean) result.data).getBillerIcon();
                    addReq.sourceCategoryId = "40";
                    // The recipient number is passed through CommonUtils.prependUserPhonePrefix
                    // before it is stored as the order's phone.
                    addReq.phone = CommonUtils.prependUserPhonePrefix(((BillerRenewalBodyBean) result.data).getRecipientNumber());
                    int para1 = TopUpAirtimeByNgFragment.unsetIndex;

                    ((TopUpAirtimeByNgFragment) fragment).placeOrder(addReq, false);
                }
                return Unit.INSTANCE;

            case 0:
                // With mode 0 the fragment must be an IdentityVerificationStep1Fragment, or this
                // cast throws ClassCastException.
                IdentityVerificationStep1Fragment instance = (IdentityVerificationStep1Fragment) fragment;

                IdentityVerificationStep1Fragment.Companion.handleCheckIdentifyResult(instance, result);
                return Unit.INSTANCE;
        }
    }
}
