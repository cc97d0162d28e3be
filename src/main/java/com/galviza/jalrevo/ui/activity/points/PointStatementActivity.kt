/*
 * Acts as a route with no layout of its own: it reads statementType, passes it to goToRnPage for
 * the PointHome page, and then closes itself straight away.
 */
package com.galviza.jalrevo.ui.activity.points

import android.os.Bundle
import android.text.TextUtils
import androidx.core.os.bundleOf
import app.drawee.AppUtils2
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.jalrevo.core.base.BaseActivity

@Route(path = "/main/point/list")
class PointStatementActivity : BaseActivity() {

    // Filled from the "extra_type" extra by PointStatementActivity$$ARouter$$Autowired
    @JvmField
    var statementType: String = ""

    override fun getLayoutId(): Int {
        return 0
    }

    override fun processLogic(savedInstanceState: Bundle?) {}

    override fun initData() {}

    override fun setupView() {
        if (!TextUtils.isEmpty(statementType)) {
            // statementType must parse as an Int; a value such as "abc" throws
            // NumberFormatException, which is swallowed, so no page opens but finish still runs.
            try {
                AppUtils2.goToRnPage(bundleOf("transType" to statementType.toInt()), "PointHome")
            } catch (e: Exception) {
                //ignore
            }
        } else {
            AppUtils2.goToRnPage(null, "PointHome")
        }
        finish()
    }
}
