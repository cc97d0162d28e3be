/*
 * Adapts an androidx compat accessibility provider to the platform provider API. It adds the
 * extra-data call to the forwarding done by the base wrapper.
 */
package app.compat2;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeProviderCompat;

public final class AccessibilityNodeProviderExtraWrapper extends AccessibilityNodeProviderWrapper {
    public AccessibilityNodeProviderExtraWrapper(AccessibilityNodeProviderCompat compat) {
        super(compat);
    }

    @Override
    public final void addExtraDataToAccessibilityNodeInfo(
            int virtualViewId, AccessibilityNodeInfo info, String extraDataKey,
            Bundle arguments) {
        // The platform node info is wrapped in a compat view, so the compat provider writes its
        // extra data into the caller's own info object.
        compat.addExtraDataToAccessibilityNodeInfo(virtualViewId,
                AccessibilityNodeInfoCompat.wrap(info), extraDataKey, arguments);
    }
}
