/*
 * SoLoader recovery for native library load failures, acting both as a factory and as a single
 * strategy. get builds a composite AgreementNavigator whose strategies are a fresh
 * NativeLibRecovery followed by seven others, with the counter set to 0. recover checks the app's
 * sourceDir file: if the file exists and the shared AgreementNavigator accepts the path through
 * update, each RecoverableSoSource in the array is replaced by its recovered form and true is
 * returned. Otherwise, recover reports success only when the navigator's counter differs from the
 * snapshot taken at construction.
 */
package dalrovio;

import android.content.Context;

import app.bridge.factory.LivenessCallback;
import app.bridge2.BridgeFactory;
import app.bridge2.ToastViewFactory;
import app.device.DeviceRecoveryStrategy;
import app.dispatch2.CallbackDispatcher;
import app.ui.routing.AgreementNavigator;
import app.viewid.ViewIdGenerator;

import com.facebook.soloader.RecoverableSoSource;
import com.facebook.soloader.SoSource;
import com.facebook.soloader.recovery.RecoveryStrategy;
import com.facebook.soloader.recovery.RecoveryStrategyFactory;

import java.io.File;

public final class NativeLibRecovery implements RecoveryStrategyFactory, RecoveryStrategy {

    public final Context context;

    public final AgreementNavigator agreementNavigator;

    public final int counterSnapshot;

    @Override
    public final RecoveryStrategy get() {
        Context context = this.context;
        AgreementNavigator agreementManager = agreementNavigator;
        // The new strategy takes its own counter snapshot from the navigator at this moment, so a
        // later change to the counter lets its recover return true.
        NativeLibRecovery nativeLibRecovery = new NativeLibRecovery(context, agreementManager);
        CallbackDispatcher callbackDispatcher = new CallbackDispatcher(context, 4, agreementManager, false);
        final DeviceRecoveryStrategy deviceRecoveryStrategy = new DeviceRecoveryStrategy(1);
        final RecoveryStrategy recoveryStrategy = nativeLibRecovery;
        final CallbackDispatcher callbackDispatcher2 = callbackDispatcher;
        final LivenessCallback livenessCallback = new LivenessCallback(context, 4);
        ViewIdGenerator viewIdGenerator = new ViewIdGenerator();
        // The ViewIdGenerator starts from this instance's snapshot, not from the navigator's
        // current counter.
        viewIdGenerator.counter = counterSnapshot;
        final ViewIdGenerator viewIdGenerator2 = viewIdGenerator;
        final BridgeFactory bridgeFactory = new BridgeFactory(1);
        final ToastViewFactory toastViewFactory = new ToastViewFactory(1);
        AgreementNavigator composite = new AgreementNavigator();
        // There are eight entries, and the two DeviceRecoveryStrategy entries are separate
        // objects.
        composite.strategies = new RecoveryStrategy[]{recoveryStrategy, callbackDispatcher2, deviceRecoveryStrategy, livenessCallback, viewIdGenerator2, bridgeFactory, toastViewFactory, new DeviceRecoveryStrategy(1)};
        composite.counter = 0;
        return composite;
    }

    @Override
    public final boolean recover(UnsatisfiedLinkError unsatisfiedLinkError, SoSource[] soSources) {
        int i;
        Context context = this.context;
        String sourceDir = context.getApplicationInfo().sourceDir;
        File file = new File(sourceDir);
        AgreementNavigator agreementManager = agreementNavigator;
        if (file.exists() && agreementManager.update(sourceDir)) {
            // Sources are swapped inside the caller's array, so the caller sees the recovered
            // ones. Sources that are not recoverable stay as they are.
            for (i = 0; i < soSources.length; i++) {
                SoSource soSource = soSources[i];
                if (soSource instanceof RecoverableSoSource) {
                    soSources[i] = ((RecoverableSoSource) soSource).recover(context);
                }
            }
            return true;
        }
        int snapshot = counterSnapshot;
        // The counter is read under the navigator's lock, the same lock the constructor holds
        // while taking the snapshot.
        synchronized (agreementManager) {
            i = agreementManager.counter;
        }
        // Recoverable only if the shared counter moved since this strategy was created
        return snapshot != i;
    }

    public NativeLibRecovery(Context context, AgreementNavigator agreementNavigator) {
        int i;
        this.context = context;
        this.agreementNavigator = agreementNavigator;
        // recover later compares the counter against this value.
        synchronized (agreementNavigator) {
            i = agreementNavigator.counter;
        }
        counterSnapshot = i;
    }

    /**
     * This constructor creates its own navigator and calls update with the current sourceDir right
     * away, before any recover call passes that path again.
     */
    public NativeLibRecovery(Context context, int counterSnapshot) {
        this.context = context;
        this.counterSnapshot = counterSnapshot;
        AgreementNavigator agreementNavigator = new AgreementNavigator(1);
        this.agreementNavigator = agreementNavigator;
        agreementNavigator.update(context.getApplicationInfo().sourceDir);
    }
}
