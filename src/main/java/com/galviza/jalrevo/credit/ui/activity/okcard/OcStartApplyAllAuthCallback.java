/*
 * Callback for the verification check run before an OC apply. If the returned data has no BVN,
 * bank card or bank account, the screen goes to the pending route. If any one of them is present,
 * it submits the next step. On failure it shows a toast and closes the screen.
 */
package com.galviza.jalrevo.credit.ui.activity.okcard;

import android.text.TextUtils;

import com.galviza.jalrevo.core.bean.rsp.AllAuthInfoRsp;
import com.galviza.jalrevo.util.ToastUtils;

public final class OcStartApplyAllAuthCallback implements OcApplyBaseActivity.VerifyInfoCallback {
    public final OcStartApplyActivity activity;
    public final String pendingValue;

    public OcStartApplyAllAuthCallback(OcStartApplyActivity activity, String pendingValue) {
        this.activity = activity;
        this.pendingValue = pendingValue;
    }

    @Override
    public final void verifySuccess(AllAuthInfoRsp.DataBean dataBean) {
        OcStartApplyActivity ocStartApplyActivity = this.activity;
        // A null dataBean counts the same as all three fields being empty. Example: empty bvn and
        // empty bankCard with a non-empty bankAccount skips the route and calls submitNext.
        if (TextUtils.isEmpty(dataBean != null ? dataBean.bvn : null)) {
            if (TextUtils.isEmpty(dataBean != null ? dataBean.bankCard : null)) {
                if (TextUtils.isEmpty(dataBean != null ? dataBean.bankAccount : null)) {
                    // Unlike the single-field callbacks, this path leaves canRefresh unchanged.
                    ocStartApplyActivity.navigateToRoute(this.pendingValue);
                    return;
                }
            }
        }
        ocStartApplyActivity.submitNext();
    }

    @Override
    public final void verifyFailed(String str) {
        ToastUtils.showShort(str, new Object[0]);
        // The activity closes even if the failure message is empty.
        this.activity.finish();
    }
}
