package dc;

import android.widget.CompoundButton;

import com.galviza.jalrevo.send_money.ui.activity.TransferConfirmActivity;

/**
 * The discount switch on the transfer confirmation: a change made by the user queries the preview
 * again (the request reads the switch). Changes the page makes itself while binding a preview are
 * not re-queried.
 */
public final class DiscountSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final TransferConfirmActivity activity;

    public DiscountSwitchListener(TransferConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (!buttonView.isPressed()) {
            return;
        }
        activity.queryPreviewPayInfo();
    }
}
