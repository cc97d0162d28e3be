package app.home.fetch

import app.api.MainApiHolder
import com.galviza.jalrevo.main.export.business.IApiMainService

/**
 * Throws NullPointerException when MainApiHolder.apiClient is unset; callers must catch it.
 */
internal suspend fun queryReferEarnHome(): Any? {
    return (MainApiHolder.apiClient!!.mainApiService as IApiMainService).queryReferEarnHome()
}
