/*
 * When the system splash screen exits, its view is removed at once, with no exit animation.
 */
package app.home;

import android.window.SplashScreen;
import android.window.SplashScreenView;

public final class SplashExitListener implements SplashScreen.OnExitAnimationListener {
    @Override
    public final void onSplashScreenExit(SplashScreenView splashScreenView) {
        splashScreenView.remove();
    }
}
