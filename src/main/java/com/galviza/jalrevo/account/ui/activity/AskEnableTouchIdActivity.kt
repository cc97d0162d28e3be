/*
 * Shows a prompt screen with a title bar, two text views and a confirm button, all looked up by
 * hand in initViewBinding. setupView sets a close icon as the title bar's back button and attaches
 * the confirm click listener. initData and processLogic do nothing, so the screen makes no
 * requests and reads no extras. launch starts the screen with a credential string under
 * "extra_data".
 */
package com.galviza.jalrevo.account.ui.activity

import android.content.Context
import android.content.Intent
import app.account.res.LayoutIds
import app.account.res.ResourceIds
import app.account.ui.DispatchClickListener
import android.os.Bundle
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.jalrevo.lib.ui.button.PpButton
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import com.galviza.jalrevo.account.databinding.AcActivityAskEnableTouchIdBinding
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.custom_view.utils.colorInt
import icons.jalrevo.IconResources
import app.theme.ColorRes2

class AskEnableTouchIdActivity : BaseActivity() {

    /**
     * Set only by initViewBinding. setupView reaches the views through safe calls, so a null value
     * skips both setup steps.
     */
    private var binding: AcActivityAskEnableTouchIdBinding? = null

    override fun getLayoutId() = 0

    override fun initData() {
    }

    override fun initStatusBar() {
        initStatusBar(ColorRes2.ppColorBackgroundDark.colorInt(this), true)
    }

    override fun processLogic(savedInstanceState: Bundle?) {
    }

    override fun isForceNoNightMode() = false

    override fun initViewBinding(savedInstanceState: Bundle?): ViewBinding {
        val view = layoutInflater.inflate(LayoutIds.ac_activity_ask_enable_touch_id, null, false)
        // id tracks the view being looked up, so if a lookup fails the error names that view; for
        // example, a missing tv2 produces a message naming tv2.
        var id = ResourceIds.titleBar
        val titleBar = ViewBindings.findChildViewById<PpTitleBar>(view, id)
        if (titleBar != null) {
            id = ResourceIds.tv1
            val tv1 = ViewBindings.findChildViewById<TextView>(view, id)
            if (tv1 != null) {
                id = ResourceIds.tv2
                val tv2 = ViewBindings.findChildViewById<TextView>(view, id)
                if (tv2 != null) {
                    id = ResourceIds.tvConfirm
                    val tvConfirm = ViewBindings.findChildViewById<PpButton>(view, id)
                    if (tvConfirm != null) {
                        // The root is cast to ConstraintLayout, so a layout with any other root
                        // type throws ClassCastException here.
                        return AcActivityAskEnableTouchIdBinding(
                            view as ConstraintLayout, titleBar, tv1, tv2, tvConfirm
                        ).also {
                            binding = it
                        }
                    }
                }
            }
        }
        // Reached only when one of the four required children is missing.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setupView() {
        binding?.titleBar?.setBackButton(IconResources.pay_Close)
        binding?.tvConfirm?.setOnClickListener(DispatchClickListener(this, 22))
    }

    companion object {
        /**
         * A null context means no activity is started. The credential is put in the intent as-is,
         * even when it is null.
         */
        fun launch(context: Context?, credential: String?) {
            context?.startActivity(Intent(context, AskEnableTouchIdActivity::class.java).putExtra("extra_data", credential))
        }
    }
}
