/*
 * Shows a full-width bottom sheet where the user confirms a gold card upgrade. It displays the
 * chosen repayment day, the current bill date from the level data, and the next bill date for the
 * chosen option. Tapping the confirm area passes the click to a listener that the caller sets
 * through setAgreeBtListener, and the dialog then switches into a loading state. The caller ends
 * that state by calling showConfirmStatus once the result is known. The sheet cannot be cancelled
 * with the back key, so it closes through the close image or when the caller dismisses it.
 */
package com.galviza.jalrevo.credit.ui.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.resources7.LayoutIds
import app.resources7.ResourceIds
import app.resources7.ViewIds
import app.resources9.ResourceIds as CoreStringIds
import app.resources9.StyleIds
import viewutil.ClickUtils
import com.galviza.jalrevo.credit.bean.resp.OcGoldCardLevelData
import com.galviza.jalrevo.credit.bean.resp.OcRepaymentDate
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.galviza.jalrevo.util.ScreenUtils
import com.wang.avi.AVLoadingIndicatorView
import app.util.CommonUtils
import drawableutil.DrawableUtils

class OcGoldCardUpgradeConfirmDialog(
    context: Context,
    private val selectedDate: OcRepaymentDate?,
    private val goldData: OcGoldCardLevelData?
) : BaseDialog(context, LayoutIds.cs_oc_gold_card_upgrade_confirm_dialog_layout) {

    private val confirmUpgradeBt: Button? by lazy { findViewById<Button>(ViewIds.confirm_upgrade_bt) }
    private val confirmLoadingAlv: AVLoadingIndicatorView? by lazy { findViewById<AVLoadingIndicatorView>(ViewIds.confirm_loading_alv) }
    private val confirmUpgradeLl: LinearLayout? by lazy { findViewById<LinearLayout>(ViewIds.confirm_upgrade_ll) }
    private val nextChangeDateTv: TextView? by lazy { findViewById<TextView>(ViewIds.next_change_date_tv) }
    private val nextRepaymentDateTv: TextView? by lazy { findViewById<TextView>(ViewIds.next_repayment_date_tv) }
    private val selectRepaymentDateTv: TextView? by lazy { findViewById<TextView>(ViewIds.select_repayment_date_tv) }
    private val closeDialogImg: ImageView? by lazy { findViewById<ImageView>(ViewIds.close_dialog_img) }

    /**
     * Stays null until setAgreeBtListener is called, and a click in that case only shows the
     * loading state.
     */
    private var mAgreeListener:View.OnClickListener? = null

    override fun initViews() {

        // The window is checked for null. Without one, the bottom gravity, the animation and the
        // sizing are skipped.
        val window = window
        if (window != null) {
            window.setGravity(Gravity.BOTTOM)
            window.setWindowAnimations(StyleIds.dialog_bottom_in_out)
            val layoutParams = window.attributes
            // The width is set to the full screen width, and the height follows the content.
            layoutParams.width = ScreenUtils.getScreenWidth()
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = layoutParams
        }
        setCancelable(false)

        selectRepaymentDateTv?.let {
            // A missing date falls back to day 1 before formatting.
            it.text = DrawableUtils.formatDay(selectedDate?.day ?: 1)
        }

        nextRepaymentDateTv?.let {
            // A missing gold level or bill date stamp passes 0L to the formatter with the short
            // "MMM dd" pattern.
            it.text = mContext.getString(ResourceIds.cs_oc_recent_repayment_date,
                CommonUtils.formatDateWithPattern(goldData?.currentBillDateStamp ?: 0L, "MMM dd"))
        }

        nextChangeDateTv?.let {
            // The next bill date uses the longer pattern that includes the year, and it falls back
            // to 0L in the same way.
            it.text = mContext.getString(ResourceIds.cs_oc_next_repayment_date,
                CommonUtils.formatDateWithPattern(selectedDate?.nextBillDateStamp ?: 0L, "MMM dd, yyyy"))
        }

        setListener()
    }

    private fun setListener(){

        closeDialogImg?.let { closeImg ->
            ClickUtils.setDebouncedClickListener(View.OnClickListener {
                dismiss()
            }, closeImg)
        }

        // The click is bound to the surrounding layout, not the button, so the button only carries
        // the label text.
        confirmUpgradeLl?.let { upgradeLayout ->
            ClickUtils.setDebouncedClickListener(View.OnClickListener { v -> onSecondClick(v) }, upgradeLayout)
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // If the window gains focus while its decor view still measures 0 in height or width,
            // a new layout pass is requested so the sheet gets a real size.
            if (window != null && (window?.decorView?.height == 0 || window?.decorView
                    ?.width == 0)
            ) {
                window?.decorView?.requestLayout()
            }
        }
    }

    fun setAgreeBtListener(agreeListener:View.OnClickListener?){
        mAgreeListener = agreeListener
    }

    /**
     * Undoes the loading state set in onSecondClick by hiding the spinner and restoring the
     * confirm label. It does not dismiss the dialog.
     */
    fun showConfirmStatus(){
        confirmLoadingAlv?.visibility = View.GONE
        confirmUpgradeBt?.text =  context.getString(CoreStringIds.core_confirm)
    }

    /**
     * The listener runs before the loading state is applied. If showConfirmStatus is called
     * synchronously inside the listener, the lines below overwrite it, so it should be called when
     * the result arrives.
     */
    fun onSecondClick(view: View?) {
        mAgreeListener?.onClick(view)
        confirmLoadingAlv?.visibility = View.VISIBLE
        confirmUpgradeBt?.text = context.getString(ResourceIds.cs_oc_upgrading)
    }
}
