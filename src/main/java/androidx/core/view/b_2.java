package androidx.core.view;

import android.view.MotionEvent;
import android.view.View;

import com.galviza.jalrevo.account.ui.fragment.sva.ApplyBalanceNGFragment;
import com.galviza.jalrevo.core.util.AccountNoFormatter;

/**
 * Touch listener of the apply-for-balance form's locked first-name field (a tier 2 user's name,
 * shown with an info icon): a tap opens the H5 page where such a user changes the name, as the
 * personal info page does for tier 2 users. The locked field takes every touch itself, so the
 * tap ends here.
 */
public final class b_2 implements View.OnTouchListener {
    public final ApplyBalanceNGFragment fragment;

    public b_2(ApplyBalanceNGFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && fragment.isAdded()) {
            AccountNoFormatter.openWebPage("/#/modify/information");
        }
        return true;
    }
}
