/*
 * Acts as a single callback shared by several screens, with `type` choosing both the class
 * `target` is cast to and the class expected for `p1`. A wrong pairing throws `ClassCastException`
 * at the cast. Any type outside 0 to 9 reaches the final branch, which needs a
 * `HomeAccountBarHandler` target and a non-null `Intent`. The branches update a countdown label,
 * size and tint icons, copy a bank config into the add-account fragment, show toasts, dismiss a
 * balloon, toggle an image and fill a task list.
 */
package app.vellelix

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import app.drawable.DrawableUtils
import app.home3.HomeAccountBarHandler
import app.theme.ColorRes2
import app.common.prefs.AppUtils2
import app.util.CommonUtils
import app.view.gone
import app.view.showFragmentToast
import app.view.visible
import com.mikepenz.iconics.IconicsDrawable
import com.galviza.jalrevo.airtime.ui.fragment.ScheduleTopUpTaskListFragment
import com.galviza.jalrevo.core.bean.BankInfo
import com.galviza.jalrevo.credit.ui.activity.vellelix.CLOpenResultActivity
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.custom_view.utils.getDp
import com.galviza.jalrevo.send_money.bean.resp.ToBankConfigResp
import com.galviza.jalrevo.send_money.bean.resp.TransferToJalreVoHomeConfigResp
import com.galviza.jalrevo.send_money.databinding.SmFragmentAddJalrevoAccountBinding
import com.galviza.jalrevo.send_money.databinding.SmFragmentJalrevoHomeSearchBinding
import com.galviza.jalrevo.send_money.ui.fragment.to_bank.BankAccountJalreVoContactFragment
import com.galviza.jalrevo.send_money.ui.fragment.to_bank.TransferToBankHomeAddJalreVoAccountFragment
import com.galviza.jalrevo.send_money.ui.fragment.to_bank.TransferToBankHomeBeneficiariesFragment
import com.galviza.jalrevo.send_money.ui.fragment.to_bank.TransferToBankHomeFavoriteFragment
import com.galviza.jalrevo.send_money.ui.fragment.to_jalrevo.TransferToJalreVoHomeFragment
import com.galviza.jalrevo.send_money.ui.fragment.to_jalrevo.TransferToJalreVoHomeSearchFragment
import com.galviza.jalrevo.send_money.ui.view.BankCustomerServiceView
import com.galviza.jalrevo.send_money.ui.view.calvabex.CalvaBexQrView

