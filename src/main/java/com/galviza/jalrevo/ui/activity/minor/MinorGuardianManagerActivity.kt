/*
 * Inflates its layout by hand and checks that the required child views exist, failing with the
 * name of the first missing one. Once set up, it observes minorRuleLiveData through an
 * ActivityResultHandler and has MinorViewModel request a member cancel token in processLogic.
 */
package com.galviza.jalrevo.ui.activity.minor

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.callback.ActivityResultHandler
import app.resources12.LayoutIds
import app.resources12.ViewIds
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.main.databinding.MainActivityMinorGuardianManagerBinding
import com.galviza.jalrevo.main.databinding.MainItemTorneRaBinding
import com.galviza.jalrevo.viewmodule.MinorViewModel

@Route(path = "/main/minor_account_guardian")
class MinorGuardianManagerActivity : BaseMvvmActivity<MinorViewModel>() {

    lateinit var binding: MainActivityMinorGuardianManagerBinding

    /**
     * Returns 0 because the layout is inflated in initViewBinding instead of being named here.
     */
    override fun getLayoutId(): Int = 0

    override fun isForceNoNightMode(): Boolean = false

    override fun initStatusBar() {
        initStatusBar(0, true)
    }

    override fun initViewBinding(savedInstanceState: Bundle?): ViewBinding? {
        val view = layoutInflater.inflate(LayoutIds.main_activity_minor_guardian_manager, null, false)
        // id always holds the view currently being looked up, so a failed lookup makes the
        // exception below name exactly that view; starting at cslTop covers the first lookup.
        var id = ViewIds.cslTop
        // Binds every required child view; a missing one ends in the exception below.
        run missing@{
            val cslTop = ViewBindings.findChildViewById<View>(view, id) ?: return@missing
            val cslTopBinding = MainItemTorneRaBinding.bind(cslTop)
            id = ViewIds.titleBar
            // titleBar is checked for presence only; the binding built next does not receive it.
            if (ViewBindings.findChildViewById<PpTitleBar>(view, id) == null) return@missing
            // The cast requires the inflated root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            binding = MainActivityMinorGuardianManagerBinding(view as LinearLayout, cslTopBinding)
            return binding
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initData() {
        // Nothing is observed when minorRuleLiveData is null; otherwise updates stop with this
        // activity's lifecycle.
        viewModel.minorRuleLiveData?.observe(this, Observer(ActivityResultHandler(26, this, this)))
    }

    override fun setupView() {}

    override fun processLogic(savedInstanceState: Bundle?) {
        viewModel.getMemberCancelToken()
    }

}
