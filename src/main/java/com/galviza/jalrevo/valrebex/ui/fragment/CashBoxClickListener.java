/*
 * Runs one navigation or analytics action per tap, chosen by the integer fixed when the listener
 * is built. onClick never reads the tapped View; it switches on classId, and every branch returns
 * after its action, so one click triggers at most one route change plus its statistics.
 * Destinations are reached through several helpers: ARouter paths with typed extras, web views
 * over URLs built from the app config, path jumps with an optional key and value, and plain link
 * openers. Ids 0 to 28 have their own branches, and any other value falls to the default, which
 * opens the login help page.
 */
package com.galviza.jalrevo.valrebex.ui.fragment;

import android.view.View;

import app.event.EventPoster;
import app.drawee.AppUtils2;
import app.ui.darkmode.AccountNumberLauncher;
import app.util.AppCommonUtils;
import app.util.StatisticsUtil;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.account.ui.fragment.auth.VerifyFingerPrintFragment;
import com.galviza.jalrevo.account.ui.fragment.login.LogInInputMobileFragment;
import com.galviza.jalrevo.core.config.AppConfig;
import com.galviza.jalrevo.core.util.statistic.ClickEvent;
import com.galviza.jalrevo.databundle.ui.fragment.DataBundleHomePageNgFragment;
import com.galviza.jalrevo.device.ui.activity.DeviceDetail2Activity;
import com.galviza.jalrevo.valrebex.ui.view.CashBoxEstimatedInterestView;
import com.galviza.jalrevo.ui.activity.settings.AccountNumberActivity;
import com.galviza.jalrevo.ui.activity.settings.PersonalActivityV2;

import kotlin.reflect.KProperty;

// Shared click handler for several screens; classId selects the action.
public final class CashBoxClickListener implements View.OnClickListener {
    /**
     * Set once and final, so a given instance always takes the same branch; no range check is
     * made, so an unlisted value silently gets the default action.
     */
    public final int classId;

