/*
 * Routes clicks on the add-JalreVo-account fragment and reads and writes the fragment's binding,
 * adapter, input, bank and view model state directly. With type 0, any click opens the account
 * suggestion dropdown. Otherwise the clicked view's id picks the action. Bank selection navigates
 * with the typed account attached. The next button checks the account and the bank, then shows a
 * confirmation dialog, opens an amount screen or starts a fresh recipient query. Exceptions in
 * that branch are logged rather than thrown, so a failing click does not crash the screen.
 */
package app.sendmoney.bankaccount

import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import app.resources8.ViewIds
import app.util.CommonUtils
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.bean.BankInfo
import com.galviza.jalrevo.send_money.ui.activity.tobank.TransferToBankInputAmountActivity
import com.galviza.jalrevo.send_money.ui.fragment.to_bank.TransferToBankHomeAddJalreVoAccountFragment

/**
 * Click handling of [TransferToBankHomeAddJalreVoAccountFragment]: [type] 0 opens the account
 * suggestions, any other value handles bank selection and the next button.
 */
class AccountClickListener(
    val fragment: TransferToBankHomeAddJalreVoAccountFragment,
    val type: Int,
) : View.OnClickListener {
    /**
     * Type is fixed at construction, so each instance handles either the account field clicks or
     * the bank and next buttons, and the view id matters only in the second case.
     */
    override fun onClick(view: View) {
        when (type) {
            0 -> {
                // The comparison with true makes a null binding or field count as not showing. The
                // dropdown opens only when it is hidden, an adapter is attached and the fragment
                // adapter's filtered list has at least one item.
                if (true != fragment.binding?.accountEt?.isPopupShowing &&
                    fragment.binding?.accountEt?.adapter != null &&
                    fragment.adapter.filteredItems.isNotEmpty()
                ) {
                    fragment.binding?.accountEt?.showDropDown()
                }
            }
            else -> {
                try {
                    when (view.id) {
                        ViewIds.rlSelectBank -> {
                            val postcard: Postcard = ARouter.getInstance()
                                .build("/sm/select_bank_for_to_bank_activity")
                            // The account is attached only when it has at least 10 characters. For
                            // example, a 9-character input opens bank selection with no prefilled
                            // account.
                            if (!TextUtils.isEmpty(fragment.inputAccount) &&
                                fragment.inputAccount.length >= 10
                            ) {
                                postcard.withString(
                                    "core_extra_bank_account_data",
                                    fragment.inputAccount,
                                )
                            }
                            CommonUtils.navigateWithFragment(
                                ARouter.getInstance(),
                                fragment,
                                postcard,
                                2,
                            )
                        }

                        ViewIds.tv_next -> {
                            // The length counts every character of inputAccount. For example,
                            // "0123456789" passes, while a 9-character value shows the account
                            // error and stops here.
                            if (fragment.inputAccount.length < 10) {
                                fragment.binding?.accountInputView?.setErrorMessage(
                                    "Please enter 10 digits account number.",
                                )
                            } else {
                                // Clearing the account error before the bank check leaves at most
                                // one field flagged.
                                fragment.binding?.accountInputView?.setErrorMessage("")
                                // With no bank selected, the bank field error ends the click
                                // before any stored match is used or a query is made.
                                if (fragment.bankInfo == null) {
                                    fragment.binding?.medBank?.setErrorMessage(
                                        "Please select corresponding bank.",
                                    )
                                } else {
                                    fragment.binding?.medBank?.setErrorMessage("")
                                    if (fragment.addAccountViewModel.matchedMember != null) {
                                        fragment.addAccountViewModel.matchedMember.let {
                                            // These null checks repeat the ones above, so this
                                            // branch only does nothing if the match or bank became
                                            // null in between.
                                            if (it == null || fragment.bankInfo == null) {
                                                // do nothing
                                            } else if (
                                                it.recipientTradeStatus == 0 ||
                                                it.recipientTradeStatus == 2
                                            ) {
                                                // Trade status 0 or 2 shows the confirmation dialog
                                                // instead of opening an amount screen.
                                                fragment.showConfirmDialog()
                                            } else {
                                                // Any other trade status opens an amount screen, and
                                                // the selected bank's account type decides which
                                                // one.
                                                fragment.bankInfo?.let { bankInfo ->
                                                    if (bankInfo.accountType ==
                                                        BankInfo.ACCOUNT_TYPE_JALREVO
                                                    ) {
                                                        // JalreVo accounts go through the common amount
                                                        // route, with order source 2 and the payee member
                                                        // id.
                                                        CommonUtils.navigateToInputAmount(
                                                            it.transType,
                                                            it.businessType,
                                                            it.accountNo,
                                                            bundleOf(
                                                                "core_order_source_type" to 2,
                                                                "MEMBER_ID" to it.payeeMemberId,
                                                                Pair(
                                                                    "extra_data",
                                                                    if (TextUtils.isEmpty(
                                                                            it.ppAccountNo,
                                                                        )
                                                                    ) {
                                                                        // An empty JalreVo account number is passed as null,
                                                                        // not as an empty string.
                                                                        null
                                                                    } else {
                                                                        it.ppAccountNo
                                                                    },
                                                                ),
                                                            ),
                                                        )
                                                    } else {
                                                        // Non-JalreVo accounts open the bank amount activity
                                                        // with the typed account, the selected bank, the
                                                        // matched account name, and the fragment's source
                                                        // type and existing-recipient flag.
                                                        TransferToBankInputAmountActivity.startAct(
                                                            fragment.requireContext(),
                                                            fragment.inputAccount,
                                                            bankInfo,
                                                            it.accountName,
                                                            fragment.orderSourceType,
                                                            fragment.existRecipient,
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        // With no stored match, queryRecipient(true) runs, and the
                                        // user must click next again once a match is stored.
                                        fragment.queryRecipient(true)
                                    }
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    // The failure is logged with its stack trace only, and the user gets no
                    // message.
                    Log.e("AccountClickListener", "Click handling failed", e)
                }
            }
        }
    }
}
