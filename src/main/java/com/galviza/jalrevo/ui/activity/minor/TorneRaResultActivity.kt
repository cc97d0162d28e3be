/*
 * Displays a result screen whose main text and optional validity line come from the launching
 * intent's extras. The back arrow and the complete button both go through
 * TorneRaResultClickListener, and system back calls handleBack directly. handleBack uses the
 * detail_type extra read in setupView to choose its path. With type 0 and an open settings screen
 * found by route, it hands off to ActivityUtils.finishToActivity; in every other case this
 * activity simply finishes.
 */
package com.galviza.jalrevo.ui.activity.minor

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.tornera.detail.TorneRaResultClickListener
import app.resources12.LayoutIds
import app.resources12.ViewIds
import app.util.AppCommonUtils
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.main.databinding.MainActivityMinorResultBinding
import com.galviza.jalrevo.util.ActivityUtils
import com.galviza.jalrevo.viewmodule.MinorViewModel

class TorneRaResultActivity : BaseMvvmActivity<MinorViewModel>(){

    private lateinit var binding: MainActivityMinorResultBinding

    override fun getLayoutId(): Int = 0

    override fun isForceNoNightMode(): Boolean = false

    override fun initStatusBar() {
        initStatusBar(0, true)
    }

    override fun initViewBinding(savedInstanceState: Bundle?): ViewBinding? {
        val view = layoutInflater.inflate(LayoutIds.main_activity_minor_result, null, false)
        // id tracks the view being looked up, so the exception below names the first missing one.
        var id = ViewIds.complete_button
        // Binds every required child view; a missing one ends in the exception below.
        run missing@{
            val completeButton = ViewBindings.findChildViewById<TextView>(view, id) ?: return@missing
            id = ViewIds.success_icon
            // success_icon is checked for presence only and is not passed to the binding.
            if (ViewBindings.findChildViewById<ImageView>(view, id) == null) return@missing
            id = ViewIds.success_text
            val successText = ViewBindings.findChildViewById<TextView>(view, id) ?: return@missing
            id = ViewIds.titleBar
            val titleBar = ViewBindings.findChildViewById<PpTitleBar>(view, id) ?: return@missing
            id = ViewIds.valid_until
            val validUntil = ViewBindings.findChildViewById<TextView>(view, id) ?: return@missing
            // The cast requires the inflated root to be a LinearLayout; any other root type throws
            // ClassCastException.
            binding = MainActivityMinorResultBinding(view as LinearLayout, completeButton, successText, titleBar, validUntil)
            return binding
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initData() {}

    /**
     * Set from the detail_type extra in setupView. It defaults to 0 when the extra is absent, and
     * that value selects the settings-return path in handleBack.
     */
    var detailType = 0
    var desc: String? = null

    override fun setupView() {
        detailType = intent.getIntExtra("detail_type", 0)
        binding.successText.text = intent.getStringExtra("channel")
        desc = intent.getStringExtra("desc")
        // The validity line is made visible only for a non-empty desc; otherwise its visibility is
        // left as the layout defines it.
        if (!TextUtils.isEmpty(desc)){
            binding.validUntil.visibility = View.VISIBLE
            binding.validUntil.text = desc
        }
        // The back arrow and the complete button share one listener class, told apart by index 0
        // and 1.
        binding.titleBar?.backImageView?.setOnClickListener(TorneRaResultClickListener(this,0))
        binding.completeButton.setOnClickListener(TorneRaResultClickListener(this,1))
    }

    override fun processLogic(savedInstanceState: Bundle?) {}


    /**
     * When the settings screen is found, the early return skips finish(). If it is not found, or
     * detailType is not 0, this activity just finishes.
     */
    fun handleBack() {
        if (detailType == 0){
            AppCommonUtils.findActivityByRoute("/main/settings")?.let {
                // 已经存在页面，直接返回该页面
                ActivityUtils.finishToActivity(it, false)
                return
            }
        }
        finish()
    }

    override fun onBackPressed() {
        // super is not called, so system back follows exactly the same path as handleBack.
        handleBack()
    }

    companion object

}
