/*
 * Shows a centered popup with a title, a message whose leading reward text can be tinted, and an
 * optional badge for tomorrow's reward. initViews inflates the layout, caches the views into
 * nullable fields, sizes the window and wires both close controls to dismiss. updateUi then fills
 * those views from one PalmZoneChainProgressPopup, or dismisses when given null. Because each view
 * access uses ?., calling updateUi before initViews leaves the screen unchanged rather than
 * failing.
 */
package com.galviza.jalrevo.ui.dialog.reward

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.resources12.LayoutIds
import app.resources12.ViewIds
import app.theme.ColorRes2 as ColorRes
import app.util.CommonUtils
import app.view.setClickListeners

import com.jalrevo.lib.ui.button.PpButton
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.main.export.bean.rsp.PalmZoneChainProgressPopup
import com.galviza.jalrevo.main.export.bean.rsp.RewardDisplay
import com.galviza.jalrevo.util.ScreenUtils

/**
 * Each view field stays null until initViews assigns it.
 */
class PalmZoneChainProgressDialog(context: Context) : BaseDialog(context) {

    private var ivHeader: ImageView? = null
    private var clCard: ConstraintLayout? = null
    private var ivClose: View? = null
    private var tvTitle: TextView? = null
    private var tvMessage: TextView? = null
    private var clTomorrowBadge: ConstraintLayout? = null
    private var tvTomorrowReward: TextView? = null
    private var btnOk: PpButton? = null
    private var ivTomorrowIcon: ImageView? = null

    /**
     * Returns the plain message unless it begins with todayRewardText, in which case only that
     * prefix gets the primary color. Example: message "50 coins earned" with keyword "50 coins"
     * tints characters 0 to 8. A null message or keyword is treated as empty, so it never
     * highlights.
     */
    private fun buildMessageText(popup: PalmZoneChainProgressPopup): CharSequence {
        val full = popup.message ?: ""
        val keyword = popup.todayRewardText ?: ""
        if (keyword.isEmpty() || TextUtils.isEmpty(popup.message)) {
            return full
        }
        // The reward text is highlighted only when the message starts with it
        if (!full.startsWith(keyword)) {
            return full
        }
        val color = colorInt(ColorRes.ppColorPrimary, context)
        // The span covers [0, keyword.length); EXCLUSIVE_EXCLUSIVE stops the color from spreading
        // to text inserted at either edge.
        val spannable = SpannableStringBuilder(full)
        spannable.setSpan(
            ForegroundColorSpan(color),
            0,
            keyword.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        return spannable
    }

    override fun initViews() {
        setContentView(LayoutIds.main_dialog_palmzone_chain_progress)
        ivHeader = findViewById(ViewIds.ivHeader)
        clCard = findViewById(ViewIds.clCard)
        ivClose = findViewById(ViewIds.ivClose)
        tvTitle = findViewById(ViewIds.tvTitle)
        tvMessage = findViewById(ViewIds.tvMessage)
        clTomorrowBadge = findViewById(ViewIds.clTomorrowBadge)
        tvTomorrowReward = findViewById(ViewIds.tvTomorrowReward)
        btnOk = findViewById(ViewIds.btnOk)
        ivTomorrowIcon = findViewById(ViewIds.ivTomorrowIcon)

        window?.setGravity(Gravity.CENTER)
        // Width is 90% of the screen, for example 1080 px gives 972, while height follows the
        // content.
        window?.attributes?.width = (ScreenUtils.getScreenWidth() * 0.9f).toInt()
        window?.attributes?.height = WindowManager.LayoutParams.WRAP_CONTENT

        // The rapid-click check drops repeated taps before they can reach dismiss twice.
        setClickListeners(View.OnClickListener { view ->
            if (CommonUtils.isRapidClick()) {
                return@OnClickListener
            }
            when (view.id) {
                ViewIds.ivClose, ViewIds.btnOk -> dismiss()
            }
        }, ivClose, btnOk)
    }

    /**
     * A null popup dismisses the dialog and leaves the views as they were.
     */
    fun updateUi(param: PalmZoneChainProgressPopup?) {
        val data = param ?: run {
            dismiss()
            return
        }
        // showTomorrowBadge is nullable, so only an explicit true shows the badge; null hides it.
        val showTomorrowBadge = data.showTomorrowBadge == true
        clTomorrowBadge?.visibility = if (showTomorrowBadge) View.VISIBLE else View.GONE

        tvTitle?.text = data.title ?: ""
        tvMessage?.text = buildMessageText(data)

        if (showTomorrowBadge) {
            // With the badge visible but no tomorrowRewardDisplay, this returns early, so the
            // badge keeps whatever text and icon it already had. Title and message are set before
            // this point either way.
            val tomorrow: RewardDisplay = data.tomorrowRewardDisplay ?: return
            tvTomorrowReward?.text = tomorrow.displayText ?: ""
            // The yellow icon drawable serves as the placeholder while the icon URL loads.
            CommonUtils.loadImageWithPlaceholder(
                ivTomorrowIcon,
                data.tomorrowRewardDisplay?.icon,
                DrawableIds.cv_jalrevo_icon_yellow,
            )
        }
    }
}
