/*
 * Wraps the compat fingerprint manager so a caller can check whether fingerprint login can run,
 * start one authentication with its own callback, and cancel it. startListening stores the
 * callback and a new CancellationSignal, then passes the helper itself to authenticate as the
 * system callback. The overridden result methods log each event and forward it to the stored
 * callback, pulling out the Cipher when the result carries a CryptoObject. stopListening cancels
 * the signal and clears both fields, so events that arrive after it are only logged.
 */
package com.galviza.jalrevo.security.utils;

import logging.Logger2;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;

import javax.crypto.Cipher;

public class FingerPrintHelper extends FingerprintManagerCompat.AuthenticationCallback {
    public final Context context;
    public final FingerprintManagerCompat fingerprintManager;
    /**
     * Set by each startListening call and cleared by stopListening; while it is non-null, an
     * authentication may still be running.
     */
    public CancellationSignal cancellationSignal;
    /**
     * Receives the forwarded events; null after stopListening, and each result method checks for
     * null first.
     */
    public AuthenticationCallback callback;

    public FingerPrintHelper(Context context) {
        this.context = context;
        this.fingerprintManager = FingerprintManagerCompat.from(context);
    }

    /**
     * The device has a fingerprint sensor.
     */
    public final boolean isHardwareDetected() {
        return fingerprintManager != null && fingerprintManager.isHardwareDetected();
    }

    /**
     * At least one fingerprint is enrolled on the device.
     */
    public final boolean hasEnrolledFingerprints() {
        return fingerprintManager != null && fingerprintManager.hasEnrolledFingerprints();
    }

    /**
     * Unlike the two checks above, this also needs the USE_FINGERPRINT permission, and it returns
     * false before touching the manager when that permission is not granted.
     */
    public final boolean isFingerprintAvailable() {
        if (ContextCompat.checkSelfPermission(
                context, Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return fingerprintManager != null && fingerprintManager.isHardwareDetected() && fingerprintManager.hasEnrolledFingerprints();
    }

    /**
     * start listening fingerPrint event
     */
    public final void startListening(AuthenticationCallback callback) {
        this.callback = callback;
        // A new signal per call; a previous one is overwritten without being cancelled, so call
        // stopListening before starting again.
        cancellationSignal = new CancellationSignal();
        try {
            // No CryptoObject is passed, so the user is authenticated without binding a cipher
            // key.
            fingerprintManager.authenticate(null, 0, cancellationSignal, this, null);
        } catch (Exception exception) {
            Logger2.e("FingerPrintHelper", "startListen: ", exception);
            stopListening();
        }

    }

    /**
     * stop listening fingerPrint event
     */
    public final void stopListening() {
        try {
            if (cancellationSignal != null) {
                cancellationSignal.cancel();
                cancellationSignal = null;
            }
        } catch (Exception e) {
            Logger2.e("FingerPrintHelper", "stopsListen: ",e);
        }finally {
            // The finally block clears the signal even when cancel throws.
            cancellationSignal = null;
        }
        callback = null;
    }

    @Override
    public final void onAuthenticationError(int errMsgId, CharSequence errString) {
        super.onAuthenticationError(errMsgId, errString);
        Logger2.e("FingerPrintHelper", "onAuthenticationError: " + errString);
        if (callback != null) {
            callback.onAuthenticationError();
        }
    }

    @Override
    public final void onAuthenticationFailed() {
        Logger2.e("FingerPrintHelper", "onAuthenticationFailed: ");
        super.onAuthenticationFailed();
        if (callback != null) {
            callback.onAuthenticationFailed();
        }
    }

    @Override
    public final void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
        Logger2.e("FingerPrintHelper", "onAuthenticationSucceeded: ");
        super.onAuthenticationSucceeded(result);

        if (callback != null) {
            // Success is still reported when the result or its CryptoObject is null, with a null
            // cipher, so implementations must accept null.
            if (result != null && result.getCryptoObject() != null) {
                callback.onAuthenticationSucceeded(result.getCryptoObject().getCipher());
            } else {
                callback.onAuthenticationSucceeded(null);
            }
        }
    }

    /**
     * Error and failure carry no arguments; the error code and message are only logged by the
     * helper.
     */
    public interface AuthenticationCallback {
        void onAuthenticationError();

        void onAuthenticationFailed();

        void onAuthenticationSucceeded(Cipher cipher);
    }
}
