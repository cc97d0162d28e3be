/*
 * Base for screen events: it resolves the event dispatcher for its view tag once, at construction,
 * and construction throws IllegalStateException when none exists.
 */
package app.rn.screens

import com.facebook.react.bridge.ReactContext
import com.facebook.react.uimanager.UIManagerHelper
import com.facebook.react.uimanager.events.EventDispatcher

internal abstract class ScreenEventBase
internal constructor(
    public val reactContext: ReactContext,
    public val viewTag: Int,
) {
  val eventDispatcher: EventDispatcher

  init {
    eventDispatcher =
        UIManagerHelper.getEventDispatcherForReactTag(reactContext, viewTag)
            ?: error("[RNScreens] Nullish event dispatcher for view with tag: $viewTag")
  }

  companion object
}
