package com.galviza.jalrevo.core.ui.activity

import com.jalrevo.lib.apm.launchcounter.util.CommonUtils
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.rsp.CommonRewardRsp
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The loading dialog shows before the call and is hidden in finally, whether the call succeeds,
 * fails or throws.
 */
internal suspend fun claimReward(
    activity: CommonClaimRewardActivity,
    rewardId: String?,
) {
    try {
        activity.showLoadingDialog(true)
        // Only the network call moves to Dispatchers.IO. The dialogs are shown on the caller's
        // context.
        val resp: CommonBeanResult<CommonRewardRsp>? = withContext(Dispatchers.IO) {
            claimCommonReward(rewardId)
        }
        if (resp != null && resp.isSuccess) {
            CommonClaimRewardActivity.showRewardDialog(activity, resp.data)
        } else {
            CommonClaimRewardActivity.showErrorDialog(activity, resp?.respMsg)
        }
    } catch (ex: CancellationException) {
        // Cancellation is passed on, so cancelling the coroutine shows no error dialog.
        throw ex
    } catch (ex: Exception) {
        CommonClaimRewardActivity.showErrorDialog(activity, CommonUtils.getErrorMessage(ex))
    } finally {
        activity.showLoadingDialog(false)
    }
}
