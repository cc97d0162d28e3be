/*
 * Shows a bottom-anchored sheet with a given title and description and a close icon. `initViews`
 * inflates the layout and fills both texts. It pins the window to the screen bottom with a slide
 * animation, full screen width and content height. A tap on the close icon dismisses the dialog.
 */
package com.galviza.jalrevo.teller.ui.dialog

import android.view.View
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.galviza.jalrevo.teller.R
import com.galviza.jalrevo.util.ScreenUtils

class RulesDialog(context: Context, 
    private val titleString: String, private val desc: String) : BaseDialog(context) {

    override fun initViews() {
        setContentView(R.layout.qt_dialog_betting_discount_info)
        val ivClose = findViewById<ImageView>(R.id.ivBettingDiscountClose)
        val tvTitle = findViewById<TextView>(R.id.tvBettingDiscountTitle)
        val tvDesc = findViewById<TextView>(R.id.tvBettingDiscountDesc)
        tvTitle.text = titleString
        tvDesc.text = desc
        val window = window
        // With no window the texts are still set, but gravity, animation and size keep the theme's
        // defaults.
        if (null != window) {
            window.setGravity(Gravity.BOTTOM)
            window.setWindowAnimations(R.style.dialog_bottom_in_out)
            val lp = window.attributes
            // The width is taken from the screen in pixels, so the sheet spans the full width
            // whatever the dialog theme's margins.
            lp.width = ScreenUtils.getScreenWidth()
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = lp
        }
        // This lambda dismisses directly; `onCloseClick` does the same for callers that route
        // clicks through the shared listener.
        ivClose.setOnClickListener { dismiss() }
    }

    companion object {
        /** The close icon's tap as the shared click listener delivers it: the dialog closes. */
        @JvmStatic
        fun onCloseClick(dialog: RulesDialog, view: View) {
            dialog.dismiss()
        }
    }
}
