package com.galviza.jalrevo.core.util

import android.content.Intent
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.exception.NoRouteFoundException
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Opens the route of [postcard] from [fragment] for a result, so the result comes back to the
 * fragment's onActivityResult with [requestCode]. An unknown route opens nothing.
 */
fun ARouter.navigationForResult(fragment: Fragment?, postcard: Postcard?, requestCode: Int) {
    if (fragment == null || postcard == null) return
    val context = fragment.context ?: return
    try {
        LogisticsCenter.completion(postcard)
    } catch (e: NoRouteFoundException) {
        return
    }
    val destination = postcard.destination ?: return
    val intent = Intent(context, destination)
    intent.putExtras(postcard.extras)
    if (postcard.flags != 0) intent.flags = postcard.flags
    postcard.action?.takeIf { it.isNotEmpty() }?.let { intent.action = it }
    fragment.startActivityForResult(intent, requestCode)
}
