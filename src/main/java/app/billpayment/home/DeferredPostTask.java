/*
 * Runs one of many small jobs chosen by taskType, holding its inputs in three untyped slots (host,
 * first, second) that run() casts to the types each case expects. Most cases treat host as an
 * Android Handler and post a new runnable carrying a numeric code and the two fragment slots, so
 * the real work happens later on that handler's thread. Cases 14 and 15 read a cached entry into
 * element 0 of an Object[] that serves as an out-parameter. Case 11 compresses an image and
 * reports start, success or failure as handler messages. A slot holding the wrong type for its
 * task makes run() throw ClassCastException.
 */
package app.billpayment.home;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import app.dispatch3.CreateOrderObserver;
import app.image.compress.ImageCompressor;
import androidx.camera.core.impl.utils.futures.ActionRunnable;

import cache.MappedEntry;
import cache.ResourceCache;

import com.growingio.android.debugger.DeferredStartRunnable;
import com.galviza.jalrevo.account.ui.fragment.auth.VerifySafePinFragment;
import com.galviza.jalrevo.account.ui.fragment.guardian.BaseAddGuardianFragment;
import com.galviza.jalrevo.account.ui.fragment.identify.IdentityVerificationStep0Fragment;
import com.galviza.jalrevo.account.ui.fragment.identify.IdentityVerificationStep1Fragment;
import com.galviza.jalrevo.account.ui.fragment.identify.IdentityVerificationStepFace2Fragment;
import com.galviza.jalrevo.account.ui.fragment.identify.IdentityVerificationUserProfileFragment;
import com.galviza.jalrevo.account.ui.fragment.login.LogInInputMobileFragment;
import com.galviza.jalrevo.account.ui.fragment.signup.SignUpStep1Fragment;
import com.galviza.jalrevo.account.ui.fragment.signup.SignUpStepInputPinV2Fragment;
import com.galviza.jalrevo.airtime.ui.fragment.TopUpAirtimeByNgFragment;
import com.galviza.jalrevo.core.base.BaseFragment;
import com.galviza.jalrevo.databundle.ui.fragment.DataBundleHomePageNgFragment;
import com.galviza.jalrevo.send_money.ui.fragment.to_bank.TransferToBankHomeFragment;
import com.galviza.jalrevo.send_money.ui.fragment.to_jalrevo.TransferToJalreVoHomeFragment;
import com.galviza.jalrevo.teller.ui.fragment.BillPaymentElectricityHomeFragment;
import com.galviza.jalrevo.teller.ui.fragment.BillPaymentTvHomeFragment;
import com.galviza.jalrevo.ui.fragment.HomeFragmentHomeTab;
import com.galviza.jalrevo.ui.fragment.HomeMeFragment;
import com.galviza.jalrevo.ui.fragment.HomePalmZoneTabV2;

import java.io.File;

import top.zibin.luban.InputStreamProvider;

/**
 * Depending on the task type, posts a follow-up runnable to a handler or runs a background step.
 */
public final class DeferredPostTask implements Runnable {
    /**
     * Selects the branch in run(); any value without its own case, such as 2 or 21, takes the
     * default branch, and only 0 reaches the post after the switch.
     */
    public final int taskType;
    /**
     * Untyped slots whose meaning depends on taskType; they are not final, and run() reads them
     * only when it executes, not at construction.
     */
    public Object host;
    public Object first;
    public Object second;

    /**
     * Stores its arguments rotated rather than by name: the host argument ends up in field second,
     * first in field host and second in field first. Callers must order arguments for that
     * mapping; for case 14, for example, the key String must be passed as first, the Object[] as
     * second and the ResourceCache as host.
     */
    public DeferredPostTask(Object host, int taskType, Object first, Object second) {
        this.taskType = taskType;
        this.second = host;
        this.host = first;
        this.first = second;
    }

