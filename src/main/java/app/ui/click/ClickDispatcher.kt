/*
 * Routes clicks from many screens through one View.OnClickListener. The constructor fixes a target
 * object and an integer kind, and onClick branches on kind, casts target to the type that branch
 * expects, and acts on it. Most branches dismiss a dialog, forward to a handler on the target's
 * class, or pass entered text to a PayVerificationCallback. Others navigate through ARouter, start
 * an RxJava request, or restyle sibling views. Because kind and target never change, one instance
 * always runs the same branch, and each kind must be paired with a target of the matching type or
 * its cast throws ClassCastException.
 */
package app.ui.click

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.bridge.NetworkClients as ApiServiceHolder
import app.bridge.factory.LivenessCallback
import app.callback.ResponseObserver2
import app.drawee.AppUtils2
import app.p2pres.P2PColors
import app.resources4.ViewIdRes
import app.util.CommonDialogHelper
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.horcrux.svg.ScreenHelpers
import com.mikepenz.iconics.view.IconicsCheckBox
import com.galviza.mtn.sdk.ui.bank._common.TermsAndPrivacyActivity
import com.galviza.mtn.sdk.ui.view.MTNButton
import com.galviza.jalrevo.cash_in.bean.response.NearbyAgentsResp
import com.galviza.jalrevo.cash_in.ui.dialog.FundUSSDCompleteLastOrderDialog
import com.galviza.jalrevo.cash_in.ui.fragment.WithdrawHomeFragment
import com.galviza.jalrevo.cash_in.ui.fragment.WithdrawRecordDetailFragment
import com.galviza.jalrevo.cash_in.ui.fragment.WithdrawV2Fragment
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.callback.PayVerificationCallback
import com.galviza.jalrevo.core.network.PayApiService
import com.galviza.jalrevo.core.ui.activity.PayVerificationActivity
import com.galviza.jalrevo.core.ui.dialog.BillDetailProcessDialog
import com.galviza.jalrevo.core.ui.fragment.verify.BaseCheckPinFragment
import com.galviza.jalrevo.core.ui.fragment.verify.BaseVerifyFragment
import com.galviza.jalrevo.core.ui.fragment.verify.CheckBankAccountOtpFragment
import com.galviza.jalrevo.core.ui.fragment.verify.CheckBankOtpFragment
import com.galviza.jalrevo.core.ui.fragment.verify.CheckBankPinFragment
import com.galviza.jalrevo.core.ui.fragment.verify.CheckCVVFragment
import com.galviza.jalrevo.core.ui.fragment.verify.CheckJalreVoOtpFragment
import com.galviza.jalrevo.core.ui.fragment.verify.CheckPostPayOtpFragment
import com.galviza.jalrevo.core.ui.fragment.verify.CheckSafetyAssessmentQAFragment
import com.galviza.jalrevo.raldarel.ui.atm.dialog.AboutDialog
import com.galviza.jalrevo.raldarel.ui.atm.dialog.PayByNoticeDialog
import com.galviza.jalrevo.raldarel.ui.atm.dialog.ReservationTimeDialog
import com.galviza.jalrevo.raldarel.ui.atm.dialog.StatusDialog
import com.galviza.jalrevo.raldarel.ui.atm.view.DateItemView
import com.galviza.jalrevo.raldarel.ui.atm.view.P2PButton
import com.galviza.jalrevo.raldarel.ui.atm.view.P2PInputAmountView
import com.galviza.jalrevo.teller.ui.dialog.BillerCouponListDialog
import com.galviza.jalrevo.teller.ui.dialog.BillerRenewalItemDialog
import com.galviza.jalrevo.teller.ui.dialog.PickBillerDialog
import com.galviza.jalrevo.teller.ui.dialog.PickBillerNewDialog
import com.galviza.jalrevo.teller.ui.dialog.PickMobileNetWorkDialog
import com.galviza.jalrevo.teller.ui.dialog.RulesDialog
import dialog.TermsPrivacyDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.Serializable

/**
 * Shared click listener; [kind] selects which handler runs for [target].
 */
