package app.camera

import androidx.room.c_2
import kotlin.jvm.internal.Ref

/**
 * Callback chosen by [kind]: on failure it clears the delegating callback held in [holder],
 * otherwise it keeps the smaller of the held and the newly built candidate in [holder].
 */
class ResultCallback2(val holder: Ref.ObjectRef<Any?>, val kind: Int) : Function1<Any?, Unit> {

    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                // A missing callback fails the same way as reading an unset lateinit property.
                val cause = arg as Throwable
                val callback = holder.element
                if (callback == null) {
                    val e = UninitializedPropertyAccessException("lateinit property delegatingCallback has not been initialized")
                    throw e
                }
                (callback as androidx.camera.core.i).a.set(null)
            }
            else -> {
                // holder.element must already hold a c_2, and null fails this cast.
                var best = holder.element as c_2
                val candidate = c_2.e.build(arg as List<*>)
                val areaCmp = candidate.d.compareTo(best.d)
                val totalCmp = if (areaCmp == 0) candidate.c.compareTo(best.c) else areaCmp
                // Order is by d, then by c. Only a strictly smaller candidate replaces best, so a
                // full tie keeps the held one.
                if (totalCmp < 0) {
                    best = candidate
                }
                holder.element = best
            }
        }
    }
}