    /**
     * Stores the handler and both fragments in host, first and second as named, the layout the
     * handler-posting cases expect.
     */
    public DeferredPostTask(Handler handler, BaseFragment baseFragment, BaseFragment baseFragment2, int taskType) {
        this.taskType = taskType;
        this.host = handler;
        this.first = baseFragment;
        this.second = baseFragment2;
    }

    @Override
    public final void run() {
        // Each handler-posting case passes first and second as the two fragment arguments of the
        // posted runnable and returns at once; posting only queues the runnable, so its code runs
        // after run() has finished.
        switch (this.taskType) {
            // Every taskType with no case of its own lands here, including 2 and anything above 20
            // or below 0, so such tasks must carry a Handler and two TopUpAirtimeByNgFragment
            // objects.
            default: {
                Handler handler = (Handler) this.host;
                TopUpAirtimeByNgFragment topUpAirtimeByNgFragment = (TopUpAirtimeByNgFragment) this.first;
                TopUpAirtimeByNgFragment topUpAirtimeByNgFragment2 = (TopUpAirtimeByNgFragment) this.second;
                // The posted code differs from the task type: type 21 and others post CreateOrderObserver
                // code 22, and type 19 posts code 17.
                handler.post(new CreateOrderObserver(22, topUpAirtimeByNgFragment, topUpAirtimeByNgFragment2));
                return;
            }
            // The home-screen cases 20, 18, 17 and 16 map to CreateOrderObserver codes 21, 13, 12
            // and 11, so the posted code cannot be worked out from the task type.
            case 20: {
                Handler handler = (Handler) this.host;
                TransferToJalreVoHomeFragment transferToJalreVoHomeFragment = (TransferToJalreVoHomeFragment) this.first;
                TransferToJalreVoHomeFragment transferToJalreVoHomeFragment2 = (TransferToJalreVoHomeFragment) this.second;
                handler.post(new CreateOrderObserver(21, transferToJalreVoHomeFragment, transferToJalreVoHomeFragment2));
                return;
            }
            case 19: {
                Handler handler = (Handler) this.host;
                TransferToBankHomeFragment transferToBankHomeFragment = (TransferToBankHomeFragment) this.first;
                TransferToBankHomeFragment transferToBankHomeFragment2 = (TransferToBankHomeFragment) this.second;
                handler.post(new CreateOrderObserver(17, transferToBankHomeFragment, transferToBankHomeFragment2));
                return;
            }
            case 18: {
                Handler handler = (Handler) this.host;
                HomePalmZoneTabV2 homePalmZoneTabV2 = (HomePalmZoneTabV2) this.first;
                HomePalmZoneTabV2 homePalmZoneTabV22 = (HomePalmZoneTabV2) this.second;
                handler.post(new CreateOrderObserver(13, homePalmZoneTabV2, homePalmZoneTabV22));
                return;
            }
            case 17: {
                Handler handler = (Handler) this.host;
                HomeMeFragment homeMeFragment = (HomeMeFragment) this.first;
                HomeMeFragment homeMeFragment2 = (HomeMeFragment) this.second;
                handler.post(new CreateOrderObserver(12, homeMeFragment, homeMeFragment2));
                return;
            }
            case 16: {
                Handler handler = (Handler) this.host;
                HomeFragmentHomeTab homeFragmentHomeTab = (HomeFragmentHomeTab) this.first;
                HomeFragmentHomeTab homeFragmentHomeTab2 = (HomeFragmentHomeTab) this.second;
                handler.post(new CreateOrderObserver(11, homeFragmentHomeTab, homeFragmentHomeTab2));
                return;
            }
            // Reads an entry that is already known: host is the one-slot result array, first the
            // MappedEntry and second the ResourceCache whose buffer the read uses; no load() call
            // happens here.
            case 15: {
                ((Object[]) this.host)[0] = ((MappedEntry) this.first).read(((ResourceCache) this.second).buffer);
                return;
            }
            case 14: {
                ResourceCache resourceCache = (ResourceCache) this.second;
                // load() runs before the lookup, so entries and buffer are in whatever state load
                // leaves them when the key is looked up and read.
                resourceCache.load();
                // Here host holds the String key and first the result array, the reverse of case
                // 15's slots.
                MappedEntry entry = resourceCache.entries.get((String) this.host);
                // On a missing key element 0 of the array is left untouched, so it stays null if
                // the array was new.
                if (entry != null) {
                    ((Object[]) this.first)[0] = entry.read(resourceCache.buffer);
                    return;
                }
                return;
            }
            // Cases 13 down to 3 post a DeferredStartRunnable with both fragments and false; tasks
            // 13, 12, 10, 9, 8, 7, 6, 5, 4 and 3 map to codes 25, 24, 15, 12, 11, 10, 9, 8, 7 and
            // 5.
            case 13: {
                Handler handler = (Handler) this.host;
                SignUpStepInputPinV2Fragment signUpStepInputPinV2Fragment = (SignUpStepInputPinV2Fragment) this.first;
                SignUpStepInputPinV2Fragment signUpStepInputPinV2Fragment2 = (SignUpStepInputPinV2Fragment) this.second;
                handler.post(new DeferredStartRunnable(signUpStepInputPinV2Fragment, 25, signUpStepInputPinV2Fragment2, false));
                return;
            }
            case 12: {
                Handler handler = (Handler) this.host;
                SignUpStep1Fragment signUpStep1Fragment = (SignUpStep1Fragment) this.first;
                SignUpStep1Fragment signUpStep1Fragment2 = (SignUpStep1Fragment) this.second;
                handler.post(new DeferredStartRunnable(signUpStep1Fragment, 24, signUpStep1Fragment2, false));
                return;
            }
            // Compresses one image: host is the Context, first the InputStreamProvider, second the
            // ImageCompressor whose handler receives message what 1 before work, 0 on success and
            // 2 on failure.
            case 11: {
                InputStreamProvider inputStreamProvider = (InputStreamProvider) this.first;
                ImageCompressor imageCompressor = (ImageCompressor) this.second;
                try {
                    // The start message is sent before compressing, so the receiver sees what 1
                    // even when compression then fails and what 2 follows.
                    imageCompressor.handler.sendMessage(imageCompressor.handler.obtainMessage(1));
                    File file = null;
                    try {
                        file = imageCompressor.compress((Context) this.host, inputStreamProvider);
                    }
                    finally {
                        // The provider is closed whether compress returns or throws; an exception
                        // from close itself also reaches the catch below and is reported as
                        // failure.
                        inputStreamProvider.close();
                    }
                    Message message = imageCompressor.handler.obtainMessage(0);
                    // arg1 carries the provider's index and the source path goes in the data
                    // Bundle, so the receiver can tell which input the result belongs to.
                    message.arg1 = inputStreamProvider.getIndex();
                    message.obj = file;
                    Bundle bundle = new Bundle();
                    bundle.putString("source", inputStreamProvider.getPath());
                    message.setData(bundle);
                    imageCompressor.handler.sendMessage(message);
                    return;
                }
                catch (Exception exception) {
                    // Any Exception from the start message, compress, close or building and
                    // sending the success message ends here; the failure message carries the same
                    // index and source path but no obj, so the receiver learns which input failed
                    // but not why. Errors that are not Exceptions still propagate out of run().
                    Message message = imageCompressor.handler.obtainMessage(2);
                    message.arg1 = inputStreamProvider.getIndex();
                    Bundle bundle = new Bundle();
                    bundle.putString("source", inputStreamProvider.getPath());
                    message.setData(bundle);
                    imageCompressor.handler.sendMessage(message);
                    return;
                }
            }
            case 10: {
                Handler handler = (Handler) this.host;
                LogInInputMobileFragment logInInputMobileFragment = (LogInInputMobileFragment) this.first;
                LogInInputMobileFragment logInInputMobileFragment2 = (LogInInputMobileFragment) this.second;
                handler.post(new DeferredStartRunnable(logInInputMobileFragment, 15, logInInputMobileFragment2, false));
                return;
            }
            case 9: {
                Handler handler = (Handler) this.host;
                IdentityVerificationUserProfileFragment identityVerificationUserProfileFragment = (IdentityVerificationUserProfileFragment) this.first;
                IdentityVerificationUserProfileFragment identityVerificationUserProfileFragment2 = (IdentityVerificationUserProfileFragment) this.second;
                handler.post(new DeferredStartRunnable(identityVerificationUserProfileFragment, 12, identityVerificationUserProfileFragment2, false));
                return;
            }
            case 8: {
                Handler handler = (Handler) this.host;
                IdentityVerificationStepFace2Fragment identityVerificationStepFace2Fragment = (IdentityVerificationStepFace2Fragment) this.first;
                IdentityVerificationStepFace2Fragment identityVerificationStepFace2Fragment2 = (IdentityVerificationStepFace2Fragment) this.second;
                handler.post(new DeferredStartRunnable(identityVerificationStepFace2Fragment, 11, identityVerificationStepFace2Fragment2, false));
                return;
            }
            case 7: {
                Handler handler = (Handler) this.host;
                IdentityVerificationStep1Fragment identityVerificationStep1Fragment = (IdentityVerificationStep1Fragment) this.first;
                IdentityVerificationStep1Fragment identityVerificationStep1Fragment2 = (IdentityVerificationStep1Fragment) this.second;
                handler.post(new DeferredStartRunnable(identityVerificationStep1Fragment, 10, identityVerificationStep1Fragment2, false));
                return;
            }
            case 6: {
                Handler handler = (Handler) this.host;
                IdentityVerificationStep0Fragment identityVerificationStep0Fragment = (IdentityVerificationStep0Fragment) this.first;
                IdentityVerificationStep0Fragment identityVerificationStep0Fragment2 = (IdentityVerificationStep0Fragment) this.second;
                handler.post(new DeferredStartRunnable(identityVerificationStep0Fragment, 9, identityVerificationStep0Fragment2, false));
                return;
            }
            case 5: {
                Handler handler = (Handler) this.host;
                BaseAddGuardianFragment baseAddGuardianFragment = (BaseAddGuardianFragment) this.first;
                BaseAddGuardianFragment baseAddGuardianFragment2 = (BaseAddGuardianFragment) this.second;
                handler.post(new DeferredStartRunnable(baseAddGuardianFragment, 8, baseAddGuardianFragment2, false));
                return;
            }
            case 4: {
                Handler handler = (Handler) this.host;
                DataBundleHomePageNgFragment dataBundleHomePageNgFragment = (DataBundleHomePageNgFragment) this.first;
                DataBundleHomePageNgFragment dataBundleHomePageNgFragment2 = (DataBundleHomePageNgFragment) this.second;
                handler.post(new DeferredStartRunnable(dataBundleHomePageNgFragment, 7, dataBundleHomePageNgFragment2, false));
                return;
            }
            case 3: {
                Handler handler = (Handler) this.host;
                VerifySafePinFragment verifySafePinFragment = (VerifySafePinFragment) this.first;
                VerifySafePinFragment verifySafePinFragment2 = (VerifySafePinFragment) this.second;
                handler.post(new DeferredStartRunnable(verifySafePinFragment, 5, verifySafePinFragment2, false));
                return;
            }
            // Case 1 here and case 0 below post ActionRunnable codes 7 and 6 for the TV and
            // electricity fragments.
            case 1: {
                ((Handler) this.host).post(new ActionRunnable(7, (BillPaymentTvHomeFragment) this.first, (BillPaymentTvHomeFragment) this.second));
                return;
            }
            // Case 0 has no body and no return, so it drops out of the switch to the post below;
            // every other branch returns before reaching that line.
            case 0: 
        }
        ((Handler) this.host).post(new ActionRunnable(6, (BillPaymentElectricityHomeFragment) this.first, (BillPaymentElectricityHomeFragment) this.second));
    }
}
