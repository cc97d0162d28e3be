package com.galviza.jalrevo.account.bean.rsp

import android.content.Context
import android.os.Parcelable
import com.alibaba.android.arouter.launcher.ARouter
import kotlinx.parcelize.Parcelize

/**
 * A security flow the server hands out for a sensitive action (action 12 changes the mobile
 * number, 14 resets the PIN): its id, the verification steps it asks for in order, and what the
 * steps done so far have gathered. The flow travels between the step screens as
 * "_security_flow_info".
 */
@Parcelize
class GetSecurityFlowRsp(
    @JvmField var flowId: String? = null,
    @JvmField var action: Int = 0,
    @JvmField var scene: Int? = null,
    @JvmField var mobile: String? = null,
    @JvmField var email: String? = null,
    @JvmField var securityVerifyToken: String? = null,
    @JvmField var steps: ArrayList<String>? = null,
    /** The SMS token of the flow's OTP step, kept for the steps after it (the new-PIN screen). */
    @JvmField var smsToken: String? = null
) : Parcelable {

    /**
     * Opens the step that follows doneStep in the flow (the first one when doneStep is null), or,
     * once every step is done, the screen of the flow's action.
     */
    fun nextStep(context: Context?, doneStep: String?) {
        val list = steps.orEmpty()
        val next = if (doneStep == null) list.firstOrNull()
        else list.getOrNull(list.indexOf(doneStep) + 1).takeIf { list.contains(doneStep) }
        val path = if (next != null) STEP_PATHS[next] else ACTION_PATHS[action]
        path ?: return
        val postcard = ARouter.getInstance().build(path)
            .withParcelable("_security_flow_info", this)
            .withString("extra_data_2", mobile)
        if (path == "/account/changeMobile") postcard.withString("oldNumber", mobile)
        if (context == null) postcard.navigation() else postcard.navigation(context)
    }

    companion object {
        private val STEP_PATHS = mapOf(
            "otp" to "/account/resetpin",
            "realNameVerify" to "/account/select_reset_pin_verify_type",
            "face" to "/account/verify_account_face",
            "securityQuestion" to "/account/verify_account_history"
        )
        private val ACTION_PATHS = mapOf(
            12 to "/account/changeMobile",
            14 to "/account/setnewpin"
        )
    }
}
