/*
 * Reacts to a tap on a menu entry held in extraMenuData: it logs a click event, then opens the
 * named jump target. When the target mentions notification settings and notifications are off, it
 * opens the system notification settings instead. The caller must set extraMenuData before clicks
 * arrive.
 */
package app.ad

import android.text.TextUtils
import android.view.View
import androidx.core.app.NotificationManagerCompat
import app.notify.NotificationHelper
import app.util.IntentFactory
import app.util.StatisticsUtil
import com.galviza.jalrevo.core.util.statistic.ClickEvent
import com.galviza.jalrevo.main.databinding.MainLayoutMePageKycNoticeBinding
import com.galviza.jalrevo.main.export.bean.rsp.SlideMenuListRsp

class AdClickListener : View.OnClickListener{

    var kycNoticeBinding: MainLayoutMePageKycNoticeBinding?=null

    var showNotice = false

    /**
     * Inside onClick the parameter named view shadows this property, so the notification check
     * uses the tapped view's context.
     */
    var view: View?=null

    /**
     * While this is null, a click does nothing at all.
     */
    var extraMenuData:SlideMenuListRsp.ExtraMenuData?=null

    override fun onClick(view: View?) {
        extraMenuData?.apply {
            // isEmpty is true for both null and an empty path. Since apply is inline, this return
            // leaves onClick.
            if (TextUtils.isEmpty(jumpPath)){
                return
            }

            // Logged before the settings check, so the event is also recorded when the jump is
            // replaced by the settings screen.
            StatisticsUtil.getInstance().trackClickEvent(
                ClickEvent("MeKycLevel_Click")
                    .add("JumpUrl", jumpPath)
                    .add("UserType", userType.toString())
            )

            view?.apply {
                context?.apply {
                    val  areNotificationsEnabled= NotificationManagerCompat.from(this).areNotificationsEnabled()
                    if (jumpPath.contains("NotificationSettings")) {
                        // Only returns early when notifications are off; if view or context is
                        // null, the check is skipped and the jump still runs.
                        if (!areNotificationsEnabled){
                            NotificationHelper.openNotificationSettings(this)
                            return
                        }
                    }
                }
            }

            IntentFactory.jump(jumpPath, jumpType, jumpParams)
        }
    }
}
