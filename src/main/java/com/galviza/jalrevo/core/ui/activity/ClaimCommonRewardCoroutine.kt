/*
 * Sends a claim for the given reward id, together with the current account's user id, through the
 * pay API service and returns its result.
 */
package com.galviza.jalrevo.core.ui.activity

import app.update.LocationManager2 as AccountManager
import app.bridge.NetworkClients as ApiServiceHolder
import com.galviza.jalrevo.core.network.PayApiService

internal suspend fun claimCommonReward(rewardId: String?) =
    (ApiServiceHolder.instance.payApiService as PayApiService).claimCommonReward(
        rewardId,
        AccountManager.getInstance().getUserId(),
    )
