/*
 * Runnable applied to a P2PButton, with mode choosing the action: mode 0 sizes the card and text
 * from the button's height setting, and any other mode clears the locked flag.
 */
package app.clicks;

import android.util.TypedValue;
import com.galviza.jalrevo.raldarel.ui.atm.view.P2PButton;
import com.blankj.utilcode.util.SizeUtils;

public final class P2PButtonStyler implements Runnable {
    public final P2PButton button;
    public final int mode;

    public P2PButtonStyler(P2PButton p, int i) {
        this.mode = i;
        this.button = p;
    }

    @Override // java.lang.Runnable
    public final void run() {
        P2PButton p2PButton = this.button;
        switch (this.mode) {
            case 0:
                // Only a height of exactly 38 gets the compact look, with a 38dp card, 10dp radius
                // and 14sp text; any other value falls back to 48dp, 12dp and 16sp.
                if (p2PButton.height != 38) {
                    p2PButton.rootCard.getLayoutParams().height = SizeUtils.dp2px(48.0f);
                    p2PButton.rootCard.setRadius(SizeUtils.dp2px(12.0f));
                    p2PButton.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
                    return;
                }
                p2PButton.rootCard.getLayoutParams().height = SizeUtils.dp2px(38.0f);
                p2PButton.rootCard.setRadius(SizeUtils.dp2px(10.0f));
                p2PButton.textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
                return;
            default:
                p2PButton.getClass();
                try {
                    p2PButton.locked = false;
                    return;
                } catch (Exception unused) {
                    return;
                }
        }
    }
}
