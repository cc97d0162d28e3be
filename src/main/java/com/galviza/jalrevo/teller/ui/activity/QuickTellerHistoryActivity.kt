package com.galviza.jalrevo.teller.ui.activity

import android.os.Bundle
import androidx.core.content.ContextCompat
import app.resources2.LayoutRes
import app.teller.CommonHistoryFragmentFactory
import app.theme.ColorRes2
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.teller.R
import com.galviza.jalrevo.teller.config.BillerConst

/**
 * Payment records of one bill category (route extra "categoryId"): hosts the common history list,
 * which loads the records through the biller history service.
 */
@Route(path = "/quick_teller/record_list")
class QuickTellerHistoryActivity : BaseActivity() {

    /** Filled from the "categoryId" extra; empty when the extra is missing. */
    @JvmField
    var categoryId: String = ""

    override fun getLayoutId(): Int = LayoutRes.qt_activity_quick_teller_history

    override fun isForceNoNightMode(): Boolean = false

    override fun setupView() {
        initStatusBar(ContextCompat.getColor(this, ColorRes2.ppColorBackgroundLight))
    }

    override fun initData() {
        categoryId = intent.getStringExtra("categoryId") ?: categoryId
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        // After recreation the fragment manager restores the list page itself.
        if (savedInstanceState != null) return
        // The list pages by the size the betting history lists use.
        val fragment = CommonHistoryFragmentFactory.newInstance(categoryId).apply {
            arguments?.putInt(BillerConst.PAGE_SIZE, 10)
        }
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_container, fragment)
            .commitAllowingStateLoss()
    }
}
