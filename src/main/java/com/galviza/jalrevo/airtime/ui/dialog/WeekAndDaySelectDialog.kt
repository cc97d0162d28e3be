/*
 * A dialog that pins itself to the bottom of the screen and lets the user pick either a weekday on
 * a wheel or a day of the month (1–31) in a seven-column grid, then reports the choice through
 * Callback.onDataSelected together with a mode constant. initViews must run first: it inflates the
 * layout, builds the binding, sizes the window, fills both pickers and routes every click and
 * wheel event to the static handlers in the companion object. Those handlers read and write the
 * dialog's shared state (model, weekSelected, weekSelectedIndex, selectedDay) and keep the hint
 * text, tab colours and indicators in step with whichever picker is visible.
 */
package com.galviza.jalrevo.airtime.ui.dialog

import app.valrebex.ui.WheelPickerAdapter
import app.resources2.LayoutRes
import app.resources2.ViewIds
import app.resources9.ResourceIds
import app.resources9.StyleIds
import app.theme.ColorRes2
import android.content.Context
import android.view.Gravity
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.mikepenz.iconics.view.IconicsImageView
import com.galviza.jalrevo.airtime.ui.adapter.DayPickGridAdapter
import com.galviza.jalrevo.core.bean.DayPickBean
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.custom_view.utils.toDayOfMonthByIndex
import com.galviza.jalrevo.custom_view.wheelview.widget.WheelView
import com.galviza.jalrevo.teller.databinding.QtDialogSelectTimeBinding
import com.galviza.jalrevo.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import wheelview.state.WheelTheme

/**
 * Bottom dialog for picking a day of the week or a day of the month.
 */
class WeekAndDaySelectDialog(context: Context) : BaseDialog(context) {

