/*
 * Starts an activity and records the launching activity in a map, keyed by a random UUID token
 * that is also put in the intent's extras.
 */
package app.util

import android.content.Intent
import com.galviza.jalrevo.core.base.BaseActivity
import java.lang.ref.WeakReference
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

object ActivityLauncher {

    /**
     * Values are weak references, so a stored launcher can still be garbage collected.
     */
    @JvmField
    val launchTokens = ConcurrentHashMap<String, WeakReference<BaseActivity>>()

    @JvmStatic
    fun startActivityWithToken(from: BaseActivity, intent: Intent) {

        val token = UUID.randomUUID().toString()

        launchTokens[token] = WeakReference(from)

        intent.putExtra("pp_launch_finish_token", token)

        from.startActivity(intent)
    }
}
