/*
 * Tracks one home-screen dialog at a time for HomeActivity and decides, by an integer priority,
 * whether a new dialog may show. showDialog(dialog, priority) first requires a RESUMED activity,
 * then applies tab rules for certain priorities, then replaces the current dialog only if it is
 * not showing or the new priority is strictly higher. The activity and the current dialog are held
 * weakly, so a collected dialog counts as none. While frozen, accepted dialogs are recorded but
 * not shown; unfreezing shows the recorded one.
 */
package com.galviza.jalrevo.bean;

import logging.Logger2;

import android.app.Dialog;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;

import com.galviza.jalrevo.ui.activity.HomeActivity;
import com.galviza.jalrevo.ui.fragment.HomeFragment;
import com.galviza.jalrevo.ui.widget.HomeFragmentContainer;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public class HomeDialogState {

    private static final String TAG = HomeDialogState.class.getSimpleName();
    /**
     * When true, the private showDialog reports success without calling show, so the dialog is
     * recorded as current but stays hidden.
     */
    private boolean bFreezeDialog;

    //最高级别
    public static final int PRIORITY_HIGHEST = 110;
    public static final int PRIORITY_HIGHEST_111 = 111;

    /**
     * Ok Card
     */
    public static final int PRIORITY_OK_CARD_DIALOG = 93;

    /**
     * 引导确认utility通知 dialog
     */
    public static final int PRIORITY_CONFIRM_UTILITY_NOTIFICATION_DIALOG = 92;

    /**
     * 系统公共弹窗
     */
    public static final int PRIORITY_SYSTEM_COMMON_ERROR = 112;

    /**
     * OK Card highest priority
     */
    public static final int PRIORITY_OK_CARD_DIALOG_HIGHEST = 96;

    /**
     * 广告弹窗
     */
    public static final int PRIORITY_AD_DIALOG = 95;
    /**
     * 安全守护者弹窗
     */
    public static final int PRIORITY_SECURITY_QUESTIONS_DIALOG = 94;
    /**
     * 广告弹窗
     */
    public static final int PRIORITY_AD_ZONE_DIALOG = 94;

    // 打开自动登出设置
    public static final int PRIORITY_AUTO_LOGOUT_SETTINGS = 99;

    // 打开通知
    public static final int PRIORITY_ENABLE_NOTIFICATION = 99;

    // 深色模式提示
    public static final int PRIORITY_DARK_MODE_NOTIFICATION = 98;

    public static final int PRIORITY_REQUEST_MONEY = 101;

    /**
     * 选择交易国家
     */
    public static final int PRIORITY_SELECT_COUNTRY = 100;

    public static final int PRIORITY_INVEST_DIALOG = 102;


    /**
     * Priority of the last dialog accepted; it is not reset on dismiss, so it outlives the dialog
     * it belongs to.
     */
    private int mPriority;
    /**
     * Held weakly, so a garbage-collected dialog makes getDialog return null and the next request
     * is shown with no priority check.
     */
    private WeakReference<Dialog> mDialog;
    private WeakReference<HomeActivity> mHomeActivity;

    public HomeDialogState(HomeActivity homeActivity) {
        mHomeActivity = new WeakReference<>(homeActivity);
    }

    /**
     * Only RESUMED counts; a null activity or an exception from the lifecycle lookup yields false,
     * which blocks every show.
     */
    private boolean checkActivityState(AppCompatActivity activity) {
        if (activity == null) {
            return false;
        }

        boolean canShow = false;
        try {
            canShow = activity.getLifecycle().getCurrentState()
                .isAtLeast(Lifecycle.State.RESUMED);
        } catch (Exception ex) {
            // treated as not resumed
        }
        return canShow;
    }

    /**
     * Dismisses but leaves mDialog set: getDialog still returns the dismissed dialog, and since it
     * no longer shows, the next request replaces it at any priority.
     */
    public boolean dismissDialog() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            try {
                dialog.dismiss();
                return true;
            } catch (Exception e) {
                Logger2.e(TAG, "dismissDialog: ", e);
                return false;
            }
        }
        return false;
    }

    /**
     * Freezing only affects later shows; a dialog already on screen is left alone.
     */
    public void freezeDialog(boolean freeze) {
        bFreezeDialog = freeze;
        // Unfreezing shows the recorded dialog through the private overload, which skips the
        // activity-state and priority checks.
        if (!freeze) {
            showDialog(getDialog());
        }
    }

    public Dialog getDialog() {
        return mDialog != null ? mDialog.get() : null;
    }

    public HomeActivity getHomeActivity() {
        return mHomeActivity != null ? mHomeActivity.get() : null;
    }

    public boolean showDialog(Dialog dialog, int priority) {
        HomeActivity activity = getHomeActivity();
        if (dialog == null || !checkActivityState(activity)) {
            return false;
        }

        //电填弹窗 首页才显示
        if (priority == PRIORITY_OK_CARD_DIALOG
            || priority == PRIORITY_OK_CARD_DIALOG_HIGHEST) {
            // OK card priorities (93 and 96) pass only while the home tab is selected.
            if (!activity.isHomeTabSelected()) {
                return false;
            } else {
                // Checks the recorded priority, not whether that dialog still shows: once a 96
                // dialog is recorded, every OK card request is refused until another priority
                // replaces it.
                if (mPriority == PRIORITY_OK_CARD_DIALOG_HIGHEST) {
                    return false;
                }
                // Dismissing here makes the later check see a non-showing dialog, so the OK card
                // replaces even a higher-priority one, such as a showing 101 dialog.
                if (getDialog() != null && getDialog().isShowing()) {
                    dismissDialog();
                }
            }
        } else if (priority == PRIORITY_HIGHEST
            || priority == PRIORITY_AD_DIALOG) {
            // Priorities 110 and 95 are refused while the home tab is selected.
            if (activity.isHomeTabSelected()) {
                return false;
            }
        } else if (priority == HomeDialogState.PRIORITY_AD_ZONE_DIALOG) {
            // This branch matches the value 94, which PRIORITY_SECURITY_QUESTIONS_DIALOG shares,
            // so both pass only off the home tab and with the container on the palm zone tab.
            if (activity.isHomeTabSelected()) {
                return false;
            }
            HomeFragment homeFragment = activity.getHomeFragment();
            HomeFragmentContainer homeContainer;
            if (homeFragment == null
                || (homeContainer = homeFragment.homeContainer) == null
                || homeContainer.getCurrentItem() != homeFragment.getPalmZoneTabIndex()) {
                return false;
            }
            // 关掉当前显示的弹窗
            if (getDialog() != null && getDialog().isShowing()) {
                dismissDialog();
            }
        } else if (priority == HomeDialogState.PRIORITY_INVEST_DIALOG) {
            // Priority 102 needs the container on the invest tab; the home-tab check does not
            // apply here.
            HomeFragment homeFragment = activity.getHomeFragment();
            HomeFragmentContainer homeContainer;
            if (homeFragment == null
                || (homeContainer = homeFragment.homeContainer) == null
                || homeContainer.getCurrentItem() != homeFragment.getInvestTabIndex()) {
                return false;
            }
            // 切换到invest的tab时关掉dialog
            if (getDialog() != null && getDialog().isShowing()) {
                dismissDialog();
            }
        }

        boolean isShown = false;
        // No current dialog, because none was set or it was collected, so the new one is shown at
        // once.
        if (getDialog() == null) {
            isShown = showDialog(dialog);
        } else {
            boolean bShowing = getDialog().isShowing();
            // Equal priority never replaces a showing dialog: with 101 showing, a 101 or 100
            // request returns false, while a 102 request dismisses it and shows the new one.
            if (priority > mPriority || !bShowing) {
                if (bShowing) {
                    dismissDialog();
                }
                isShown = showDialog(dialog);
            }
        }
        // Only a successful or frozen show updates the current dialog and priority; a refused
        // request leaves both unchanged.
        if (isShown) {
            mDialog = new WeakReference<>(dialog);
            mPriority = priority;
        }
        return isShown;
    }

    private boolean showDialog(Dialog dialog) {

        if (dialog == null) {
            return false;
        }

        // An already-showing dialog is reported as shown without calling show again.
        if (dialog.isShowing()) {
            return true;
        }

        if (bFreezeDialog) {
            return true;
        }
        // A throwing show is logged and returned as false, so the caller does not record this
        // dialog.
        try {
            dialog.show();
        } catch (Exception e) {
            Logger2.e(TAG, "showDialog: ", e);
            return false;
        }
        return true;
    }


}
