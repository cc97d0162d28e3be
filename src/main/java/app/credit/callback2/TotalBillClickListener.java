/*
 * Handles two taps on the total bill screen, chosen by the id fixed at construction. Id 0 opens
 * the all-bills route through ARouter with the card number and a list type as string extras. Any
 * other id opens the LoanOverview page with the current bill's loan number in a Bundle.
 */
package app.credit.callback2;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import app.drawee.AppUtils2;
import com.galviza.jalrevo.credit.bean.rsp.CLMainVelleLixBill;
import com.galviza.jalrevo.credit.bean.rsp.CLMainData;
import com.galviza.jalrevo.credit.bean.rsp.OkCardMainPageRspData;
import com.galviza.jalrevo.credit.ui.activity.okcard.OcTotalBillActivity;

public final class TotalBillClickListener implements View.OnClickListener {
    public final int id;
    public final OcTotalBillActivity activity;

    public TotalBillClickListener(OcTotalBillActivity ocTotalBillActivity, int id) {
        this.id = id;
        this.activity = ocTotalBillActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Shared null default. It stays null whenever the data a branch needs is missing, and that
        // null is passed on rather than stopping the navigation.
        String value = null;
        OcTotalBillActivity activity = this.activity;
        switch (this.id) {
            case 0:
                Postcard postcard = ARouter.getInstance().build("/credit_score/oc_all_bill_activity");
                OkCardMainPageRspData okCardData = activity.getBillMainData();
                // If getBillMainData returns null, the card number extra is put as null and
                // navigation still goes ahead.
                postcard.withString("oc_card_no", okCardData != null ? okCardData.getCardNo() : value)
                        .withString("oc_bill_list_type", "oc_all_bill").navigation();
                return;
            default:
                Bundle bundle = new Bundle();
                CLMainData mainData = activity.clMainData;
                // If either mainData or its current bill is null, the loan number stays null; the
                // LoanOverview page is opened in every case.
                if (mainData != null) {
                    CLMainVelleLixBill currentVelleLixBill = mainData.getCurrentVelleLixBill();
                    if (currentVelleLixBill != null) {
                        value = currentVelleLixBill.getLoanNo();
                    }
                }
                bundle.putString("loanNo", value);
                AppUtils2.goToRnPage(bundle, "LoanOverview");
                return;
        }
    }
}
