/*
 * Wraps a ResultObserver as a LiveData Observer and passes each emitted value to it. Equality and
 * hash code come from the wrapped ResultObserver, so wrappers around the same instance compare
 * equal.
 */
package com.galviza.jalrevo.airtime.ui

import androidx.lifecycle.Observer
import app.auth.ui.ResultObserver
import kotlin.jvm.internal.FunctionAdapter

class TopupAirtimeObserver(val function :ResultObserver):Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> {
        return this.function
    }

    override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter && this.functionDelegate == other.functionDelegate

    override fun hashCode(): Int {
        return this.functionDelegate.hashCode()
    }

    override fun onChanged(value: Any?) {
        this.function.invoke(value)
    }

}
