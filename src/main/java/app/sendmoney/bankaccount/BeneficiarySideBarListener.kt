/*
 * Scrolls the beneficiary list of BankAccountBeneficiaryFragment to the letter touched on a
 * SideBarView, comparing it with the same index-letter function applied to each recipient's
 * nickname.
 */
package app.sendmoney.bankaccount

import androidx.recyclerview.widget.LinearLayoutManager
import app.date.TransferDisplayUtils
import com.galviza.jalrevo.send_money.ui.fragment.to_bank.BankAccountBeneficiaryFragment
import com.galviza.jalrevo.send_money.ui.view.SideBarView

class BeneficiarySideBarListener(
    val fragment: BankAccountBeneficiaryFragment,
) : SideBarView.OnLetterChangeListener {
    override fun onLetterGone() {
        //noop
    }

    override fun onLetterChanged(letter: String, touchYPosition: Int) {
        val adapter = fragment.recentlyAdapter
        // "#" jumps to the top, any other letter to the first recipient whose nickname starts with it
        val position = if ("#" != letter) {
            adapter.data.indexOfFirst { TransferDisplayUtils.indexLetter(it.recipientNickname) == letter }
        } else {
            0
        }
        // indexOfFirst gives -1 when no recipient matches, and then nothing scrolls. For example,
        // with index letters A, B and C at positions 0 to 2, C scrolls to 2 and Z does nothing.
        if (position >= 0) {
            if (fragment.recyclerView?.layoutManager is LinearLayoutManager) {
                (fragment.recyclerView?.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                    position, 0
                )
            } else {
                fragment.recyclerView?.layoutManager?.scrollToPosition(position)
            }
        }
    }
}
