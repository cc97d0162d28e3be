/*
 * Routes clicks on the result screen's two buttons back to the host. The type given by
 * CoreCommonResultFragment picks the branch: 0 for button2 and any other value for button1. Each
 * branch first tries the button listener, then the next-action listener with the fragment's result
 * code, and with neither it falls back to a default exit.
 */
package com.galviza.jalrevo.core.ui.fragment;

import app.util.AppCommonUtils;

import android.view.View;

public final class ResultButtonClickListener implements View.OnClickListener {
    public final int type;
    public final CoreCommonResultFragment fragment;

    public ResultButtonClickListener(CoreCommonResultFragment coreCommonResultFragment, int i) {
        this.type = i;
        this.fragment = coreCommonResultFragment;
    }

    @Override
    public final void onClick(View view) {
        CoreCommonResultFragment.OnButtonActionListener onButtonActionListener;
        switch (this.type) {
            case 0:
                onButtonActionListener = this.fragment.buttonActionListener;
                if (onButtonActionListener == null) {
                    CoreCommonResultFragment.OnNextActionListener onNextActionListener = this.fragment.nextActionListener;
                    if (onNextActionListener != null) {
                        onNextActionListener.onNext(this.fragment.result);
                        return;
                    }
                    // With neither listener attached, button2 closes the host activity, while
                    // button1 below goes to the home screen instead.
                    this.fragment.getActivity().finish();
                    return;
                }
                // Type 0 reports action 2 and the default branch reports action 1, so the reported
                // codes do not equal the type values.
                onButtonActionListener.onButtonAction(2);
                return;
            default:
                onButtonActionListener = this.fragment.buttonActionListener;
                if (onButtonActionListener == null) {
                    CoreCommonResultFragment.OnNextActionListener onNextActionListener2 = this.fragment.nextActionListener;
                    if (onNextActionListener2 != null) {
                        onNextActionListener2.onNext(this.fragment.result);
                        return;
                    } else {
                        AppCommonUtils.gotoHome(null);
                        return;
                    }
                }
                onButtonActionListener.onButtonAction(1);
                return;
        }
    }
}
