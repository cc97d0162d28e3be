package com.growingio.android.debugger

import android.os.Handler
import androidx.core.os.TraceCompat
import androidx.fragment.app.Fragment
import com.galviza.jalrevo.account.ui.fragment.auth.VerifySafePinFragment
import com.galviza.jalrevo.account.ui.fragment.guardian.BaseAddGuardianFragment
import com.galviza.jalrevo.account.ui.fragment.identify.IdentityVerificationStep0Fragment
import com.galviza.jalrevo.account.ui.fragment.identify.IdentityVerificationStep1Fragment
import com.galviza.jalrevo.account.ui.fragment.identify.IdentityVerificationStepFace2Fragment
import com.galviza.jalrevo.account.ui.fragment.identify.IdentityVerificationUserProfileFragment
import com.galviza.jalrevo.account.ui.fragment.login.LogInInputMobileFragment
import com.galviza.jalrevo.account.ui.fragment.signup.SignUpStep1Fragment
import com.galviza.jalrevo.account.ui.fragment.signup.SignUpStepInputPinV2Fragment
import com.galviza.jalrevo.databundle.ui.fragment.DataBundleHomePageNgFragment
import qrpay.DelayInitRunnable

/**
 * A screen's deferred start-up, posted to its decor view: once the decor view has run it, the
 * screen's own delayed work ([DelayInitRunnable]) goes to [handler], behind what the main queue
 * already holds. [kind] names the screen: 6 data bundle home, 13 personal info, 14 settings,
 * 17 trade record detail, 18 transfer result, 21 welcome for new users, 27 recurring transfer
 * created, 29 recurring transfer home. The callers pass [posted] false: the decor view's hop, not
 * the handler's.
 *
 * A fragment's deferred start-up (the fragment constructor) is already posted to the fragment's
 * handler: it runs the fragment's delayInit at once, while the fragment is still added. [kind]
 * names the fragment: 5 safe PIN check, 7 data bundle home, 8 add guardian, 9 / 10 / 11 / 12 the
 * identity steps (face, id, face capture, profile), 15 login mobile, 24 sign-up phone,
 * 25 sign-up PIN.
 */
class DeferredStartRunnable(
    private val handler: Handler?,
    private val kind: Int,
    private val screen: Any,
    posted: Boolean
) : Runnable {

    constructor(fragment: Fragment, kind: Int, screen: Any, posted: Boolean) :
        this(null as Handler?, kind, screen, posted)

    override fun run() {
        if (handler == null) {
            runFragmentDelayInit()
            return
        }
        val delayInitType = when (kind) {
            6 -> 6
            13 -> 1
            14 -> 2
            17 -> 4
            18 -> 5
            21 -> 8
            27 -> 10
            29 -> 12
            else -> throw IllegalArgumentException("No deferred start-up for kind $kind")
        }
        handler.post(DelayInitRunnable(screen, delayInitType))
    }

    private fun runFragmentDelayInit() {
        val fragment = screen as Fragment
        // The task runs some time after it was posted; a fragment removed by then is skipped.
        if (!fragment.isAdded || fragment.isDetached) return
        TraceCompat.beginSection("delayInit")
        try {
            when (kind) {
                5 -> (fragment as VerifySafePinFragment).delayInit()
                7 -> (fragment as DataBundleHomePageNgFragment).delayInit()
                8 -> (fragment as BaseAddGuardianFragment).delayInit()
                9 -> (fragment as IdentityVerificationStep0Fragment).delayInit()
                10 -> (fragment as IdentityVerificationStep1Fragment).delayInit()
                11 -> (fragment as IdentityVerificationStepFace2Fragment).delayInit()
                12 -> (fragment as IdentityVerificationUserProfileFragment).delayInit()
                15 -> (fragment as LogInInputMobileFragment).delayInit()
                24 -> (fragment as SignUpStep1Fragment).delayInit()
                25 -> (fragment as SignUpStepInputPinV2Fragment).delayInit()
                else -> throw IllegalArgumentException("No deferred start-up for kind $kind")
            }
        } finally {
            TraceCompat.endSection()
        }
    }
}
