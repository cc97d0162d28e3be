/*
 * Binds match rows with a title, a logo, a time, a relative day label, team flags and names, and a
 * "more" link. Clicks on the content area and on the "more" link go through the adapter's
 * child-click listener. showMore is read on each bind, so toggling it takes effect only after rows
 * are rebound.
 */
package com.galviza.jalrevo.betting.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.teller.bean.resp.BettingMatchDetailBean
import com.galviza.jalrevo.util.TimeUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import app.resources2.DrawableRes2
import app.resources2.LayoutRes
import app.resources2.ViewIds
import app.util.CommonUtils
import app.view.setVisibleOrGone

class BettingRaceScheduleAdapter : BaseQuickAdapter<BettingMatchDetailBean, BaseViewHolder>(
    LayoutRes.qt_item_betting_race_schedule) {
    var showMore = false

    init {
        // Clicks on these views are sent to the adapter's child-click listener, not handled here.
        addChildClickViewIds(ViewIds.raceContentLayout, ViewIds.tvMore)
    }

    override fun convert(holder: BaseViewHolder, item: BettingMatchDetailBean) {
        // Missing parts become empty, so the title can carry a stray space.
        holder.setText(ViewIds.qibrsTitle, item.competitionName.orEmpty() + " " + item.matchName.orEmpty())
        holder.getView<ImageView>(ViewIds.qibrsTitleIcon)?.let {
            // The logo view is hidden when the URL is null or empty.
            setVisibleOrGone(it, !item.logo.isNullOrEmpty())
            CommonUtils.loadRemoteImage(it, item.logo)
        }
        // A null matchTime is formatted as epoch 0.
        holder.setText(ViewIds.qbrsiTime,
            CommonUtils.formatDateWithPattern(item.matchTime ?: 0L, "HH:mm"))
        holder.setText(ViewIds.qbrsiDate, item.matchTime.let {
            val longTime = it ?: 0L
            val date = Date(longTime)
            // The checks run Today, then Yesterday, then Tomorrow. Any other day falls to an
            // English pattern such as "Mon, Jan 05" in the device time zone.
            if (TimeUtils.isToday(longTime)) "Today" else
                if (TimeUtils.isYesterday(longTime)) "Yesterday" else
                    if (TimeUtils.isTomorrow(longTime)) "Tomorrow" else {
                        val format = SimpleDateFormat("EE, MMM dd", Locale.ENGLISH)
                        format.format(date)
                    }
        })
        CommonUtils.loadImageWithPlaceholder(holder.getView<ImageView>(ViewIds.qbrsiTeam1Icon), item.teamFlag, DrawableRes2.qt_betting_race_schedule_default)
        CommonUtils.loadImageWithPlaceholder(holder.getView<ImageView>(ViewIds.qbrsiTeam2Icon), item.opTeamFlag, DrawableRes2.qt_betting_race_schedule_default)

        holder.setText(ViewIds.qbrsiTeam1Name, item.teamName)
        holder.setText(ViewIds.qbrsiTeam2Name, item.opTeamName)
        // tvMore is gone on every row unless showMore is true.
        holder.setGone(ViewIds.tvMore, !showMore)
    }
}
