package com.galviza.jalrevo.databundle.viewmodel

/**
 * The state of an operator's tips on the bundle pages: nothing yet, loading with the category's
 * banner tip, the tips text found, or the failure the request returned.
 */
sealed class BillerTipsInfoDataState {

    object Initial : BillerTipsInfoDataState()

    data class LoadingState(val bannersTips: String) : BillerTipsInfoDataState()

    data class SuccessState(val tipsInfo: String?) : BillerTipsInfoDataState()

    data class ErrorState(val code: String?, val message: String?) : BillerTipsInfoDataState()
}
