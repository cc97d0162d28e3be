package kc;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * The top-up link of the instalment balance row: opens the top-up (recharge) screen.
 */
public final class RnTestEmptyClickListener implements View.OnClickListener {
    public static final RnTestEmptyClickListener INSTANCE = new RnTestEmptyClickListener();

    @Override
    public void onClick(View v) {
        ARouter.getInstance().build("/cashin/recharge").navigation(v.getContext());
    }
}
