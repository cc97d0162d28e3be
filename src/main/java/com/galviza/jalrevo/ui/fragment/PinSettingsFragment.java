/*
 * Shows the PIN settings screen from an XML resource and routes its two entries by key. The change
 * entry first queries the user's security question in the background and passes the result to
 * SecurityQuestionConsumer. The reset entry goes straight to the "/account/resetpin" route. Both
 * entries get this fragment as their click listener when the view is created.
 */
package com.galviza.jalrevo.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.preference.Preference;
import androidx.preference.PreferenceManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.jalrevo.base.BasePreferenceFragment;

import observers.SecurityQuestionConsumer;

import api.AccountService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import mainres.XmlRes;

public class PinSettingsFragment extends BasePreferenceFragment implements Preference.OnPreferenceChangeListener, Preference.OnPreferenceClickListener {

    public Preference resetPinPreference;
    public Preference changePinPreference;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(XmlRes.pref_pin_setting);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PreferenceManager preferenceManager = getPreferenceManager();
        // Both lookups need the preference XML to be loaded already by onCreatePreferences; if
        // either key is missing from it, findPreference gives null and the next listener call
        // throws.
        resetPinPreference = preferenceManager.findPreference("key_reset_pin");
        resetPinPreference.setOnPreferenceClickListener(this);
        changePinPreference = preferenceManager.findPreference("key_change_pin");
        changePinPreference.setOnPreferenceClickListener(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        String key = preference.getKey();
        // A preference with a null or empty key can match neither entry, so the click is reported
        // as not handled.
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        if (key.equals(changePinPreference.getKey())) {
            // The query runs on the Schedulers.io() scheduler and the result comes back on the main
            // thread, where SecurityQuestionConsumer handles it.
            showLoading(true);
            AccountService.getInstance().queryMySecurityQuestion()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SecurityQuestionConsumer(this));
        } else if (key.equals(resetPinPreference.getKey())) {
            ARouter.getInstance().build("/account/resetpin").navigation(getActivity());
        }
        // Any keyed click counts as handled, even one that matches neither entry.
        return true;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {

        // Value changes are always declined here.
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
