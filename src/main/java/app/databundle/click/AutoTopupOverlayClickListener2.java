/*
 * Flips the agreement checkbox in an auto top-up overlay's bottom layout binding when a view is
 * clicked. One class serves two click sources, and the int given to the constructor picks the
 * branch: 0 toggles the box and also sends a click event to StatisticsUtil, while any other value
 * only toggles it.
 */
package app.databundle.click;

import app.util.StatisticsUtil;

import android.view.View;

import com.galviza.jalrevo.airtime.ui.AutoTopupOverlayActivity;
import com.galviza.jalrevo.databundle.ui.activity.DataBundleAutoTopupOverlayActivity;
import com.galviza.jalrevo.teller.databinding.QtLayoutAutoTopupOverlayBottomBinding;

public final class AutoTopupOverlayClickListener2 implements View.OnClickListener {
    /**
     * Set once in the constructor; 0 selects the logged branch, and every other value falls
     * through to default.
     */
    public final int type;
    public final QtLayoutAutoTopupOverlayBottomBinding binding;

    public AutoTopupOverlayClickListener2(QtLayoutAutoTopupOverlayBottomBinding qtLayoutAutoTopupOverlayBottomBinding, int i) {
        this.type = i;
        this.binding = qtLayoutAutoTopupOverlayBottomBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        QtLayoutAutoTopupOverlayBottomBinding qtLayoutAutoTopupOverlayBottomBinding = this.binding;
        // Both branches invert the current checked state rather than setting a fixed value, so two
        // clicks bring the box back to where it started.
        switch (this.type) {
            case 0:
                qtLayoutAutoTopupOverlayBottomBinding.agreementCheckBox.setChecked(!qtLayoutAutoTopupOverlayBottomBinding.agreementCheckBox.isChecked());
                StatisticsUtil.getInstance().trackClick("DataResultPage_AutoNewPopUp_CheckboxButton");
                return;
            default:
                int i2 = AutoTopupOverlayActivity.INITIAL_VALUE;
                qtLayoutAutoTopupOverlayBottomBinding.agreementCheckBox.setChecked(!qtLayoutAutoTopupOverlayBottomBinding.agreementCheckBox.isChecked());
                return;
        }
    }
}
