/*
 * As a Runnable, carries a text and a type code and acts on them when run, typically posted to the
 * UI thread. Types 0 and 1 show the text as a short or long toast. Type 2 copies the text to the
 * clipboard and then shows a fixed confirmation message. Types 3 and 4 set the top activity's
 * status bar to light or dark mode, based on the text.
 */
package fendenex;

import com.galviza.jalrevo.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.galviza.jalrevo.util.ClipboardUtils;
import com.galviza.jalrevo.util.ToastUtils;

import app.p2p.resources.P2pStringIds;

/**
 * Performs one bridge UI action on text, selected by type (0 to 4); any other type does nothing.
 */
public final class JsActionTask implements Runnable {
    public final int type;
    public final String text;

    public JsActionTask(String text, int type) {
        this.type = type;
        this.text = text;
    }

    @Override // java.lang.Runnable
    public final void run() {
        String str = this.text;
        switch (this.type) {
            case 0:
                ToastUtils.showShort(str);
                return;
            case 1:
                ToastUtils.showLong(str);
                return;
            case 2:
                ClipboardUtils.copyText(str);
                // The toast shows a string resource id, not the copied text.
                ToastUtils.showLong(P2pStringIds.p2p_str_copied);
                return;
            case 3:
                // Matching ignores case: "black" turns light mode on, which gives dark status-bar
                // icons, and "white" turns it off. Any other text, including null, leaves the bar
                // unchanged.
                if ("black".equalsIgnoreCase(str)) {
                    BarUtils.setStatusBarLightMode(ActivityUtils.getTopActivity(), true);
                } else if ("white".equalsIgnoreCase(str)) {
                    BarUtils.setStatusBarLightMode(ActivityUtils.getTopActivity(), false);
                }
                return;
            // Same handling as type 3.
            case 4:
                if ("black".equalsIgnoreCase(str)) {
                    BarUtils.setStatusBarLightMode(ActivityUtils.getTopActivity(), true);
                } else if ("white".equalsIgnoreCase(str)) {
                    BarUtils.setStatusBarLightMode(ActivityUtils.getTopActivity(), false);
                }
                return;
        }
    }
}
