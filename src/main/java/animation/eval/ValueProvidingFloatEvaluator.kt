package animation.eval

import account.callbacks.CallbackDispatcher
import android.animation.FloatEvaluator
import app.screens.support.JoinTransform

/**
 * [FloatEvaluator] 子类实现，父类 [evaluate] 核心实现
 * ```
 *    float startFloat = ((Number) startValue).floatValue();
 *    return startFloat + fraction * (((Number) endValue).floatValue() - startFloat);
 * ```
 * 这简单的一句代码，是使得 [Animator.getAnimatedValue] 值为
 * ```
 * startValue + fraction * (endValue - startValue)
 * ```
 */
class ValueProvidingFloatEvaluator(
    private val startValueProvider: CallbackDispatcher,
    private val endValueProvider: JoinTransform
) : FloatEvaluator() {

    private var cachedStartValue: Number? = null
    private var cachedEndValue: Number? = null

    /**
     * 父类 [evaluate] 核心实现
     * ```
     *    float startFloat = ((Number) startValue).floatValue();
     *    return startFloat + fraction * (((Number) endValue).floatValue() - startFloat);
     * ```
     * 这简单的一句代码，是使得 [Animator.getAnimatedValue] 值为
     * ```
     * startValue + fraction * (endValue - startValue)
     * ```
     */
    override fun evaluate(fraction: Float, startValue: Number?, endValue: Number?): Float? {

        // 首次计算时缓存转换后的起始值
        if (cachedStartValue == null) {
            // The provider runs only while the cache is null. If it yields null, it runs again on
            // the next frame and evaluate returns null for that frame.
            cachedStartValue = startValueProvider.invoke(startValue) as Number?
        }

        // 首次计算时回调结束值，缓存的结束值固定为 0
        if (cachedEndValue == null) {
            endValueProvider.invoke(endValue)
            // The end provider's result is discarded, so the animation always ends at 0. With a
            // cached start of 10 and fraction 0.25, the value is 10 + 0.25 * (0 - 10) = 7.5.
            cachedEndValue = 0.0f
        }

        return cachedStartValue?.let { start ->
            cachedEndValue?.let { end ->
                super.evaluate(fraction, start, end)
            }
        }
    }
}
