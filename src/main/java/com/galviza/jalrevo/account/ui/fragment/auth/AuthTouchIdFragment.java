/*
 * Fingerprint check shown inside AuthenticationActivity. initView reads the mode, the encrypt flag
 * and the data from the arguments. startFingerprint then listens either with a keystore cipher
 * wrapped in a CryptoObject or through the helper's plain listening. The helper's callbacks decide
 * the outcome. In the default mode an error switches to the PIN fragment. Each failed match
 * updates a fail message. On success the fragment either encrypts the data and returns the
 * ciphertext and IV as the activity result, or signs the activity's order id and sends it to the
 * account service, whose reply goes to CheckPinObserver.
 */
package com.galviza.jalrevo.account.ui.fragment.auth;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;
import androidx.fragment.app.FragmentActivity;

import com.galviza.jalrevo.account.bean.req.CheckPinTouchWithOrderReq;
import com.galviza.jalrevo.account.ui.activity.AuthenticationActivity;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.base.BaseFragment;
import com.galviza.jalrevo.security.utils.FingerPrintHelper;
import com.galviza.jalrevo.security.utils.SecurityUtils;

import util.CommonUtils;

import app.resources7.ColorIds;
import app.resources2.LayoutRes;
import app.account.res.StringIds;
import app.resourceids.ViewIds;

import app.login.nav.LoginNavigation;

import nc.CloseClickListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;

import security.keystore.KeyStoreCipherHelper;

import pinobserver.CheckPinObserver;

public class AuthTouchIdFragment extends BaseFragment implements FingerPrintHelper.AuthenticationCallback {

    /**
     * The only mode in which the PIN prompt text is shown and switching to the PIN fragment is
     * allowed.
     */
    public static final int DEFAULT_MODE = 0;

    public int mode;
    public boolean encrypt;
    public String data;
    public TextView messageView;
    public FingerPrintHelper fingerPrintHelper;
    /**
     * Counts unrecognised fingerprints; nothing in this class resets it, so it grows for the
     * fragment's lifetime.
     */
    public int failCount = 0;
    public TextView failMessageView;


    @Override
    public int getLayoutId() {
        return LayoutRes.ac_fragment_auth_touch_id;
    }

    @Override
    public void initData() {
        // Built with the application context; startFingerprint later reuses that context for the
        // keystore helper.
        fingerPrintHelper = new FingerPrintHelper(BaseApplication.getContext());
    }

    @Override
    public void initListener() {
        // startFingerprint branches on encrypt, which initView reads from the arguments, so the
        // arguments must already be read when this runs.
        startFingerprint();
    }

    @Override
    public int initView() {
        messageView = rootView.findViewById(ViewIds.textViewMessage);
        failMessageView = rootView.findViewById(ViewIds.textViewFailMessage);
        rootView.findViewById(ViewIds.imageViewClose).setOnClickListener(CloseClickListener.INSTANCE);
        messageView.setOnClickListener(v -> navigateToPin());

        if (getArguments() != null) {
            //校驗模式
            mode = getArguments().getInt("extra_mode");

            // A missing flag means false, which selects the order-signing path on success.
            encrypt = getArguments().getBoolean("_encrypt", false);
            data = getArguments().getString("extra_data");
        }
        // updateMessage does nothing while the fragment is not yet visible, so the layout's
        // default text may remain.
        updateMessage();

        return 0;
    }

    /**
     * Returns null when the fragment is detached or hosted by another activity; every caller skips
     * its work in that case.
     */
    public final AuthenticationActivity getAuthActivity() {
        FragmentActivity activity = getActivity();
        if (activity instanceof AuthenticationActivity) {
            return (AuthenticationActivity) activity;
        }
        return null;
    }

    @Override
    public void onAuthenticationError() {
        navigateToPin();
    }

    @Override
    public void onAuthenticationFailed() {
        failCount++;
        // First failure shows the normal fail text with no shake; the second shows it and shakes;
        // the third and later show the "fail more" text and shake.
        int msgId = failCount > 2 ? StringIds.ac_msg_authentication_fail_more : StringIds.ac_msg_authentication_fail;
        showFailMessage(getResources().getString(msgId));

        if (failCount > 1) {
            LoginNavigation.INSTANCE.shakeView(failMessageView);
        }

    }

