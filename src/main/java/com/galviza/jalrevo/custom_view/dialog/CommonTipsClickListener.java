/*
 * Click handler for a CommonTipsDialogFragment button: it runs the button's onClick callback, then
 * closes the fragment with dismissAllowingStateLoss so a click after state saving doesn't throw.
 * Both branches of kind do exactly the same thing.
 */
package com.galviza.jalrevo.custom_view.dialog;

import android.view.View;

public final class CommonTipsClickListener implements View.OnClickListener {
    public final int kind;
    public final DialogButton button;
    public final CommonTipsDialogFragment fragment;

    public CommonTipsClickListener(DialogButton dialogButton, CommonTipsDialogFragment commonTipsDialogFragment, int kind) {
        this.kind = kind;
        this.button = dialogButton;
        this.fragment = commonTipsDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.button.onClick.invoke();
                this.fragment.dismissAllowingStateLoss();
                return;
            default:
                this.button.onClick.invoke();
                this.fragment.dismissAllowingStateLoss();
                return;
        }
    }
}
