/*
 * Answers the invite-success dialog's coupon callback by finishing the sign-up success activity.
 * It does no navigation of its own.
 */
package account.callbacks;

import com.galviza.jalrevo.account.ui.activity.SignUpSuccessActivity;
import com.galviza.jalrevo.account.ui.dialog.SignUpInviteSuccDialog;

public final class SignUpInviteCouponJumper implements SignUpInviteSuccDialog.SignUpInviteJumpCoupon {
    public final SignUpSuccessActivity activity;

    public SignUpInviteCouponJumper(SignUpSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void jumpCoupon() {
        activity.finish();
    }
}
