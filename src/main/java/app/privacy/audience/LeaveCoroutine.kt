/*
 * Suspends while the session's manager leaves request; a null manager throws NullPointerException.
 */
package app.privacy.audience

import androidx.privacysandbox.ads.adservices.customaudience.LeaveCustomAudienceRequest

suspend fun CustomAudienceSession<*>.leave(
    request: LeaveCustomAudienceRequest,
) {
    manager!!.leaveCustomAudience(request)
}
