/*
 * One listener class shared by many credit, airtime and transport screens, where the type given at
 * construction picks the click's destination. Destinations are reached in several ways: H5 paths
 * through openUrl, built links through openLink, ARouter or EventPoster routes, React Native pages
 * through goToRnPage, and customer service entries. Several cases first ask isRapidClick and
 * ignore the tap when it reports a rapid repeat. Type 26 is the only case that also looks at which
 * view was clicked.
 */
package airtime;

import app.util.AppCommonUtils;
import app.util.CommonUtils;
import app.util.StatisticsUtil;

import app.drawee.AppUtils2;
import app.resources7.ViewIds;

import app.event.EventPoster;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.horcrux.svg.ScreenHelpers;
import com.galviza.jalrevo.airtime.ui.AirtimeBillDetailActivity;
import com.galviza.jalrevo.airtime.ui.ScheduleTopUpTaskStatusActivity;
import com.galviza.jalrevo.core.config.AppConfig;
import com.galviza.jalrevo.core.util.statistic.ClickEvent;
import com.galviza.jalrevo.credit.ui.activity.HowToUnfreezeActivity;
import com.galviza.jalrevo.credit.ui.activity.OcHomeMobileInstalmentStandaloneActivity;
import com.galviza.jalrevo.credit.ui.activity.PayShopPaymentResultActivity;
import com.galviza.jalrevo.credit.ui.activity.vellelix.CLBorrowResultActivity;
import com.galviza.jalrevo.credit.ui.activity.vellelix.CLPermissionActivity;
import com.galviza.jalrevo.credit.ui.activity.vellelix.CLRepayOrderDetailActivity;
import com.galviza.jalrevo.credit.ui.activity.vellelix.CLRepaymentExtendActivity;
import com.galviza.jalrevo.credit.ui.activity.vellelix.CLRepaymentResultActivity;
import com.galviza.jalrevo.credit.ui.activity.okcard.OcApplyBaseActivity;
import com.galviza.jalrevo.credit.ui.activity.okcard.OcApplyResultActivity;
import com.galviza.jalrevo.credit.ui.activity.okcard.OcAuthActivity;
import com.galviza.jalrevo.credit.ui.activity.okcard.OcFeedbackDetailActivity;
import com.galviza.jalrevo.credit.ui.activity.okcard.OcGetInstallmentCreditActivity;
import com.galviza.jalrevo.credit.ui.activity.okcard.OcInstallmentBillDetailActivity;
import com.galviza.jalrevo.credit.ui.activity.okcard.OcInstallmentRepayActivity;
import com.galviza.jalrevo.credit.ui.activity.okcard.OcReferEarnActivity;
import com.galviza.jalrevo.credit.ui.activity.okcard.OcRepayActivity;
import com.galviza.jalrevo.custom_view.IdResources;
import com.galviza.jalrevo.send_money.ui.fragment.calvabex.CalvaBexPassengerFragment;

