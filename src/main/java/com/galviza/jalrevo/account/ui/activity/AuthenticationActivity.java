/*
 * Hosts one authentication fragment chosen by an integer mode taken from the intent. setupView
 * injects the extras, and initData lowers the mode when fingerprint or touch ID pay is
 * unavailable. processLogic then places a password, PIN or touch ID fragment in the container.
 * finishWithResult packs the outcome into the activity result and closes the screen.
 */
package com.galviza.jalrevo.account.ui.activity;

import app.account.res.ResourceIds;
import app.account.res.LayoutIds;

import util.CommonUtils;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.account.ui.fragment.auth.AuthPinFragment;
import com.galviza.jalrevo.account.ui.fragment.auth.AuthPswFragment;
import com.galviza.jalrevo.account.ui.fragment.auth.AuthTouchIdV2Fragment;
import com.galviza.jalrevo.core.base.BaseActivity;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.security.utils.FingerPrintHelper;

import app.view.ViewExtensionsKt;

@Route(path = "/account/authentication")
public class AuthenticationActivity extends BaseActivity {

    /**
     * Selects the fragment: 4 is password, 1 and 3 are PIN, and 0 and 2 are touch ID. Any other
     * value shows no fragment.
     */
    public int mode = 0;

    public String orderId;

    public boolean encrypt;

    public boolean needPin;

    /**
     * Passed on to the PIN and password fragments. It defaults to 1 when no extra_type is given.
     */
    public int type = 1;
    @Override
    public final int getLayoutId() {
        return LayoutIds.ac_activity_authentication;
    }

    @Override
    public final void setupView() {
        ARouter.getInstance().inject(this);
        requestLayoutFullScreen();
    }

    @Override
    public final void initStatusBar() {
        initStatusBar(true);
    }

    @Override
    public final boolean isForceNoNightMode() {
        if (getIntent() != null) {
            // Night mode is forced off unless the caller sets extra_use_night_mode to true.
            return !getIntent().getBooleanExtra("extra_use_night_mode", false);
        }
        return super.isForceNoNightMode();
    }

    @Override
    public final void initData() {
        FingerPrintHelper fingerPrintHelper = new FingerPrintHelper(BaseApplication.getContext());
        if (!fingerPrintHelper.isFingerprintAvailable()) {
            // without a usable fingerprint, fall back to mode 3 unless mode 4 was asked for
            mode = mode == 4 ? 4 : 3;
        }
        // Example: mode 0 on a device with a usable fingerprint but with touch ID pay off becomes
        // 3, so the PIN screen shows. Mode 2 on the same device stays 2.
        if (mode == 0
                && !CommonUtils.isTouchIdPayEnabled()) {
            mode = 3;
        }
    }

    @Override
    public final void processLogic(Bundle savedInstanceState) {
        // Modes 1 and 3 get the same PIN fragment, each with its own mode value in the arguments.
        switch (mode) {
            case 4:
                ViewExtensionsKt.replaceFragment(this, ResourceIds.fragment_container,
                        AuthPswFragment.Companion.newInstance(mode, type));
                break;

            case 3:
                showPinFragment(mode);
                break;

            case 1:
                showPinFragment(mode);
                break;

            case 0:
            case 2:
                // Only the touch ID fragment receives encrypt and the extra_scene string.
                ViewExtensionsKt.replaceFragment(this, ResourceIds.fragment_container,
                        AuthTouchIdV2Fragment.Companion.newInstance(mode, encrypt, null, getIntent().getStringExtra("extra_scene")));
                break;

            default:
                // Any other mode leaves the container empty.
                break;
        }
    }

    /**
     * Builds the PIN fragment's arguments under the same keys the activity reads from its own
     * intent: extra_mode, need_pin and extra_type.
     */
    public final void showPinFragment(int mode) {
        int fragmentContainer = ResourceIds.fragment_container;
        boolean lastNeedPin = needPin;
        int lastType = type;
        Fragment fragment = new AuthPinFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("extra_mode", mode);
        bundle.putBoolean("need_pin", lastNeedPin);
        bundle.putInt("extra_type", lastType);
        fragment.setArguments(bundle);
        ViewExtensionsKt.replaceFragment(this, fragmentContainer, fragment);
    }

    /**
     * An empty token or data string is left out of the result intent.
     */
    public final void finishWithResult(String data, String token, boolean isAuthSuccess) {
        Intent intent = new Intent();
        if (!TextUtils.isEmpty(token)) {
            intent.putExtra("extra_token", token);
        }
        if (!TextUtils.isEmpty(data)) {
            intent.putExtra("extra_data", data);
        }
        if (isAuthSuccess) {
            intent.putExtra("result", "1");
            setResult(RESULT_OK, intent);
        } else {
            // A failed result carries no intent, so any token or data is dropped.
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
