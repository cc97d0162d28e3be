/*
 * Controls two touch ID switches, one for payments and one for login. Turning either switch on
 * needs a fingerprint reported as available by FingerPrintHelper. Each accepted change starts the
 * verify screen from AccountNoFormatter, with a request code for each switch and direction.
 * onActivityResult saves the credentials and the enabled flag through CommonUtils on success. On
 * failure it puts the checkbox back through setCheckedSilently. onCreateView sets the starting
 * checkbox values from CommonUtils.
 */
package com.galviza.jalrevo.ui.fragment.settings;

import android.app.Activity;
import android.content.Intent;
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
import com.galviza.jalrevo.security.utils.FingerPrintHelper;

import com.galviza.jalrevo.core.util.AccountNoFormatter;
import app.util.CommonDialogHelper;

import util.CommonUtils;

import mainres.PrefXmlRes;

public class TouchIdSettingsFragment extends BasePreferenceFragment
        implements Preference.OnPreferenceChangeListener{

    /**
     * Created in onCreateView, and used only to test fingerprint availability before a switch is
     * turned on.
     */
    public FingerPrintHelper fingerPrintHelper;
    public CheckBoxPreference touchIdJalrevoPref;
    public CheckBoxPreference touchIdLoginPref;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(PrefXmlRes.pref_touch_id_setting);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PreferenceManager preference_manager = getPreferenceManager();
        //init指纹管理
        fingerPrintHelper = new FingerPrintHelper(getContext());

        /*used for jalrevo*/
        touchIdJalrevoPref = (CheckBoxPreference)preference_manager.findPreference("key_touchId_for_jalrevo");
        /*used for login*/
        touchIdLoginPref = (CheckBoxPreference)preference_manager.findPreference("key_touchId_for_login");

        // A change listener is used, not a click listener, so onPreferenceChange can reject a
        // toggle by returning false.
        touchIdJalrevoPref.setOnPreferenceChangeListener(this);
        touchIdLoginPref.setOnPreferenceChangeListener(this);

        // The stored flags decide the starting state of both switches.
        touchIdJalrevoPref.setChecked(CommonUtils.isTouchIdPayEnabled());
        touchIdLoginPref.setChecked(CommonUtils.isTouchIdLoginForCurrentUser());

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        String preferenceKey = preference.getKey();
        if (TextUtils.isEmpty(preferenceKey)) {
            return false;
        }

        // Only turning a switch on is checked. When no fingerprint is available, the enroll dialog
        // opens and false keeps the checkbox unchecked. Turning a switch off is never blocked
        // here.
        if(Boolean.TRUE.equals(newValue) && !fingerPrintHelper.isFingerprintAvailable()){
            CommonDialogHelper.INSTANCE.showFingerprintEnrollDialog(requireContext());
            return false;
        }

        // For a checkbox, newValue is a Boolean, so the cast gives the requested state.
        boolean _segment = (boolean)newValue;
        // The PIN check result is handled in onActivityResult; extra_mode 1 enables touch ID, 0 disables it
        if (preferenceKey.equals(touchIdJalrevoPref.getKey())) {//jalrevo
            // Example: turning the payment switch on sends _encrypt true and extra_mode 1 with
            // code 91. Turning it off sends false and 0 with code 92. If building or starting the
            // intent throws, nothing is launched.
            try {
                Intent intent = AccountNoFormatter.createVerifyIntent(getActivity());
                intent.putExtra("_encrypt", _segment);
                intent.putExtra("extra_mode",_segment? 1:0);
                startActivityForResult(intent,_segment?91:92);
            }catch (Exception e){
            }
        }else if (preferenceKey.equals(touchIdLoginPref.getKey())) {//login
            // The login switch uses the same extras with codes 93 (on) and 94 (off).
            try {
                Intent intent = AccountNoFormatter.createVerifyIntent(getActivity());
                intent.putExtra("extra_mode",_segment? 1:0);
                intent.putExtra("_encrypt", _segment);
                startActivityForResult(intent,_segment?93:94);
            }catch (Exception e){
            }
        }

        // Returning true shows the new checkbox value at once. onActivityResult later keeps it or
        // puts it back.
        return true;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 91/92: enable/disable for payments, 93/94: enable/disable for login
        if(91 == requestCode){
            // The payment flag is set only after the credentials from data are saved. If either
            // call throws, the switch goes back to unchecked.
            if(Activity.RESULT_OK == resultCode){
                try {
                    CommonUtils.saveTouchIdPayCredentials(data);
                    CommonUtils.setTouchIdPayEnabled(true);
                }catch (Exception exception){
                    setCheckedSilently(touchIdJalrevoPref,false);
                }
            }else{
                setCheckedSilently(touchIdJalrevoPref,false);
            }
        }else if(92 == requestCode){
            if(Activity.RESULT_OK == resultCode){
                CommonUtils.setTouchIdPayEnabled(false);
            }else{
                // A failed or cancelled disable restores the check mark and leaves the stored flag
                // as it was.
                setCheckedSilently(touchIdJalrevoPref,true);
            }
        }else if(93 == requestCode){
            if(Activity.RESULT_OK == resultCode){
                try {
                    // Login credentials are saved only when data is present. The enabled flag is
                    // set even without data.
                    if(data!=null) {
                        CommonUtils.saveTouchIdLoginCredentials(data.getStringExtra("_cipher_vector"), data.getStringExtra("_encrypt_text"));
                    }
                    CommonUtils.setTouchIdLoginEnabledForUser(true);
                }catch (Exception exception){
                    setCheckedSilently(touchIdLoginPref,false);
                }
            }else{
                setCheckedSilently(touchIdLoginPref,false);
            }
        }else if(94 == requestCode){
            if(Activity.RESULT_OK == resultCode){
                CommonUtils.setTouchIdLoginEnabledForUser(false);
            }else{
                // A failed or cancelled login disable restores the check mark and leaves the
                // stored flag as it was.
                setCheckedSilently(touchIdLoginPref,true);
            }
        }
    }

    /**
     * Sets the checkbox without notifying this change listener.
     */
    public final void setCheckedSilently(CheckBoxPreference preference,boolean _segment){
        // A null preference is ignored.
        if(null==preference){return;}
        preference.setOnPreferenceChangeListener(null);
        preference.setChecked(_segment);
        // Re-attaches this fragment so that later user toggles reach onPreferenceChange again.
        preference.setOnPreferenceChangeListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