    /**
     * Handlers take the dialog as a parameter and run inside with(dialog), so they can reach its
     * private binding, selectedDay and updateMonthHintDialog. MODEL_WEEK and MODEL_MONTH are the
     * values passed as the first argument of onDataSelected.
     */
    companion object {
        const val MODEL_WEEK = 1
        const val MODEL_MONTH = 2
        const val MODEL_DAY = 3

        /**
         * Closes the dialog without calling callBack, so the current selection is never reported.
         */
        @JvmStatic
        fun onCancelClick(dialog: WeekAndDaySelectDialog, view: View?) = with(dialog) {
            dismiss()
        }

        /**
         * Shows the wheel, hides the grid, highlights the week tab and its indicator, and dims the
         * month tab, mirroring onMonthTabClick.
         */
        @JvmStatic
        fun onWeekTabClick(dialog: WeekAndDaySelectDialog, view: View?) = with(dialog) {
            binding?.wheelView?.visibility = View.VISIBLE
            binding?.cdsDateRcv?.visibility = View.GONE
            model = MODEL_WEEK
            // The hint is built from the wheel's current item, not from weekSelected. That way it
            // matches the wheel even if no selection event has fired yet.
            val tempWeekStr =
                SpanUtils()
                    .append(mContext.getString(ResourceIds.core_select_week_date_hint))
                    .append(" ")
                    .append(wheelView.selectionItem)
                    .setForegroundColor(
                        ContextCompat.getColor(
                            mContext,
                            ColorRes2.ppColorTextPrimary
                        )
                    )
                    .setBold()
                    .create()
            binding?.cdsHintTv?.setText(tempWeekStr)
            binding?.cdsByWeekTv?.setTextColor(
                colorInt(
                    ColorRes2.ppColorPrimary,
                    context
                )
            )
            binding?.cdsByMonthTv?.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    ColorRes2.ppColorTextAssist
                )
            )
            binding?.cdsInditorWeek?.visibility = View.VISIBLE
            binding?.cdsInditorMonth?.visibility = View.GONE
        }

        /**
         * Shows the grid instead of the wheel. The hint is rebuilt from selectedDay, so it is
         * cleared if no grid day has been tapped yet.
         */
        @JvmStatic
        fun onMonthTabClick(dialog: WeekAndDaySelectDialog, view: View?) = with(dialog) {
            binding?.wheelView?.visibility = View.GONE
            binding?.cdsDateRcv?.visibility = View.VISIBLE
            model = MODEL_MONTH
            binding?.cdsByWeekTv?.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    ColorRes2.ppColorTextAssist
                )
            )
            binding?.cdsByMonthTv?.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    ColorRes2.ppColorPrimary
                )
            )
            binding?.cdsInditorWeek?.visibility = View.GONE
            binding?.cdsInditorMonth?.visibility = View.VISIBLE
            updateMonthHintDialog(selectedDay)
        }

        @JvmStatic
        fun onConfirmClick(dialog: WeekAndDaySelectDialog, view: View?) = with(dialog) {
            // The value to send is chosen by the wheel's visibility, not by model. The two tab
            // handlers always change both together, so they agree.
            if (wheelView.visibility == View.VISIBLE) {
                callBack?.onDataSelected(
                    model,
                    weekSelectedIndex
                )
            } else {
                // If no grid day was tapped, callBack is skipped, but the dialog below still
                // closes.
                selectedDay?.let {
                    callBack?.onDataSelected(
                        model,
                        it.day
                    )
                }
            }
            dismiss()
        }

        // Throws if the wheel reports a null item (the caller's item!!).
        @JvmStatic
        fun onWeekSelected(dialog: WeekAndDaySelectDialog, position: Int, item: String) = with(dialog) {
            weekSelected = item
            // The wheel position is 0-based and the stored index is 1-based. Position 0 (Monday)
            // gives 1 and position 6 (Sunday) gives 7, matching the order of buildDayOptions.
            weekSelectedIndex = position + 1
            val weekStr1 =
                SpanUtils()
                    .append(mContext.getString(ResourceIds.core_select_week_date_hint))
                    .append(" ")
                    .append(weekSelected)
                    .setForegroundColor(
                        ContextCompat.getColor(
                            mContext,
                            ColorRes2.ppColorTextPrimary
                        )
                    )
                    .setBold()
                    .create()
            binding?.cdsHintTv?.setText(weekStr1)
        }

        @JvmStatic
        fun onDayItemClick(dialog: WeekAndDaySelectDialog, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) = with(dialog) {
            // If getItem returns null for the tapped position, the selection and the hint stay as
            // they were.
            dayListAdapter.getItem(position)?.let {
                selectedDay = it
                // The old position is read before it is overwritten, so both cells redraw. For
                // example, moving from 4 to 9 refreshes cell 4 (unhighlighted) and cell 9
                // (highlighted).
                val preIndex = dayListAdapter.selectedPosition
                dayListAdapter.selectedPosition = position
                dayListAdapter.notifyItemChanged(preIndex)
                dayListAdapter.notifyItemChanged(position)
                updateMonthHintDialog(selectedDay)
            }
        }

        /** The week's day names, Monday first, as the week wheel shows them. */
        @JvmStatic
        fun buildDayOptions(context: Context): ArrayList<String> = arrayListOf(
            context.getString(ResourceIds.core_monday),
            context.getString(ResourceIds.core_tuesday),
            context.getString(ResourceIds.core_wednesday),
            context.getString(ResourceIds.core_thursday),
            context.getString(ResourceIds.core_friday),
            context.getString(ResourceIds.core_saturday),
            context.getString(ResourceIds.core_sunday)
        )
    }

    /**
     * Null until initViews builds it. After initViews returns it is non-null, because a missing
     * view throws instead.
     */
    private var binding: QtDialogSelectTimeBinding? = null

    /**
     * One adapter instance serves both the grid and onDayItemClick, which reads its items and
     * selectedPosition.
     */
    val dayListAdapter: DayPickGridAdapter by lazy { DayPickGridAdapter() }

    /**
     * Built on first access, which happens in initViews once the dialog's context is usable.
     */
    private val timeWeeks: ArrayList<String> by lazy {
        buildDayOptions(context)
    }

    /**
     * Looked up on its own, apart from the binding. It must not be touched before setContentView
     * in initViews, or the lookup runs against an empty window.
     */
    val wheelView: WheelView<String> by lazy { findViewById(ViewIds.wheel_view) }

    /**
     * model records which tab was last chosen. weekSelectedIndex is 1–7 and selectedDay stays null
     * until a grid cell is tapped.
     */
    var model = MODEL_WEEK
    var weekSelected = ""
    var weekSelectedIndex = 0
    private var selectedDay: DayPickBean? = null

    override fun initViews() {
        setContentView(LayoutRes.qt_dialog_select_time)
        val rootView = findViewById<View>(ViewIds.rootView)
        // id of the view being looked up, reported if it is missing
        var missingId = ViewIds.cds_by_month_tv
        // Each lookup first stores its id in missingId. If that lookup returns null, the run block
        // yields null and the exception below names exactly that view.
        binding = run {
            val cdsByMonthTv = ViewBindings.findChildViewById<TextView>(rootView, missingId) ?: return@run null
            missingId = ViewIds.cds_by_week_tv
            val cdsByWeekTv = ViewBindings.findChildViewById<TextView>(rootView, missingId) ?: return@run null
            missingId = ViewIds.cds_close
            val cdsClose = ViewBindings.findChildViewById<IconicsImageView>(rootView, missingId) ?: return@run null
            missingId = ViewIds.cds_confirm_tv
            val cdsConfirmTv = ViewBindings.findChildViewById<TextView>(rootView, missingId) ?: return@run null
            missingId = ViewIds.cds_date_rcv
            val cdsDateRcv = ViewBindings.findChildViewById<RecyclerView>(rootView, missingId) ?: return@run null
            missingId = ViewIds.cds_hint_tv
            val cdsHintTv = ViewBindings.findChildViewById<TextView>(rootView, missingId) ?: return@run null
            missingId = ViewIds.cds_inditor_month
            val cdsInditorMonth = ViewBindings.findChildViewById<View>(rootView, missingId) ?: return@run null
            missingId = ViewIds.cds_inditor_week
            val cdsInditorWeek = ViewBindings.findChildViewById<View>(rootView, missingId) ?: return@run null
            missingId = ViewIds.cds_tab_area
            // The tab area must exist, but it is not passed to the binding.
            ViewBindings.findChildViewById<ConstraintLayout>(rootView, missingId) ?: return@run null
            missingId = ViewIds.cds_title
            val cdsTitle = ViewBindings.findChildViewById<FrameLayout>(rootView, missingId) ?: return@run null
            missingId = ViewIds.cds_title_tv
            val cdsTitleTv = ViewBindings.findChildViewById<TextView>(rootView, missingId) ?: return@run null
            missingId = ViewIds.cds_viewpager
            val cdsViewpager = ViewBindings.findChildViewById<FrameLayout>(rootView, missingId) ?: return@run null
            // Throws ClassCastException if the layout's root view is not a ConstraintLayout.
            val root = rootView as ConstraintLayout
            missingId = ViewIds.wheel_view
            val wheel = ViewBindings.findChildViewById<WheelView<String>>(rootView, missingId) ?: return@run null
            QtDialogSelectTimeBinding(
                root,
                cdsByMonthTv,
                cdsByWeekTv,
                cdsClose,
                cdsConfirmTv,
                cdsDateRcv,
                cdsHintTv,
                cdsInditorMonth,
                cdsInditorWeek,
                cdsTitle,
                cdsTitleTv,
                cdsViewpager,
                wheel
            )
        } ?: throw NullPointerException(
            "Missing required view with ID: " + rootView.resources.getResourceName(missingId)
        )

        val dialogWindow = window
        dialogWindow?.setGravity(Gravity.BOTTOM)
        dialogWindow?.setWindowAnimations(StyleIds.dialog_bottom_in_out)
        // Throws if the dialog has no window. The dialog then spans the full screen width, and its
        // height fits its content.
        val params = dialogWindow!!.attributes
        params.width = ScreenUtils.getScreenWidth()
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialogWindow.attributes = params

        // Seven columns lay out the 31 days as four full rows plus a row of three (31 = 4 × 7 +
        // 3).
        binding?.cdsDateRcv?.layoutManager = GridLayoutManager(mContext, 7)
        binding?.cdsDateRcv?.adapter = dayListAdapter

        val days = ArrayList<DayPickBean>()
        // The range 1 until 32 yields days 1 through 31, the same list for every month.
        for (day in 1 until 32) {
            days.add(DayPickBean(day))
        }
        dayListAdapter.setList(days)

        // for week time style
        val wheelViewStyle = WheelView.WheelViewStyle()
        wheelViewStyle.backgroundColor = 0
        wheelViewStyle.textColor = mContext.resources.getColor(ColorRes2.ppColorTextAssist)
        wheelViewStyle.selectedTextColor = mContext.resources.getColor(ColorRes2.ppColorPrimary)
        wheelViewStyle.textSize = 18
        wheelViewStyle.selectedTextSize = 23
        wheelViewStyle.borderColor = mContext.resources.getColor(ColorRes2.ppColorPrimary)

        wheelView.setWheelData(timeWeeks)
        // weekSelected and weekSelectedIndex start at the wheel's initial selection (position 1),
        // so confirming before any wheel event sends that day.
        weekSelected = timeWeeks[1]
        weekSelectedIndex = 2
        wheelView.setWheelAdapter(WheelPickerAdapter(mContext, 1, false))
        wheelView.setSkin(WheelTheme.Holo)
        wheelView.setWheelSize(5)
        // Must stay in step with weekSelected, weekSelectedIndex and the hint built from
        // timeWeeks[1]. Changing the start day means changing all four.
        wheelView.setSelection(1)
        wheelView.setStyle(wheelViewStyle)

        val weekStr = SpanUtils()
            .append(mContext.getString(ResourceIds.core_select_week_date_hint))
            .append(" ")
            .append(timeWeeks[1] as CharSequence)
            .setForegroundColor(
                ContextCompat.getColor(
                    mContext,
                    ColorRes2.ppColorTextPrimary
                )
            )
            .setBold()
            .create()

        // The dialog opens in week mode, so the first hint describes the wheel's starting day.
        binding?.cdsHintTv?.setText(weekStr)
        binding?.cdsTitleTv?.setText(ResourceIds.core_top_up_date)

        // Forwards the wheel's 0-based position; onWeekSelected converts it to 1-based.
        wheelView.setOnWheelItemSelectedListener { position, item -> onWeekSelected(this, position, item!!) }

        binding?.cdsClose?.setOnClickListener { onCancelClick(this, it) }
        binding?.cdsByWeekTv?.setOnClickListener { onWeekTabClick(this, it) }
        binding?.cdsByMonthTv?.setOnClickListener { onMonthTabClick(this, it) }
        dayListAdapter.setOnItemClickListener { adapter, view, position -> onDayItemClick(this, adapter, view, position) }
        binding?.cdsConfirmTv?.setOnClickListener { onConfirmClick(this, it) }
    }

    /**
     * Builds "<hint> <day> of every month.". In SpanUtils, colour and bold apply to the segment
     * appended just before them, so only the day text is styled. Day 30 also gets the second hint
     * appended; day 15 does not. A null day clears the text.
     */
    private fun updateMonthHintDialog(dayPickBean: DayPickBean?) {
        if (dayPickBean != null) {
            val builder = SpanUtils()
                .append(mContext.getString(ResourceIds.core_select_day_hint))
                .append(" ")
                .append(dayPickBean.day.toDayOfMonthByIndex())
                .setForegroundColor(
                    ContextCompat.getColor(
                        mContext,
                        ColorRes2.ppColorTextPrimary
                    )
                )
                .setBold()
                .append(" of every month.")
            // Days 28 to 31 get the extra hint string.
            if (dayPickBean.day > 27) {
                builder.append(" ").append(mContext.getString(ResourceIds.core_select_day_hint1))
            }
            binding?.cdsHintTv?.text = builder.create()
        } else {
            binding?.cdsHintTv?.text = ""
        }
    }

    override fun show() {
        super.show()
    }

    /**
     * If no callback is set, confirming only dismisses the dialog.
     */
    var callBack: Callback? = null

    /**
     * model is MODEL_WEEK or MODEL_MONTH from onConfirmClick. data is 1–7 for a weekday or 1–31
     * for a day of the month.
     */
    interface Callback {
        fun onDataSelected(model: Int, data: Int)
    }
}
