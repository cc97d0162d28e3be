/*
 * Shows an agent commission dashboard: processLogic registers observers on the view model's
 * LiveData streams, sets up the bar chart, then starts requests for the commission sum, level
 * popup, agent info, failed commissions and history data. Each observer puts its response into
 * views or dialogs, and a successful agent-info response then starts the agency-rule request that
 * fills the FAQ list. History responses go through buildChartData, which highlights the last bar;
 * that selection reaches onValueSelected, which fills the per-service list and writes the bar's
 * timestamp into dailyDate or monthlyDate. fetchHistoryData and refreshCommissionTabs read
 * dateType and those two dates, so changing them and calling both again reloads and restyles for
 * the new range. setupView registers the activity on EventBus and onDestroy unregisters it, and
 * event type 513 re-queries agent info.
 */
package com.galviza.jalrevo.teller.ui.activity

import com.github.mikephil.charting.utils.Utils
import android.content.Intent
import android.graphics.Color
import android.graphics.RectF
import android.graphics.Typeface
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import clicks.CloseClickListener
import clicks.UpgradeConfirmListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import com.galviza.adsdk.R
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.core.bean.rsp.AgentCommissionHistoryBean
import com.galviza.jalrevo.core.bean.rsp.AgentHistoryDataResp.AgentCommissionHistoryData
import com.galviza.jalrevo.core.util.AccountNoFormatter
import com.galviza.jalrevo.core.util.AmountFormatUtils
import com.galviza.jalrevo.core.util.DateUtils
import com.galviza.jalrevo.custom_view.ColorRes
import com.galviza.jalrevo.custom_view.DrawableIds
import app.resources7.LayoutIds
import com.galviza.jalrevo.custom_view.dialog.TipsDialog2
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.custom_view.utils.getDp
import com.galviza.jalrevo.send_money.ui.view.OnlineAgentClickListener
import com.galviza.jalrevo.teller.bean.resp.OPERATION_CLOSE
import com.galviza.jalrevo.teller.bean.resp.OPERATION_Down
import com.galviza.jalrevo.teller.bean.resp.OPERATION_UP
import com.galviza.jalrevo.teller.ui.adapter.AgentBillTodayCommissionAdapter
import com.galviza.jalrevo.teller.ui.adapter.AgentFaqsAdapter
import com.galviza.jalrevo.teller.ui.view.AgentEmptyView
import com.galviza.jalrevo.teller.ui.view.RoundedBarChartRenderer
import com.galviza.jalrevo.teller.ui.view.XYMarkerView
import com.galviza.jalrevo.teller.viewmodel.JalreVoOnlineAgentViewModel
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.galviza.jalrevo.util.ToastUtils
import app.resources9.ResourceIds as CoreStringIds
import dialog.AlertDialog2
import app.util.CommonUtils as FontUtils
import icons.jalrevo.IconResources
import java.util.Calendar
import kotlin.math.max
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import request.launchRequest
import scrolls.OnlineAgentScrollListener
import resource.Resource
import tasks.QueryAgencyRuleTask
import tasks.QueryCommissionSumTask
import tasks.QueryFailedCommissionTask
import tasks.QueryHistoryDataTask
import tasks.QueryLevelPopupTask
import app.resources.DrawableRes2
import resources.IdRes
import app.resources2.LayoutRes
import app.resources4.StringRes2
import app.theme.ColorRes2 as ColorResources
import app.theme.PpStyleIds as DialogThemeRes
import app.resources.ids.LayoutResources
import extensions.getDrawableApi
import app.view.setClickListeners as setOnClickListeners
import app.view.setVisible

/**
 * Description: JalreVo Plus
 */
@Route(path = "/quick_teller/pp_online_agent")
class JalreVoOnlineAgentActivity : BaseMvvmActivity<JalreVoOnlineAgentViewModel>(),OnChartValueSelectedListener {

    private val rect = RectF()
    /**
     * Last non-empty history list from the server. onValueSelected indexes it with a bar's x
     * value, which buildChartData sets to the list index. An empty or failed response does not
     * clear it.
     */
    var commissionHistory: List<AgentCommissionHistoryData?>? = null
    /**
     * Created in setupView and null before that. Its contents are replaced on every bar selection
     * with one row per agency service of the selected period.
     */
    var commissionAdapter: AgentBillTodayCommissionAdapter? = null
    /**
     * Created in setupView and refilled with the FAQ entries each time the agency-rule request
     * succeeds.
     */
    var faqsAdapter: AgentFaqsAdapter? = null
    /**
     * Chooses between the daily and monthly views. Every branch in this file tests only for
     * TYPE_TIME_DAILY, so any other value takes the monthly path.
     */
    var dateType: String = TYPE_TIME_DAILY
    /**
     * Copied from the agent-info response, with -1 when that field is null. In the views, 0 shows
     * the level label, 1 the apply-again layout and 2 the service layout.
     */
    var agentStatus: Int = -1
    /**
     * Copied from the agent-info response. It stays -1 until the first successful response.
     */
    var agentLevel: Int = -1
    /**
     * Copied from the agent-info response. A null description is stored as an empty string.
     */
    var mLevelDesc: String = ""

    override fun getLayoutId(): Int = LayoutRes.qt_activity_jalrevo_online_agent

    /**
     * End of the daily history window in epoch milliseconds. It starts one day (86,400,000 ms)
     * before now and is moved to a bar's timestamp when that bar is selected in the daily view.
     */
    var dailyDate = System.currentTimeMillis() - TIME_RANGE_1_DAY
    /**
     * End of the monthly history window. It starts at the same value as dailyDate and moves
     * separately when a bar is selected in the monthly view.
     */
    var monthlyDate = System.currentTimeMillis() - TIME_RANGE_1_DAY

