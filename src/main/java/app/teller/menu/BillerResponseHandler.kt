package app.teller.menu

import com.galviza.jalrevo.core.bean.rsp.GetMenuBySceneRsp
import com.galviza.jalrevo.teller.bean.BillerListRsp
import com.galviza.jalrevo.teller.ui.viewhandler.BillerSearchViewModel
import com.galviza.jalrevo.util.ToastUtils

/**
 * Biller response handler.
 * Posts biller list / menu responses to the view model's LiveData.
 */
class BillerResponseHandler(
    val viewModel: BillerSearchViewModel,
    val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(result: Any?) {
        // Kind 0 expects BillerListRsp and every other kind GetMenuBySceneRsp; a mismatch throws
        // ClassCastException.
        when (kind) {
            0 -> {
                // Biller list response
                val rsp = result as BillerListRsp
                if (rsp.isSuccess) {
                    // Only successful responses reach observers; failures show the server message.
                    // LiveData value must be set on the main thread.
                    viewModel.categoryListLiveData.value = rsp
                } else {
                    ToastUtils.showLong(rsp.respMsg)
                }
            }
            else -> {
                // Menu by scene response
                val rsp = result as GetMenuBySceneRsp
                viewModel.billerListLiveData.value = rsp
            }
        }
    }
}
