/*
 * Maps an integer order status onto one of four singleton states, each supplying a label, a small
 * icon and a color for display. The companion's newInstance is the entry point: code 1 gives
 * Success, code 2 gives Failed, and every other code falls back to Processing. All four states
 * return the same color resource, and Refunded reuses the success icon.
 */
package com.galviza.jalrevo.qrcard.bean

import com.galviza.jalrevo.custom_view.ColorRes
import com.galviza.jalrevo.custom_view.DrawableRes
import app.resources9.ResourceIds as CoreStringIds

sealed class OrderStatus {

    /**
     * Holds a string resource id rather than text, so callers resolve it through Android
     * resources, as with the drawable and color ids below.
     */
    abstract val statusText: Int //状态描述

    abstract val statsDrawableRes: Int

    abstract val statusColor: Int

    object Success : OrderStatus() {

        override val statsDrawableRes: Int
            get() = DrawableRes.cv_icon_success_small

        override val statusColor: Int
            get() = ColorRes.cv_color_38d79f

        override val statusText: Int
            get() = CoreStringIds.core_successful

    }

    object Processing : OrderStatus() {
        override val statsDrawableRes: Int
            get() = DrawableRes.cv_icon_processing_small

        override val statusColor: Int
            get() = ColorRes.cv_color_38d79f

        override val statusText: Int
            get() = CoreStringIds.core_processing

    }

    object Failed : OrderStatus() {
        override val statsDrawableRes: Int
            get() = DrawableRes.cv_icon_failed_small

        override val statusColor: Int
            get() = ColorRes.cv_color_38d79f

        override val statusText: Int
            get() = CoreStringIds.core_failed

    }

    object Refunded : OrderStatus() {
        override val statsDrawableRes: Int
            get() = DrawableRes.cv_icon_success_small

        override val statusColor: Int
            get() = ColorRes.cv_color_38d79f

        override val statusText: Int
            get() = CoreStringIds.core_refund

    }

    companion object {
        /**
         * Example: newInstance(1) returns Success, while 0, 3 or any unknown code returns
         * Processing.
         */
        fun newInstance(status: Int): OrderStatus {
            return when (status) {
                1 -> Success
                2 -> Failed
                else -> Processing
            }
        }
    }
}
