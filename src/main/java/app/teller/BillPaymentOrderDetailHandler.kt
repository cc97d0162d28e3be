package app.teller

import android.text.TextUtils
import app.util.AppCommonUtils
import app.util.CommonUtils
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.teller.bean.BillPaymentOrderDetailRsp
import com.galviza.jalrevo.teller.ui.activity.BillPaymentOrderDetailActivity
import com.galviza.jalrevo.util.ToastUtils

/**
 * The bill order detail request's states on the detail page: loading shows the dialog; a successful
 * answer is kept as the page's orderDetail and fills the header (biller logo and name, status,
 * the paid amount, the error message as the status tips); a failed answer or an error is toasted.
 */
class BillPaymentOrderDetailHandler(private val activity: BillPaymentOrderDetailActivity) : (Any?) -> Unit {

    override fun invoke(state: Any?) {
        when (state) {
            is LoadingState -> activity.showLoadingDialog(true, true)
            is SuccessResult<*> -> {
                activity.showLoadingDialog(false, true)
                val result = state.data as? CommonBeanResult<*> ?: return
                if (!result.isSuccess) {
                    ToastUtils.showLong(result.respMsg)
                    return
                }
                val detail = result.data as? BillPaymentOrderDetailRsp ?: return
                activity.orderDetail = detail
                // A finishing or destroyed page gets no view updates.
                if (!AppCommonUtils.isActivityAlive(activity)) return
                activity.binding?.modelOrderResultHeader?.apply {
                    if (!TextUtils.isEmpty(detail.billerLogo)) {
                        loadLogoUrl(detail.billerLogo)
                    }
                    setTitle(detail.billerName)
                    setStatusText(detail.orderStatusDesc)
                    setAmount(CommonUtils.formatCurrency(detail.payAmount ?: 0L, false))
                    if (!TextUtils.isEmpty(detail.errorMessage)) {
                        setStatusTips(detail.errorMessage)
                    }
                }
            }
            is ErrorResult -> {
                activity.showLoadingDialog(false, true)
                ToastUtils.showLong(state.error)
            }
        }
    }
}
