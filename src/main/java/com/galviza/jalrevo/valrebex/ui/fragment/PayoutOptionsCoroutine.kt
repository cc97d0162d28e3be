/*
 * Suspends while fetching the available payout options from the shared manage API service.
 */
package com.galviza.jalrevo.valrebex.ui.fragment

import app.manage.api.ManageApiHolder

suspend fun payoutOptions() = ManageApiHolder.instance.manageApiService.getPayoutOptions()
