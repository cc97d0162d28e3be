package com.jalrevo.lib.ui.picker.picker

import android.content.Context
import android.util.AttributeSet
import app.theme.PpStyleableIds
import com.jalrevo.lib.ui.picker.picker.model.TimePickerBean
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import picker.DateUtils2
import picker.TimePickerChangeListener

/**
 * Year, month and day map to wheels one, tow and three. Every list is rebuilt from
 * mSelectedCalendar, narrowed by the start and end calendars.
 */
class TimePickerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : PickerView(context, attrs) {

    //0是年列数据和坐标的初始
    //1是月列数据和坐标的初始
    //2是日列数据和坐标的初始
    private var yearIndex = DEFAULT_INDEX
    private var monthIndex = DEFAULT_INDEX
    private var dayIndex = DEFAULT_INDEX


    private var start: String = "1790-01-01 00:00:00"
    private var end: String = ""
    private val mStartCalendar = Calendar.getInstance() //选择时间最小值
    private val mEndCalendar = Calendar.getInstance() //选择时间最大值
    val mSelectedCalendar = Calendar.getInstance() //选择时间

    /**
     * Calendar.MONTH is zero-based, so mMonthOfYear[month] reads the name directly.
     */
    private val mMonthOfYear = getMonthDataStrings()
    val yearItems = mutableListOf<TimePickerBean>()
    val monthItems = mutableListOf<TimePickerBean>()
    val dayItems = mutableListOf<TimePickerBean>()
    private var hideDay: Boolean = false

    /**
     * Month mode (DatePickerDialog type 3): the day wheel is hidden, so only year and month are
     * picked. Takes effect at the next refreshWheels.
     */
    var isTimeMode: Boolean
        get() = hideDay
        set(value) {
            hideDay = value
        }
    private val hideMonth: Boolean
    private val hideYear: Boolean

    /**
     * Builds the days of the selected month, narrowed to the start day in the start month and the
     * end day in the end month, and returns the zero-based index of the selected day. Example:
     * start March 10 and selected March 15 give items 10..31 and index 5; with end March 20 and
     * selected March 25 the index clamps to 19.
     */
    private fun getDayList(): Int {
        dayItems.clear()
        var day = mSelectedCalendar.get(Calendar.DAY_OF_MONTH)
        var minDay = mSelectedCalendar.getActualMinimum(Calendar.DAY_OF_MONTH)
        var maxDay = mSelectedCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        val selectYear = mSelectedCalendar.get(Calendar.YEAR)
        if (selectYear == mStartCalendar.get(Calendar.YEAR) && mSelectedCalendar.get(Calendar.MONTH) == mStartCalendar.get(
                Calendar.MONTH
            )
        ) {
            minDay = mStartCalendar.get(Calendar.DAY_OF_MONTH)
            day = day - minDay + 1
        }

        if (selectYear == mEndCalendar.get(Calendar.YEAR) && mSelectedCalendar.get(
                Calendar.MONTH
            ) == mEndCalendar.get(Calendar.MONTH)
        ) {
            maxDay = mEndCalendar.get(Calendar.DAY_OF_MONTH)
        }
        for (valueDay in minDay..maxDay) {
            dayItems.add(
                TimePickerBean(
                    valueDay.toString(), valueDay
                )
            )
        }

        return let {
            var dayIndex: Int = DEFAULT_INDEX
            if (day > dayItems.size) dayIndex = dayItems.size
            else dayIndex = day

           return@let dayIndex - 1
        }
    }

    private fun getMonthDataStrings(): List<String> {
        val c = Calendar.getInstance()
        // Locale.ENGLISH keeps short names such as "Jan" whatever the device language.
        val sdf = SimpleDateFormat("MMM", Locale.ENGLISH)
        val monthMaps: MutableList<String> = ArrayList<String>(12)
        for (i in 0..11) {
            c.set(Calendar.MONTH, i)
            // Day 1 keeps each month valid: on the 31st, February alone would roll over into
            // March.
            c.set(Calendar.DAY_OF_MONTH, 1)

            monthMaps.add(sdf.format(c.time)!!)
        }
        return monthMaps
    }

