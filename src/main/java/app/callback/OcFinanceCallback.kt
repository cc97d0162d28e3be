/*
 * Network observer for OcMainFragment whose type picks how a response is handled; every
 * subscription is handed to the fragment through addSubscription. Type TYPE_RESULT checks success
 * and isViewFinish, unwraps the response's data and passes it to the subclass's onResult. Type 0
 * hides the loading dialog and stores a main-page response on the fragment. Any other type
 * replaces the fragment's finance menu items and refreshes their adapter. Failures toast the
 * message, and type 0 also hides the loading dialog.
 */
package app.callback

import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.credit.bean.rsp.FlexiMenuRetData
import com.galviza.jalrevo.credit.bean.rsp.OkCardMainPageRsp
import com.galviza.jalrevo.credit.bean.resp.OcFinanceMenuResp
import com.galviza.jalrevo.credit.bean.rsp.CLMainResp
import com.galviza.jalrevo.credit.ui.fragment.OcMainFragment
import io.reactivex.disposables.Disposable

abstract class OcFinanceCallback<T>(
    val fragment: OcMainFragment,
    val type: Int
) : BaseObserver<Any?>() {

    /**
     * A page's own handling (type [TYPE_RESULT]): [onResult] gets the response's data while
     * [isViewFinish] says the page's view can still take it.
     */
    constructor(fragment: OcMainFragment) : this(fragment, TYPE_RESULT)

    /** The response's data: a finance menu response gives its entries as a FlexiMenuRetData. */
    abstract fun onResult(data: T)

    /** Whether the page's view can take the result; the page answers with its fragment's state. */
    abstract fun isViewFinish(): Boolean

    companion object {
        const val TYPE_RESULT = -1
    }

    override fun onSubscribe(disposable: Disposable) = when(type){
        0 -> { fragment.addSubscription(disposable) }
        else -> { fragment.addSubscription(disposable) }
        }

    @Suppress("UNCHECKED_CAST")
    public override fun onSuccess(o: Any?) {
        when (type) {
            TYPE_RESULT -> {
                // A null or unsuccessful response toasts its message, which may itself be null,
                // and onResult is not called.
                val resp = o as CommonResult?
                if (resp == null || !resp.isSuccess) {
                    AppToolkit.showToast(resp?.respMsg)
                    return
                }
                if (!isViewFinish()) {
                    return
                }
                // The specific response types are checked first, and a CommonResult that is none
                // of the three listed types is passed whole.
                val data: Any? = when (resp) {
                    is OcFinanceMenuResp -> FlexiMenuRetData(resp.data)
                    is OkCardMainPageRsp -> resp.data
                    is CommonBeanResult<*> -> resp.data
                    else -> resp
                }
                // The cast to T is not checked at runtime, so a mismatch with the unwrapped data
                // fails only where the subclass uses it.
                onResult(data as T)
                return
            }
            0 -> {
                val resp = o as CLMainResp?
                fragment.showLoadingDialog(false)
                // The loading dialog is hidden before this check, so it closes on error responses
                // too.
                if (resp == null || !resp.isSuccess || resp.data == null) {
                    AppToolkit.showToast(resp?.respMsg)
                    return
                }
                fragment.clMainData = resp.data
                fragment.context
                return
            }
            else -> {
                val rsp = o as OcFinanceMenuResp?
                if (rsp == null || !rsp.isSuccess) {
                    AppToolkit.showToast(rsp?.respMsg)
                    return
                }
                val menuList = rsp.data
                // A null or empty menu leaves the current items and adapter untouched.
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
                fragment.showLoadingDialog(false)
                AppToolkit.showToast(message)
            }
            else ->
            AppToolkit.showToast(message)
        }
    }

}
