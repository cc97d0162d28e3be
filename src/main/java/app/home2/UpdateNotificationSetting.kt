/*
 * Sends the possibly null notification settings to the account service, suspending.
 */
package app.home2

import util.CommonUtils
import com.galviza.jalrevo.account.bean.rsp.NotificationSettings

suspend fun updateNotificationSetting(settings: NotificationSettings?) =
    CommonUtils.getAccountService().updateNotificationSetting(settings)
