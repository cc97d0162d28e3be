/*
 * Static helpers over WindowInsetsController that set the light appearance of the system bars,
 * plus a factory for an empty AccessibilityEvent. The mask argument of setSystemBarsAppearance
 * limits which flags change: passing the light flag in appeaance turns light bars on, passing 0
 * turns them off, and other appearance flags stay as they were.
 */
package app.permission;

import android.view.WindowInsetsController;
import android.view.accessibility.AccessibilityEvent;

public abstract class WindowCompatUtils {
    // 只更新状态栏的浅色外观标志（APPEARANCE_LIGHT_STATUS_BARS）
    public static void setLightStatusBar(WindowInsetsController controller, int appeaance) {
        controller.setSystemBarsAppearance(
                appeaance,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
        );
    }

    public static AccessibilityEvent createAccessibilityEvent() {
        return new AccessibilityEvent();
    }

    public static void setLightStatusAndNavBars(WindowInsetsController controller, int appeaance) {
        // 同时更新状态栏和导航栏的浅色外观标志
        controller.setSystemBarsAppearance(
                appeaance,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS |
                        WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
        );
    }
}
