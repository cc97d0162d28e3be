/*
 * Suspending logout call through the shared client's member API service.
 */
package app.home2

import app.bridge.NetworkClients
import com.galviza.jalrevo.core.network.api.MemberApiService

suspend fun logout() = (NetworkClients.apiClient.memberApi as MemberApiService).logout()
