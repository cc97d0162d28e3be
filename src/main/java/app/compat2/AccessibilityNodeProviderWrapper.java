/*
 * Exposes a compat accessibility provider as a platform AccessibilityNodeProvider. Each final
 * override forwards its call to the held compat object and turns compat node infos back into
 * platform ones with unwrap. Null results pass through unchanged, and result lists are rebuilt
 * element by element.
 */
package app.compat2;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeProviderCompat;

import java.util.ArrayList;
import java.util.List;

public class AccessibilityNodeProviderWrapper extends AccessibilityNodeProvider {

    /**
     * Every call is delegated to this provider, which is set once in the constructor.
     */
    public final AccessibilityNodeProviderCompat compat;

    public AccessibilityNodeProviderWrapper(AccessibilityNodeProviderCompat compat) {
        this.compat = compat;
    }

    @Override
    public final AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        AccessibilityNodeInfoCompat compatInfo =
                compat.createAccessibilityNodeInfo(virtualViewId);
        // A null node is returned as is, because unwrap needs an instance.
        return compatInfo == null ? null : compatInfo.unwrap();
    }

    @Override
    public final List<AccessibilityNodeInfo> findAccessibilityNodeInfosByText(
            String text, int virtualViewId) {
        List<AccessibilityNodeInfoCompat> compatInfos =
                compat.findAccessibilityNodeInfosByText(text, virtualViewId);
        if (compatInfos == null) {
            return null;
        } else {
            // A new list is needed because the element types differ. An empty compat list gives an
            // empty list, not null.
            List<AccessibilityNodeInfo> infos = new ArrayList<AccessibilityNodeInfo>();
            for (int i = 0, count = compatInfos.size(); i < count; ++i) {
                AccessibilityNodeInfoCompat compatInfo = compatInfos.get(i);
                infos.add(compatInfo.unwrap());
            }
            return infos;
        }
    }

    @Override
    public final boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return compat.performAction(virtualViewId, action, arguments);
    }

    @Override
    public final AccessibilityNodeInfo findFocus(int focus) {
        AccessibilityNodeInfoCompat compatInfo = compat.findFocus(focus);
        return compatInfo == null ? null : compatInfo.unwrap();
    }
}
