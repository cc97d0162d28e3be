/*
 * Turns a view click into one fixed action chosen by the integer given at construction. Actions
 * include opening configured links or relative web paths, jumping to in-app router paths, posting
 * navigation events, returning home, contacting customer service, starting an upload and opening a
 * settings page through goToRnPage. onClick switches on the id, and each case runs at most one
 * action and then returns. Ids 12, 16, 21 and 27 return without opening anything. Any id outside 0
 * to 28 falls to the default branch, which opens the auto-save settings.
 */
package app.listener2;

import app.event.EventPoster;
import logging.Logger2;
import app.util.AppCommonUtils;
import app.util.StatisticsUtil;

import com.galviza.jalrevo.contacts.ui.adapter.JalreVoContactListAdapter;
import com.galviza.jalrevo.contacts.ui.adapter.JalreVoContactListAdapter2;
import com.galviza.jalrevo.core.config.AppConfig;
import com.galviza.jalrevo.core.manager.FileUploadManager;
import com.galviza.jalrevo.core.ui.activity.AddBankCardAccountActivity;
import com.galviza.jalrevo.core.ui.activity.AddNewCardWithPaymentActivity;
import com.galviza.jalrevo.core.ui.activity.BaseCoreCashierPreviewActivity;
import com.galviza.jalrevo.core.ui.activity.BasePreviewActivity;
import com.galviza.jalrevo.core.ui.activity.CoreCashierPreviewActivity;
import com.galviza.jalrevo.core.ui.activity.FileUploadLogListener;
import com.galviza.jalrevo.core.ui.activity.FinancialWithdrawalPreviewActivity;
import com.galviza.jalrevo.core.ui.activity.PayVerificationActivity;
import com.galviza.jalrevo.core.ui.activity.TestUploadS3V2Activity;
import com.galviza.jalrevo.core.ui.fragment.AddBankCardFragmentV2;
import com.galviza.jalrevo.valrebex.ui.activity.CreatePlanActivity;
import com.galviza.jalrevo.valrebex.ui.activity.WelvaRoOrderForBreakResultActivity;
import com.galviza.jalrevo.valrebex.ui.activity.PaybackDetailActivity;
import com.galviza.jalrevo.valrebex.ui.activity.PlanDetailActivity;
import com.galviza.jalrevo.valrebex.ui.activity.TransactionHistoryActivity;
import com.galviza.jalrevo.valrebex.ui.fragment.CashBoxAutoSaveFragment;
import com.galviza.jalrevo.valrebex.ui.fragment.CashBoxAutoSaveFragmentCompanion;
import com.galviza.jalrevo.ui.activity.me.MeBalanceAccountActivity;

import java.io.File;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

