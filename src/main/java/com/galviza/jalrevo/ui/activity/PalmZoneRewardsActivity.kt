/*
 * Hosts the task rewards screen. launch starts it with a plain intent, and setupView places a new
 * PalmZoneTaskRewardsFragment into fragmentContainer; processLogic and initData do nothing.
 */
package com.galviza.jalrevo.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.core.content.ContextCompat

import views.replaceFragment

import com.galviza.jalrevo.R
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.ui.fragment.PalmZoneTaskRewardsFragment

class PalmZoneRewardsActivity: BaseActivity() {

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, PalmZoneRewardsActivity::class.java))
        }
    }

    override fun getLayoutId(): Int = R.layout.main_palm_zone_rewards_activity

    override fun isForceNoNightMode(): Boolean {
       return false
    }

    /**
     * Passes ppColorBackgroundLight to the base initStatusBar overload instead of calling
     * super.initStatusBar().
     */
    override fun initStatusBar() {
        initStatusBar(ContextCompat.getColor(this, R.color.ppColorBackgroundLight))
    }

    override fun setupView() {
        replaceFragment(
            this,
            R.id.fragmentContainer,
            PalmZoneTaskRewardsFragment.newInstance()
        )
    }

    override fun processLogic(savedInstanceState: Bundle?) {

    }

    override fun initData() {

    }
}
