package common

import android.app.Activity
import android.text.TextUtils
import app.betting.callbacks.PreviewIntentFactory
import app.resources2.StringResources
import app.resources5.StringIds
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.cashier.CoreCashierPaymentExtra
import com.galviza.jalrevo.teller.bean.CreateBettingOrderReq
import com.galviza.jalrevo.teller.bean.resp.CreateBettingOrderData
import com.galviza.jalrevo.util.ToastUtils

/**
 * Opening pages from a betting screen.
 */
object ActivityUtils2 {

    /**
     * Opens the betting cashier for a created deposit order ([result]: the order reply or its data),
     * with the order's amount, type and the user id, account name and biller rows of [req]. A user
     * id that the biller reports as not existing is toasted instead.
     */
    @JvmStatic
    fun startCashier(activity: Activity, result: Any?, req: CreateBettingOrderReq?) {
        val order = ((result as? CommonBeanResult<*>)?.data ?: result) as? CreateBettingOrderData ?: return
        if (order.validateCustomerResp?.exists == false) {
            ToastUtils.showLong(activity.getString(StringResources.qt_user_id_is_invalid))
            return
        }
        val cashier = PreviewIntentFactory(activity, 0)
        cashier.orderNo = order.orderNo
        cashier.setOrderAmount(req?.businessAmount ?: 0L)
        cashier.transType = req?.transType
        cashier.calculationExtInfo = order.calculationExtInfo
        cashier.orderType = "5"
        val extras = ArrayList<CoreCashierPaymentExtra>()
        extras.add(CoreCashierPaymentExtra(activity.getString(StringIds.qt_user_id), req?.customerId ?: ""))
        val accountName = order.validateCustomerResp?.name
        if (!TextUtils.isEmpty(accountName)) {
            extras.add(CoreCashierPaymentExtra(activity.getString(StringIds.qt_account_name), accountName ?: ""))
        }
        extras.add(CoreCashierPaymentExtra(activity.getString(StringResources.qt_biller_name), req?.billerName ?: ""))
        cashier.setExtras(extras)
        cashier.launch()
    }
}
