/*
 * Handles clicks for several screens from one listener class; the kind fixed at construction
 * selects the behavior in onClick. Kind 0 routes taps on the user header, and kind 1 handles the
 * profile header's copy, privacy and premium taps. Kind 2 switches the home screen to the palm
 * zone tab. Any other kind, such as the 3 set by the second constructor, handles a web page's
 * request to turn on notifications. The untyped binding field holds a different object for each
 * kind and is cast where it is used. applyViewState shows the sign-up/login text and hides the
 * name and level views.
 */
package app.ad;

import app.click.PalmZoneTasksHandler;

import app.util.AppCommonUtils;
import app.util.StatisticsUtil;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.mikepenz.iconics.view.IconicsTextView;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.bean.device.SetDeviceNotificationReq;
import com.galviza.jalrevo.core.network.PayApiService;
import com.galviza.jalrevo.core.util.statistic.ClickEvent;
import com.galviza.jalrevo.main.databinding.MainLayoutHomeMePageUserInfoBinding;
import com.galviza.jalrevo.main.databinding.MainLayoutPersonalUserInfoBinding;
import com.galviza.jalrevo.ui.fragment.HomeFragment;
import com.galviza.jalrevo.ui.fragment.HomeFragmentHomeTab;
import com.galviza.jalrevo.ui.fragment.HomePalmZoneTabV2;
import com.galviza.jalrevo.util.AppUtils;
import com.galviza.jalrevo.util.ClipboardUtils;
import com.galviza.jalrevo.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;

import kotlin.text.StringsKt;

import app.drawee.AppUtils2;
import app.resources12.ViewIds;
import app.resources9.ResourceIds;
import app.callback3.ResultObserver;
import app.bridge.NetworkClients;
import app.view.ViewExtensionsKt;
import app.event.EventPoster;
import com.galviza.jalrevo.core.viewmodel.WebViewJsInterface;

public final class MeClickHandler implements View.OnClickListener {
    public final int kind;
    /**
     * Its type depends on the use. applyViewState and AvatarVisibilityCoroutine read it as the
     * home user-info binding. Kind 1 reads it as the personal user-info binding, kind 2 as a
     * WeakReference to a HomeFragmentHomeTab, and the default branch as a WebViewJsInterface.
     */
    public Object binding;
    /**
     * notificationEnabled and silentFlag are Booleans that the default branch of onClick unboxes,
     * so both must be set before that branch runs.
     */
    public Object notificationEnabled;
    public Object silentFlag;
    /**
     * The lifecycle scope of the page that owns this holder; the holder's loads run in it.
     */
    public Object scope;
    /**
     * Kind 1 (the profile page's user header): the inflated header view and its context.
     */
    public View root;
    public Context context;

    public MeClickHandler(int kind) {
        this.kind = kind;
    }

