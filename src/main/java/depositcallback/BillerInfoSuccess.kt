package depositcallback

import app.betting.requests.CompetitionRequest
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.teller.bean.resp.BettingInfoConfigData
import com.galviza.jalrevo.teller.ui.fragment.BettingDepositHomeFragment
import com.galviza.jalrevo.util.ToastUtils
import request.RequestExecutor

/**
 * The chosen biller's betting configuration: with the competition switch on, the competition
 * (race schedule) is asked for; a failed reply is toasted.
 */
class BillerInfoSuccess(private val fragment: BettingDepositHomeFragment) : (CommonBeanResult<BettingInfoConfigData>) -> Unit {

    override fun invoke(result: CommonBeanResult<BettingInfoConfigData>) {
        if (!result.isSuccess) {
            ToastUtils.showLong(result.respMsg)
            return
        }
        if (result.data?.competitionSwitch == 1) {
            fragment.viewModel?.let { vm ->
                RequestExecutor.launchRequest(vm, CompetitionRequest(null), vm.competitionInfoLD)
            }
        }
    }
}
