/*
 * Wraps a one-argument function as a lifecycle Observer that forwards each changed value to it.
 */
package app.callback

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

public class CallbackObserverAdapter(@JvmField val kind: Int, @JvmField val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    /**
     * Equality and hashCode both follow the wrapped function, so two adapters around one function
     * compare equal, whatever their kind.
     */
    override fun equals(other: Any?): Boolean = if (other is Observer<*> && other is FunctionAdapter) {
        this.getFunctionDelegate() == (other as FunctionAdapter).getFunctionDelegate()
    } else {
        false
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
