/*
 * Suspending query of setting switches from the account service.
 */
package app.home2

import util.CommonUtils

suspend fun querySettingSwitch() = CommonUtils.getAccountService().querySettingSwitch()
