/*
 * Dispatches one deferred camera, sharing, ad or floating-view action, chosen by kind, with its
 * inputs captured as four untyped arguments. run reads the four fields once and then switches on
 * kind. Each case is self-contained and returns, and cases share no state beyond the objects they
 * are given. Several cases change fields of the activity passed as first and then attach a
 * floating view through the FloatingViewManager singleton, so they touch that activity's views and
 * must run where Android allows view access.
 */
package app.camera;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Size;
import android.widget.TextView;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageProxy;
import androidx.camera.mlkit.vision.MlKitAnalyzer;

import com.imuxuan.floatingview.FloatingMagnetView;
import com.jalrevo.lib.apm.network.bean.NQEQualityBean;
import com.galviza.adsdk.widgets.Interstitial.InterstitialAdView;
import com.galviza.adsdk.widgets.interfaces.AdShowCallback;
import com.galviza.jalrevo.core.base.BaseActivity;
import com.galviza.jalrevo.core.bean.req.CommonShareReq;
import com.galviza.jalrevo.core.config.AppConfig;
import com.galviza.jalrevo.core.dialog.ShareDialog;
import com.galviza.jalrevo.core.init.ActivityTraceInitTask;
import com.galviza.jalrevo.core.ui.widget.CustomFloatingView;
import com.galviza.jalrevo.jara_packet.ui.activity.ReferEarnHomePageActivity;
import com.galviza.jalrevo.ui.activity.LifeBillsHomeActivity;
import com.galviza.jalrevo.ui.activity.test.NQETestActivity;
import com.galviza.jalrevo.util.ActivityUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.Executor;

import app.dispatch2.CallbackDispatcher;
import app.floating.FloatingViewManager;
import app.jara.refer.CountDownFinishListener;
import app.screen.nav.HomeFloatingAdapter;
import app.view.FileExtKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import share.SharePresenter;

/**
 * Runs one of several deferred actions, chosen by kind, over four captured arguments.
 */
