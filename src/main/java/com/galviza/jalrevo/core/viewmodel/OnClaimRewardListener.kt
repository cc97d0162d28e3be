package com.galviza.jalrevo.core.viewmodel

/**
 * Callback that lets reward-claiming code toggle a loading indicator.
 */
interface OnClaimRewardListener {
    /**
     * Shows or hides loading.
     *
     * @param show whether to show loading
     */
    fun onShowLoading(show: Boolean)
}
