/*
 * Shows a fixed bottom-sheet dialog about agent online service whose only wired behaviour is its
 * close icon. initViews sets the layout and then stretches the window to full screen width with
 * content height, sliding in from the bottom.
 */
package com.galviza.jalrevo.teller.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import android.widget.ImageView
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.galviza.jalrevo.util.ScreenUtils
import app.res.StyleRes as AnimRes
import app.resources11.IdRes
import app.resources2.LayoutRes

class AgentOnlineServiceDialog(context: Context) : BaseDialog(context) {


    override fun initViews() {
        setContentView(LayoutRes.qt_dialog_agent_online_service)
        window?.let {
            it.setGravity(Gravity.BOTTOM)
            it.setWindowAnimations(AnimRes.dialog_bottom_in_out)
            val lp = it.attributes
            lp.width = ScreenUtils.getScreenWidth()
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            // Writing the attributes back to the window is what makes the new size take effect.
            it.attributes = lp
        }
        findViewById<ImageView>(IdRes.qdaos_close).setOnClickListener {
            dismiss()
        }
    }
}
