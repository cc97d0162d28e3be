/*
 * Shows a betting race schedule in a RecyclerView. inflateView builds the list with its divider
 * and creates the adapter, and fillData later turns the reply's matches into adapter rows.
 * mAdapter stays null until inflateView has run, and every adapter call is null-safe, so data
 * filled in before that is silently dropped.
 */
package com.galviza.jalrevo.teller.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.galviza.jalrevo.custom_view.ColorRes
import app.theme.DimenRes
import com.galviza.jalrevo.custom_view.DividerDecoration
import com.galviza.jalrevo.custom_view.model.BaseModel
import com.galviza.jalrevo.teller.bean.resp.BettingMatchDetailBean
import com.galviza.jalrevo.teller.bean.resp.BettingRaceScheduleResp
import com.galviza.jalrevo.betting.ui.adapter.BettingRaceScheduleAdapter
import app.resources11.IdRes
import app.resources2.LayoutRes
import viewutil.dispalyView

class BettingRaceScheduleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    BaseModel(context, attrs, defStyleAttr) {

    var mAdapter: BettingRaceScheduleAdapter? = null

    /**
     * flag is handed to the adapter's showMore. When the match list is null or empty nothing
     * changes: the view keeps its earlier visibility and rows, and it is not hidden.
     */
    fun fillData(resp: BettingRaceScheduleResp, flag:Boolean = false){
        if(resp.data?.matchDetailV2s != null && resp.data?.matchDetailV2s?.size?:0 > 0){
            dispalyView(true)

            mAdapter?.showMore = flag
            // The adapter's rows are the schedule beans: each match copied field by field (a
            // match of this reply has no link of its own).
            mAdapter?.setList(resp.data?.matchDetailV2s?.filterNotNull()?.map {
                BettingMatchDetailBean(it.competitionName, it.logo, it.matchName, it.competitionOrder, it.matchOrder,
                    it.matchTime, it.matchDay, it.matchHourMin, it.teamName, it.teamFlag, it.opTeamName, it.opTeamFlag,
                    null, it.displayOrder)
            })
        }

    }

    override fun inflateView(context: Context?): View {
        val view = LinearLayout.inflate(context, LayoutRes.qt_layout_betting_race_schedule, this)
        val color = ContextCompat.getColor(getContext(), ColorRes.transparent)
        val separatorSpace = resources.getDimensionPixelOffset(DimenRes.dp12)
        // The divider uses the transparent colour and the dp12 offset, so rows are set apart by
        // spacing rather than a visible line.
        val dividerDecoration = DividerDecoration(color, separatorSpace)
        dividerDecoration.drawLastItem = false

        findViewById<RecyclerView>(IdRes.qlbrs_recyclerView).addItemDecoration(dividerDecoration)

        mAdapter = BettingRaceScheduleAdapter()
        findViewById<RecyclerView>(IdRes.qlbrs_recyclerView).adapter = mAdapter

        return view
    }


}
