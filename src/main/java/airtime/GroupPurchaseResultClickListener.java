/*
 * Handles clicks on the airtime group purchase result screen by type: type 0 dispatches on the
 * clicked view's id, type 1 closes the activity, and any other type opens the link built for
 * orderresult. It reads the activity's detailData and orderNo at click time, so it sees whatever
 * those fields hold when the tap happens.
 */
package airtime;

import app.util.AppCommonUtils;

import app.drawee.AppUtils2;
import app.resources2.ViewIds;

import android.view.View;

import androidx.core.os.BundleKt;

import com.galviza.jalrevo.airtime.bean.AirtimeGroupPurchaseDetailData;
import com.galviza.jalrevo.airtime.ui.AirtimeGroupPurchaseResultActivity;
import com.galviza.jalrevo.core.config.AppConfig;

import kotlin.Pair;

public final class GroupPurchaseResultClickListener implements View.OnClickListener {

    public final int type;
    public final AirtimeGroupPurchaseResultActivity activity;

    public GroupPurchaseResultClickListener(AirtimeGroupPurchaseResultActivity airtimeGroupPurchaseResultActivity, int type) {
        this.type = type;
        this.activity = airtimeGroupPurchaseResultActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        AirtimeGroupPurchaseResultActivity airtimeGroupPurchaseResultActivity = this.activity;
        switch (type) {
            case 0:
                int defaultValue = AirtimeGroupPurchaseResultActivity.DEFAULT_VALUE;
                int id = view.getId();
                // The complete button finishes the screen only after detail data has loaded and
                // carries an order status; before that the tap is ignored.
                if (id == ViewIds.actur_complete_btn) {
                    AirtimeGroupPurchaseDetailData airtimeGroupPurchaseDetailData = airtimeGroupPurchaseResultActivity.detailData;
                    if (airtimeGroupPurchaseDetailData != null) {
                        Integer orderStatus = airtimeGroupPurchaseDetailData.getOrderStatus();
                        if (orderStatus != null) {
                            airtimeGroupPurchaseResultActivity.finish();
                            return;
                        }
                        return;
                    }
                    return;
                }
                if (id == ViewIds.tv_view_detail || id == ViewIds.iv_view_detail) {
                    // Both detail views open the CommonDetail React Native page with the
                    // activity's orderNo and transType fixed to bk.
                    AppUtils2.goToRnPage(BundleKt.bundleOf(new Pair("orderNo", airtimeGroupPurchaseResultActivity.orderNo), new Pair("transType", "bk")), "CommonDetail");
                    return;
                }
                return;
            case 1:
                int defaultValue2 = AirtimeGroupPurchaseResultActivity.DEFAULT_VALUE;
                airtimeGroupPurchaseResultActivity.finish();
                return;
            default:
                int defaultValue3 = AirtimeGroupPurchaseResultActivity.DEFAULT_VALUE;
                airtimeGroupPurchaseResultActivity.getClass();
                AppCommonUtils.openLink(AppConfig.buildLink("orderresult"));
                return;
        }
    }
}
