/*
 * Handles the enable click of the login-password dialog by navigating through ARouter to the
 * /main/sub_settings route with pageId "4".
 */
package app.send.listeners

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.common.export.dialog.EnableLoginPasswordDialog

object SubSettingsNavigationListener : EnableLoginPasswordDialog.OnEnableTouchIdListener {

    override fun onEnableClick(view: View) {
        ARouter.getInstance().build("/main/sub_settings").withString("pageId", "4").navigation()
    }
}