    public CashBoxClickListener(int classId) {
        this.classId = classId;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Because the View argument is ignored, one instance can be shared by several views that
        // should all do the same thing.
        switch (this.classId) {
            case 0: {
                CashBoxMainFragment.Companion companion = CashBoxMainFragment.Companion;
                // The statistic is sent before the web view is asked to open; case 9 opens the
                // same URL with no statistic.
                StatisticsUtil.getInstance().trackClick("JalreVo_CashBoxOld_Security_Click");
                AppUtils2.INSTANCE.openWebView(AppConfig.buildWebUrl("/h5/safe-cashbox"));
                return;
            }
            case 1: {
                CashBoxMainFragment.Companion companion = CashBoxMainFragment.Companion;
                // Case 3 opens the same route with no extra at all, so the two entries differ only
                // by the orderType value 3 passed here.
                ARouter.getInstance().build("/manage_money/cash_box_transaction_history_activity").withInt("orderType", 3).navigation();
                return;
            }
            case 2: {
                CashBoxMainFragment.Companion companion = CashBoxMainFragment.Companion;
                StatisticsUtil.getInstance().trackClick("JalreVo_CashBoxOld_Save_Click");
                // The type is passed as the int 1 under cash_box_type, so the target screen has to
                // read it with an int getter.
                ARouter.getInstance().build("/manage_money/cash_box_deposit_withdraw_activity").withInt("cash_box_type", 1).navigation();
                return;
            }
            case 3: {
                CashBoxMainFragment.Companion companion = CashBoxMainFragment.Companion;
                StatisticsUtil.getInstance().trackClick("JalreVo_CashBoxOld_Recent_Transactions_Click");
                ARouter.getInstance().build("/manage_money/cash_box_transaction_history_activity").navigation();
                return;
            }
            case 4: {
                NewUserIntroductionFragment.Companion companion = NewUserIntroductionFragment.Companion;
                // Cases 4 and 5 differ only in the path: login here and sign-up in the next case.
                EventPoster.navigate("/account/login");
                return;
            }
            case 5: {
                NewUserIntroductionFragment.Companion companion = NewUserIntroductionFragment.Companion;
                EventPoster.navigate("/account/signup");
                return;
            }
            case 6: {
                OldUserWelvaRoFragment.Companion companion = OldUserWelvaRoFragment.Companion;
                AppUtils2.jumpToPath("/manage_money/transaction_history_activity");
                return;
            }
            case 7: {
                OrderDetailFragment.Companion companion = OrderDetailFragment.Companion;
                AppCommonUtils.openLink(AppConfig.buildProductUrl("fixedsavings"));
                return;
            }
            case 8: {
                OrderPreFragment.Companion companion = OrderPreFragment.Companion;
                return;
            }
            case 9: {
                int defaultValue = CashBoxEstimatedInterestView.DEFAULT_VALUE;
                AppUtils2.INSTANCE.openWebView(AppConfig.buildWebUrl("/h5/safe-cashbox"));
                return;
            }
            case 10: {
                int defaultValue = CashBoxEstimatedInterestView.DEFAULT_VALUE;
                AppUtils2.jumpToPath("/cashin_out/add_money");
                return;
            }
            case 11: {
                int defaultValue = VerifyFingerPrintFragment.DEFAULT_VALUE;
                return;
            }
            case 12: {
                // Cases 12 and 13 open the same page and differ only in the event name; here the
                // page opens first and the event is sent after, which is the reverse of cases 0, 2
                // and 3.
                AppCommonUtils.openUrl("/single-page/auto-renew-data/home");
                StatisticsUtil.getInstance().trackClick("DataAutoRenewResultPage_ManageAutoRenewButton");
                return;
            }
            case 13: {
                AppCommonUtils.openUrl("/single-page/auto-renew-data/home");
                StatisticsUtil.getInstance().trackClick("DataAutoRenewResultPage_ChangeFreqButton");
                return;
            }
            case 14: {
                // transType goes as the string "34", not an int, so the receiver has to read it
                // with a string getter.
                ARouter.getInstance().build("/airtime/ussd_top_up_route_page").withString("transType", "34").navigation();
                StatisticsUtil.getInstance().trackClick("Data_Homepage_USSD_Dail_Button");
                return;
            }
            case 15:
                // Records a close with a content parameter but navigates nowhere.
                EventPoster.trackClickWithParam("Popup_Guardian_PP_Account_Click", "content", "Close", StatisticsUtil.getInstance());
                return;
            case 16:
                AppCommonUtils.openUrl("/h5/help/service");
                return;
            case 17:
                // Cases 17, 18 and 19 are identical, each passing null to gotoHome.
                AppCommonUtils.gotoHome(null);
                return;
            case 18:
                AppCommonUtils.gotoHome(null);
                return;
            case 19:
                AppCommonUtils.gotoHome(null);
                return;
            case 20: {
                int defaultLayoutId = DeviceDetail2Activity.defaultLayoutId;
                return;
            }
            case 21: {
                AccountNumberActivity.Companion launcher = AccountNumberActivity.Companion;
                // Cases 21 and 22 open the same verify-account route with extra_type set to
                // modifyPhone.
                AppUtils2.jumpToPathWithKeyValue("/account/verifyAccount", "extra_type", "modifyPhone");
                return;
            }
            case 22: {
                int defaultValue = PersonalActivityV2.DEFAULT_VALUE;
                AppUtils2.jumpToPathWithKeyValue("/account/verifyAccount", "extra_type", "modifyPhone");
                return;
            }
            case 23: {
                int defaultValue = PersonalActivityV2.DEFAULT_VALUE;
                // Cases 23 and 25 both open pages under the same settings path; only case 25
                // records a statistic first.
                AppCommonUtils.openUrl("/settings/upgrape-kyc/occupation");
                return;
            }
            case 24: {
                int defaultValue = PersonalActivityV2.DEFAULT_VALUE;
                // Cases 24 to 26 build a ClickEvent with the same event name and differ only in
                // module_name and element_name; the event is tracked before navigation.
                StatisticsUtil.getInstance().trackClickEvent(new ClickEvent("my_profile_page_element_click").add("module_name", "Me setting").add("element_name", "Friend"));
                AppUtils2.jumpToPath("/contact/jalrevo_list");
                return;
            }
            case 25: {
                int defaultValue = PersonalActivityV2.DEFAULT_VALUE;
                StatisticsUtil.getInstance().trackClickEvent(new ClickEvent("my_profile_page_element_click").add("module_name", "KYC information").add("element_name", "Address"));
                AppCommonUtils.openUrl("/settings/upgrape-kyc/complete-address");
                return;
            }
            case 26: {
                int defaultValue = PersonalActivityV2.DEFAULT_VALUE;
                StatisticsUtil.getInstance().trackClickEvent(new ClickEvent("my_profile_page_element_click").add("module_name", "Me setting").add("element_name", "Email"));
                // The query parameters are part of the path string, so openUrl receives them as
                // written.
                AppCommonUtils.openUrl("/settings/verify-email/home?securityPage=true&sceneSource=3");
                return;
            }
            case 27: {
                int defaultResult = LogInInputMobileFragment.defaultResult;
                // Cases 27, 28 and the default all open the same help page with entryType=login.
                AppCommonUtils.openUrl("/h5/help/service?entryType=login");
                return;
            }
            case 28: {
                int defaultResult = LogInInputMobileFragment.defaultResult;
                AppCommonUtils.openUrl("/h5/help/service?entryType=login");
                return;
            }
            default:
                // Reached by any id other than 0 to 28, negatives included.
                AppCommonUtils.openUrl("/h5/help/service?entryType=login");
                return;
        }
    }
}
