/*
 * Turns system dialog-close broadcasts caused by the recent-apps key, the home key or a
 * full-screen gesture into an onRecentClick call on the top activity, if it implements
 * OnKeyListener. One shared instance is created lazily through receiverLazy.
 */
package app.holder

import logging.Logger2
import app.lazy.LazyFactory
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.galviza.jalrevo.core.receiver.VagueReceiver.OnKeyListener
import com.galviza.jalrevo.util.ActivityUtils

/**
 * describe:最近任务列表、Home键、全屏手势关闭系统对话框广播
 */
class SystemDialogReceiver : BroadcastReceiver() {

    companion object {
        @JvmField
        val receiverLazy = LazyFactory.create { SystemDialogReceiver() }

        val instance: SystemDialogReceiver
            get() = receiverLazy.value as SystemDialogReceiver
    }

    private var lastReceiveTime = 0L

    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        if (!TextUtils.isEmpty(action) && action == Intent.ACTION_CLOSE_SYSTEM_DIALOGS) {
            val reason = intent.getStringExtra("reason") ?: return
            Logger2.e("vague reason", reason)
            if (reason == "recentapps" || reason == "homekey" || reason == "fs_gesture") {
                // Broadcasts within 500 ms of the last delivered call are dropped; the time is
                // stamped only when a listener is called, so a non-listener top activity starts no
                // window.
                if ((System.currentTimeMillis() - lastReceiveTime) < 500) {
                    return
                }
                val activity: Activity = ActivityUtils.getTopActivity() ?: return
                // Exceptions from the activity callback are caught and discarded and do not leave
                // onReceive.
                try {
                    if (activity is OnKeyListener) {
                        lastReceiveTime = System.currentTimeMillis()
                        activity.onRecentClick()
                    }
                } catch (e: Exception) {
                }
            }
        }
    }
}
