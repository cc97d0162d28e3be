package referearn

import app.update.LocationManager2
import com.tencent.mmkv.MMKV
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonListResultV2
import com.galviza.jalrevo.core.bean.CommonLongResult
import com.galviza.jalrevo.jara_packet.bean.resp.OkCardEntranceResp
import com.galviza.jalrevo.jara_packet.bean.resp.ReferEarnHomeResp
import com.galviza.jalrevo.jara_packet.bean.resp.ReferEarnPopResp
import com.galviza.jalrevo.jara_packet.bean.resp.ReferEarnRecordsResp
import com.galviza.jalrevo.jara_packet.bean.resp.ReferEarnWithDrawCreateResp
import com.galviza.jalrevo.jara_packet.ui.dialog.ReferEarnRichDialog
import com.galviza.jalrevo.jara_packet.ui.mvp.contract.ReferEarnHomePageContract
import com.galviza.jalrevo.util.ToastUtils
import logging.Logger2

/**
 * The result and error callbacks of ReferEarnHomePagePresenter's requests; handlerType picks the
 * request: 0 latest orders, 1/2 withdraw create (result/error), 3/4 OK card base amount, 5/6 OK
 * card entrance, 7/8 leave pop-up, 9 invite records, 10/11 comments, 12 home, 13 withdraw-enable
 * error. Success handlers get the raw response; error handlers get the message (null offline).
 */
class ReferEarnHomePageResultHandler(
    private val owner: ReferEarnHomePagePresenter,
    private val handlerType: Int
) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(data: Any?) {
        val view = owner.view as ReferEarnHomePageContract.View?
        when (handlerType) {
            0 -> {
                data as CommonListResultV2<*>
                if (data.isSuccess) {
                    view?.queryOrderLatestResult(data)
                } else {
                    ToastUtils.showLong(data.respMsg)
                }
            }

            // The home page shows the same withdraw dialogs as the resolve page.
            1 -> {
                data as CommonBeanResult<*>
                val resp = data.data as ReferEarnWithDrawCreateResp?
                val status = resp?.status
                if (data.isSuccess && resp != null && status == 1) {
                    val open = (LocationManager2.getInstance().mmkv as MMKV).getLong("key_rate_dialog_show_time", -1L)
                    val type = (LocationManager2.getInstance().mmkv as MMKV).getInt("key_rate_dialog_show_status", 0)
                    // Offer the rating dialog if not rated yet and not shown within the last 30 days
                    if (type == 0 && (System.currentTimeMillis() - open > 2592000000L || open == -1L)) {
                        view?.showRichDialog(ReferEarnRichDialog.RE_TYPE_WITHDRAW_SUCC_RATE, resp.remark, "", "")
                    } else if (resp.bindCardEnable) {
                        view?.showRichDialog(ReferEarnRichDialog.RE_TYPE_WITHDRAW_SUCC_BIND, resp.remark, resp.bindTips, "")
                    } else if (resp.commentEnable) {
                        view?.showRichDialog(
                            ReferEarnRichDialog.RE_TYPE_WITHDRAW_SUCC_COMMENT, resp.remark, resp.commentTips, resp.orderNo
                        )
                    } else {
                        view?.showRichDialog(ReferEarnRichDialog.RE_TYPE_WITHDRAW_SUCC, resp.remark, "", "")
                    }
                } else if (data.isSuccess && resp != null && status == 2) {
                    view?.showRichDialog(ReferEarnRichDialog.RE_TYPE_WITHDRAW_FAIL_RISK, resp.remark, "", resp.referId)
                } else if (data.isSuccess && resp != null && (status == 3 || status == 5)) {
                    view?.showRichDialog(
                        ReferEarnRichDialog.RE_TYPE_WITHDRAW_MANUAL_REVIEW, resp.remark, "",
                        if (status == 5) resp.referId else ""
                    )
                } else if (data.isSuccess && resp != null && status == 4) {
                    view?.showRichDialog(ReferEarnRichDialog.RE_TYPE_REAL_NAME_RATE, resp.remark, "", resp.referId)
                } else {
                    view?.showToastDialog(data.respMsg)
                }
            }

            2, 13 -> view?.showToastDialog(data as String?)

            3 -> {
                data as CommonLongResult
                if (data.isSuccess) {
                    view?.okCardBaseAmountResult(data)
                } else {
                    Logger2.log("ReferEarnHomePage", 3, "okCardBaseAmount: ", data.respMsg)
                }
            }

            5 -> {
                data as CommonBeanResult<*>
                if (data.isSuccess && data.data != null) {
                    view?.oKCardEntranceResult(data as CommonBeanResult<OkCardEntranceResp>)
                } else {
                    Logger2.log("ReferEarnHomePage", 3, "okCardEntrance: ", data.respMsg)
                }
            }

            // The OK card entrance and its amount stay hidden when they cannot be loaded.
            4, 6 -> Logger2.log("ReferEarnHomePage", 3, "okCard: error: ", data as String?)

            // Back is held until this answer: a pop-up offer keeps the user, otherwise the page
            // closes.
            7 -> {
                data as CommonBeanResult<*>
                val pop = data.data as ReferEarnPopResp?
                if (data.isSuccess && pop != null && pop.popUps) {
                    view?.showRichDialog(ReferEarnRichDialog.RE_TYPE_RETAIN, pop.message, "", "")
                } else {
                    view?.finishNow()
                }
            }

            8 -> view?.finishNow()

            9 -> {
                data as CommonBeanResult<*>
                if (data.isSuccess) {
                    view?.queryReferRecordsResult(data as CommonBeanResult<ReferEarnRecordsResp>)
                } else {
                    ToastUtils.showLong(data.respMsg)
                }
            }

            10 -> {
                data as CommonBeanResult<*>
                if (data.isSuccess) {
                    view?.commentListResult(data)
                } else {
                    Logger2.log("ReferEarnHomePage", 3, "commentList: ", data.respMsg)
                }
            }

            // The comments block is optional; it stays away when the list cannot be loaded.
            11 -> Logger2.log("ReferEarnHomePage", 3, "commentList: error: ", data as String?)

            // The home result handles its own failure codes.
            else -> view?.queryReferEarnHomeResult(data as CommonBeanResult<ReferEarnHomeResp>)
        }
    }
}
