/*
 * Handles the skip-one-loop check for OcStartApplyActivity: failure shows the message and closes
 * the screen, success either reopens a page or advances.
 */
package com.galviza.jalrevo.credit.ui.activity.okcard

import com.galviza.jalrevo.credit.bean.resp.OcSkipOneLoopResp
import com.galviza.jalrevo.util.ToastUtils

class OcSkipLoopCallback(
    private val activity: OcStartApplyActivity,
    private val currentPage: String
) : OcApplyBaseActivity.VerifyAllOperateOneLoopCallback {

    override fun onFailed(errorMsg: String?) {
        ToastUtils.showShort(errorMsg)
        activity.finish()
    }

    override fun onSuccess(resp: OcSkipOneLoopResp?) {
        // Only an explicit false returns to currentPage; a null response or null data counts as
        // permission to continue with submitNext.
        if (resp?.data == false) {
            activity.navigateToRoute(currentPage)
        } else {
            activity.submitNext()
        }
    }
}