public final class DeferredActionRunner implements Runnable {
    /**
     * Selects the branch in run; it is the last constructor argument even though it is declared as
     * the first field.
     */
    public final int kind;
    /**
     * The four arguments are stored as given; their meaning and required type depend entirely on
     * kind.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public DeferredActionRunner(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Each case casts its four arguments to fixed types; a mismatched argument throws
     * ClassCastException before any action runs. A kind without a case does nothing.
     */
    @Override // java.lang.Runnable
    public final void run() {
        Object second = this.second;
        Object first = this.first;
        Object fourth = this.fourth;
        Object third = this.third;
        // Kinds 1, 4 and 8 to 16 have no case here.
        switch (this.kind) {
            // Kind 0 starts a capture that saves to the given output options, with the saved
            // callback delivered on the given executor.
            case 0:
                int i = ImageCapture.ERROR_UNKNOWN;
                ((ImageCapture) first).takePicture((ImageCapture.OutputFileOptions) second, (Executor) third, (ImageCapture.OnImageSavedCallback) fourth);
                return;
            // Kind 2 combines the two maps with the timestamp of the image in third into one
            // result and passes it to d's accept.
            case 2:
                Size size = MlKitAnalyzer.g;
                MlKitAnalyzer mlKitAnalyzer = (MlKitAnalyzer) first;
                mlKitAnalyzer.d.accept(new MlKitAnalyzer.Result((HashMap) second, ((ImageProxy) third).getImageInfo().getTimestamp(), (HashMap) fourth));
                return;
            case 3:
                ShareDialog commonShareDialog = new ShareDialog((Activity) first);
                // second is parsed after the dialog is built but before show, so a non-numeric
                // string such as "x" throws NumberFormatException and nothing is shown.
                commonShareDialog.setH5ShareText(Integer.parseInt((String) second), (String) third, (String) fourth);
                commonShareDialog.show();
                return;
            case 5:
                // Kind 5: a null Intent gives a null target Uri for the write.
                Intent intent = (Intent) third;
                File file = (File) first;
                FileExtKt.writeFileToUri(file, (BaseActivity) second, intent != null ? intent.getData() : null);
                // The callback is held only weakly; if it has been collected, the file is still
                // written but nobody is notified.
                Function1 function1 = (Function1) ((WeakReference) fourth).get();
                if (function1 != null) {
                    function1.invoke(file);
                    return;
                }
                return;
            case 6:
                String countDownSeconds = (String) third;
                String originPath = (String) fourth;
                int i3 = LifeBillsHomeActivity.DEFAULT_FLAGS;
                LifeBillsHomeActivity lifeBillsHomeActivity = (LifeBillsHomeActivity) first;
                // Kind 6 does nothing when second is null or empty. Inside the try, a throw skips
                // the remaining setters, so reqJsonStr is stored before the view is touched.
                if (!TextUtils.isEmpty((String) second)) {
                    try {
                        lifeBillsHomeActivity.reqJsonStr = (String) second;
                        lifeBillsHomeActivity.getFloatingView().setReqJsonStr((String) second);
                        lifeBillsHomeActivity.countDownSeconds = countDownSeconds;
                        lifeBillsHomeActivity.getFloatingView().setOriginPath(originPath);
                        lifeBillsHomeActivity.getFloatingView().setMagnetViewListener(new CallbackDispatcher(lifeBillsHomeActivity, 13, originPath, false));
                        // A non-numeric countdown throws here and leaves the view's default
                        // countdown, as on the refer-earn page; the view is still attached and started.
                        lifeBillsHomeActivity.getFloatingView().setCountDownSeconds(Long.parseLong(countDownSeconds));
                    } catch (Exception unused) {
                    }
                    FloatingViewManager.getInstance().attach(lifeBillsHomeActivity);
                    lifeBillsHomeActivity.getFloatingView().startCountDown();
                    return;
                }
                return;
            case 7:
                // Kind 7 acts only when the activity on top has the local class name given in
                // first. With no top activity, it returns at once.
                Activity topActivity = ActivityUtils.getTopActivity();
                if (topActivity == null) {
                    return;
                }
                String localClassName = topActivity.getLocalClassName();
                if (((String) first).equals(localClassName)) {
                    // Both paths parse second as an integer outside any try, so a non-numeric
                    // value throws. The presenter path ignores third and builds its request from
                    // the parsed value and fourth.
                    if (AppConfig.useSharePresenter()) {
                        SharePresenter sharePresenter = new SharePresenter(topActivity);
                        int parseInt = Integer.parseInt((String) second);
                        sharePresenter.state = parseInt;
                        sharePresenter.share(new CommonShareReq(parseInt, (String) fourth));
                        return;
                    } else {
                        ShareDialog shareDialog = new ShareDialog(topActivity);
                        shareDialog.setH5ShareText(Integer.parseInt((String) second), (String) third, (String) fourth);
                        shareDialog.show();
                        return;
                    }
                }
                return;
            // Kinds 17 and 18 only cast their arguments and forward them to a single call.
            case 17:
                ((InterstitialAdView) first).handleZipFile((WeakReference) second, (File) third, (AdShowCallback) fourth);
                return;
            case 18:
                ActivityTraceInitTask.reportNetworkQuality((BaseActivity) first, (Integer) second, (Integer) third, (NQEQualityBean) fourth);
                return;
            case 19:
                NQETestActivity nQETestActivity = (NQETestActivity) first;
                TextView textView = nQETestActivity.readLogView;
                if (textView != null) {
                    // Kind 19 writes three lines; for example, second 2 and third "WIFI" give
                    // "networkQualityType: 2", then "networkState:WIFI", then the bean's string
                    // form. With no readLogView, nothing is written.
                    textView.setText("networkQualityType: " + ((Integer) second) + " \nnetworkState:" + ((String) third) + " \nnqeQuality: " + ((NQEQualityBean) fourth));
                    return;
                }
                return;
            case 20:
                int i4 = ReferEarnHomePageActivity.DEFAULT_ZERO;
                ReferEarnHomePageActivity referEarnHomePageActivity = (ReferEarnHomePageActivity) first;
                String reqJson = (String) second;
                // Kind 20 returns when second is null or empty, leaving any existing view
                // untouched.
                if (TextUtils.isEmpty(reqJson)) {
                    return;
                }
                // A view is created only when none exists. The stored pending seconds are parsed
                // first, so a value such as "abc" throws, no view is built, and the null check
                // below returns without attaching anything.
                if (referEarnHomePageActivity.floatingView == null) {
                    try {
                        String pendingJson = referEarnHomePageActivity.pendingJson;
                        String selectedTab = referEarnHomePageActivity.getPendingVisitSeconds();
                        Long.parseLong(selectedTab);
                        // The new view is built from the previous pendingJson; the fresh reqJson
                        // is applied just below.
                        CustomFloatingView customFloatingView = new CustomFloatingView(referEarnHomePageActivity, pendingJson);
                        referEarnHomePageActivity.floatingView = customFloatingView;
                        customFloatingView.setCallBack(new CountDownFinishListener(referEarnHomePageActivity));
                        FloatingViewManager.getInstance().customView(referEarnHomePageActivity.floatingView);
                    } catch (Exception unused2) {
                    }
                }
                CustomFloatingView customFloatingView2 = referEarnHomePageActivity.floatingView;
                if (customFloatingView2 != null) {
                    if (reqJson != null) {
                        referEarnHomePageActivity.pendingJson = reqJson;
                        customFloatingView2.setReqJsonStr(reqJson);
                    }
                    // A null third keeps the previous tab and countdown. A non-numeric third is
                    // still stored in pendingVisitSeconds, but the view's countdown is left unchanged.
                    if (third != null) {
                        referEarnHomePageActivity.setPendingVisitSeconds((String) third);
                        try {
                            CustomFloatingView customFloatingView3 = referEarnHomePageActivity.floatingView;
                            if (customFloatingView3 != null) {
                                customFloatingView3.setCountDownSeconds(Long.parseLong((String) third));
                            }
                        } catch (Exception unused3) {
                        }
                    }
                    // A throw while setting the origin path or listener is swallowed, and the view
                    // is still attached and started.
                    if (fourth != null) {
                        try {
                            CustomFloatingView customFloatingView4 = referEarnHomePageActivity.floatingView;
                            if (customFloatingView4 != null) {
                                customFloatingView4.setOriginPath((String) fourth);
                            }
                            FloatingMagnetView magnetView = referEarnHomePageActivity.floatingView;
                            if (magnetView != null) {
                                magnetView.setMagnetViewListener(new HomeFloatingAdapter(referEarnHomePageActivity, (String) fourth));
                                Unit unit = Unit.INSTANCE;
                            }
                        } catch (Exception unused4) {
                            Unit unit2 = Unit.INSTANCE;
                        }
                    }
                    // Attach runs before startCountDown on every call that has a view, including
                    // calls where the view already existed.
                    FloatingViewManager.getInstance().attach(referEarnHomePageActivity);
                    CustomFloatingView customFloatingView6 = referEarnHomePageActivity.floatingView;
                    if (customFloatingView6 != null) {
                        customFloatingView6.startCountDown();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
