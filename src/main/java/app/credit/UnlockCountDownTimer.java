/*
 * Counts down in one-second steps for a MobileInstallmentTabHolder, in one of two modes set by the
 * constructor used. Mode 0 feeds the remaining seconds to the unlock dialog and the card's expire
 * time, and on finish resets them and asks for a reload. Mode 1 only refreshes the exemption row
 * on each tick. On finish it stops the holder's exemption timer and reloads once.
 */
package app.credit;

import android.os.CountDownTimer;

import com.galviza.jalrevo.credit.ui.dialog.CLTemporaryUnlockDialog;
import com.galviza.jalrevo.credit.viewmodel.OcHomeFinanceViewModel;

/**
 * 解锁倒计时
 */
public final class UnlockCountDownTimer extends CountDownTimer {

    public final int mode;

    public final MobileInstallmentTabHolder holder;

    public UnlockCountDownTimer(MobileInstallmentTabHolder mobileInstallmentTabHolder, long millisInFuture) {
        // Selects mode 0, ticking every 1000 ms.
        super(millisInFuture, 1000L);

        mode = 0;
        this.holder = mobileInstallmentTabHolder;
    }


    public UnlockCountDownTimer(long millisInFuture, MobileInstallmentTabHolder mobileInstallmentTabHolder, long unusedInterval) {
        super(millisInFuture, 1000L);

        mode = 1;
        this.holder = mobileInstallmentTabHolder;
    }


    @Override
    public final void onFinish() {

        MobileInstallmentTabHolder holder = this.holder;
        switch (mode) {


            case 0:

                // cancelTimer sets the card's expire time to 0 and cancels and clears
                // holder.tickTimer before the reload is requested.
                holder.cancelTimer();
                OcHomeFinanceViewModel ocHomeFinanceViewModel = holder.viewModel;
                if (ocHomeFinanceViewModel != null) {
                    ocHomeFinanceViewModel.showLoading();
                    return;
                }
                return;


            default:

                CountDownTimer countDownTimer = holder.countDownTimer;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                holder.countDownTimer = null;
                holder.notifyExemptionCountdown();

                holder.hasExpired = true;
                // hasFinished is never reset here, so later mode 1 finishes on the same holder
                // still notify the row but skip showLoading.
                if (!holder.hasFinished) {
                    holder.hasFinished = true;
                    OcHomeFinanceViewModel ocHomeFinanceViewModel2 = holder.viewModel;
                    if (ocHomeFinanceViewModel2 != null) {
                        ocHomeFinanceViewModel2.showLoading();
                        return;
                    }
                    return;
                }
                return;

        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {

        MobileInstallmentTabHolder holder = this.holder;
        switch (mode) {


            case 0:

                // Whole seconds, truncated: 5400 ms left gives 5, and 999 ms gives 0.
                long secondsLeft = millisUntilFinished / 1000;

                CLTemporaryUnlockDialog cLTemporaryUnlockDialog = holder.unlockDialog;
                if (cLTemporaryUnlockDialog != null) {
                    cLTemporaryUnlockDialog.updateCountDown(secondsLeft);
                }
                holder.updateExpireTime(secondsLeft);
                return;


            default:

                holder.notifyExemptionCountdown();
                return;

        }
    }
}
