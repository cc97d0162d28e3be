/*
 * Continues the apply flow after the one-loop check: it marks the activity refreshable,
 * initialises the MTN SDK from string resources and starts it with the returned id. A failed check
 * or a failed SDK result shows a toast and closes the activity.
 */
package com.galviza.jalrevo.credit.ui.activity.okcard

import app.drawee.AppUtils2
import com.galviza.mtn.sdk.MTN
import com.galviza.mtn.sdk.config.Configuration
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.credit.bean.resp.OcOneLoopData
import com.galviza.jalrevo.util.ToastUtils

import app.resources9.CoreResourceRefs

class OneLoopInitCallback(private val activity: OcStartApplyActivity) : OcApplyBaseActivity.VerifyOneLoopCallback {

    override fun onFailed(msg: String?) {
        ToastUtils.showShort(msg)
        activity.finish()
    }

    override fun onSuccess(data: OcOneLoopData?) {
        activity.canRefresh = true
        MTN.init(
            BaseApplication.getContext(),
            activity.getString(CoreResourceRefs.core_one_loop_secret_key), 
            activity.getString(CoreResourceRefs.core_one_loop_env).toInt()
        )
        val configuration = Configuration()
        // A null data leaves auth_id null.
        configuration.auth_id = data?.id
        configuration.mtn_id = "100016"
        configuration.phone = ""
        configuration.agreeUrl = ""
        // As in the credit router's one-loop step: a confirmed login opens the OneLoopAct page,
        // anything else is reported and closes this screen.
        MTN.start(configuration) { result ->
            if (result.resultCode == MTN.RESULT_YES) {
                AppUtils2.goToRnPage(null, "OneLoopAct")
            } else {
                // Reuses onFailed, so an SDK failure is handled like a failed check: the message
                // is shown and the activity finishes.
                onFailed(result.msg)
            }
        }
    }
}
