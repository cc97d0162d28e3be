/*
 * Takes each ResultState update and, depending on the kind fixed when it is built, fills the
 * transfer amount screen from one of three responses: balance and limits, scheduled-transfer
 * entrance banners, or the last-order banner. Loading states change nothing, and errors show the
 * error text in a long toast. Results are written straight into the activity's fields and views,
 * such as balanceLimitData, scheduleEntrances and amountOptionAdapter, so other activity code can
 * read them later. Kinds 0 and 1 pick the first two responses, and every other value falls through
 * to the last-order branch.
 */
package app.sendmoney2

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.BalanceAndLimitResp
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonListResultV2
import com.galviza.jalrevo.custom_view.decoration.GridSpacingItemDecoration
import com.galviza.jalrevo.custom_view.utils.dp
import com.galviza.jalrevo.valrebex.ui.activity.ActionClickListener
import com.galviza.jalrevo.send_money.adapter.TransferAmountOptionAdapter
import com.galviza.jalrevo.send_money.bean.resp.ScheduleTransferEntranceResp
import com.galviza.jalrevo.send_money.bean.resp.TransferLastOrderResp
import com.galviza.jalrevo.send_money.databinding.SmActivityTransferToJalrevoInputAmountBinding
import com.galviza.jalrevo.send_money.ui.activity.topp.TransferToJalreVoInputAmountActivity
import com.blankj.utilcode.util.SpanUtils
import com.galviza.jalrevo.util.ToastUtils
import app.resources8.StringResources
import app.util.CommonUtils
import app.view.gone
import app.view.setRoundedBackground
import app.view.showContextToast
import app.view.visible

/**
 * Each branch casts its data to its own response class without checking, so kind must match the
 * kind of data this observer is given, or the cast throws ClassCastException.
 */
