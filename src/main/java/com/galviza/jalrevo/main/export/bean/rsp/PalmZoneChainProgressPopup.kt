/*
 * Holds the content of a progress popup: title and message text plus nullable flags for today's
 * and tomorrow's rewards, with tomorrow's reward shown through a RewardDisplay.
 */
package com.galviza.jalrevo.main.export.bean.rsp

import kotlin.jvm.JvmField

class PalmZoneChainProgressPopup {

    @JvmField var scenario: String? = null
    @JvmField var title: String? = null
    @JvmField var message: String? = null
    @JvmField var hasRewardToday: Boolean? = null
    @JvmField var hasRewardTomorrow: Boolean? = null
    @JvmField var todayRewardText: String? = null
    @JvmField var activityContinueTomorrow: Boolean? = null
    @JvmField var showTomorrowBadge: Boolean? = null
    @JvmField var tomorrowRewardDisplay: RewardDisplay? = null
}
