package app.dialog;

import com.galviza.jalrevo.core.ui.dialog.OcSwitchRouterDialog;

import kotlin.jvm.functions.Function0;

public final class OcSwitchRouterGetter implements Function0 {
    public final int index;
    public final OcSwitchRouterDialog dialog;

    public OcSwitchRouterGetter(OcSwitchRouterDialog ocSwitchRouterDialog, int index) {
        this.index = index;
        this.dialog = ocSwitchRouterDialog;
    }

    /**
     * Indexes 0 to 4 pick a named part of the dialog; index 5 and any out-of-range index return
     * getIvClose2.
     */
    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return OcSwitchRouterDialog.getConfirmBt(this.dialog);
            case 1:
                return OcSwitchRouterDialog.getAccountTv(this.dialog);
            case 2:
                return OcSwitchRouterDialog.getAccountImg(this.dialog);
            case 3:
                return OcSwitchRouterDialog.getBankAccountLl(this.dialog);
            case 4:
                return OcSwitchRouterDialog.getBvnLl(this.dialog);
            default:
                return OcSwitchRouterDialog.getIvClose2(this.dialog);
        }
    }
}
