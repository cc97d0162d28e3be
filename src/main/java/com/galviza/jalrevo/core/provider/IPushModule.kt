package com.galviza.jalrevo.core.provider

import com.alibaba.android.arouter.facade.template.IProvider
import com.galviza.jalrevo.core.bean.message.PushMessage

/**
 * The push module: token refresh, incoming notifications and data messages; served by ARouter at /push/provider_push.
 */
interface IPushModule : IProvider {
    fun refreshToken(token: String?)

    fun dealNotification(message: PushMessage)

    fun dealDataMessage(message: PushMessage)

    fun stopForegroundNotification()
}