    @Override
    public void onAuthenticationSucceeded(Cipher cipher) {
        AuthenticationActivity authActy = getAuthActivity();
        if (authActy == null) return;

        // Set by every branch that finishes the activity or starts the request; if none did, the
        // fallback at the end finishes the activity.
        boolean handled = false;
        if (encrypt) {
            if (!TextUtils.isEmpty(data) && cipher != null) {
                try {
                    // The cipher was unlocked by the fingerprint CryptoObject; the IV is read
                    // after doFinal so it pairs with this ciphertext.
                    byte[] bs = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
                    Intent intent = new Intent();

                    String encryptText = Base64.encodeToString(bs, Base64.NO_WRAP);
                    String cipherVector = Base64.encodeToString(cipher.getIV(), Base64.NO_WRAP);

                    intent.putExtra("_encrypt_text", encryptText);
                    intent.putExtra("_cipher_vector", cipherVector);

                    // An empty encoding is reported as a failure instead of RESULT_OK.
                    if (TextUtils.isEmpty(encryptText) || TextUtils.isEmpty(cipherVector)) {
                        authActy.finishWithResult(null, null, false);
                    } else {
                        intent.putExtra("result", "1");
                        authActy.setResult(Activity.RESULT_OK, intent);
                        authActy.finish();
                    }

                    handled = true;
                } catch (Exception e) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // On M and above a block-size error deletes the keystore key, as the
                        // listening path does for a permanently invalidated key.
                        if (e instanceof IllegalBlockSizeException) {
                            KeyStoreCipherHelper.deleteKey(getContext());
                        }
                    }
                    authActy.finishWithResult(null, null, false);
                    handled = true;
                }
            } else {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("onAuthenticationSucceeded: ");
                stringBuilder.append(cipher);
                // Encrypt mode with no data or no cipher finishes with failure.
                authActy.finishWithResult(null, null, false);
                handled = true;
            }
        } else {
            AuthenticationActivity activity = getAuthActivity();
            if (activity != null) {
                String orderNo = activity.orderId;
                // With an empty order id, handled stays false and the fallback below finishes the
                // activity.
                if (!TextUtils.isEmpty(orderNo)) {
                    handled = true;

                    CheckPinTouchWithOrderReq checkPinTouchWithOrderReq = new CheckPinTouchWithOrderReq();
                    checkPinTouchWithOrderReq.orderNo = orderNo;
                    try {
                        // If signing or URL-encoding throws, payPinOrTouch stays unset and the
                        // request is still sent.
                        String signNewToken = SecurityUtils.signMd5WithRsa(orderNo.getBytes());
                        checkPinTouchWithOrderReq.payPinOrTouch = URLEncoder.encode(signNewToken, "utf-8");
                    } catch (Exception e) {
                        Log.e(TAG, "checkPinWithOrderNo: ", e);
                    }

                    checkPinTouchWithOrderReq.payPinOrTouchFlag = "1";
                    // Runs the request on the IO scheduler and delivers the reply on the main
                    // thread to CheckPinObserver.
                    CommonUtils.getAccountService().checkPinTouchWithOrder(checkPinTouchWithOrderReq)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new CheckPinObserver(AuthTouchIdFragment.this));
                }
            }
        }

        if (!handled) {
            // Reached only outside encrypt mode when no order request was sent; this passes true
            // where the failure paths pass false.
            authActy.finishWithResult(null, null, true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the helper's listening when the view goes away, including an authenticate call
        // started in encrypt mode.
        fingerPrintHelper.stopListening();
    }

    public final void navigateToPin() {
        // In other modes this is a no-op, so errors and taps leave the user on this screen.
        if (mode == DEFAULT_MODE) {
            AuthenticationActivity activity = getAuthActivity();
            if (activity != null) {
                activity.showPinFragment(mode);
            }
        }
    }

    public final void updateMessage() {

        // Skips the update until both views are bound and the fragment is attached and visible.
        if (messageView == null || failMessageView == null || isDetached() || !isVisible()) return;

        messageView.setVisibility(View.VISIBLE);
        if (mode == DEFAULT_MODE) {
            messageView.setText(getResources().getString(StringIds.ac_user_pin_to_touch_id));
        } else {
            messageView.setText("");
        }

    }

    public final void startFingerprint() {
        if (fingerPrintHelper != null) {
            if (encrypt) {
                // The helper's callback and cancellation signal are set here because this path
                // calls the fingerprint manager directly, passing the helper as its callback.
                fingerPrintHelper.callback = this;
                fingerPrintHelper.cancellationSignal = new CancellationSignal();
                try {

                    KeyStoreCipherHelper keyStoreHelper = new KeyStoreCipherHelper(fingerPrintHelper.context);

                    FingerprintManagerCompat.CryptoObject so = new FingerprintManagerCompat.CryptoObject(
                            KeyStoreCipherHelper.createEncryptCipher(keyStoreHelper.keyAlias, true));
                    // Flags 0 and a null handler.
                    fingerPrintHelper.fingerprintManager.authenticate(so, 0, fingerPrintHelper.cancellationSignal, fingerPrintHelper, null);
                } catch (Exception e) {
                    // If the keystore cipher cannot be obtained, listening is stopped and a
                    // failure result is reported. A permanently invalidated key is deleted.
                    Log.e("FingerPrintHelper", "startEncryptListen: ", e);
                    fingerPrintHelper.stopListening();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                            && e instanceof KeyPermanentlyInvalidatedException) {
                        KeyStoreCipherHelper.deleteKey(getContext());
                    }
                    AuthenticationActivity authActy = getAuthActivity();
                    if (authActy != null) {
                        authActy.finishWithResult(null, null, false);
                    }
                }
            } else {
                fingerPrintHelper.startListening(this);
            }

        }
    }

    /**
     * Shows the message in the fail colour, then refreshes the prompt text.
     */
    public final void showFailMessage(String msg) {
        if (failMessageView != null) {
            failMessageView.setTextColor(getResources().getColor(ColorIds.ac_color_fail));
            failMessageView.setText(msg);
            failMessageView.setVisibility(View.VISIBLE);

            // 刷新
            updateMessage();
        }
    }

}
