/*
 * Suspends on the service's getScheduleBefore request and returns its result.
 */
package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis

suspend fun appqueryScheduleBefore() =
    SendMoneyApis.sendMoneyService.service.getScheduleBefore()
