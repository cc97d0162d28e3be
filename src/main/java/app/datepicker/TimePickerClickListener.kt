/*
 * Handles a click on a time picker button in one of two ways, chosen by mode. Mode 0 resets the
 * second picker's wheels to the fragment's minTime, and any other mode reads the three wheels and
 * passes their times to a TimePickerCallback. Either way, view is made unclickable for two
 * seconds.
 */
package app.datepicker

import android.view.View
import com.jalrevo.lib.ui.picker.picker.date.TimePickerFragment

class TimePickerClickListener(
    val view: View,
    val fragment: TimePickerFragment,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                view.isClickable = false
                // 将滚轮重置为已保存的时间
                fragment.minTime?.let {
                    with(fragment.pickerBinding.secondPicker) {
                        calendar.timeInMillis = it
                        initWheelSelection()
                    }
                }
                view.postDelayed({ view.isClickable = true }, 2000)
            }
            else -> {
                view.isClickable = false
                val binding = fragment.pickerBinding
                val callback = TimePickerCallback(fragment)
                with(binding.secondPicker) {
                    // 读取三个滚轮当前选中的值
                    val threeWheelTime = threeWheelList[threeWheelView.currentItem].time
                    val twoWheelTime = twoWheelList[towWheelView.currentItem].time
                    val oneWheelTime = oneWheelList[oneWheelView.currentItem].time
                    // Each !! throws NullPointerException if the selected wheel item has no time.
                    callback.invoke(threeWheelTime!!, twoWheelTime!!, oneWheelTime!!)
                }
                view.postDelayed({ view.isClickable = true }, 2000)
            }
        }
    }
}
