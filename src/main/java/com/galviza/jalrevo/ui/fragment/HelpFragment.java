/*
 * Builds the Help screen from pref_help. Tapping its call entry dials the service phone number
 * from UrlConfig, and onCreateView binds that entry to this fragment as click listener before the
 * view is returned.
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

import com.galviza.jalrevo.base.BasePreferenceFragment;
import com.galviza.jalrevo.core.config.UrlConfig;
import com.galviza.jalrevo.util.PhoneUtils;

import mainres.XmlRes;

public class HelpFragment extends BasePreferenceFragment implements Preference.OnPreferenceChangeListener, Preference.OnPreferenceClickListener {
    public Preference callJalrevoPreference;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, final String rootKey) {
        addPreferencesFromResource(XmlRes.pref_help);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PreferenceManager preferenceManager = getPreferenceManager();
        // key_call_jalrevo must be defined in pref_help. The result is used without a null check.
        callJalrevoPreference = preferenceManager.findPreference("key_call_jalrevo");
        // Without this registration a tap on the entry would never reach onPreferenceClick.
        callJalrevoPreference.setOnPreferenceClickListener(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object o) {
        return false;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        String key = preference.getKey();
        // A null or empty key returns false, so the click is left unhandled.
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        // Only the call entry triggers dialing. Any other non-empty key is still reported as
        // handled by returning true.
        if (key.equals(callJalrevoPreference.getKey())) {
            PhoneUtils.dial(UrlConfig.getServicePhone());
        }
        return true;
    }
}
