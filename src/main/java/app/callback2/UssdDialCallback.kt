/*
 * Implements the last-order dialog's dial callback. dialUssd requests the cash-in detail of the
 * stored last USSD order through FundViewModel.
 */
package app.callback2

import app.network.requests.QueryCashInDetailNewRetry
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.cash_in.bean.response.UssdLastOrderResp
import com.galviza.jalrevo.cash_in.ui.activity.RechargeActivity
import com.galviza.jalrevo.cash_in.ui.dialog.FundUSSDCompleteLastOrderDialog
import com.galviza.jalrevo.cash_in.ui.viewmodel.FundViewModel

class UssdDialCallback(
    val activity: RechargeActivity,
    val lastOrder: UssdLastOrderResp
) : FundUSSDCompleteLastOrderDialog.DialUssdCallback {

    override fun dialUssd() {
        val viewModel = activity.viewModel as FundViewModel
        val orderNo = lastOrder.orderNo ?: ""
        // The order number falls back to an empty string when null, and the result is posted to
        // viewModel.historyData with the remaining arguments passed as fixed values.
        AppToolkit.runRequest(
            viewModel,
            QueryCashInDetailNewRetry(orderNo, null),
            viewModel.historyData,
            0L,
            false,
            false,
            28
        )
    }
}
