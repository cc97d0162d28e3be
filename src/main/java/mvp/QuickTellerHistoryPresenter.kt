package mvp

import com.galviza.jalrevo.core.base.BasePresenter
import com.galviza.jalrevo.core.base.IBaseView
import com.galviza.jalrevo.teller.bean.HistoryOrderReq
import com.galviza.jalrevo.teller.bean.QueryRecommendReq
import com.galviza.jalrevo.teller.business.IApiTellerService
import com.galviza.jalrevo.teller.ui.mvp.contract.QuickTellerHistoryContract
import com.galviza.jalrevo.util.ToastUtils
import common.AppUtils2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import teller.api.TellerApiHolder

/**
 * The betting history tabs' requests: a page of the user's orders ([queryQuickTellerHistory]) and
 * the recommended payment item of an order the user repeats ([queryRecommendPaymentItem]).
 */
class QuickTellerHistoryPresenter : BasePresenter<QuickTellerHistoryContract.View>() {

    private val service get() = TellerApiHolder.apiClient.service as IApiTellerService

    /** A failed page goes to the view's loadFail with its message. */
    fun queryQuickTellerHistory(req: HistoryOrderReq) {
        AppUtils2.launchSuspendRequest(
            this,
            view as? IBaseView,
            { withContext(Dispatchers.IO) { service.queryQuickTellerHistory(req) } },
            { rsp ->
                if (rsp.isSuccess) view?.loadSuccess(rsp) else view?.loadFail(rsp.respMsg)
            },
            { view?.loadFail(it) },
            showErrorTip = false,
        )
    }

    /** The reply goes to the view with the request; a failed request is toasted. */
    fun queryRecommendPaymentItem(req: QueryRecommendReq) {
        AppUtils2.launchSuspendRequest(
            this,
            view as? IBaseView,
            { withContext(Dispatchers.IO) { service.queryRecommendPaymentItemByNew(req) } },
            { rsp -> view?.handleRecommendPaymentItemRsp(req, rsp) },
            { ToastUtils.showLong(it) },
            showErrorTip = false,
            showLoading = true,
        )
    }
}
