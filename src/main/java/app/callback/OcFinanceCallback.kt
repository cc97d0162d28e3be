package app.callback

import com.facebook.imagepipeline.nativecode.b_2
import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.credit.bean.resp.OcFinanceMenuResp
import com.galviza.jalrevo.credit.bean.rsp.CLMainResp
import com.galviza.jalrevo.credit.ui.fragment.OcMainFragment
import io.reactivex.disposables.Disposable

/**
 * Type 0 handles a CLMainResp. Every other type handles an OcFinanceMenuResp.
 */
class OcFinanceCallback(
    val fragment: OcMainFragment,
    val type: Int
) : BaseObserver<Any?>() {
    /**
     * Every type hands the disposable to the fragment.
     */
    override fun onSubscribe(disposable: Disposable) = when(type){
        0 -> { fragment.addSubscription(disposable) }
        else -> { fragment.addSubscription(disposable) }
        }

    public override fun onSuccess(o: Any?) {
        when (type) {
            0 -> {
                val resp = o as CLMainResp?
                fragment.showLoadingDialog(false)
                // A null response, a failed response and missing data all end here, after the
                // loading dialog is already hidden.
                if (resp == null || !resp.isSuccess || resp.data == null) {
                    b_2.F(resp?.respMsg)
                    return
                }
                fragment.clMainData = resp.data
                fragment.context
                return
            }
            else -> {
                val rsp = o as OcFinanceMenuResp?
                if (rsp == null || !rsp.isSuccess) {
                    b_2.F(rsp?.respMsg)
                    return
                }
                val menuList = rsp.data
                // A null or empty menu leaves the current items and adapter untouched rather than
                // clearing them.
                if (menuList != null && menuList.isNotEmpty()) {
                    fragment.menuItems.clear()
                    fragment.menuItems.addAll(rsp.data!!)
                    fragment.financeMenuAdapter?.notifyDataSetChanged()
                }
                return
            }
        }
    }
    override fun onFailure(message: String?) {
        when (type) {
            0 -> {
                // Only type 0 hides the loading dialog on failure, matching its onSuccess path.
                fragment.showLoadingDialog(false)
                b_2.F(message)
            }
            else ->
            b_2.F(message)
        }
    }

}
