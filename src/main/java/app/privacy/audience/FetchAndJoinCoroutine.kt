/*
 * Suspending extension that forwards request to the session's manager; a null manager throws
 * NullPointerException.
 */
package app.privacy.audience

import androidx.privacysandbox.ads.adservices.customaudience.FetchAndJoinCustomAudienceRequest

suspend fun CustomAudienceSession<*>.fetchAndJoin(
    request: FetchAndJoinCustomAudienceRequest,
) {
    manager!!.fetchAndJoinCustomAudience(request)
}
