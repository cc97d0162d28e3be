/*
 * Hosts a face scan. When the activity's logic runs, it asks the shared FaceScanManager to start a
 * scan, passing itself, an action wrapper and a FaceScanLogic callback bound to this activity. The
 * title bar's back button only closes the screen.
 */
package com.galviza.jalrevo.credit.ui.activity

import activityresult.FaceScanLogic
import actions.ActivityAction
import android.os.Bundle
import app.theme.ColorRes2
import app.util.FaceScanManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.credit.R
import com.galviza.jalrevo.credit.viewmodel.OcEmptyViewModel
import com.galviza.jalrevo.custom_view.utils.colorInt
import app.lazy.LazyFactory
import events.CreditEventHelper

@Route(path = "/credit_score/ali_face_activity")
class AliFaceActivity : BaseMvvmActivity<OcEmptyViewModel>() {
    companion object {
        private const val DEFAULT_ZERO = 0
    }

    private val titleBar by LazyFactory.create<PpTitleBar> { findViewById(R.id.title_bar) }

    /**
     * The callback is created together with the activity, so the scan receives an instance tied to
     * this screen.
     */
    private val callback = FaceScanLogic(this)

    override fun getLayoutId(): Int {
        return R.layout.cs_activity_ali_face
    }

    override fun initStatusBar() {
        initStatusBar(ColorRes2.ppColorBackgroundLight.colorInt(this))
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        val io = FaceScanManager.getInstance()
        val action = ActivityAction(this, 19)
        // The entry source is read at the moment the scan starts, so it reflects whatever
        // CreditEventHelper holds then.
        val cloudEntrySource = CreditEventHelper.cloudEntrySource
        io.startFaceScan(
            this,
            DEFAULT_ZERO,
            action,
            callback,
            cloudEntrySource,
            null
        )
    }

    override fun setupView() {
        super.setupView()
        titleBar.setBackButtonClickListener {
            finish()
        }
    }
}
