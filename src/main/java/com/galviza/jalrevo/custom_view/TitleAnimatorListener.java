package com.galviza.jalrevo.custom_view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Ends of the TitleEditView title animation. Kind 0 (the title slides in on focus): the title shows
 * and the hint hides as it starts. Kind 1 (the title slides out of an empty field): once it has
 * faded, the title is hidden and the hint shows again.
 */
public final class TitleAnimatorListener extends AnimatorListenerAdapter {
    public final TitleEditView view;
    public final int kind;

    public TitleAnimatorListener(TitleEditView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (kind == 0) {
            view.updateHintVisibility(View.GONE);
            view.titleView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (kind == 1) {
            view.titleView.setVisibility(View.INVISIBLE);
            view.updateHintVisibility(View.VISIBLE);
        }
    }
}
