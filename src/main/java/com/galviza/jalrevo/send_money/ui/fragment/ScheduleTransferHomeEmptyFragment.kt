/*
 * Shows an empty state for scheduled transfers: a swiping banner of sample cards, an FAQ text
 * block and an add button. initData inflates one card per entry and hands the whole list to the
 * banner. setupView turns auto-play on, formats the FAQ and wires the add button. onDestroyView
 * releases the banner. The card buttons and the add button share one listener object from
 * ScheduleAddClickListener, so they all lead to the same handler.
 */
package com.galviza.jalrevo.send_money.ui.fragment

import actions.ScheduleAddClickListener
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.galviza.jalrevo.core.base.BaseMvvmFragment
import com.galviza.jalrevo.custom_view.ColorRes
import com.galviza.jalrevo.custom_view.banner.HomeBanner
import com.galviza.jalrevo.send_money.bean.resp.ScheduleTransferTypeResp
import com.galviza.jalrevo.send_money.viewmodel.AABillHomeViewModel
import com.blankj.utilcode.util.SpanUtils
import app.resources9.DrawableIds
import app.resources9.LayoutIds
import app.resources12.ViewIds
import app.text.UtilHelpers

class ScheduleTransferHomeEmptyFragment : BaseMvvmFragment<AABillHomeViewModel>() {

    override fun getLayoutId(): Int {
        return LayoutIds.sm_fragment_schedule_transfer_home_empty
    }

    override fun initData() {
        val list = ArrayList<ScheduleTransferTypeResp>()
        // Builds four sample entries, passing "Pay Rent " and the index 0 to 3 to
        // concatStringAndInt for each title; subTitle keeps whatever ScheduleTransferTypeResp sets
        // by default.
        for (i in 0 until 4) {
            list.add(ScheduleTransferTypeResp(UtilHelpers.concatStringAndInt("Pay Rent ", i)))
        }
        val banner = requireView().findViewById<HomeBanner>(ViewIds.hb_schedule_type)
        val childViews = ArrayList<View>()
        for (item in list) {
            // A null parent leaves the card detached until the banner receives the list.
            val view = layoutInflater.inflate(
                LayoutIds.sm_item_schedule_transfer_banner,
                null
            )
            val scheduleType = view.findViewById<TextView>(ViewIds.tv_schedule_type)
            scheduleType.text = item.title
            val scheduleTypeTip = view.findViewById<TextView>(ViewIds.tv_schedule_type_tip)
            scheduleTypeTip.text = item.subTitle
            val goCreate = view.findViewById<TextView>(ViewIds.btn_go_create)
            goCreate.setOnClickListener(ScheduleAddClickListener.listener)
            childViews.add(view)
        }
        // The banner gets every card in one call, in list order.
        banner.setViews(childViews)
    }

    override fun setupView(): Int {
        val banner = requireView().findViewById<HomeBanner>(ViewIds.hb_schedule_type)
        banner.isAutoPlay(true)

        // FAQ 部分
        val faqTv = requireView().findViewById<TextView>(ViewIds.tv_faq)
        // SpanUtils applies setFontSize and setForegroundColor to the segment just appended, so
        // only the two question lines get 14 dp text and only the first is tinted black. The
        // answers keep the view's default style.
        faqTv.text = SpanUtils()
            .appendImage(DrawableIds.sm_ic_schedule_faq)
            .append(" What is auto-transfer?")
            .setFontSize(14, true)
            .setForegroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    ColorRes.text_color_black1
                )
            )
            .appendLine()
            .appendLine()
            .append("Auto-Transfer is a service that allows you to set an automatic transfer to a designated account based on your daily/weekly/monthly plan.")
            .appendLine()
            .appendLine()
            .appendImage(DrawableIds.sm_ic_schedule_faq)
            .append(" How do I turn off a scheduled transfer?")
            .setFontSize(14, true)
            .appendLine()
            .appendLine()
            .append("Go to 'Scheduled transfer' and click on the auto-transfer plan that you want to turn off. In that page, you can turn it off by clicking on button at the bottom of the page.")

            .create()
        val goCreate = requireView().findViewById<TextView>(ViewIds.btn_add_schedule_payment)
        goCreate.setOnClickListener(ScheduleAddClickListener.listener)
        return 0
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The banner is found again by id because the fragment keeps no field for it.
        val banner = requireView().findViewById<HomeBanner>(ViewIds.hb_schedule_type)
        banner.releaseBanner()
    }

    companion object {
        const val UNSET = 0
    }
}
