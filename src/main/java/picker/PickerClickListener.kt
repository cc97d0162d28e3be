/*
 * Handles confirm clicks for a PickerDialog by reading the current index of the single wheel and
 * passing it to the callback. The view given to the constructor, not the clicked view passed to
 * onClick, is made unclickable for 2000 ms to block repeated clicks. Mode 0 also dismisses the
 * dialog.
 */
package picker

import app.account.login.DispatchLambda
import android.view.View

class PickerClickListener(
    private val view: View,
    private val dialog: PickerDialog,
    private val callback: DispatchLambda,
    private val mode: Int
) : View.OnClickListener {


    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                this@PickerClickListener.view.isClickable = false
                val pickerView = dialog.pickerBinding.secondPicker.oneWheelView
                val currentVal = pickerView.currentItem

                callback.invoke(currentVal)

                dialog.dismiss()
                this@PickerClickListener.view.postDelayed(
                    {
                        this@PickerClickListener.view.isClickable = true
                    },
                    2000
                )
            }
            else -> {
                this@PickerClickListener.view.isClickable = false
                val pickerView = dialog.pickerBinding.secondPicker.oneWheelView
                val currentVal = pickerView.currentItem

                callback.invoke(currentVal)

                this@PickerClickListener.view.postDelayed(
                    {
                        this@PickerClickListener.view.isClickable = true
                    },
                    2000
                )
            }
        }

    }
}