import app.drawee.AppUtils2;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Final, so a listener keeps the same action for its whole life; a button that needs a
     * different action needs its own instance.
     */
    public final int actionId;

    /**
     * The id is not range-checked, so a mistyped id only shows up at click time, where it silently
     * opens the auto-save settings instead of failing.
     */
    public ActionClickListener(int actionId) {
        this.actionId = actionId;
    }

    // Each instance handles one click action, selected by actionId.
    @Override
    public final void onClick(View v) {
        // Every branch ends in return, so there is no fall-through between cases and no code runs
        // after the switch.
        switch (this.actionId) {
            case 0:
                // The target is looked up by the key "balanceacct" through AppConfig, so the
                // address comes from configuration rather than from a path in this class.
                AppCommonUtils.openLink(AppConfig.getLinkUrl("balanceacct"));
                return;
            case 1:
                // The KYC details dialog's BVN prompt: opens the account upgrade route.
                app.drawee.AppUtils2.jumpToPath("/account/upgrade");
                return;
            case 2:
                int i2 = JalreVoContactListAdapter.ContactHeaderViewHolder.typeHeader;
                // Cases 2 and 3 post the same contact-add navigation event; case 2 first reads a
                // static field of the adapter's header holder.
                EventPoster.navigate("/contact/add");
                return;
            case 3:
                EventPoster.navigate("/contact/add");
                return;
            case 4:
                AppUtils2.jumpToPath("/main/minor_account_history_list");
                return;
            case 5:
                // Unlike case 0, this passes a relative path straight to openUrl with no AppConfig
                // lookup.
                AppCommonUtils.openUrl("/h5/conditions/ng/jalrevo?showTitle=true");
                return;
            case 6:
                // Cases 6 and 7 open the same card-binding FAQ page; case 7 only adds a static
                // field read.
                AppCommonUtils.openUrl("/#/activity/faq/bind-card");
                return;
            case 7:
                int i7 = AddNewCardWithPaymentActivity.DEFAULT_INT;
                AppCommonUtils.openUrl("/#/activity/faq/bind-card");
                return;
            case 8:
                int i8 = BaseCoreCashierPreviewActivity.defaultCode;
                // Cases 8, 9 and 14 all return to the home screen, passing null as the argument.
                AppCommonUtils.gotoHome(null);
                return;
            case 9:
                AppCommonUtils.gotoHome(null);
                return;
            case 10:
                // Cases 10, 11 and 13 open the same account upgrade route as case 1, through the
                // same helper.
                AppUtils2.jumpToPath("/account/upgrade");
                return;
            case 11:
                int i11 = CoreCashierPreviewActivity.DEFAULT_FLAG;
                AppUtils2.jumpToPath("/account/upgrade");
                return;
            case 12:
                int i12 = CoreCashierPreviewActivity.DEFAULT_FLAG;
                return;
            case 13:
                int i13 = FinancialWithdrawalPreviewActivity.DEFAULT_FLAG;
                AppUtils2.jumpToPath("/account/upgrade");
                return;
            case 14:
                AppCommonUtils.gotoHome(null);
                return;
            case 15:
                int i15 = TestUploadS3V2Activity.DEFAULT_CODE;
                Logger2.log("jsmith", 3, "setupView: ");
                // Case 15 writes a log line and then uploads one fixed file path from device
                // storage with uploadFileSync. It passes false and a new FileUploadLogListener as
                // the callback.
                FileUploadManager.getInstance().uploadFileSync(new File("/storage/emulated/0/DCIM/Camera/IMG_20230413_190055_908.jpg"), false, new FileUploadLogListener());
                return;
            case 16:
                int i16 = AddBankCardFragmentV2.DEFAULT_INT;
                return;
            case 17:
                // Cases 17 to 19 are the dialogs' link clicks; each opens its page.
                AppCommonUtils.openUrl("/h5/help/how-to-repay");
                return;
            case 18:
                AppCommonUtils.openUrl("/flexi/ng/protocol/credit-limitation-agreement");
                return;
            case 19:
                AppCommonUtils.openUrl("/#/protocol/okcard/NG/TermsAndConditionOfOneloop");
                return;
            case 20:
                // The click is recorded under its event name before the page opens. The cash box
                // address is built through AppConfig.getWebUrl and shown in a web view, not passed
                // to openUrl.
                StatisticsUtil.getInstance().trackClick("CashBoxActivity_Reward_View");
                AppUtils2.INSTANCE.openWebView(AppConfig.getWebUrl("/h5/activity/cash-box"));
                return;
            case 21:
                int i18 = CreatePlanActivity.DEFAULT_STATE;
                return;
            case 22:
                int i19 = CreatePlanActivity.DEFAULT_STATE;
                // Posts a navigation event for the add-money route, in the same way as the contact
                // cases.
                EventPoster.navigate("/cashin_out/add_money");
                return;
            case 23:
                AppCommonUtils.openUrl(AppConfig.getPageUrl(null));
                return;
            case 24:
                // Builds the loading route through ARouter, attaches identity_type as an int extra
                // and starts navigation immediately.
                ARouter.getInstance().build("/manage_money/loading_activity").withInt("identity_type", 2).navigation();
                return;
            case 25:
                int i22 = PaybackDetailActivity.DEFAULT_CODE;
                // Opens customer service with the "saving" argument.
                AppUtils2.goToCustomerService("saving");
                return;
            case 26:
                // Cases 26 and 28 open the same FAQ list page.
                AppCommonUtils.openUrl("/h5/faq/faqList?id=3");
                return;
            case 27:
                return;
            case 28:
                AppCommonUtils.openUrl("/h5/faq/faqList?id=3");
                return;
            default:
                CashBoxAutoSaveFragment.Companion companion = CashBoxAutoSaveFragment.Companion;
                Bundle bundle = new Bundle();
                // The flag is stored as a String, not an int, so the receiving page has to read it
                // back with getString.
                bundle.putString("canCloseAutoSave", "0");
                AppUtils2.goToRnPage(bundle, "AutoSaveSetting");
                return;
        }
    }
}
