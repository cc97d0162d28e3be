/*
 * Handles ResultState emissions for InputAmountActivity, and the branch value fixed at
 * construction picks which of two responses is expected. Branch 0 takes the balance-and-limit
 * response: it stores it on the activity, where DigitalKeyboardListener later reads the bounds,
 * and writes the available balance, a min-max hint and the currency symbol into the amount field.
 * Any other branch takes a QR-code parse response, stores qrcodeData and fills the merchant
 * avatar, name, id label and, when allowed, a clickable picture. Failed responses show their
 * respMsg, and error results toast the error text.
 */
package app.credit.callback

import android.widget.ImageView
import app.util.CommonUtils
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.BalanceAndLimitResp
import com.galviza.jalrevo.core.bean.rsp.ParseInstalmentsQrcodeRsp
import com.galviza.jalrevo.credit.bean.BindStatusEnum
import com.galviza.jalrevo.credit.ui.activity.InputAmountActivity
import com.galviza.jalrevo.custom_view.DrawableIds
import com.blankj.utilcode.util.SpanUtils
import com.galviza.jalrevo.util.ToastUtils
import app.callback2.InstalmentsLinkClickListener
import app.resources7.ResourceIds
import app.view.visible
import app.view.setDebouncedClickListener
import app.view.showContextToast

class InputAmountResultHandler(
    private val view: InputAmountActivity,
    private val activity: InputAmountActivity,
    private val branch: Int,
) : Function1<Any, Unit> {

    override fun invoke(result: Any) {
        val activity = activity
        val view = view
        when (branch) {
            0 -> {

                // The cast assumes branch 0 only receives ResultState values whose data is a
                // BalanceAndLimitResp; any other data type throws ClassCastException.
                when (val result = result as ResultState<*>) {
                    is LoadingState -> view.showLoadingDialog(true, true)
                    is SuccessResult -> {
                        view.showLoadingDialog(false, true)
                        val data = result.data as BalanceAndLimitResp
                        // A successful response with null data hides the dialog but leaves the
                        // screen and the stored limits unchanged.
                        if (data.isSuccess) {
                            data.data?.let {
                                activity.balanceAndLimitData = it
                                activity.availableBalanceView.value.text = "Available Balance : " + CommonUtils.formatCurrency(it.balanceAmount, false)
                                // The hint is the formatted minimum, a hyphen, then the formatted
                                // maximum (min 100 and max 5000 give formatted 100, "-", formatted
                                // 5000), drawn at 18 sp.
                                val text = SpanUtils().append(
                                    StringBuilder().append(CommonUtils.formatCurrency(it.minAmount, false)).append('-')
                                        .append(CommonUtils.formatCurrency(it.maxAmount, false)).toString()
                                ).setFontSize(18, true).create()
                                activity.amountInput().setHint(text)
                                activity.amountInput().setCurrency(BaseApplication.getCurrencySymbol())
                                // With the switch off, the tip view keeps whatever text it already
                                // had; a null view is skipped.
                                if (it.stampDutySwitch) {
                                    activity.stampDutyTipView.value?.text = it.stampDutyMinAmountPpTip
                                }
                            }
                        } else {
                            showContextToast(activity, data.respMsg)
                        }
                        return
                    }
                    is ErrorResult -> {
                        view.showLoadingDialog(false, true)
                        ToastUtils.showLong(
                            result.error, *(arrayOfNulls<Any>(0))
                        )
                        return
                    }
                }
            }
            else -> {

                when (val result = result as ResultState<*>) {
                    is LoadingState -> view.showLoadingDialog(true, true)
                    is SuccessResult -> {
                        view.showLoadingDialog(false, true)
                        val data = result.data as ParseInstalmentsQrcodeRsp
                        if (data.isSuccess) {
                            data.data?.let {
                                activity.qrcodeData = it
                                CommonUtils.loadImageWithDefault(activity.merchantAvatarView.value as ImageView, it.merchantUrl, DrawableIds.cv_default_merchant_avatar)
                                activity.merchantNameView.value.text = it.merchantName
                                // Type 1 shows the whole payeeId through formatAccountNumber, type
                                // 2 only lastTenChars of it, and any other type an empty label, so
                                // the view then reads "()".
                                val num = when (it.type) {
                                    1 -> {
                                        activity.getString(ResourceIds.cs_merchant_id_s, CommonUtils.formatAccountNumber(activity.payeeId))
                                    }
                                    2 -> {
                                        // A null payeeId passes null as the format argument
                                        // instead of skipping the label.
                                        activity.getString(ResourceIds.cs_account_number_s, activity.payeeId?.let { id -> CommonUtils.lastTenChars(id) })
                                    }
                                    else -> {
                                        ""
                                    }
                                }
                                activity.merchantIdView.value.text = "($num)"
                                // The picture is made visible, loaded and given a click listener
                                // only when soNoType equals CAN_PARTICIPATE's status code;
                                // otherwise its visibility is not touched here.
                                if (it.soNoType == BindStatusEnum.CAN_PARTICIPATE.statusCode) {
                                    activity.pictureView.value.visible()

                                    CommonUtils.loadRemoteImage(activity.pictureView.value, it.pictureUrl)
                                    // The debounced listener gets this response data and the value
                                    // 1.
                                    setDebouncedClickListener(InstalmentsLinkClickListener(it, 1), activity.pictureView.value)
                                }
                            }
                        } else {
                            showContextToast(activity, data.respMsg)
                        }
                        return
                    }
                    is ErrorResult -> {
                        view.showLoadingDialog(false, true)
                        ToastUtils.showLong(
                            result.error, *(arrayOfNulls<Any>(0))
                        )
                        return
                    }
                }
            }
        }
    }
}
