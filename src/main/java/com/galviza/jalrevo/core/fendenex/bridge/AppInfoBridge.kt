/*
 * Serves the /appInfo/get bridge route. It ignores its parameter and replies with an AppInfoBean
 * holding the session token, version name, unique device id, country locale and device model,
 * together with the fixed language "en" and environment "3".
 */
package com.galviza.jalrevo.core.fendenex.bridge

import androidx.annotation.Keep
import com.didi.drouter.annotation.Service
import com.jalrevo.lib.bridge.AsyncBridge
import com.jalrevo.lib.bridge.BaseBridge
import com.jalrevo.lib.bridge.IBridge
import com.jalrevo.lib.bridge.IBridgeCallback
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.util.DeviceUtils
import com.galviza.jalrevo.util.PhoneUtils

@Service(
    alias = ["/appInfo/get"],
    function = [IBridge::class]
)
class AppInfoBridge : AsyncBridge<Void?>() {

    override fun handle(param: Void?, callback: IBridgeCallback?) {
        // Values are read from BaseApplication on each call, so a changed token shows on the next
        // request. Arguments are positional and all String?, so reordering AppInfoBean's fields
        // would silently shift values.
        BaseBridge.success(
            this, AppInfoBean(
                BaseApplication.get().token,
                BaseApplication.get().versionName,
                PhoneUtils.getUniqueId(),
                "en",
                BaseApplication.getCountryLocale(),
                "3",
                DeviceUtils.getModel()
            )
        )
    }

    /**
     * token 会话id
     * version 版本名称
     * deviceId 设备id
     * lang 语言
     * countryCode 地区
     * env 环境
     * */
    @Keep
    data class AppInfoBean(
        val token: String?,
        val version: String?,
        val deviceId: String?,
        val lang: String?,
        val countryCode: String?,
        val env: String?,
        val deviceModel: String?,
    )
}
