/*
 * Serves as a Kotlin no-argument function that hands back one part of an OcSwitchRouterDialog,
 * picked by the index given at construction.
 */
package app.dialog;

import com.galviza.jalrevo.core.ui.dialog.OcSwitchRouterDialog;

import kotlin.jvm.functions.Function0;

public final class OcSwitchRouterGetter implements Function0 {
    /**
     * Final and set once, so an instance always yields the same part; a different part needs
     * another instance.
     */
    public final int index;
    public final OcSwitchRouterDialog dialog;

    public OcSwitchRouterGetter(OcSwitchRouterDialog ocSwitchRouterDialog, int index) {
        this.index = index;
        this.dialog = ocSwitchRouterDialog;
    }

    /**
     * Indexes 0 to 4 pick a named part of the dialog; index 5 and any out-of-range index return
     * getIvClose.
     */
    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return this.dialog.getConfirmBt();
            case 1:
                return this.dialog.getAccountTv();
            case 2:
                return this.dialog.getAccountImg();
            case 3:
                return this.dialog.getBankAccountLl();
            case 4:
                return this.dialog.getBvnLl();
            default:
                return this.dialog.getIvClose();
        }
    }
}
