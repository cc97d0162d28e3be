package com.galviza.jalrevo.airtime.helper

import androidx.fragment.app.Fragment
import app.util.IntentFactory
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Routes of the top-up pages that return a result.
 */
object TopUpRouterHelper {

    /**
     * Opens the PIN check for [fragment]; the fragment's onActivityResult gets [requestCode] with
     * RESULT_OK once the user's PIN is confirmed.
     */
    @JvmStatic
    fun launchPaymentPassword(fragment: Fragment, requestCode: Int) {
        val context = fragment.context ?: return
        val intent = IntentFactory.getSecurityLockIntent(
            context,
            ARouter.getInstance().build("/account/pin_safe_verification").withBoolean("business_type", true)
        )
        fragment.startActivityForResult(intent, requestCode)
    }
}
