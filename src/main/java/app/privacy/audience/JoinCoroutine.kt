/*
 * Suspends while the session's manager joins request; a null manager throws NullPointerException.
 */
package app.privacy.audience

import androidx.privacysandbox.ads.adservices.customaudience.JoinCustomAudienceRequest

suspend fun CustomAudienceSession<*>.join(
    request: JoinCustomAudienceRequest,
) {
    manager!!.joinCustomAudience(request)
}
