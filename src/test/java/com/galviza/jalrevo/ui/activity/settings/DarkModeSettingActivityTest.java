package com.galviza.jalrevo.ui.activity.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatDelegate;

import app.util.CommonUtils;

import com.galviza.jalrevo.HostTestRunner;
import com.galviza.jalrevo.main.databinding.MainActivityDarkModeSettingBinding;
import com.galviza.jalrevo.util.SPUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** Choose dark mode: pick a row, save, restart; the choice is stored and becomes the app's night mode. */
@RunWith(HostTestRunner.class)
public class DarkModeSettingActivityTest {

    @After
    public void backToNormal() {
        SPUtils.get().put("key_mode_night_yes", false);
        SPUtils.get().put("key_mode_night_follow_system", false);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }

    @Test
    public void savingDarkTurnsNightModeOnAndLeavesFollowSystem() {
        DarkModeSettingActivity activity = open();
        MainActivityDarkModeSettingBinding binding = binding(activity);
        binding.itvDarkMode.performClick();
        assertTrue(activity.isDarkMode);
        assertFalse(activity.isAutoMode);
        // Nothing is stored before the restart is confirmed.
        assertFalse(CommonUtils.isNightModeOn());

        save(activity);
        assertTrue(CommonUtils.isNightModeOn());
        assertFalse(CommonUtils.isNightFollowSystem());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void automaticKeepsTheStoredDarkChoiceAndFollowsTheSystem() {
        SPUtils.get().put("key_mode_night_yes", true);
        DarkModeSettingActivity activity = open();
        binding(activity).clAutomaticDarkMode.performClick();
        save(activity);
        assertTrue(CommonUtils.isNightFollowSystem());
        // The automatic row does not overwrite the explicit choice made before.
        assertTrue(CommonUtils.isNightModeOn());
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode());
    }

    private static DarkModeSettingActivity open() {
        ActivityController<DarkModeSettingActivity> controller = Robolectric.buildActivity(DarkModeSettingActivity.class).setup();
        return controller.get();
    }

    private static MainActivityDarkModeSettingBinding binding(DarkModeSettingActivity activity) {
        return (MainActivityDarkModeSettingBinding) activity.binding;
    }

    /** The title bar's save asks to restart; its positive button stores the choice. */
    private static void save(DarkModeSettingActivity activity) {
        binding(activity).titleBar.rightTextView.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.settingsPopup.isShowing());
        activity.settingsPopup.positiveButton.performClick();
        ShadowLooper.idleMainLooper();
    }
}
