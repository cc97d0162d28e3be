package functions

import androidx.lifecycle.LifecycleOwner
import com.galviza.jalrevo.account.ui.activity.JalreVoLevelV2Activity
import com.galviza.jalrevo.core.base.SuccessResult

/**
 * Observer bodies for live data a screen watches itself; [kind] picks the body.
 * 20: the level screen's badge info: a delivered badge (a plain value, or a request's
 * SuccessResult data) means the user's level standing changed, so the screen reloads its level
 * data; loading and error states change nothing.
 */
class LiveDataObserverFunction(
    private val kind: Int,
    private val owner: LifecycleOwner?,
    private val target: Any?,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            20 -> {
                val badge = if (value is SuccessResult<*>) value.data else value.takeUnless {
                    it is com.galviza.jalrevo.core.base.ResultState<*>
                }
                val activity = target as? JalreVoLevelV2Activity ?: return
                if (badge != null && !activity.isFinishing) {
                    activity.viewModel.requestLevelUpgrade(false)
                }
            }
            else -> throw IllegalStateException("LiveDataObserverFunction: unknown kind $kind")
        }
    }
}
