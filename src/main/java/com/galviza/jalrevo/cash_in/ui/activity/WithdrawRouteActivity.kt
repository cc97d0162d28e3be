package com.galviza.jalrevo.cash_in.ui.activity

import android.content.Intent
import android.os.Bundle
import com.galviza.jalrevo.core.base.BaseActivity

class WithdrawRouteActivity : BaseActivity() {
    override fun getLayoutId(): Int {
       return 0
    }

    override fun initData() {

    }

    /**
     * Forwards straight to [WithdrawHomeActivity] and closes this screen.
     */
    override fun setupView() {
        val intent = Intent(this,WithdrawHomeActivity::class.java)
        startActivity(intent)
        // Finishing keeps this screen off the back stack, so Back from WithdrawHomeActivity skips
        // it.
        finish()
    }

    override fun processLogic(bundle: Bundle?) {

    }
}
