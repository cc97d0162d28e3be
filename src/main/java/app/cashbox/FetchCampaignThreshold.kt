/*
 * Fetches the campaign threshold through the shared manage API service.
 */
package app.cashbox

import app.manage.api.ManageApiHolder

internal suspend fun fetchCampaignThreshold() = ManageApiHolder.getInstance().manageApiService.getCampaignThreshold()
