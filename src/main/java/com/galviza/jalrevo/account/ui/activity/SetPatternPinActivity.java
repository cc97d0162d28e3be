/*
 * Guides the user through drawing an unlock pattern, with patternStep choosing between the
 * first-draw message and the draw-again message. The lock view reports to a PatternUnlockListener,
 * and the reset and use-pattern views share one SetPatternPinClickListener; both listeners are
 * given this activity. resetPattern returns the screen to step one. showError and updateHint
 * switch the message between the error colour and the normal colour. In forced setting mode the
 * back key is blocked, and when the screen is opened from sign-up a skip menu item closes it with
 * RESULT_CANCELED.
 */
package com.galviza.jalrevo.account.ui.activity;

import app.account.res.ResourceIds;
import app.account.res.LayoutIds;
import app.account.res.MenuIds;
import app.account.res.StringIds;

import account.callbacks.PatternUnlockListener;
import account.callbacks.SetPatternPinClickListener;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalrevo.lib.ui.titlebar.PpTitleBar;
import com.galviza.jalrevo.core.base.BaseActivity;
import com.galviza.jalrevo.custom_view.PatternLockResultView;
import com.galviza.jalrevo.custom_view.PatternLockView;
import com.galviza.jalrevo.security.utils.FingerPrintHelper;
import com.blankj.utilcode.util.BarUtils;

import app.theme.ColorRes2;

/**
 * Set pattern pin activity
 */
@Route(path = "/account/set_pattern_pin")
public class SetPatternPinActivity extends BaseActivity {
    public static final int defaultValue = 0;

    public PpTitleBar titleBar;
    public PatternLockView patternLockView;
    public PatternLockResultView resultView;

    public TextView messageView;

    public TextView resetView;

    public ConstraintLayout hintContainer;

    public TextView stepView;

    public TextView hintView;

    /**
     * This count is not cleared by resetPattern.
     */
    public int retryCount = 0;
    /**
     * A value of 1 makes updateHint show the first-draw message, and any other value shows the
     * draw-again message.
     */
    public int patternStep = 1;
    /**
     * resetPattern fills these arrays with -1 in place rather than replacing them, and it skips an
     * array while it is null.
     */
    public int[] unlockPattern;
    public int[] confirmPattern;

    public TextView usePatternView;

    /**
     * These flags are Boolean objects that get unboxed in conditions, so they must stay non-null.
     */
    public Boolean fromSignUp = false;

    public Boolean forceSettingMode = false;

    public int jumpSource = 0;

    @Override
    public final int getLayoutId() {
        return LayoutIds.ac_set_pattern_pin_activity;
    }

    @Override
    public final boolean isForceNoNightMode() {
        if (getIntent() != null) {
            return !getIntent().getBooleanExtra("extra_use_night_mode", false);
        }
        return super.isForceNoNightMode();
    }

    @Override
    public final void setupView() {
        ARouter.getInstance().inject(this);
        titleBar = findViewById(ResourceIds.mpa_title);
        patternLockView = findViewById(ResourceIds.sppa_pattern_lock_view);
        patternLockView.setUnlockListener(new PatternUnlockListener(this));
        resultView = findViewById(ResourceIds.sppa_pattern_result_view);
        messageView = findViewById(ResourceIds.tvMsg);
        resetView = findViewById(ResourceIds.sppa_reset_tv);
        hintContainer =  findViewById(ResourceIds.sppa_hint_text_container);
        usePatternView = findViewById(ResourceIds.asppa_use_pattern_tv);

        stepView = findViewById(ResourceIds.textViewLine1);
        hintView = findViewById(ResourceIds.textViewLine2);

        stepView.setText(StringIds.ac_pattern_step1);
        hintView.setText(StringIds.ac_msg_draw_pattern);

        // clickListener is set by a field initializer, so it already exists when setupView
        // attaches it here.
        resetView.setOnClickListener(clickListener);
        usePatternView.setOnClickListener(clickListener);

        // The use-pattern option is shown only in forced setting mode, and only when
        // USE_FINGERPRINT is granted and fingerprint hardware is detected.
        if (forceSettingMode) {
            FingerPrintHelper fingerPrintHelper = new FingerPrintHelper(this);
            boolean hardwareDetected;
            FingerprintManagerCompat fingerprintManager;
            // The permission is checked first, so the fingerprint manager is queried only when
            // permission is granted and the manager exists.
            if (ContextCompat.checkSelfPermission(fingerPrintHelper.context, "android.permission.USE_FINGERPRINT") == PackageManager.PERMISSION_GRANTED
                    && (fingerprintManager = fingerPrintHelper.fingerprintManager) != null) {
                hardwareDetected = fingerprintManager.isHardwareDetected();
            } else {
                hardwareDetected = false;
            }
            // Without fingerprint hardware, the view keeps the visibility set in the layout.
            if (hardwareDetected) {
                usePatternView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void initData() {
    }

    /**
     * Handles clicks on the reset and use-pattern views
     */
    public final SetPatternPinClickListener clickListener = new SetPatternPinClickListener(this, 0);

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 257 with RESULT_OK also closes this screen, and any other result keeps it
        // open.
        if(requestCode == 257 && resultCode == RESULT_OK){
            finish();
        }
    }

    @Override
    public final void processLogic(Bundle savedInstanceState) {
    }

    @Override
    public final void initStatusBar() {
        // Light status bar mode gives dark icons against the light background colour.
        initStatusBar(ContextCompat.getColor(this, ColorRes2.ppColorBackgroundLight));
        BarUtils.setStatusBarLightMode(this, true);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {

        // In forced mode the first back press is consumed, so back cannot leave the screen.
        // Repeated key events and other keys fall through to false.
        if (forceSettingMode){
            if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
              return true;
            }
        }else{
            // Outside forced setting mode a back press finishes the activity. It still returns
            // false so default handling runs.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
            }
        }

        return false;
    }

    /**
     * Returns the screen to step one and sets stepView and the message back to the step-one text.
     * retryCount and hintView are left unchanged.
     */
    public static void resetPattern(SetPatternPinActivity activity){
        activity.patternStep = 1;
        activity.stepView.setText(StringIds.ac_pattern_step1);
        int[] unlockPattern = activity.unlockPattern;
        if(unlockPattern != null){
            for(int i=0; i<unlockPattern.length; i++){
                unlockPattern[i] = -1;
            }
        }
        int[] confirmPattern = activity.confirmPattern;
        if(confirmPattern != null){
            for(int i=0; i<confirmPattern.length; i++){
                confirmPattern[i] = -1;
            }
        }

        PatternLockResultView resultView = activity.resultView;
        // invalidate makes the cleared result view redraw.
        resultView.reset();
        resultView.invalidate();
        activity.updateHint();
    }

    /**
     * Switches the message to the error colour, and updateHint switches it back to the normal
     * colour.
     */
    public final void showError(String errorMessage){
        messageView.setTextColor(getResources().getColor(ColorRes2.ppColorError));
        messageView.setText(errorMessage);
    }

    public final void updateHint(){
        messageView.setTextColor(getResources().getColor(ColorRes2.ppColorTextPrimary));
        if(patternStep == 1){
            messageView.setText(StringIds.ac_msg_draw_your_pattern);
        }else{
            messageView.setText(StringIds.ac_msg_draw_your_pattern_again);
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // The skip item is added only when fromSignUp is true.
        if (fromSignUp) {
            getMenuInflater().inflate(MenuIds.ac_menu_security_question, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Skip reports RESULT_CANCELED to the caller before closing.
        if (ResourceIds.menu_skip == item.getItemId()) {
            setResult(RESULT_CANCELED);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
