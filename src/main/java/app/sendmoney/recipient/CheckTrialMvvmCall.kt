/*
 * Suspends on the send-money API's trial check and takes no arguments.
 */
package app.sendmoney.recipient

import app.sendmoney.api.SendMoneyApis

object CheckTrialMvvmCall {
    suspend operator fun invoke() = SendMoneyApis.getSendMoneyService().apiService.checkTrialMvvm()
}
