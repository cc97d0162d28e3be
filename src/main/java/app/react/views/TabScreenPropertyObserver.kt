/*
 * A delegated-property observer bound to one TabScreen that starts at null. After every
 * assignment, its kind picks which TabScreen.a overload gets the old and new values, cast to
 * String, Int or Drawable. Kind 6 instead turns a resource name into a drawable and sets it as the
 * screen's icon.
 */
package app.react.views

import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import com.swmansion.rnscreens.gamma.tabs.TabScreen
import kotlin.reflect.KProperty
import kotlin.properties.ObservableProperty as ObservableFieldBase

/**
 * An Observer for TabScreen properties
 */
class TabScreenPropertyObserver(
    @JvmField val screen: TabScreen,
    @JvmField val kind: Int
) : ObservableFieldBase<Any?>(null) {

    override fun afterChange(property: KProperty<*>, oldValue: Any?, newValue: Any?) {
        // A value whose type does not match the kind throws ClassCastException, while null passes
        // every cast because all target types are nullable. Kinds above 6 use the Drawable
        // overload.
        when (kind) {
            0 -> TabScreen.a(screen, oldValue as String?, newValue as String?)
            1 -> TabScreen.a(screen, oldValue as String?, newValue as String?)
            2 -> TabScreen.a(screen, oldValue as Int?, newValue as Int?)
            3 -> TabScreen.a(screen, oldValue as Int?, newValue as Int?)
            4 -> TabScreen.a(screen, oldValue as String?, newValue as String?)
            5 -> TabScreen.a(screen, oldValue as String?, newValue as String?)
            6 -> {
                // Kind 6 touches the icon only when the name actually changes, and a null name
                // clears the icon.
                newValue as String?
                if (newValue != oldValue as String?) {
                    // Looks the icon up in the app's drawables first, then in Android's
                    screen.icon = newValue?.let { resource ->
                        screen.reactContext.run {
                            // getIdentifier returns 0 when the app package has no drawable of that
                            // name.
                            val identifier = resources.getIdentifier(resource, "drawable", packageName)
                            // A name missing from both the app and the android package leaves the
                            // icon null.
                            if (identifier > 0) AppCompatResources.getDrawable(this, identifier)
                            else resources.getIdentifier(
                                resource,
                                "drawable",
                                "android"
                            ).takeIf { it > 0 }
                                ?.let { AppCompatResources.getDrawable(this, it) }
                        }
                    }
                }
            }

            else -> TabScreen.a(screen, oldValue as Drawable?, newValue as Drawable?)
        }
    }

}
