/*
 * Shows borrowable coupons as selectable, expandable rows and tracks the selected row by position.
 * onBindViewHolder builds the amount label from discountType and fills in the name, the subhead
 * and the end date. It marks the row whose position equals selectedPosition as checked and opens
 * or closes the description panel from the coupon's expend flag. Clicks on the detail arrow go to
 * a ClickHandler, and clicks on the whole row go to a ClickDispatcher; each receives this adapter
 * and the holder. The companion updateArrowIcon sets the expand arrow's icon, and @JvmStatic
 * exposes it as a static method.
 */
package com.galviza.jalrevo.credit.ui.adapter.vellelix

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.click.ClickHandler
import app.credit.item.IconStyleApplier
import app.installment.ClickDispatcher
import com.galviza.jalrevo.custom_view.interfac.OnRvItemClickListener
import app.resources7.LayoutIds
import app.resources7.ResourceIds
import app.resources7.ViewIds
import app.resources9.DrawableIds
import app.util.CommonUtils as AmountFormatter
import app.view.setDebouncedClickListener
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.view.IconicsImageView
import com.galviza.jalrevo.credit.bean.resp.CLBorrowCouponData
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import icons.jalrevo.IconResources
import java.text.DecimalFormat
import java.text.Format

/**
 * Description：Cash loan borrow coupon adapter
 */
class CLBorrowCouponAdapter(
    val context: Context,
    val data: List<CLBorrowCouponData>,
    var selectedPosition: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set during bind to the check image of the row bound at selectedPosition.
     */
    var checkedImage: ImageView? = null
    var couponListener: OnRvItemClickListener? = null

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as CLBorrowCouponViewHolder
        // The index comes from the holder's bindingAdapterPosition, which matches the position
        // argument during a normal bind.
        val index = viewHolder.bindingAdapterPosition
        val coupon = data[index]
        val percentFormat: Format = DecimalFormat("0.00%")
        // The panel is hidden up front and shown again below only when the coupon has a
        // description and expend is true.
        viewHolder.expandLayout.visibility = View.GONE
        // Only discountType 1 and 2 write amountText.
        when (coupon.discountType) {
            1 -> {
                // SpanUtils applies setFontSize to the most recent append, so only the "Days Free"
                // suffix is 14sp. For example, a value of 7 gives "7Days Free".
                viewHolder.amountText.text =  SpanUtils().append((coupon.couponDiscountInfo ?: 0).toString())
                    .append("Days Free").setFontSize(SizeUtils.sp2px(14f)).create()
            }
            2 -> {
                // The value is treated as a whole percent. For example, 15 becomes 0.15, formats
                // as "15.00%", loses ".00" to become "15%" and then gets " Off" appended. A null
                // value shows as "0% Off". As above, only the suffix is 14sp.
                val percent: String = percentFormat.format( (coupon.couponDiscountInfo ?: 0) / 100.0f)
                viewHolder.amountText.text = SpanUtils().append(percent.replace(".00","")).append(" Off").setFontSize(SizeUtils.sp2px(14f)).create()
            }
        }
        viewHolder.titleText.text  = coupon.couponName
        viewHolder.subText.text = coupon.couponSubhead
        viewHolder.validDateText.text = context.getString(
            ResourceIds.cs_cl_coupon_valid_date,
            AmountFormatter.formatDateWithPattern(coupon.endTime, "MMM dd, yyyy"),
        )

        // Only the row whose position equals selectedPosition shows the checked drawable. Every
        // other row is reset to the unchecked one, so a recycled view does not keep a check mark.
        if (selectedPosition == viewHolder.bindingAdapterPosition) {
            checkedImage = viewHolder.checkImage
            viewHolder.checkImage.setImageResource(DrawableIds.core_coupon_checked)
        } else {
            viewHolder.checkImage.setImageResource(DrawableIds.core_coupon_uncheck_black)
        }

        // isEmpty covers both null and "". Either case hides the arrow and the panel and clears
        // the description text.
        if (TextUtils.isEmpty(coupon.couponDesc)) {
            viewHolder.detailArrow.visibility = View.GONE
            viewHolder.expandLayout.visibility = View.GONE
            viewHolder.descText.text = ""
        } else {
            viewHolder.detailArrow.visibility = View.VISIBLE
            viewHolder.descText.text = coupon.couponDesc
            // expend is compared with true, so a null flag counts as collapsed.
            if (true == coupon.expend){
                viewHolder.expandLayout.visibility = View.VISIBLE
                updateArrowIcon(viewHolder.expandIcon,true)
            }else{
                updateArrowIcon(viewHolder.expandIcon,false)
                viewHolder.expandLayout.visibility = View.GONE
            }
        }

        // The bundled coupon drawable is passed as the placeholder for the loaded icon.
        AmountFormatter.loadImageWithPlaceholder(viewHolder.couponIcon,coupon.couponIcon,com.galviza.jalrevo.custom_view.DrawableIds.cv_coupon_icon)

        // Both listeners are set again on each bind, so they hold this row's coupon and holder
        // rather than those of the row the view was recycled from.
        setDebouncedClickListener(ClickHandler(coupon,29,this,viewHolder), viewHolder.detailArrow)
        setDebouncedClickListener(ClickDispatcher(0,this,viewHolder), viewHolder.itemView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(context).inflate(LayoutIds.cs_cl_bw_coupon_item, parent, false)
        return CLBorrowCouponViewHolder(view)
    }
    companion object {
        @JvmStatic
        fun updateArrowIcon(view: IconicsImageView, isDown: Boolean) {
            // isDown true picks the up arrow and false picks the down arrow, so an expanded panel
            // shows an up arrow.
            val drawableId = if (isDown) {
                IconResources.pay_ArrowUp
            } else {
                IconResources.pay_Arrowdown
            }

            view.icon = IconicsDrawable(view.context, drawableId).apply(IconStyleApplier(view, 2))
        }
    }

    class CLBorrowCouponViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val amountText: TextView = view.findViewById(ViewIds.icil_coupon_amount)
        val titleText: TextView = view.findViewById(ViewIds.icil_title_tv)
        val subText: TextView = view.findViewById(ViewIds.icil_text_tv)
        val checkImage: ImageView = view.findViewById(ViewIds.imageViewCheck)
        val validDateText: TextView = view.findViewById(ViewIds.icil_text_tv1)
        val detailArrow: LinearLayout = view.findViewById(ViewIds.llDetailArrow)
        val expandIcon: IconicsImageView = view.findViewById(ViewIds.icii_iv_expand)
        val couponIcon: ImageView = view.findViewById(ViewIds.icii_coupon_icon)
        val expandLayout: LinearLayout = view.findViewById(ViewIds.ll_expand)
        val descText: TextView = view.findViewById(ViewIds.icil_text_tv2)
    }
}