    override fun processLogic(savedInstanceState: Bundle?) {
        // Every observer below follows the same pattern: Loading shows the loading dialog, Success
        // hides it and checks the response's own isSuccess flag, and Error hides it and toasts the
        // message. This one writes today's and the total commission as the currency symbol at 14dp
        // followed by the amount at 24dp. A null amount is shown as 0.
        mViewModel.commissionSumLiveData?.observe(this) { result ->
            when (result) {
                is Resource.Loading<*> -> {
                    showLoadingDialog(true)
                }
                is Resource.Success -> {
                    showLoadingDialog(false)
                    val data = result.data
                    if (data.isSuccess) {
                        findViewById<TextView>(IdRes.qapoa_today_commission_value)
                            .text = SpanUtils()
                            .append(BaseApplication.getCurrencySymbol())
                            .setFontSize(SizeUtils.dp2px(14f)).append(
                                AmountFormatUtils.formatAmountNoSymbol(data.data.todayCommissionAmount ?: 0L)
                            )
                            .setFontSize(SizeUtils.dp2px(24f)).create()

                        findViewById<TextView>(IdRes.qapoa_total_commission_value)
                            .text = SpanUtils()
                            .append(BaseApplication.getCurrencySymbol())
                            .setFontSize(SizeUtils.dp2px(14f)).append(
                                AmountFormatUtils.formatAmountNoSymbol(data.data.totalCommissionAmount ?: 0L)
                            )
                            .setFontSize(SizeUtils.dp2px(24f)).create()

                        // The number font is applied to both commission values after their spanned
                        // text is set.
                        FontUtils.setTypeface(
                            findViewById<TextView>(IdRes.qapoa_today_commission_value),
                            "fonts/JalreVoNum-Bold.ttf"
                        )
                        FontUtils.setTypeface(
                            findViewById<TextView>(IdRes.qapoa_total_commission_value),
                            "fonts/JalreVoNum-Bold.ttf"
                        )

                        // When the doc link has a key, the tips line shows the HTML document, a
                        // space, then that key. Otherwise it shows only the HTML document, and a
                        // null document becomes empty text.
                        if(!TextUtils.isEmpty(data.data.docLink?.linkKey)){
                            val span = SpanUtils()
                                .append(
                                    Html.fromHtml(data.data.unsettleCommissionDoc ?: "")
                                )
                                .append(" ")
                                .append(data.data.docLink?.linkKey ?: "")
                            findViewById<TextView>(IdRes.qapoa_today_commission_tips)
                                .text = span.create()
                        }else{
                            findViewById<TextView>(IdRes.qapoa_today_commission_tips)
                                .text = Html.fromHtml(data.data.unsettleCommissionDoc ?: "")
                        }

                        // The tips line is made clickable only when the link has a non-empty
                        // value. The listener receives the whole response.
                        if(!TextUtils.isEmpty(data.data.docLink?.linkValue)){
                            findViewById<TextView>(IdRes.qapoa_today_commission_tips)
                                .setOnClickListener(CommissionTipsClickListener(this, data))
                        }
                    } else {
                        ToastUtils.showLong(data.respMsg)
                    }
                }
                is Resource.Error<*> -> {
                    showLoadingDialog(false)
                    ToastUtils.showLong(result.message)
                }
            }
        }
        // Handles history data. A null or empty list shows the empty view, hides the chart and
        // returns early, so commissionHistory and the chart keep their previous contents. A
        // response that is not isSuccess also shows the empty view and toasts.
        mViewModel.historyDataLiveData?.observe(this) { result ->
            when (result) {
                is Resource.Loading<*> -> {
                    showLoadingDialog(true)
                }
                is Resource.Success -> {
                    showLoadingDialog(false)
                    val data = result.data
                    if (data.isSuccess) {
                        val isEmpty = data.data.isNullOrEmpty()
                        findViewById<AgentEmptyView>(IdRes.qapoa_chart_empty_view).setVisible(isEmpty)
                        findViewById<RelativeLayout>(IdRes.qapoa_chart_root_view).setVisible(!isEmpty)
                        if (isEmpty) {
                            return@observe
                        }
                        data.data?.let {
                            commissionHistory = it
                            buildChartData(it)
                        }
                    } else {
                        findViewById<AgentEmptyView>(IdRes.qapoa_chart_empty_view).setVisible(true)
                        findViewById<RelativeLayout>(IdRes.qapoa_chart_root_view).setVisible(false)
                        ToastUtils.showLong(data.respMsg)
                    }
                }
                is Resource.Error<*> -> {
                    showLoadingDialog(false)
                    ToastUtils.showLong(result.message)
                }
            }
        }

        // Handles the agency rules. Loading does nothing here, and Success does not hide the
        // loading dialog. On success the FAQ list is cleared before new entries are added, so
        // repeated responses do not accumulate. The level label becomes clickable only at that
        // point.
        mViewModel.agencyRuleLiveData?.observe(this) { result ->
            when (result) {
                is Resource.Loading<*> -> {

                }
                is Resource.Success -> {
                    val data = result.data
                    if (data.isSuccess) {
                        faqsAdapter?.clearData()
                        data.data.faqs?.let {
                            faqsAdapter?.addData(it)
                        }
                        findViewById<TextView>(IdRes.qapoa_total_agent_level)
                            .setOnClickListener(AgentLevelClickListener(this))
                    } else {
                        ToastUtils.showLong(data.respMsg)
                    }
                }
                is Resource.Error<*> -> {
                    showLoadingDialog(false)
                    ToastUtils.showLong(result.message)
                }
            }
        }
        // Handles the level-change popup. A close operation shows a dialog with the fail icon. Any
        // other operation shows a dialog titled with the old and new levels, using an icon chosen
        // below. A response that is not isSuccess shows nothing.
        mViewModel.levelPopupLiveData?.observe(this) { result ->
            when (result) {
                is Resource.Loading<*> -> {
                    showLoadingDialog(true)
                }
                is Resource.Success -> {
                    showLoadingDialog(false)
                    val data = result.data
                    if (data.isSuccess) {
                        val popupInfo = data.data
                        popupInfo?.apply {
                            // Default icon. It is kept when the new level has no matching
                            // drawable, for example an upgrade to level 4 or a downgrade to level
                            // 3, and for operations other than up and down.
                            var resId = R.drawable.lib_ad_transparent_bg
                            if(operation == OPERATION_CLOSE){
                                AlertDialog2.AlertBuilder(this@JalreVoOnlineAgentActivity).apply {
                                    message = tips ?: ""
                                    title = getString(StringRes2.qt_close_agent)
                                    positiveText = getString(CoreStringIds.core_confirm)
                                    iconRes = DrawableIds.cv_pay_fail
                                    themeRes = DialogThemeRes.ppDefaultDialogTheme
                                }.show()
                            }else{
                                if(operation == OPERATION_UP){
                                    when (newAgentLevel) {
                                        1 -> {
                                            resId = DrawableRes2.qt_agent_level_up_to1
                                        }

                                        2 -> {
                                            resId = DrawableRes2.qt_agent_level_up_to2
                                        }

                                        3 -> {
                                            resId = DrawableRes2.qt_agent_level_up_to3
                                        }
                                    }
                                } else if(operation == OPERATION_Down){
                                    when (newAgentLevel) {
                                        1 -> {
                                            resId = DrawableRes2.qt_agent_level_down_to1
                                        }

                                        2 -> {
                                            resId = DrawableRes2.qt_agent_level_down_to2
                                        }
                                    }
                                }

                                AlertDialog2.AlertBuilder(this@JalreVoOnlineAgentActivity).apply {
                                    message = tips ?: ""
                                    title = "Lv.${oldAgentLevel} to Lv.${newAgentLevel}"
                                    positiveText = getString(CoreStringIds.core_confirm)
                                    iconRes = resId
                                    themeRes = DialogThemeRes.ppDefaultDialogTheme
                                }.show()
                            }
                        }
                    }
                }
                is Resource.Error<*> -> {
                    showLoadingDialog(false)
                    ToastUtils.showLong(result.message)
                }
            }
        }
        // Handles the apply-agent result. Success shows a congratulation dialog with an icon for
        // levels 1 to 3, or the transparent default for any other level. Its confirm button is
        // wired to ApplySuccessConfirmListener.
        mViewModel.applyAgentLiveData?.observe(this) { result ->
            when (result) {
                is Resource.Loading<*> -> {
                    showLoadingDialog(true)
                }
                is Resource.Success -> {
                    showLoadingDialog(false)
                    val data = result.data
                    if (data.isSuccess) {
                        var resId = R.drawable.lib_ad_transparent_bg
                        when (data.data?.agentLevel) {
                            1 -> {
                                resId = DrawableRes2.qt_agent_level_1
                            }

                            2 -> {
                                resId = DrawableRes2.qt_agent_level_2
                            }

                            3 -> {
                                resId = DrawableRes2.qt_agent_level_3
                            }
                        }
                        AlertDialog2.AlertBuilder(this@JalreVoOnlineAgentActivity).apply {
                            setTitleRes(CoreStringIds.core_congratulations)
                            setPositiveButton(
                                CoreStringIds.core_confirm,
                                ApplySuccessConfirmListener(this@JalreVoOnlineAgentActivity)
                            )
                            message = getString(StringRes2.qt_apply_agent_succ_desc)
                            iconRes = resId
                        }.show()
                    } else {
                        // This response code alone opens a tips dialog with upgrade and cancel
                        // buttons. Every other failure shows a sorry dialog with the server
                        // message.
                        if (data.respCode == "11500003") {
                            TipsDialog2(this@JalreVoOnlineAgentActivity, LayoutIds.cv_tips_dialog2)
                                .apply {
                                    setMessage(getString(StringRes2.qt_agent_apply_user_update_t2))
                                    setTitleText(getString(StringRes2.qt_sorry))
                                    setConfirmBtnText(getString(CoreStringIds.core_upgrade))
                                    setOpposeBtnText(getString(CoreStringIds.core_cancel))
                                    setOnConfirmListener(UpgradeConfirmListener())
                                }.show()
                        } else {
                            AlertDialog2.AlertBuilder(this@JalreVoOnlineAgentActivity)
                                .apply {
                                    setTitleRes(StringRes2.qt_sorry)
                                    setPositiveText(CoreStringIds.core_confirm)
                                    message = data.respMsg
                                }.show()
                        }
                    }
                }
                is Resource.Error<*> -> {
                    showLoadingDialog(false)
                    ToastUtils.showLong(result.message)
                }
            }
        }
        // Handles agent info. Visibility is driven by agentStatus, styling by agentLevel, and the
        // fields are stored for later use. A null status matches none of 0, 1 or 2, which hides
        // the level views and both status layouts. The commission panel is always shown.
        mViewModel.agentUserInfoLiveData?.observe(this) { result ->
            when (result) {
                is Resource.Loading<*> -> {
                    showLoadingDialog(true)
                }
                is Resource.Success -> {
                    showLoadingDialog(false)
                    val data = result.data
                    if (data.isSuccess) {
                        data.data?.let {
                            findViewById<TextView>(IdRes.qapoa_total_agent_level).setVisible(
                                it.agentStatus == 0
                            )
                            findViewById<ImageView>(IdRes.qapoa_total_agent_level_arrow).setVisible(
                                it.agentStatus == 0
                            )
                            findViewById<ImageView>(IdRes.qapoa_total_agent_level_icon).setVisible(
                                it.agentStatus == 0
                            )
                            findViewById<TextView>(IdRes.qapoa_total_agent_level).text =
                                "Lv.${it.agentLevel} JalreVo Plus"
                            findViewById<RelativeLayout>(IdRes.qapoa_apply_again_layout).setVisible(
                                it.agentStatus == 1
                            )
                            findViewById<RelativeLayout>(IdRes.qapoa_service_layout).setVisible(
                                it.agentStatus == 2
                            )
                            findViewById<RelativeLayout>(IdRes.qapoa_rootview2).setVisible(true)

                            // Each level sets the header and panel backgrounds, the crown icon,
                            // the commission text colours, the divider and a tinted arrow. A level
                            // outside 1 to 3 leaves the previous styling in place.
                            when(it.agentLevel){
                                1 -> {
                                    findViewById<LinearLayout>(IdRes.qapoa_rootview).background = resources.getDrawable(DrawableRes2.qt_online_agent_top_drawable_bg_level1)
                                    findViewById<RelativeLayout>(IdRes.qapoa_rootview2).background = resources.getDrawable(DrawableRes2.qt_online_agent_commission_bg_level1)
                                    findViewById<ImageView>(IdRes.qapoa_total_agent_level_icon).setImageResource(DrawableRes2.qt_icon_agent_level1_crown)
                                    findViewById<TextView>(IdRes.qapoa_today_commission).setTextColor(textColorLevel1.value)
                                    findViewById<TextView>(IdRes.qapoa_today_commission_value).setTextColor(textColorLevel1.value)
                                    findViewById<TextView>(IdRes.qapoa_total_commission).setTextColor(textColorLevel1.value)
                                    findViewById<TextView>(IdRes.qapoa_total_commission_value).setTextColor(textColorLevel1.value)
                                    findViewById<TextView>(IdRes.qapoa_total_agent_level).setTextColor(textColorLevel1.value)
                                    findViewById<View>(IdRes.qapoa_commission_line).setBackgroundResource(DrawableRes2.qt_online_agent_commission_line_level1)
                                    val arrow = getDrawableApi(
                                        IconResources.pay_ArrowCenterRight,
                                        tintColor = textColorLevel1.value,
                                        size = 20f)
                                    findViewById<ImageView>(IdRes.qapoa_total_agent_level_arrow).setImageDrawable(arrow)
                                }
                                2 -> {
                                    findViewById<LinearLayout>(IdRes.qapoa_rootview).background = resources.getDrawable(DrawableRes2.qt_online_agent_top_drawable_bg_level2)
                                    findViewById<RelativeLayout>(IdRes.qapoa_rootview2).background = resources.getDrawable(DrawableRes2.qt_online_agent_commission_bg_level2)
                                    findViewById<ImageView>(IdRes.qapoa_total_agent_level_icon).setImageResource(DrawableRes2.qt_icon_agent_level2_crown)
                                    findViewById<TextView>(IdRes.qapoa_today_commission).setTextColor(textColorLevel2.value)
                                    findViewById<TextView>(IdRes.qapoa_today_commission_value).setTextColor(textColorLevel2.value)
                                    findViewById<TextView>(IdRes.qapoa_total_commission).setTextColor(textColorLevel2.value)
                                    findViewById<TextView>(IdRes.qapoa_total_commission_value).setTextColor(textColorLevel2.value)
                                    // Level 2 differs from the other levels: the level label and
                                    // its arrow use the theme's primary text colour instead of
                                    // textColorLevel2.
                                    val textColor = colorInt(ColorResources.ppColorTextPrimary, this)
                                    findViewById<TextView>(IdRes.qapoa_total_agent_level).setTextColor(textColor
                                    )
                                    findViewById<View>(IdRes.qapoa_commission_line).setBackgroundResource(DrawableRes2.qt_online_agent_commission_line_level2)
                                    val arrow = getDrawableApi(
                                        IconResources.pay_ArrowCenterRight,
                                        tintColor = textColor,
                                        size = 20f)
                                    findViewById<ImageView>(IdRes.qapoa_total_agent_level_arrow).setImageDrawable(arrow)
                                }
                                3 -> {
                                    findViewById<LinearLayout>(IdRes.qapoa_rootview).background = resources.getDrawable(DrawableRes2.qt_online_agent_top_drawable_bg_level3)
                                    findViewById<RelativeLayout>(IdRes.qapoa_rootview2).background = resources.getDrawable(DrawableRes2.qt_online_agent_commission_bg_level3)
                                    findViewById<ImageView>(IdRes.qapoa_total_agent_level_icon).setImageResource(DrawableRes2.qt_icon_agent_level3_crown)
                                    findViewById<TextView>(IdRes.qapoa_today_commission).setTextColor(textColorLevel3.value)
                                    findViewById<TextView>(IdRes.qapoa_today_commission_value).setTextColor(textColorLevel3.value)
                                    findViewById<TextView>(IdRes.qapoa_total_commission).setTextColor(textColorLevel3.value)
                                    findViewById<TextView>(IdRes.qapoa_total_commission_value).setTextColor(textColorLevel3.value)
                                    findViewById<TextView>(IdRes.qapoa_total_agent_level).setTextColor(textColorLevel3.value)
                                    findViewById<View>(IdRes.qapoa_commission_line).setBackgroundResource(DrawableRes2.qt_online_agent_commission_line_level3)
                                    val arrow = getDrawableApi(
                                        IconResources.pay_ArrowCenterRight,
                                        tintColor = textColorLevel3.value,
                                        size = 20f)
                                    findViewById<ImageView>(IdRes.qapoa_total_agent_level_arrow).setImageDrawable(arrow)
                                }
                            }

                            // The status bar takes the level's tint colour. For levels outside 1
                            // to 3 that is the same light background colour setupView uses.
                            val backgroundColor = getLevelBackgroundColor(it.agentLevel)
                            initStatusBar(backgroundColor, !isDarkMode())

                            mLevelDesc = it.levelDesc ?: ""
                            agentStatus = it.agentStatus ?: -1
                            agentLevel = it.agentLevel

                            // An agent with no state is sent to the state-selection screen, marked
                            // as an update. The early return skips the agency-rule request below
                            // for that response.
                            if(TextUtils.isEmpty(it.agentState)){
                                val intent = Intent(this, AgentSelectStateActivity::class.java)
                                intent.putExtra("isUpdate", true)
                                startActivity(intent)
                                return@observe
                            }
                        }

                        // The rules request runs after every successful agent-info response,
                        // including one with null data, unless the state redirect above returned
                        // first.
                        mViewModel.launchRequest(QueryAgencyRuleTask(null), mViewModel.agencyRuleLiveData)
                    }
                }
                is Resource.Error<*> -> {
                    showLoadingDialog(false)
                    ToastUtils.showLong(result.message)
                }
            }
        }
        // Handles failed commissions. The section is visible only when the HTML doc is non-empty.
        // A response that is not isSuccess leaves the section as it was.
        mViewModel.failedCommissionLiveData?.observe(this) { result ->
            when (result) {
                is Resource.Loading<*> -> {
                    showLoadingDialog(true)
                }
                is Resource.Success -> {
                    showLoadingDialog(false)
                    val data = result.data
                    if (data.isSuccess) {
                        val desc = data.data?.doc ?: ""
                        findViewById<LinearLayout>(IdRes.qapoa_fail_commission).setVisible(!TextUtils.isEmpty(desc))
                        findViewById<TextView>(IdRes.qapoa_fail_commission_tips).setText(Html.fromHtml(desc))
                    }
                }
                is Resource.Error<*> -> {
                    showLoadingDialog(false)
                    ToastUtils.showLong(result.message)
                }
            }
        }

        // The chart is set up once, before any data arrives. Zoom and pinch are off, the
        // description and legend are hidden, and the activity receives bar selections.
        findViewById<BarChart>(IdRes.agent_commission_analysis_chart).apply {
            setDrawBarShadow(false)
            setDrawValueAboveBar(true)
            setPinchZoom(false)
            description.isEnabled = false
            setDrawGridBackground(false)
            setOnChartValueSelectedListener(this@JalreVoOnlineAgentActivity)
            animateY(0)
            setScaleEnabled(false)

            // Replaces the default renderer so bars are drawn with 4dp rounded corners.
            val renderer = RoundedBarChartRenderer(
                findViewById<BarChart>(IdRes.agent_commission_analysis_chart),
                findViewById<BarChart>(IdRes.agent_commission_analysis_chart).animator,
                findViewById<BarChart>(IdRes.agent_commission_analysis_chart).viewPortHandler
            )
            renderer.radius = getDp(4).toFloat()
            this.setRenderer(renderer)

            val xAxis = findViewById<BarChart>(IdRes.agent_commission_analysis_chart).getXAxis()
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            // With granularity 1 the axis labels only whole x values, matching the integer indexes
            // buildChartData gives each bar and the label list its formatter reads.
            xAxis.granularity = 1f
            xAxis.isGranularityEnabled = true
            xAxis.setDrawGridLines(false)
            // label count kept within the axis limits
            var labelCount = 7
            if (labelCount > AxisBase.MAX_LABEL_COUNT) {
                labelCount = AxisBase.MAX_LABEL_COUNT
            }
            xAxis.labelCount = if (labelCount < AxisBase.MIN_LABEL_COUNT) AxisBase.MIN_LABEL_COUNT else labelCount
            xAxis.textSize = 10f
            xAxis.textColor = resources.getColor(ColorRes.text_color_gray3)

            val leftAxis = findViewById<BarChart>(IdRes.agent_commission_analysis_chart).getAxisLeft()
            leftAxis.setDrawGridLines(false)
            // The minimum of 0 keeps bars rising from the baseline even though the left axis
            // itself is hidden.
            leftAxis.setAxisMinimum(0f)
            leftAxis.isEnabled = false

            findViewById<BarChart>(IdRes.agent_commission_analysis_chart).getAxisRight().isEnabled = false
            findViewById<BarChart>(IdRes.agent_commission_analysis_chart).legend.isEnabled = false
        }

        // Four independent requests are started here, each answered on its own LiveData. Their
        // responses can arrive in any order.
        mViewModel.launchRequest(QueryCommissionSumTask(null), mViewModel.commissionSumLiveData)
        mViewModel.launchRequest(QueryLevelPopupTask(null), mViewModel.levelPopupLiveData)

        // Agent info is requested through the view model's own method. The same call is repeated
        // when EventBus event 513 arrives.
        mViewModel.queryAgentInfo()

        mViewModel.launchRequest(QueryFailedCommissionTask(null), mViewModel.failedCommissionLiveData)

        // The first history load uses the default daily type, and the tabs are styled to match.
        fetchHistoryData()
        refreshCommissionTabs()
    }

