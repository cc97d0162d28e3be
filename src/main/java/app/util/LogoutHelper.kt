/*
 * Logs the user out by resetting app-wide state in sequence: cache cleanup, ad identifiers, the
 * auth token, the app's notifications, the stored user, session counters, saved preference keys
 * and the cached account. Contact data is cleared in a coroutine on the IO dispatcher. An
 * account-logout event is posted at the end. All steps share one try block, so an exception skips
 * the remaining steps and is only logged.
 */
package app.util

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.galviza.adsdk.AdManager
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.config.ConfigKeys
import com.galviza.jalrevo.core.db.entity.User
import com.galviza.jalrevo.util.SPUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logging.Logger2
import app.common.prefs.AppUtils2 as PrefUtils
import session.SessionHolder
import app.data.UserSessionManager
import com.galviza.jalrevo.core.bean.MessageBean
import com.galviza.jalrevo.core.bean.message.MessageEvent
import kotlinx.coroutines.CoroutineScope
import org.greenrobot.eventbus.EventBus

object LogoutHelper {

    @JvmField
    val className: String = LogoutHelper::class.java.getName()

    @JvmStatic
    fun doLogoutWork() {
        try {
            TaskExecutors.getExecutor(-4).execute(CacheCleanupTask(0))

            AdManager.setUserId(null)
            AdManager.setExtraId(null)
            BaseApplication.getInstance().setToken("")
            val context: Context = BaseApplication.getContext()
            val nm = NotificationManagerCompat.from(
                context.getApplicationContext()
            )
            nm.cancelAll()
            CacheStore.getInstance(context).clear()

            val userDataSource = BaseApplication.getInstance().userDataSource
            // The user is cleared and then replaced by a new empty User, and the session cache is
            // refreshed from that empty object.
            userDataSource.user.clear()
            userDataSource.user = User()
            UserSessionManager.refreshUserCache(userDataSource.user)
            PrefUtils.putString(
                "SET_PATTERN_PASSWORD_DIALOG_FIRST_SHOW_DATE",
                ""
            )
            val a1 = SessionHolder.state
            a1.setStartTime(0L)
            a1.started = false
            a1.retryCount = 0
            SPUtils.getInstance().put(ConfigKeys.userKey(), "")
            PrefUtils.putInt(
               0,
                "invest_interest_disable"
            )
            AccountCache.getInstance().setAccount(null)
            GlobalScope.launch(Dispatchers.IO, block = ContactCacheClearCoroutine(2, null) as suspend CoroutineScope.() -> Unit)
            // Posted last, after every reset above has run, so subscribers handle the event after
            // state has already been cleared.
            EventBus.getDefault().post(MessageBean(MessageEvent.EVENT_ACCOUNT_LOG_OUT, null))
        } catch (e: Exception) {
            Logger2.e(className, "doLogoutWork: ", e)
        }
    }
}
