/*
 * Backs a settings screen of Touch ID switches for payment and login, plus an unlock switch that
 * is set up and then removed from the screen. Turning a switch on or off is accepted at once and
 * starts a verification activity. The request code tells which switch and which direction: 91 and
 * 92 turn payment on and off, 93 and 94 turn login on and off, and 65 is unlock. onActivityResult
 * then stores the new state, or puts the checkbox back when verification fails or storing throws.
 * The preferences are looked up in onCreateView, which must run before any change or result
 * arrives.
 */
package com.galviza.jalrevo.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.preference.CheckBoxPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceManager;

import com.galviza.jalrevo.base.BasePreferenceFragment;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.util.AccountNoFormatter;
import com.galviza.jalrevo.core.util.SecurityPrefs;
import com.galviza.jalrevo.security.utils.FingerPrintHelper;

import app.util.CommonDialogHelper;

import mainres.XmlRes;

import app.common.prefs.AppUtils2;
import util.CommonUtils;

public class TouchIdSettingsFragment extends BasePreferenceFragment implements Preference.OnPreferenceChangeListener {

    public CheckBoxPreference jalreVoPreference;
    public CheckBoxPreference unlockPreference;
    public CheckBoxPreference loginPreference;
    public FingerPrintHelper fingerPrintHelper;
    /**
     * Stored Touch ID flag, forced to false below Android M or when no fingerprint is available;
     * it only seeds the unlock checkbox.
     */
    public boolean touchIdEnabled = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(XmlRes.pref_touch_id_setting);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Finds the preferences added in onCreatePreferences by key before the view is built.
        // Checkbox states come from stored settings, and the login state is looked up by the
        // current user's phone number.
        PreferenceManager preferenceManager = getPreferenceManager();
        fingerPrintHelper = new FingerPrintHelper(getContext());
        unlockPreference = (CheckBoxPreference) preferenceManager.findPreference("key_touchId_for_unlock");
        jalreVoPreference = (CheckBoxPreference) preferenceManager.findPreference("key_touchId_for_jalrevo");
        loginPreference = (CheckBoxPreference) preferenceManager.findPreference("key_touchId_for_login");

        unlockPreference.setOnPreferenceChangeListener(this);
        jalreVoPreference.setOnPreferenceChangeListener(this);
        loginPreference.setOnPreferenceChangeListener(this);
        jalreVoPreference.setChecked(CommonUtils.isTouchIdPayEnabled());
        loginPreference.setChecked(CommonUtils
                .isTouchIdLoginEnabled(BaseApplication.get().getUser().getPhoneNumber()));


