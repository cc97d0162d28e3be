/*
 * Routes the presenter's request outcomes to its view, and the constructor's caseIndex fixes the
 * branch that every invoke takes. Each instance is a Function1 that receives one untyped object
 * and casts it to the type its branch expects, so an object of another class throws
 * ClassCastException. Successful results go to the matching view method, and failures show a long
 * toast or the view's toast dialog. The withdrawal branch picks a rich dialog from the status and
 * from stored rate-dialog state, then reloads the home page unless it shows the comment dialog. A
 * successful home load starts the OK card entrance and comment queries.
 */
package referearn

import app.update.LocationManager2
import com.tencent.mmkv.MMKV
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonListResultV2
import com.galviza.jalrevo.core.bean.CommonLongResult
import com.galviza.jalrevo.jara_packet.bean.resp.CommentResp
import com.galviza.jalrevo.jara_packet.bean.resp.OkCardEntranceResp
import com.galviza.jalrevo.jara_packet.bean.resp.ReferEarnHomeResp
import com.galviza.jalrevo.jara_packet.bean.resp.ReferEarnOrderLatestResp
import com.galviza.jalrevo.jara_packet.bean.resp.ReferEarnPopResp
import com.galviza.jalrevo.jara_packet.bean.resp.ReferEarnRecordsResp
import com.galviza.jalrevo.jara_packet.bean.resp.ReferEarnWithDrawCreateResp
import com.galviza.jalrevo.jara_packet.ui.dialog.ReferEarnRichDialog
import com.galviza.jalrevo.jara_packet.ui.mvp.contract.ReferEarnHomePageContract
import com.galviza.jalrevo.util.ToastUtils