    /**
     * Months of the selected year, starting at the start month in the start year and stopping at
     * the end month in the end year. Example: start May 2023 and selected August 2023 give
     * May..December and index 3. The index is clamped to the last item.
     */
    private fun getMonthList(): Int {
        monthItems.clear()
        var monthOfYear: Int = DEFAULT_INDEX

        var startMonth: Int = DEFAULT_INDEX
        var endMonth: Int = Calendar.DECEMBER


        val year = mSelectedCalendar.get(Calendar.YEAR)

        if (year == mStartCalendar.get(Calendar.YEAR)) {
            startMonth = mStartCalendar.get(Calendar.MONTH)
            monthOfYear =
                mSelectedCalendar.get(Calendar.MONTH) - mStartCalendar.get(Calendar.MONTH)
        } else {
            monthOfYear = mSelectedCalendar.get(Calendar.MONTH)
        }


        if (year == mEndCalendar.get(Calendar.YEAR)) {
            endMonth = mEndCalendar.get(Calendar.MONTH)
        }

        for (valueOfMonth in startMonth..endMonth) {
            monthItems.add(
                TimePickerBean(
                    mMonthOfYear[valueOfMonth], valueOfMonth
                )
            )
        }

        return if (monthOfYear > monthItems.size - 1) monthItems.size - 1
        else monthOfYear
    }

    /**
     * Years from start to end inclusive. The returned index is the selected year's offset from the
     * start year; it is not clamped here, as refreshWheels first keeps the selection in range.
     */
    private fun getYearList(): Int {
        yearItems.clear()

        val startYear = mStartCalendar.get(Calendar.YEAR)
        val endYear = mEndCalendar.get(Calendar.YEAR)

        for (valueY in startYear..endYear) {
            yearItems.add(
                TimePickerBean(
                    valueY.toString(), valueY
                )
            )
        }
        return mSelectedCalendar.get(Calendar.YEAR) - mStartCalendar.get(Calendar.YEAR)
    }


    /**
     * The year wheel is always handled last, so it is appended after the month and day wheels.
     */
    override fun setDataSources(
        oneDataSource: (() -> List<Any?>)?,
        towDataSource: ((Int) -> List<Any?>)?,
        threeDataSource: ((Int, Int) -> List<Any?>)?,
        isChangeFirst: Boolean?,
    ) {
        this.getOneData = oneDataSource
        this.getTowData = towDataSource
        this.getThreeData = threeDataSource
        //月日交换时，先添加日列再添加月列
        if (monthDayExchanged && isChangeFirst == true) {

            //需要全部重写
            removeAllViews()

            // After removeAllViews every check below finds the wheel missing, so day is appended
            // before month.
            if (threeDataSource == null) {
                if (indexOfChild(threeWheelView) != -1) {
                    removeView(threeWheelView)
                }
            } else {
                if (indexOfChild(threeWheelView) == -1) {

                    addView(threeWheelView)
                }

            }
            if (towDataSource == null) {
                if (indexOfChild(towWheelView) != -1) {
                    removeView(towWheelView)
                }
            } else {
                if (indexOfChild(towWheelView) == -1) {

                    addView(towWheelView)
                }

            }
        } else {
            // Outside the exchange path, a column-order rebuild clears the wheels first; otherwise
            // attached wheels keep their current positions and only missing ones are appended.
            if (isChangeFirst == true) removeAllViews()
            if (towDataSource == null) {
                if (indexOfChild(towWheelView) != -1) {
                    removeView(towWheelView)
                }
            } else {
                if (indexOfChild(towWheelView) == -1) {

                    addView(towWheelView)
                }

            }
            if (threeDataSource == null) {
                if (indexOfChild(threeWheelView) != -1) {
                    removeView(threeWheelView)
                }
            } else {
                if (indexOfChild(threeWheelView) == -1) {

                    addView(threeWheelView)
                }

            }
        }

        if (oneDataSource == null) {
            if (indexOfChild(oneWheelView) != -1) {
                removeView(oneWheelView)
            }
        } else {
            if (indexOfChild(oneWheelView) == -1) {
                addView(oneWheelView)
            }
        }
        refreshAdapters()
    }