class ViewActionFunction(private val target: Any?, val type: Int) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (type) {
            // A value of 5 shows "Borrow Now(5)s", and a null value shows "Borrow Now(null)s".
            // Nothing changes if `borrowNowButton.value` is null.
            0 -> {
                val it = p1 as Long?
                val activity = target as CLOpenResultActivity
                (activity.borrowNowButton.value as TextView?)?.let { textView ->
                    textView.text = "Borrow Now($it)s"
                }
            }
            1 -> {
                val it = p1 as com.mikepenz.iconics.IconicsDrawable
                // `requireContext` throws if the fragment is not attached when the icon arrives.
                // Otherwise the icon is sized to 16dp and tinted with the primary color.
                val activity = target as BankAccountJalreVoContactFragment
                DrawableUtils.setIconSizeDp(it, 16)
                AppUtils2.setIconColorInt(it, ColorRes2.ppColorPrimary.colorInt(activity.requireContext()))
            }
            2 -> {
                val it = p1 as ToBankConfigResp
                val fragment = target as TransferToBankHomeAddJalreVoAccountFragment
                val phoneTab = it.phoneTab
                // With a null `phoneTab`, nothing happens: `bankInfo` is kept and no recipient
                // query runs.
                if (phoneTab != null) {
                    val bankInfo = BankInfo().apply {
                        bankCode = phoneTab.bankCode
                        bankMark = phoneTab.bankMark
                        bankDarkMark = phoneTab.bankDarkMark
                        bankName = phoneTab.bankName
                        bankUrl = phoneTab.bankUrl
                        // A null accountType falls back to the JalreVo account type.
                        accountType = phoneTab.accountType ?: BankInfo.ACCOUNT_TYPE_JALREVO
                    }
                    // The fragment's `bankInfo` is replaced by a fresh copy built from `phoneTab`.
                    fragment.bankInfo =
                        bankInfo

                    (fragment.binding as SmFragmentAddJalrevoAccountBinding?)?.bankNameTv?.text =
                        bankInfo.bankName

                    // If `binding` is null, the safe calls skip the view updates, but `bankInfo`
                    // is still set and `queryRecipient` still runs.
                    CommonUtils.loadBankLogo(
                        (fragment.binding as SmFragmentAddJalrevoAccountBinding?)?.bankLogoIv,
                        phoneTab.bankUrl
                    )

                    CommonUtils.loadImageWithSize(
                        (fragment.binding as SmFragmentAddJalrevoAccountBinding?)?.bankMarkIv,
                        if (CommonUtils.isDarkMode() && !TextUtils.isEmpty(phoneTab.bankDarkMark)) {
                            phoneTab.bankDarkMark
                        } else {
                            phoneTab.bankMark
                        },
                        Int.MIN_VALUE,
                        14.getDp()
                    )
                    // The recipient query runs only after the bank info and views are updated.
                    fragment.queryRecipient(false)
                }
            }
            3 -> {
                val it = p1 as String
                val fragment = target as TransferToBankHomeBeneficiariesFragment
                // The message is shown as a toast on the beneficiaries fragment.
                fragment.showFragmentToast(it)
            }
            4 -> {
                val it = p1 as String
                val fragment = target as TransferToBankHomeFavoriteFragment
                // The message is shown as a toast on the favorite fragment.
                fragment.showFragmentToast(it)
            }
            5 -> {
                val view = p1 as View
                val fragment = target as TransferToJalreVoHomeFragment
                // The balloon is dismissed only if the fragment currently holds one.
                fragment.balloon?.dismiss()
            }
            6 -> {
                val it = p1 as TransferToJalreVoHomeConfigResp
                val fragment = target as TransferToJalreVoHomeSearchFragment
                CommonUtils.loadImageWithFallback(
                    (fragment.binding as SmFragmentJalrevoHomeSearchBinding?)?.compensateIv,
                    it.compensateUrl,
                    it.compensateDarkUrl
                )
                // The image is hidden only when both URLs are empty. For example, an empty
                // `compensateUrl` with a non-empty `compensateDarkUrl` stays visible.
                if (TextUtils.isEmpty(it.compensateDarkUrl) && TextUtils.isEmpty(it.compensateUrl)) {
                    (fragment.binding as SmFragmentJalrevoHomeSearchBinding?)?.compensateIv?.let { view ->
                        view.gone()
                    }
                } else {
                    (fragment.binding as SmFragmentJalrevoHomeSearchBinding?)?.compensateIv?.let { view ->
                        view.visible()
                    }
                }
            }
            7 -> {
                @Suppress("UNCHECKED_CAST")
                val it = p1 as List<Nothing>
                val fragment = target as ScheduleTopUpTaskListFragment
                // An empty list leaves the adapter's current contents in place. Only a non-empty
                // list replaces them.
                it.takeIf { list -> list.isNotEmpty() }?.let { list ->
                    fragment.taskAdapter().setList(list)
                }
            }
            8 -> {
                val it = p1 as IconicsDrawable
                val view = target as BankCustomerServiceView
                // The icon is sized to 12dp, with its color resolved from the view's own context.
                DrawableUtils.setIconSizeDp(it, 12)
                AppUtils2.setIconColorInt(it, ColorRes2.ppColorPrimary.colorInt(view.context))
            }
            9 -> {
                val icon = p1 as IconicsDrawable
                (target as CalvaBexQrView).apply {
                    // The QR view's icon is sized to 32dp and tinted with the primary color, using
                    // the view's context.
                    DrawableUtils.setIconSizeDp(icon, 32)
                    AppUtils2.setIconColorInt(icon, ColorRes2.ppColorPrimary.colorInt(context))
                }
            }
            else -> {
                // The cast needs a non-null `Intent`, but only the handler's balance visibility is
                // toggled.
                val intent = p1 as Intent
                val handler = target as HomeAccountBarHandler
                handler.toggleBalanceVisibility()
            }
        }
    }
}
