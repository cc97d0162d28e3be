/*
 * Shows a centred dialog that lists claimed coupons and hands that same list back when its main
 * button is pressed. Callers chain setCouponType, setCouponItem and setResultCallback. initViews
 * reads the type and the list once to pick the header icon, the button label and the adapter rows.
 * onConfirmClick reads couponItem again at click time, so a later setCouponItem changes what the
 * callback receives but not the rows already shown.
 */
package com.galviza.jalrevo.teller.ui.dialog

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.core.callback.ResultCallback
import com.galviza.jalrevo.custom_view.ColorIds
import com.galviza.jalrevo.custom_view.DividerDecoration
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.custom_view.utils.dp
import com.galviza.jalrevo.teller.bean.resp.BillerCouponItemBean
import com.galviza.jalrevo.teller.databinding.QtDialogCouponClaimResultBinding
import com.galviza.jalrevo.teller.ui.view.ModelActivityBannerWithCoupon
import com.galviza.jalrevo.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import app.resources9.ResourceIds
import app.util.CommonUtils
import app.dialog2.DialogLayoutListener
import app.resources2.LayoutRes
import app.resources2.ViewIds
import app.view.setVisibleOrGone

class CouponClaimResultDialog @JvmOverloads constructor(
    context: Context?,
    layoutId: Int = 0,
    styleId: Int = 0
) : BaseDialog(context, layoutId, styleId) {
    @JvmField var binding: QtDialogCouponClaimResultBinding? = null
    /**
     * Stays null unless setCouponType is called, and null takes the "use now" branch in initViews.
     */
    private var mCouponType: Int? = null
    private var couponItem: List<BillerCouponItemBean>? = null
    /**
     * Public as well as settable through the chaining setter. When it is null, the main button
     * does nothing.
     */
    var resultCallback: ResultCallback<List<BillerCouponItemBean>?>? = null

    fun setResultCallback(completeCallback: ResultCallback<List<BillerCouponItemBean>?>): CouponClaimResultDialog {
        resultCallback = completeCallback
        return this
    }

    fun setCouponType(mCouponType: Int): CouponClaimResultDialog {
        this.mCouponType = mCouponType
        return this
    }

    fun setCouponItem(couponItem: List<BillerCouponItemBean>?): CouponClaimResultDialog {
        this.couponItem = couponItem
        return this
    }

    override fun initViews() {
        setContentView(LayoutRes.qt_dialog_coupon_claim_result)
        binding = QtDialogCouponClaimResultBinding.bind(findViewById(ViewIds.viewRoot))
        window?.apply {
            setGravity(Gravity.CENTER)
            val lp = attributes
            // Takes 32dp off the full screen width, which leaves a 16dp margin on each side once
            // the window is centred.
            lp.width = ScreenUtils.getScreenWidth() - 32.dp
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes = lp
        }
        binding?.viewRoot?.viewTreeObserver?.addOnGlobalLayoutListener(DialogLayoutListener(this, 1))
        // Only the package-item type hides the result icon and shows a confirm label. Any other
        // value, including null, shows the icon and a "use now" label.
        if (mCouponType == ModelActivityBannerWithCoupon.TYPE_COUPON_PACKETAGE_ITEM) {
            binding?.let { setVisibleOrGone(it.ivResult, false) }
            binding?.btnNext?.setText(context.getString(ResourceIds.core_confirm))
        } else {
            binding?.let { setVisibleOrGone(it.ivResult, true) }
            binding?.btnNext?.setText(context.getString(ResourceIds.core_use_now))
        }
        binding?.ryCoupon?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // Inserts a transparent 8dp gap between rows, and drawHeaderFooter is switched off.
        binding?.ryCoupon?.addItemDecoration(
            DividerDecoration(ColorIds.transparent.colorInt(context), 8.dp, 0, 0).apply {
                drawHeaderFooter = false
            }
        )
        // The adapter is built empty and then filled with setList, so the rows reflect couponItem
        // as it was when initViews ran.
        binding?.ryCoupon?.adapter = CouponResultAdapter(
            LayoutRes.qt_dialog_coupon_claim_result_item,
            null
        ).apply {
            setList(couponItem)
        }
        // The main button only reports through the callback and does not dismiss the dialog. Only
        // the close icon dismisses it.
        binding?.btnNext?.setOnClickListener { onConfirmClick() }
        binding?.ivClose?.setOnClickListener { dismiss() }
    }

    fun onConfirmClick() {
        // Passes back the list given to setCouponItem, which may be null.
        resultCallback?.onComplete(couponItem)
    }

    /**
     * Binds one coupon per row: name, subhead, a two-size naira amount and an icon.
     */
    inner class CouponResultAdapter(
        layoutResId: Int,
        data: MutableList<BillerCouponItemBean>?
    ) : BaseQuickAdapter<BillerCouponItemBean, BaseViewHolder>(layoutResId, data) {

        override fun convert(holder: BaseViewHolder, item: BillerCouponItemBean) {
            holder.apply {
                setText(ViewIds.tvCouponName, item.couponName)
                setText(ViewIds.couponLimitTv, item.couponSubhead)
                // The currency sign is set at 16dp and the figure at 24dp. Every ".00" is stripped
                // from the figure, so if formatAmount gives "1,500.00" the row reads ₦1,500, and a
                // null nominaValue shows as 0.
                SpanUtils()
                    .append("₦")
                    .setFontSize(16.dp)
                    .append(
                        CommonUtils.formatAmount(item.nominaValue ?: 0L).replace(".00", "")
                    )
                    .setFontSize(24.dp)
                    .create()
                    .let {
                        setText(ViewIds.tvCouponAmount, it)
                    }

                // A null or empty icon uses the bundled coupon drawable directly. Otherwise the
                // URL is loaded with that drawable as the placeholder.
                if (TextUtils.isEmpty(item.couponIcon)) {
                    setImageResource(ViewIds.ivCouponIcon, DrawableIds.cv_coupon_icon)
                } else {
                    CommonUtils.loadImageWithPlaceholder(
                        getView<ImageView>(ViewIds.ivCouponIcon),
                        item.couponIcon,
                        DrawableIds.cv_coupon_icon
                    )
                }
            }
        }
    }
}
