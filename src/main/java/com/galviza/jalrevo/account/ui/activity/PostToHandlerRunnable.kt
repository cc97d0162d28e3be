/*
 * Queues a DelayedInitRunnable for the activity on the given handler as one more message.
 */
package com.galviza.jalrevo.account.ui.activity

import android.os.Handler

internal class PostToHandlerRunnable(private val handler: Handler, private val activity: WelcomeActivity) : Runnable {

    override fun run() {
        handler.post(DelayedInitRunnable(activity))
    }
}
