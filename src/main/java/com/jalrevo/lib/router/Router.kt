/*
 * Wraps DRouter navigation in a single call with optional extras, flags, animations and a result
 * callback. These are translated into a Request, which is then started from the context.
 */
package com.jalrevo.lib.router

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import com.didi.drouter.router.Request
import com.didi.drouter.router.RouterCallback

object Router {

    interface ActivityResult {
        fun onActivityResult(resultCode: Int, data: Intent?)
    }

    fun navigate(context: Context,
                 url: String?,
                 bundle: Bundle? = null,
                 flags: Int = -1,
                 enterAnim: Int = -1, exitAnim: Int = -1,
                 callback: Router.ActivityResult? = null
    ) {
        // A null url is replaced by the string of Uri.EMPTY, so build always gets a non-null
        // string.
        val request = Request.build(if (url == null) Uri.EMPTY.toString() else url)
        if (bundle != null) request.extra.putAll(bundle)
        // -1 means "not given". Only values of 0 or more are stored, so flags = 0 is still passed
        // along.
        if (flags > -1) request.extra.putInt("router_start_activity_flags", flags)
        // When the context has a lifecycle, the request is bound to it.
        if (context is LifecycleOwner) request.setLifecycle(context.lifecycle)
        // The animation pair is stored only when both ids are 0 or more. If either is -1, neither
        // is stored.
        if (enterAnim > -1 && exitAnim > -1) request.extra.putIntArray("router_start_activity_animation", intArrayOf(enterAnim, exitAnim))
        // Without a callback, null is passed and no result is delivered. Otherwise each result is
        // forwarded unchanged to the caller's ActivityResult.
        request.start(context, if (callback == null) null else object : RouterCallback.ActivityCallback() {
            override fun onActivityResult(resultCode: Int, data: Intent?) {
                callback.onActivityResult(resultCode, data)
            }
        })
    }
}
