/*
 * Kotlin no-argument callback that shows biller tips for the fragment's currently selected airtime
 * item. On each invoke it reads the fragment's binding and its billerTipsInfo view, then passes
 * the selected bean's network and name to showBillerTips. If the binding or that view is null,
 * nothing is shown.
 */
package airtime.topup;

import com.galviza.jalrevo.airtime.bean.QueryAirtimeV2Rsp;
import com.galviza.jalrevo.airtime.ui.fragment.TopUpAirtimeByNgFragment;
import com.galviza.jalrevo.teller.databinding.QtAirtimeActivityTopUpAirtimeContentNgBinding;
import com.galviza.jalrevo.teller.ui.view.ModelBillerTipsInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CashBoxWithdrawFragmentCompanion implements Function0 {
    public final TopUpAirtimeByNgFragment fragment;

    public CashBoxWithdrawFragmentCompanion(TopUpAirtimeByNgFragment fragment) {
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ModelBillerTipsInfo modelBillerTipsInfo;
        String name = null;
        int i2 = TopUpAirtimeByNgFragment.unsetIndex;
        QtAirtimeActivityTopUpAirtimeContentNgBinding qtAirtimeActivityTopUpAirtimeContentNgBinding = this.fragment.binding;
        if (!(qtAirtimeActivityTopUpAirtimeContentNgBinding == null || (modelBillerTipsInfo = qtAirtimeActivityTopUpAirtimeContentNgBinding.billerTipsInfo) == null)) {
            QueryAirtimeV2Rsp.DataBean dataBean2 = this.fragment.selectedBean;
            // A null selectedBean leaves both network and name null, and showBillerTips is still
            // called with those nulls.
            String network = dataBean2 != null ? dataBean2.getNetwork() : null;
            QueryAirtimeV2Rsp.DataBean dataBean3 = this.fragment.selectedBean;
            if (dataBean3 != null) {
                name = dataBean3.getName();
            }
            modelBillerTipsInfo.showBillerTips(network, name);
        }
        // Unit is returned because a Function0 must yield a value even when the callback produces
        // none.
        return Unit.INSTANCE;
    }
}
