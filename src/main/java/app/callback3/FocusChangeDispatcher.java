/*
 * A focus-change listener that branches on the mode given at construction. Mode 0 reads
 * MobileNumberInputV4View.TAG and any other value reads CreatePlanActivity.DEFAULT_STATE.
 */
package app.callback3;

import android.view.View;

import com.galviza.jalrevo.core.viewmodel.MobileNumberInputV4View;
import com.galviza.jalrevo.valrebex.ui.activity.CreatePlanActivity;

public final class FocusChangeDispatcher implements View.OnFocusChangeListener {

    /**
     * Fixed at construction; only 0 is treated apart.
     */
    public final int mode;

    public FocusChangeDispatcher(int i10) {
        this.mode = i10;
    }

    @Override
    public final void onFocusChange(View view, boolean z10) {
        switch (mode) {
            case 0:
                String str = MobileNumberInputV4View.TAG;
                break;
            default:
                int i10 = CreatePlanActivity.DEFAULT_STATE;
                break;
        }
    }
}
