package com.galviza.jalrevo.core.provider

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * What the account module offers the other modules; served by ARouter at /account/provier.
 */
interface IAccountModule : IProvider {
    fun initModule()

    fun initAppsFlyer(intent: Intent?)

    fun buildAutoLogoutOptionsDialog(activity: Activity): Dialog
}
