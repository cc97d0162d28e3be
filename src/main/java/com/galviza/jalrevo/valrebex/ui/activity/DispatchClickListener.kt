package com.galviza.jalrevo.valrebex.ui.activity

import com.galviza.jalrevo.contacts.ui.fragment.MobileContactsListFragment
import com.galviza.jalrevo.contacts.ui.fragment.JalreVoContactsListFragment
import com.galviza.jalrevo.contacts.ui.activity.JalreVoContactsSearchActivity
import android.content.Intent
import app.util.ListStore
import app.text.ClickDispatcher
import account.api.coroutine.ApproveGuardianCall
import android.view.View
import app.event.EventPoster
import app.util.AppCommonUtils
import app.util.CommonUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.account.bean.req.SubmitGuardianReq
import com.galviza.jalrevo.account.ui.fragment.auth.AuthTouchIdV2Fragment
import com.galviza.jalrevo.account.ui.fragment.changemobile.ChangeMobileStep2Fragment
import com.galviza.jalrevo.account.ui.fragment.changemobile.ChangeMobileStep3Fragment
import com.galviza.jalrevo.account.ui.fragment.guardian.AddGuardianResultFragment
import com.galviza.jalrevo.account.ui.fragment.guardian.BaseAddGuardianFragment
import com.galviza.jalrevo.account.ui.fragment.guardian.GuardianApproveAuthorizationConfirmFragment
import com.galviza.jalrevo.account.ui.fragment.guardian.GuardianApproveBirthCertificateFragment
import com.galviza.jalrevo.account.ui.fragment.guardian.GuardianApproveReviewPendingFragment
import com.galviza.jalrevo.account.ui.fragment.login.LogInSelectVerifyMethodFragment
import com.galviza.jalrevo.account.ui.viewmodel.AddGuardianViewModel
import com.galviza.jalrevo.device.ui.activity.DeviceDetail2Activity
import com.galviza.jalrevo.device.ui.activity.DeviceListActivity
import com.galviza.jalrevo.send_money.adapter.MoneyTransferHistoryAdapter
import com.galviza.jalrevo.valrebex.bean.resp.GetIntroductionResp

/**
 * Click listener shared by several screens: [kind] selects the action and [target] is the screen,
 * adapter or bean it acts on; [host] is the second object where an action needs one.
 */
class DispatchClickListener(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val host: Any?
) : View.OnClickListener {

    constructor(target: Any?, kind: Int) : this(kind, target, null)

    override fun onClick(v: View?) {
        when (kind) {
            // A tapped banner opens its jump link; a banner without one does nothing.
            2 -> AppCommonUtils.openUrl((target as GetIntroductionResp.Data.Banner).jumpUrl)
            // The fingerprint key is no longer valid, so the PIN step takes over.
            4 -> {
                val fragment = target as AuthTouchIdV2Fragment
                fragment.authActivity()?.showPinFragment(fragment.mode)
            }
            // The entered number is checked first; handleCheckNumberResult moves on to step 3.
            9 -> {
                val fragment = target as ChangeMobileStep2Fragment
                val number = CommonUtils.getValidMobileNumber(fragment.binding?.editMobile?.mobileNumber)
                fragment.presenter.checkPhoneIsReg(number)
            }
            // Confirm leaves the change-number flow; retry keeps the user on this step.
            10 -> (target as ChangeMobileStep3Fragment).exitChangeFlow()
            // The phone contacts' search box: ClickDispatcher 4 hands the contacts to the search page.
            11 -> ClickDispatcher(target as MobileContactsListFragment, 4).onClick(v!!)
            // The wallet contacts' search box: the contacts go to ListStore, where the search page reads them.
            12 -> {
                val fragment = target as JalreVoContactsListFragment
                ListStore.setListCache(fragment.contacts)
                fragment.startActivity(Intent(fragment.activity, JalreVoContactsSearchActivity::class.java))
            }
            // The hidden method takes the place of the "other method" entry, sliding in.
            13 -> {
                val entry = target as View
                val fragment = host as LogInSelectVerifyMethodFragment
                entry.visibility = View.GONE
                fragment.selectedMethod?.let { fragment.addMethodItem(it, true) }
            }
            14 -> (target as MoneyTransferHistoryAdapter).fragment?.showMonthPicker()
            // The result screen ends the whole add-guardian flow.
            18 -> (target as AddGuardianResultFragment).activity?.finish()
            // The title bar's back goes through the activity's back handling, so each step's goBack
            // is asked first.
            19 -> (target as BaseAddGuardianFragment).activity?.onBackPressedDispatcher?.onBackPressed()
            // The guardian agrees: the approval goes out as the birth-certificate step sends it, without the
            // file, into the step's updateResult (ResultHandler 20 opens the birth-certificate step).
            20 -> ((target as GuardianApproveAuthorizationConfirmFragment).viewModel as AddGuardianViewModel?)?.also { model ->
                val req = SubmitGuardianReq().apply { guardianPhone = EventPoster.getUserPhone() }
                AppToolkit.runRequest(model, ApproveGuardianCall(req, null), model.updateResult, 0L, false, false, 28)
            }
            21 -> (target as Function0<*>).invoke()
            22 -> (target as GuardianApproveBirthCertificateFragment).activity?.finish()
            23 -> (target as GuardianApproveReviewPendingFragment).activity?.finish()
            // Removing a device needs the user's authentication first; DeviceDetail2Activity sends
            // the delete request when it comes back with RESULT_OK.
            25 -> ARouter.getInstance().build("/account/authentication")
                .navigation(target as DeviceDetail2Activity, DeviceListActivity.REQUEST_DELETE_DEVICE)
            else -> throw IllegalStateException("DispatchClickListener: no click action for kind $kind")
        }
    }
}
