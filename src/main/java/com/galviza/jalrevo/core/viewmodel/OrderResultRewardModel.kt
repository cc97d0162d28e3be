/*
 * Shows a card that polls the server for the rewards earned by a finished payment and hands each
 * answer to updateOrderRewardUi. startRewardQuery reads a per-type delay from remote settings,
 * starts a ticker in the view's lifecycleScope and keeps its Job. Each tick calls launchRewardJob,
 * which sends the query on the IO dispatcher and returns to the main thread for any UI work. A
 * failed query toasts the error, hides the card and cancels the ticker, and detaching from the
 * window stops further polls. rewardPages and orderId are shared state that PageChangeListener
 * reads when the reward pager changes page.
 */
package com.galviza.jalrevo.core.viewmodel

import coreres.R
import app.remoteconfig.SettingsStore

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.lifecycle.lifecycleScope

import com.jalrevo.lib.apm.launchcounter.util.CoroutineUtils
import com.galviza.jalrevo.core.bean.reward.OrderResultRewardItemBean
import com.galviza.jalrevo.core.bean.reward.OrderResultRewardResp
import com.galviza.jalrevo.core.databinding.CoreLayoutOrderResultRewardBinding
import com.galviza.jalrevo.custom_view.R as CustomViewR
import com.galviza.jalrevo.custom_view.autoheightviewpager.AutoHeightPagerAdapter
import com.galviza.jalrevo.custom_view.model.BaseLinearLayout
import com.galviza.jalrevo.custom_view.utils.getDp

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.bridge.NetworkClients
import app.callback3.updateOrderRewardUi
import app.view.gone
import com.galviza.jalrevo.core.bean.reward.OrderResultRewardsReq
import com.galviza.jalrevo.util.ToastUtils
import com.jalrevo.lib.apm.launchcounter.util.CommonUtils as ApmCommonUtils

import org.json.JSONObject

class OrderResultRewardModel @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseLinearLayout(context, attrs, defStyleAttr) {

    val binding: CoreLayoutOrderResultRewardBinding? =
        CoreLayoutOrderResultRewardBinding.inflate(LayoutInflater.from(context), this)
    var pagerAdapter: AutoHeightPagerAdapter? = null
    /**
     * Rewards grouped per pager page; PageChangeListener reads this list at the selected page's
     * position, so its order must match the order of the page views.
     */
    var rewardPages: MutableList<MutableList<OrderResultRewardItemBean>>? = null
    /**
     * Set once the view leaves the window; from then on launchRewardJob returns without starting a
     * request.
     */
    @set:JvmName("setDetachedProperty") var detached = false
    /**
     * The ticker's Job, kept so that detaching from the window or a failed query can cancel it.
     */
    private var rewardQueryTask: Job? = null
    var rewardResp: OrderResultRewardResp? = null
    var orderId: String? = null
    var transType: String? = null

    @JvmField var claimRewardListener: OnClaimRewardListener? = null

    init {
        orientation = VERTICAL
        setPadding(0, 12.getDp(), 0, 12.getDp())
        setBackgroundResource(CustomViewR.drawable.cv_shape_rect_corner_12_bg_secondary)
    }

    /**
     * @Desc 开始查询支付返回的奖励
     */
    fun startRewardQuery(transType: String, orderId: String, tradeNo: String) {
        // Returns at once when rewardResp already holds an answer, so the query is not started
        // again.
        if (rewardResp != null) return
        this.orderId = tradeNo
        this.transType = transType
        binding?.lavLoading?.setAnimation(R.raw.core_transfer_result_payments)
        binding?.lavLoading?.playAnimation()
        // A missing setting, or any exception while reading it, leaves an empty string, which
        // keeps the default delay.
        val rewardQueryDelay: String = try {
            SettingsStore.instance().getString(
                "featurePaymentRewardQueryDelay",
                ""
            )
        } catch (e: Exception) {
            ""
        }
        // Per transType delay from remote config, defaulting to 2 seconds
        var loopDelay = 2000L
        // The setting is a JSON object keyed by trans type. With {"A":3000} and trans type A the
        // delay is 3000 ms. A type that is not listed, or a value of 0 or less, keeps 2000 ms, and
        // text that is not valid JSON is logged and also keeps 2000 ms.
        if (!TextUtils.isEmpty(rewardQueryDelay)) {
            try {
                val json = JSONObject(rewardQueryDelay)
                val delay = json.optLong(transType, 2000L)
                if (delay > 0) {
                    loopDelay = delay
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The ticker is passed loopDelay as its delay, and each tick asks for one round of rewards
        // with the fixed signal 1 and scene "transaction".
        rewardQueryTask =
            CoroutineUtils.startTicker(
                lifecycleScope,
                delay = loopDelay,
                block = {
                    launchRewardJob(
                        1,
                        "transaction",
                        transType,
                        orderId,
                        tradeNo
                    )
                }
            )
    }

    /**
     * One poll of the order's rewards: the answer is shown by updateOrderRewardUi, an error is
     * toasted and hides this view. Nothing starts once the view is detached. The request takes
     * the trans type, the order id as payId and the trade number as orderNo; [signal] and
     * [scene] only tell the polls apart.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun launchRewardJob(signal: Int, scene: String, transType: String, orderId: String, tradeNo: String) {
        if (detached) return
        // The network call runs on the IO dispatcher, and both the answer and the error handling
        // switch to the main thread because they touch views.
        lifecycleScope.launch(Dispatchers.IO) {
            runCatching {
                NetworkClients.payApi.queryOrderResultRewards(OrderResultRewardsReq(transType, orderId, tradeNo))
            }.onSuccess { result ->
                withContext(Dispatchers.Main) {
                    // A null answer leaves the view as it is.
                    if (result != null) updateOrderRewardUi(result, this@OrderResultRewardModel)
                }
            }.onFailure { error ->
                withContext(Dispatchers.Main) {
                    ToastUtils.showShort(ApmCommonUtils.getErrorMessage(error))
                    this@OrderResultRewardModel.gone()
                    // Cancelling the ticker after an error stops any further polls for this order.
                    rewardQueryTask?.cancel()
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        detached = true
        // Cancelling the ticker stops new ticks, and the detached flag makes a tick already under
        // way return without a request.
        rewardQueryTask?.cancel()
    }

    /**
     * @Desc 设置领取奖励监听器
     */
    fun setOnClaimRewardListener(listener: OnClaimRewardListener) {
        claimRewardListener = listener
    }
}
