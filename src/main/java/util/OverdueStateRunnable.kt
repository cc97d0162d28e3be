package util

import app.event.EventPoster
import com.galviza.jalrevo.core.base.BaseApplication
import org.greenrobot.eventbus.EventBus

/**
 * Pool-thread follow-up of a credit bridge action, picked by kind. Kind 15 runs after
 * CreditHandleRouterBridge's "UpgradeByBVNSuccess": with a signed-in user it posts event 4 on the
 * default EventBus so the account state is read again, as the web container's own
 * UpgradeByBVNSuccess task (WebJsTask kind 1) does.
 */
class OverdueStateRunnable(val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            15 -> {
                // The user is read on the thread running this task.
                val user = BaseApplication.get().userDataSource.user
                if (user != null) {
                    EventPoster.postEvent(4, EventBus.getDefault())
                }
            }

            else -> throw IllegalStateException("Unexpected value: $kind")
        }
    }
}
