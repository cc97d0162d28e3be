package depositcallback

import android.view.View
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.teller.bean.resp.BettingDiscountData
import com.galviza.jalrevo.teller.ui.fragment.BettingDiscountTipsClickListener
import com.galviza.jalrevo.teller.ui.fragment.BettingDepositHomeFragment
import com.galviza.jalrevo.util.ToastUtils

/**
 * The betting discount: its text shows in the tips row while its status is 1, and a click on the
 * row shows its popup; a failed reply is toasted.
 */
class BonusSuccess(private val fragment: BettingDepositHomeFragment) : (CommonBeanResult<BettingDiscountData?>) -> Unit {

    override fun invoke(result: CommonBeanResult<BettingDiscountData?>) {
        if (!result.isSuccess) {
            ToastUtils.showLong(result.respMsg)
            return
        }
        val discount = result.data?.bettingDiscountInfo ?: return
        fragment.binding?.llTips?.visibility = if (discount.status == 1) View.VISIBLE else View.GONE
        fragment.binding?.tvTips?.text = discount.text ?: ""
        fragment.binding?.llTips?.setOnClickListener(BettingDiscountTipsClickListener(fragment, discount))
    }
}
