/*
 * Packs many small lazy factories into one Function0. The index fixed at construction picks a case
 * in invoke, and that case is evaluated again on every call. Cases that use new return a fresh
 * object each time, while case 14 returns the shared ComponentHolder instance. Several cases only
 * read a static companion and return Unit. Any index outside 0 to 28, negatives included, falls to
 * the default and builds an ExpireCountdownTask.
 */
package app.ad;

import app.common.prefs.AppUtils2;

import app.valrebex.dialog.TermsConditionsWithEventDialogFactory;
import app.valrebex.dialog.CongratulationsDialogFactory;
import app.valrebex.dialog.TurnOnAutoSaveDialogFactory;
import app.valrebex.dialog.WhyTurnOffSaveDialogFactory;
import app.valrebex.dialog.WithdrawSureDialogFactory;

import app.credit.item.ExpireCountdownTask;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.base.ShellApplication;
import com.galviza.jalrevo.betting.ui.activity.BettingHomeActivity;
import com.galviza.jalrevo.betting.ui.adapter.BettingRaceScheduleAdapter;
import com.galviza.jalrevo.betting.ui.adapter.QuickBettingGameAdapter;
import com.galviza.jalrevo.betting.ui.adapter.QuickBettingSportsAdapter;
import com.galviza.jalrevo.betting.ui.dialog.PickBettingBillerDialog;
import com.galviza.jalrevo.betting.ui.view.ModelQuickBettingView;
import com.galviza.jalrevo.core.provider.IPushModule;
import com.galviza.jalrevo.custom_view.utils.CommonViewExtKt;
import com.galviza.jalrevo.valrebex.ui.dialog.CashBoxTermsConditionsWithEventDialogFragment;
import com.galviza.jalrevo.valrebex.ui.dialog.CongratulationsDialogFragment;
import com.galviza.jalrevo.valrebex.ui.dialog.TurnOnAutoSaveDialogFragment;
import com.galviza.jalrevo.valrebex.ui.dialog.WhyTurnOffSaveDialogFragment;
import com.galviza.jalrevo.valrebex.ui.dialog.WithdrawSureDialogFragment;
import com.galviza.jalrevo.service.PushMainService;
import com.galviza.jalrevo.util.ScreenUtils;

import io.reactivex.disposables.CompositeDisposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.holder.ComponentHolder;
import app.push.PushMainServiceStarter;
import app.network.CronetWrapInterceptor;

public final class LazyInitializer implements Function0 {
    /**
     * The index is final, so one instance always yields the same kind of value.
     */
    public final int index;

    public LazyInitializer(int index) {
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return new ArrayList();
            case 1: {
                // The flag is read and discarded; only the new map is returned.
                int flag = ShellApplication.initFlag;
                return new LinkedHashMap();
            }
            case 2:
                return new CronetWrapInterceptor();
            case 3:
                // Returns the stored switch as a boxed Boolean, or false when nothing has been
                // saved.
                return AppUtils2.getBooleanPref("key_switch_network_stack", false);
            case 4: {
                PushMainServiceStarter starter = PushMainServiceStarter.INSTANCE;
                // Looks up the IPushModule provider through ARouter's service navigation. The
                // starter singleton is read first and is not otherwise used here.
                return ARouter.getInstance().navigation(IPushModule.class);
            }
            case 5:
                // 16 dp converted to pixels and boxed as an Integer.
                return CommonViewExtKt.getDp(16);
            case 6:
                return new ArrayList();
            case 7:
                // A Handler on the main looper, so work posted to it runs on the main thread.
                return new Handler(Looper.getMainLooper());
            case 8:
                return new ArrayList();
            case 9: {
                // Reading the static companion field makes the runtime initialize that class if it
                // has not been initialized yet. Nothing is built, and the caller receives Unit.
                // Cases 10 and 18 to 25 follow the same shape.
                BettingHomeActivity.Companion companion = BettingHomeActivity.Companion;
                return Unit.INSTANCE;
            }
            case 10: {
                BettingHomeActivity.Companion companion = BettingHomeActivity.Companion;
                return Unit.INSTANCE;
            }
            case 11: {
                // Gives the width of each of three items across the screen after 60 dp is taken
                // off, using integer division. For example, a 1080 px screen where 60 dp equals
                // 180 px gives (1080 - 180) / 3 = 300.
                return Integer.valueOf((ScreenUtils.getScreenWidth() - CommonViewExtKt.getDp(60)) / 3);
            }
            case 12: {
                // Each call returns a separate, empty CompositeDisposable.
                return new CompositeDisposable();
            }
            case 13:
                // PickBettingBillerDialog's biller list starts empty.
                return new ArrayList<>();
            case 14:
                // Unlike the other cases, this returns the same shared object on every call rather
                // than a new one.
                return ComponentHolder.shared;
            case 15: {
                return new BettingRaceScheduleAdapter();
            }
            case 16: {
                int flag = ModelQuickBettingView.defaultZero;
                return new QuickBettingGameAdapter();
            }
            case 17: {
                int flag = ModelQuickBettingView.defaultZero;
                return new QuickBettingSportsAdapter();
            }
            case 18: {
                CashBoxTermsConditionsWithEventDialogFragment.Companion termsConditionsWithEventDialogFactory = CashBoxTermsConditionsWithEventDialogFragment.Companion;
                return Unit.INSTANCE;
            }
            case 19: {
                CongratulationsDialogFragment.Companion congratulationsDialogFactory = CongratulationsDialogFragment.Companion;
                return Unit.INSTANCE;
            }
            case 20: {
                CongratulationsDialogFragment.Companion congratulationsDialogFactory = CongratulationsDialogFragment.Companion;
                return Unit.INSTANCE;
            }
            case 21: {
                TurnOnAutoSaveDialogFragment.Companion turnOnAutoSaveDialogFactory = TurnOnAutoSaveDialogFragment.Companion;
                return Unit.INSTANCE;
            }
            case 22: {
                TurnOnAutoSaveDialogFragment.Companion turnOnAutoSaveDialogFactory = TurnOnAutoSaveDialogFragment.Companion;
                return Unit.INSTANCE;
            }
            case 23: {
                WhyTurnOffSaveDialogFragment.Companion whyTurnOffSaveDialogFactory = WhyTurnOffSaveDialogFragment.Companion;
                return Unit.INSTANCE;
            }
            case 24: {
                WithdrawSureDialogFragment.Companion withdrawSureDialogFactory = WithdrawSureDialogFragment.Companion;
                return Unit.INSTANCE;
            }
            case 25: {
                WithdrawSureDialogFragment.Companion withdrawSureDialogFactory = WithdrawSureDialogFragment.Companion;
                return Unit.INSTANCE;
            }
            case 26:
                // Returns Unit without touching any class.
                return Unit.INSTANCE;
            case 27:
                return new Handler(Looper.getMainLooper());
            case 28:
                // Uses a 12-hour clock with spaced colons, so 13:05:09 becomes "01 : 05 : 09".
                // Each call creates its own formatter, so one instance is never shared between
                // callers.
                return new SimpleDateFormat("hh : mm : ss", Locale.ENGLISH);
            default:
                return new ExpireCountdownTask();
        }
    }
}
