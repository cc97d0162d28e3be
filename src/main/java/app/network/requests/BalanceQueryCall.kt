/*
 * Fetches the account balance through the account service.
 */
package app.network.requests

import app.bridge.NetworkClients

suspend fun balanceQueryCall() = NetworkClients.apiClient.accountService.queryBalanceAccountByNew()
