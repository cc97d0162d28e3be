/*
 * Provides the account module through ARouter at its route path. Context init does nothing, and
 * module init only logs. AppsFlyer setup goes to the shared initializer with no conversion
 * listener. The auto-logout dialog factory returns a new AutoLogoutOptionDialog for the given
 * activity.
 */
package com.galviza.jalrevo.account.export

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.util.Log

import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.jalrevo.account.init.BaseAppsFlyerInitTask
import com.galviza.jalrevo.account.ui.dialog.AutoLogoutOptionDialog
import com.galviza.jalrevo.core.provider.IAccountModule

import logging.Logger2

@Route(path = "/account/provier")
class AccountModuleImpl : IAccountModule {
    override fun init(context: Context?) {

    }

    override fun initModule() {
        Logger2.log("AccountModuleImpl", Log.DEBUG, "initModule: ")
    }

    override fun initAppsFlyer(intent: Intent?) {
        BaseAppsFlyerInitTask.initAppsFlyerLib(null, intent)
    }

    override fun buildAutoLogoutOptionsDialog(activity: Activity): Dialog {
        return AutoLogoutOptionDialog(activity)
    }

}
