package app.credit.loan

import app.cache.CreditRepository

/**
 * Holds no state; each call fetches apiService from the holder again.
 */
public suspend fun goldLevelQuery(): BaseBean<GoldLevelResp> {
    val apiService = CreditRepository.ApiInstanceHolder.getInstance().apiService
    val result = apiService.getGoldLevel()
    return result
}
