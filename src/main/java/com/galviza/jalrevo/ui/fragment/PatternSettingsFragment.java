/*
 * Manages the pattern lock and fingerprint unlock settings, with SecurityPrefs as the stored state
 * that the checkboxes mirror. onCreateView binds the four entries, reconciles the stored
 * fingerprint flag with the device's sensor and enrolled fingerprints, and syncs the pattern
 * switch. onResume re-reads the pattern flag whenever the screen returns. Taps start Activities
 * for result under distinct request codes, and onActivityResult branches on those codes to save,
 * navigate or revert. The change and forget entries are visible only while the pattern switch is
 * checked.
 */
package com.galviza.jalrevo.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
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
import com.galviza.jalrevo.core.base.BaseActivity;
import com.galviza.jalrevo.core.util.AccountNoFormatter;
import com.galviza.jalrevo.core.util.SecurityPrefs;
import com.galviza.jalrevo.security.utils.FingerPrintHelper;
import com.galviza.jalrevo.util.ToastUtils;

import app.resources9.ResourceIds;

import router.RouterUtils;



import dialog.AlertDialog2;

import mainres.MainStringIds;
import mainres.XmlRes;

/**
 * Settings for pattern lock and fingerprint unlock. Toggles are not saved directly. Each change
 * launches a verification Activity. onActivityResult saves the new state on RESULT_OK;
 * otherwise it flips the checkbox back.
 */
public class PatternSettingsFragment extends BasePreferenceFragment implements Preference.OnPreferenceClickListener, Preference.OnPreferenceChangeListener {
    public static final int DEFAULT_REQUEST_CODE = 0;

