package app.camera;

import androidx.camera.core.impl.SessionConfig;

/**
 * Routes a session error by kind: 3 the listeners of a validating builder; other kinds do nothing.
 * The target must have the matching type, or the cast throws ClassCastException.
 */
public final class SessionErrorHandler implements SessionConfig.ErrorListener {
    public final int kind;
    public final Object target;

    public SessionErrorHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // androidx.camera.core.impl.SessionConfig.ErrorListener
    public final void onError(SessionConfig sessionConfig, SessionConfig.SessionError sessionError) {
        switch (this.kind) {
            case 3:
                // The built config's error listener hands the same config and error to every
                // listener the builder collected, in list order; a listener that throws stops the
                // ones after it. A builder with no listeners builds none, and the error is dropped.
                SessionConfig.ErrorListener errorListener = ((SessionConfig.ValidatingBuilder) this.target).build().getErrorListener();
                if (errorListener != null) {
                    errorListener.onError(sessionConfig, sessionError);
                }
                return;
        }
    }
}
