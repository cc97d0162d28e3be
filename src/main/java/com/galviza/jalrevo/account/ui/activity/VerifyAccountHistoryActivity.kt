/*
 * Hosts a single verification-history fragment built from the security flow info that ARouter
 * injects under "_security_flow_info". It places that fragment in fragmentContainer and sets the
 * light background status bar colour.
 */
package com.galviza.jalrevo.account.ui.activity

import android.os.Bundle
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.account.R
import com.galviza.jalrevo.account.bean.rsp.GetSecurityFlowRsp
import account.history.verify.Companion
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.core.base.BaseViewModel
import app.theme.ColorRes2 as ColorRes

@Route(path = "/account/verify_account_history")
class VerifyAccountHistoryActivity : BaseMvvmActivity<BaseViewModel>() {
    @Autowired(name = "_security_flow_info")
    @JvmField
    var securityFlowInfo: GetSecurityFlowRsp? = null

    override fun getLayoutId(): Int {
        return R.layout.ac_activity_verify_account_history
    }

    override fun initData() {
        initStatusBar(ContextCompat.getColor(this, ColorRes.ppColorBackgroundLight))
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        // Uses the flow info injected in setupView, so that injection must run first, otherwise
        // null is passed on. The transaction may be lost if state has already been saved.
        supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.fragmentContainer,
                account.history.verify.Companion.newInstance(null, securityFlowInfo)
            )
            .commitAllowingStateLoss()
    }

    override fun setupView() {
        super.setupView()
        ARouter.getInstance().inject(this)
    }
}