    private var monthDayExchanged = false

    /** Whether times before now may be picked as the start (the single-date mode sets it). */
    var canSelectStartTime: Boolean = false

    /** When true, the earliest time offered is now (unless [canSelectStartTime]). */
    private var onlyForward: Boolean = true

    fun setOnlyForward(onlyForward: Boolean) {
        this.onlyForward = onlyForward
    }

    /**
     * Limits the wheels to [minMillis] .. [maxMillis]; with no minimum the earliest is now when
     * only forward times may be picked, else the view's own start.
     */
    fun setMinMaxDateMillis(minMillis: Long?, maxMillis: Long) {
        val lower = minMillis
            ?: if (onlyForward && !canSelectStartTime) System.currentTimeMillis() else mStartCalendar.timeInMillis
        val selected = mSelectedCalendar.timeInMillis.coerceIn(lower, maxOf(lower, maxMillis))
        setTimeRange(lower, maxMillis, selected)
    }

    /** Selects [millis] on the wheels. */
    fun setCurrentDate(millis: Long) {
        setSelectedTime(millis)
    }

    /** Whether the wheels wrap around (the last item is followed by the first). */
    var isWrapSelectorWheel: Boolean = false
        set(value) {
            field = value
            oneWheelView.setCyclic(value)
            towWheelView.setCyclic(value)
            threeWheelView.setCyclic(value)
        }

    /**
     * Hears each change of the selected date: its time in millis and the year wheel's item
     * index. Posted, so the view's own calendar update (the type listener, which runs after this
     * one) is done first.
     */
    fun setOnItemSelectedListener(listener: (contentDate: Long, index: Int) -> Unit) {
        setOnItemSelectedListener { one, _, _ ->
            post { listener(getTime(), one) }
        }
    }

    /** The selected time. */
    val selectedTimeMillis: Long
        get() = getTime()

    /**
     * The start of the picked period: the picked day at 00:00, or the first day of the picked
     * month (or year) when the day (and month) wheels are hidden.
     */
    val timeRangeFirst: Long?
        get() = periodStart().timeInMillis

    /**
     * Whether a picked period has both ends (start and end time); a single-time picker turns it
     * off, and then [timeRangeSecond] is null.
     */
    private var bothShowTime = true

    fun setBothShowTime(show: Boolean) {
        bothShowTime = show
    }

    /** The last millisecond of the picked period (see [timeRangeFirst]); null for a single time. */
    val timeRangeSecond: Long?
        get() {
            if (!bothShowTime) return null
            val end = periodStart()
            end.add(if (!hideDay) Calendar.DAY_OF_MONTH else if (!hideMonth) Calendar.MONTH else Calendar.YEAR, 1)
            return end.timeInMillis - 1
        }

    private fun periodStart(): Calendar {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = mSelectedCalendar.timeInMillis
        if (hideDay) calendar.set(Calendar.DAY_OF_MONTH, 1)
        if (hideDay && hideMonth) calendar.set(Calendar.MONTH, Calendar.JANUARY)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar
    }

    fun getTime(): Long {
        return mSelectedCalendar.timeInMillis
    }

    fun setSelectedTime(time: Long) {
        this.mSelectedCalendar.timeInMillis = time
        this.refreshWheels(false)
    }

