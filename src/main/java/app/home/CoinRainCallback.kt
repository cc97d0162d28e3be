/*
 * Reacts to events from the coin rain view. Each icon tap is tracked first. If the user's
 * svaStatus is 3, the tap is counted and shown in the cake count text; otherwise the user is sent
 * to the balance-apply path and the animation is cancelled. When the animation ends and the
 * activity is still alive, a positive count opens the rewards screen with the shared uri, unless
 * the config has an Android link. In that case the link is opened and the activity finishes. A
 * count of zero skips the coin rain.
 */
package app.home

import android.net.Uri
import android.text.TextUtils
import app.resources12.StringResources
import app.drawee.AppUtils2 as AppUtils
import app.util.AppCommonUtils
import app.util.IntentFactory
import app.util.StatisticsUtil
import androidx.window.embedding.MapAndCaseHelpers
import com.galviza.jalrevo.bean.CoinRainConfig
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.custom_view.CoinRainNewView
import com.galviza.jalrevo.ui.activity.CoinRainActivity
import com.galviza.jalrevo.util.ActivityUtils
import kotlin.jvm.internal.Ref

class CoinRainCallback(
    private val activity: CoinRainActivity,
    private val uriRef: Ref.ObjectRef<Uri?>,
) : CoinRainNewView.Callback {
    override fun onAnimEnd() {
        if (!AppCommonUtils.isActivityAlive(activity)) {
            return
        }
        if (activity.coinCount > 0) {
            // 如果动画时间完成，代表播放完成了，会跳转页面
            val config: CoinRainConfig? = activity.config
            // Without a link URL, the rewards screen opens with no transition animation, and this
            // activity is not finished.
            if (TextUtils.isEmpty(config?.androidLinkUrl)) {
                GetCoinRewardsLauncher.startAct(activity, activity.coinCount, activity.config, uriRef.element)
                activity.overridePendingTransition(0, 0)
            } else {
                if (TextUtils.isEmpty(config?.linkTo)) {
                    ActivityUtils.startActivity(IntentFactory.buildIntent(activity,
                        config?.androidLinkUrl))
                } else {
                    IntentFactory.openLink(config?.androidLinkUrl, config?.linkTo, null)
                }
                activity.finish()
            }
        } else {
            activity.skipCoinRain()
        }
    }

    override fun onIconClicked(x: Float, y: Float): Int {
        StatisticsUtil.getInstance().trackClickWithDetails("JalreVo_GiftRain_Click",
            MapAndCaseHelpers.mapOfOne("element_id", "coin_rain_view").also {
                it["activity_code"] =
                    this.activity.config?.multiActivityCode ?: ""
            })
        val binding = activity.binding
        if (BaseApplication.getInstance().user.svaStatus == 3) {
            activity.coinCount++
            binding?.cakeCountText?.text = this.activity.getString(StringResources.main_cake_number_format, this@CoinRainCallback.activity.coinCount)
        } else {
            AppUtils.jumpToPathWithKeyValue("/account/ask_apply_for_balance",
                "extra_data", "/app/coin_rain_page")
            binding?.coinAnimView?.animator?.cancel()
        }
        // When the tap is not counted, the returned count is the same as before.
        return activity.coinCount
    }
}