    /**
     * Fixed label colours for levels 1 and 3. They are also used to tint the arrow. Level 2 uses
     * only its commission text colour from these.
     */
    private val textColorLevel1 = lazy {
        Color.parseColor("#B34315")
    }
    private val textColorLevel2 = lazy {
        Color.parseColor("#202046")
    }
    private val textColorLevel3 = lazy {
        Color.parseColor("#806300")
    }

    /**
     * Each tint pair is resolved on first access against the current dark-mode setting and then
     * kept for the life of this activity instance.
     */
    private val orangeTintColor = lazy {
        if (isDarkMode()) {
            Color.parseColor("#3A2914")
        } else {
            Color.parseColor("#F6D2AA")
        }
    }

    private val grayTintColor = lazy {
        if (isDarkMode()) {
            Color.parseColor("#3F3F3F")
        } else {
            Color.parseColor("#C7C7CA")
        }
    }

    private val yellowTintColor = lazy {
        if (isDarkMode()) {
            Color.parseColor("#3E350A")
        } else {
            Color.parseColor("#FFF1AC")
        }
    }

    /**
     * Maps a level to its status-bar tint: 1 to orange, 2 to gray, 3 to yellow, and anything else
     * to the theme's light background colour.
     */
    fun getLevelBackgroundColor(agentLevel: Int): Int {
        return when (agentLevel) {
            1 -> {
                orangeTintColor.value
            }
            2 -> {
                grayTintColor.value
            }
            3 -> {
                yellowTintColor.value
            }
            else -> {
                ContextCompat.getColor(this, ColorResources.ppColorBackgroundLight)
            }
        }
    }