    public void applyViewState() {
        // Each view is looked up again from binding and skipped if the binding or view is null, so
        // calling this before the binding is set does nothing.
        MainLayoutHomeMePageUserInfoBinding mainLayoutHomeMePageUserInfoBinding = (MainLayoutHomeMePageUserInfoBinding) this.binding;
        IconicsTextView iconicsTextView = mainLayoutHomeMePageUserInfoBinding != null ? mainLayoutHomeMePageUserInfoBinding.tvSignUpLogin : null;
        if (iconicsTextView != null) {
            ViewExtensionsKt.visible(iconicsTextView);
        }
        MainLayoutHomeMePageUserInfoBinding mainLayoutHomeMePageUserInfoBinding2 = (MainLayoutHomeMePageUserInfoBinding) this.binding;
        TextView textView = mainLayoutHomeMePageUserInfoBinding2 != null ? mainLayoutHomeMePageUserInfoBinding2.tvName : null;
        if (textView != null) {
            ViewExtensionsKt.gone(textView);
        }
        MainLayoutHomeMePageUserInfoBinding mainLayoutHomeMePageUserInfoBinding3 = (MainLayoutHomeMePageUserInfoBinding) this.binding;
        IconicsTextView iconicsTextView2 = mainLayoutHomeMePageUserInfoBinding3 != null ? mainLayoutHomeMePageUserInfoBinding3.tvLevel : null;
        if (iconicsTextView2 != null) {
            ViewExtensionsKt.gone(iconicsTextView2);
        }
        MainLayoutHomeMePageUserInfoBinding mainLayoutHomeMePageUserInfoBinding4 = (MainLayoutHomeMePageUserInfoBinding) this.binding;
        AppCompatImageView appCompatImageView = mainLayoutHomeMePageUserInfoBinding4 != null ? mainLayoutHomeMePageUserInfoBinding4.ivLevel : null;
        if (appCompatImageView != null) {
            ViewExtensionsKt.gone(appCompatImageView);
        }
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // A null view gives a null id. It matches none of the tests and reaches the
                // sign-up check, which also fails, so the tap does nothing.
                Integer valueOf = view != null ? Integer.valueOf(view.getId()) : null;
                if (valueOf == null || valueOf.intValue() != ViewIds.ivSettings) {
                    if (valueOf == null || valueOf.intValue() != ViewIds.ivScan) {
                        // Avatar and name taps share the profile branch below: a match here or in
                        // the next test skips the nested block and reaches it.
                        if (valueOf == null || valueOf.intValue() != ViewIds.imageViewAvatar) {
                            if (valueOf == null || valueOf.intValue() != ViewIds.tvName) {
                                if (valueOf == null || valueOf.intValue() != ViewIds.tvLevel) {
                                    // Sign-up/login opens only when no user is logged in;
                                    // otherwise the tap is ignored.
                                    if (valueOf != null && valueOf.intValue() == ViewIds.tvSignUpLogin && !BaseApplication.hasLogin()) {
                                        StatisticsUtil.getInstance().trackClick("MesignUpClick");
                                        AppCommonUtils.openSignUpOrLogin(null, null);
                                    }
                                    break;
                                }
                                // Level taps do nothing while extra info is required. Scan and
                                // settings taps instead redirect to the add-extra page in that
                                // state.
                                if (!EventPoster.isExtraInfoRequired()) {
                                    StatisticsUtil.getInstance().trackClick("MeKycUpgradeClick");
                                    AppUtils2.jumpToPath("/account/jalrevoLevel");
                                }
                                break;
                            }
                        }
                        // Profile navigation is likewise dropped while extra info is required.
                        if (!EventPoster.isExtraInfoRequired()) {
                            StatisticsUtil.getInstance().trackClick("JalreVo_Me_Profile_Click");
                            AppUtils2.jumpToPath("/main/personal_info");
                        }
                    } else if (!EventPoster.isExtraInfoRequired()) {
                        StatisticsUtil.getInstance().trackClickEvent(new ClickEvent("home_page_element_click").add("module_name", "Scan"));
                        AppUtils2.jumpToPath("/qrcode/scan");
                    } else {
                        AppUtils2.jumpToPath("/account/add_extra");
                    }
                } else if (!EventPoster.isExtraInfoRequired()) {
                    StatisticsUtil.getInstance().trackClick("JalreVo_Me_Setting_Click");
                    AppUtils2.jumpToPath("/main/settings");
                } else {
                    AppUtils2.jumpToPath("/account/add_extra");
                }
                break;
            case 1:
                Integer valueOf2 = view != null ? Integer.valueOf(view.getId()) : null;
                if (valueOf2 == null || valueOf2.intValue() != ViewIds.tvCopy) {
                    if (valueOf2 == null || valueOf2.intValue() != ViewIds.tvPrivacyAccount) {
                        if (valueOf2 != null && valueOf2.intValue() == ViewIds.ivPremium) {
                            AppUtils2.goToRnPage(null, "JalreVoPremium");
                            break;
                        }
                    } else {
                        AppUtils2.jumpToPath("/account/privacy_account_no_settings");
                        break;
                    }
                } else {
                    EventPoster.postClickEvent("my_profile_page_element_click", "module_name", "Copy", StatisticsUtil.getInstance());
                    MainLayoutPersonalUserInfoBinding mainLayoutPersonalUserInfoBinding = (MainLayoutPersonalUserInfoBinding) this.binding;
                    // Spaces are stripped from the shown account number before copying, so "1234
                    // 5678" is copied as "12345678". With a null binding, String.valueOf yields
                    // the text "null".
                    ClipboardUtils.copyText(StringsKt.replace(String.valueOf(mainLayoutPersonalUserInfoBinding != null ? mainLayoutPersonalUserInfoBinding.tvAccountNo.getText() : null), " ", "", false));
                    ToastUtils.showShort(ResourceIds.core_copy_success);
                    break;
                }
                break;
            case 2:
                // A missing reference ends the click at once. A collected fragment or a missing
                // parent reaches the break with no tab switch.
                WeakReference weakReference = (WeakReference) this.binding;
                if (weakReference != null) {
                    HomeFragmentHomeTab homeFragmentHomeTab = (HomeFragmentHomeTab) weakReference.get();
                    if (homeFragmentHomeTab != null) {
                        HomeFragment homeFragment = (HomeFragment) homeFragmentHomeTab.getParentFragment();
                        if (homeFragment != null) {
                            HomePalmZoneTabV2 palmZoneFragment = homeFragment.getPalmZoneFragment();
                            if (palmZoneFragment != null) {
                                PalmZoneTasksHandler palmZoneTasksHandler = palmZoneFragment.tasksController;
                                // Without a tasks controller, the fragment is only marked with
                                // firstLoad; with one, the task dialog is shown right away.
                                if (palmZoneTasksHandler == null) {
                                    palmZoneFragment.firstLoad = true;
                                } else {
                                    palmZoneTasksHandler.showTaskDialog();
                                }
                            }
                            // The tab switch happens whenever the parent exists, even when the
                            // palm zone fragment itself is null.
                            homeFragment.switchTab(homeFragment.getPalmZoneTabIndex());
                            break;
                        }
                    }
                } else {
                    return;
                }
                break;
            default:
                boolean booleanValue = ((Boolean) this.notificationEnabled).booleanValue();
                WebViewJsInterface webViewJsInterface = (WebViewJsInterface) this.binding;
                // When notifications are off, the settings page is opened using the web view's
                // context.
                if (!booleanValue) {
                    AppUtils.gotoNotificationSettingPage(webViewJsInterface.webView.getContext());
                }
                // Unless silentFlag is set, the server is asked to enable device notifications on
                // an IO thread, with the result observed on the main thread. This happens whether
                // or not the settings page was opened.
                if (!((Boolean) this.silentFlag).booleanValue()) {
                    webViewJsInterface.getClass();
                    NetworkClients.ApiClient.apiService.enableDeviceNotification(new SetDeviceNotificationReq(true)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultObserver(0));
                    break;
                }
                break;
        }
    }

    /**
     * Sets kind to 3, which onClick handles in its default branch.
     */
    public MeClickHandler(WebViewJsInterface webViewJsInterface, Boolean notificationEnabled, Boolean silentFlag) {
        this.kind = 3;
        this.binding = webViewJsInterface;
        this.notificationEnabled = notificationEnabled;
        this.silentFlag = silentFlag;
    }
}
