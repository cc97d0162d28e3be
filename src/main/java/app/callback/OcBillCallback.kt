/*
 * Observer for a bill fragment's requests: types 0 and 1 handle the current bill detail, any other
 * type the interest rules. A successful bill is stored on the fragment, the view is refreshed, and
 * the interest rule and repayment record loads start. Every type registers its disposable on the
 * fragment.
 */
package app.callback

import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.credit.bean.resp.OcInterestRulesData
import com.galviza.jalrevo.credit.bean.resp.OcInterestRulesResp
import com.galviza.jalrevo.credit.bean.rsp.OcBillDetailResp
import com.galviza.jalrevo.credit.bean.rsp.OcCurBillData
import com.galviza.jalrevo.credit.ui.fragment.OcBillFragment
import com.galviza.jalrevo.util.ToastUtils
import io.reactivex.disposables.Disposable

class OcBillCallback(val fragment: OcBillFragment, val type: Int) : BaseObserver<Any?>() {

    /**
     * Both branches do the same, so every type's subscription belongs to the fragment.
     */
    override fun onSubscribe(disposable: Disposable) {
        when (type){
            0, 1 ->
                fragment.addSubscription(disposable)
            else ->
                fragment.addSubscription(disposable)
        }
    }

    override fun onSuccess(result: Any?) {
        when (type){
            0, 1 -> {
                val resp: OcBillDetailResp? = result as OcBillDetailResp?
                if (resp != null && resp.isSuccess) {
                    val billData: OcCurBillData? = resp.data
                    // The bill is assigned before the refresh and before the follow-up loads
                    // start.
                    fragment.curBill = billData
                    fragment.refreshBillView()
                    fragment.loadInterestRules() // 获取账单对应利率
                    fragment.loadRepaidRecords(true) // 获取账单还款记录
                } else {
                    ToastUtils.showShort(resp?.respMsg)
                }
            }
            else -> {
                val resp: OcInterestRulesResp? = result as OcInterestRulesResp?
                if (resp != null && resp.isSuccess) {
                    val interestRules: OcInterestRulesData? = resp.data
                    fragment.interestRules = interestRules
                } else {
                    ToastUtils.showShort(resp?.respMsg)
                }
            }
        }
    }

    /**
     * Bill types toast the failure message, while the rules type only hides the loading dialog and
     * shows no message.
     */
    override fun onFailure(msg: String?) {
        when (type) {
            1 ->
                ToastUtils.showShort(msg)
            0 ->
                ToastUtils.showShort(msg)
            else ->
                fragment.showLoadingDialog(false)
        }
    }

}
