package click;

import android.view.View;

import com.galviza.jalrevo.airtime.ui.view.PCDButton;

/**
 * A tap on a PCDButton: passed on to the button's own listener only while the button is enabled
 * (not disabled, not loading).
 */
public final class PCDClickListener implements View.OnClickListener {
    private final PCDButton button;

    public PCDClickListener(PCDButton button) {
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        if (button.enabled && button.onPCDClickListener != null) {
            button.onPCDClickListener.onClick(button);
        }
    }
}
