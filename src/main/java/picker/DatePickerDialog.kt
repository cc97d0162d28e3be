/*
 * A bottom date picker built from the shared container. bindViews runs setupView, adds the date
 * picker view to flContainer and wires both buttons. It switches to time-only mode when type is 3,
 * limits the range when maxDate is set, then applies selectedDate. All three dates are
 * epoch-millisecond values read when bindViews runs.
 */
package picker

import android.content.Context
import android.view.LayoutInflater
import com.jalrevo.lib.ui.databinding.LibUiDialogPickerContainerBinding
import com.jalrevo.lib.ui.databinding.LibUiLayoutPickerDateBinding
import com.galviza.jalrevo.core.base.LazyProvider
import throttle.ThrottleClickListener
import util.CalendarUtils
import java.util.Calendar

class DatePickerDialog(context: Context) : BasePickerDialog(context) {

    lateinit var pickerBinding: LibUiLayoutPickerDateBinding

    /**
     * Only the value 3 changes behaviour: it switches the picker to time-only mode.
     */
    var type: Int = 0

    var selectedDate: Long? = null

    var minDate: Long? = null

    var maxDate: Long? = null

    var listener: DateCallback? = null

    override fun inflateBinding(): LibUiDialogPickerContainerBinding {
        return LibUiDialogPickerContainerBinding.inflate(layoutInflater)
    }

    override fun bindViews(binding: LibUiDialogPickerContainerBinding) {
        super.setupView(binding)
        // 日期选择器
        pickerBinding = LibUiLayoutPickerDateBinding.inflate(LayoutInflater.from(context))
        // The picker view itself is added to the container, not the root of its binding.
        val picker = pickerBinding.secondPicker
        binding.flContainer.addView(picker)

        val listener = LazyProvider(this, 21)

        val tvPositive = binding.lyButton.tvPositive
        tvPositive.setOnClickListener(ThrottleClickListener(tvPositive, 10, listener, false))

        // 如果只需要选择时间，启用时间模式
        if (type == 3) {
            val timePicker = pickerBinding.secondPicker
            timePicker.isTimeMode = true
            timePicker.refreshWheels(false)
        }
        // 设置了最大日期时，设置可选的时间范围
        this.maxDate?.also {
            val max = it
            // In the fallback, Calendar.getInstance starts at the current moment and keeps the
            // current time of day after the date fields are set. CalendarUtils.setStartOfDay is
            // then applied to min.
            val min = Calendar.getInstance().apply {
                // 如果传入最小日期，使用最小日期，否则默认为 1790-01-01
                val date = this@DatePickerDialog.minDate
                if (date != null) {
                    timeInMillis = date
                } else {
                    set(Calendar.YEAR, 1790)
                    set(Calendar.MONTH, 0)// Java月份才0开始算
                    set(Calendar.DAY_OF_MONTH, 1)
                }
            }
            CalendarUtils.setStartOfDay(min)

            pickerBinding.secondPicker.setTimeRange(min.timeInMillis, max, null)
        }
        // Applied after the range, so the selected time is set once the limits are in place.
        selectedDate?.  let {
            pickerBinding.secondPicker.setSelectedTime(it)
        }


        val tvNegative = binding.lyButton.tvNegative
        tvNegative.setOnClickListener(ThrottleClickListener(tvNegative, 11, this, false))

        // 确定按钮的点击事件
        tvPositive.setOnClickListener(ThrottleClickListener(tvPositive, 10, listener, false))

    }
}
