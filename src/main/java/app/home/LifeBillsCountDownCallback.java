/*
 * When the floating view's countdown ends, the life-bills home activity's countDownText is reset
 * to an empty string, so later reads of that field find no countdown text.
 */
package app.home;

import com.galviza.jalrevo.core.ui.widget.CustomFloatingView;
import com.galviza.jalrevo.ui.activity.LifeBillsHomeActivity;

public final class LifeBillsCountDownCallback implements CustomFloatingView.CountDownFinishCallback {
    public final LifeBillsHomeActivity activity;

    public LifeBillsCountDownCallback(LifeBillsHomeActivity lifeBillsHomeActivity) {
        this.activity = lifeBillsHomeActivity;
    }

    @Override // com.galviza.jalrevo.core.ui.widget.CustomFloatingView.CountDownFinishCallback
    public final void onCountDownFinish() {
        this.activity.countDownText = "";
    }
}