    /**
     * Builds the request window from dateType. Daily ends at dailyDate and starts six calendar
     * days earlier, so day N gives days N-6 to N, seven bars. Monthly ends at monthlyDate and
     * starts five calendar months earlier, giving six months. Calendar.add handles month lengths
     * and keeps the time of day.
     */
    fun fetchHistoryData() {
        var startTime: Long = when (dateType) {
            TYPE_TIME_DAILY -> {
                Calendar.getInstance().also {
                    it.timeInMillis = dailyDate
                    it.add(Calendar.DATE, -6)
                }.time.time
            }
            else -> {
                Calendar.getInstance().also {
                    it.timeInMillis = monthlyDate
                    it.add(Calendar.MONTH, -5)
                }.time.time
            }
        }
        val endTime:Long = when (dateType) {
            TYPE_TIME_DAILY -> {
                dailyDate
            }
            else -> {
                monthlyDate
            }
        }

        // The response comes back through historyDataLiveData, whose observer rebuilds the chart.
        mViewModel.launchRequest(
            QueryHistoryDataTask(dateType, startTime, endTime, null),
            mViewModel.historyDataLiveData
        )
    }

    /**
     * Restyles the tab row for the current dateType. It sets the summary title, puts the active
     * tab in the medium font with dark text and its indicator, puts the other tab in the regular
     * font with gray text, and writes the window's end date.
     */
    fun refreshCommissionTabs() {
        findViewById<TextView>(IdRes.qapoa_total_daily_commission).apply {
            setText(
                getString(if (dateType == TYPE_TIME_DAILY) StringRes2.qt_total_daily_commission else StringRes2.qt_total_monthly_commission)
            )
        }

        findViewById<TextView>(IdRes.qapoa_commission_daily)?.apply {
            typeface = if (dateType == TYPE_TIME_DAILY) {
                Typeface.create("sans-serif-medium", Typeface.NORMAL)
            } else {
                Typeface.create("sans-serif", Typeface.NORMAL)
            }
        }

        findViewById<TextView>(IdRes.qapoa_commission_monthly)?.apply {
            typeface = if (dateType == TYPE_TIME_DAILY) {
                Typeface.create("sans-serif", Typeface.NORMAL)
            } else {
                Typeface.create("sans-serif-medium", Typeface.NORMAL)
            }
        }

        findViewById<TextView>(IdRes.qapoa_commission_daily).setTextColor(
            if (dateType == TYPE_TIME_DAILY) getResources().getColor(ColorRes.text_color_black1) else getResources().getColor(
                ColorRes.text_color_gray2
            )
        )
        findViewById<TextView>(IdRes.qapoa_commission_monthly).setTextColor(
            if (dateType == TYPE_TIME_DAILY) getResources().getColor(ColorRes.text_color_gray2) else getResources().getColor(
                ColorRes.text_color_black1
            )
        )

        findViewById<View>(IdRes.qapoa_commission_daily_indic).setVisible(
            dateType == TYPE_TIME_DAILY
        )
        findViewById<View>(IdRes.qapoa_commission_monthly_indic).setVisible(
            dateType != TYPE_TIME_DAILY
        )

        // The daily view shows a full date, while the monthly view shows only the month and year
        // of monthlyDate.
        findViewById<TextView>(IdRes.qapoa_commission_date).apply {
            text = if (dateType == TYPE_TIME_DAILY) {
                DateUtils.formatDate(dailyDate, "MMM dd, yyyy")
            } else {
                DateUtils.formatDate(monthlyDate, "MMM, yyyy")
            }
        }
    }

