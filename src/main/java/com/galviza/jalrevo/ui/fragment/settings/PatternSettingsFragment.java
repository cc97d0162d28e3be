/*
 * Manages the pattern lock: an on/off checkbox plus change and forget entries. Clicks start a
 * setup or verification screen, by intent action or by AccountNoFormatter.createVerifyIntent, each
 * with its own request code. onActivityResult then saves the checkbox to SecurityPrefs, puts it
 * back, or routes to the pattern setup screen. SecurityPrefs holds the state: onCreateView and
 * onResume reload the checkbox from it, then call refreshVisibility. While
 * SecurityPrefs.isPatternLocked() is true, the paths that use the pattern are refused.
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

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.jalrevo.base.BasePreferenceFragment;
import com.galviza.jalrevo.core.base.BaseActivity;
import com.galviza.jalrevo.core.util.statistic.AutoTrackHelper;
import com.galviza.jalrevo.util.ToastUtils;

import com.galviza.jalrevo.core.util.SecurityPrefs;
import com.galviza.jalrevo.core.util.AccountNoFormatter;

import app.resources9.ResourceIds;

import mainres.AppStrings;
import mainres.PrefXmlRes;

import router.RouterUtils;

public class PatternSettingsFragment extends BasePreferenceFragment
        implements Preference.OnPreferenceClickListener, Preference.OnPreferenceChangeListener{


    public Preference changePatternPref;
    public Preference forgetPatternPref;
    public CheckBoxPreference onOffPref;

    public static final int defaultCode = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(PrefXmlRes.pref_pattern_setting);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PreferenceManager preference_manager = getPreferenceManager();

        changePatternPref = preference_manager.findPreference("key_change_pattern");
        forgetPatternPref = preference_manager.findPreference("key_forget_pattern");
        // The cast requires key_on_off_pattern to be a CheckBoxPreference in pref_pattern_setting.
        onOffPref = (CheckBoxPreference)preference_manager.findPreference("key_on_off_pattern");

        changePatternPref.setOnPreferenceClickListener(this);
        forgetPatternPref.setOnPreferenceClickListener(this);
        onOffPref.setOnPreferenceClickListener(this);

        // The checkbox has to mirror the stored state before refreshVisibility runs, because
        // visibility is read from the checkbox.
        onOffPref.setChecked(SecurityPrefs.isPatternEnabled());

        refreshVisibility();

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // Accepts any change on a keyed preference. No preference here is given this fragment as
        // its change listener.
        String preferenceKey = preference.getKey();
        if (TextUtils.isEmpty(preferenceKey)) {
            return false;
        }
        return true;
    }

    /**
     * Shows the change and forget entries only while the pattern lock is on.
     */
    public final void refreshVisibility(){
        if(onOffPref.isChecked()){
            forgetPatternPref.setVisible(true);
            changePatternPref.setVisible(true);
        }else{
            forgetPatternPref.setVisible(false);
            changePatternPref.setVisible(false);
        }
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        String preferenceKey = preference.getKey();
        if (TextUtils.isEmpty(preferenceKey)) {
            return false;
        }
        if (preferenceKey.equals(changePatternPref.getKey())) {
            // When the pattern is not locked, it is checked through the CHECK_PATTERN_PIN action.
            // When it is locked, an error dialog offers PIN verification instead. Both paths
            // report on request code 67, so both end up in the same result branch.
            if(!SecurityPrefs.isPatternLocked()){
                startActivityForResult(new Intent("com.galviza.jalrevo.action.CHECK_PATTERN_PIN"), 67);
            }else{
                ((BaseActivity)requireActivity()).showErrorMessageDialog(getResources().getString(ResourceIds.core_verification_failed),
                        getResources().getString(AppStrings.main_pattern_lock_hint),
                        getResources().getString(ResourceIds.core_use_pin),
                        getResources().getString(AppStrings.main_cancel),
                        new View.OnClickListener() {
                    @Override
                    @AutoDataInstrumented
                    public void onClick(View view) {
                        AutoTrackHelper.trackViewOnClick(view);
                        startActivityForResult(AccountNoFormatter.createVerifyIntent(getActivity()), 67);
                    }
                }, new View.OnClickListener() {
                    @Override
                    @AutoDataInstrumented
                    public void onClick(View v) {
                        // Cancel only records the click for tracking, and the dialog action goes
                        // no further.
                        AutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
        } else if (preferenceKey.equals(forgetPatternPref.getKey())) {
            // Forgetting the pattern skips the pattern check and goes straight to the verify
            // screen.
            startActivityForResult(AccountNoFormatter.createVerifyIntent(getActivity()), 69);
        } else if (preferenceKey.equals(onOffPref.getKey())) {
            // The checkbox has already toggled when the click listener runs, so state is the value
            // the user asked for. true starts pattern setup (57), and false verifies the pattern
            // before turning it off (65).
            boolean state = onOffPref.isChecked();
            if(!SecurityPrefs.isPatternLocked()){
                if(state){
                    startActivityForResult(new Intent("com.galviza.jalrevo.action.SET_PATTERN_PIN"), 57);
                }else{
                    startActivityForResult(new Intent("com.galviza.jalrevo.action.CHECK_PATTERN_PIN"), 65);
                }
            }else{
                ToastUtils.showLong(ResourceIds.core_verification_failed);
                // When locked, the toggle is undone and nothing is written to SecurityPrefs.
                onOffPref.setChecked(!state);
            }
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 57: pattern set, 65: pattern checked before turning it off
        if(requestCode == 57
                ||requestCode == 65){
            // Example: the user unchecks, so the checkbox reads false, then cancels verification.
            // The checkbox returns to true and SecurityPrefs keeps its old value. Only RESULT_OK
            // writes the checkbox value to SecurityPrefs.
            if(Activity.RESULT_OK != resultCode){
                // revert the checkbox
                onOffPref.setChecked(!onOffPref.isChecked());
            }else {
                // The value is saved before refreshVisibility, so the visible entries match what
                // was stored.
                SecurityPrefs.setPatternEnabled(onOffPref.isChecked());
                refreshVisibility();
                if(requestCode == 65){
                    ToastUtils.showShort(getResources().getString(AppStrings.main_pattern_turned_off));
                }
            }
        }else if (requestCode == 67){
            // pattern or PIN checked before changing the pattern
            if(Activity.RESULT_OK == resultCode){
                // Opens the setup route with no extra, after a successful check.
                RouterUtils.navigate("/account/set_pattern_pin");
            }
        }else if(requestCode == 69){
            // PIN checked after forgetting the pattern
            if(Activity.RESULT_OK == resultCode){
                // Uses the same route as the change path, but with the extra jump_source set to 1.
                RouterUtils.navigate("/account/set_pattern_pin", "jump_source", 1);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up changes made on other screens. It also replaces any
        // checkbox value that was never saved.
        onOffPref.setChecked(SecurityPrefs.isPatternEnabled());
        refreshVisibility();
    }
}
