/*
 * Shows a pattern-drawing screen: setupView binds the views and passes the pattern lock view's
 * unlock events to PatternLockUnlockListener. When a screen started with request code 145 comes
 * back with RESULT_OK, this activity passes RESULT_OK to its own caller and closes. Whether night
 * mode is forced off depends on the extra_use_night_mode extra. The status bar uses the light
 * background colour in light mode.
 */
package com.galviza.jalrevo.account.ui.activity;

import app.account.res.LayoutIds;
import app.account.res.ResourceIds;
import app.theme.ColorRes2;

import account.callbacks.PatternLockUnlockListener;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.jalrevo.lib.ui.titlebar.PpTitleBar;
import com.galviza.jalrevo.core.base.BaseActivity;
import com.galviza.jalrevo.custom_view.PatternLockResultView;
import com.galviza.jalrevo.custom_view.PatternLockView;
import com.blankj.utilcode.util.BarUtils;

public class VerificationPatternPinActivity extends BaseActivity {
    public static final int defaultCode = 0;
    public PpTitleBar titleBar;
    public PatternLockView patternLockView;
    public PatternLockResultView patternResultView;
    public TextView messageView;
    public ConstraintLayout hintTextContainer;

    public int attemptCount = 0;
    public int[] pattern;

    @Override
    public final int getLayoutId() {
        return LayoutIds.ac_vertifcation_partten_pin_activity;
    }

    @Override
    public final void initStatusBar() {
        initStatusBar(ContextCompat.getColor(this, ColorRes2.ppColorBackgroundLight));

        // Light status-bar mode draws dark icons so they stay visible on the light background
        // colour set just above.
        BarUtils.setStatusBarLightMode(this,true);

    }

    @Override
    public final boolean isForceNoNightMode() {
        if (getIntent() != null) {
            // Night mode is forced off unless the caller passes extra_use_night_mode=true. For
            // example, no extra reads as false, which is negated to true, meaning forced off. The
            // super value is used only when there is no intent.
            return !getIntent().getBooleanExtra("extra_use_night_mode", false);
        }
        return super.isForceNoNightMode();
    }

    @Override
    public final void processLogic(Bundle savedInstanceState) {

    }

    @Override
    public final void setupView() {
        titleBar = findViewById(ResourceIds.mpa_title);
        patternLockView = findViewById(ResourceIds.sppa_pattern_lock_view);
        patternResultView = findViewById(ResourceIds.sppa_pattern_result_view);
        messageView = findViewById(ResourceIds.tvMsg);
        hintTextContainer = findViewById(ResourceIds.sppa_hint_text_container);
        patternLockView.setUnlockListener(new PatternLockUnlockListener(this));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a result other than RESULT_OK such as a cancel, leaves this
        // screen open with no result set.
        if (requestCode == 145) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    @Override
    public final void initData() {


    }

}