    /**
     * Turns history items into axis labels and two overlapping bar sets: a full-height background
     * track and the actual amount. It then highlights the last non-null item. Null items get no
     * label and no bars.
     */
    private fun buildChartData(chartValues: List<AgentCommissionHistoryData?>) {
        val xValues = ArrayList<String>()
        val yValuesColor = ArrayList<BarEntry>()
        val yValuesBg = ArrayList<BarEntry>()
        // Starting at 1 keeps the background bars at least 1 unit tall when every total is 0 or
        // null.
        var yMaxValue = 1L
        chartValues.forEachIndexed { index, item ->
            item?.let {
                yMaxValue = max(yMaxValue, it.totalAmount ?: 0L)
                // Daily labels show month and day. In the monthly view an item gets its year in
                // the label only when the next item falls in a different year. For example, a
                // month in year Y followed by one in year Y+1 gets "MMM.yyyy", and the last item
                // always gets month only.
                if (dateType == TYPE_TIME_DAILY) {
                    xValues.add(DateUtils.formatDate(it.timestamp ?: 0L, "MMM dd"))
                } else {
                    if(index < chartValues.size - 1){
                        if(DateUtils.formatDate(it.timestamp ?: 0L, "yyyy")
                            != DateUtils.formatDate(chartValues[index + 1]?.timestamp ?: 0L, "yyyy")){
                            xValues.add(DateUtils.formatDate(it.timestamp ?: 0L, "MMM.yyyy"))
                        }else{
                            xValues.add(DateUtils.formatDate(it.timestamp ?: 0L, "MMM."))
                        }
                    }else{
                        xValues.add(DateUtils.formatDate(it.timestamp ?: 0L, "MMM."))
                    }
                }
            }
        }
        // Both sets use the list index as x, so each colour bar sits on its background bar. The
        // background height is the largest total found above.
        for (i in chartValues.indices) {
            chartValues[i]?.let {
                yValuesColor.add(BarEntry(i.toFloat(), it.totalAmount?.toFloat() ?: 0f))
                yValuesBg.add(BarEntry(i.toFloat(), yMaxValue.toFloat()))
            }
        }
        val xAxis = findViewById<BarChart>(IdRes.agent_commission_analysis_chart).xAxis
        // The formatter maps each x index to the label at that position in xValues. The marker
        // view shares it, so popups show the same text.
        xAxis.valueFormatter = IndexAxisValueFormatter(xValues)
        val mv = XYMarkerView(this, xAxis.valueFormatter)
        mv.setChartView(findViewById<BarChart>(IdRes.agent_commission_analysis_chart))
        findViewById<BarChart>(IdRes.agent_commission_analysis_chart).marker = mv
        val setBg = BarDataSet(yValuesBg, "Data SetBg").apply {
            color = Color.parseColor("#0F00A49A")
            setDrawValues(false)
            valueTextSize = 2f
            setDrawIcons(false)
        }
        val setColor = BarDataSet(yValuesColor, "Data Set").apply {
            color = Color.parseColor("#00A49A")
            setDrawValues(true)
            highLightColor = Color.parseColor("#00A49A")
            highLightAlpha = 255
            valueTextSize = 20f
            setDrawIcons(false)
        }
        // Order matters: the background set is index 0 and the colour set is index 1, which the
        // highlight below targets.
        val data = BarData()
        data.addDataSet(setBg)
        data.addDataSet(setColor)
        // Both sets share x positions, so with width 0.15 the bars overlap instead of being
        // grouped. setFitBars pads the axis by half a bar so the end bars are not clipped.
        data.barWidth = 0.15f
        findViewById<BarChart>(IdRes.agent_commission_analysis_chart).data = data
        findViewById<BarChart>(IdRes.agent_commission_analysis_chart).setFitBars(true)
        findViewById<BarChart>(IdRes.agent_commission_analysis_chart).invalidate()
        // Passing true makes the chart call onValueSelected, so a fresh load also fills the
        // service list, total and date for the most recent period.
        val lastIndex = chartValues.indexOfLast { it != null }
        if (lastIndex >= 0) {
            findViewById<BarChart>(IdRes.agent_commission_analysis_chart).highlightValue(
                Highlight(lastIndex.toFloat(),
                    chartValues[lastIndex]?.totalAmount?.toFloat() ?: 0f,
                    1
                ),
                true
            )
        }
        // Clears any zoom left from an earlier dataset, even though scaling is disabled.
        findViewById<BarChart>(IdRes.agent_commission_analysis_chart).resetZoom()
    }

