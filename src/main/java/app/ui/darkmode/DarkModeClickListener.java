/*
 * One listener class serves several controls of DarkModeSettingActivity, choosing its behavior
 * from the action code given at construction. Codes 1 to 3 toggle or set the activity's isAutoMode
 * and isDarkMode flags and refresh its icons. Code 0 opens a restart confirmation whose positive
 * button is a new listener with code 4. Any other code, reached through that button, reports the
 * chosen mode through the view model, saves the flags with SPUtils and resets dark mode on the
 * application. The flags are only staged on the activity until that confirmation.
 */
package app.ui.darkmode;

import app.home.fetch.ReportDarkModeSetting;

import app.util.CommonUtils;

import android.app.Dialog;
import android.view.View;

import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.custom_view.utils.CommonViewExtKt;
import com.galviza.jalrevo.ui.activity.settings.DarkModeSettingActivity;
import com.galviza.jalrevo.util.SPUtils;
import com.galviza.jalrevo.ui.model.DarkModeSettingViewModel;

import app.dialog3.Builder;
import app.dialog3.MessageDialog;

import app.resources9.ResourceIds;

import app.resources12.StringResources;

public final class DarkModeClickListener implements android.view.View.OnClickListener {

    /**
     * Picks the onClick branch: 0 to 3 act on the screen's controls, and any other value applies
     * the staged settings.
     */
    public final int action;
    public final DarkModeSettingActivity activity;

    public DarkModeClickListener(DarkModeSettingActivity darkModeSettingActivity, int action) {
        this.action = action;
        this.activity = darkModeSettingActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int selectedAction = this.action;
        DarkModeSettingActivity darkModeSettingActivity = this.activity;
        switch (selectedAction) {
            case 0:
                // The dialog kept on the activity stops a second one from stacking while the first
                // is visible; a dismissed or missing dialog is replaced.
                Dialog dialog = darkModeSettingActivity.settingsPopup;
                if (dialog != null) {
                    if (dialog.isShowing()) {
                        return;
                    }
                }
                Builder builder = new Builder(darkModeSettingActivity);
                builder.title = MessageDialog.trimText(CommonViewExtKt.string(StringResources.main_notifications, darkModeSettingActivity));
                builder.message = "New settings will take effect after restarting Coinwise";
                builder.negativeText = CommonViewExtKt.string(ResourceIds.core_cancel, darkModeSettingActivity);
                builder.negativeListener = null;
                // Code 4 has no case of its own and falls into the default branch, so confirming
                // applies the settings.
                DarkModeClickListener restartListener = new DarkModeClickListener(darkModeSettingActivity, 4);
                builder.positiveText = "Restart";
                builder.positiveListener = restartListener;
                // Keeping the shown dialog on the activity feeds the visibility check at the top
                // of this case.
                darkModeSettingActivity.settingsPopup = builder.show();
                return;
            case 1:
                // Toggling follow-system leaves isDarkMode as it was, so the last explicit choice
                // returns when the toggle is switched off again.
                darkModeSettingActivity.isAutoMode = !darkModeSettingActivity.isAutoMode;
                darkModeSettingActivity.updateIcons();
                return;
            case 2:
                // Choosing explicit light or dark always turns follow-system off.
                darkModeSettingActivity.isAutoMode = false;
                darkModeSettingActivity.isDarkMode = false;
                darkModeSettingActivity.updateIcons();
                return;
            case 3:
                darkModeSettingActivity.isAutoMode = false;
                darkModeSettingActivity.isDarkMode = true;
                darkModeSettingActivity.updateIcons();
                return;
            default:
                int defaultCode = DarkModeSettingActivity.DEFAULT_CODE;
                DarkModeSettingViewModel darkModeSettingViewModel = darkModeSettingActivity.getViewModel();
                // Mode sent in ReportDarkModeSetting: 4 when following the system and
                // getUiModeNight returns 32, 3 when following a system that reports anything else,
                // otherwise 1 for dark and 0 for light. For example, auto on with a system value
                // of 16 gives 3.
                int nightMode = 4;
                if (darkModeSettingActivity.isAutoMode) {
                    if (CommonUtils.getUiModeNight(BaseApplication.get().getResources()) != 32) {
                        nightMode = 3;
                    }
                } else {
                    nightMode = darkModeSettingActivity.isDarkMode ? 1 : 0;
                }
                // The request is run through the view model, with resultLiveData receiving its
                // outcome.
                com.facebook.imagepipeline.nativecode.AppToolkit.runRequest(darkModeSettingViewModel, new ReportDarkModeSetting(nightMode), darkModeSettingViewModel.resultLiveData, 0L, false, false, 28);
                // The explicit dark preference is written only outside follow-system mode, so an
                // earlier explicit choice is not overwritten while auto is on.
                if (!darkModeSettingActivity.isAutoMode) {
                    SPUtils.get().put("key_mode_night_yes", darkModeSettingActivity.isDarkMode);
                }
                SPUtils.get().put("key_mode_night_follow_system", darkModeSettingActivity.isAutoMode);
                // The application reset runs last, after both preferences are saved.
                BaseApplication.get().resetDarkMode();
                return;
        }
    }
}
