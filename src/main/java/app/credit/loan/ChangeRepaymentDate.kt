package app.credit.loan

import app.cache.CreditRepository
import com.galviza.jalrevo.credit.bean.resp.OcUpgradeGoldCardResp
import kotlin.coroutines.Continuation

/**
 * loanNo (the card number) and date may be null and are passed on as is, unchecked.
 */
public suspend fun changeRepaymentDate(loanNo: String?, date: Int?): OcUpgradeGoldCardResp {
    val apiService = CreditRepository.ApiInstanceHolder.getInstance().apiService
    val result = apiService.changeRepaymentDate(loanNo, date)
    return result
}

/**
 * The changeRepaymentDate request as a suspend block for the view-model launchers. The last argument is
 * the unused completion of the compiled form.
 */
class ChangeRepaymentDate(private val loanNo: String?, private val date: Int?, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = changeRepaymentDate(loanNo, date)
}
