package app.screen.nav;

import androidx.fragment.app.FragmentManager;

import app.bridge2.ToastViewFactory;

/**
 * An action that is run against a fragment manager.
 */
public abstract class FragmentAction {
    /**
     * Each subclass decides how to act on the manager and the toast view factory.
     */
    public abstract void handle(FragmentManager fm, ToastViewFactory toastViewFactory);
}
