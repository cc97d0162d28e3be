/*
 * Shows a bottom-anchored, three-page repayment guide in which the pager, the subtitle, the
 * indicator dots and the buttons are kept in step by updatePageUi. initViews sizes the window to
 * the screen width, stops the dialog from being cancelled and builds the pager adapter from
 * whatever data holds at that moment, so a later setData does not reach the pages. It then wires
 * the buttons and draws page 0. Every page change, whether by swipe or by button, reaches
 * updatePageUi through the registered callback. The single action button moves forward from the
 * first page; on the last page it opens the repayment overview and closes the dialog, while the
 * middle page shows back and next buttons in its place.
 */
package com.galviza.jalrevo.credit.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import app.drawee.AppUtils2 as AppUtils
import app.resources9.StyleIds
import app.res.ids2.DrawableResources
import app.res.ids2.IdResources
import app.res.ids2.LayoutResources
import app.res.ids2.StringResIds
import app.view.gone
import app.view.setDebouncedClickListener
import app.view.visible
import com.jalrevo.lib.ui.button.PpButton
import com.galviza.jalrevo.credit.bean.resp.QueryLoanDialogPopUpsBean
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.galviza.jalrevo.util.ScreenUtils

class CLInstallmentCheckPlanDialog(context: Context) :
    BaseDialog(context, LayoutResources.cs_cl_installment_check_plan_dialog_layout_v3) {

    /**
     * Set through setData; it is read once when the adapter is built and again for the loan number
     * when the overview opens.
     */
    private var data: QueryLoanDialogPopUpsBean.PhoneModelDto? = null
    private val tvSubtitle: TextView? by lazy { findViewById<TextView>(IdResources.tvSubtitle) }
    private val vpRepaymentGuide: ViewPager2? by lazy { findViewById<ViewPager2>(IdResources.vpRepaymentGuide) }
    private val btnAction: PpButton? by lazy { findViewById<PpButton>(IdResources.btnAction) }
    private val llDualButtons: LinearLayout? by lazy { findViewById<LinearLayout>(IdResources.llDualButtons) }
    private val btnLast: PpButton? by lazy { findViewById<PpButton>(IdResources.btnLast) }
    private val btnNext: PpButton? by lazy { findViewById<PpButton>(IdResources.btnNext) }
    /**
     * Indexed by page, so dot i is drawn as selected while page i is shown; a dot whose view is
     * not found stays null and is skipped.
     */
    private val indicatorDots: List<View?> by lazy {
        listOf(
            findViewById<View>(IdResources.dot0),
            findViewById<View>(IdResources.dot1),
            findViewById<View>(IdResources.dot2)
        )
    }

    /**
     * Holds the callback registered in setupViewPager, which routes every page change to
     * updatePageUi.
     */
    private var pageChangeCallback: androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback? =
        null

    /**
     * One subtitle per page, in page order; updatePageUi falls back to the first entry for any
     * position outside 0..2.
     */
    private val subtitleResIds = intArrayOf(
        StringResIds.cs_check_your_repayment_plan_now,
        StringResIds.cs_repayment_guide_subtitle_2,
        StringResIds.cs_repayment_guide_subtitle_4
    )

    companion object {
        // Must match the number of pages, dots and subtitles; the forward bound in the click
        // handlers is PAGE_COUNT - 1, which is 2.
        private const val PAGE_COUNT = 3

        // These static entry points forward to the same handlers the buttons use, so callers from
        // outside follow the same paging rules.
        @JvmStatic
        fun onFirstClick(dialog: CLInstallmentCheckPlanDialog, view: View?) {
            dialog.onActionClicked()
        }

        @JvmStatic
        fun onSecondClick(dialog: CLInstallmentCheckPlanDialog, view: View?) {
            dialog.onPreviousClicked()
        }

        @JvmStatic
        fun onThirdClick(dialog: CLInstallmentCheckPlanDialog, view: View?) {
            dialog.onNextClicked()
        }
    }

    /**
     * Returns the dialog so the call can be chained between construction and show.
     */
    fun setData(data: QueryLoanDialogPopUpsBean.PhoneModelDto?): CLInstallmentCheckPlanDialog {
        this.data = data
        return this
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // If the window gains focus while its decor view still measures zero in either dimension,
        // a new layout pass is requested so that the sheet gets a real size.
        if (hasFocus && window != null && (window?.decorView?.height == 0 || window?.decorView?.width == 0)) {
            window?.decorView?.requestLayout()
        }
    }

    override fun initViews() {

        window?.apply {
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(StyleIds.dialog_bottom_in_out)
            // The window takes the full screen width and a height driven by its content, and the
            // gravity above pins it to the bottom edge.
            attributes = attributes.apply {
                width = ScreenUtils.getScreenWidth()
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
        }

        // Neither outside touches nor cancelling close the dialog; within this class the only
        // dismiss is in onActionClicked on the last page.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        // Swallow the back key so the guide cannot be skipped
        setOnKeyListener(CLInstallmentCheckPlanKeyListener())

        // Page 0 is drawn directly here instead of waiting for a page-change event.
        setupViewPager()
        setupButtons()
        updatePageUi(0)
    }

    private fun setupViewPager() {
        val viewPager = vpRepaymentGuide ?: return
        val adapter = RepaymentGuidePagerAdapter(data)
        viewPager.adapter = adapter
        // One page is kept built on each side, so while the middle page is shown all three pages
        // are laid out.
        viewPager.offscreenPageLimit = 1
        pageChangeCallback = object : androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                updatePageUi(position)
            }
        }
        viewPager.registerOnPageChangeCallback(pageChangeCallback!!)
    }

    private fun setupButtons() {
        btnAction?.let { button -> setDebouncedClickListener({ onActionClicked() }, button) }
        btnLast?.let { button -> setDebouncedClickListener({ onPreviousClicked() }, button) }
        btnNext?.let { button -> setDebouncedClickListener({ onNextClicked() }, button) }
    }

    // On the last page the action button leaves the guide and opens the repayment overview
    private fun onActionClicked() {
        val viewPager = vpRepaymentGuide ?: return
        val current = viewPager.currentItem
        // Example: on page 1, current is less than 2, so the pager scrolls to page 2; on page 2
        // the overview opens first and the dialog is then dismissed.
        if (current < PAGE_COUNT - 1) {
            viewPager.setCurrentItem(current + 1, true)
        } else {
            navigateToRepaymentOverview()
            dismiss()
        }
    }

    private fun onPreviousClicked() {
        val viewPager = vpRepaymentGuide ?: return
        val current = viewPager.currentItem
        // Does nothing on page 0, so the pager is never asked for item -1.
        if (current > 0) {
            viewPager.setCurrentItem(current - 1, true)
        }
    }

    private fun onNextClicked() {
        val viewPager = vpRepaymentGuide ?: return
        val current = viewPager.currentItem
        // Unlike onActionClicked, this handler stops at the last page without leaving the guide.
        if (current < PAGE_COUNT - 1) {
            viewPager.setCurrentItem(current + 1, true)
        }
    }

    private fun navigateToRepaymentOverview() {
        AppUtils.goToRnPage(Bundle().apply {
            // A null data or a null loan number is sent as an empty string; the product key is
            // always HIRE_PURCHASE for this guide.
            putString("loanNo", data?.loanNo ?: "")
            putString("loanProduct", "HIRE_PURCHASE")

        }, "MobileInstallmentOverview")
    }

    private fun updatePageUi(position: Int) {
        tvSubtitle?.setText(
            if (position in subtitleResIds.indices) subtitleResIds[position] else subtitleResIds[0]
        )
        updateIndicator(position)
        // Pages 0 and 2 use the single action button, labelled next and homepage respectively;
        // page 1, and any other position, shows the back/next pair instead.
        when (position) {
            0 -> {
                btnAction?.visible()
                llDualButtons?.gone()
                btnAction?.text = context.getString(StringResIds.cs_repayment_guide_next)
            }
            2 -> {
                btnAction?.visible()
                llDualButtons?.gone()
                btnAction?.text = context.getString(StringResIds.cs_homepage)
            }
            else -> {
                btnAction?.gone()
                llDualButtons?.visible()
            }
        }
    }

    private fun updateIndicator(position: Int) {
        // Example: at position 1, dot1 gets the selected drawable while dot0 and dot2 get the
        // unselected one; a position outside 0..2 leaves all three unselected.
        indicatorDots.forEachIndexed { index, dot ->
            dot?.setBackgroundResource(
                if (index == position) DrawableResources.cs_repayment_guide_dot_selected
                else DrawableResources.cs_repayment_guide_dot_unselected
            )
        }
    }
}
