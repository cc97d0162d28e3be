/*
 * Inflates the pref_help XML, and in onCreateView finds the key_call_jalrevo entry and registers
 * this fragment as its click listener. A click whose key matches that entry dials the service
 * phone number taken from UrlConfig through PhoneUtils.
 */
package com.galviza.jalrevo.ui.fragment.settings;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.preference.Preference;
import androidx.preference.PreferenceManager;

import com.galviza.jalrevo.base.BasePreferenceFragment;

import com.galviza.jalrevo.util.PhoneUtils;

import mainres.PrefXmlRes;

import com.galviza.jalrevo.core.config.UrlConfig;

/**
 * Help screen with one entry, which dials the service phone.
 */
public class HelpFragment extends BasePreferenceFragment
        implements Preference.OnPreferenceChangeListener, Preference.OnPreferenceClickListener{

    public Preference callJalrevoPref;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(PrefXmlRes.pref_help);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PreferenceManager preference_manager = getPreferenceManager();
        // pref_help must contain this key, because the result is used without a null check.
        callJalrevoPref = preference_manager.findPreference("key_call_jalrevo");
        callJalrevoPref.setOnPreferenceClickListener(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // Rejects every change. Only a click listener is registered on this screen.
        return false;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        String preferenceKey = preference.getKey();
        // A preference with no key is reported as not handled.
        if (TextUtils.isEmpty(preferenceKey)) {
            return false;
        }
        // Dialing starts only when the clicked key equals the call entry's key. Any other keyed
        // click still returns true.
        if (preferenceKey.equals(callJalrevoPref.getKey())) {
            PhoneUtils.dial(UrlConfig.getServicePhone());
        }
        return true;
    }

}
