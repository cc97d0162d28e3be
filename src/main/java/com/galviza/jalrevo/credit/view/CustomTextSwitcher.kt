/*
 * Text switcher that acts as its own view factory, producing text views in the main credit color.
 * It holds the switch handler and clears that handler's queue when the view leaves the window.
 */
package com.galviza.jalrevo.credit.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextSwitcher
import android.widget.TextView
import android.widget.ViewSwitcher
import androidx.core.content.ContextCompat
import com.galviza.jalrevo.credit.R
import app.credit.MultiTargetHandler

/**
 * Description：Custom text control
 */
class CustomTextSwitcher @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : TextSwitcher(context, attrs), ViewSwitcher.ViewFactory {
    var index = 0
    private val switchTask = MultiTargetHandler(this, 0)
    var mData: ArrayList<String> = arrayListOf()
    var intervalMillis: Long = 1000

    /**
     * Every child that the switcher requests from this factory is a fresh TextView with the same
     * color.
     */
    override fun makeView(): View {
        val t = TextView(context)
        t.setTextColor(ContextCompat.getColor(context, R.color.cs_cl_main_color))
        return t
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        //Removed when leaving to avoid memory leaks Callback
        switchTask.removeCallbacksAndMessages(null)
    }
}
