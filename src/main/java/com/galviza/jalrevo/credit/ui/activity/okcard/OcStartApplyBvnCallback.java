/*
 * Callback for the verification check on the BVN. With no BVN, or null data, it sets canRefresh
 * and goes to the pending route. With a BVN, it calls submitNext. On failure it shows a toast and
 * finishes the activity.
 */
package com.galviza.jalrevo.credit.ui.activity.okcard;

import android.text.TextUtils;

import com.galviza.jalrevo.core.bean.rsp.AllAuthInfoRsp;
import com.galviza.jalrevo.util.ToastUtils;

public final class OcStartApplyBvnCallback implements OcApplyBaseActivity.VerifyInfoCallback {
    public final OcStartApplyActivity activity;
    public final String pendingValue;

    public OcStartApplyBvnCallback(OcStartApplyActivity ocStartApplyActivity, String str) {
        this.activity = ocStartApplyActivity;
        this.pendingValue = str;
    }

    @Override
    public final void verifySuccess(AllAuthInfoRsp.DataBean dataBean) {
        OcStartApplyActivity ocStartApplyActivity = this.activity;
        // Only bvn is checked here. A bank card or bank account in the data does not change which
        // branch is taken.
        if (TextUtils.isEmpty(dataBean != null ? dataBean.bvn : null)) {
            ocStartApplyActivity.canRefresh = true;
            ocStartApplyActivity.navigateToRoute(this.pendingValue);
            return;
        }
        // Reached only when bvn is a non-empty string.
        ocStartApplyActivity.submitNext();
    }

    @Override
    public final void verifyFailed(String str) {
        // The message is shown before the screen closes.
        ToastUtils.showShort(str, new Object[0]);
        this.activity.finish();
    }
}