    /**
     * @param sTimestamp 最小时间戳
     * @param eTimestamp 最大时间戳
     */
    fun setTimeRange(sTimestamp: Long, eTimestamp: Long, defTimestamp: Long?) {
        if (defTimestamp != null) {
            mSelectedCalendar.timeInMillis = defTimestamp
        }
        mStartCalendar.timeInMillis = sTimestamp
        mEndCalendar.timeInMillis = eTimestamp
        this.refreshWheels(false)
    }

    /**
     * setDataSources runs the loaders, which store yearIndex, monthIndex and dayIndex, so the
     * current items can only be applied after it. The lambdas ignore the wheel indexes they
     * receive and read mSelectedCalendar instead.
     */
    fun refreshWheels(isChangeFirst: Boolean?) {
        mSelectedCalendar.timeInMillis = mSelectedCalendar.timeInMillis.coerceIn(
            mStartCalendar.timeInMillis, maxOf(mStartCalendar.timeInMillis, mEndCalendar.timeInMillis)
        )

        setDataSources(
            if (hideYear) null else ({ loadYearItems() }),
            if (hideMonth) null else ({ _ -> loadMonthItems() }),
            if (hideDay) null else ({ _, _ -> loadDayItems() }),
            isChangeFirst
        )
        //重新赋值
        oneWheelView.setCurrentItem(yearIndex)
        towWheelView.setCurrentItem(monthIndex)
        threeWheelView.setCurrentItem(dayIndex)
        oneWheelView.onItemSelected()
    }

    /**
     * Passing true lets setDataSources rebuild the column order.
     */
    fun setMonthDayExchange(exchange: Boolean) {
        monthDayExchanged = exchange
        this.refreshWheels(true)

    }

    init {
        val ta = context.obtainStyledAttributes(attrs, PpStyleableIds.PpTimePickerView)
        start = let {
            val s = ta.getString(PpStyleableIds.PpTimePickerView_start)
            return@let if (s.isNullOrEmpty()) start
            else ta.getString(PpStyleableIds.PpTimePickerView_start)!!
        }
        end = let {
            val e = ta.getString(PpStyleableIds.PpTimePickerView_end)
            return@let if (e.isNullOrEmpty()) end
            else ta.getString(PpStyleableIds.PpTimePickerView_end)!!
        }
        mSelectedCalendar.apply {
            val selection = ta.getString(PpStyleableIds.PpTimePickerView_selection)
            // With no selection attribute, the current day at midnight is selected.
            if (selection.isNullOrEmpty()) {
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            } else {
                time = DateUtils2.parseDate(ta.getString(PpStyleableIds.PpTimePickerView_selection)!!)
            }
        }

        this.hideDay = ta.getBoolean(PpStyleableIds.PpTimePickerView_hide_day, false)
        this.hideMonth = ta.getBoolean(PpStyleableIds.PpTimePickerView_hide_month, false)
        this.hideYear = ta.getBoolean(PpStyleableIds.PpTimePickerView_hide_year, false)
        ta.recycle()


        // An empty end leaves mEndCalendar at the moment of construction as the upper bound.
        if (end.isNotEmpty()) {
            mEndCalendar.time = DateUtils2.parseDate(end)
        }
        mStartCalendar.time = DateUtils2.parseDate(start)
        this.refreshWheels(false)
        // This is registered after the first refresh, so the onItemSelected call made during
        // construction reaches no outside listener.
        setOnItemSelectedListener(TimePickerChangeListener(this))
    }

    companion object  {
        const val DEFAULT_INDEX = 0

        /**
         * Each loader rebuilds its list and stores the selected index as a side effect. The
         * returned list is the same mutable instance every time.
         */
        fun TimePickerView.loadYearItems(): List<TimePickerBean?> {
            yearIndex = getYearList()
            return yearItems
        }

        fun TimePickerView.loadMonthItems(): List<TimePickerBean?> {
            monthIndex = getMonthList()
            return monthItems
        }

        fun TimePickerView.loadDayItems(): List<TimePickerBean?> {
            dayIndex = getDayList()
            return dayItems
        }


    }
}
