/*
 * Renders a coupon-and-point response into the item's view. The item is hidden unless the result
 * is a successful CommonBeanResult with data. Otherwise bind shows the item and sets its images, a
 * once-a-day claim animation, the subtitle text and two click targets, then records a view event.
 * It touches views directly, so it runs on the main dispatcher, as CouponAndPointLoader calls it.
 */
package teller.coupon

import android.text.TextUtils
import android.view.View
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.util.statistic.ViewEvent
import com.galviza.jalrevo.custom_view.R
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.teller.bean.resp.CouponWithPointBean
import com.galviza.jalrevo.teller.ui.view.ModelAvailableCouponAndPointItem
import com.galviza.jalrevo.util.SPUtils
import com.blankj.utilcode.util.SpanUtils
import com.galviza.jalrevo.util.TimeUtils
import kotlinx.coroutines.CoroutineScope
import app.util.StatisticsUtil as Analytics
import app.util.CommonUtils as AmountFormatter
import app.util.StatisticsUtil
import app.util.isViewDarkMode
import app.view.gone
import app.view.setVisibleOrGone
import app.view.visible
import app.theme.ColorRes2
import app.resources2.StringRes2

internal class CouponPointBinder(
    private val result: CommonResult,
    private val item: ModelAvailableCouponAndPointItem,
) {

    suspend fun bind(scope: CoroutineScope) {
        val bean = result as? CommonBeanResult<CouponWithPointBean>
        // A failed response, null data or a result of another type falls through to hiding the
        // item.
        if (bean?.isSuccess == true && bean.data != null) {
            val responseData = bean.data!!
            with(item) {
                onRefresh?.invoke()
                visibility = View.VISIBLE
                binding?.apply {
                    // A non-empty remote icon URL is loaded; otherwise the bundled star drawable
                    // is used.
                    leftImage?.let { image ->
                        if (!TextUtils.isEmpty(responseData.couponIcon))
                            AmountFormatter.loadRemoteImage(image, responseData.couponIcon)
                        else
                            image.setImageResource(R.drawable.cv_coupon_star)
                    }
                    rightImage?.setVisibleOrGone(responseData.isUnclaimedPoint == true)
                    centerImage?.setVisibleOrGone(responseData.isUnclaimedCoupon == true)
                }
                if (responseData.isUnclaimedCoupon == true) {
                    // The key joins the trans type and the analytics instance, and 0 means never
                    // shown. If today's timestamp is stored, the animation stays hidden. Otherwise
                    // the current time is saved before playing, so the animation shows at most
                    // once a day per key.
                    val cacheValue = SPUtils.get().getLong("lastShowTime_${transType}_${Analytics.getInstance()}", 0)
                    if (cacheValue != 0L && TimeUtils.isToday(cacheValue)) {
                        binding?.animationView?.gone()
                    } else {
                        SPUtils.get().put("lastShowTime_${transType}_${Analytics.getInstance()}", System.currentTimeMillis())
                        binding?.animationView?.apply {
                            visible()
                            setAnimation(
                                if (isViewDarkMode()) StringRes2.qt_to_claim_dark
                                else StringRes2.qt_to_claim_normal
                            )
                            playAnimation()
                        }
                    }
                } else {
                    binding?.animationView?.gone()
                }
                with(binding) {
                    if ((responseData.couponList?.size ?: 0) > 0) {
                        // Points above 9999 are capped for display: 12000 shows as 9999+ and 500
                        // as 500. Null counts as 0.
                        val points = if ((responseData.point ?: 0L) > 9999) "9999+" else (responseData.point ?: 0L).toString()
                        this?.subtitleText?.text = points
                        updateCoupons(responseData.couponCount ?: 0, responseData.couponList)
                    } else {
                        // With no coupons the subtitle reads, for example, 150 Cashback available,
                        // with the primary text color applied to the appended phrase.
                        this?.subtitleText?.text = SpanUtils()
                            .append("${responseData.point ?: 0L}")
                            .append(" Cashback available")
                            .setForegroundColor(ColorRes2.ppColorTextPrimary.colorInt(context))
                            .create()
                    }
                    // The coupon section shows only with at least one coupon, and the points
                    // section only with a positive balance. The listener's second argument marks
                    // coupon clicks (0) apart from points clicks (1).
                    this?.contentLayout?.setVisibleOrGone((responseData.couponList?.size ?: 0) > 0)
                    this?.pointsLayout?.setVisibleOrGone((responseData.point ?: 0L) > 0L)
                    this?.contentLayout?.setOnClickListener(CouponPointClickListener(item, 0))
                    this?.pointsLayout?.setOnClickListener(CouponPointClickListener(item, 1))
                }
                StatisticsUtil.getInstance().trackViewEvent(
                    ViewEvent("ModelAvailableCouponAndPointItem").add("transType", transType)
                )
            }
            // Returning here keeps the success path from reaching the hide below.
            return
        }
        item.visibility = View.GONE
    }
}
