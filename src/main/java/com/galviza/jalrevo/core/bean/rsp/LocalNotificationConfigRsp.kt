/*
 * Carries four numeric timing settings and a nullable list of LocalNotificationConfigItem entries.
 */
package com.galviza.jalrevo.core.bean.rsp

import kotlin.jvm.JvmField

class LocalNotificationConfigRsp(
        @JvmField val timeInterval: Long,
        @JvmField val preNumDay: Long,
        @JvmField val startHour: Long,
        @JvmField val endHour: Long,
        @JvmField val pushDTOList: List<LocalNotificationConfigItem>?
)
