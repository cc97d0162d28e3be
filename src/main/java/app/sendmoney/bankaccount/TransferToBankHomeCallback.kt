/*
 * Tab callback for the home add-account fragment. Type 0 ignores its argument and restyles the
 * currently selected tab. Any other type treats the argument as a tab index, restyles that tab,
 * then navigates to it.
 */
package app.sendmoney.bankaccount

import com.galviza.jalrevo.send_money.ui.fragment.to_bank.TransferToBankHomeAddAccountFragment

class TransferToBankHomeCallback(
    private val fragment: TransferToBankHomeAddAccountFragment,
    private val type: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val value = p1
        when (type) {
            0 -> {
                this.fragment.updateTabStyles(this.fragment.selectedTab)
                Unit
            }
            else -> {
                // The argument must be an `Int`; any other value throws here, before the style or
                // navigation calls run.
                val tab: Int = value as Int
                this.fragment.updateTabStyles(tab)
                this.fragment.navigateToTab(tab)
                Unit
            }
        }
    }
}
