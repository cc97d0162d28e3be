/*
 * Reacts to the reward pager changing page. Each reward on a page is logged as a view event the
 * first time that page is shown, and the highlight of the indicator dots moves to the selected
 * page. The page views and the owner's rewardPages are both read at the selected position, so the
 * two lists must be in the same order.
 */
package com.galviza.jalrevo.core.viewmodel

import coreres.R
import app.event.EventPoster
import app.util.StatisticsUtil
import com.galviza.jalrevo.custom_view.R as CustomViewR

import android.view.View

import androidx.viewpager.widget.ViewPager

import java.util.ArrayList

class PageChangeListener(
    private val pageViews: ArrayList<View>,
    private val ownerView: OrderResultRewardModel
) : ViewPager.OnPageChangeListener {

    override fun onPageScrolled(
        position: Int, positionOffset: Float, positionOffsetPixels: Int
    ) {
    }

    override fun onPageSelected(position: Int) {
        // The tag must be set to false when a page view is built. A page whose tag is still null
        // never reports, and after its first report the tag is true, so it does not report again.
        val pageView = pageViews[position]
        // Report the rewards of a page only the first time it is shown
        if (pageView.getTag(R.id.core_order_reward_report) == false) {

            ownerView.rewardPages?.get(position)?.forEach { reward ->
                StatisticsUtil.getInstance()
                    .trackViewWithParams(
                        "ResultPage_Reward_View", mapOf(
                            Pair("rewardType", reward.rewardType?.toString()),
                            Pair("rewardid", reward.recordNo),
                            Pair("transtype", reward.transType),
                            Pair("memberid", EventPoster.getMemberId()),
                            Pair("orderid", ownerView.orderId)
                        )
                    )
            }
            pageView.setTag(R.id.core_order_reward_report, true)
        }

        val childCount = ownerView.binding?.indicatorLayout?.childCount ?: 0
        if (childCount != 0) {
            // Each dot at index i is purple only when i equals the position. For example, with
            // three dots and position 1, dot 1 is purple and dots 0 and 2 get the disabled shape.
            for (i in 0 until childCount) {
                ownerView.binding?.indicatorLayout?.getChildAt(i)?.setBackgroundResource(
                    if (i == position) CustomViewR.drawable.cv_button_bg_purple_corner_1
                    else CustomViewR.drawable.cv_shape_rect_corner_12_bg_color_disable
                )
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
