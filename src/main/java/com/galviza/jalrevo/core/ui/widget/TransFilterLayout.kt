/*
 * Builds a transaction-history filter bar from an inflated layout with three tappable areas, each
 * wired to a TransFilterClickListener with index 0, 1 or 2. Choice pop-ups drop down below the
 * bar's container; each is built on first use, cached in a field and reused later. A pick comes
 * back through a listener object, which writes the matching state field here, calls
 * OnSelectListener and restyles its button through updateFilterStyle. Buttons use a grey look for
 * the "all" state and the primary theme colour once a narrower choice is active.
 */
package com.galviza.jalrevo.core.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.browse.TransFilterClickListener
import app.callbacks4.TaskDispatcher
import com.galviza.jalrevo.core.R
import com.galviza.jalrevo.core.bean.KeyValue
import com.galviza.jalrevo.custom_view.utils.colorInt
import app.icons.DrawableUtils as IconDrawables
import icons.jalrevo.IconResources
import choose.popup.ChooseItemPopWindow
import choose.popup.ChooseMultiItemPopWindow
import choose.popup.ChoosePopBuilder
import app.theme.ColorRes2 as ThemeColors

class TransFilterLayout(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    /**
     * Views are looked up lazily by id, so init must add the inflated layout before any of them is
     * read.
     */
    internal val tvFilterActive: TextView by lazy { findViewById<TextView>(R.id.tv_filter_active) }
    private val flFilter: FrameLayout by lazy { findViewById<FrameLayout>(R.id.fl_filter) }
    internal val tvFilterAll: TextView by lazy { findViewById<TextView>(R.id.tv_filter_all) }
    private val flFilterAll: FrameLayout by lazy { findViewById<FrameLayout>(R.id.fl_filter_all) }
    internal val tvFilterIO: TextView by lazy { findViewById<TextView>(R.id.tv_filter_io) }
    private val flFilterIO: FrameLayout by lazy { findViewById<FrameLayout>(R.id.fl_filter_io) }
    private val viewContainer: LinearLayout by lazy { findViewById<LinearLayout>(R.id.view_container) }

    /**
     * Each pop-up stays null until its first show and is then reused, so its item list and
     * starting selection are fixed when it is first built.
     */
    var ioPop: ChooseItemPopWindow? = null
    var statusPop: ChooseItemPopWindow? = null
    var multiItemPopWindow: ChooseMultiItemPopWindow? = null
    var cashBoxPop: ChooseItemPopWindow? = null

    /**
     * Java callers see getIOType/setIOType. The default 0 is the value of the "all" entry in each
     * in/out list.
     */
    @get:JvmName("getIOType")
    @set:JvmName("setIOType")
    var ioType: Int = DEFAULT_TYPE

    /**
     * 账单类型
     */
    var billType: String

    /**
     * 交易状态数据[businessType]
     */
    var statusType: Int = 0
    var cashBoxBillType: Int = 0

    // 业务类型，决定交易状态筛选的选项
    private var businessType: Int = DEFAULT_TYPE

    @JvmField
    var onSelectListener: OnSelectListener? = null

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The layout is inflated without attaching and then added explicitly; the lazy lookups
        // that follow depend on this child being present.
        val child = inflater.inflate(R.layout.core_trans_history_filter, this, false)
        addView(child)
        // 更新样式
        tvFilterIO.updateFilterStyle(
            IconResources.pay_Arrowdown, true
        )
        tvFilterAll.updateFilterStyle(
            IconResources.pay_Arrowdown, true
        )
        // All three buttons start in the grey normal style. Only the filter button uses the filter
        // icon instead of the arrow.
        tvFilterActive.updateFilterStyle(IconResources.pay_Filter, true)
        // Indexes 0, 1 and 2 tell the shared TransFilterClickListener whether the status, in/out
        // or filter area was tapped.
        flFilterAll.setOnClickListener(TransFilterClickListener(this, 0))
        flFilterIO.setOnClickListener(TransFilterClickListener(this, 1))
        flFilter.setOnClickListener(TransFilterClickListener(this, 2))
        //默认
        billType = "All"
    }

    /**
     * This value is read only when the status pop-up is first built, so a later change does not
     * alter an already cached list.
     */
    fun setBusinessType(businessType: Int) {
        this.businessType = businessType
    }

    fun setOnSelectListener(onSelectListener: OnSelectListener) {
        this.onSelectListener = onSelectListener
    }

    /**
     * Called with the cash-box bill type after each pick in the cash-box type pop-up, beside
     * onSelectListener.
     */
    var onCashBoxBillTypeSelect: ((Int) -> Unit)? = null

    /**
     * This overload takes a lambda. It sets onCashBoxBillTypeSelect and leaves onSelectListener
     * untouched.
     */
    fun setOnSelectListener(onCashBoxBillTypeSelect: (Int) -> Unit) {
        this.onCashBoxBillTypeSelect = onCashBoxBillTypeSelect
    }

    /**
     * Opens the cash-box bill-type pop-up of the filter area.
     */
    fun changeStatus() {
        showCashBoxBillTypePop()
    }

    /**
     * Opens the pop-up of the filter button itself (as its own click does).
     */
    fun show() {
        showMultiItemPop()
    }

    /**
     * businessType 1 gets four statuses; any other value also gets cancelled (6) and refunded
     * (12). Values are codes, not display order: successful is 2 and processing is 1.
     */
    private fun getAllStatusByBusiness(): List<KeyValue> {
        return if (businessType == 1) {
            arrayListOf(
                KeyValue(resources.getString(R.string.core_all), 0),
                KeyValue(resources.getString(R.string.core_successful), 2),
                KeyValue(resources.getString(R.string.core_processing), 1),
                KeyValue(resources.getString(R.string.core_fail), 3)
            )
        } else {
            arrayListOf(
                KeyValue(resources.getString(R.string.core_all), 0),
                KeyValue(resources.getString(R.string.core_successful), 2),
                KeyValue(resources.getString(R.string.core_processing), 1),
                KeyValue(resources.getString(R.string.core_fail), 3),
                KeyValue(resources.getString(R.string.core_cancelled), 6),
                KeyValue(resources.getString(R.string.core_refunded), 12)
            )
        }
    }

    /** The filter listeners' call form of [TextView.updateFilterStyle]. */
    @JvmName("updateFilterStyleOf")
    fun updateFilterStyle(view: TextView, drawableID: IconResources, isNormal: Boolean) {
        // Its JvmName avoids a JVM clash with the member extension below, which compiles to the
        // same (TextView, IconResources, boolean) signature.
        view.updateFilterStyle(drawableID, isNormal)
    }

    /**
     * Colours the text grey when isNormal and primary otherwise. It puts a size-16 icon on the
     * right, tinted the normal text colour or primary to match.
     */
    fun TextView.updateFilterStyle(drawableID: IconResources, isNormal: Boolean) {
        this.setTextColor(
            if (isNormal) {
                colorInt(com.galviza.jalrevo.custom_view.R.color.cv_color_858a8f, this.context)
            } else {
                colorInt(ThemeColors.ppColorPrimary, this.context)
            }
        )
        // setCompoundDrawables uses the drawable's own bounds, so they are set to its intrinsic
        // size here; otherwise the icon would have zero size.
        this.setCompoundDrawables(null, null,
            IconDrawables.getIconDrawable(this@TransFilterLayout.context, drawableID,
                if (isNormal) colorInt(ThemeColors.ppColorTextNormal, this@TransFilterLayout.context)
                else colorInt(ThemeColors.ppColorPrimary, this@TransFilterLayout.context),
                size = 16f).apply { setBounds(0, 0, intrinsicWidth, intrinsicHeight) }, null
        )
    }

    /**
     * 入账出账
     */
    fun showIoPop() {
        // ioPop is shared with showMutualFundPop. Whichever runs first decides the item list and
        // listener, and the other reuses that pop-up.
        if (ioPop == null) {
            ioPop = ChooseItemPopWindow(
                context, ChoosePopBuilder(context).apply {
                    setDatas(
                        arrayListOf(
                            KeyValue(resources.getString(R.string.core_all), 0),
                            KeyValue(resources.getString(R.string.core_money_in), 1),
                            KeyValue(resources.getString(R.string.core_money_out), 2)
                        )
                    )
                    selectedValue = ioType
                    listener = TransFilterIoTypeListener(this@TransFilterLayout)
                }
            )
        }
        ioPop?.container = flFilterIO
        ioPop?.showAsDropDown(viewContainer)
    }

    /**
     * 交易状态
     */
    fun showStatusPop() {
        if (statusPop == null) {
            statusPop = ChooseItemPopWindow(
                context, ChoosePopBuilder(context).apply {
                    // The status pop-up is cached too, so the statuses for the businessType at
                    // first show stay in use afterwards.
                    setDatas(getAllStatusByBusiness().toMutableList())
                    selectedValue = statusType
                    listener = TransFilterStatusListener(this@TransFilterLayout)
                }
            )
        }
        statusPop?.container = flFilterAll
        statusPop?.showAsDropDown(viewContainer)
    }

    /**
     * 账单类型
     */
    fun showMultiItemPop() {
        // Data reaches the multi-choice pop-up through a TaskDispatcher of kind 8, which ends with
        // billType as secondary and the bill-type listener as primary.
        if (multiItemPopWindow == null) {
            multiItemPopWindow =
                ChooseMultiItemPopWindow(context, TaskDispatcher(kind = 8).apply {
                    secondary = "-1"
                    secondary = billType
                    primary = TransFilterBillTypeListener(this@TransFilterLayout)
                })
        }
        multiItemPopWindow?.container = flFilter
        multiItemPopWindow?.showAsDropDown(viewContainer)
    }

    /**
     * [showMutualFundPop]展示MutualFund入账出账
     */
    fun showMutualFundPop() {
        // This uses the same ioPop field as showIoPop, so after either has run, calling the other
        // shows the first one's list. Picks made here go to IoItemClickListener.
        if (ioPop == null) {
            ioPop = ChooseItemPopWindow(context, ChoosePopBuilder(context).apply {
                setDatas(
                    arrayListOf(
                        KeyValue(resources.getString(R.string.core_all), 0),
                        KeyValue("Mutual Fund Purchase", 1),
                        KeyValue("Mutual Fund Redeem", 2),
                        KeyValue("Mutual Fund Auto-Invest", 3),
                        KeyValue("Fund Redeem (Withdraw On-hold)", 4)
                    )
                )
                selectedValue = ioType
                listener = IoItemClickListener(this@TransFilterLayout)
            })
        }
        ioPop?.container = flFilterIO
        ioPop?.showAsDropDown(viewContainer)
    }

    /**
     * Builds a fresh list on each call. List positions equal values 0 to 5, which
     * setFilterTextWithType relies on when indexing by type.
     */
    private fun getCashBoxBillTypes() = arrayListOf(
        KeyValue(resources.getString(R.string.core_all), 0),
        KeyValue(resources.getString(R.string.core_deposit), 1),
        KeyValue(resources.getString(R.string.core_withdraw), 2),
        KeyValue(resources.getString(R.string.core_interest), 3),
        KeyValue(resources.getString(R.string.core_purchase), 4),
        KeyValue(resources.getString(R.string.core_refund), 5)
    )

    /**
     * cashBoxPop is shared with showCashBoxPayOutPop, so only the first of the two builds it. Both
     * anchor to the in/out area.
     */
    fun showCashBoxBillTypePop() {
        if (cashBoxPop == null) {
            cashBoxPop = ChooseItemPopWindow(context, ChoosePopBuilder(context).apply {
                setDatas(getCashBoxBillTypes())
                selectedValue = cashBoxBillType
                listener = CashBoxItemClickListener(this@TransFilterLayout)
            })
        }
        cashBoxPop?.container = flFilterIO
        cashBoxPop?.showAsDropDown(viewContainer)
    }

    /**
     * A three-entry variant whose picks go to TransFilterCashBoxBillTypeListener instead of
     * CashBoxItemClickListener.
     */
    fun showCashBoxPayOutPop() {
        if (cashBoxPop == null) {
            cashBoxPop = ChooseItemPopWindow(context, ChoosePopBuilder(context).apply {
                setDatas(
                    arrayListOf(
                        KeyValue(resources.getString(R.string.core_all), 0),
                        KeyValue(resources.getString(R.string.core_deposit), 1),
                        KeyValue(resources.getString(R.string.core_pay_out), 2)
                    )
                )
                selectedValue = cashBoxBillType
                listener = TransFilterCashBoxBillTypeListener(this@TransFilterLayout)
            })
        }
        cashBoxPop?.container = flFilterIO
        cashBoxPop?.showAsDropDown(viewContainer)
    }

    /**
     * Labels the filter button from the cash-box list and marks it active; for example, type 3
     * shows the interest label. A type outside 0 to 5 throws, is caught, and leaves the label and
     * cashBoxBillType unchanged.
     */
    fun setFilterTextWithType(type: Int) {
        try {
            tvFilterActive.text = getCashBoxBillTypes()[type].key
            tvFilterActive.updateFilterStyle(IconResources.pay_Filter, false)
            cashBoxBillType = type
        } catch (e: Exception) {
        }
    }

    /**
     * IoItemClickListener calls onSelectIOType and CashBoxItemClickListener calls
     * onSelectCashBoxBillType, each after storing the new value on the layout.
     */
    interface OnSelectListener {
        /**
         * 账单类型
         */
        fun onSelectBillType(districtName: String?)

        /**
         * 交易状态
         */
        fun onSelectStatus(status: Int)

        /**
         * 入账出账
         */
        fun onSelectIOType(type: Int)

        /**
         * CashBox账单类型
         */
        fun onSelectCashBoxBillType(type: Int)
    }

    companion object {
        /**
         * 0 matches the value of the "all" entry in every list built here.
         */
        private const val DEFAULT_TYPE = 0
    }
}