        touchIdEnabled = SecurityPrefs.isTouchIdEnabled();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!fingerPrintHelper.isFingerprintAvailable()) {
                // Also clears the stored flag, so a missing fingerprint turns the setting off in
                // storage as well.
                SecurityPrefs.setTouchIdEnabled(false);
                touchIdEnabled = false;
            }
        } else {
            touchIdEnabled = false;
        }

        unlockPreference.setChecked(touchIdEnabled);
        // The unlock option is not shown
        getPreferenceScreen().removePreference(unlockPreference);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        String preferenceKey = preference.getKey();
        // A preference with no key is rejected and keeps its state.
        if (TextUtils.isEmpty(preferenceKey)) {
            return false;
        }

        //验证指纹功能是否可用
        if (Boolean.TRUE.equals(newValue) && !fingerPrintHelper.isFingerprintAvailable()) {
            // Declines turning a use on and keeps the checkbox as it was.
            CommonDialogHelper.INSTANCE.showFingerprintEnrollDialog(requireContext());
            return false;
        }
        // Returning true below lets the checkbox flip at once, before verification, and
        // onActivityResult reverts it if verification does not succeed.
        if (preferenceKey.equals(jalreVoPreference.getKey())) {
            boolean booleanValue = (boolean) newValue;
            try {
                Intent intent = AccountNoFormatter.createVerifyIntent(getActivity());
                // extra_mode tells the verification screen the direction: 1 to turn on, 0 to turn
                // off. The request code repeats this, 91 for on and 92 for off. If building or
                // starting the intent throws, nothing is launched but the change is still
                // accepted.
                intent.putExtra("extra_mode", booleanValue ? 1 : 0);
                startActivityForResult(intent, booleanValue ? 91 : 92);
            } catch (Exception e) {
            }
        } else if (preferenceKey.equals(unlockPreference.getKey())) {
            Intent intent = AccountNoFormatter.createVerifyIntent(getActivity());
            // Unlock uses one request code for both directions, and onActivityResult reads the
            // checkbox to know which.
            startActivityForResult(intent, 65);
        } else if (preferenceKey.equals(loginPreference.getKey())) {
            boolean booleanValue = (boolean) newValue;
            try {
                Intent intent = AccountNoFormatter.createVerifyIntent(getActivity());
                intent.putExtra("extra_mode", booleanValue ? 1 : 0);
                // Login also asks for encryption, and a successful result carries the
                // _cipher_vector and _encrypt_text extras read for request code 93.
                intent.putExtra("_encrypt", true);
                startActivityForResult(intent, booleanValue ? 93 : 94);
            } catch (Exception e) {
            }
        }

        return true;
    }

    public final void setCheckedSilently(@Nullable CheckBoxPreference checkBoxPreference, boolean enable) {
        if (checkBoxPreference == null) {
            return;
        }
        // Detaches this fragment as change listener while the state is set and then reattaches it,
        // so the revert does not go through onPreferenceChange.
        checkBoxPreference.setOnPreferenceChangeListener(null);
        checkBoxPreference.setChecked(enable);
        checkBoxPreference.setOnPreferenceChangeListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (65 == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                // On success the checkbox, already flipped by onPreferenceChange, holds the new
                // state and is stored; on failure it is flipped back.
                boolean enabled = unlockPreference.isChecked();
                SecurityPrefs.setTouchIdEnabled(enabled);
            } else {
                unlockPreference.setChecked(!unlockPreference.isChecked());
            }
        } else {
            //payment enable and disable
            if (91 == requestCode) {
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        // A failed write turns the payment switch back off, the same as a
                        // cancelled verification.
                        AppUtils2.putBoolean("key_touch_id", true);
                    } catch (Exception e) {
                        setCheckedSilently(jalreVoPreference, false);
                    }
                } else {
                    setCheckedSilently(jalreVoPreference, false);
                }
            } else if (92 == requestCode) {
                if (resultCode == Activity.RESULT_OK) {
                    // A cancelled disable puts the payment switch back on.
                    AppUtils2.putBoolean("key_touch_id", false);
                } else {
                    setCheckedSilently(jalreVoPreference, true);
                }
                //login
            } else if (93 == requestCode) {
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        // Credentials are saved before the login flag is set; if either step
                        // throws, the switch turns back off.
                        CommonUtils.saveTouchIdLoginCredentials(
                                data.getStringExtra("_cipher_vector"),
                                data.getStringExtra("_encrypt_text"));
                        CommonUtils.setTouchIdLoginEnabled(
                                BaseApplication.get().getUser().getPhoneNumber(), true);
                    } catch (Exception e) {
                        setCheckedSilently(loginPreference, false);
                    }
                } else {
                    setCheckedSilently(loginPreference, false);
                }
            } else if (94 == requestCode) {
                if (resultCode == Activity.RESULT_OK) {
                    // Turning login off only clears the flag for this user, and a cancelled
                    // verification puts the switch back on.
                    CommonUtils.setTouchIdLoginEnabled(BaseApplication.get().getUser().getPhoneNumber(), false);
                } else {
                    setCheckedSilently(loginPreference, true);
                }
            }
        }
    }
}
