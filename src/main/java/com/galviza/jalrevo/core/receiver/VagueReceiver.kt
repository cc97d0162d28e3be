/*
 * Reacts to the system close-dialogs broadcast. When the reason is recent apps, home key or
 * gesture, it forwards a click to the top activity if that activity implements OnKeyListener.
 * Clicks are debounced by 500 ms, and a single shared instance holds the debounce timestamp.
 */
package com.galviza.jalrevo.core.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import com.galviza.jalrevo.util.ActivityUtils

class VagueReceiver private constructor() : BroadcastReceiver() {


    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action
        if (!TextUtils.isEmpty(action) && action == Intent.ACTION_CLOSE_SYSTEM_DIALOGS) {
            val reason = intent.getStringExtra("reason") ?: return
            Log.e("vague reason", reason)
            if (reason == "recentapps" || reason == "homekey" || reason == "fs_gesture") {
                // 500ms内的重复触发忽略
                if (System.currentTimeMillis() - lastRecentKeyTime < 500) {
                    return
                }
                // The timestamp is updated only when a listener receives the click. Example: a
                // second event 300 ms after a delivered one is dropped.
                val topActivity = ActivityUtils.getTopActivity() ?: return
                try {
                    if (topActivity is OnKeyListener){
                        lastRecentKeyTime = System.currentTimeMillis()
                        topActivity.onRecentClick()
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    var lastRecentKeyTime: Long = 0L

    companion object {


        private object SingletonHolder {
            val instance = VagueReceiver()
        }

        /**
         * The constructor is private, so every registration uses this one lazily created instance.
         */
        val sharedInstance: VagueReceiver by lazy { SingletonHolder.instance }
    }


    interface OnKeyListener {
        fun onRecentClick()
    }

}
