/*
 * Routes a withdraw-related result to the resolve view by handlerType, which is set at
 * construction, and each branch casts data to a different type. For type 0 it reads the
 * ReferEarnWithDrawCreateResp inside the bean and picks one rich dialog from its status. For
 * status 1 it also reads the rating dialog's last show time and show status from MMKV through
 * LocationManager2. withDrawCallback runs for both successful and failed type 0 results.
 */
package referearn

import app.update.LocationManager2
import com.tencent.mmkv.MMKV
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.jara_packet.bean.resp.ReferEarnWithDrawCreateResp
import com.galviza.jalrevo.jara_packet.ui.dialog.ReferEarnRichDialog
import com.galviza.jalrevo.jara_packet.ui.mvp.contract.ReferEarnResolveContract
import com.galviza.jalrevo.util.ToastUtils

/**
 * Type 0 handles the withdraw result, types 1 and 2 show an error message,
 * any other type handles the refer records result.
 */
class WithDrawResultHandler(
    private val owner: ReferEarnResolvePresenter,
    private val handlerType: Int
) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        when (handlerType) {
            0 -> {
                data as CommonBeanResult<*>
                // On success, withDrawCallback runs here; the call at the end of this branch
                // covers the other results.
                if (data.isSuccess) {
                    (owner.view as ReferEarnResolveContract.View).withDrawCallback()
                } else if ("Order_Disable" == data.respCode) {

                } else if ("Order_Confirm" == data.respCode) {

                }
                // data.data may be null; then, and also for a failed bean, the chain below ends at
                // the toast.
                val resp = data.data as ReferEarnWithDrawCreateResp?
                val status = resp?.status
                // Status is used only when the bean succeeded and carried a response; statuses 2
                // to 5 follow, and any other status, such as 0, falls through to the toast.
                if (data.isSuccess && resp != null && status == 1) {
                    // A stored value of -1 means no rate dialog show time was saved; a missing
                    // show status reads as 0.
                    val open = (LocationManager2.getInstance().mmkv as MMKV).getLong("key_rate_dialog_show_time", -1L)
                    val type =
                        (LocationManager2.getInstance().mmkv as MMKV).getInt("key_rate_dialog_show_status", 0)
                    // Offer the rating dialog if not rated yet and not shown within the last 30 days
                    if (type == 0 && (System.currentTimeMillis() - open > 2592000000L || open == -1L)) {
                        (owner.view as ReferEarnResolveContract.View).showRichDialog(
                            ReferEarnRichDialog.RE_TYPE_WITHDRAW_SUCC_RATE, resp.remark, "", ""
                        )
                    } else {
                        // Reached when the rate dialog is skipped, for example when it was shown
                        // 10 days ago, which gives 864000000 ms and is under the limit; bind card
                        // tips take precedence over comment tips.
                        if (resp.bindCardEnable) {
                            (owner.view as ReferEarnResolveContract.View).showRichDialog(
                                ReferEarnRichDialog.RE_TYPE_WITHDRAW_SUCC_BIND, resp.remark, resp.bindTips, ""
                            )
                        } else {
                            // Only the comment dialog also passes orderNo as its last argument.
                            if (resp.commentEnable) {
                                (owner.view as ReferEarnResolveContract.View).showRichDialog(
                                    ReferEarnRichDialog.RE_TYPE_WITHDRAW_SUCC_COMMENT, resp.remark,
                                    resp.commentTips, resp.orderNo
                                )
                                return
                            } else {
                                (owner.view as ReferEarnResolveContract.View).showRichDialog(
                                    ReferEarnRichDialog.RE_TYPE_WITHDRAW_SUCC,
                                    resp.remark, "", ""
                                )
                            }
                        }
                    }
                } else if (data.isSuccess && resp != null && status == 2) {
                    (owner.view as ReferEarnResolveContract.View).showRichDialog(
                        ReferEarnRichDialog.RE_TYPE_WITHDRAW_FAIL_RISK, resp.remark, "", resp.referId
                    )
                } else if (data.isSuccess && resp != null && status == 3) {
                    (owner.view as ReferEarnResolveContract.View).showRichDialog(
                        ReferEarnRichDialog.RE_TYPE_WITHDRAW_MANUAL_REVIEW, resp.remark, "", ""
                    )
                } else if (data.isSuccess && resp != null && status == 4) {
                    (owner.view as ReferEarnResolveContract.View).showRichDialog(
                        ReferEarnRichDialog.RE_TYPE_REAL_NAME_RATE, resp.remark, "", resp.referId
                    )
                } else if (data.isSuccess && resp != null && status == 5) {
                    (owner.view as ReferEarnResolveContract.View).showRichDialog(
                        ReferEarnRichDialog.RE_TYPE_WITHDRAW_MANUAL_REVIEW, resp.remark, "", resp.referId
                    )
                } else {
                    (owner.view as ReferEarnResolveContract.View).showToastDialog(data.respMsg)
                }
                // Failed beans reach the toast above first, so the view gets the message before
                // withDrawCallback.
                if (!data.isSuccess) {
                    (owner.view as ReferEarnResolveContract.View).withDrawCallback()
                }
            }

            // Types 1 and 2 both show the string as given, null included.
            1 -> {
                data as String?
                (owner.view as ReferEarnResolveContract.View).showToastDialog(data)
            }

            2 -> {
                data as String?
                (owner.view as ReferEarnResolveContract.View).showToastDialog(data)
            }

            else -> {
                // Every type other than 0, 1 and 2 lands here, for example 3 or -1, so it must
                // carry a CommonBeanResult.
                data as CommonBeanResult<*>
                if (data.isSuccess) {
                    (owner.view as ReferEarnResolveContract.View).queryReferRecordsResult(data)
                } else {
                    // Failures here use ToastUtils.showLong directly, not the view's toast dialog
                    // used by the other branches.
                    ToastUtils.showLong(data.respMsg)
                }
            }
        }
    }
}
