/*
 * Declares the accepted card style keys for product cards as string constants. A source-retained
 * @StringDef lets lint restrict annotated String parameters and fields to these 22 values. Nothing
 * checks the values at runtime, so a string that matches none of them passes through unchanged and
 * must be handled by whatever code switches on it.
 */
package com.galviza.jalrevo.credit.bean

import androidx.annotation.StringDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Each constant must appear both here and in the companion object. A constant left out of this
 * list is reported by lint when it is used where this annotation is applied.
 */
@Retention(AnnotationRetention.SOURCE)
@StringDef(
    ProductCardStyle.NORMAL_CARD,
    ProductCardStyle.TITLE_WITH_DECLINED,
    ProductCardStyle.TITLE_WITH_PROCESSING,

    ProductCardStyle.SIMPLE,
    ProductCardStyle.SIMPLE_WITH_BUTTON,
    ProductCardStyle.SIMPLE_SINGLE_LINE,

    ProductCardStyle.BUTTON_ON_BOTTOM,
    ProductCardStyle.BUTTON_ON_BOTTOM_V2,
    ProductCardStyle.BUTTON_ON_RIGHT,

    ProductCardStyle.EXTRA_WITH_BUTTON,
    ProductCardStyle.EXTRA_WITH_BUTTON_V2,
    ProductCardStyle.EXTRA_WITH_DECLINED,
    ProductCardStyle.EXTRA_WITH_PROCESSING,
    ProductCardStyle.EXTRA_WITH_APPOINTEDDAY,
    ProductCardStyle.EXTRA_WITH_APPOINTEDDAY_V2,

    ProductCardStyle.BUTTON_ON_RIGHT_WITH_INFO,
    ProductCardStyle.BUTTON_ON_BOTTOM_WITH_FROZEN,
    ProductCardStyle.BUTTON_ON_BOTTOM_WITH_APPLY,
    ProductCardStyle.BUTTON_ON_RIGHT_WITH_FROZEN,
    ProductCardStyle.BUTTON_ON_RIGHT_WITH_APPLY,

    ProductCardStyle.SIMPLE_WITH_FROZEN,
    ProductCardStyle.EXPANDED

)
/**
 * Apply this annotation to String parameters, fields or return values that should hold one of
 * these keys.
 */
annotation class ProductCardStyle{
    companion object {
        const val NORMAL_CARD = "normal"
        const val TITLE_WITH_DECLINED = "titleWithDeclined"
        const val TITLE_WITH_PROCESSING = "titleWithProcessing"

        const val SIMPLE = "simple"
        const val SIMPLE_WITH_BUTTON = "simpleWithButton"
        /**
         * Unlike its neighbours this value uses snake_case. String comparisons are exact and
         * case-sensitive, so it must be matched exactly as written.
         */
        const val SIMPLE_SINGLE_LINE = "simple_single_line"

        // 按钮在右侧
        const val BUTTON_ON_RIGHT = "buttonOnRight"
        // 按钮在右侧, 按钮上方有文案
        const val BUTTON_ON_RIGHT_WITH_INFO = "buttonOnRightWithInfo"
        // 按钮在底部
        const val BUTTON_ON_BOTTOM = "buttonOnBottom"
        const val BUTTON_ON_BOTTOM_V2 = "buttonOnBottomV2"
        const val BUTTON_ON_RIGHT_WITH_FROZEN = "buttonOnRightWithFrozen"
        const val BUTTON_ON_BOTTOM_WITH_FROZEN = "buttonOnBottomWithFrozen"
        const val BUTTON_ON_RIGHT_WITH_APPLY = "buttonOnRightWithApply"
        const val BUTTON_ON_BOTTOM_WITH_APPLY = "buttonOnBottomWithApply"

        const val EXTRA_WITH_BUTTON_V2 = "extraWithButtonV2"
        const val EXTRA_WITH_BUTTON = "extraWithButton"
        const val EXTRA_WITH_DECLINED = "extraWithDeclined"
        const val EXTRA_WITH_PROCESSING = "extraWithProcessing"
        const val EXTRA_WITH_APPOINTEDDAY_V2 = "extraWithAppointedDayV2"
        const val EXTRA_WITH_APPOINTEDDAY = "extraWithAppointedDay"

        const val SIMPLE_WITH_FROZEN = "simpleWithFrozen"
        const val EXPANDED = "expanded"

    }
}
