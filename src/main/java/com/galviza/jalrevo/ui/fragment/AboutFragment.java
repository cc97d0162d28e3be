/*
 * Builds the About settings screen from the pref_about XML and routes taps on its entries to
 * customer-service screens, web pages, the store listing or an internal test Activity.
 * onCreatePreferences inflates the hierarchy first. onCreateView then looks up each entry by key,
 * stores it in a field and registers this fragment as its click listener. onPreferenceClick
 * compares the tapped key against those stored fields, so the fields must be filled before any
 * click arrives. The rating entry's layout and summary depend on whether QueryVersionStore reports
 * a newer version.
 */
package com.galviza.jalrevo.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.preference.Preference;
import androidx.preference.PreferenceManager;

import com.galviza.jalrevo.base.BasePreferenceFragment;
import com.galviza.jalrevo.core.config.UrlConfig;
import com.galviza.jalrevo.core.manager.CustomerServiceManager;
import app.util.AnalyticsTracker;
import com.galviza.jalrevo.ui.activity.test.InternalTestActivity;
import com.galviza.jalrevo.util.ActivityUtils;
import com.galviza.jalrevo.util.AppUtils;

import app.resources.ids.LayoutResources;
import mainres.MainStringIds;
import mainres.XmlRes;

import app.update.QueryVersionStore;

public class AboutFragment extends BasePreferenceFragment implements Preference.OnPreferenceChangeListener, Preference.OnPreferenceClickListener {
    public Preference officialPreference;
    public Preference scorePreference;
    public Preference privacyPreference;
    public Preference legalPreference;
    public Preference internalTestPreference;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, final String rootKey) {
        addPreferencesFromResource(XmlRes.pref_about);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PreferenceManager preferenceManager = getPreferenceManager();
        // Each listener is attached only when the lookup returns a Preference, so a key missing
        // from pref_about just leaves that entry without a handler.
        officialPreference = preferenceManager.findPreference("key_jalrevo_official");
        if (officialPreference != null) {
            officialPreference.setOnPreferenceClickListener(this);
        }

        legalPreference = preferenceManager.findPreference("key_legal");
        if (legalPreference != null) {
            legalPreference.setOnPreferenceClickListener(this);
        }


        scorePreference = preferenceManager.findPreference("key_to_score");
        if (scorePreference != null) {
            scorePreference.setOnPreferenceClickListener(this);
        }
        // When a newer version is known, the rating entry switches to the new-version layout and
        // shows that version string as its summary. Otherwise it uses the plain single-line
        // layout.
        if (QueryVersionStore.hasNewVersion()) {
            scorePreference.setLayoutResource(LayoutResources.main_pref_layout_single_line_with_new_version);
            scorePreference.setSummary(QueryVersionStore.getQueryVersion().version);
        } else {
            scorePreference.setLayoutResource(LayoutResources.main_pref_layout_single_line);
        }

        privacyPreference = preferenceManager.findPreference("key_privacy");
        if (privacyPreference != null) {
            privacyPreference.setOnPreferenceClickListener(this);
        }

        internalTestPreference = preferenceManager.findPreference("key_internal_test");
        // The internal test entry is taken off the screen each time the view is created, while its
        // field still holds the Preference found above.
        getPreferenceScreen().removePreference(internalTestPreference);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object o) {
        return false;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        String key = preference.getKey();
        // A null or empty key returns false, leaving the click unhandled so the library's default
        // handling proceeds.
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        if (key.equals(officialPreference.getKey())) {
            CustomerServiceManager.openScreen("JalrevoOfficial");
        } else if (key.equals(legalPreference.getKey())) {
            CustomerServiceManager.openWebPage(UrlConfig.getTermsUrl(), getString(MainStringIds.main_terms_and_conditions));
        } else if (key.equals(privacyPreference.getKey())) {
            CustomerServiceManager.openWebPage(UrlConfig.getPrivacyUrl(), getString(MainStringIds.main_privacy_policy));
        } else if (key.equals(scorePreference.getKey())) {
            AnalyticsTracker.getInstance().onEvent("JalreVo_UpgradeVersionClick");
            Activity activity = getActivity();
            // With no attached Activity nothing can be started, yet the click is still reported as
            // handled.
            if (activity == null) {
                return true;
            }

            // Open the store app first, fall back to the store web page
            try {
                // Both intents carry the package name from AppUtils. An exception from the first
                // start, such as no app handling market: links, is logged and triggers the second.
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("market://details?id=" + AppUtils.getAppPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            } catch (Exception e) {
                Log.e("AboutFragment", "onPreferenceClick: ", e);
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("http://play.google.com/store/apps/details?id=" + AppUtils.getAppPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            }
        } else if (key.equals(internalTestPreference.getKey())) {
            ActivityUtils.startActivity(InternalTestActivity.class);
        }
        // Returning true tells the library the click was consumed, including for non-empty keys
        // that match no branch.
        return true;
    }
}
