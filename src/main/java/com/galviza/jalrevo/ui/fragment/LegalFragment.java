/*
 * Builds the Legal screen from pref_legal. Tapping the agreement entry opens the terms and
 * conditions web page, titled with the localized terms string. onCreateView must find and register
 * that entry before clicks arrive, since onPreferenceClick compares keys against the stored field.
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
import com.galviza.jalrevo.core.manager.CustomerServiceManager;

import mainres.MainStringIds;
import mainres.XmlRes;

public class LegalFragment extends BasePreferenceFragment implements Preference.OnPreferenceChangeListener, Preference.OnPreferenceClickListener {
    public Preference agreementPreference;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, final String rootKey) {
        addPreferencesFromResource(XmlRes.pref_legal);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PreferenceManager preferenceManager = getPreferenceManager();
        agreementPreference = preferenceManager.findPreference("key_agreement");
        // The result is used without a null check, so "key_agreement" has to exist in pref_legal.
        agreementPreference.setOnPreferenceClickListener(this);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object o) {
        return false;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        String key = preference.getKey();
        // Null or empty keys return false and the click goes unhandled. Every other key returns
        // true, whether or not it matched.
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        if (key.equals(agreementPreference.getKey())) {
            CustomerServiceManager.openWebPage(UrlConfig.getTermsUrl(), getString(MainStringIds.main_terms_and_conditions));
        }
        return true;
    }
}
