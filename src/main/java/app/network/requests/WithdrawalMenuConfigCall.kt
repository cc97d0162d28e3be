/*
 * Fetches the withdrawal menu configuration through the account service.
 */
package app.network.requests

import app.bridge.NetworkClients

suspend fun withdrawalMenuConfigCall() = NetworkClients.apiClient.accountService.queryWithdrawalMenuConfig()
