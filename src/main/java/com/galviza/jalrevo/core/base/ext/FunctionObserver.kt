/*
 * Wraps a one-argument function as a LiveData Observer that calls it on each change. Equality and
 * hash follow the wrapped function, so two wrappers of one function count as the same observer.
 */
package com.galviza.jalrevo.core.base.ext

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**Observer that forwards each change to a function*/
class FunctionObserver(val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function
    override fun onChanged(t: Any?) = function.invoke(t)
    override fun equals(other: Any?): Boolean = if (other is Observer<*> && other is FunctionAdapter) function == other.getFunctionDelegate() else false
    override fun hashCode(): Int = function.hashCode()
}
