/*
 * Shows the recipient's nickname from the member-info query, or clears it when the query fails or
 * returns nothing. In every outcome it then refreshes the fragment's button state through
 * updateButtonVisibility.
 */
package app.sendmoney.ui

import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.send_money.bean.resp.QueryRecipientMemberInfoResp
import com.galviza.jalrevo.send_money.ui.fragment.AddMobileContactFragment
import io.reactivex.disposables.Disposable

/**
 * Observer for the recipient member info query of [AddMobileContactFragment].
 * Updates the recipient nickname text view and button state.
 */
class RecipientMemberInfoCallback(private val self: AddMobileContactFragment) : BaseObserver<Any?>() {

    override fun onSubscribe(d: Disposable) {
        // The disposable is kept in requestDisposable as well as in the subscription set, so the
        // fragment can reach the latest member-info request on its own.
        self.requestDisposable = d
        self.addSubscription(d)
    }

    override fun onFailure(message: String?) {
        self.binding?.tvNickName?.text = ""
        // A failure clears any nickname from an earlier lookup, so the buttons are re-evaluated
        // against an empty name.
        AddMobileContactFragment.updateButtonVisibility(self)
    }

    override fun onSuccess(value: Any?) {
        val memberInfo = value as QueryRecipientMemberInfoResp?
        if (memberInfo?.isSuccess == true && memberInfo.data != null) {
            self.binding?.tvNickName?.text = memberInfo.data?.recipientNickname
        } else {
            self.binding?.tvNickName?.text = ""
        }
        AddMobileContactFragment.updateButtonVisibility(self)
    }
}
