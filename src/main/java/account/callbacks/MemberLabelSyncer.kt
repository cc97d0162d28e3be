/*
 * Queries member label info and, when the reply carries a positive status, stores that status for
 * the current user. It then resets the safe-lock change marker and both pin flags on
 * AppStateHolder's safeLockCallback. Every failure, whether from the request or from handling its
 * result, is swallowed.
 */
package account.callbacks

import app.bridge.NetworkClients as ApiServiceHolder
import app.common.prefs.AppUtils2
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.req.MemberLabelReq
import com.galviza.jalrevo.core.config.AppConfig
import com.galviza.jalrevo.core.network.api.MemberApiService
import com.galviza.jalrevo.util.SPUtils
import session.AppStateHolder

class MemberLabelSyncer {
    suspend fun sync() {
        val response = try {
            (ApiServiceHolder.apiClient.memberApiService as MemberApiService)
                .queryMemberLabelInfo(
                    MemberLabelReq(
                        3,
                        ""
                    )
                )
        } catch (e: Exception) {
            return
        }
        
        try {
            if (response.isSuccess) {
                // A missing data or status counts as 0, which leaves all local state untouched.
                val status = response.data?.status?.toInt() ?: 0
                if (status > 0) {
                    val user = BaseApplication.getInstance().user
                    // The key is the current user's phone number followed by
                    // "PATTERN_PIN_SETTING", so each number keeps its own value.
                    SPUtils.getInstance()
                        .put(user.phoneNumber + "PATTERN_PIN_SETTING", status)
                    AppUtils2.putIntPref(0, AppConfig.getSafeLockStatusChangedKey())
                    AppStateHolder.safeLockCallback.apply {
                        pinRequired = false
                        pinPending = false
                    }
                }
            }
        } catch (ignored: Exception) {
        }
    }
}
