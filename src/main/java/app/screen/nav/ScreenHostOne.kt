/*
 * Holds a single StackScreen in a read-only property and has no behavior.
 */
package app.screen.nav

import com.swmansion.rnscreens.gamma.stack.screen.StackScreen

public class ScreenHostOne(public val screen: StackScreen) {
}
