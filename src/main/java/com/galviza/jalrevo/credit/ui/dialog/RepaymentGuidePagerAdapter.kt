/*
 * Supplies the three fixed pages of the repayment guide to a RecyclerView-backed pager. Each
 * position is its own view type, so page i always inflates pageLayoutIds[i] and is bound with
 * slideImages[i]. The dark or light URL is chosen by the page view's dark mode. The first page
 * also shows the repayment date and outstanding amount from repaymentInfo, which may be null.
 */
package com.galviza.jalrevo.credit.ui.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.AppCommonUtils
import app.util.CommonUtils
import com.galviza.jalrevo.credit.bean.resp.QueryLoanDialogPopUpsBean
import app.res.ids2.IdResources
import app.res.ids2.LayoutResources

/**
 * 还款指南弹窗的页面适配器
 */
class RepaymentGuidePagerAdapter(val repaymentInfo: QueryLoanDialogPopUpsBean.PhoneModelDto?) :
    RecyclerView.Adapter<RepaymentGuidePagerAdapter.PageViewHolder>() {

    // 页面布局资源ID
    val pageLayoutIds = intArrayOf(
        LayoutResources.cs_repayment_guide_page_1,
        LayoutResources.cs_repayment_guide_page_2,
        LayoutResources.cs_repayment_guide_page_4
    )

    companion object {
        // Shared by all adapter instances and indexed in step with pageLayoutIds: entry i holds
        // the light and dark artwork for page i.
        val slideImages = arrayOf(
            SlideImageUrls(
                lightUrl = "https://static.cdn.example/images/cs_repayment_guide_slide_1eab46fdf-2278-4c.webp",
                darkUrl = "https://static.cdn.example/images/cs_repayment_guide_slide_18907575e-eda5-41.webp"
            ),
            SlideImageUrls(
                lightUrl = "https://static.cdn.example/images/cs_repayment_guide_slide_20a72c2b5-2322-4b.webp",
                darkUrl = "https://static.cdn.example/images/cs_repayment_guide_slide_2a178005c-e6cd-43.webp"
            ),
            SlideImageUrls(
                lightUrl = "https://static.cdn.example/images/cs_repayment_guide_slide_4b0bcf071-20bf-46.webp",
                darkUrl = "https://static.cdn.example/images/cs_repayment_guide_slide_462c18408-c02d-4c.webp"
            ),
        )
    }

    /**
     * The page count follows pageLayoutIds, so adding a page also needs a matching slideImages
     * entry and a branch in onBindViewHolder.
     */
    override fun getItemCount(): Int = pageLayoutIds.size

    /**
     * Returning the position as the view type keeps RecyclerView from reusing one page's layout
     * for another.
     */
    override fun getItemViewType(position: Int): Int = position

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder {
        // viewType equals the position, so it indexes the layout array directly.
        val layoutId = pageLayoutIds[viewType]
        // attachToRoot is false because RecyclerView adds the view to the parent itself.
        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return PageViewHolder(view)
    }

    /**
     * Only positions 0 to 2 exist, and each gets its own branch.
     */
    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        when (position) {
            0 -> {
                val slideImage = slideImages[0]
                // The first page's image target is the calendar card view rather than an
                // ImageView, so it goes through loadImageIntoView instead of the bitmap loader
                // used on the other pages.
                val image = holder.itemView.findViewById<View>(IdResources.clCalendarCard)
                image?.let {
                    CommonUtils.loadImageIntoView(
                        image,
                        if (AppCommonUtils.isViewDarkMode(image)) slideImage.darkUrl else slideImage.lightUrl
                    )
                }
                // 设置日期
                holder.itemView.findViewById<TextView>(IdResources.tvDateM)?.text =
                    CommonUtils.formatDateWithPattern(repaymentInfo?.repaymentDate ?: 0L, "MMM")
                // Month and day come from the same timestamp with the patterns "MMM" and "dd". A
                // null repaymentInfo formats 0L instead of leaving the fields empty.
                holder.itemView.findViewById<TextView>(IdResources.tvDateD)?.text =
                    CommonUtils.formatDateWithPattern(repaymentInfo?.repaymentDate ?: 0L, "dd")

                // The outstanding amount goes through formatCurrency with false; null info shows
                // the formatted amount for 0.
                holder.itemView.findViewById<TextView>(IdResources.tvRepaymentAmount)?.text =
                    CommonUtils.formatCurrency(repaymentInfo?.outstandingAmount ?: 0L, false)

            }

            // Pages 1 and 2 differ only in which slideImages entry they load into
            // ivSlideIllustration.
            1 -> {
                val slideImage = slideImages[1]
                val image = holder.itemView.findViewById<ImageView>(IdResources.ivSlideIllustration)
                image?.let {
                    CommonUtils.loadImageAsBitmapArgb(
                        image,
                        if (AppCommonUtils.isViewDarkMode(it)) slideImage.darkUrl else slideImage.lightUrl
                    )
                }
            }

            2 -> {
                val slideImage = slideImages[2]
                val image = holder.itemView.findViewById<ImageView>(IdResources.ivSlideIllustration)
                image?.let {
                    CommonUtils.loadImageAsBitmapArgb(
                        image,
                        if (AppCommonUtils.isViewDarkMode(it)) slideImage.darkUrl else slideImage.lightUrl
                    )
                }
            }
        }
    }

    class PageViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
