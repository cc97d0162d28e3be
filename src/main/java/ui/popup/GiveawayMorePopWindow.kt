/*
 * Shows a wrap-content popup of three text options, each reporting its index (0, 1 or 2) to the
 * listener given at construction and then closing the popup through ChoiceClickListener. The views
 * are looked up lazily from the content view that the PopupWindow constructor inflates, so they
 * exist by the time init wires them. Two separator views are tinted with the divider color.
 */
package ui.popup

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.core.callback.Argument2Callback
import app.resources12.LayoutIds
import app.resources12.ViewIds
import app.theme.ColorRes2
import com.galviza.jalrevo.R

class GiveawayMorePopWindow(
    context: Context,
    val listener: Argument2Callback<Any?, Any?> // 回调监听器
) : PopupWindow(
    LayoutInflater.from(context).inflate(LayoutIds.main_layout_home_giveaway_more, null),
    ViewGroup.LayoutParams.WRAP_CONTENT,
    ViewGroup.LayoutParams.WRAP_CONTENT
) {

    // 三个选项和两条分隔线
    private val itemHelp by lazy { contentView.findViewById<TextView>(ViewIds.tv_help) }
    val secondOption by lazy { contentView.findViewById<TextView>(ViewIds.tv_message) }
    private val viewDate by lazy { contentView.findViewById<TextView>(R.id.tv_viewDate) }
    private val view by lazy { contentView.findViewById<View>(ViewIds.view1) }
    val divider by lazy { contentView.findViewById<View>(ViewIds.view2) }

    init {
        // 设置PopupWindow的特性
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Together with the transparent background and focus, this lets a touch outside the popup
        // dismiss it.
        isOutsideTouchable = true
        isTouchable = true
        isFocusable = true

        // 为三个选项设置点击监听
        itemHelp.setOnClickListener(ChoiceClickListener(this, 0))
        secondOption.setOnClickListener(ChoiceClickListener(this, 1))
        viewDate.setOnClickListener(ChoiceClickListener(this, 2))
        divider.setBackgroundColor(ColorRes2.ppColorDividerLine.colorInt(context))
        view.setBackgroundColor(ColorRes2.ppColorDividerLine.colorInt(context))
    }
}
