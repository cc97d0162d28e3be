/*
 * Shows a dialog anchored to the bottom and as wide as the screen, whose body is a ViewPager2 of
 * date-picker pages supplied by DatePickerAdapter. It shows a tab strip in mode 4 and a title bar
 * in every other mode. initViews inflates the layout, checks each required child view, builds the
 * binding and hands it to bindViews, which sets up the window and wires the pager and tabs. The
 * settings fields must hold their final values before bindViews runs, because they are copied into
 * the adapter then. A finished selection reaches startListener through finishAction, while
 * endListener goes to the adapter unchanged.
 */
package app.datepicker

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.bridge.picker.DateRangeValidator
import app.bridge.picker.PickerSelectionCallback
import dialog.BaseBindingDialog
import app.drawee.AppUtils2
import app.theme.PpStyleIds
import app.theme.UiLayoutIds
import app.theme.UiStringIds
import app.theme.UiViewIds
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jalrevo.lib.ui.databinding.LibUiDialogDatePickerBinding
import com.jalrevo.lib.ui.databinding.LibUiLayoutTitleBinding
import com.jalrevo.lib.ui.picker.picker.date.DatePickerAdapter
import com.galviza.jalrevo.core.base.LazyProvider

/**
 * Holds the picker settings as mutable fields, which the builder fills in its apply block straight
 * after construction.
 */
class MultiDatePickerDialog(
    context: Context,
    val fragmentActivity: FragmentActivity,
    val mode: Int,
    val startListener: PickerSelectionCallback?,
    val endListener: DateRangeValidator?,
    data: ArrayList<Any>
) : BaseBindingDialog<LibUiDialogDatePickerBinding>(context, 1) {

    var title: String? = null
    var startTimestamp: Long? = null
    var endTimestamp: Long? = null
    var showNegativeAction: Boolean = false
    internal var adapter: DatePickerAdapter? = null
    var maxCount = Int.MAX_VALUE
    var defaultNegative: Boolean? = false

    /**
     * Index 0, Month, is the page shown first, and the tabs take their labels from this array by
     * position.
     */
    val tabNames = arrayOf("Month", "Customize")

    /**
     * Looks up each required child in a fixed order and sets id before every lookup, so when one
     * is missing id still names it. For example, with no tl_date_picker view the exception message
     * carries that resource name.
     */
    override fun inflateBinding(): LibUiDialogDatePickerBinding {
        val view = layoutInflater.inflate(UiLayoutIds.lib_ui_dialog_date_picker, null, false)
        var id = UiViewIds.ly_title
        val titleView = ViewBindings.findChildViewById<View>(view, id)
        if (titleView != null) {
            val titleBinding = LibUiLayoutTitleBinding.bind(titleView)
            id = UiViewIds.tl_date_picker
            val tabLayout = ViewBindings.findChildViewById<TabLayout>(view, id)
            if (tabLayout != null) {
                id = UiViewIds.tv_title
                val titleText = ViewBindings.findChildViewById<TextView>(view, id)
                if (titleText != null) {
                    id = UiViewIds.v_divider
                    val divider = ViewBindings.findChildViewById<View>(view, id)
                    if (divider != null) {
                        id = UiViewIds.v_title
                        val titleBackground = ViewBindings.findChildViewById<View>(view, id)
                        if (titleBackground != null) {
                            id = UiViewIds.vp_date_picker
                            val pager = ViewBindings.findChildViewById<ViewPager2>(view, id)
                            if (pager != null) {
                                return LibUiDialogDatePickerBinding(
                                    view as ConstraintLayout,
                                    titleBinding,
                                    tabLayout,
                                    titleText,
                                    divider,
                                    titleBackground,
                                    pager
                                )
                            }
                        }
                    }
                }
            }
        }
        // getResourceName throws Resources.NotFoundException if id has no resource name.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /** Views built without the kind-1 path: the binding is inflated and bound here. */
    override fun initViews() {
        val b = inflateBinding()
        binding = b
        bindViews(b)
    }

    override fun bindViews(binding: LibUiDialogDatePickerBinding) {
        with(binding) {
            setContentView(binding.root)
            window?.run {
                setGravity(Gravity.BOTTOM)
                setWindowAnimations(PpStyleIds.pp_dialog_bottom_in_out)
                // The window is widened to the full screen width, and its height follows the
                // content.
                attributes = attributes.apply {
                    width = AppUtils2.getScreenWidth(context)
                    height = WindowManager.LayoutParams.WRAP_CONTENT
                }
            }
            // Finishing hands the selected values to startListener and dismisses the dialog; the
            // cancel action only dismisses it.
            val finishAction: (Long?, Long?) -> Unit = { start, end ->
                start?.let { startListener?.invoke(it, end) }
                dismiss()
            }
            // A null start skips startListener, but finishAction still dismisses the dialog; both
            // actions are handed to the adapter below.
            val cancelAction = LazyProvider(this@MultiDatePickerDialog, 24)

            // mode 4 显示 tab, 其他模式显示标题栏
            this.tlDatePicker.visibility = if (mode == 4) View.VISIBLE else View.GONE
            this.lyTitle.root.visibility = if (mode != 4) View.VISIBLE else View.GONE
            // A null title falls back to the lib_ui_picker_range_dialog_title string, while a
            // non-null title, even an empty one, is used as it is.
            with(this.lyTitle.tvTitle) {
                title?.run {
                    this@with.text = this@run
                } ?: run {
                    this@with.text = this@MultiDatePickerDialog.context.getString(UiStringIds.lib_ui_picker_range_dialog_title)
                }
            }
            // 布局使用adapter 显示内容
            adapter = DatePickerAdapter(
                fragmentActivity,
                tabNames,
                mode,
                startTimestamp,
                endTimestamp,
                maxCount,
                showNegativeAction,
                finishAction,
                cancelAction,
                endListener,
                defaultNegative
            )
            // The adapter received the current field values as arguments, so changing
            // startTimestamp, maxCount or the other fields after this point does not reach the
            // pages.
            this.vpDatePicker.adapter = adapter
            // 强制指定了选中
            this.vpDatePicker.isUserInputEnabled = false
            // With swiping turned off, pages change only through setCurrentItem or the tabs; this
            // jumps to page 0 without animation.
            this.vpDatePicker.setCurrentItem(0, false)

            // Labels each tab with tabNames[position], so an adapter reporting more than two pages
            // would make this lookup throw ArrayIndexOutOfBoundsException.
            TabLayoutMediator(
                this.tlDatePicker,
                this.vpDatePicker
            ) { tab, position ->
                tab.text = this@MultiDatePickerDialog.tabNames[position]
            }.attach()
            // Tab selections go to a BookingHistoryState built from the binding and this dialog.
            this.tlDatePicker.addOnTabSelectedListener(BookingHistoryState(this, this@MultiDatePickerDialog))
        }
    }
}
