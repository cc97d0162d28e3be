/*
 * Handles values observed on the biller search screen, where the type chosen at construction fixes
 * how each value is read. Types 0 and 1 receive a ResultState: loading is ignored, an error shows
 * a long toast, and a success replaces the data of the biller list adapter (type 0) or the life
 * bill menu adapter (type 1). After a success, list visibility is refreshed and the empty view is
 * toggled by whether the search text is empty. Type 2 fills the host's home menu list from a menu
 * response, and any other type fills the host's biller list from a biller list response.
 */
package app.teller

import android.text.TextUtils
import app.view.showResultToast
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.HomePageMenuData
import com.galviza.jalrevo.core.bean.rsp.GetMenuBySceneRsp
import com.galviza.jalrevo.teller.bean.BillerListItemBean
import com.galviza.jalrevo.teller.bean.BillerListRsp
import com.galviza.jalrevo.teller.ui.activity.BillerSearchActivity
import com.galviza.jalrevo.util.ToastUtils

class BillerSearchObserver(
    private val activity: BillerSearchActivity,
    private val type: Int
) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        val host = activity
        when (type) {
            0 -> {
                val state = value as ResultState<*>
                if (state is LoadingState) return
                // A ResultState that is neither loading, success nor error is ignored without a
                // toast.
                if (state !is SuccessResult) {
                    if (state !is ErrorResult) return
                    ToastUtils.showLong(state.error, *arrayOfNulls<Any>(0))
                    return
                }
                val data = state.data as ArrayList<BillerListItemBean>?
                val adapter = host.billerListAdapter
                if (adapter != null) {
                    // A null list from the state is assigned as it is; without an adapter, only
                    // the visibility updates below run.
                    adapter.items = data
                }
                adapter?.notifyDataSetChanged()
                BillerSearchActivity.refreshListVisibility(host)
                host.setEmptyVisible(TextUtils.isEmpty(host.getSearchText()))
            }
            1 -> {
                val state = value as ResultState<*>
                if (state is LoadingState) return
                if (state !is SuccessResult) {
                    if (state !is ErrorResult) return
                    ToastUtils.showLong(state.error, *arrayOfNulls<Any>(0))
                    return
                }
                val data = state.data as ArrayList<HomePageMenuData>?
                val adapter = host.lifeBillMenuAdapter
                if (adapter != null) {
                    adapter.data = data
                }
                adapter?.notifyDataSetChanged()
                BillerSearchActivity.refreshListVisibility(host)
                host.setEmptyVisible(TextUtils.isEmpty(host.getSearchText()))
            }
            2 -> {
                // A null response is ignored without a toast.
                if (value == null) return
                val rsp = value as GetMenuBySceneRsp
                if (rsp.isSuccess()) {
                    if (rsp.isSuccess()) {
                        val data = rsp.data
                        // A successful response with null or empty data leaves the previous menu
                        // list untouched; the !! requires the host's homeMenuList to exist.
                        if (data != null && data.size > 0) {
                            val menuList = host.homeMenuList!!
                            menuList.clear()
                            menuList.addAll(data)
                        }
                    }
                }
                // Only failed responses reach the toast.
                if (rsp.isSuccess()) return
                showResultToast(host, rsp)
            }
            else -> {
                if (value == null) return
                val biz = value as BillerListRsp
                if (biz.isSuccess()) {
                    val data = biz.data
                    // The biller list is replaced as a whole; a success with null data is reported
                    // through showResultToast, just like a failure.
                    if (data != null) {
                        host.billerList.clear()
                        host.billerList.addAll(data)
                    } else {
                        showResultToast(host, biz)
                    }
                } else {
                    showResultToast(host, biz)
                }
            }
        }
    }
}