// Handles the presenter's request callbacks; caseIndex selects which response or error is handled.
internal class ReferEarnResultHandler(
    private val caseIndex: Int,
    private val presenter: ReferEarnHomePagePresenter,
) : Function1<Any?, Unit> {
    /**
     * Each branch casts presenter.view to the contract's View again, and the ?. makes every view
     * call a no-op while the view is null.
     */
    override fun invoke(obj: Any?) {
        // Cases 2, 4, 6 and 11 and any unmatched index expect a String message, case 8 ignores
        // obj, and all other cases expect response wrappers.
        when (caseIndex) {
            0 -> {
                // Generic type arguments are erased, so this cast checks only the wrapper class,
                // and a wrong element type only shows up later, where the items are read.
                val returnData = obj as CommonListResultV2<ReferEarnOrderLatestResp>
                if (returnData.isSuccess) {
                    (presenter.view as ReferEarnHomePageContract.View?)?.queryOrderLatestResult(returnData)
                } else {
                    // On failure the view gets nothing and a plain long toast appears instead of
                    // the view's toast dialog.
                    ToastUtils.showLong(returnData.respMsg)
                }
            }
            1 -> {
                val result = obj as CommonBeanResult<ReferEarnWithDrawCreateResp>
                // Status 1 leads to one of the WITHDRAW_SUCC variants, 2 to the risk failure
                // dialog, 3 and 5 to manual review (only 5 passes referId), and 4 to the real-name
                // rate dialog. Any other status, null data or an unsuccessful result falls through
                // to a toast dialog.
                if (result.isSuccess && result.data != null && result.data.status == 1) {
                    val storage = LocationManager2.getInstance().storage as MMKV
                    // -1 is returned when the key is absent, and the check below treats it as a
                    // rate dialog that has never been shown.
                    val cur = storage.getLong("key_rate_dialog_show_time", -1)
                    // The rate dialog wins only if the stored status is 0 (also the default when
                    // unset) and either no timestamp exists or more than 2,592,000,000 ms (30
                    // days) have passed. For example, a timestamp from 31 days ago qualifies,
                    // while one from 29 days ago falls through to the bind, comment or plain
                    // success dialog. The L suffix keeps the product in Long, because as an Int it
                    // would overflow past 2,147,483,647.
                    if ((LocationManager2.getInstance().storage as MMKV).getInt("key_rate_dialog_show_status", 0) == 0
                        && ((System.currentTimeMillis() - cur > 30 * 24 * 60 * 60 * 1000L) || cur == -1L)
                    ) {
                        (presenter.view as ReferEarnHomePageContract.View?)?.showRichDialog(
                            ReferEarnRichDialog.RE_TYPE_WITHDRAW_SUCC_RATE,
                            result.data.remark,
                            "",
                            "",
                        )
                    } else {
                        // Bind takes precedence over comment when both flags are true.
                        if (result.data.bindCardEnable) {
                            (presenter.view as ReferEarnHomePageContract.View?)?.showRichDialog(
                                ReferEarnRichDialog.RE_TYPE_WITHDRAW_SUCC_BIND,
                                result.data.remark,
                                result.data.bindTips,
                                "",
                            )
                        } else if (result.data.commentEnable) {
                            (presenter.view as ReferEarnHomePageContract.View?)?.showRichDialog(
                                ReferEarnRichDialog.RE_TYPE_WITHDRAW_SUCC_COMMENT,
                                result.data.remark,
                                result.data.commentTips,
                                result.data.orderNo,
                            )
                            // The home page is not refreshed in this case.
                            return
                        } else {
                            (presenter.view as ReferEarnHomePageContract.View?)?.showRichDialog(
                                ReferEarnRichDialog.RE_TYPE_WITHDRAW_SUCC,
                                result.data.remark,
                                "",
                                "",
                            )
                        }
                    }
                } else if (result.isSuccess && result.data != null && result.data.status == 2) {
                    (presenter.view as ReferEarnHomePageContract.View?)?.showRichDialog(
                        ReferEarnRichDialog.RE_TYPE_WITHDRAW_FAIL_RISK,
                        result.data.remark,
                        "",
                        result.data.referId,
                    )
                } else if (result.isSuccess && result.data != null && result.data.status == 3) {
                    (presenter.view as ReferEarnHomePageContract.View?)?.showRichDialog(
                        ReferEarnRichDialog.RE_TYPE_WITHDRAW_MANUAL_REVIEW,
                        result.data.remark,
                        "",
                        "",
                    )
                } else if (result.isSuccess && result.data != null && result.data.status == 4) {
                    (presenter.view as ReferEarnHomePageContract.View?)?.showRichDialog(
                        ReferEarnRichDialog.RE_TYPE_REAL_NAME_RATE,
                        result.data.remark,
                        "",
                        result.data.referId,
                    )
                } else if (result.isSuccess && result.data != null && result.data.status == 5) {
                    (presenter.view as ReferEarnHomePageContract.View?)?.showRichDialog(
                        ReferEarnRichDialog.RE_TYPE_WITHDRAW_MANUAL_REVIEW,
                        result.data.remark,
                        "",
                        result.data.referId,
                    )
                } else {
                    (presenter.view as ReferEarnHomePageContract.View?)?.showToastDialog(result.respMsg)
                }
                // The home reload runs after every withdrawal outcome except the comment dialog,
                // including failures that only showed a toast dialog.
                presenter.queryReferEarnHome()
            }
            // Shows the message string as a toast dialog, and a null obj is passed on as null.
            2 -> (presenter.view as ReferEarnHomePageContract.View?)?.showToastDialog(obj as String?)
            3 -> {
                // CommonLongResult has no type argument, so this cast is fully checked at runtime.
                val result = obj as CommonLongResult
                if (result.isSuccess) {
                    (presenter.view as ReferEarnHomePageContract.View?)?.okCardBaseAmountResult(result)
                } else {
                    (presenter.view as ReferEarnHomePageContract.View?)?.showToastDialog(result.respMsg)
                }
            }
            // Uses the same string-message handling as case 2.
            4 -> (presenter.view as ReferEarnHomePageContract.View?)?.showToastDialog(obj as String?)
            5 -> {
                val result = obj as CommonBeanResult<OkCardEntranceResp>
                if (result.isSuccess) {
                    (presenter.view as ReferEarnHomePageContract.View?)?.oKCardEntranceResult(result)
                } else {
                    (presenter.view as ReferEarnHomePageContract.View?)?.showToastDialog(result.respMsg)
                }
            }
            6 -> (presenter.view as ReferEarnHomePageContract.View?)?.showToastDialog(obj as String?)
            7 -> {
                val result = obj as CommonBeanResult<ReferEarnPopResp>
                // The retain dialog appears only when the call succeeds and popUps is true, and a
                // failure or a false flag closes the page at once.
                if (result.isSuccess && result.data.popUps) {
                    (presenter.view as ReferEarnHomePageContract.View?)?.showRichDialog(
                        ReferEarnRichDialog.RE_TYPE_RETAIN,
                        result.data.message,
                        "",
                        "",
                    )
                } else {
                    (presenter.view as ReferEarnHomePageContract.View?)?.finishNow()
                }
            }
            // Ignores obj and closes the page, which is the same outcome as the fallback in case
            // 7.
            8 -> (presenter.view as ReferEarnHomePageContract.View?)?.finishNow()
            9 -> {
                val result = obj as CommonBeanResult<ReferEarnRecordsResp>
                if (result.isSuccess) {
                    (presenter.view as ReferEarnHomePageContract.View?)?.queryReferRecordsResult(result)
                } else {
                    // As in case 0, a failure here uses a plain long toast rather than the view's
                    // toast dialog.
                    ToastUtils.showLong(result.respMsg)
                }
            }
            10 -> {
                val result = obj as CommonBeanResult<CommentResp>
                if (result.isSuccess) {
                    (presenter.view as ReferEarnHomePageContract.View?)?.commentListResult(result)
                } else {
                    (presenter.view as ReferEarnHomePageContract.View?)?.showToastDialog(result.respMsg)
                }
            }
            // Uses the same string-message handling as case 2.
            11 -> (presenter.view as ReferEarnHomePageContract.View?)?.showToastDialog(obj as String?)
            12 -> {
                val result = obj as CommonBeanResult<ReferEarnHomeResp>
                // On success the view gets the home result first, and only then do the OK card
                // entrance and comment queries start. On failure the view still receives the
                // result unchanged, but no follow-up query runs.
                if (result.isSuccess) {
                    (presenter.view as ReferEarnHomePageContract.View?)?.queryReferEarnHomeResult(result)
                    presenter.oKCardEntrance()
                    presenter.commentList()
                } else {
                    (presenter.view as ReferEarnHomePageContract.View?)?.queryReferEarnHomeResult(result)
                }
            }
            else -> (presenter.view as ReferEarnHomePageContract.View?)?.showToastDialog(obj as String?)
        }
    }
}
