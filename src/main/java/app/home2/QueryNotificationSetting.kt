package app.home2

import app.account.util.CommonUtils

/**
 * Looks up the account service again on every call.
 */
suspend fun queryNotificationSetting() = CommonUtils.getAccountService().queryNotificationSetting()
