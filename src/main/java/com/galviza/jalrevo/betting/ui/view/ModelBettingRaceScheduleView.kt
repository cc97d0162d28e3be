package com.galviza.jalrevo.betting.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.CallbackDispatcher
import app.resources11.IdRes
import app.resources2.LayoutRes
import app.resources2.ViewIds
import app.util.AppCommonUtils
import app.view.setVisibleOrGone
import com.chad.library.adapter.base.BaseQuickAdapter
import com.galviza.jalrevo.betting.ui.adapter.BettingRaceScheduleAdapter
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.custom_view.model.BaseModel
import com.galviza.jalrevo.teller.bean.resp.BettingMatchDetailBean
import com.galviza.jalrevo.teller.bean.resp.BettingRaceScheduleData
import com.galviza.jalrevo.teller.bean.resp.BettingRaceScheduleResp

/**
 * The betting home's match schedule: one row per match of the race schedule reply. Tapping a row
 * opens the match's link; the "more" view opens the schedule's own link.
 */
class ModelBettingRaceScheduleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseModel(context, attrs, defStyleAttr) {

    // Built after BaseModel's constructor has inflated the layout (inflateView runs before
    // subclass initializers), so it is attached in init below.
    private val scheduleAdapter = BettingRaceScheduleAdapter()

    init {
        findViewById<RecyclerView>(IdRes.qlbrs_recyclerView)?.let {
            if (it.layoutManager == null) {
                it.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            }
            it.adapter = scheduleAdapter
        }
    }

    override fun inflateView(context: Context?): View {
        return LinearLayout.inflate(context, LayoutRes.qt_layout_betting_race_schedule, this)
    }

    /**
     * Shows the matches of a successful race schedule reply; a reply without matches hides the
     * view. The reply goes with the child click listener, for the "more" link.
     */
    fun updateSchedule(result: CommonBeanResult<*>) {
        val data = result.data as BettingRaceScheduleData?
        val matches = data?.matchDetailV2s
        if (matches.isNullOrEmpty()) {
            setVisibleOrGone(false)
            return
        }
        setVisibleOrGone(true)
        scheduleAdapter.setOnItemChildClickListener(CallbackDispatcher(10, this, result))
        scheduleAdapter.setList(matches)
    }

    /**
     * Shows the matches of a teller race schedule reply, as rows of the schedule (a match of that
     * reply has no link of its own); [showMore] shows each row's "more" view. A reply without
     * matches hides the view.
     */
    fun fillData(resp: BettingRaceScheduleResp, showMore: Boolean = false) {
        val matches = resp.data?.matchDetailV2s?.filterNotNull()
        if (matches.isNullOrEmpty()) {
            setVisibleOrGone(false)
            return
        }
        setVisibleOrGone(true)
        scheduleAdapter.showMore = showMore
        scheduleAdapter.setList(matches.map {
            BettingMatchDetailBean(it.competitionName, it.logo, it.matchName, it.competitionOrder, it.matchOrder,
                it.matchTime, it.matchDay, it.matchHourMin, it.teamName, it.teamFlag, it.opTeamName, it.opTeamFlag,
                null, it.displayOrder)
        })
    }

    companion object {
        /**
         * A row's content opens that match's link; the "more" view opens the link of the whole
         * schedule in [result]. An empty link opens nothing.
         */
        @JvmStatic
        fun handleItemChildClick(
            scheduleView: ModelBettingRaceScheduleView,
            result: CommonBeanResult<*>?,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            val link = when (view.id) {
                ViewIds.raceContentLayout -> (adapter.getItemOrNull(position) as BettingMatchDetailBean?)?.androidLink
                ViewIds.tvMore -> (result?.data as BettingRaceScheduleData?)?.androidLink
                else -> null
            }
            if (!link.isNullOrEmpty()) {
                AppCommonUtils.openLink(link)
            }
        }
    }
}