    public Preference changePatternPreference;
    public Preference forgetPatternPreference;
    public CheckBoxPreference touchIdPreference;
    public CheckBoxPreference patternSwitch;
    public boolean touchIdEnabled = false;
    public FingerPrintHelper fingerPrintHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, final String rootKey) {
        addPreferencesFromResource(XmlRes.pref_pattern_setting);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PreferenceManager preferenceManager = getPreferenceManager();
        fingerPrintHelper = new FingerPrintHelper(getContext());
        changePatternPreference = preferenceManager.findPreference("key_change_pattern");
        forgetPatternPreference = preferenceManager.findPreference("key_forget_pattern");
        touchIdPreference = preferenceManager.findPreference("key_touchId_for_unlock");
        patternSwitch = preferenceManager.findPreference("key_on_off_pattern");

        // All four lookups are dereferenced without null checks, so every key must exist in
        // pref_pattern_setting.
        changePatternPreference.setOnPreferenceClickListener(this);
        forgetPatternPreference.setOnPreferenceClickListener(this);
        patternSwitch.setOnPreferenceClickListener(this);

        // The fingerprint checkbox uses a change listener, so onPreferenceChange can veto the
        // toggle before it shows. The pattern switch uses a click listener, which runs after the
        // checkbox has already flipped.
        touchIdPreference.setOnPreferenceChangeListener(this);

        // The stored flag is then overridden for the device. Below API 23, or with no sensor, the
        // fingerprint entry is removed and the flag treated as off.
        touchIdEnabled = SecurityPrefs.isTouchIdEnabled();
        // SharedPreferences中是否启用指纹验证和实际指纹是否有效
        if (Build.VERSION.SDK_INT >= 23) {
            if (!fingerPrintHelper.isHardwareDetected()) {//无指纹传感器
                touchIdEnabled = false;
                getPreferenceScreen().removePreference(touchIdPreference);
            } else {
                // With a sensor but no enrolled fingerprint, the assignment inside the call clears
                // the field and writes false to SecurityPrefs in one step.
                if (!fingerPrintHelper.hasEnrolledFingerprints()) {//手机没有注册指纹
                    //关闭手机指纹验证的开关
                    SecurityPrefs.setTouchIdEnabled(touchIdEnabled = false);
                }
            }
        } else {
            touchIdEnabled = false;
            getPreferenceScreen().removePreference(touchIdPreference);
        }
        // The checkbox is set from the reconciled value, not straight from SecurityPrefs.
        touchIdPreference.setChecked(touchIdEnabled);

        patternSwitch.setChecked(SecurityPrefs.isPatternEnabled());
        updatePatternPreferenceVisibility();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object o) {
        String key = preference.getKey();
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        if (key.equals(touchIdPreference.getKey())) {
            FingerPrintHelper fingerPrintHelper = new FingerPrintHelper(getContext());
            // With no enrolled fingerprints, a dialog asks the user to enroll first. Returning
            // false rejects the toggle, so the checkbox keeps its old state.
            if (!fingerPrintHelper.hasEnrolledFingerprints()) {//无指纹经，弹窗提示
                Context context = getContext();
                AlertDialog2.AlertBuilder alertBuilder = new AlertDialog2.AlertBuilder(context);
                if (context != null) {
                    alertBuilder.title = context.getString(MainStringIds.main_no_touch_id_data);
                }
                alertBuilder.setMessage(ResourceIds.core_enroll_fingerprints_first);
                Context builderContext = context;
                if (builderContext != null) {
                    alertBuilder.positiveText = builderContext.getString(MainStringIds.main_confirm);
                }
                alertBuilder.positiveListener = null;
                alertBuilder.setNegativeButton(ResourceIds.core_cancel, null);
                alertBuilder.show();
                return false;
            }
            // Returning true below lets the checkbox show the new state at once. Request 145 then
            // confirms it or flips it back in onActivityResult.
            startPatternActivity(145);
        }
        return true;
    }

    public final void startPatternActivity(int requestCode) {
        // Shared by the fingerprint toggle (145) and the forget entry (69). The Intent comes from
        // AccountNoFormatter.createVerifyIntent.
        startActivityForResult(AccountNoFormatter.createVerifyIntent(getActivity()), requestCode);
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        String key = preference.getKey();
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        if (key.equals(changePatternPreference.getKey())) {
            // While SecurityPrefs reports the pattern as locked, an error dialog appears, and its
            // use-PIN button starts the verification Intent under the same request code 67.
            // Otherwise the pattern check Activity starts directly.
            if (!SecurityPrefs.isPatternLocked()) {
                startActivityForResult(new Intent("com.galviza.jalrevo.action.CHECK_PATTERN_PIN"), 67);
            } else {
                ((BaseActivity) requireActivity()).showErrorMessageDialog(getResources().getString(ResourceIds.core_verification_failed),
                        getResources().getString(MainStringIds.main_pattern_lock_hint),
                        getResources().getString(ResourceIds.core_use_pin), getResources().getString(MainStringIds.main_cancel),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivityForResult(AccountNoFormatter.createVerifyIntent(getActivity()), 67);
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
            }
        } else if (key.equals(forgetPatternPreference.getKey())) {
            startPatternActivity(69);
        } else if (key.equals(patternSwitch.getKey())) {
            // The library has already toggled the checkbox before calling this listener, so flag
            // is the state being asked for. True starts pattern setup (57) and false starts a
            // pattern check (65).
            boolean flag = patternSwitch.isChecked();
            if (!SecurityPrefs.isPatternLocked()) {
                if (flag) {
                    startActivityForResult(new Intent("com.galviza.jalrevo.action.SET_PATTERN_PIN"), 57);
                } else {
                    startActivityForResult(new Intent("com.galviza.jalrevo.action.CHECK_PATTERN_PIN"), 65);
                }
            } else {
                // The positive button starts verification under 146. Cancel and close both
                // re-check the switch, and a tap outside does not dismiss the dialog.
                AlertDialog2.AlertBuilder alertBuilder = new AlertDialog2.AlertBuilder(requireActivity());
                alertBuilder.setTitle(ResourceIds.core_verification_failed);
                alertBuilder.message = getResources().getString(MainStringIds.main_pattern_lock_hint);
                alertBuilder.setNegativeButton(ResourceIds.core_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        patternSwitch.setChecked(true);
                    }
                });
                alertBuilder.setPositiveButton(ResourceIds.core_use_pin, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivityForResult(AccountNoFormatter.createVerifyIntent(getActivity()), 146);
                    }
                });
                alertBuilder.closeListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        patternSwitch.setChecked(true);
                    }
                };
                alertBuilder.cancelableOnTouchOutside = false;
                alertBuilder.show();
            }
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Example: turning the switch off sends 65. RESULT_OK saves false, hides change and
        // forget, and shows the turned-off toast. Any other result flips the checkbox back to
        // checked.
        if (requestCode == 65 || requestCode == 57) {
            getActivity();
            if (resultCode == Activity.RESULT_OK) {
                SecurityPrefs.setPatternEnabled(patternSwitch.isChecked());
                updatePatternPreferenceVisibility();
                if (requestCode == 65) {
                    ToastUtils.showShort(getResources().getString(MainStringIds.main_pattern_turned_off));
                }
            } else {
                patternSwitch.setChecked(true ^ patternSwitch.isChecked());
            }
        } else if (requestCode == 67) {
            getActivity();
            if (resultCode == Activity.RESULT_OK) {
                // A successful pattern check for the change entry (67) leads to the set-pattern
                // route.
                RouterUtils.navigate("/account/set_pattern_pin");
            }
        } else if (requestCode == 69) {
            getActivity();
            if (resultCode == Activity.RESULT_OK) {
                // Same destination as the change path, plus a jump_source extra of 1.
                RouterUtils.navigate("/account/set_pattern_pin", "jump_source", 1);
            }
        } else if (requestCode == 145) {
            if (resultCode == Activity.RESULT_OK) {
                // The checkbox already shows the requested fingerprint state, so it decides both
                // the toast text and the value written to SecurityPrefs.
                ToastUtils.showShort(getResources().getString(touchIdPreference.isChecked() ? MainStringIds.main_touch_turn_on : MainStringIds.main_touch_turn_off));
                SecurityPrefs.setTouchIdEnabled(touchIdPreference.isChecked());
            } else {
                // A cancelled or failed verification undoes the toggle accepted when
                // onPreferenceChange returned true.
                touchIdPreference.setChecked(!touchIdPreference.isChecked());
            }
        } else if (requestCode == 146) {
            getActivity();
            if (resultCode == Activity.RESULT_OK) {
                ToastUtils.showShort(getResources().getString(MainStringIds.main_pattern_turned_off));
                // Code 146 comes only from the locked-pattern dialog, where the tap had unchecked
                // the switch, so this stores false.
                SecurityPrefs.setPatternEnabled(patternSwitch.isChecked());
                updatePatternPreferenceVisibility();
            } else {
                patternSwitch.setChecked(!patternSwitch.isChecked());
            }
        }
    }

    public final void updatePatternPreferenceVisibility() {
        // Both entries follow the switch's checkbox rather than SecurityPrefs, so calls must come
        // after the checkbox is set.
        if (patternSwitch.isChecked()) {
            forgetPatternPreference.setVisible(true);
            changePatternPreference.setVisible(true);
        } else {
            forgetPatternPreference.setVisible(false);
            changePatternPreference.setVisible(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // When returning from a verification Activity this runs after onActivityResult, so the
        // switch matches the stored flag whenever the screen comes back.
        patternSwitch.setChecked(SecurityPrefs.isPatternEnabled());
        updatePatternPreferenceVisibility();
    }
}
