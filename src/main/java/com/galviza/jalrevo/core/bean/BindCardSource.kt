/*
 * Declares an IntDef annotation that limits annotated Int values to five named constants numbered
 * 1 to 5.
 */
package com.galviza.jalrevo.core.bean

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@IntDef(
    BindCardSource.ME,
    BindCardSource.FLEXI,
    BindCardSource.CASH,
    BindCardSource.INCREASE_AMOUNT,
    BindCardSource.WHEEL_CYCLE_TASK
)
/**
 * SOURCE retention drops the annotation from compiled classes, so lint checks it only at build
 * time.
 */
@Retention(
    AnnotationRetention.SOURCE
)
annotation class BindCardSource {
    companion object {
        const val ME = 1
        const val FLEXI = 2
        const val CASH = 3

        /**
         * 提额
         */
        const val INCREASE_AMOUNT = 4

        /**
         * 周期性任务
         */
        const val WHEEL_CYCLE_TASK = 5
    }
}
