/*
 * Turns the QR-parse response for a merchant number into the next screen or a toast. A successful
 * response is classified in order: the user's own merchant is refused first, statuses 0 and 3 open
 * the amount-entry route carrying mid and the merchant details, and every other status shows a
 * not-found or not-supported message. Failed responses and transport failures toast their message,
 * and the subscription is registered with the activity.
 */
package app.credit.callback

import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.base.BaseObserver
import com.galviza.jalrevo.core.bean.rsp.ParseInstalmentsQrcodeRsp
import com.galviza.jalrevo.credit.ui.activity.SearchMIDActivity
import com.galviza.jalrevo.util.ToastUtils
import app.resources7.ResourceIds
import io.reactivex.disposables.Disposable

internal class ParseQrCallback(val activity: SearchMIDActivity, val mid: String) : BaseObserver<ParseInstalmentsQrcodeRsp>() {
    override fun onSuccess(response: ParseInstalmentsQrcodeRsp) {
        if (response.isSuccess) {
            when {
                // Checked before status, so the user's own merchant is refused even when its
                // status would allow payment.
                response.data.isMine -> // 检查是否为自己
                    ToastUtils.showShort(activity.getString(ResourceIds.cs_you_cant_pay_to))

                response.data.status == 0 || response.data.status == 3 -> { // 跳转到输入金额页面
                    // tipView.value must hold a SearchMidHolder; any other type throws here before
                    // navigation starts.
                    val holder = activity.tipView.value as SearchMidHolder
                    val merchantName = response.data.merchantName
                    val type = response.data.type
                    val businessType = response.data.businessType
                    ARouter.getInstance().build("/credit_score/input_amount")
                        .withString("sn_no", mid)
                        .withString("key_shop_name", merchantName)
                        .withInt("TYPE", type)
                        .withInt("extra_type", businessType)
                        .withString("FROM", "FindMerchantActivity")
                        .navigation()
                    holder.activity.finish()
                }

                response.data.status == -1  ->  // 商户不存在
                    ToastUtils.showShort(activity.getString(ResourceIds.cs_merchant_id_not_find))

                response.data.status == 1 ||
                        response.data.status == 2 ||
                        response.data.status == 4 ||
                        response.data.status == 5 -> // 不支持的商户状态
                    ToastUtils.showShort(activity.getString(ResourceIds.cs_merchant_not_support))

                else ->  // 其他未定状态
                    ToastUtils.showShort(activity.getString(ResourceIds.cs_merchant_id_not_find))
            }
        } else {  // 请求失败
            ToastUtils.showLong(response.respMsg)
        }
    }

    override fun onFailure(message: String?) {
        ToastUtils.showLong(message)
    }

    override fun onSubscribe(d: Disposable) {
        activity.addSubscription(d)
    }
}