    /**
     * Runs the one-time view wiring: default status bar, EventBus registration, title-bar menu
     * icon, the date dropdown arrow, one shared click listener, the scroll listener and both
     * adapters.
     */
    override fun setupView() {
        super.setupView()

        initStatusBar(
            ContextCompat.getColor(this, ColorResources.ppColorBackgroundLight),
            !isDarkMode())

        // Registration is paired with the unregister call in onDestroy. Without it, onMessageEvent
        // never receives events.
        EventBus.getDefault().register(this);

        findViewById<PpTitleBar>(IdRes.qapoa_title).apply {
            rightImageView1.setImageDrawable(
                getDrawableApi(
                    IconResources.pay_Menu,
                    tintListColor = ColorResources.ppColorTextPrimary,
                    size = 24f
                )
            )
            // The menu icon in the title bar is wired to a close listener that receives the
            // activity.
            rightImageView1.setOnClickListener(CloseClickListener(this@JalreVoOnlineAgentActivity))
        }

        findViewById<TextView>(IdRes.qapoa_commission_date).apply {
            // Only the end drawable is set, which puts a tinted down arrow after the date text.
            setCompoundDrawables(
                null,
                null,
                getDrawableApi(
                    IconResources.pay_Arrowdown,
                    tintListColor = ColorResources.ppColorTextPrimary,
                    size = 16f
                ),
                null
            )
        }

        // One listener handles all ten of these views, from the two tab layouts through the
        // feedback link, and receives the activity so it can act on it.
        setOnClickListeners(
            OnlineAgentClickListener(this),
            findViewById<RelativeLayout>(IdRes.qapoa_commission_daily_layout),
            findViewById<RelativeLayout>(IdRes.qapoa_commission_monthly_layout),
            findViewById<TextView>(IdRes.qapoa_commission_date),
            findViewById<TextView>(IdRes.qapoa_faq_all),
            findViewById<TextView>(IdRes.qapoa_customer_service),
            findViewById<TextView>(IdRes.qapoa_commission_history),
            findViewById<LinearLayout>(IdRes.qapoa_fail_commission),
            findViewById<ImageView>(IdRes.qapoa_customer_service2),
            findViewById<TextView>(IdRes.qapoa_apply_again),
            findViewById<TextView>(IdRes.qapoa_feedback)
        )

        findViewById<NestedScrollView>(IdRes.qapoa_scrollview).setOnScrollChangeListener(OnlineAgentScrollListener(this))

        findViewById<RecyclerView>(IdRes.qapoa_commission_qt_recyclerview).apply {
            // The per-service commission list is laid out in two columns.
            layoutManager = GridLayoutManager(this@JalreVoOnlineAgentActivity, 2)
            commissionAdapter =  AgentBillTodayCommissionAdapter(this@JalreVoOnlineAgentActivity)
            adapter = commissionAdapter
        }

        findViewById<RecyclerView>(IdRes.qapoa_faq_recyclerview).apply {
            layoutManager = LinearLayoutManager(this@JalreVoOnlineAgentActivity, LinearLayoutManager.VERTICAL, false)
            faqsAdapter = AgentFaqsAdapter(this@JalreVoOnlineAgentActivity)
            adapter = faqsAdapter
        }

        // AccountNoFormatter adjusts the commission panel, and the number font is applied to the
        // selected-period total.
        AccountNoFormatter.adjustLayout(findViewById<RelativeLayout>(IdRes.qapoa_rootview2))
        FontUtils.setTypeface(
            findViewById<TextView>(IdRes.qapoa_total_daily_commission_value),
            "fonts/JalreVoNum-Bold.ttf"
        )
    }

