/*
 * Adapts a ResultHandler into a LiveData Observer that forwards every emitted value to it.
 * Equality and hash code follow the wrapped handler, so two wrappers around the same handler
 * compare equal as observers.
 */
package com.galviza.jalrevo.airtime.ui

import androidx.lifecycle.Observer
import app.home.ui.ResultHandler
import kotlin.jvm.internal.FunctionAdapter

class ScheduleTopUpStatusObserver(val function :ResultHandler):Observer<Any?>,
        FunctionAdapter {

    override fun getFunctionDelegate(): Function<Unit?> {
        return this.function
    }

    /**
     * Equal only to another Observer that is also a FunctionAdapter and whose delegate equals this
     * handler.
     */
    override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter && this.functionDelegate == other.functionDelegate

    override fun hashCode(): Int {
        return this.functionDelegate.hashCode()
    }

    override fun onChanged(value: Any?) {
        this.function.invoke(value)
    }

}
