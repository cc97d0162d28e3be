/*
 * Runs one of two deferred start-up steps for the home screen. Each step does nothing unless the
 * guard fragment is still added and not detached. Both steps run inside a "delayInit" trace
 * section, and the finally block closes it on every return path. Type 0 schedules a further
 * DelayInitRunnable on the home fragment's main handler, while other types run the home fragment's
 * deferred work directly.
 */
package app.home.ui;

import android.os.Trace;

import androidx.fragment.app.Fragment;

import app.home2.HomeFragmentPresenter;
import logging.Logger2;

import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.ui.fragment.HomeFragment;

import qrpay.DelayInitRunnable;

public final class HomeDelayInitRunnable implements Runnable {
    public final int type;
    public final HomeFragment delayInitFragment;
    public final HomeFragment homeFragment;

    public HomeDelayInitRunnable(HomeFragment delayInitFragment, HomeFragment homeFragment, int type) {
        this.type = type;
        this.delayInitFragment = delayInitFragment;
        this.homeFragment = homeFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0: {
                Fragment fragment = this.delayInitFragment;
                if (fragment.isAdded() && !fragment.isDetached()) {
                    Trace.beginSection("delayInit");
                    try {
                        HomeFragment homeFragment = this.homeFragment;
                        // The delay is 2000 ms on devices that the application reports as old
                        // Android devices and 1000 ms on all others.
                        homeFragment.mainHandler.postDelayed(new DelayInitRunnable(homeFragment, 23), BaseApplication.get().isOldAndroidDevice() ? 2000L : 1000L);
                        return;
                    } finally {
                        Trace.endSection();
                    }
                } else {
                    return;
                }
            }
            default: {
                HomeFragment homeFragment = this.homeFragment;
                Fragment fragment = this.delayInitFragment;
                if (fragment.isAdded() && !fragment.isDetached()) {
                    Trace.beginSection("delayInit");
                    try {
                        // The steps run in this order: log, set hasPaused, try the high-priority
                        // ad, check for updates and launch ads, show the privacy dialog if needed,
                        // then query the Me tab total asset info only when a presenter exists.
                        Logger2.log(homeFragment.TAG, 3, "delayInit: ");
                        homeFragment.hasPaused = true;
                        homeFragment.tryShowHighPriorityAd();
                        HomeFragment.checkUpdateAndLaunchAds(homeFragment);
                        HomeFragment.showPrivacyDialogIfNeeded(homeFragment);
                        HomeFragmentPresenter homeFragmentPresenter = homeFragment.getPresenter();
                        if (homeFragmentPresenter != null) {
                            homeFragmentPresenter.queryMeTabTotalAssetInfo();
                            return;
                        }
                        return;
                    } finally {
                        Trace.endSection();
                    }
                } else {
                    return;
                }
            }
        }
    }
}