    override fun isForceNoNightMode() = false

    /**
     * The subscriber is removed so events no longer reach this activity once it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so it can safely start a request that updates views. Only
     * event type 513 is acted on, and it refreshes agent info. All other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        if(event.eventType == 513){
            mViewModel.queryAgentInfo()
        }
    }

    /**
     * Fills the service list, total and date for the selected bar. Background and colour bars
     * share an x, so tapping either one selects the same period. When commissionHistory is null,
     * the item is null and the result is an empty list with a total of 0.
     */
    override fun onValueSelected(e: Entry?, h: Highlight?) {
        e?.let { entry ->
            val item = commissionHistory?.get(entry.x.toInt())
            val list = ArrayList<AgentCommissionHistoryBean>()
            item?.agencyServices?.forEach { service ->
                list.add(AgentCommissionHistoryBean(service?.serviceName, service?.commissionAmount?:0L))
            }

            commissionAdapter?.clearData()
            commissionAdapter?.addData(list)

            findViewById<TextView>(IdRes.qapoa_total_daily_commission_value).text =
                AmountFormatUtils.formatAmount(item?.totalAmount ?: 0L)

            // The selected timestamp becomes the end of the current view's window, so the next
            // fetchHistoryData call ends at this period.
            if (dateType == TYPE_TIME_DAILY) {
                item?.timestamp?.let {
                    dailyDate = it
                }
            } else {
                item?.timestamp?.let {
                    monthlyDate = it
                }
            }

            findViewById<TextView>(IdRes.qapoa_commission_date).text =
                    if (TYPE_TIME_DAILY == dateType)
                        DateUtils.formatDate(item?.timestamp, "MMM dd, yyyy")
                    else
                        DateUtils.formatDate(item?.timestamp, "MMM, yyyy")


        }
    }

    /**
     * Clearing the selection leaves the list, total and date showing the last selected period.
     */
    override fun onNothingSelected() {

    }

    companion object{
        /**
         * One day is 86,400,000 ms. The six-day constant is 518,400,000 ms, and the five-month
         * constant counts 150 days, or 12,960,000,000 ms, as a Long.
         */
        const val TIME_RANGE_1_DAY: Long = 1000 * 60 * 60 * 24
        const val TIME_RANGE_6_DAY = TIME_RANGE_1_DAY * 6
        const val TIME_RANGE_5_MONTH = TIME_RANGE_1_DAY * 30 * 5
        /**
         * This value is sent as the date type in history requests, and the code compares against
         * it to choose the daily branches.
         */
        const val TYPE_TIME_DAILY = "Day"
        const val TYPE_TIME_MONTHLY = "Month"
    }

}
