package com.galviza.jalrevo.main.export.bean.rsp

import app.util.StatisticsUtil
import com.galviza.jalrevo.core.util.statistic.ClickEvent
import com.galviza.jalrevo.core.util.statistic.ViewEvent
import com.galviza.jalrevo.main.export.bean.PalmZoneTaskBean

/**
 * Tracks a rewards-center entry as the rewards hub's click event ([isClick]) or show event, with the
 * entry's type, title, value and id (the keys the hub's coupon list events use). A receiver of
 * another type is tracked by the event name alone.
 */
fun Any.sendStatisticsEvent(isClick: Boolean = true) {
    val params = LinkedHashMap<String, String>()
    when (this) {
        is RewardsInfo -> {
            params["reward_type"] = contentType?.toString().orEmpty()
            params["reward_title"] = showTitle.orEmpty()
            params["reward_value"] = couponNominaValue?.toString().orEmpty()
            params["id"] = activityId ?: couponCode.orEmpty()
        }
        is HomeRewardsCouponDetailInfo -> {
            params["reward_type"] = contentType?.toString() ?: "coupon"
            params["reward_title"] = couponTitle.orEmpty()
            params["reward_value"] = couponNominaValue?.toString().orEmpty()
        }
        is PalmZoneTaskBean -> {
            params["reward_type"] = "task"
            params["reward_title"] = taskName.orEmpty()
            params["id"] = memberTaskNo.orEmpty()
        }
        is HomeRewardsClaimClickEvent -> {
            params["reward_type"] = takeContentType()?.toString().orEmpty()
            params["id"] = takeActivityId() ?: takeCouponCode().orEmpty()
        }
    }
    if (isClick) {
        val event = ClickEvent("new_reward_hub_click")
        params.forEach { (key, value) -> event.add(key, value) }
        StatisticsUtil.getInstance().trackClickEvent(event)
    } else {
        val event = ViewEvent("new_reward_hub_show")
        params.forEach { (key, value) -> event.add(key, value) }
        StatisticsUtil.getInstance().trackViewEvent(event)
    }
}
