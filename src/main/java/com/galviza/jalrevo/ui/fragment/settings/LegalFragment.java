/*
 * Inflates the pref_legal XML and wires its agreement entry. A click opens the terms URL from
 * UrlConfig through CustomerServiceManager, titled with the localized terms-and-conditions string.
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

import com.galviza.jalrevo.core.manager.CustomerServiceManager;

import mainres.AppStrings;
import mainres.PrefXmlRes;

import com.galviza.jalrevo.core.config.UrlConfig;

public class LegalFragment extends BasePreferenceFragment
        implements Preference.OnPreferenceChangeListener, Preference.OnPreferenceClickListener{

    public Preference agreementPref;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(PrefXmlRes.pref_legal);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PreferenceManager preference_manager = getPreferenceManager();
        // pref_legal must contain key_agreement, because the listener is set without a null check.
        agreementPref = preference_manager.findPreference("key_agreement");
        agreementPref.setOnPreferenceClickListener(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // Rejects every change. The agreement entry is given only a click listener.
        return false;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        String preferenceKey = preference.getKey();
        // A preference with no key is reported as not handled.
        if (TextUtils.isEmpty(preferenceKey)) {
            return false;
        }
        // Only the agreement key triggers the page. Other keyed clicks return true without any
        // action.
        if (preferenceKey.equals(agreementPref.getKey())) {
            CustomerServiceManager.openWebPage(UrlConfig.getTermsUrl(),getString(AppStrings.main_terms_and_conditions));
        }
        return true;
    }

}
