/*
 * Behaves exactly like the bank card callback: no bank card, or null data, sets canRefresh and
 * goes to the pending route. Otherwise it calls submitNext. On failure it shows a toast and
 * finishes the activity.
 */
package com.galviza.jalrevo.credit.ui.activity.okcard;

import android.text.TextUtils;

import com.galviza.jalrevo.core.bean.rsp.AllAuthInfoRsp;
import com.galviza.jalrevo.util.ToastUtils;

public final class OcStartApplyBankCardRetryCallback implements OcApplyBaseActivity.VerifyInfoCallback {
    public final OcStartApplyActivity activity;
    public final String pendingValue;

    public OcStartApplyBankCardRetryCallback(OcStartApplyActivity ocStartApplyActivity, String str) {
        this.activity = ocStartApplyActivity;
        this.pendingValue = str;
    }

    @Override
    public final void verifySuccess(AllAuthInfoRsp.DataBean dataBean) {
        OcStartApplyActivity ocStartApplyActivity = this.activity;
        if (TextUtils.isEmpty(dataBean != null ? dataBean.bankCard : null)) {
            // canRefresh is set before navigating, so the activity sees it once the route starts.
            ocStartApplyActivity.canRefresh = true;
            ocStartApplyActivity.navigateToRoute(this.pendingValue);
            return;
        }
        // Reached only when bankCard is a non-empty string.
        ocStartApplyActivity.submitNext();
    }

    @Override
    public final void verifyFailed(String str) {
        // The message is shown before the screen closes.
        ToastUtils.showShort(str, new Object[0]);
        this.activity.finish();
    }
}
