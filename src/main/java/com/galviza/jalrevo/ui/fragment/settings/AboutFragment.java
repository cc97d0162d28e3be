/*
 * Builds the about screen from the pref_about XML and handles clicks on its official, legal,
 * privacy and update entries. The internal test and install apk entries are taken off the screen.
 * onCreatePreferences inflates the screen first. onCreateView then looks each entry up through the
 * preference manager, registers this fragment as its click listener and picks the update entry's
 * layout from QueryVersionStore. onPreferenceClick chooses an action by comparing the clicked key
 * with the keys of the stored fields. For the update entry, a version code saved in SPUtils
 * decides between opening UpdateActivity and opening the apk link.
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
import com.galviza.jalrevo.core.bean.update.AppUpdate;
import com.galviza.jalrevo.ui.activity.test.InternalTestActivity;
import com.galviza.jalrevo.util.ActivityUtils;
import com.galviza.jalrevo.util.AppUtils;

import android.content.Intent;

import app.util.AppCommonUtils;
import app.util.AnalyticsTracker;

import com.galviza.jalrevo.ui.activity.UpdateActivity;

import com.galviza.jalrevo.core.manager.CustomerServiceManager;

import app.dialog3.Builder;

import com.galviza.jalrevo.util.SPUtils;

import app.update.QueryVersionStore;

import app.resources9.ResourceIds;

import mainres.AppStrings;
import mainres.PrefXmlRes;

import com.galviza.jalrevo.core.config.UrlConfig;

import mainres.LayoutRes2;

public class AboutFragment extends BasePreferenceFragment
        implements Preference.OnPreferenceChangeListener, Preference.OnPreferenceClickListener{

    public Preference jalrevoOfficialPref;
    public Preference legalPref;
    public Preference scorePref;
    public Preference privacyPref;
    public Preference internalTestPref;
    public Preference installApkPref;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(PrefXmlRes.pref_about);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The preferences already exist here because the base fragment's onCreate runs
        // onCreatePreferences before the view is created.
        PreferenceManager preference_manager = getPreferenceManager();
        jalrevoOfficialPref = preference_manager.findPreference("key_jalrevo_official");
        if (jalrevoOfficialPref != null) {
            jalrevoOfficialPref.setOnPreferenceClickListener(this);
        }
        legalPref = preference_manager.findPreference("key_legal");
        if (legalPref != null) {
            legalPref.setOnPreferenceClickListener(this);
        }
        scorePref = preference_manager.findPreference("key_to_score");
        if (scorePref != null) {
            scorePref.setOnPreferenceClickListener(this);
        }
        // A pending new version gets the layout variant for new versions, with the queried version
        // string as the summary. Otherwise the entry gets the plain single-line layout.
        if(QueryVersionStore.hasNewVersion()){
            scorePref.setLayoutResource(LayoutRes2.main_pref_layout_single_line_with_new_version);
            scorePref.setSummary(QueryVersionStore.getQueryVersion().version);
        }else{
            scorePref.setLayoutResource(LayoutRes2.main_pref_layout_single_line);
        }
        privacyPref = preference_manager.findPreference("key_privacy");
        if (privacyPref != null) {
            privacyPref.setOnPreferenceClickListener(this);
        }
        internalTestPref = preference_manager.findPreference("key_internal_test");
        // The entry is removed from the screen, but the field keeps the reference, so
        // onPreferenceClick can still read its key.
        getPreferenceScreen().removePreference(internalTestPref);

        installApkPref = preference_manager.findPreference("key_install_apk");
        getPreferenceScreen().removePreference(installApkPref);


        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // Returns false for every change, which rejects the new value. None of this screen's
        // preferences is given this fragment as its change listener.
        return false;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        String preferenceKey = preference.getKey();
        // A preference with no key is reported as not handled.
        if (TextUtils.isEmpty(preferenceKey)) {
            return false;
        }
        // Each branch compares the clicked key with one stored field's key, and the first match
        // wins.
        if (preferenceKey.equals(jalrevoOfficialPref.getKey())) {
            CustomerServiceManager.openScreen("JalrevoOfficial");
        } else if (preferenceKey.equals(legalPref.getKey())) {
            CustomerServiceManager.openWebPage(UrlConfig.getTermsUrl(),getString(AppStrings.main_terms_and_conditions));
        }else if (preferenceKey.equals(privacyPref.getKey())) {
            CustomerServiceManager.openWebPage(UrlConfig.getPrivacyUrl(),getString(AppStrings.main_privacy_policy));
        }else if (preferenceKey.equals(scorePref.getKey())) {
            // The click is logged before the version check, so it is counted whether or not an
            // update exists.
            AnalyticsTracker.getInstance().onEvent("JalreVo_UpgradeVersionClick");
            if(QueryVersionStore.hasNewVersion()){
                AppUpdate.VersionBean versionBean = QueryVersionStore.getQueryVersion();
                // Example: the installed code is 120 and nothing has been saved yet, so the stored
                // value is 0. The values differ, so 120 is saved and UpdateActivity opens. A later
                // click on 120 with a non-empty apkLink opens the link directly. An empty apkLink
                // always leads to UpdateActivity.
                int currentVersionCode = AppUtils.getAppVersionCode();
                // A second click from the same app version opens the apk link directly
                if(TextUtils.isEmpty(versionBean.apkLink)
                        || currentVersionCode != SPUtils.getInstance().getInt("main_sp_last_click_upgrade_version", 0)){
                    SPUtils.getInstance().put("main_sp_last_click_upgrade_version", AppUtils.getAppVersionCode());
                    startActivity(new Intent(getContext(), UpdateActivity.class));
                }else{
                    AppCommonUtils.openUrl(versionBean.apkLink);
                }
            }else {
                // With no new version, a dialog shows a fixed up-to-date message and a single
                // positive button.
                Builder builder = new Builder(getContext());
                builder.message = "Your app is already up-to-date.";
                builder.setPositiveButton(ResourceIds.core_got_it);
                builder.show();
            }
        }else if (preferenceKey.equals(internalTestPref.getKey())){
            ActivityUtils.startActivity(InternalTestActivity.class);
        }else if (preferenceKey.equals(installApkPref.getKey())){
            AppCommonUtils.openUrl(QueryVersionStore.getQueryVersion().apkLink);
        }
        // Every keyed click reports handled, including a key that matches no branch.
        return true;
    }
}
