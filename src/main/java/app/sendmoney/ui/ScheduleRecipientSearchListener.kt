/*
 * Handles events from the fragment's recipient search view. Clearing the account resets
 * recipientNickname. Tapping the contact picker builds an AddFromContactsDialog with "Recent" and
 * "Favorite" tabs, whose selections go to a ScheduleJalreVoPaymentListener. Each edit refreshes
 * the next button. Once both the typed text and the view's phone account reach 10 characters, the
 * first such edit only sets isSearchEnabled. Later ones show the loading layout and run a
 * RecipientMemberInfoQuery through the view model into accountInfoData.
 */
package app.sendmoney.ui

import android.view.View
import com.blankj.utilcode.util.KeyboardUtils
import app.sendmoney.recipient.RecipientMemberInfoQuery
import app.util.CommonUtils
import viewutil.ViewUtils
import com.facebook.imagepipeline.nativecode.runRequest
import com.galviza.jalrevo.send_money.R
import com.galviza.jalrevo.send_money.bean.req.QueryRecipientMemberInfoReq
import com.galviza.jalrevo.send_money.ui.dialog.AddFromContactsDialog
import com.galviza.jalrevo.send_money.ui.fragment.ScheduleTransferPaymentToJalreVoFragment
import com.galviza.jalrevo.send_money.ui.view.SearchRecipientAccountToJalreVoView

/**
 * Handles search-view events for [ScheduleTransferPaymentToJalreVoFragment].
 */
class ScheduleRecipientSearchListener(
    private val fragment: ScheduleTransferPaymentToJalreVoFragment
) : SearchRecipientAccountToJalreVoView.OnSearchRecipientAccountToJalreVoListener {

    override fun onCleanAccountInfo() {
        // Only the stored nickname is cleared here. Nothing on screen is changed by this listener.
        with(fragment) { recipientNickname = null }
    }

    override fun onContactSelectClick(view: View?) {
        with(fragment) {
            // A new dialog is built on every tap and replaces the previous addContactsDialog
            // reference. Its recent and favorite lists come from the current values of
            // recentAdapter and favoriteAdapter.
            addContactsDialog = AddFromContactsDialog(requireContext(), false).apply {
                setTabTextList(listOf("Recent", "Favorite"))
                setRecentData(recentAdapter.value)
                setPhoneContactData(favoriteAdapter.value)
                setOnAddFromContactsListener(
                    ScheduleJalreVoPaymentListener(this@with)
                )
            }
            // The dialog was just created, so isShowing is false and it is shown. If the reference
            // is null, the comparison is false and nothing is shown.
            if (addContactsDialog?.isShowing == false) {
                addContactsDialog?.show()
            }
        }
    }

    override fun afterAccountEdit(s: String?) {
        with(fragment) {
            // The next button is refreshed on every edit, before the length checks, so shorter
            // input updates it too.
            updateNextButtonState()
            // Both the raw text and the view's phone account must be at least 10 characters. For
            // example, "0917123456" passes and "091712345" stops here, with the keyboard left
            // open.
            if ((s?.length ?: 0) >= 10) {
                binding?.searchView?.let { KeyboardUtils.hideSoftInput(it) }
                val phoneNumber = binding?.searchView?.getPhoneAccount() ?: ""
                if ((phoneNumber.length) >= 10) {
                    // The first complete entry only enables searching; later ones start the query.
                    if (!isSearchEnabled) {
                        isSearchEnabled = true
                    } else {
                        val searchView = binding?.searchView
                        searchView?.let {
                            val tip = getString(R.string.sm_looking_for_this_user_name)
                            val layoutBinding = it.binding
                            layoutBinding?.let { views -> ViewUtils.show(views.recipientLoadingLayout) }
                            layoutBinding?.loadingText?.text = tip
                            layoutBinding?.let { views -> ViewUtils.hide(views.recipientNameLayout) }
                        }
                        // The query uses the number after CommonUtils.formatPhoneNumber, not the
                        // raw text.
                        val req = QueryRecipientMemberInfoReq(CommonUtils.formatPhoneNumber(phoneNumber), 10)
                        viewModel?.let { vm ->
                            vm.runRequest({ RecipientMemberInfoQuery(req).query() }, vm.accountInfoData, 300L)
                        }
                    }
                }
            }
        }
    }
}
