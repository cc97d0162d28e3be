/*
 * Before each layout pass, this shadow node queues a UI block on the UIManagerModule. When that
 * block runs, it looks up the native view for this node's tag and, if that view is a
 * ScreenContainer, tells it to perform its pending updates.
 */
package app.screens.support

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.LayoutShadowNode
import com.facebook.react.uimanager.NativeViewHierarchyOptimizer
import com.facebook.react.uimanager.UIManagerModule
import com.swmansion.rnscreens.ScreenContainer

internal class ScreenShadowNode(val context: ReactApplicationContext) : LayoutShadowNode() {

    override fun onBeforeLayout(nativeViewHierarchyOptimizer: NativeViewHierarchyOptimizer) {
        super.onBeforeLayout(nativeViewHierarchyOptimizer)
        // When the module lookup yields null, no block is queued and the container is not
        // refreshed for this pass.
        context.getNativeModule(UIManagerModule::class.java)?.let {
            it.addUIBlock { nativeViewHierarchyManager ->
                // Let the container refresh its screens once layout has been computed
                val view = nativeViewHierarchyManager.resolveView(reactTag)
                // Views of any other type are left untouched.
                if (view is ScreenContainer) {
                    view.performUpdates()
                }
            }
        }
    }
}
