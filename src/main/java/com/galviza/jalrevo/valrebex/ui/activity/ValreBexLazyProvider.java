/*
 * A single Function0 class whose fixed index picks one of many unrelated results. Cases 0 to 11
 * are actions that return Unit: 0, 8 and 9 open the interest-setting URL, 2 to 6 navigate to the
 * account level route, 7 tracks the withdraw pop-up cancel click, and 1, 10 and 11 do nothing.
 * Cases 12 to 28 return values. These are the AppConfig instance (12), main-looper Handlers (13,
 * 20, 23, 26, 27), empty ArrayLists (14 to 19, 21, 22, 24), a PaymentMethodAdapter (25) and the
 * account service's device query (28). Any other index builds an icon name map. No state is kept,
 * so each invoke of a case that creates an object returns a new one; a caller needing one shared
 * instance must keep the first result.
 */
package com.galviza.jalrevo.valrebex.ui.activity;

import util.CommonUtils;
import app.event.EventPoster;
import app.util.AppCommonUtils;
import app.util.StatisticsUtil;

import android.os.Handler;
import android.os.Looper;

import com.galviza.jalrevo.core.config.AppConfig;
import com.galviza.jalrevo.valrebex.ui.fragment.CashBoxDepositFragmentFactory;
import com.galviza.jalrevo.valrebex.ui.fragment.CashBoxMainFragmentFactory;
import icons.jalrevo.IconResources;

import com.galviza.jalrevo.account.ui.fragment.identify.IdentityVerificationAddressFragment;
import com.galviza.jalrevo.account.ui.fragment.identify.IdentityVerificationUserProfileFragment;
import com.galviza.jalrevo.account.ui.fragment.login.LogInInputMobileFragment;
import com.galviza.jalrevo.databundle.ui.fragment.DataBundleHomePageNgFragment;
import com.galviza.jalrevo.valrebex.ui.fragment.CashBoxDepositFragment;
import com.galviza.jalrevo.valrebex.ui.fragment.CashBoxMainFragment;
import com.galviza.jalrevo.valrebex.ui.fragment.CashBoxWithdrawFragment;
import com.galviza.jalrevo.valrebex.ui.fragment.OrderPreFragment;
import com.galviza.jalrevo.ui.activity.settings.PersonalActivityV2;
import com.galviza.jalrevo.ui.activity.settings.SetPaymentMethodActivity;
import com.galviza.jalrevo.ui.activity.settings.SettingsActivity;
import com.galviza.jalrevo.ui.adapter.PaymentMethodAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

// Shared lazy values and actions for several screens, chosen by index.
public final class ValreBexLazyProvider implements Function0 {
    /**
     * The only state is this index. No activity or fragment is held, so instances can be shared
     * between screens.
     */
    public final int index;

    public ValreBexLazyProvider(int i10) {
        this.index = i10;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // Action cases still return Unit.INSTANCE, because Function0 must return a value.
                AppCommonUtils.openUrl("/cashbox/interest-setting");
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                CashBoxDepositFragment.Companion cashBoxDepositFragmentFactory = CashBoxDepositFragment.Companion;
                EventPoster.navigate("/account/jalrevoLevel");
                return Unit.INSTANCE;
            case 3:
                CashBoxDepositFragment.Companion cashBoxDepositFragmentFactory2 = CashBoxDepositFragment.Companion;
                EventPoster.navigate("/account/jalrevoLevel");
                return Unit.INSTANCE;
            case 4:
                EventPoster.navigate("/account/jalrevoLevel");
                return Unit.INSTANCE;
            case 5:
                CashBoxWithdrawFragment.Companion cashBoxWithdrawFragmentFactory = CashBoxWithdrawFragment.Companion;
                EventPoster.navigate("/account/jalrevoLevel");
                return Unit.INSTANCE;
            case 6:
                CashBoxWithdrawFragment.Companion cashBoxWithdrawFragmentFactory2 = CashBoxWithdrawFragment.Companion;
                EventPoster.navigate("/account/jalrevoLevel");
                return Unit.INSTANCE;
            case 7:
                CashBoxWithdrawFragment.Companion cashBoxWithdrawFragmentFactory3 = CashBoxWithdrawFragment.Companion;
                StatisticsUtil.getInstance().trackClick("CashBox_WithdrawPop_Cancel_Click");
                return Unit.INSTANCE;
            case 8:
                AppCommonUtils.openUrl("/cashbox/interest-setting");
                return Unit.INSTANCE;
            case 9:
                AppCommonUtils.openUrl("/cashbox/interest-setting");
                return Unit.INSTANCE;
            case 10:
                return Unit.INSTANCE;
            case 11:
                return Unit.INSTANCE;
            case 12:
                // Returns whatever AppConfig.getInstance gives, not a new object.
                return AppConfig.getInstance();
            case 13:
                // A Handler on the main looper runs posted work on the UI thread, whichever thread
                // created it.
                return new Handler(Looper.getMainLooper());
            case 14:
                // A new raw, untyped list on every call. Callers decide what it holds.
                return new ArrayList();
            case 15:
                return new ArrayList();
            case 16:
                int i16 = IdentityVerificationAddressFragment.INITIAL_VALUE;
                return new ArrayList();
            case 17:
                int i17 = IdentityVerificationUserProfileFragment.DEFAULT_VALUE;
                return new ArrayList();
            case 18:
                int i18 = IdentityVerificationUserProfileFragment.DEFAULT_VALUE;
                return new ArrayList();
            case 19:
                int i19 = IdentityVerificationUserProfileFragment.DEFAULT_VALUE;
                return new ArrayList();
            case 20:
                int i20 = IdentityVerificationUserProfileFragment.DEFAULT_VALUE;
                return new Handler(Looper.getMainLooper());
            case 21:
                int i21 = IdentityVerificationUserProfileFragment.DEFAULT_VALUE;
                return new ArrayList();
            case 22:
                int i22 = IdentityVerificationUserProfileFragment.DEFAULT_VALUE;
                return new ArrayList();
            case 23:
                int i23 = PersonalActivityV2.DEFAULT_VALUE;
                return new Handler(Looper.getMainLooper());
            case 24:
                int i24 = SetPaymentMethodActivity.DEFAULT_CODE;
                return new ArrayList();
            case 25:
                int i25 = SetPaymentMethodActivity.DEFAULT_CODE;
                return new PaymentMethodAdapter();
            case 26:
                int i26 = SettingsActivity.DEFAULT_CODE;
                return new Handler(Looper.getMainLooper());
            case 27:
                int i27 = LogInInputMobileFragment.defaultResult;
                return new Handler(Looper.getMainLooper());
            case 28:
                // The device query runs at invoke time, so its result reflects the account service
                // at that moment.
                return CommonUtils.getAccountService().queryDevice("");
            default:
                // The default case covers index 29 and any other unlisted value.
                IconResources[] values = IconResources.values();
                // mapCapacity sizes the map to hold every constant without a rehash. Smaller
                // results are raised to 16, so an enum of only a few constants, whose computed
                // capacity is well under 16, still gets 16.
                int capacity = MapsKt.mapCapacity(values.length);
                LinkedHashMap linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
                // A LinkedHashMap keeps the enum's declaration order. Constant names are unique,
                // so no entry overwrites another. Each name maps to that constant's getCharacter
                // value.
                for (IconResources iconResources : values) {
                    linkedHashMap.put(iconResources.name(), iconResources.getCharacter());
                }
                return linkedHashMap;
        }
    }
}
