/*
 * Keeps the search screen's widgets in step with its state: the digital keyboard's listener and
 * action-button enablement, the recent-merchant adapter contents and the visibility of resultList,
 * and closing the screen.
 */
package app.credit.callback

import android.widget.TextView
import com.blankj.utilcode.util.KeyboardUtils
import com.galviza.jalrevo.core.bean.rsp.GetRecentMerchantsResp
import com.galviza.jalrevo.core.ui.widget.DigitalKeyboardView
import com.galviza.jalrevo.credit.ui.activity.SearchMIDActivity
import app.view.gone
import app.view.visible

class SearchViewUpdater(val activity: SearchMIDActivity) {

    fun updateActionButton(value: String) {
        val button = activity.backButton.value as DigitalKeyboardView
        // Each call installs a fresh KeyboardClickHandler; the action key is enabled only for
        // input of exactly 8 or 10 characters, and 8 is the length the handler prefixes.
        button.setDigitalKeyboardClickListener(KeyboardClickHandler(activity))
        button.setActionButtonEnable(value.length == 8 || value.length == 10)
    }

    /**
     * Hides the soft keyboard the screen opened on resume, then closes the search screen.
     */
    fun closeAndFinish() {
        KeyboardUtils.hideSoftInput(activity)
        activity.finish()
    }

    fun updateMerchantList(list: ArrayList<GetRecentMerchantsResp.ListDataBean>) {
        val adapter = activity.resultView.value as RecentMerchantAdapter
        // The adapter keeps the passed list itself, not a copy, so later changes to that list
        // appear on the next notify.
        adapter.items = list
        adapter.notifyDataSetChanged()

        // 根据数据是否为空来确定是否显示 resultList 视图
        val resultList = activity.resultList.value as TextView
        if ((activity.resultView.value as RecentMerchantAdapter).itemCount > 0) {
            resultList.visible()  // 数据不为空，显示 TextView
        } else {
            resultList.gone()     // 数据为空，隐藏 TextView
        }
    }
}
