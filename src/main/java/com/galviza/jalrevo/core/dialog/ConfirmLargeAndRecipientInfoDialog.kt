/*
 * Shows a full-width bottom dialog that lets the user confirm or recheck a transfer's recipient
 * and amount. initViews sets the layout, wires the confirm, close and recheck buttons to onClick,
 * and pins the window to the bottom at screen width. Callers register the two Boolean callbacks
 * and call updateUi to fill the recipient rows, pick which amount block shows, and switch the
 * notice between two states. A tap on any of the three buttons fires at most one callback and then
 * dismisses the dialog.
 */
package com.galviza.jalrevo.core.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.resources9.LayoutIds
import app.resources9.ResourceIds
import app.resources9.StyleIds
import app.resources9.ViewIds
import app.theme.ColorRes2
import app.util.AppCommonUtils
import com.galviza.jalrevo.core.callback.ResultCallback
import com.galviza.jalrevo.core.ui.widget.AmountUnitLayout
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.util.ScreenUtils

class ConfirmLargeAndRecipientInfoDialog(context: Context?) : BaseDialog(context),
    View.OnClickListener {

    /**
     * Fired with true only when confirm is tapped; while null, a confirm tap just dismisses.
     */
    private var mResultCallback: ResultCallback<Boolean>? = null
    /**
     * Also fired with true, so callers tell recheck from confirm only by which callback they
     * registered.
     */
    private var mResultRecheckCallback: ResultCallback<Boolean>? = null

    /**
     * These lookups run on first access, so they rely on initViews having already set the content
     * view.
     */
    private val mBankNameTv: TextView by lazy { findViewById<TextView>(ViewIds.tv3) }

    private val mAccountNoTv: TextView by lazy { findViewById<TextView>(ViewIds.tv2) }

    private val mVerifiedNameTv: TextView by lazy { findViewById<TextView>(ViewIds.tv1) }

    private val tvMessage: TextView by lazy { findViewById<TextView>(ViewIds.tvMessage) }
    private val llRemark: LinearLayout by lazy { findViewById<LinearLayout>(ViewIds.llRemark) }

    private val mAmountLayout: AmountUnitLayout by lazy { findViewById<AmountUnitLayout>(ViewIds.amountLayout) }
    private val mTvAmount: AmountUnitLayout by lazy { findViewById<AmountUnitLayout>(ViewIds.tvAmount) }
    private val mTvTitle: TextView by lazy { findViewById<TextView>(ViewIds.tvTitle) }
    private val mCslAmount: ConstraintLayout by lazy { findViewById<ConstraintLayout>(ViewIds.cslAmount) }

    override fun initViews() {
        setContentView(LayoutIds.core_dialog_confirm_transfer_bottom_info)
        findViewById<View>(ViewIds.tvConfirm).setOnClickListener(this)
        findViewById<View>(ViewIds.ivClose).setOnClickListener(this)
        findViewById<View>(ViewIds.tvRecheck).setOnClickListener(this)
        window?.let {
            it.setGravity(Gravity.BOTTOM)
            it.setWindowAnimations(StyleIds.dialog_bottom_in_out)
            val layoutParams = it.attributes
            layoutParams.width = ScreenUtils.getScreenWidth()
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.attributes = layoutParams
        }
    }

    /**
     * A null view or any other id, including ivClose, fires no callback, but every click still
     * reaches dismiss.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            ViewIds.tvConfirm -> {
                mResultCallback?.onComplete(true)
            }
            ViewIds.tvRecheck -> {
                mResultRecheckCallback?.onComplete(true)
            }
        }
        dismiss()
    }

    fun setRecheckCallback(callback: ResultCallback<Boolean>?) {
        this.mResultRecheckCallback = callback
    }

    fun setResultCallback(callback: ResultCallback<Boolean>?) {
        this.mResultCallback = callback
    }

    /**
     * type 1 selects the plain amount layout, and any other value shows the titled block instead.
     * The amount is truncated by toLong, so 1234.99 shows as 1234. For example, type 2 with amount
     * 50.5 hides mAmountLayout, shows mCslAmount and applies 50 to mTvAmount.
     */
    fun updateUi(
        type: Int,
        bankName: String?,
        accountNo: String?,
        verifiedName: String?,
        amount: Double,
        isNotActive: Boolean = false
    ) {


        //设置收款人信息相关UI
        mBankNameTv.text = bankName ?: ""
        // Spaces are removed before regrouping, so "123 456789" and "123456789" format the same; a
        // null number reaches formatGroupsOfThree as null.
        mAccountNoTv.text = AppCommonUtils.formatGroupsOfThree(accountNo?.replace(" ", ""))
        mVerifiedNameTv.text = verifiedName ?: ""
        if (type == 1) {
            mAmountLayout.isVisible = true
            mCslAmount.isVisible = false
            AmountUnitLayout.applyAmount(mAmountLayout, amount.toLong())
        } else {
            mAmountLayout.isVisible = false
            mCslAmount.isVisible = true
            AmountUnitLayout.applyAmount(mTvAmount, amount.toLong())
            // Only this branch sets the title, so a type 1 call leaves mTvTitle with whatever text
            // it already had.
            mTvTitle.text = context?.getString(ResourceIds.core_recipient_confirm)
        }


        // The not-active branch also recolors the message and swaps the remark background. The
        // else branch restores neither, so a reused instance keeps that color and background after
        // a later call with false.
        if (isNotActive) {

            tvMessage.text = context?.getString(ResourceIds.core_recipient_not_act)
            tvMessage.setTextColor(
                ColorRes2.ppColorWarning.colorInt(
                    context
                )
            )
            llRemark.setBackgroundResource(DrawableIds.cv_shape_rect_corner_8_bg_assist_background)
            // After each call exactly one of ivTag and ivTag1 is visible; the ?. skips a tag view
            // absent from the layout.
            findViewById<View>(ViewIds.ivTag)?.visibility = View.VISIBLE
            findViewById<View>(ViewIds.ivTag1)?.visibility = View.GONE
        } else {
            findViewById<View>(ViewIds.ivTag1)?.visibility = View.VISIBLE
            findViewById<View>(ViewIds.ivTag)?.visibility = View.GONE
            tvMessage.text = context?.getString(ResourceIds.core_kindly_review)
        }
    }

    companion object {
        // The view lookups of the lazy view fields above, in their order, for share.ConfirmLargeAndRecipientInfoDialogAction (type 0 = first).
        @JvmStatic
        fun provideFirstValue(dialog: ConfirmLargeAndRecipientInfoDialog): TextView? = dialog.findViewById(ViewIds.tv3)

        @JvmStatic
        fun provideSecondValue(dialog: ConfirmLargeAndRecipientInfoDialog): TextView? = dialog.findViewById(ViewIds.tv2)

        @JvmStatic
        fun provideThirdValue(dialog: ConfirmLargeAndRecipientInfoDialog): TextView? = dialog.findViewById(ViewIds.tv1)

        @JvmStatic
        fun provideFourthValue(dialog: ConfirmLargeAndRecipientInfoDialog): TextView? = dialog.findViewById(ViewIds.tvMessage)

        @JvmStatic
        fun provideFifthValue(dialog: ConfirmLargeAndRecipientInfoDialog): LinearLayout? = dialog.findViewById(ViewIds.llRemark)

        @JvmStatic
        fun provideSixthValue(dialog: ConfirmLargeAndRecipientInfoDialog): AmountUnitLayout? = dialog.findViewById(ViewIds.amountLayout)

        @JvmStatic
        fun provideSeventhValue(dialog: ConfirmLargeAndRecipientInfoDialog): AmountUnitLayout? = dialog.findViewById(ViewIds.tvAmount)

        @JvmStatic
        fun provideEighthValue(dialog: ConfirmLargeAndRecipientInfoDialog): TextView? = dialog.findViewById(ViewIds.tvTitle)

        @JvmStatic
        fun provideNinthValue(dialog: ConfirmLargeAndRecipientInfoDialog): ConstraintLayout? = dialog.findViewById(ViewIds.cslAmount)
    }
}
