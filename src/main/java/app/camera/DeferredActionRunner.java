package app.camera;

import android.app.Activity;
import android.content.Intent;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.text.TextUtils;
import android.util.Size;
import android.view.Surface;
import android.widget.TextView;

import androidx.camera.camera2.internal.compat.d_2;
import androidx.camera.core.DynamicRange;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Logger;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor;
import androidx.camera.mlkit.vision.MlKitAnalyzer;
import androidx.camera.view.H_2;
import androidx.camera.view.p_2;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.Configuration;
import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkGenerationalId;

import com.facebook.react.bridge.Callback;
import com.facebook.react.devsupport.DefaultDevLoadingViewImplementation;
import com.facebook.react.devsupport.DevSupportManagerBase;
import com.facebook.react.modules.camera.ImageStoreManager;
import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.crashlytics.internal.metadata.UserMetadata;
import com.imuxuan.floatingview.FloatingMagnetView;
import com.jalrevo.lib.apm.network.bean.NQEQualityBean;
import com.galviza.adsdk.widgets.Interstitial.InterstitialAdView;
import com.galviza.adsdk.widgets.Interstitial;
import com.galviza.adsdk.widgets.Interstitial.InterstitialAdView$downloadZip$1;
import com.galviza.adsdk.widgets.interfaces.AdShowCallback;
import com.galviza.jalrevo.core.base.BaseActivity;
import com.galviza.jalrevo.core.bean.req.CommonShareReq;
import com.galviza.jalrevo.core.config.AppConfig;
import com.galviza.jalrevo.core.dialog.ShareDialog;
import com.galviza.jalrevo.core.init.ActivityTraceInitTask;
import com.galviza.jalrevo.core.fendenex.modules.PPRNBridge;
import com.galviza.jalrevo.core.ui.widget.CustomFloatingView;
import com.galviza.jalrevo.jara_packet.ui.activity.ReferEarnHomePageActivity;
import com.galviza.jalrevo.ui.activity.LifeBillsHomeActivity;
import com.galviza.jalrevo.ui.activity.test.NQETestActivity;
import com.galviza.jalrevo.util.ActivityUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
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
    public final int kind;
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
     * ClassCastException before any action runs. Kinds above 20 fall to the default branch.
     */
    @Override // java.lang.Runnable
    public final void run() {
        Object second = this.second;
        Object first = this.first;
        Object fourth = this.fourth;
        Object third = this.third;
        switch (this.kind) {
            case 0:
                int i = ImageCapture.ERROR_UNKNOWN;
                ((ImageCapture) first).takePicture((ImageCapture.OutputFileOptions) second, (Executor) third, (ImageCapture.OnImageSavedCallback) fourth);
                return;
            case 1: {
                DynamicRange dynamicRange = (DynamicRange) second;
                Map map = (Map) third;
                CallbackToFutureAdapter.Completer completer = (CallbackToFutureAdapter.Completer) fourth;
                DualSurfaceProcessor dualSurfaceProcessor = (DualSurfaceProcessor) first;
                // An init failure fails the completer's future instead of escaping on the executor
                // thread.
                try {
                    dualSurfaceProcessor.a.init(dynamicRange, map);
                    completer.set(null);
                } catch (RuntimeException e) {
                    completer.setException(e);
                }
                return;
            }
            case 2:
                Size size = MlKitAnalyzer.g;
                MlKitAnalyzer mlKitAnalyzer = (MlKitAnalyzer) first;
                // The result pairs the two maps with the timestamp of the image in third. This
                // branch does not close the image.
                mlKitAnalyzer.d.accept(new MlKitAnalyzer.Result((HashMap) second, ((ImageProxy) third).getImageInfo().getTimestamp(), (HashMap) fourth));
                return;
            case 3:
                PPRNBridge.showCommonShareDialog((Activity) first, (String) second, (String) third, (String) fourth);
                return;
            case 4:
                DefaultScheduler.b((DefaultScheduler) first, (TransportContext) second, (TransportScheduleCallback) third, (EventInternal) fourth);
                return;
            case 5:
                Intent intent = (Intent) third;
                File file = (File) first;
                // A null intent passes a null uri to writeFileToUri.
                FileExtKt.writeFileToUri(file, (BaseActivity) second, intent != null ? intent.getData() : null);
                // The callback is held weakly; if it has been collected, the file is still
                // written, but nothing is notified.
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
                // An empty or null second argument does nothing.
                if (!TextUtils.isEmpty((String) second)) {
                    try {
                        lifeBillsHomeActivity.reqJsonStr = (String) second;
                        lifeBillsHomeActivity.getFloatingView().setReqJsonStr((String) second);
                        lifeBillsHomeActivity.countDownSeconds = countDownSeconds;
                        // A non-numeric countdown throws here and skips the rest of the setters,
                        // yet the view is still attached and started. For example, "abc" is stored
                        // in countDownSeconds while the view's countdown stays unset.
                        lifeBillsHomeActivity.getFloatingView().setCountDownSeconds(Long.parseLong(countDownSeconds));
                        lifeBillsHomeActivity.getFloatingView().setOriginPath(originPath);
                        lifeBillsHomeActivity.getFloatingView().setMagnetViewListener(new CallbackDispatcher(lifeBillsHomeActivity, 13, originPath, false));
                    } catch (Exception unused) {
                    }
                    FloatingViewManager.getInstance().attach(lifeBillsHomeActivity);
                    lifeBillsHomeActivity.getFloatingView().start();
                    return;
                }
                return;
            case 7:
                Activity topActivity = ActivityUtils.getTopActivity();
                // With no top activity, nothing is shown.
                if (topActivity == null) {
                    return;
                }
                String localClassName = topActivity.getLocalClassName();
                // The share runs only if the top activity's local class name equals first, so any
                // other screen on top gets nothing.
                if (((String) first).equals(localClassName)) {
                    if (AppConfig.useSharePresenter()) {
                        SharePresenter sharePresenter = new SharePresenter(topActivity);
                        // The second argument must be an integer string; parseInt throws
                        // NumberFormatException out of run otherwise. This branch does not use
                        // third.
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
            // Cases 8 to 10 pass the camera2 capture callbacks unchanged to field a.
            case 8:
                ((d_2) first).a.onCaptureCompleted((CameraCaptureSession) second, (CaptureRequest) third, (TotalCaptureResult) fourth);
                return;
            case 9:
                ((d_2) first).a.onCaptureProgressed((CameraCaptureSession) second, (CaptureRequest) third, (CaptureResult) fourth);
                return;
            case 10:
                ((d_2) first).a.onCaptureFailed((CameraCaptureSession) second, (CaptureRequest) third, (CaptureFailure) fourth);
                return;
            case 11: {
                DynamicRange dynamicRange = (DynamicRange) second;
                Map map = (Map) third;
                CallbackToFutureAdapter.Completer completer = (CallbackToFutureAdapter.Completer) fourth;
                DefaultSurfaceProcessor defaultSurfaceProcessor = (DefaultSurfaceProcessor) first;
                try {
                    defaultSurfaceProcessor.a.init(dynamicRange, map);
                    completer.set(null);
                } catch (RuntimeException e) {
                    completer.setException(e);
                }
                return;
            }
            case 12:
                H_2 textureViewImpl = (H_2) first;
                // The listener is notified and cleared before the surface is released. g and h are
                // cleared only while they still hold this same future and request, so newer ones
                // set in the meantime are kept.
                Logger.d("TextureViewImpl", "Safe to release surface.");
                p_2 surfaceListener = textureViewImpl.l;
                if (surfaceListener != null) {
                    surfaceListener.onSurfaceNotInUse();
                    textureViewImpl.l = null;
                }
                ((Surface) second).release();
                if (textureViewImpl.g == ((ListenableFuture) third)) {
                    textureViewImpl.g = null;
                }
                if (textureViewImpl.h == ((SurfaceRequest) fourth)) {
                    textureViewImpl.h = null;
                    return;
                }
                return;
            case 13:
                Schedulers.b((List) first, (WorkGenerationalId) second, (Configuration) third, (WorkDatabase) fourth);
                return;
            case 14:
                DefaultDevLoadingViewImplementation.a((Integer) first, (Integer) second, (DefaultDevLoadingViewImplementation) third, (String) fourth);
                return;
            case 15:
                DevSupportManagerBase.k((DevSupportManagerBase) first, (String) second, (File) third, (DevSupportManagerBase.CallbackWithBundleLoader) fourth);
                return;
            case 16:
                UserMetadata.c((UserMetadata) first, (String) second, (Map) third, (List) fourth);
                return;
            case 17:
                InterstitialAdView$downloadZip$1.handleDownloadedZip((InterstitialAdView) first, (WeakReference) second, (File) third, (AdShowCallback) fourth);
                return;
            case 18:
                ActivityTraceInitTask.reportNetworkQuality((BaseActivity) first, (Integer) second, (Integer) third, (NQEQualityBean) fourth);
                return;
            case 19:
                NQETestActivity nQETestActivity = (NQETestActivity) first;
                TextView textView = nQETestActivity.readLogView;
                // Nothing is written while readLogView is null.
                if (textView != null) {
                    textView.setText("networkQualityType: " + ((Integer) second) + " \nnetworkState:" + ((String) third) + " \nnqeQuality: " + ((NQEQualityBean) fourth));
                    return;
                }
                return;
            case 20:
                int i4 = ReferEarnHomePageActivity.DEFAULT_ZERO;
                ReferEarnHomePageActivity referEarnHomePageActivity = (ReferEarnHomePageActivity) first;
                String reqJson = (String) second;
                if (TextUtils.isEmpty(reqJson)) {
                    return;
                }
                // The view is created at most once. Long.parseLong only checks the stored tab; a
                // null or non-numeric value throws, the view is not created, and the block below
                // is skipped because floatingView stays null.
                if (referEarnHomePageActivity.floatingView == null) {
                    try {
                        String pendingJson = referEarnHomePageActivity.pendingJson;
                        String selectedTab = referEarnHomePageActivity.selectedTab;
                        Long.parseLong(selectedTab);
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
                    // still stored in selectedTab, but the view's countdown is left unchanged.
                    if (third != null) {
                        referEarnHomePageActivity.selectedTab = (String) third;
                        try {
                            CustomFloatingView customFloatingView3 = referEarnHomePageActivity.floatingView;
                            if (customFloatingView3 != null) {
                                customFloatingView3.setCountDownSeconds(Long.parseLong((String) third));
                            }
                        } catch (Exception unused3) {
                        }
                    }
                    // A null fourth keeps the previous origin path and listener.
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
                    // This runs on every call that has a non-empty json and a view, even when the
                    // view already existed.
                    FloatingViewManager.getInstance().attach(referEarnHomePageActivity);
                    CustomFloatingView customFloatingView6 = referEarnHomePageActivity.floatingView;
                    if (customFloatingView6 != null) {
                        customFloatingView6.start();
                        return;
                    }
                    return;
                }
                return;
            default:
                ImageStoreManager.a((ImageStoreManager) first, (String) second, (Callback) third, (Callback) fourth);
                return;
        }
    }
}
