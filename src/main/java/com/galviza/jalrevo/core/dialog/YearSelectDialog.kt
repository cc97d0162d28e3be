package com.galviza.jalrevo.core.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.resources9.CoreResourceRefs
import app.theme.ColorRes2
import app.valrebex.ui.WheelPickerAdapter
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.galviza.jalrevo.custom_view.wheelview.widget.WheelView
import com.galviza.jalrevo.util.ScreenUtils
import java.util.Calendar
import wheelview.state.WheelTheme

/**
 * Bottom dialog with one wheel of years, the current year first; confirm hands the chosen year on.
 */
class YearSelectDialog(context: Context) : BaseDialog(context) {

    interface Callback12 {
        fun onDataSelected(data: String)
    }

    private var callBack: Callback12? = null

    private val years = ArrayList<String>()

    private var dataSelected: String = ""

    fun setCallBack(callBack: Callback12?) {
        this.callBack = callBack
    }

    override fun initViews() {
        setContentView(CoreResourceRefs.LayoutIds.core_dialog_remind_time)

        window?.let { window ->
            window.setGravity(Gravity.BOTTOM)
            window.setWindowAnimations(CoreResourceRefs.StyleIds.dialog_bottom_in_out)
            val params = window.attributes
            params.width = ScreenUtils.getScreenWidth()
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = params
        }

        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        for (year in currentYear downTo currentYear - YEAR_COUNT + 1) {
            years.add(year.toString())
        }
        dataSelected = years[0]

        val titleView = findViewById<TextView>(CoreResourceRefs.ViewIds.cltr_title_tv)
        titleView.text = dataSelected

        val wheelView = findViewById<WheelView<String>>(CoreResourceRefs.ViewIds.wheel_view)
        wheelView.setWheelAdapter(WheelPickerAdapter(mContext, 1, false))
        wheelView.setWheelSize(3)
        wheelView.setSkin(WheelTheme.Holo)
        wheelView.setWheelData(years)
        wheelView.setSelection(0)
        wheelView.setStyle(WheelView.WheelViewStyle().apply {
            backgroundColor = 0
            textColor = Color.parseColor("#95a1ab")
            selectedTextColor = mContext.resources.getColor(ColorRes2.ppColorPrimary)
            textSize = 18
            selectedTextSize = 23
            borderColor = mContext.resources.getColor(ColorRes2.ppColorPrimary)
        })
        wheelView.setOnWheelItemSelectedListener { _, data ->
            if (data != null) {
                dataSelected = data
                titleView.text = data
            }
        }

        findViewById<TextView>(CoreResourceRefs.ViewIds.cdrt_confirm_tv).setOnClickListener {
            callBack?.onDataSelected(dataSelected)
            dismiss()
        }
        findViewById<ImageView>(CoreResourceRefs.ViewIds.cdtr_close).setOnClickListener {
            dismiss()
        }
    }

    companion object {
        /** The current year and the four before it. */
        private const val YEAR_COUNT = 5
    }
}
