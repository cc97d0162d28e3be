/*
 * A stateless singleton; each enable click routes through ARouter to /main/sub_settings with the
 * string extra pageId "4".
 */
package airtime

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.common.export.dialog.EnableLoginPasswordDialog

object EnableLoginPasswordNavigator : EnableLoginPasswordDialog.OnEnableTouchIdListener {
    override fun onEnableClick(it: View) {
        ARouter.getInstance().build("/main/sub_settings")
                .withString("pageId", "4").navigation()
    }
}
