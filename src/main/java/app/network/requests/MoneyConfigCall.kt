/*
 * Fetches the money configuration, always passing the argument 2.
 */
package app.network.requests

import app.bridge.NetworkClients

suspend fun moneyConfigCall() = NetworkClients.apiClient.service.getMoneyConfig(2)
