/*
 * Shows a confirmation dialog whose title, button labels and description depend on a type flag,
 * then runs caller-supplied callbacks when a button is tapped. The chained setters only store
 * state; `initViews` reads `type` and wires the buttons, so the type has to be set before
 * `initViews` runs to take effect.
 */
package com.galviza.jalrevo.ui.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import viewutil.ViewUtils
import com.galviza.jalrevo.custom_view.Style as AppStyles
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import app.lazy.LazyFactory
import app.resources9.ResourceIds as CoreStringRes
import mainres.AppStrings
import app.resources11.IdRes
import mainres.LayoutRes2

/**
 * Views are looked up lazily from the content view set in `initViews`, so none are read before
 * that layout is in place; each may be null if the layout lacks the id.
 */
class AIGenerateConfirmDialog@JvmOverloads constructor(
    context: Context?,
    layoutId: Int = 0,
    styleId: Int = AppStyles.BaseDialogTheme
) : BaseDialog(context, layoutId, styleId) {
    private val mTitleTv: TextView? by LazyFactory.lazyFast {
        findViewById(IdRes.tv_dialog_title)
    }

    private val mDescTv: TextView? by LazyFactory.lazyFast {
        findViewById(IdRes.tv_generate_tips)
    }

    private val mCloseIv: ImageView? by LazyFactory.lazyFast {
        findViewById(IdRes.iv_dialog_close)
    }

    private val mConfirmTv: TextView? by LazyFactory.lazyFast {
        findViewById(IdRes.tv_confirm)
    }

    private val mCancelTv: TextView? by LazyFactory.lazyFast {
        findViewById(IdRes.tv_cancel)
    }

    private var count: Int = 0
    private var type = 0
    /**
     * Defaults to a no-op, so confirm always dismisses even when no listener was set.
     */
    private var confirmFunction: () -> Unit = {}

    private var cancelFunction: (() -> Unit)? = null

    override fun initViews() {
        setContentView(LayoutRes2.main_ai_generate_confirm_dialog)
        // Only 0 (TYPE_GENERATE) takes this branch; any other value, not just 1, shows the "use
        // original template" texts and the description.
        if(type == 0){
            mTitleTv?.text = context.getString(AppStrings.main_ai_generate_confirm_title)
            mConfirmTv?.text = context.getString(CoreStringRes.core_continue)
            mCancelTv?.text = context.getString(CoreStringRes.core_cancel)
            mDescTv?.let { ViewUtils.setVisible(it, false) }
        }else{
            mTitleTv?.text = context.getString(AppStrings.main_ai_use_original_template_title)
            mConfirmTv?.text = context.getString(CoreStringRes.core_confirm)
            mCancelTv?.text = context.getString( AppStrings.main_ai_use_original_change_template)
            mDescTv?.text = context.getString( AppStrings.main_ai_use_original_template_content)
            mDescTv?.let { ViewUtils.setVisible(it, true) }
        }
        // Close only dismisses and does not call `cancelFunction`, unlike the cancel button.
        mCloseIv?.setOnClickListener {
            dismiss()
        }
        // The callback runs before `dismiss()`, so it still sees the dialog as showing.
        mCancelTv?.setOnClickListener {
            cancelFunction?.invoke()
            dismiss()
        }

        mConfirmTv?.setOnClickListener {
            confirmFunction()
            dismiss()
        }
    }

    fun setCount(count: Int):AIGenerateConfirmDialog{
        this.count = count
        return this
    }

    fun setOnCancelClickListener(function: () -> Unit):AIGenerateConfirmDialog{
        cancelFunction = function
        return this
    }
    fun setOnConfirmClickListener(function: () -> Unit):AIGenerateConfirmDialog{
        confirmFunction = function
        return this
    }

    /**
     * The value is read only in `initViews`, so a later call does not change the texts already
     * set.
     */
    fun setType(type: Int):AIGenerateConfirmDialog{
        this.type = type
        return this
    }

    override fun show() {
        super.show()
    }

    companion object{
        const val TYPE_GENERATE = 0
        const val TYPE_REGENERATE = 1
    }
}
