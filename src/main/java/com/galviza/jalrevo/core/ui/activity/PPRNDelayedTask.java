/*
 * Runs one of two deferred actions for PPRNActivity, chosen by the $r8$classId given to the
 * constructor. 0 enables edge-to-edge drawing and registers the activity as the decor view's
 * insets listener. Any other value hides the React Native loading layer. PPRNActivity posts 0 to
 * run once the decor view is attached and 1 with its timeout delay.
 */
package com.galviza.jalrevo.core.ui.activity;

import android.os.Build;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;

import logging.Logger2;

public final /* synthetic */ class PPRNDelayedTask implements Runnable {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ PPRNActivity activity;

    public /* synthetic */ PPRNDelayedTask(PPRNActivity pprnActivity, int classId) {
        this.$r8$classId = classId;
        this.activity = pprnActivity;
    }

    @Override
    public final void run() {
        switch (this.$r8$classId) {
            case 0: {
                int defaultInt = PPRNActivity.DEFAULT_INT;
                // Draw edge-to-edge with light navigation bar icons on Android 15+
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    try {
                        Window window = this.activity.getWindow();
                        ViewGroup decorView = (ViewGroup) window.getDecorView();
                        WindowCompat.getInsetsController(window, decorView).setAppearanceLightNavigationBars(true);
                        WindowCompat.setDecorFitsSystemWindows(window, false);
                        ViewCompat.setOnApplyWindowInsetsListener(decorView, this.activity);
                    } catch (Exception e) {
                        Logger2.error("ReactNative", "applySystemBarAppearance: ", e);
                    }
                }
                return;
            }
            default: {
                int defaultInt = PPRNActivity.DEFAULT_INT;
                // FALSE passes the native-loading check, so the timeout hides the layer unless it
                // is already gone or the activity is no longer alive.
                this.activity.hideRnLoadingAnimation(Boolean.FALSE);
                return;
            }
        }
    }
}
