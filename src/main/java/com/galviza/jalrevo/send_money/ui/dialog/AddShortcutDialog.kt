/*
 * Shows a bottom dialog that offers to add a "Bank Transfer" shortcut to the home screen. It
 * records a click event for every button it handles. The right button asks ActivityUtils to pin
 * the shortcut and stores a flag in preferences; the left button, the close icon and the backdrop
 * view only dismiss the dialog. The view fields are lazy lookups and depend on initViews setting
 * the content view first.
 */
package com.galviza.jalrevo.send_money.ui.dialog

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.Button
import com.mikepenz.iconics.view.IconicsImageView
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.galviza.jalrevo.send_money.R
import com.galviza.jalrevo.util.ActivityUtils
import com.galviza.jalrevo.util.SPUtils
import com.galviza.jalrevo.util.ScreenUtils
import app.util.StatisticsUtil

class AddShortcutDialog(private val activity: Activity) : BaseDialog(activity), View.OnClickListener {
    /**
     * Each lazy lookup runs findViewById on first access, so it must not be read before
     * setContentView in initViews.
     */
    private val resultRightBtn by lazy { createResultRightBtn() }
    private val resultLeftBtn by lazy { createResultLeftBtn() }
    private val ivClose by lazy { createIvCloseView() }
    private val vTemp by lazy { createVTempView() }

    private fun createPinShortcuts() {
        val drawableId = R.drawable.sm_widget_send_money
        ActivityUtils.createPinShortcuts(activity, "Bank Transfer", "Bank Transfer", drawableId, "com.galviza.jalrevo.intent.action.TRANS_TO_BANK_ACOUNT")
        // This stores CREATE = true in the "TRANS_SHORTCUTS" preferences right after the pin
        // request is made.
        SPUtils.getInstance("TRANS_SHORTCUTS").put("CREATE", true)
    }

    override fun dismiss() {
        super.dismiss()
    }

    override fun initViews() {
        setContentView(R.layout.sm_add_shortcut_dialog)
        val dialogWindow = window!!
        dialogWindow.setGravity(Gravity.BOTTOM)
        dialogWindow.setWindowAnimations(R.style.dialog_bottom_in_out)
        // Width and height are set on the window's own attributes object, sized to the screen
        // width and the usable app height.
        val lp = dialogWindow.attributes
        lp.width = ScreenUtils.getScreenWidth()
        lp.height = ScreenUtils.getAppUsableScreenHeight()
        // Reading each field here triggers its lazy lookup and attaches this dialog as the shared
        // click handler.
        if (ivClose != null) ivClose?.setOnClickListener(this)
        if (resultLeftBtn != null) resultLeftBtn?.setOnClickListener(this)
        if (resultRightBtn != null) resultRightBtn?.setOnClickListener(this)
        if (vTemp != null) vTemp?.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v) {
            // The close icon and the backdrop view share one handler and record the same "Close"
            // event.
            ivClose, vTemp -> {
                StatisticsUtil.getInstance().trackClick("bankTransfer_shortCut_Close")
                dismiss()
            }
            resultLeftBtn -> {
                StatisticsUtil.getInstance().trackClick("bankTransfer_shortCut_Cancel")
                dismiss()
            }
            // The success event is recorded before the shortcut is requested.
            resultRightBtn -> {
                StatisticsUtil.getInstance().trackClick("bankTransfer_shortCut_addSuccess")
                createPinShortcuts()
                dismiss()
            }
            else -> {
            }
        }
    }

    override fun show() {
        super.show()
    }

    private fun createResultRightBtn() : Button = findViewById(R.id.result_right_btn)

    private fun createResultLeftBtn() : Button = findViewById(R.id.result_left_btn)

    private fun createIvCloseView() : IconicsImageView = findViewById(R.id.ivClose)

    private fun createVTempView() : View = findViewById(R.id.v_temp)
}
