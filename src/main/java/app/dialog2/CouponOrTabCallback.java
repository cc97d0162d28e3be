/*
 * A one-argument callback whose type code picks between two jobs: forwarding a coupon item click
 * to a BillerCouponListDialog, or acting on the boolean result of a finance tab pre-check for a
 * HomeTabController. The owner is cast to the class that the chosen branch expects.
 */
package app.dialog2;

import app.common.prefs.AppUtils2;
import app.home3.HomeTabController;

import com.horcrux.svg.ScreenHelpers;
import com.galviza.jalrevo.teller.bean.resp.BillerCouponItemBean;
import com.galviza.jalrevo.teller.ui.dialog.BillerCouponListDialog;
import com.galviza.jalrevo.ui.fragment.HomeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import logging.Logger2;

/**
 * @see BillerCouponListDialog
 */
public final class CouponOrTabCallback implements Function1 {

    public final int type;
    public final Object owner;
    public final int value;

    /**
     * The argument order differs from the field order: the second argument becomes value and the
     * third becomes type.
     */
    public CouponOrTabCallback(Object obj, int i, int i2) {
        this.type = i2;
        this.owner = obj;
        this.value = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                BillerCouponListDialog.onCouponItemClick((BillerCouponListDialog) this.owner, this.value, (BillerCouponItemBean) obj);
                return Unit.INSTANCE;
            default:
                // Here the argument must be a non-null Boolean; when it is true, nothing happens
                // beyond logging at level 3.
                boolean intercepted = ((Boolean) obj).booleanValue();
                Logger2.log(ScreenHelpers.concatBoolean("preCheckFinanceTab >>> intercept=", intercepted), 3);
                if (!intercepted) {
                    // When the _show_new_loan_home preference is true (false if absent), it routes
                    // to the loan home path through app.drawee.AppUtils2, a different class from
                    // the imported preference helper.
                    if (AppUtils2.getBooleanPref("_show_new_loan_home", false)) {
                        app.drawee.AppUtils2.jumpToPath("/credit_score/loan_home_activity");
                    } else {
                        HomeTabController homeTabController = (HomeTabController) this.owner;
                        HomeFragment homeFragment = homeTabController.fragment;
                        int i = this.value;
                        // With no fragment attached, only the controller's own tab state changes;
                        // selectedTab is stored before selectTab runs.
                        if (homeFragment != null) {
                            homeFragment.switchTab(i);
                        }
                        homeTabController.selectedTab = i;
                        homeTabController.selectTab(i, true);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
