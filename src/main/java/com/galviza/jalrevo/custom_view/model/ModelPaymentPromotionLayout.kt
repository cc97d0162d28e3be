/*
 * Shows a payment promotion card with a key label, an optional tips row and three promotion items
 * for points, discount and coupons. bindPromotionData reads used flags, show flags and amount
 * strings from three string-keyed maps. It stores them in the public fields and the last* strings,
 * then sets each item's visibility, switch icon and amount. updatePromotionUsedState rebuilds
 * those maps from the stored state so a caller can change only the used flags. It therefore needs
 * an earlier bind; without one, every item ends up hidden with no amounts.
 */
package com.galviza.jalrevo.custom_view.model

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.galviza.jalrevo.custom_view.R

open class ModelPaymentPromotionLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Nullable lookup: if the inflated layout lacks this id, setKeyTextAndTips skips the view
     * instead of failing.
     */
    private val tvItemKey: TextView? by lazy { findViewById(R.id.tv_item_key) }

    val promotionInfoLayout: LinearLayout by lazy { findViewById(R.id.ll_promotion_info_layout) }

    private val llPromotionTipsLayout: LinearLayout? by lazy { findViewById(R.id.ll_promotion_tips_layout) }


    /**
     * The show and used flags are overwritten by every bindPromotionData call, and
     * updatePromotionUsedState reads the show flags back from here.
     */
    var showPoint = false

    var showCoupon = false

    var showDiscount = false
    /**
     * Nullable, but bindPromotionData always stores true or false, turning a missing or null entry
     * into false.
     */
    @JvmField var usedPoint: Boolean? = false

    var usedCoupon: Boolean? = false

    @JvmField var usedDiscount: Boolean? = false

    /**
     * Coupon count from the last bind, 0 when the map had none; it goes into the coupon title and
     * decides whether a coupon amount can be shown.
     */
    var mAvailableCouponCount: Int = DEFAULT_INT_VALUE

    /**
     * Kept even while the promotion is unused, so updatePromotionUsedState can show the amount
     * again when the promotion is switched back on.
     */
    private var lastPointValue: String? = null

    private var lastDiscountValue: String? = null

    private var lastCouponValue: String? = null

    /**
     * Created with this view's context on first access; binding only changes their visibility,
     * icon and amount.
     */
    val pointPromotionItem: ModelPointPromotionItem by lazy {
        ModelPointPromotionItem(context)
    }

    val couponPromotionItem: ModelCouponPromotionItem by lazy {
        ModelCouponPromotionItem(context)
    }

    val discountPromotionItem: ModelDiscountPromotionItem by lazy {
        ModelDiscountPromotionItem(context)
    }


    /**
     * Inflating into this before any lazy view is read is what lets the findViewById lookups find
     * their views.
     */
    init {
        View.inflate(context, R.layout.cv_layout_payment_promotion_layout, this)
        orientation = VERTICAL
        setBackgroundResource(R.drawable.cv_shape_rect_corner_12_bg_white)
    }

    /**
     * set text of promotion_key
     */
    fun setKeyTextAndTips(keyType: Int, KeyText: String) {
        tvItemKey?.text = KeyText

        // Tips show only for non-empty text with keyType 2 or more: (1, "Fee") and (3, "") hide
        // them, while (2, "Fee") shows them.
        llPromotionTipsLayout?.visibility =
            if (KeyText.isEmpty() || keyType < 2) View.GONE else View.VISIBLE
    }

    /**
     * rebind the promotions with the given used states and the current show states
     */
    fun updatePromotionUsedState(
        pointUsed: Boolean? = false,
        discountUsed: Boolean? = false,
        couponUsed: Boolean? = false,
    ) {
        // Keeps the current show flags, coupon count and the amount strings of the last bind.
        bindPromotionData(
            hashMapOf<String, Any?>(
                "DATA_PROMOTION_USED" to pointUsed,
                "DATA_PROMOTION_SHOW" to showPoint,
                "DATA_POINT_PROMOTION_VALUE" to lastPointValue
            ),
            hashMapOf<String, Any?>(
                "DATA_PROMOTION_USED" to discountUsed,
                "DATA_PROMOTION_SHOW" to showDiscount,
                "DATA_DISCOUNT_PROMOTION_AMOUNT_STR" to lastDiscountValue
            ),
            hashMapOf<String, Any?>(
                "DATA_PROMOTION_USED" to couponUsed,
                "DATA_PROMOTION_SHOW" to showCoupon,
                "DATA_COUPON_PROMOTION_AMOUNT_STR" to lastCouponValue,
                "DATA_COUPON_NUMBER_VALUE" to mAvailableCouponCount
            )
        )
    }

    /**
     * Each map is read by fixed string keys. A value of the wrong type under a key throws
     * ClassCastException from the casts, while a missing or null value counts as false, 0 or no
     * amount. The three items are bound independently, in the order point, discount, coupon.
     */
    fun bindPromotionData(
        pointPromotionData: HashMap<String, Any?>,
        discountPromotionData: HashMap<String, Any?>,
        couponPromotionData: HashMap<String, Any?>,
    ) {

        //坚果used
        usedPoint =
            pointPromotionData["DATA_PROMOTION_USED"] as Boolean? ?: false

        //discount used
        usedDiscount =
            discountPromotionData["DATA_PROMOTION_USED"] as Boolean? ?: false

        //coupon used
        usedCoupon =
            couponPromotionData["DATA_PROMOTION_USED"] as Boolean? ?: false


        //point showed
        showPoint =
            pointPromotionData["DATA_PROMOTION_SHOW"] as Boolean? ?: false

        //discount showed
        showDiscount =
            discountPromotionData["DATA_PROMOTION_SHOW"] as Boolean? ?: false

        //coupon showed
        showCoupon =
            couponPromotionData["DATA_PROMOTION_SHOW"] as Boolean? ?: false

        mAvailableCouponCount =
            couponPromotionData["DATA_COUPON_NUMBER_VALUE"] as Int? ?: 0
        //bind point
        pointPromotionItem.setSwitchIcon(usedPoint)
        val pointShow =
            pointPromotionData["DATA_PROMOTION_SHOW"] as Boolean? ?: false
        // Stored before visibility is decided, so a hidden or unused item still keeps its amount
        // for a later rebind.
        val pointValue =
            pointPromotionData["DATA_POINT_PROMOTION_VALUE"] as String?
        lastPointValue = pointValue
        if (!pointShow) {
            pointPromotionItem.visibility = View.GONE
        } else {
            // A shown point item gets its amount only when used; for example, used=false with
            // value "5" passes null, so no amount appears.
            if (usedPoint == true) {
                pointPromotionItem.visibility = View.VISIBLE
                pointPromotionItem.setPromotionAmount(pointValue)

            } else {
                pointPromotionItem.visibility = View.VISIBLE
                pointPromotionItem.setPromotionAmount(null)

            }
        }

        //bind discount
        discountPromotionItem.setSwitchIcon(usedDiscount)
        val discountPromotionValueStr =
            discountPromotionData["DATA_DISCOUNT_PROMOTION_AMOUNT_STR"] as String?
        lastDiscountValue = discountPromotionValueStr
        val discountAmount = discountPromotionData["DATA_DISCOUNT_PROMOTION_AMOUNT"] as Long?
        val discountPromotionShow =
            discountPromotionData["DATA_PROMOTION_SHOW"] as Boolean?
        if (discountPromotionShow != true) {
            discountPromotionItem.visibility = View.GONE
        } else {
            discountPromotionItem.visibility = View.VISIBLE
            if (usedDiscount == true) {
                discountPromotionItem.setPromotionAmount(discountPromotionValueStr)
            } else {
                discountPromotionItem.setPromotionAmount(null)
            }
        }

        //bind coupon
        couponPromotionItem.setSwitchIcon(usedCoupon)
        val couponPromotionValueStr =
            couponPromotionData["DATA_COUPON_PROMOTION_AMOUNT_STR"] as String?
        lastCouponValue = couponPromotionValueStr
        // Falls back to DEFAULT_INT_VALUE, which is 0, so a missing count behaves as no coupons.
        val couponNumberStr =
            couponPromotionData["DATA_COUPON_NUMBER_VALUE"] as Int? ?: DEFAULT_INT_VALUE
        val couponPromotionShow =
            couponPromotionData["DATA_PROMOTION_SHOW"] as Boolean?
        if (couponPromotionShow != true) {
            couponPromotionItem.visibility = View.GONE
        } else {
            couponPromotionItem.visibility = View.VISIBLE
            val couponKeyStr = couponPromotionItem.context.getString(R.string.cv_coupons)
            // The title is the localized coupons label followed by the count in brackets; a count
            // of 3 gives the label then "(3)".
            val title = ("$couponKeyStr(" + couponNumberStr + ")")
            couponPromotionItem.mPromotionKey = title
            // An amount appears only when a coupon is used and at least one is available;
            // used=true with a count of 0 still takes the else branch and shows the unavailable
            // text.
            if (usedCoupon == true && couponNumberStr > 0) {
                couponPromotionItem?.setPromotionAmount(couponPromotionValueStr)
            } else {
                val couponShow  = couponNumberStr > 0
                // Without an applied coupon, the calculated amount is hidden and the plain value
                // text is shown instead.
                couponPromotionItem?.tv_promotion_calc_amount?.visibility = View.GONE
                couponPromotionItem?.tv_promotion_value?.visibility = View.VISIBLE
                // A count above 0 gives the primary color with the item's default value text; a
                // count of 0 or below gives the disabled color with the unavailable string.
                if (couponShow) {
                    couponPromotionItem?.tv_promotion_value?.setTextColor(
                        ContextCompat.getColor(
                            couponPromotionItem.context, R.color.ppColorTextPrimary
                        )
                    )
                } else {
                    couponPromotionItem?.tv_promotion_value?.setTextColor(
                        ContextCompat.getColor(
                            couponPromotionItem.context, R.color.ppColorTextDisable
                        )
                    )
                }
                if (couponShow) {
                    couponPromotionItem?.tv_promotion_value?.text =
                        couponPromotionItem.mDefaultPromotionValue
                } else {
                    couponPromotionItem?.tv_promotion_value?.text =
                        couponPromotionItem.context.getString(R.string.cv_promotion_coupon_unavailable)
                }
            }
        }
    }

    companion object {
        const val DEFAULT_INT_VALUE = 0

        // the default style attribute the constructor takes
        const val defaultStyle: Int = 0
    }

}