class TransferInputAmountObserver(
    private val activity: TransferToJalreVoInputAmountActivity,
    private val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(state: Any?) {
        // Any input that is not a ResultState, null included, throws here before kind is looked
        // at.
        val result = state as ResultState<*>
        when (kind) {
            0 -> {
        when (result) {
            is LoadingState -> {
            }
            is SuccessResult<*> -> {
                val response = result.data as BalanceAndLimitResp
                if (response.isSuccess) {
                    response.data?.let { balanceData ->
                        this.activity.balanceLimitData = balanceData
                        // The balance label and the balance checkbox get the same text: the
                        // formatted balance and cash box amounts put into one format string.
                        this.activity.balanceText?.text = this.activity.getString(
                            StringResources.sm_balance_s,
                            CommonUtils.formatCurrency(balanceData.balanceAmount, false),
                            CommonUtils.formatCurrency(balanceData.cashBox, false))
                        this.activity.balanceCheckBox?.text = this.activity.getString(
                            StringResources.sm_balance_s,
                            CommonUtils.formatCurrency(balanceData.balanceAmount, false),
                            CommonUtils.formatCurrency(balanceData.cashBox, false))
                        // The hint is the min and max amounts, each run through formatAmount and
                        // joined by a hyphen, so a min of 100 and a max of 5000 become the two
                        // formatted values with "-" between them, at font size 16 in dp.
                        val hintString: SpannableStringBuilder = SpanUtils()
                            .append(CommonUtils.formatAmount(balanceData.minAmount) + "-" +
                                    CommonUtils.formatAmount(balanceData.maxAmount))
                            .setFontSize(16, true)
                            .create()
                        this.activity.amountEditText?.setHintText(hintString)
                        this.activity.amountEditText?.setCurrencySymbol(BaseApplication.getCurrencySymbol())
                        this.activity.tipsText?.text = balanceData.stampDutyMinAmountPpTip
                        // Called after balanceLimitData and the texts are set, so anything it
                        // reads from them sees this response.
                        this.activity.updateBalanceViews()

                        // 更新金额列表
                        val amountList = balanceData.amountList
                        // A null or empty list hides the option grid instead of leaving the old
                        // options showing.
                        if (amountList.isNullOrEmpty().not()) {
                            this.activity.amountOptionList?.visible()
                            // The adapter is made only on the first response with options and
                            // reused after that, so the click callback is attached only once.
                            if (this.activity.amountOptionAdapter == null) {
                                this.activity.amountOptionAdapter =
                                    TransferAmountOptionAdapter()
                                this.activity.amountOptionAdapter?.setOnItemClickListener(
                                    AmountInputCallback(this.activity, 0)
                                )
                            }
                            // The layout manager is replaced on every response, always with three
                            // columns.
                            this.activity.amountOptionList?.layoutManager = GridLayoutManager(this.activity, 3)
                            // Spacing is added only while the list has no decoration, so repeated
                            // responses do not stack extra spacing.
                            if (this.activity.amountOptionList?.itemDecorationCount == 0) {
                                this.activity.amountOptionList?.addItemDecoration(
                                    GridSpacingItemDecoration(
                                        8.dp,
                                        0
                                    )
                                )
                            }
                            this.activity.amountOptionList?.adapter = this.activity.amountOptionAdapter
                            this.activity.amountOptionAdapter?.setList(amountList)
                        } else {
                            this.activity.amountOptionList?.gone()
                        }
                    }
                } else {
                    // A response that is not a success leaves balanceLimitData and the views as
                    // they were and only shows respMsg.
                    this.activity.showContextToast(response.respMsg)
                }
            }
            is ErrorResult -> {
                ToastUtils.showLong(result.error)
            }
        }
            }
            1 -> {
        when (result) {
            is LoadingState -> {
            }
            is SuccessResult<*> -> {
                // The element type is not checked at runtime, so a wrong payload fails only when
                // an entrance is read.
                val response = result.data as CommonListResultV2<ScheduleTransferEntranceResp>
                if (response.isSuccess) {
                    response.data?.let { entranceList ->
                        this.activity.scheduleEntrances = entranceList
                        // Only entries whose show is exactly true get a banner, and a null show is
                        // skipped. Banners are added to entranceContainer without removing any
                        // that are already there.
                        entranceList.forEach { entrance ->
                            if (entrance.show == true) {
                                val imageView = ImageView(this.activity)
                                // FIT_XY with adjustViewBounds, full width and wrap height let the
                                // image's own shape set its height. Each banner after the first
                                // sits 12dp below the one above it.
                                imageView.setScaleType(ImageView.ScaleType.FIT_XY)
                                imageView.setAdjustViewBounds(true)
                                val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT)
                                lp.setMargins(0, 12.dp, 0, 0)
                                imageView.layoutParams = lp
                                // Both the light and dark picture URLs are passed, and
                                // loadImageWithFallback chooses between them.
                                CommonUtils.loadImageWithFallback(imageView,
                                    entrance.pic,
                                    entrance.darkPic)
                                // Each banner gets its own listener, which holds that entrance and
                                // the activity.
                                imageView.setOnClickListener(
                                    ActionClickListener(
                                        27, entrance, this.activity
                                    )
                                )
                                (this.activity.binding as SmActivityTransferToJalrevoInputAmountBinding?)?.entranceContainer?.addView(imageView)
                            }
                        }
                    }
                }
            }
            is ErrorResult -> {
                // If the entrance response is not a success, nothing is shown, unlike the balance
                // branch.
                ToastUtils.showLong(result.error)
            }
        }
            }
            else -> {
        when (result) {
            is LoadingState -> {
            }
            is SuccessResult<*> -> {
                val response = result.data as CommonBeanResult<TransferLastOrderResp>
                if (response.isSuccess) {
                    response.data?.let { lastOrderResp ->
                        if (!TextUtils.isEmpty(lastOrderResp.text)) {
                            this.activity.lastOrderBinding?.root?.visible()
                            this.activity.lastOrderBinding?.tvLastOrder?.text = lastOrderResp.text
                            CommonUtils.loadImageWithFallback(this.activity.lastOrderBinding?.ivLastOrder,
                                lastOrderResp.icon,
                                lastOrderResp.darkIcon)
                            // Color.parseColor throws on a string it cannot parse. The catch keeps
                            // the text and icon already set, and a bad text colour also skips the
                            // background step.
                            try {
                                // In dark mode the dark colour is used only when it is not empty.
                                // Otherwise the light colour is used, so dark mode with an empty
                                // textDarkColor falls back to textColor.
                                val textColor = if (this.activity.isDarkMode() &&
                                    !TextUtils.isEmpty(lastOrderResp.textDarkColor)
                                ) {
                                    lastOrderResp.textDarkColor
                                } else {
                                    lastOrderResp.textColor
                                }
                                if (!TextUtils.isEmpty(textColor)) {
                                    this.activity.lastOrderBinding?.tvLastOrder?.setTextColor(
                                        Color.parseColor(textColor)
                                    )
                                }
                                val backgroundColor = if (this.activity.isDarkMode() &&
                                    !TextUtils.isEmpty(lastOrderResp.backgroundDarkColor)
                                ) {
                                    lastOrderResp.backgroundDarkColor
                                } else {
                                    lastOrderResp.backgroundColor
                                }
                                if (!TextUtils.isEmpty(backgroundColor)) {
                                    // The background is only replaced when a colour is given, and
                                    // it gets a 10dp corner radius.
                                    this.activity.lastOrderBinding?.root?.setRoundedBackground(Color.parseColor(
                                        backgroundColor), 10.dp.toFloat()
                                    )
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            // The listener is cleared when there is no jumpUrl, so a click handler
                            // from an earlier response does not stay on the banner.
                            if (!TextUtils.isEmpty(lastOrderResp.jumpUrl)) {
                                this.activity.lastOrderBinding?.root?.setOnClickListener(
                                    app.valrebex.ui.ActionClickListener(
                                        this.activity,
                                        16,
                                        lastOrderResp,
                                        false
                                    )
                                )
                            } else {
                                this.activity.lastOrderBinding?.root?.setOnClickListener(null)
                            }
                        } else {
                            this.activity.lastOrderBinding?.root?.gone()
                        }
                    }
                }
            }
            is ErrorResult -> {
                ToastUtils.showLong(result.error)
            }
        }
                
            }
        }
    }
}
