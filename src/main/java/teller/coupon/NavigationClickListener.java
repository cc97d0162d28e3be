/*
 * Click handler whose index picks one fixed navigation target. Targets include RN pages via
 * AppUtils2.goToRnPage, app paths via AppUtils2.jumpToPath, web pages via AppCommonUtils.openUrl,
 * routes posted through EventPoster, system settings screens and the dialler. Only indexes 0 and 1
 * check CommonUtils.isFastClick, and several indexes also record a statistics event. Indexes 16
 * and 19 through 23, like the default used for any index not listed, open the help service page.
 */
package teller.coupon;

import app.drawee.AppUtils2;
import app.util.AppCommonUtils;
import app.util.CommonUtils;
import app.util.IntentFactory;
import app.util.StatisticsUtil;
import app.event.EventPoster;

import com.galviza.jalrevo.core.bean.HomePageMenuData;
import com.galviza.jalrevo.core.config.AppConfig;
import com.galviza.jalrevo.util.ActivityUtils;
import com.galviza.jalrevo.util.PhoneUtils;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

public final class NavigationClickListener implements View.OnClickListener {
    /**
     * The index is fixed at construction. The clicked view is read only by index 2.
     */
    public final int index;

    public NavigationClickListener(int index) {
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            // Indexes 0 and 1 behave the same: both ignore fast clicks and open PointHome.
            case 0:
                if (!CommonUtils.isFastClick()) {
                    AppUtils2.goToRnPage(null, "PointHome");
                }
                return;
            case 1:
                if (!CommonUtils.isFastClick()) {
                    AppUtils2.goToRnPage(null, "PointHome");
                }
                return;
            case 2:
                // The jump happens only when the view's tag is a HomePageMenuData; any other tag,
                // including null, does nothing.
                if (view.getTag() instanceof HomePageMenuData) {
                    IntentFactory.jump((HomePageMenuData) view.getTag());
                }
                return;
            case 3:
                AppCommonUtils.openUrl("/#/transfers/save-money");
                return;
            case 4:
                // API level 28 and above open the fingerprint enrolment settings action, while
                // older levels fall back to the general security settings screen.
                if (Build.VERSION.SDK_INT >= 28) {
                    ActivityUtils.startActivity(new Intent("android.settings.FINGERPRINT_ENROLL"));
                } else {
                    ActivityUtils.startActivity(new Intent("android.settings.SECURITY_SETTINGS"));
                }
                return;
            case 5:
                // Indexes 5 and 6 dial the same code. Uri.encode escapes the # so it is not read
                // as a URI fragment.
                PhoneUtils.dial(Uri.encode("*861#"));
                return;
            case 6:
                PhoneUtils.dial(Uri.encode("*861#"));
                return;
            case 7:
                // Indexes 7 to 9 go through AppUtils2.jumpToPath with account paths instead of
                // opening a URL.
                AppUtils2.jumpToPath("/account/upgrade");
                return;
            case 8:
                AppUtils2.jumpToPath("/account/jalrevoLevel");
                return;
            case 9:
                AppUtils2.jumpToPath("/account/tier3_quota");
                return;
            case 10:
                // Indexes 10 and 11 post a route string through EventPoster instead of navigating
                // directly.
                EventPoster.post("/main/home");
                return;
            case 11:
                EventPoster.post("/main/dark_mode_setting");
                return;
            case 12:
                // The statistics event is sent before the page opens, as with index 15.
                StatisticsUtil.getInstance().onEvent("TotalAssetsSecurityClick");
                // This is the only target whose URL is built with AppConfig.getH5Url; most other
                // web targets pass a bare path to openUrl.
                AppCommonUtils.openUrl(AppConfig.getH5Url("/h5/security-guarantee"));
                return;
            case 13:
                AppUtils2.goToRnPage(null, "FinanceReport");
                return;
            case 14:
                // Indexes 14 and 27 both open whatever URL AppConfig.buildUrl returns for a null
                // argument.
                AppCommonUtils.openUrl(AppConfig.buildUrl(null));
                return;
            case 15:
                StatisticsUtil.getInstance().onEvent("DLStatement_AddAddress_Click");
                AppCommonUtils.openUrl("/settings/upgrape-kyc/complete-address");
                return;
            case 16:
                AppCommonUtils.openUrl("/h5/help/service");
                return;
            case 17:
                AppCommonUtils.openUrl("/h5/faq/faqList?showTitle=true");
                // Here the event is recorded after openUrl, unlike indexes 12 and 15.
                StatisticsUtil.getInstance().onEvent("RechargeToCashNewHomePage_FAQsIcon");
                return;
            case 18:
                AppCommonUtils.openUrl("/h5/conditions/ng/airtimeShare?showTitle=true");
                StatisticsUtil.getInstance().onEvent("RechargeToCashNewHomePage_TermsAndConditions");
                return;
            case 19:
                AppCommonUtils.openUrl("/h5/help/service");
                return;
            case 20:
                AppCommonUtils.openUrl("/h5/help/service");
                return;
            case 21:
                AppCommonUtils.openUrl("/h5/help/service");
                return;
            case 22:
                AppCommonUtils.openUrl("/h5/help/service");
                return;
            case 23:
                AppCommonUtils.openUrl("/h5/help/service");
                return;
            case 24:
                AppUtils2.goToRnPage(null, "Coupon");
                return;
            case 25:
                // Indexes 25 and 26 open the same compensation page.
                AppCommonUtils.openUrl("/compensation/#/home");
                return;
            case 26:
                AppCommonUtils.openUrl("/compensation/#/home");
                return;
            case 27:
                AppCommonUtils.openUrl(AppConfig.buildUrl(null));
                return;
            case 28:
                // Among the help service targets, only index 28 adds an entryType query parameter.
                AppCommonUtils.openUrl("/h5/help/service?entryType=register");
                return;
            default:
                // Any index outside 0 to 28 lands here, so a mistyped index quietly opens the help
                // service page.
                AppCommonUtils.openUrl("/h5/help/service");
                return;
        }
    }

}