public final class CreditNavigationClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; since it is final, one instance always performs the same
     * action.
     */
    public final int type;

    public CreditNavigationClickListener(int type) {
        this.type = type;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Every case returns straight after its action, so no case falls through into the next.
        switch (this.type) {
            case 0:
                int billDetailDefault = AirtimeBillDetailActivity.DEFAULT_VALUE;
                return;
            case 1:
                AppCommonUtils.openUrl("/h5/conditions/ng/airtime?showTitle=true");
                return;
            case 2:
                // The click is logged before the app navigates to the main home route.
                StatisticsUtil.getInstance().trackClick("PPay_Airtime_Btn_Complete");
                ARouter.getInstance().build("/main/home").navigation();
                return;
            case 3:
                // Opens the auto-renew management page first, then logs the click.
                AppCommonUtils.openUrl("/single-page/auto-renew-airtime/home");
                StatisticsUtil.getInstance().trackClick("AirtimeAutoRenewResultPage_ManageAutoRenewButton");
                return;
            case 4:
                int defaultZero = HowToUnfreezeActivity.DEFAULT_ZERO;
                // Opens /main/home with the extra tab set to finance; type 21 does the same, and
                // type 9 selects the me tab instead.
                ScreenHelpers.navigateWithString("/main/home", "tab", "finance");
                return;
            case 5:
                int zero = OcHomeMobileInstalmentStandaloneActivity.ZERO;
                // When isRapidClick reports a repeated tap, the handler returns without opening
                // the link.
                if (!CommonUtils.isRapidClick()) {
                    AppCommonUtils.openLink(AppConfig.buildLink("home"));
                    return;
                }
                return;
            case 6:
                AppCommonUtils.openUrl("/compensation/#/home");
                return;
            case 7:
                if (!CommonUtils.isRapidClick()) {
                    // The click event carries app=native and is sent before the transactions page
                    // opens with passenger=1 and nLoad=true in its query.
                    StatisticsUtil.getInstance().trackClickEvent(new ClickEvent("keke_history_click").add("app", "native"));
                    AppCommonUtils.openUrl("/kk-car-driver/kk-driver/transactions?passenger=1&nLoad=true");
                    return;
                }
                return;
            case 8:
                if (!CommonUtils.isRapidClick()) {
                    // The event is posted through the shared statistics instance, then the
                    // KekePaySettings React Native page opens with no bundle.
                    EventPoster.postClickEvent("keke_setting_click", "app", "native", StatisticsUtil.getInstance());
                    AppUtils2.goToRnPage(null, "KekePaySettings");
                    return;
                }
                return;
            case 9:
                ScreenHelpers.navigateWithString("/main/home", "tab", "me");
                return;
            case 10:
                // Types 10, 11 and 12 all open the same guide page.
                AppCommonUtils.openUrl("/#/vellelix/how-to-manually-open-system");
                return;
            case 11:
                AppCommonUtils.openUrl("/#/vellelix/how-to-manually-open-system");
                return;
            case 12:
                AppCommonUtils.openUrl("/#/vellelix/how-to-manually-open-system");
                return;
            case 13:
                int defaultValue = CLRepayOrderDetailActivity.DEFAULT_VALUE;
                // Types 13, 14, 23 and 27 all open customer service with the flexihome entry.
                AppUtils2.goToCustomerService("flexihome");
                return;
            case 14:
                int defaultFlag = CLRepaymentExtendActivity.defaultFlag;
                AppUtils2.goToCustomerService("flexihome");
                return;
            case 15:
                int defaultStatus = CLRepaymentResultActivity.DEFAULT_STATUS;
                // Jumps by path string to the unfreeze screen.
                AppUtils2.jumpToPath("/credit_score/unfreeze_activity");
                return;
            case 16:
                EventPoster.navigate("/sm/schedule_transfer_for_bank_unstable_list");
                return;
            case 17:
                int defaultZero2 = OcApplyBaseActivity.DEFAULT_ZERO;
                return;
            case 18:
                int defaultCode = OcApplyResultActivity.defaultCode;
                // Type 18 returns to the main home route, while type 19 opens the LoanFlexi React
                // Native page.
                EventPoster.navigate("/main/home");
                return;
            case 19:
                int defaultCode2 = OcApplyResultActivity.defaultCode;
                AppUtils2.goToRnPage(null, "LoanFlexi");
                return;
            case 20:
                int requestCodeDefault = OcAuthActivity.REQUEST_CODE_DEFAULT;
                return;
            case 21:
                ScreenHelpers.navigateWithString("/main/home", "tab", "finance");
                return;
            case 22:
                EventPoster.navigate("/credit_score/oc_main_activity");
                return;
            case 23:
                int feedbackDefault = OcFeedbackDetailActivity.DEFAULT_VALUE;
                AppUtils2.goToCustomerService("flexihome");
                return;
            case 24:
                int defaultValue13 = OcGetInstallmentCreditActivity.DEFAULT_VALUE13;
                // The bundle passes type=okc to the TermsAndConditions React Native page.
                Bundle bundle = new Bundle();
                bundle.putString("type", "okc");
                AppUtils2.goToRnPage(bundle, "TermsAndConditions");
                return;
            case 25:
                return;
            case 26:
                // Type 26 serves two views: the contact-service text opens the service link built
                // for mystorehome, the payment-plan text jumps to the main credit activity, and
                // any other id does nothing.
                int id = view.getId();
                if (id == IdResources.atubd_contact_service_tv) {
                    AppCommonUtils.openLink(AppConfig.buildServiceLink("mystorehome"));
                    return;
                } else {
                    if (id == ViewIds.payment_plan_content_tv) {
                        AppUtils2.jumpToPath("/credit_score/oc_main_activity");
                        return;
                    }
                    return;
                }
            case 27:
                int defaultValue2 = OcInstallmentRepayActivity.defaultValue;
                AppUtils2.goToCustomerService("flexihome");
                return;
            case 28:
                int referEarnDefault = OcReferEarnActivity.DEFAULT_VALUE;
                // Opens the refer-and-earn history screen by path string.
                AppUtils2.jumpToPath("/credit_score/oc_refer_earn_history_activity");
                return;
            default:
                int defaultCode3 = OcRepayActivity.defaultCode;
                return;
        }
    }
}