class ClickDispatcher(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {
    /**
     * The clicked view v is passed on in kinds 1 to 6 and 8, and its id picks the action in kind
     * 24. Other branches ignore it.
     */
    override fun onClick(v: View) {
        // Any kind without its own branch, including 23 and negative values, falls to the last
        // case, which casts target to P2PInputAmountView and clears its text.
        when (kind) {
        // The target must be a LivenessCallback whose own target is a TermsAndPrivacyActivity.
        // Each click builds and shows a new TermsPrivacyDialog.
        0 -> {
            val callback = target as LivenessCallback
            val activity = callback.target as TermsAndPrivacyActivity
            TermsPrivacyDialog(activity, 0).show()
        }
        // Kinds 1 to 6 hand the dialog and the clicked view to a handler declared on the dialog's
        // class, so that class decides what the click does.
        1 -> BillerCouponListDialog.onDismissClick(target as BillerCouponListDialog, v)
        2 -> BillerRenewalItemDialog.onCancelClick(target as BillerRenewalItemDialog, v)
        3 -> PickBillerDialog.dismissOnClick(target as PickBillerDialog, v)
        4 -> PickBillerNewDialog.onDismissClick(target as PickBillerNewDialog, v)
        5 -> PickMobileNetWorkDialog.onCloseClick(target as PickMobileNetWorkDialog, v)
        6 -> RulesDialog.onCloseClick(target as RulesDialog, v)
        7 -> {
            val view = target as MTNButton
            // onInputChanged runs only when a listener is set and the button is enabled.
            view.clickListener?.let { click ->
                if (view.clickEnabled) {
                    click.onInputChanged()
                }
            }
        }
        8 -> (target as FundUSSDCompleteLastOrderDialog).mOnclickListener.onClick(v)
        9 -> {
            // Forgot PIN: with no attached activity, nothing happens, and the verify-account page
            // is not opened either.
            val activity: Activity? = (target as BaseCheckPinFragment).activity
            if (activity != null) {
                // The phone number is read from the current user at click time. The verify-account
                // flow is opened before the activity is finished.
                CommonDialogHelper.openVerifyAccount(BaseApplication.get().user.phoneNumber)
                activity.finish()
            }
        }
        // Inside PayVerificationActivity, that activity's own back handling runs instead of a
        // plain finish. Any other attached activity is finished, and a detached fragment does
        // nothing.
        10 -> {
            val fragment: Fragment = target as BaseVerifyFragment<*>
            if (fragment.activity is PayVerificationActivity) {
                (fragment.activity as PayVerificationActivity).handleBackPress()
            } else if (fragment.activity != null) {
                fragment.activity!!.finish()
            }
        }
        // Neither the activity nor the input is null-checked, so the fragment must be attached to
        // an activity that implements PayVerificationCallback.
        11 -> {
            val fragment = target as CheckBankAccountOtpFragment
            (fragment.activity as PayVerificationCallback)
                .verifyPayMethod(fragment.sendOtpView.inputEt.text.toString(), 10)
        }
        // When otpInput or its editable text is null, null is sent as the code. With no callback
        // set, the click does nothing.
        12 -> {
            val fragment = target as CheckBankOtpFragment
            val callback: PayVerificationCallback? = fragment.payVerificationCallback
            if (callback != null) {
                var text: String? = null
                val value: TextView? = fragment.otpInput
                if (value != null) {
                    val editableText: Editable? = value.editableText
                    if (editableText != null) {
                        text = editableText.toString()
                    }
                }
                callback.verifyPayMethod(text, 2)
            }
        }
        13 -> {
            val fragment = target as CheckBankPinFragment
            val callback: PayVerificationCallback? = fragment.payVerificationCallback
            if (callback != null) {
                // Unlike kind 12, a missing pin view sends the four-letter string "null" rather
                // than a null value.
                val pinView: TextView? = fragment.pinEditText()
                // Kotlin's nullable toString yields "null", as String.valueOf does
                callback.verifyPayMethod((pinView?.editableText).toString(), 1)
            }
        }
        14 -> (target as CheckCVVFragment.CheckCvvDialog).dismiss()
        15 -> {
            // Behaves the same as kind 10: back handling inside PayVerificationActivity, a finish
            // elsewhere, and nothing when detached.
            val fragment: Fragment = target as CheckJalreVoOtpFragment
            val activity: FragmentActivity? = fragment.activity
            if (activity is PayVerificationActivity) {
                activity.handleBackPress()
            } else {
                val currentActivity: Activity? = fragment.activity
                currentActivity?.finish()
            }
        }
        // The countdown is switched off and the loading dialog is shown before the request starts.
        // The fragment's "extra_data" argument is sent, or null when there are no arguments or no
        // such key. subscribeOn moves the request to the io scheduler wherever it sits in the
        // chain, and observeOn delivers the result to ResponseObserver2 on the main thread.
        16 -> {
            val fragment = target as CheckPostPayOtpFragment
            fragment.setSendCountdown(false)
            fragment.showLoadingDialog(true)
            (ApiServiceHolder.instance.service as PayApiService).sendPostPayOtp(fragment.arguments?.getString("extra_data"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(ResponseObserver2(fragment, 24))
        }
        17 -> {
            (target as CheckSafetyAssessmentQAFragment).submitAssessmentRequests()
        }
        // This branch can only check the box. A tap on an already checked box leaves it checked,
        // so this click never unchecks it.
        18 -> {
            val button: CompoundButton = target as IconicsCheckBox
            if (!button.isChecked) {
                button.isChecked = true
            }
        }
        // Kinds 19 to 22, like kind 14, only dismiss the target dialog.
        19 -> (target as AboutDialog).dismiss()
        20 -> (target as PayByNoticeDialog).dismiss()
        21 -> (target as ReservationTimeDialog).dismiss()
        22 -> (target as StatusDialog).dismiss()
        // The ivScan check comes before the cast, so a scan tap navigates whatever the target is.
        // For every other id, the target must be a WithdrawHomeFragment.
        24 -> {
            val id = v.id
            if (id == ViewIdRes.ivScan) {
                ScreenHelpers.navigateWithString("/qrcode/scan", "core_order_source_type", "WITHDRAW")
            } else {
                val tvAccountNo = ViewIdRes.tv_account_no
                val fragment = target as WithdrawHomeFragment
                if (id == tvAccountNo) {
                    val postcard: Postcard = ARouter.getInstance().build("/cashout/withdraw_query_account")
                    // With three nearby agents loaded, the list goes along under KEY_DATA. With an
                    // empty list, the page opens with no extra.
                    if (fragment.nearbyAgentAdapter().data != null && fragment.nearbyAgentAdapter().data.size > 0) {
                        val data: List<NearbyAgentsResp.NearbyShopListBean> = fragment.nearbyAgentAdapter().data
                        // This cast throws unless the adapter's list object implements
                        // Serializable.
                        postcard.withSerializable("KEY_DATA", data as Serializable)
                    }
                    postcard.navigation()
                } else if (id == ViewIdRes.iv_turn_on) {
                    // Open this app's system settings page
                    val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                    // The URI names this app's package, so the settings screen that opens is this
                    // app's details page.
                    val uri = Uri.fromParts("package", fragment.requireActivity().packageName, null)
                    intent.data = uri
                    // The result comes back to the fragment's onActivityResult with this request
                    // code.
                    fragment.startActivityForResult(intent, 16705)
                } else if (id == ViewIdRes.iv_close) {
                    // If the permission tip view is absent, the close tap has no effect.
                    val tipView: View? = fragment.permissionTipView()
                    if (tipView != null) {
                        tipView.visibility = View.GONE
                    }
                } else if (id == ViewIdRes.tvMore) {
                    // An id that matches none of these branches does nothing.
                    AppUtils2.jumpToPath("/p2p/nearby_agent_real")
                }
            }
        }
        // Nothing happens until billDetail is loaded. The dialog is shown first, and then its
        // order-status data is filled in.
        25 -> {
            val fragment = target as WithdrawRecordDetailFragment
            val billDetail = fragment.billDetail
            if (billDetail != null) {
                val context: Context = fragment.requireContext()
                val dialog = BillDetailProcessDialog(context)
                dialog.show()
                dialog.fillData(billDetail.orderStatusInfo)
            }
        }
        // With no dialog set, both calls are skipped. TextUtils.isEmpty treats a null accountNo as
        // empty, so preselection runs only for a non-empty account number.
        26 -> {
            val fragment = target as WithdrawV2Fragment
            fragment.selectBankCardDialog?.show()
            if (!TextUtils.isEmpty(fragment.accountNo)) {
                val dialog = fragment.selectBankCardDialog
                dialog?.findNowSelectedPositionByAccountNo(fragment.accountNo)
            }
        }
        // Makes the tapped DateItemView the single selection among its siblings. For example, in a
        // row of seven dates, tapping the third gives it the theme background and white text and
        // reports its date. Enabled siblings get their default colours back, and disabled ones are
        // set disabled again. Children of other types are skipped, and the parent must be a
        // ViewGroup.
        27 -> {
            val clicked = target as DateItemView
            val parent = clicked.parent as ViewGroup
            val childCount = parent.childCount
            for (i in 0 until childCount) {
                val childAt = parent.getChildAt(i)
                if (childAt is DateItemView) {
                    if (childAt === clicked) {
                        childAt.rootCard.setCardBackgroundColor(
                            ContextCompat.getColor(childAt.context, P2PColors.p2p_theme_color)
                        )
                        childAt.weekText.setTextColor(Color.WHITE)
                        childAt.dateText.setTextColor(Color.WHITE)
                        // Here childAt is the clicked view, so this listener is the one set on the
                        // tapped date.
                        val listener = clicked.listener
                        listener?.onSelect(childAt.date)
                    } else if (childAt.enabled) {
                        childAt.applyDefaultColors()
                    } else {
                        childAt.setEnable(false)
                    }
                }
            }
        }
        28 -> {
            val button = target as P2PButton
            // Only status 1 acts. Taps that arrive while locked is set are dropped, so one
            // tap fires the listener at most once.
            if (button.status == 1 && !button.locked) {
                button.locked = true
                // The lock is lifted 500 ms later on the button's handler.
                button.postDelayed({ button.locked = false }, 500L)
                // The lock is set before the listener runs, so a click triggered from inside the
                // listener is dropped as well.
                val listener = button.clickListener
                listener?.onClick()
            }
        }
        else -> {
            (target as P2PInputAmountView).editText.setText("")
        }
        }
    }
}
