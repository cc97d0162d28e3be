/*
 * Queries the send-money service for the transfer shortcut switch setting.
 */
package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis

suspend fun shortcutSwitch() = SendMoneyApis.service.transferShortcutSwitch()
