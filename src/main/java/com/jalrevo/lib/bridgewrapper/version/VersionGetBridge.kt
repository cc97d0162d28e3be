package com.jalrevo.lib.bridgewrapper.version

import android.content.pm.PackageManager
import androidx.annotation.Keep
import androidx.core.content.pm.PackageInfoCompat
import com.didi.drouter.annotation.Service
import com.jalrevo.lib.bridge.IBridge
import com.jalrevo.lib.bridge.IBridgeCallback
import com.jalrevo.lib.bridge.SyncBridge

/**
 * Answers with the installed app's version name and code.
 */
@Service(alias = ["/version/get"], function = [IBridge::class])
open class VersionGetBridge : SyncBridge<Void?>() {

    @Keep
    data class VersionEntry(val versionName: String?, val versionCode: Long)

    override fun handle(param: Void?, callback: IBridgeCallback?) {
        val ac = activity ?: run {
            callbackError("activity is null")
            return
        }
        try {
            val info = ac.packageManager.getPackageInfo(ac.packageName, 0)
            sendResult(VersionEntry(info.versionName, PackageInfoCompat.getLongVersionCode(info)))
        } catch (e: PackageManager.NameNotFoundException) {
            fail(e)
        }
    }
}
