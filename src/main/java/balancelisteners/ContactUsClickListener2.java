package balancelisteners;

import android.view.View;

import router.RouterUtils;

/**
 * The "apply for a balance" prompt of a detail page: opens the ask-to-apply page, as the voucher
 * pages do for a user who has to apply for a balance first. Stateless, one instance serves every
 * page.
 */
public final class ContactUsClickListener2 implements View.OnClickListener {
    public static final ContactUsClickListener2 APPLY_BALANCE = new ContactUsClickListener2();

    private ContactUsClickListener2() {
    }

    @Override
    public void onClick(View v) {
        RouterUtils.navigate("/account/ask_apply_for_balance");
    }
}
