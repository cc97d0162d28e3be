package depositcallback

import com.galviza.jalrevo.core.bean.BillQuickAccessBean
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.teller.ui.fragment.BettingDepositHomeFragment

/** The betting quick-access services fill the deposit page's more-services row (none hides it). */
class QuickAccessSuccess(private val fragment: BettingDepositHomeFragment) : (CommonBeanResult<BillQuickAccessBean>?) -> Unit {

    override fun invoke(result: CommonBeanResult<BillQuickAccessBean>?) {
        fragment.binding?.moreServiceLayout?.showQuickAccess(if (result?.isSuccess == true) result.data else null)
    }
}
