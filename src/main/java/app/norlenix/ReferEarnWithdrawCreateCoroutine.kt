package app.norlenix

import com.galviza.jalrevo.jara_packet.ui.fragment.ReferEarnWithdrawListFragment

import jara.JaraPacketHolder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import app.update.LocationManager2
import com.tencent.mmkv.MMKV
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.jara_packet.bean.resp.ReferEarnWithDrawCreateResp
import com.galviza.jalrevo.jara_packet.ui.dialog.ReferEarnRichDialog
import com.galviza.jalrevo.util.ToastUtils

internal suspend fun referEarnWithdrawCreate(
    requestId: String,
    fragment: ReferEarnWithdrawListFragment
) { runCatching { JaraPacketHolder.client.apiService.referEarnWithDrawCreate(requestId) }.fold(onSuccess = { result ->
        withContext(Dispatchers.Main) { showResult(result, fragment) }
    }, onFailure = { t ->
        withContext(Dispatchers.Main) { showError(t, fragment) }
    })
}

/**
 * The withdraw outcome as the home page shows it (ReferEarnResultHandler kind 1): statuses 1 to 5
 * each map to a dialog, anything else to a toast with respMsg. The list reloads from page 1
 * afterwards, except after the comment dialog.
 */
private fun showResult(result: CommonBeanResult<ReferEarnWithDrawCreateResp>, fragment: ReferEarnWithdrawListFragment) {
    val data = result.data
    if (!result.isSuccess || data == null) {
        ToastUtils.showLong(result.respMsg)
        return
    }
    when (data.status) {
        1 -> {
            val storage = LocationManager2.getInstance().storage as MMKV
            // -1 means the rate dialog has never been shown, so it counts as due (30 days).
            val cur = storage.getLong("key_rate_dialog_show_time", -1)
            if (storage.getInt("key_rate_dialog_show_status", 0) == 0
                && ((System.currentTimeMillis() - cur > 30 * 24 * 60 * 60 * 1000L) || cur == -1L)
            ) {
                fragment.showRichDialog(ReferEarnRichDialog.RE_TYPE_WITHDRAW_SUCC_RATE, data.remark, "", "")
            } else if (data.bindCardEnable) {
                fragment.showRichDialog(ReferEarnRichDialog.RE_TYPE_WITHDRAW_SUCC_BIND, data.remark, data.bindTips, "")
            } else if (data.commentEnable) {
                fragment.showRichDialog(ReferEarnRichDialog.RE_TYPE_WITHDRAW_SUCC_COMMENT, data.remark, data.commentTips, data.orderNo)
                return
            } else {
                fragment.showRichDialog(ReferEarnRichDialog.RE_TYPE_WITHDRAW_SUCC, data.remark, "", "")
            }
        }
        2 -> fragment.showRichDialog(ReferEarnRichDialog.RE_TYPE_WITHDRAW_FAIL_RISK, data.remark, "", data.referId)
        3 -> fragment.showRichDialog(ReferEarnRichDialog.RE_TYPE_WITHDRAW_MANUAL_REVIEW, data.remark, "", "")
        4 -> fragment.showRichDialog(ReferEarnRichDialog.RE_TYPE_REAL_NAME_RATE, data.remark, "", data.referId)
        5 -> fragment.showRichDialog(ReferEarnRichDialog.RE_TYPE_WITHDRAW_MANUAL_REVIEW, data.remark, "", data.referId)
        else -> ToastUtils.showLong(result.respMsg)
    }
    fragment.pageNo = 1
    fragment.loadWithdrawList()
}

/** A failed request (no answer) shows its message as the list's other errors do. */
private fun showError(t: Throwable, fragment: ReferEarnWithdrawListFragment) {
    ToastUtils.showLong(t.message)
}
