/*
 * A delegated-property observer for one TabsHost whose kind selects how each new value is applied.
 * Most kinds forward the old and new values to a TabsHost.c overload. Kind 5 also calls
 * host.e(null) first, and kind 6 sets the host background from a color int. The two constructors
 * differ only in the starting value: null, or a Boolean that is true only for kind 9.
 */
package app.react.views

import android.graphics.drawable.ColorDrawable
import com.swmansion.rnscreens.gamma.tabs.TabsHost
import kotlin.reflect.KProperty
import kotlin.properties.ObservableProperty as ObservableFieldBase

/**
 * An Observer for TabsHost properties
 */
class TabsHostPropertyObserver : ObservableFieldBase<Any?> {
    @JvmField
    val kind: Int
    @JvmField
    val host: TabsHost

    /**
     * Starts at null, but kinds 5 and 9 cast the old value to non-null Boolean, so their first
     * assignment throws with this constructor.
     */
    constructor(host: TabsHost, initializer: Int, isBoolean: Boolean) : super(null) {
        kind = initializer
        this.host = host
    }

    /**
     * Kind 9 starts at true and every other kind at false, which gives the Boolean kinds a
     * non-null old value.
     */
    constructor(host: TabsHost, initializer: Int) : super((initializer == 9)) {
        kind = initializer
        this.host = host
    }

    /**
     * Performs some logic after the change of the value of [property]
     */
    override fun afterChange(property: KProperty<*>, oldValue: Any?, newValue: Any?) {
        // Kinds above 14 fall through to the Float overload.
        when (kind) {
            0 -> TabsHost.c(host, oldValue as Float?, newValue as Float?)
            1 -> TabsHost.c(host, oldValue as String?, newValue as String?)
            2 -> TabsHost.c(host, oldValue as String?, newValue as String?)
            3 -> TabsHost.c(host, oldValue as Int?, newValue as Int?)
            4 -> TabsHost.c(host, oldValue as String?, newValue as String?)
            5 -> {
                newValue as Boolean
                oldValue as Boolean
                // host.e(null) runs before the forward and only on a real change, so assigning the
                // same Boolean again does nothing.
                if (newValue != oldValue) {
                    host.e(null)
                    TabsHost.c(host, oldValue, newValue)
                }
            }

            6 -> {
                newValue as Int?
                if (newValue != oldValue as Int?) {
                    // The Int is used directly as an ARGB color, and null removes the background.
                    host.background = newValue?.let { ColorDrawable(it) }
                }
            }

            7 -> TabsHost.c(host, oldValue as Int?, newValue as Int?)
            8 -> TabsHost.c(host, oldValue as Int?, newValue as Int?)
            // Unlike kind 5, this forwards even when the value is unchanged.
            9 -> TabsHost.c(host, (oldValue as Boolean), (newValue as Boolean))
            10 -> TabsHost.c(host, oldValue as Int?, newValue as Int?)
            11 -> TabsHost.c(host, oldValue as String?, newValue as String?)
            12 -> TabsHost.c(host, oldValue as Int?, newValue as Int?)
            13 -> TabsHost.c(host, oldValue as Int?, newValue as Int?)
            14 -> TabsHost.c(host, oldValue as Int?, newValue as Int?)
            else -> TabsHost.c(host, oldValue as Float?, newValue as Float?)
        }
    }
}
