/*
 * Builds the Intent that opens one of several transaction preview activities, chosen by the
 * integer variant given at construction. createIntent maps each variant from 0 to 8 to a fixed
 * activity and sends any other value to the pay-shop preview. Variant 1, variant 4 and the
 * fallback also attach extras taken from displayOrderAmount and customerId, which are reached
 * through this builder.
 */
package app.betting.callbacks

import android.content.Context
import android.content.Intent
import app.intent.BaseIntentBuilder
import com.galviza.jalrevo.betting.ui.activity.CashierBettingPreviewActivity
import com.galviza.jalrevo.cash_in.ui.activity.CashierWithdrawAgentPreviewActivity
import com.galviza.jalrevo.core.ui.activity.FinancialWithdrawalPreviewActivity
import com.galviza.jalrevo.credit.ui.activity.CashierPayShopPreviewActivity
import com.galviza.jalrevo.databundle.ui.activity.CashierDataBundlePreviewActivity
import com.galviza.jalrevo.valrebex.ui.activity.CashBoxPreviewActivity
import com.galviza.jalrevo.valrebex.ui.activity.SavingAdvancePreviewActivity
import com.galviza.jalrevo.r2c.ui.activity.CashierRecharge2CashPreviewActivity
import com.galviza.jalrevo.teller.ui.activity.CashierBillPaymentPreviewActivity
import com.galviza.jalrevo.ui.activity.thirdpartymerchant.MerchantPaymentPreviewActivity

class PreviewIntentFactory(
    context: Context,
    private val variant: Int
) : BaseIntentBuilder(context) {

    /**
     * The constructor's context is a plain parameter, not a property, so it is kept here for
     * createIntent to use when it builds each Intent.
     */
    private val launchContext: Context = context

    override fun createIntent(): Intent {
        return when (variant) {
            2 -> {
                Intent(launchContext, CashierBillPaymentPreviewActivity::class.java)
            }
            3 -> {
                Intent(launchContext, CashierRecharge2CashPreviewActivity::class.java)
            }
            1 -> {
                Intent(launchContext, CashierWithdrawAgentPreviewActivity::class.java).apply {
                    // Uses the same extra key and value as the fallback branch.
                    putExtra("payee_account_type", this@PreviewIntentFactory.displayOrderAmount)
                }
            }
            5 -> {
                Intent(launchContext, CashBoxPreviewActivity::class.java)
            }
            6 -> {
                Intent(launchContext, SavingAdvancePreviewActivity::class.java)
            }
            0 -> {
                val intent = Intent(launchContext, CashierBettingPreviewActivity::class.java)
                intent
            }
            4 -> {
                val intent = Intent(launchContext, FinancialWithdrawalPreviewActivity::class.java)
                // Variant 4 is the only branch that sends two extras, and its keys differ from the
                // snake_case key used by variant 1 and the fallback.
                intent.putExtra("mPayeeAccountType", this@PreviewIntentFactory.displayOrderAmount)
                intent.putExtra("mPayerAccountType", this@PreviewIntentFactory.customerId)
                intent
            }
            7 -> {
                Intent(launchContext, CashierDataBundlePreviewActivity::class.java)
            }
            8 -> {
                Intent(launchContext, MerchantPaymentPreviewActivity::class.java)
            }
            else -> {
                // Any unmatched variant lands here, for example 9 or -1, so every integer yields
                // an Intent.
                val intent = Intent(launchContext, CashierPayShopPreviewActivity::class.java)
                intent.putExtra("payee_account_type", this@PreviewIntentFactory.displayOrderAmount)
                intent
            }
        }
    }
}
