/*
 * Filters the recent-merchant list by keyword and shows the result, but only when the task's
 * request id still matches activity.pageIndex; a stale task does nothing.
 */
package app.credit.callback

import com.galviza.jalrevo.core.bean.rsp.GetRecentMerchantsResp
import com.galviza.jalrevo.credit.ui.activity.SearchMIDActivity

class SearchFilterTask(val requestId: Int, val activity: SearchMIDActivity, val keyword: String) : () -> Unit {

    override fun invoke() {
        // 检查请求ID是否与当前的 pageIndex 一致
        if (requestId == activity.pageIndex) {
            val controller = activity.controller
            val presenter = activity.presenter
            val list = ArrayList<GetRecentMerchantsResp.ListDataBean>()
            val presenterActivity = presenter.activity
            if (keyword.length == 0) {
                list.addAll(presenterActivity.retryHandler)
            } else {
                // 忽略空格后按商户号匹配关键字
                for (bean in presenterActivity.retryHandler) {
                    val snNo = presenterActivity.presenter.formatSnNo(bean.snNo)
                    // Spaces are removed from both sides before a case-sensitive contains, e.g.
                    // keyword "56 7" becomes "567" and matches "1234 5678" read as "12345678".
                    if (Regex(" ").replace(snNo, "").contains(Regex(" ").replace(keyword, ""), false)) {
                        list.add(bean)
                    }
                }
            }
            controller.updateMerchantList(list)
            // After this reset, any pending task whose id is not 0 no longer matches and is
            // skipped.
            activity.pageIndex = 0
        }
    }
}
