package com.velvera.ad;

import android.view.Choreographer;
import android.view.View;
import android.view.ViewGroup;

import support.AgreementNavigator;

/**
 * Attach listener of a React Native ad view (kind 0: the banner manager holds it, kind 1: the view
 * itself): a detached view's per-frame layout callback is paused, and resumed with an immediate
 * layout when the view is attached again.
 */
public final class AttachStateListener implements View.OnAttachStateChangeListener {
    public final Object owner;
    public final int kind;

    public AttachStateListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        if (!(v instanceof ViewGroup)) {
            return;
        }
        ViewGroup view = (ViewGroup) v;
        AgreementNavigator callback = AgreementNavigator.forView(view);
        if (callback != null) {
            // Removing first keeps a single pending callback when the view attaches again.
            Choreographer.getInstance().removeFrameCallback(callback);
            Choreographer.getInstance().postFrameCallback(callback);
        }
        AgreementNavigator.layoutChildren(view);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        if (!(v instanceof ViewGroup)) {
            return;
        }
        AgreementNavigator callback = AgreementNavigator.forView((ViewGroup) v);
        if (callback != null) {
            Choreographer.getInstance().removeFrameCallback(callback);
        }
    }
}
