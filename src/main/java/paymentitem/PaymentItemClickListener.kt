package paymentitem

import android.view.View
import com.galviza.jalrevo.teller.ui.fragment.BettingDepositHomeFragment

/** The deposit page's payment item field opens the payment item picker. */
class PaymentItemClickListener(private val fragment: BettingDepositHomeFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.showPaymentItemDialog()
    }
}
