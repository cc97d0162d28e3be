package app.credit.loan

import app.cache.CreditRepository

/**
 * date may be null and is passed on as is, unchecked.
 */
public suspend fun changeRepaymentDate(loanNo: String, date: Int?): BaseBean<Boolean> {
    val apiService = CreditRepository.ApiInstanceHolder.getInstance().apiService
    val result = apiService.changeRepaymentDate(loanNo, date)
    return result
}
